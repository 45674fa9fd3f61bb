// Stand-in for the B4J runtime (jFX): wrappers of a JavaFX ProgressIndicator and ProgressBar.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;

public class ProgressIndicatorWrapper<T extends ProgressIndicator> extends NodeWrapper<T> {
    @SuppressWarnings("unchecked")
    @Override
    protected T createNode() {
        return (T) new ProgressIndicator();
    }

    public double getProgress() {
        return getObject().getProgress();
    }

    /** 0..1; a negative value shows the indeterminate state. */
    public void setProgress(double p) {
        getObject().setProgress(p);
    }

    public static class ProgressBarWrapper extends ProgressIndicatorWrapper<ProgressBar> {
        @Override
        protected ProgressBar createNode() {
            return new ProgressBar();
        }
    }
}
