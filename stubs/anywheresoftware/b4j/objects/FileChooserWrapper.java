// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX FileChooser (cancel returns "" or an uninitialised List).
package anywheresoftware.b4j.objects;

import java.io.File;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.stage.FileChooser;
import javafx.stage.Window;

public class FileChooserWrapper extends AbsObjectWrapper<FileChooser> {

    public void Initialize() {
        setObject(new FileChooser());
    }

    /** Ignored when the folder does not exist (JavaFX would fail on show). */
    public void setInitialDirectory(String dir) {
        File f = dir == null || dir.isEmpty() ? null : new File(dir);
        getObject().setInitialDirectory(f != null && f.isDirectory() ? f : null);
    }

    public void setInitialFileName(String name) {
        getObject().setInitialFileName(name);
    }

    public void setTitle(String t) {
        getObject().setTitle(t);
    }

    /** Replaces the filters by one filter, e.g. ("db", ["*.db"]). */
    public void SetExtensionFilter(String description, List extensions) {
        java.util.List<String> ext = new ArrayList<>();
        for (Object o : (java.util.List<?>) extensions.getObject()) ext.add(String.valueOf(o));
        getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, ext));
    }

    private static Window owner(Form f) {
        return f == null ? null : f.stage;
    }

    public String ShowOpen(Form owner) {
        File f = getObject().showOpenDialog(owner(owner));
        return f == null ? "" : f.getAbsolutePath();
    }

    public String ShowSave(Form owner) {
        File f = getObject().showSaveDialog(owner(owner));
        return f == null ? "" : f.getAbsolutePath();
    }

    /** The chosen files; an uninitialised List on cancel. */
    public List ShowOpenMultiple(Form owner) {
        java.util.List<File> files = getObject().showOpenMultipleDialog(owner(owner));
        if (files == null) return new List();
        java.util.List<Object> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), paths);
    }
}
