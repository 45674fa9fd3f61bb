// Stand-in for the B4J runtime (jFX): shared members of the wrappers of Labeled controls (Label, Button, CheckBox, RadioButton).
package anywheresoftware.b4j.objects;

import javafx.geometry.Pos;
import javafx.scene.control.Labeled;
import javafx.scene.paint.Paint;

public class LabeledWrapper<T extends Labeled> extends NodeWrapper<T> {

    public String getText() {
        return getObject().getText();
    }

    public void setText(String s) {
        getObject().setText(s);
    }

    public void setTextColor(Paint p) {
        getObject().setTextFill(p);
    }

    public void setWrapText(boolean b) {
        getObject().setWrapText(b);
    }

    public JFX.FontWrapper getFont() {
        JFX.FontWrapper f = new JFX.FontWrapper();
        f.setObject(getObject().getFont());
        return f;
    }

    /** Alignment by the name of a javafx.geometry.Pos value, e.g. "CENTER_LEFT". */
    public void setAlignment(String pos) {
        getObject().setAlignment(Pos.valueOf(pos));
    }
}
