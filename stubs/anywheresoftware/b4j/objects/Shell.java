// Stand-in for the B4J library jShell: runs an external process and raises <name>_ProcessCompleted.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Shell {
    private String eventName;
    private final ArrayList<String> command = new ArrayList<>();
    private java.io.File workingDir;
    private volatile Process process;
    private volatile boolean killed;

    public void Initialize(String eventName, String executable, List args) {
        this.eventName = eventName.toLowerCase();
        command.clear();
        command.add(executable);
        if (args != null && args.IsInitialized())
            for (Object o : args.getObject()) command.add(String.valueOf(o));
        workingDir = null;
    }

    public boolean IsInitialized() {
        return eventName != null;
    }

    public void setWorkingDirectory(String dir) {
        workingDir = new java.io.File(dir);
    }

    /** Starts the process (throws if it cannot be started); timeoutMs -1 = no timeout. */
    public void Run(BA ba, long timeoutMs) throws java.io.IOException {
        ProcessBuilder pb = new ProcessBuilder(command);
        if (workingDir != null) pb.directory(workingDir);
        killed = false;
        final Process p = pb.start();
        process = p;
        final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        final Thread tOut = pump(p.getInputStream(), out), tErr = pump(p.getErrorStream(), err);
        Thread t = new Thread(() -> {
            boolean ok;
            int code = -1;
            try {
                if (timeoutMs >= 0 && !p.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                    p.destroyForcibly();
                    ok = false;
                } else {
                    code = p.waitFor();
                    ok = !killed;
                }
                tOut.join(2000);
                tErr.join(2000);
            } catch (InterruptedException e) {
                ok = false;
            }
            ba.raiseEventFromUI(this, eventName + "_processcompleted", ok, code, out.toString(), err.toString());
        }, "Shell " + eventName);
        t.setDaemon(true);
        t.start();
    }

    private static Thread pump(InputStream in, ByteArrayOutputStream to) {
        Thread t = new Thread(() -> {
            try (in) {
                in.transferTo(to);
            } catch (java.io.IOException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    public void KillProcess() {
        Process p = process;
        if (p != null && p.isAlive()) {
            killed = true;
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
        }
    }
}
