// Stand-in for the B4J runtime (jFX): Form = one JavaFX Stage with an AnchorPane as root pane.
package anywheresoftware.b4j.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class Form {
    /** The JavaFX stage (read by code through JavaObject.GetField("stage")). */
    public Stage stage;
    private AnchorPane rootPane;
    private BA ba;
    private String eventName = "";
    private double initWidth, initHeight;

    /** Creates a new stage. Width/height <= 0 let the scene compute its size. */
    public void Initialize(BA ba, String eventName, double width, double height) {
        InitializeWithStage(ba, eventName, new Stage(), width, height);
    }

    /**
     * Uses an existing stage (the primary stage given to Application.start). Events (when the subs exist):
     * _closerequest(ConcreteEventWrapper, raised synchronously so Consume keeps the form open), _closed,
     * _resize(Double width, Double height), _focuschanged(Boolean), _iconifiedchanged(Boolean).
     */
    public void InitializeWithStage(BA ba, String eventName, Stage stage, double width, double height) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.ROOT);
        this.stage = stage;
        this.initWidth = width;
        this.initHeight = height;
        rootPane = new AnchorPane();
        Scene scene = new Scene(rootPane, width > 0 ? width : -1, height > 0 ? height : -1);
        stage.setScene(scene);
        if (ba == null || this.eventName.isEmpty()) return;
        stage.setOnCloseRequest(e -> {
            String ev = this.eventName + "_closerequest";
            if (!ba.subExists(ev)) return;
            NodeWrapper.ConcreteEventWrapper w = new NodeWrapper.ConcreteEventWrapper();
            w.setObject(e);
            ba.raiseEvent(this, ev, w);
        });
        stage.setOnHidden(e -> raise("_closed"));
        scene.widthProperty().addListener((o, a, b) -> raise("_resize", scene.getWidth(), scene.getHeight()));
        scene.heightProperty().addListener((o, a, b) -> raise("_resize", scene.getWidth(), scene.getHeight()));
        stage.focusedProperty().addListener((o, a, b) -> raise("_focuschanged", b));
        stage.iconifiedProperty().addListener((o, a, b) -> raise("_iconifiedchanged", b));
    }

    private void raise(String suffix, Object... params) {
        String ev = eventName + suffix;
        if (ba.subExists(ev)) {
            // on the FX thread at once, as the code sets flags around programmatic changes
            if (javafx.application.Platform.isFxApplicationThread()) ba.raiseEvent(this, ev, params); else ba.raiseEventFromUI(this, ev, params);
        }
    }

    public void Show() {
        stage.show();
    }

    public void Close() {
        stage.close();
    }

    public PaneWrapper.ConcretePaneWrapper getRootPane() {
        PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
        p.setObject(rootPane);
        return p;
    }

    public String getTitle() {
        return stage.getTitle();
    }

    public void setTitle(String t) {
        stage.setTitle(t);
    }

    public void setIcon(Image img) {
        stage.getIcons().setAll(img);
    }

    public void setAlwaysOnTop(boolean b) {
        stage.setAlwaysOnTop(b);
    }

    /** Inner (scene) width. */
    public double getWidth() {
        double w = stage.getScene().getWidth();
        return w > 0 ? w : Math.max(0, initWidth);
    }

    public double getHeight() {
        double h = stage.getScene().getHeight();
        return h > 0 ? h : Math.max(0, initHeight);
    }

    private static double orZero(double d) {
        return Double.isNaN(d) ? 0 : d;
    }

    public double getWindowLeft() {
        return orZero(stage.getX());
    }

    public void setWindowLeft(double v) {
        stage.setX(v);
    }

    public double getWindowTop() {
        return orZero(stage.getY());
    }

    public void setWindowTop(double v) {
        stage.setY(v);
    }

    public double getWindowWidth() {
        double w = stage.getWidth();
        return Double.isNaN(w) ? getWidth() : w;
    }

    public void setWindowWidth(double v) {
        stage.setWidth(v);
    }

    public double getWindowHeight() {
        double h = stage.getHeight();
        return Double.isNaN(h) ? getHeight() : h;
    }

    public void setWindowHeight(double v) {
        stage.setHeight(v);
    }
}
