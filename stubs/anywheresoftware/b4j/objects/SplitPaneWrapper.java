// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX SplitPane.
package anywheresoftware.b4j.objects;

import javafx.scene.control.SplitPane;

public class SplitPaneWrapper extends NodeWrapper<SplitPane> {
    @Override
    protected SplitPane createNode() {
        return new SplitPane();
    }
}
