// Stand-in for the B4J runtime (jCore): List over java.util.List (holds raw objects).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    /** Wraps the same java.util.List as the given list. */
    public void Initialize2(List other) {
        setObject(other.getObject());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List other) {
        getObject().addAll(other.getObject());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public int getSize() {
        return getObject().size();
    }

    public void Sort(boolean ascending) {
        Comparator<Object> c = (a, b) -> {
            if (a instanceof Number && b instanceof Number)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
        };
        getObject().sort(ascending ? c : c.reversed());
    }

    public void SortCaseInsensitive(boolean ascending) {
        Comparator<Object> c = (a, b) -> BA.ObjectToString(a).compareToIgnoreCase(BA.ObjectToString(b));
        getObject().sort(ascending ? c : c.reversed());
    }
}
