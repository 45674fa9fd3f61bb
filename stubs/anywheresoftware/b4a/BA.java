// Stand-in for the B4J runtime (jCore): BA = event dispatch, module plumbing, WaitFor registry and converters.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javafx.application.Platform;

public class BA {
    /** "_sub" (lower case) -> Method of the module class. */
    public HashMap<String, Method> htSubs;
    /** Class instance for class modules, null for static code modules. */
    public Object eventsTarget;
    /** The module's class. */
    public Class<?> eventsClass;
    public final String packageName;
    public final String className;
    private Exception lastException;
    private final ArrayList<Waiter> waiters = new ArrayList<>();

    public static final SenderHolder senderHolder = new SenderHolder();

    public BA(String packageName, String className, Object target) {
        this.packageName = packageName;
        this.className = className;
        this.eventsTarget = target;
        if (target != null) {
            eventsClass = target.getClass();
        } else if (className != null) {
            try {
                eventsClass = Class.forName(className, false, BA.class.getClassLoader());
            } catch (Throwable e) {
                eventsClass = null;
            }
        }
    }

    // ------------------------------------------------------------------ nested types

    /** Read-only indexed view (Map.Keys, List, ...). */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** Implemented by class modules; callSub returns SubNotFound when it does not handle the sub. */
    public interface SubDelegator {
        Object SubNotFound = new Object() {
            @Override
            public String toString() {
                return "SubNotFound";
            }
        };

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Holds the sender of the event being dispatched on the current thread. */
    public static class SenderHolder {
        private final ThreadLocal<Object> value = new ThreadLocal<>();

        public void set(Object o) {
            value.set(o);
        }

        public Object get() {
            return value.get();
        }
    }

    /** Base of the generated ResumableSub_X state machines. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        private boolean rtCompleted;
        private Object rtReturnValue;
        private BA rtWaiterBA;
        private ResumableSub rtWaiter;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Called by Common.ReturnFromResumableSub: wakes the waiter or keeps the value for a later WaitFor. */
        public void completeWith(Object value) {
            BA wba;
            ResumableSub w;
            synchronized (this) {
                rtCompleted = true;
                rtReturnValue = value;
                wba = rtWaiterBA;
                w = rtWaiter;
                rtWaiter = null;
                rtWaiterBA = null;
            }
            if (w != null) resumeOnUI(w, wba, new Object[] {value});
        }

        /** Called by Common.WaitFor("complete", ...) with this sub as the filter. */
        public void waitForCompletion(BA ba, ResumableSub waiter) {
            Object v;
            synchronized (this) {
                if (!rtCompleted) {
                    rtWaiterBA = ba;
                    rtWaiter = waiter;
                    return;
                }
                v = rtReturnValue;
            }
            resumeOnUI(waiter, ba, new Object[] {v});
        }
    }

    private static final class Waiter {
        final String event;
        final ResumableSub rsub;
        final Object filter;

        Waiter(String event, ResumableSub rsub, Object filter) {
            this.event = event;
            this.rsub = rsub;
            this.filter = filter;
        }
    }

    // ------------------------------------------------------------------ module plumbing

