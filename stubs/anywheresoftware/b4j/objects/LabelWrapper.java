// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX Label.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;

public class LabelWrapper extends LabeledWrapper<Label> {
    @Override
    protected Label createNode() {
        return new Label();
    }
}
