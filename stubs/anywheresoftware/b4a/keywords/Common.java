// Stand-in for the B4J runtime (jCore): the B4X keywords (Common), all static.
package anywheresoftware.b4a.keywords;

import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import javafx.application.Platform;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static final double Pi = Math.PI;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "b4x-sleep");
        t.setDaemon(true);
        return t;
    });

    /** The value returned by a sub that waits (Wait For (sub) Complete). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** Result of LastException(ba). */
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            Exception e = getObjectOrNull();
            if (e == null) return "";
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    // ------------------------------------------------------------------ logging, exceptions

    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper w = new ExceptionWrapper();
        if (ba != null) w.setObject(ba.getLastException());
        return w;
    }

    // ------------------------------------------------------------------ resumable subs

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        Object f = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObjectOrNull()
                : senderFilter;
        if ("complete".equalsIgnoreCase(event) && f instanceof BA.ResumableSub) {
            ((BA.ResumableSub) f).waitForCompletion(ba, rsub);
            return;
        }
        ba.registerWaitFor(event, rsub, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        if (milliseconds <= 0) {
            BA.resumeOnUI(rsub, ba, null);
            return;
        }
        scheduler.schedule(() -> BA.resumeOnUI(rsub, ba, null), milliseconds, TimeUnit.MILLISECONDS);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        rsub.completeWith(value);
    }

    // ------------------------------------------------------------------ CallSub family

    private static BA targetBA(Object target) {
        return BA.getBA(target);
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        BA t = targetBA(target);
        if (t != null && sub != null) t.raiseEventFromUI(null, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg1) {
        BA t = targetBA(target);
        if (t != null && sub != null) t.raiseEventFromUI(null, sub, arg1);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        BA t = targetBA(target);
        if (t != null && sub != null) t.raiseEventFromUI(null, sub, arg1, arg2);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        BA t = targetBA(target);
        return t == null || sub == null ? null : t.raiseEvent(null, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) {
        BA t = targetBA(target);
        return t == null || sub == null ? null : t.raiseEvent(null, sub, arg1);
    }

    public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        BA t = targetBA(target);
        return t == null || sub == null ? null : t.raiseEvent(null, sub, arg1, arg2);
    }

    // ------------------------------------------------------------------ strings and numbers

    public static String SmartStringFormatter(String format, Object o) {
        // The format argument is ignored here, so every value is only converted with
        // ObjectToString; B4X smart strings such as $1.2{x}$ pass a format that the B4J runtime
        // applies to the number.
        return BA.ObjectToString(o);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(Math.max(maximumFractions, minimumFractions));
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    public static boolean IsNumber(String s) {
        return s != null && s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String GetType(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    public static String GetSystemProperty(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public static int DipToCurrent(int length) {
        return length;
    }

    // ------------------------------------------------------------------ collections

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ------------------------------------------------------------------ math

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Round2(double d, int digits) {
        return new java.math.BigDecimal(Double.toString(d)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double ACos(double d) {
        return Math.acos(d);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    // ------------------------------------------------------------------ application

    public static void ExitApplication() {
        ExitApplication2(0);
    }

    public static void ExitApplication2(int exitCode) {
        try {
            Platform.exit();
        } catch (Throwable ignored) {
        }
        System.exit(exitCode);
    }
}
