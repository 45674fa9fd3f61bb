// Stand-in for the B4J runtime (jFX): wrappers of JavaFX text inputs (events _textchanged, _action).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.event.ActionEvent;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba != null && !this.eventName.isEmpty())
            getObject().textProperty().addListener((o, was, now) -> raise("_textchanged", was, now));
    }

    public String getText() {
        return getObject().getText();
    }

    public void setText(String s) {
        getObject().setText(s);
    }

    public void setEditable(boolean b) {
        getObject().setEditable(b);
    }

    public void SelectAll() {
        getObject().selectAll();
    }

    /** Selects from start to end (equal values place the caret). */
    public void SetSelection(int start, int end) {
        int len = getObject().getLength();
        getObject().selectRange(Math.max(0, Math.min(start, len)), Math.max(0, Math.min(end, len)));
    }

    public int getSelectionStart() {
        return getObject().getSelection().getStart();
    }

    public int getSelectionEnd() {
        return getObject().getSelection().getEnd();
    }

    public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
        @Override
        protected TextField createNode() {
            return new TextField();
        }

        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            super.innerInitialize(ba, eventName, keepOldObject);
            if (ba != null && !this.eventName.isEmpty())
                getObject().addEventHandler(ActionEvent.ACTION, e -> raise("_action"));
        }
    }
}
