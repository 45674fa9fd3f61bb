// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX CheckBox (event _checkedchange).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends LabeledWrapper<CheckBox> {
    @Override
    protected CheckBox createNode() {
        return new CheckBox();
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba != null && !this.eventName.isEmpty())
            getObject().selectedProperty().addListener((o, was, now) -> raise("_checkedchange", now));
    }

    public boolean getChecked() {
        return getObject().isSelected();
    }

    public void setChecked(boolean b) {
        getObject().setSelected(b);
    }
}
