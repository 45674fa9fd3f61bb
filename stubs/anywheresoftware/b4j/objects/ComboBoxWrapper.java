// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX ComboBox (events _selectedindexchanged, _valuechanged).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
    @Override
    protected ComboBox<Object> createNode() {
        return new ComboBox<>();
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba == null || this.eventName.isEmpty()) return;
        ComboBox<Object> c = getObject();
        c.getSelectionModel().selectedIndexProperty()
                .addListener((o, was, now) -> raise("_selectedindexchanged", Integer.valueOf(now.intValue())));
        c.valueProperty().addListener((o, was, now) -> raise("_valuechanged", now));
    }

    /** The live item list of the ComboBox. */
    public List getItems() {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
    }

    public int getSelectedIndex() {
        return getObject().getSelectionModel().getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        if (index < 0) getObject().getSelectionModel().clearSelection();
        else getObject().getSelectionModel().select(index);
    }

    public Object getValue() {
        return getObject().getValue();
    }

    public void setValue(Object v) {
        getObject().setValue(v);
    }
}
