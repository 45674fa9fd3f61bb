// Stand-in for the B4X library B4XCollections (static module b4xcollections; the code uses only the module field).
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class b4xcollections {
public static b4xcollections mostCurrent = new b4xcollections();
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xcollections", null);
static {
ba.loadHtSubs(b4xcollections.class);
}
public static Class<?> getObject() {
return b4xcollections.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
