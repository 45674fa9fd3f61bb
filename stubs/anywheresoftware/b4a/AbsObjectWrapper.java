// Stand-in for the B4J runtime (jCore): base class of all object wrappers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /** Name used in the "Object should first be initialized (...)" message. */
    protected String wrapperTypeName() {
        String n = getClass().getSimpleName();
        if (n.endsWith("Wrapper") && n.length() > 7) n = n.substring(0, n.length() - 7);
        return n;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + wrapperTypeName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Hook for ConvertToWrapper: stores a raw object (subclasses may adapt foreign types). */
    @SuppressWarnings("unchecked")
    protected void setRawObject(Object o) {
        object = (T) o;
    }

    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W w, Object o) {
        w.setRawObject(o);
        return w;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
        return object == null ? other == null : object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return object == null ? "(" + wrapperTypeName() + ") Not initialized" : String.valueOf(object);
    }
}
