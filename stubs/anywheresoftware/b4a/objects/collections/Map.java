// Stand-in for the B4J runtime (jCore): Map over an insertion-ordered LinkedHashMap (Map.MyMap).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** The raw map held by a Map wrapper. */
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
        private static final long serialVersionUID = 1L;

        public MyMap() {
        }

        public MyMap(java.util.Map<?, ?> m) {
            super(m);
        }
    }

    @Override
    protected void setRawObject(Object o) {
        if (o == null || o instanceof MyMap) setObject((MyMap) o);
        else setObject(new MyMap((java.util.Map<?, ?>) o));
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        MyMap m = getObject();
        Object v = m.get(key);
        return v == null && !m.containsKey(key) ? defaultValue : v;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return at(getObject().keySet().iterator(), index);
    }

    public Object GetValueAt(int index) {
        return at(getObject().values().iterator(), index);
    }

    private Object at(Iterator<Object> it, int index) {
        if (index < 0 || index >= getObject().size())
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getObject().size());
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }

    /** Snapshot of the keys in insertion order. */
    public List Keys() {
        List l = new List();
        l.setObject(new ArrayList<>(getObject().keySet()));
        return l;
    }

    /** Snapshot of the values in insertion order. */
    public List Values() {
        List l = new List();
        l.setObject(new ArrayList<>(getObject().values()));
        return l;
    }
}
