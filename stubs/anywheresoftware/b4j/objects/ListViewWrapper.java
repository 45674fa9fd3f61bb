// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX ListView (event _selectedindexchanged; clicks come as _mouseclicked).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
    @Override
    protected ListView<Object> createNode() {
        return new ListView<>();
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba != null && !this.eventName.isEmpty())
            getObject().getSelectionModel().selectedIndexProperty()
                    .addListener((o, was, now) -> raise("_selectedindexchanged", Integer.valueOf(now.intValue())));
    }

    /** The live item list of the ListView. */
    public List getItems() {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
    }

    public Object getSelectedItem() {
        return getObject().getSelectionModel().getSelectedItem();
    }

    public int getSelectedIndex() {
        return getObject().getSelectionModel().getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        if (index < 0) getObject().getSelectionModel().clearSelection();
        else getObject().getSelectionModel().select(index);
    }
}
