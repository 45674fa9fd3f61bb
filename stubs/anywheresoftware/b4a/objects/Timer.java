// Stand-in for the B4J runtime (jCore): Timer; raises "<name>_tick" on the JavaFX thread.
package anywheresoftware.b4a.objects;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import anywheresoftware.b4a.BA;

public class Timer {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "b4x-timer");
        t.setDaemon(true);
        return t;
    });

    private BA ba;
    private String eventName;
    private long interval;
    private ScheduledFuture<?> future;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase();
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public synchronized boolean getEnabled() {
        return future != null;
    }

    public synchronized void setEnabled(boolean enabled) {
        if (enabled == (future != null)) return;
        generation++;
        if (!enabled) {
            future.cancel(false);
            future = null;
            return;
        }
        if (ba == null) throw new RuntimeException("Object should first be initialized (Timer).");
        final int gen = generation;
        final AtomicBoolean pending = new AtomicBoolean();
        long ms = Math.max(1, interval);
        future = scheduler.scheduleAtFixedRate(() -> {
            if (!pending.compareAndSet(false, true)) return;
            BA.runOnUI(() -> {
                pending.set(false);
                if (isCurrent(gen)) ba.raiseEvent(this, eventName + "_tick");
            });
        }, ms, ms, TimeUnit.MILLISECONDS);
    }

    private synchronized boolean isCurrent(int gen) {
        return future != null && generation == gen;
    }
}
