// Stand-in for the B4X library B4XPages (static module B4XPages): page registry calls, forwarded to the B4XPagesManager.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

public class b4xpages {
public static b4xpages mostCurrent = new b4xpages();
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xpages", null);
/** Set by B4XPagesManager.Initialize. */
public static b4xpagesmanager _mmanager = null;
static {
ba.loadHtSubs(b4xpages.class);
}
public static Class<?> getObject() {
return b4xpages.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static b4xpagesmanager _getmanager() throws Exception{
return _mmanager;
}
/** Adds the page under the (lower-cased) id, creates its form and root panel and raises B4XPage_Created(Root). */
public static String  _addpageandcreate(String _id, Object _page) throws Exception{
_mmanager._addpageandcreate(_id, _page);
return "";
}
public static String  _showpage(String _id) throws Exception{
_mmanager._showpage(_id);
return "";
}
public static String  _closepage(Object _page) throws Exception{
_mmanager._closepage(_page);
return "";
}
public static Object _getpage(String _id) throws Exception{
return _mmanager._getpage(_id);
}
public static String  _getpageid(Object _page) throws Exception{
return _mmanager._getpageid(_page);
}
public static Form _getnativeparent(Object _page) throws Exception{
return _mmanager._getnativeparent(_page);
}
public static b4xmainpage _mainpage() throws Exception{
return (b4xmainpage) _mmanager._getpage("mainpage");
}
public static String  _settitle(Object _page, Object _title) throws Exception{
_mmanager._getnativeparent(_page).setTitle(BA.ObjectToString(_title));
return "";
}
}
