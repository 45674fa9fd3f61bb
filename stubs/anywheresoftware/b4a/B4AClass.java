// Stand-in for the B4J runtime (jCore): base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    /** Base class of the generated class modules. */
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
