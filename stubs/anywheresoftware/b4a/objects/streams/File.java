// Stand-in for the B4J runtime (jCore): File keyword; "AssetsDir" = classpath folder Files/.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    /** Marker returned by getDirAssets(); files in it are read from the classpath folder Files/. */
    public static final String ASSETS_DIR = "AssetsDir";

    // ------------------------------------------------------------------ folders

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    /** Per-application data folder under the user's home (created). */
    public static String DirData(String appName) {
        // Always .udxlog/appName under the home folder in this stub, whatever the OS, unlike
        // jCore, where DirData is the user's data folder on Windows and the same as DirApp
        // elsewhere.
        java.io.File f = new java.io.File(new java.io.File(System.getProperty("user.home"), ".udxlog"), appName);
        f.mkdirs();
        return f.getAbsolutePath();
    }

    public static String getDirApp() {
        // A fixed udxlog_app folder under the home folder in this stub, unlike jCore, whose DirApp
        // is the folder the application runs from.
        java.io.File f = new java.io.File(System.getProperty("user.home"), "udxlog_app");
        f.mkdirs();
        return f.getAbsolutePath();
    }

    public static String getDirTemp() {
        return System.getProperty("java.io.tmpdir");
    }

    // ------------------------------------------------------------------ paths

    private static boolean isAssets(String dir) {
        return ASSETS_DIR.equals(dir);
    }

    private static java.io.File file(String dir, String name) {
        if (isAssets(dir)) throw new RuntimeException("Files in the assets folder are read-only: " + name);
        if (dir == null || dir.isEmpty()) return new java.io.File(name);
        return name == null || name.isEmpty() ? new java.io.File(dir) : new java.io.File(dir, name);
    }

    private static URL asset(String name) {
        String path = "Files/" + name.replace('\\', '/');
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL u = cl == null ? null : cl.getResource(path);
        return u != null ? u : File.class.getClassLoader().getResource(path);
    }

    public static String Combine(String dir, String name) {
        return new java.io.File(dir, name).getPath();
    }

    public static String GetFileParent(String path) {
        String p = new java.io.File(path).getParent();
        return p == null ? "" : p;
    }

    public static String GetName(String path) {
        return new java.io.File(path).getName();
    }

    public static String GetUri(String dir, String name) throws URISyntaxException {
        if (isAssets(dir)) {
            URL u = asset(name);
            if (u == null) throw new RuntimeException("Asset not found: " + name);
            return u.toURI().toString();
        }
        return file(dir, name).toURI().toString();
    }

    // ------------------------------------------------------------------ file system

    public static boolean Exists(String dir, String name) {
        if (isAssets(dir)) return asset(name) != null;
        return file(dir, name).exists();
    }

    public static long Size(String dir, String name) {
        return file(dir, name).length();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    /** Names of the files and folders in a folder (an uninitialised List if it does not exist). */
    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        String[] names;
        if (isAssets(dir)) {
            URL u = asset("");
            names = null;
            if (u != null && "file".equals(u.getProtocol())) {
                try {
                    names = new java.io.File(u.toURI()).list();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            }
        } else {
            names = file(dir, "").list();
        }
        if (names == null) return l;
        Arrays.sort(names);
        l.setObject(new ArrayList<>(Arrays.asList((Object[]) names)));
        return l;
    }

    /** Lists a folder in the background and raises "complete" (Boolean success, List files) on ba; returns the sender. */
    public static Object ListFilesAsync(BA ba, String dir) {
        final Object sender = new Object();
        Thread t = new Thread(() -> {
            List l;
            boolean ok;
            try {
                l = ListFiles(dir);
                ok = l.IsInitialized();
            } catch (Exception e) {
                ba.setLastException(e);
                l = new List();
                ok = false;
            }
            if (!l.IsInitialized()) l.Initialize();
            ba.raiseEventFromUI(sender, "complete", ok, l);
        }, "b4x-listfiles");
        t.setDaemon(true);
        t.start();
        return sender;
    }

    // ------------------------------------------------------------------ streams

    private static InputStream open(String dir, String name) throws IOException {
        if (isAssets(dir)) {
            URL u = asset(name);
            if (u == null) throw new FileNotFoundException("Asset not found: " + name);
            return u.openStream();
        }
        return new FileInputStream(file(dir, name));
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, name));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
                OutputStream out = new FileOutputStream(file(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }

    /** Copies all bytes and closes both streams. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            in.transferTo(out);
            out.flush();
        } finally {
            in.close();
            // The output stream is closed as well in this stub, unlike jCore's Copy2, which closes
            // only the input stream.
            out.close();
        }
    }

    // ------------------------------------------------------------------ text

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One list item per line. */
    public static List ReadList(String dir, String name) throws IOException {
        List l = new List();
        l.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) l.Add(line);
        }
        return l;
    }

    /** Map file: "key=value" lines (also ':' as separator, '#'/'!' comments, backslash escapes). */
    public static Map ReadMap(String dir, String name) throws IOException {
        Map m = new Map();
        m.Initialize();
        ReadMap2(dir, name, m);
        return m;
    }

    public static void ReadMap2(String dir, String name, Map map) throws IOException {
        final Map target = map;
        java.util.Properties p = new java.util.Properties() {
            private static final long serialVersionUID = 1L;

            @Override
            public synchronized Object put(Object key, Object value) {
                target.Put(key, value);
                return null;
            }
        };
        try (Reader r = new InputStreamReader(open(dir, name), StandardCharsets.UTF_8)) {
            p.load(r);
        }
    }

    public static void WriteMap(String dir, String name, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
            sb.append(escape(BA.ObjectToString(e.getKey()), true)).append('=')
                    .append(escape(BA.ObjectToString(e.getValue()), false)).append('\n');
        }
        WriteString(dir, name, sb.toString());
    }

    private static String escape(String s, boolean key) {
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '\\': sb.append("\\\\"); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            case '\t': sb.append("\\t"); break;
            case '\f': sb.append("\\f"); break;
            case '=': case ':': sb.append('\\').append(c); break;
            case '#': case '!':
                if (i == 0 && key) sb.append('\\');
                sb.append(c);
                break;
            case ' ':
                if (i == 0 || key) sb.append('\\');
                sb.append(c);
                break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ stream wrappers

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void WriteList(List list) throws IOException {
            for (Object o : list.getObject()) WriteLine(BA.ObjectToString(o));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
