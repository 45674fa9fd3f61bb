// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX DirectoryChooser (cancel returns "").
package anywheresoftware.b4j.objects;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.stage.DirectoryChooser;

public class DirectoryChooserWrapper extends AbsObjectWrapper<DirectoryChooser> {

    public void Initialize() {
        setObject(new DirectoryChooser());
    }

    /** Ignored when the folder does not exist (JavaFX would fail on show). */
    public void setInitialDirectory(String dir) {
        File f = dir == null || dir.isEmpty() ? null : new File(dir);
        getObject().setInitialDirectory(f != null && f.isDirectory() ? f : null);
    }

    public void setTitle(String t) {
        getObject().setTitle(t);
    }

    /** The chosen folder, or "" on cancel. */
    public String Show(Form owner) {
        File f = getObject().showDialog(owner == null ? null : owner.stage);
        return f == null ? "" : f.getAbsolutePath();
    }
}
