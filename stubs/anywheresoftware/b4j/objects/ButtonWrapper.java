// Stand-in for the B4J runtime (jFX): wrappers of a JavaFX Button (event _click) and RadioButton (event _selectedchange).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

public class ButtonWrapper extends LabeledWrapper<Button> {
    @Override
    protected Button createNode() {
        return new Button();
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba != null && !this.eventName.isEmpty())
            getObject().addEventHandler(ActionEvent.ACTION, e -> raise("_click"));
    }

    public static class RadioButtonWrapper extends LabeledWrapper<RadioButton> {
        @Override
        protected RadioButton createNode() {
            return new RadioButton();
        }

        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            super.innerInitialize(ba, eventName, keepOldObject);
            if (ba != null && !this.eventName.isEmpty())
                getObject().selectedProperty().addListener((o, was, now) -> raise("_selectedchange", now));
        }

        public boolean getSelected() {
            return getObject().isSelected();
        }

        public void setSelected(boolean b) {
            getObject().setSelected(b);
        }

        /** Puts the RadioButtons of the list (raw nodes or wrappers) into one new group. */
        public static void GroupRadioButtons(List radioButtons) {
            ToggleGroup g = new ToggleGroup();
            for (Object o : (java.util.List<?>) radioButtons.getObject()) {
                if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
                if (o instanceof RadioButton) ((RadioButton) o).setToggleGroup(g);
            }
        }
    }
}
