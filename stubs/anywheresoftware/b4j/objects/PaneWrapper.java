// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX Pane.
package anywheresoftware.b4j.objects;

import javafx.scene.layout.Pane;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {

    public void SetSize(double width, double height) {
        setNodeWidth(getObject(), width);
        setNodeHeight(getObject(), height);
    }

    public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
        @Override
        protected Pane createNode() {
            return new Pane();
        }
    }
}
