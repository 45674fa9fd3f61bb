// Stand-in for the B4J library jFX: TableView wrapper (rows are Object[], only what the log view uses).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object[]>> {

    @Override
    protected TableView<Object[]> createNode() {
        return new TableView<>();
    }

    /** One column per header; cell i shows String.valueOf(row[i]). */
    public void SetColumns(List headers) {
        TableView<Object[]> tv = getObject();
        tv.getColumns().clear();
        for (int i = 0; i < headers.getSize(); i++) {
            final int idx = i;
            TableColumn<Object[], String> c = new TableColumn<>(String.valueOf(headers.Get(i)));
            c.setCellValueFactory(f -> new ReadOnlyObjectWrapper<>(
                    idx < f.getValue().length && f.getValue()[idx] != null ? String.valueOf(f.getValue()[idx]) : ""));
            tv.getColumns().add(c);
        }
    }

    public void SetColumnVisible(int index, boolean visible) {
        getObject().getColumns().get(index).setVisible(visible);
    }

    /** The live row list (java.util.List of Object[]). */
    public List getItems() {
        List l = new List();
        l.setObject((java.util.List) getObject().getItems());
        return l;
    }

    public void setMultipleSelection(boolean multi) {
        getObject().getSelectionModel().setSelectionMode(multi ? SelectionMode.MULTIPLE : SelectionMode.SINGLE);
    }

    /** The selected rows (Object[]), in table order. */
    public List getSelectedItems() {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(getObject().getSelectionModel().getSelectedItems()));
        return l;
    }
}