    /** Fills htSubs with every public method named "_..." (key in lower case). */
    public void loadHtSubs(Class<?> c) {
        HashMap<String, Method> map = new HashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (n.startsWith("_")) map.putIfAbsent(n.toLowerCase(Locale.ROOT), m);
        }
        htSubs = map;
        if (eventsClass == null) eventsClass = c;
    }

    /** BA of a CallSub target: a module Class (static field "ba"), a class instance (field "ba") or a BA. */
    public static BA getBA(Object target) {
        if (target == null) return null;
        if (target instanceof BA) return (BA) target;
        if (target instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) target).ba;
        try {
            if (target instanceof Class) {
                Field f = ((Class<?>) target).getField("ba");
                return (BA) f.get(null);
            }
            Field f = target.getClass().getField("ba");
            return (BA) f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean subExists(String sub) {
        if (sub == null || htSubs == null) return false;
        String s = sub.toLowerCase(Locale.ROOT);
        if (!s.startsWith("_")) s = "_" + s;
        return htSubs.containsKey(s);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    // ------------------------------------------------------------------ WaitFor registry

    /** Registers a waiting state machine for an event raised later on this BA. */
    public void registerWaitFor(String event, ResumableSub rsub, Object senderFilter) {
        synchronized (waiters) {
            waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), rsub, senderFilter));
        }
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    private Waiter takeWaiter(String lowerEvent, Object sender) {
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
                Waiter w = it.next();
                if (!w.event.equals(lowerEvent)) continue;
                if (w.filter == null || w.filter == sender || (sender != null && unwrap(w.filter) == unwrap(sender))) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    /** Resumes a state machine on the FX thread (always later). */
    public static void resumeOnUI(ResumableSub rsub, BA ba, Object[] args) {
        runOnUI(() -> resumeNow(rsub, ba, args));
    }

    static void resumeNow(ResumableSub rsub, BA ba, Object[] args) {
        try {
            rsub.resume(ba, args);
        } catch (Throwable t) {
            report("resumable sub " + rsub.getClass().getSimpleName(), t);
        }
    }

    // ------------------------------------------------------------------ events

    public Object raiseEvent(Object sender, String event, Object... params) {
        return dispatch(sender, event, false, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringDialog, String event, boolean throwIfMissing,
            Object... params) {
        return dispatch(sender, event, throwIfMissing, throwIfMissing, params);
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        runOnUI(() -> raiseEvent(sender, event, params));
    }

    private Object dispatch(Object sender, String event, boolean throwIfMissing, boolean rethrow, Object[] params) {
        if (event == null) return null;
        if (params == null) params = new Object[0];
        String lower = event.toLowerCase(Locale.ROOT);
        Waiter w = takeWaiter(lower, sender);
        if (w != null) {
            if (Platform.isFxApplicationThread()) resumeNow(w.rsub, this, params);
            else resumeOnUI(w.rsub, this, params);
            return null;
        }
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event.toUpperCase(Locale.ROOT), sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + lower);
            if (m == null) {
                if (throwIfMissing) throw new RuntimeException("Sub _" + lower + " was not found.");
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, adaptArgs(m, params));
        } catch (Throwable t) {
            Throwable c = t;
            while (c instanceof InvocationTargetException && c.getCause() != null) c = c.getCause();
            if (rethrow) {
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            }
            report("sub _" + lower + (className == null ? "" : " (" + className + ")"), c);
            return null;
        } finally {
            senderHolder.set(prev);
        }
    }

    private static Object[] adaptArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] a = params.length == types.length ? params.clone() : new Object[types.length];
        if (params.length != types.length) System.arraycopy(params, 0, a, 0, Math.min(params.length, types.length));
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object v = a[i];
            if (!t.isPrimitive()) continue;
            if (v == null) {
                a[i] = t == boolean.class ? Boolean.FALSE : t == char.class ? Character.valueOf((char) 0) : convertNumber(0, t);
            } else if (v instanceof Number && t != boolean.class && t != char.class) {
                a[i] = convertNumber(((Number) v).doubleValue(), t);
            }
        }
        return a;
    }

    private static Object convertNumber(double d, Class<?> t) {
        if (t == int.class) return (int) d;
        if (t == long.class) return (long) d;
        if (t == double.class) return d;
        if (t == float.class) return (float) d;
        if (t == short.class) return (short) d;
        if (t == byte.class) return (byte) d;
        return d;
    }

    static void report(String where, Throwable t) {
        System.out.println("Error occurred in " + where + ": " + t);
        t.printStackTrace();
    }

    // ------------------------------------------------------------------ FX thread

    /** Platform.runLater (always later, never inline); starts the toolkit if it is not running yet. */
    public static void runOnUI(Runnable r) {
        try {
            Platform.runLater(r);
        } catch (IllegalStateException e) {
            startToolkit(r);
        }
    }

    private static synchronized void startToolkit(Runnable r) {
        try {
            Platform.startup(r);
        } catch (IllegalStateException e) {
            Platform.runLater(r);
        }
    }

    // ------------------------------------------------------------------ converters

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String a, String b) {
        return a == b || (a != null && a.equalsIgnoreCase(b));
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d)) return "NaN";
        if (Double.isInfinite(d)) return d > 0 ? "Infinity" : "-Infinity";
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e7) return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Double) return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float) return NumberToString(((Float) o).floatValue());
        return o.toString();
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o == null) throw new NumberFormatException("null");
        return Double.parseDouble(o.toString().trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o == null) throw new NumberFormatException("null");
        String s = o.toString().trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o == null) return false;
        return "true".equalsIgnoreCase(o.toString().trim());
    }

    /** String form of a generated Type: [field=value, ...]. */
    public static String TypeToString(Object o, boolean ignored) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || !Modifier.isPublic(mod) || f.isSynthetic()) continue;
            if (!first) sb.append(", ");
            first = false;
            sb.append(f.getName()).append('=');
            try {
                f.trySetAccessible();
                Object v = f.get(o);
                sb.append(v == o ? "(this)" : ObjectToString(v));
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        return sb.append(']').toString();
    }

    /** Index of the case that equals the value (numbers compared numerically), or -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            if (switchEquals(value, cases[i])) return i;
        }
        return -1;
    }

    private static boolean switchEquals(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number)
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof Number || b instanceof Number) {
            try {
                return ObjectToNumber(a) == ObjectToNumber(b);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (a instanceof Boolean || b instanceof Boolean) return ObjectToBoolean(a) == ObjectToBoolean(b)
                && ObjectToString(a).equalsIgnoreCase(ObjectToString(b));
        return a.equals(b) || ObjectToString(a).equals(ObjectToString(b));
    }
}
