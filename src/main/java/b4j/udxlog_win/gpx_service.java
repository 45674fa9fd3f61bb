/*
 * Runs as a background service that loads GPX waypoints into the SQLite table Berge in BergePos.db
 * and updates a name-to-locator map that is then saved to gma_locator.txt. A GPX file is either
 * downloaded first or parsed directly, depending on _dowhat when the service starts. ParseGPXFile
 * and StartDownload are resumable state machines: each Wait For or Sleep saves the next state,
 * returns, and continues when resume is called again. They share the static counters, the
 * _sql_g_in connection and _gpx_prog_txt with timer_dl, which copies the progress text into the
 * setup page's progress dialog. Each run reports its result through GPX_Service_Fin.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class gpx_service {
	/**
	 * Single shared instance; the module references below are reached through it.
	 */
	public static gpx_service mostCurrent = new gpx_service();
    public static Class<?> getObject() {
		return gpx_service.class;
	}
    /**
     * Runtime context for the service; it raises events and is passed to every resumable sub,
     * timer and HTTP job.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.gpx_service", null);

	static {
		// Registers this class's subs by name so events and CallSub can find them; in shell mode
		// it also raises the SHELL and CREATE events itself.
		ba.loadHtSubs(gpx_service.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.gpx_service", ba);
		}
	}

public static Common __c = null;
/**
 * Progress timer; it runs only between StartTimer and EndTimer and fires timer_dl_tick once per
 * second.
 */
public static anywheresoftware.b4a.objects.Timer _timer_dl = null;
public static String _parsfile_pfad = "";
public static String _parsfile_datei = "";
/**
 * Chooses the branch in Service_Start: "Download" or "Parse"; any other value makes the start do
 * nothing.
 */
public static String _dowhat = "";
/**
 * Total waypoints queued in this run; _gpx_count_tmp counts up to 10 between progress log lines
 * and is then reset.
 */
public static long _gpx_count = 0L;
public static long _gpx_count_tmp = 0L;
/**
 * Connection to BergePos.db, opened in ParseGPXFile and closed at the end of every parse, whether
 * it succeeds or fails.
 */
public static anywheresoftware.b4j.objects.SQL _sql_g_in = null;
public static String _query_gpx = "";
public static String _gpx_target = "";
public static String _gpx_target_neu = "";
/**
 * Progress text read by timer_dl_tick; an empty value is shown as "Download File", and "-" is set
 * once saving is done.
 */
public static String _gpx_prog_txt = "";
/**
 * Last text pushed to the dialog, so the tick redraws only when the text changes.
 */
public static String _msg_txt_old = "";
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public static b4j.udxlog_win.checkworkedcore _checkworkedcore = null;
public static b4j.udxlog_win.comaputilities _comaputilities = null;
public static b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
public static b4j.udxlog_win.gmawebbridge _gmawebbridge = null;
public static b4j.udxlog_win.gpx_modul _gpx_modul = null;
public static b4j.udxlog_win.hamlib _hamlib = null;
public static b4j.udxlog_win.hamlibconfig _hamlibconfig = null;
public static b4j.udxlog_win.karte _karte = null;
public static b4j.udxlog_win.loc_service _loc_service = null;
public static b4j.udxlog_win.logcheck _logcheck = null;
public static b4j.udxlog_win.merge_service _merge_service = null;
public static b4j.udxlog_win.setup _setup = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
public static b4j.udxlog_win.b4xpages _b4xpages = null;
public static b4j.udxlog_win.httputils2service _httputils2service = null;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
/**
 * Stops the progress ticks; the timer keeps its interval and can be enabled again.
 */
public static String  _endtimer() throws Exception{
_timer_dl.setEnabled(__c.False);
return "";
}
/**
 * Shows the localized connect text and hands _gpx_target_neu to get_gma_refs to read the data.
 */
public static String  _get_data_from_db() throws Exception{
__c.LogImpl("2101842945","Get Data from DB",0);
mostCurrent._servicemodul._progdiagalt_change(mostCurrent._main._loc._localize("txt_connect_DB"),mostCurrent._main._setuppage._root);
mostCurrent._get_gma_refs._getdatendb(_gpx_target_neu);
return "";
}
/**
 * Starts the parse coroutine; it runs synchronously until its first Wait For or Sleep, then
 * returns to the caller.
 */
public static void  _parsegpxfile(String _gpx_pfad,String _gpx_file) throws Exception{
ResumableSub_ParseGPXFile rsub = new ResumableSub_ParseGPXFile(null,_gpx_pfad,_gpx_file);
rsub.resume(ba, null);
}
/**
 * Holds every local of ParseGPXFile as a field so the values survive between resume calls.
 */
public static class ResumableSub_ParseGPXFile extends BA.ResumableSub {
public ResumableSub_ParseGPXFile(b4j.udxlog_win.gpx_service parent,String _gpx_pfad,String _gpx_file) {
this.parent = parent;
this._gpx_pfad = _gpx_pfad;
this._gpx_file = _gpx_file;
}
b4j.udxlog_win.gpx_service parent;
String _gpx_pfad;
String _gpx_file;
String _tmperr = "";
long _varmesstime = 0L;
b4j.udxlog_win.xml2map _xm = null;
boolean _fehler = false;
anywheresoftware.b4a.objects.collections.Map _parseddata = null;
String _lon = "";
String _lat = "";
String _name = "";
String _cmt = "";
String _ele = "";
anywheresoftware.b4a.objects.collections.Map _gpx = null;
anywheresoftware.b4a.objects.collections.List _wpt = null;
anywheresoftware.b4a.objects.collections.Map _colwpt = null;
anywheresoftware.b4a.objects.collections.Map _attributes = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
String _loc = "";
anywheresoftware.b4a.objects.collections.Map _loc_m = null;
long _varmesstimediff = 0L;
long _varmessende = 0L;
Object _senderfilter = null;
boolean _success = false;
/**
 * Loop state for the waypoint list; states 62 and 63 use these to step through it.
 */
BA.IterableList group_wpt;
int index_wpt;
int grouplen_wpt;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; break moves on to the assigned state, and return suspends until
    // the awaited event resumes this object.
    while (true) {
        try {

            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
__c.LogImpl("2101908481","GPX Service ParseGPXFile",0);
_tmperr = "";
parent.mostCurrent._servicemodul._progdiagalt_change(parent.mostCurrent._main._loc._localize("txt_GPX_Verarbeite"),parent.mostCurrent._main._setuppage._root);
if (true) break;

case 1:
//if
this.state = 12;
// A missing database file is created with the table; an existing file is only opened if the
// connection is not already open.
if (__c.File.Exists(parent.mostCurrent._starter._pfad_service,"BergePos.db")==__c.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
__c.LogImpl("2101908489","Datei wird angelegt (BergePos.db)",0);
parent.mostCurrent._sql_g_in.InitializeSQLite(parent.mostCurrent._starter._pfad_service,"BergePos.db",__c.True);
// id INTEGER PRIMARY KEY lets SQLite assign the id when the insert passes NULL for it.
parent._query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
parent.mostCurrent._sql_g_in.ExecNonQuery(parent._query_gpx);
 if (true) break;

case 5:
//C
this.state = 6;
__c.LogImpl("2101908494","Datei wird geöffnet",0);
 if (true) break;

case 6:
//if
this.state = 11;
if (parent.mostCurrent._sql_g_in.IsInitialized()==__c.False) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 11;
parent.mostCurrent._sql_g_in.InitializeSQLite(parent.mostCurrent._starter._pfad_service,"BergePos.db",__c.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = 13;
;
// Resets the counters and records the start time in milliseconds, which is used for both DiffTime
// logs.
parent._gpx_count = (long) (0);
parent._gpx_count_tmp = (long) (0);
_varmesstime = __c.DateTime.getNow();
__c.LogImpl("2101908502","StartTime: "+BA.NumberToString(_varmesstime),0);
_xm = new b4j.udxlog_win.xml2map();
_xm._initialize(ba);
_fehler = __c.False;
if (true) break;

case 13:
//try
this.state = 18;
// catchState 17 sends any exception thrown in state 15 to the error state instead of out of
// resume.
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
_parseddata = new anywheresoftware.b4a.objects.collections.Map();
// Parses the whole file into nested maps; an unreadable file or bad XML lands in state 17.
_parseddata = _xm._parse2(__c.File.OpenInput(_gpx_pfad,_gpx_file));
_fehler = __c.False;
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
_fehler = __c.True;
__c.LogImpl("2101908514","Fehler bei Parsing",0);
// The exception text is kept so it can be passed on to GPX_Service_Fin.
_tmperr = BA.ObjectToString(__c.LastException(ba));
__c.LogImpl("2101908516",_tmperr,0);
 if (true) break;

case 18:
//if
this.state = 61;
this.catchState = 0;
// A parse error skips all database writes and goes to state 60, which closes the connection and
// reports failure.
if (_fehler==__c.False) { 
this.state = 20;
}else {
this.state = 60;
}if (true) break;

case 20:
//C
this.state = 21;
__c.LogImpl("2101908520","Parsen Finish",0);
_lon = "";
_lat = "";
_name = "";
_cmt = "";
_ele = "";
_gpx = new anywheresoftware.b4a.objects.collections.Map();
// Takes the root gpx element and its wpt entries, one map per waypoint.
_gpx = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) _parseddata.Get((Object)("gpx")));
_wpt = new anywheresoftware.b4a.objects.collections.List();
_wpt.setObject((java.util.List)(_gpx.Get((Object)("wpt"))));
if (true) break;

case 21:
//for
this.state = 52;
_colwpt = new anywheresoftware.b4a.objects.collections.Map();
group_wpt = _wpt;
index_wpt = 0;
grouplen_wpt = group_wpt.getSize();
this.state = 62;
if (true) break;

case 23:
//C
this.state = 24;
_attributes = new anywheresoftware.b4a.objects.collections.Map();
// lat and lon are XML attributes, so they sit in the Attributes sub-map, while name, cmt and ele
// are child elements.
_attributes = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) _colwpt.Get((Object)("Attributes")));
_lon = BA.ObjectToString(_attributes.Get((Object)("lon")));
_lat = BA.ObjectToString(_attributes.Get((Object)("lat")));
_name = BA.ObjectToString(_colwpt.Get((Object)("name")));
_cmt = BA.ObjectToString(_colwpt.Get((Object)("cmt")));
_ele = BA.ObjectToString(_colwpt.Get((Object)("ele")));
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_loc = "";
// the last locator found in the comment is used
_matcher1 = __c.Regex.Matcher("[A-Z]{2}\\d{2}[A-Z]{2}",_cmt);
if (true) break;

case 24:
//do while
this.state = 27;
// Each Find moves to the next six-character match of two capitals, two digits and two capitals, so
// for cmt "JN58TD near JN58TE" loc ends as "JN58TE".
if (_matcher1.Find()) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 24;
_loc = _matcher1.getMatch();
 if (true) break;

case 27:
//if
this.state = 30;
if ((_loc).equals("")) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
// no locator in the comment: compute it from the coordinates
_loc_m = new anywheresoftware.b4a.objects.collections.Map();
_loc_m.Initialize();
// Takes the "norm" entry of the map returned for the parsed coordinates; a non-numeric lat or lon
// throws here.
_loc_m = parent.mostCurrent._loc_service._latlon2loc(Double.parseDouble(_lat),Double.parseDouble(_lon));
_loc = BA.ObjectToString(_loc_m.Get((Object)("norm")));
 if (true) break;

case 30:
//if
this.state = 35;
if ((_loc).equals("") == false) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 35;
// Only waypoints with a locator enter the map; a repeated name overwrites the earlier locator.
parent.mostCurrent._starter._liste_gma.Put((Object)(_name),(Object)(_loc));
 if (true) break;

case 35:
//C
this.state = 36;
;
 if (true) break;

case 36:
//try
this.state = 47;
this.catchState = 46;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 39;
this.catchState = 46;
 if (true) break;

case 39:
//if
this.state = 44;
// Elevations of 1.0 or less are stored blank, e.g. "0.5" becomes "" while "1234" is kept.
if (Double.parseDouble(_ele)<=1.0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 44;
_ele = "";
 if (true) break;

case 44:
//C
this.state = 47;
;
 if (true) break;

case 46:
//C
this.state = 47;
this.catchState = 0;
// Text that cannot be parsed as a number also ends up with a blank elevation, after the record is
// logged.
__c.LogImpl("2101908560","Fehler Höhe bei Datensatz #"+BA.NumberToString(_gpx_count),0);
__c.LogImpl("2101908561",_name+", "+_lat+", "+_lon+", "+_cmt.replace(_loc,"")+", "+_loc,0);
_ele = "";
 if (true) break;

case 47:
//C
this.state = 48;
this.catchState = 0;
// an existing summit with the same name keeps its id and gets replaced
parent._query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
// The uppercase name feeds the id lookup, so "Hochkogel" and "HOCHKOGEL" share one row; the
// locator is removed from the stored comment.
parent.mostCurrent._sql_g_in.AddNonQueryToBatch(parent._query_gpx,__c.ArrayToList(new Object[]{(Object)(_name.toUpperCase()),(Object)(_name),(Object)(_lat),(Object)(_lon),(Object)(_cmt.replace(_loc,"")),(Object)(_loc),(Object)(_ele)}));
parent._gpx_count = (long) (parent._gpx_count+1);
parent._gpx_count_tmp = (long) (parent._gpx_count_tmp+1);
 if (true) break;

case 48:
//if
this.state = 51;
// Every tenth waypoint writes a progress line, e.g. "Lade Summit # 20" after the twentieth.
if (parent._gpx_count_tmp>=10) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
parent._gpx_prog_txt = "Lade Summit # "+BA.NumberToString(parent._gpx_count);
parent._gpx_count_tmp = (long) (0);
__c.LogImpl("2101908574",parent._gpx_prog_txt,0);
 if (true) break;

case 51:
//C
this.state = 63;
;
 if (true) break;

case 52:
//C
this.state = 53;
;
// Logs the parse time before the batch write, so DiffTime and DiffTime_2 can be compared.
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
_varmessende = __c.DateTime.getNow();
__c.LogImpl("2101908585","EndTime: "+BA.NumberToString(_varmessende),0);
__c.LogImpl("2101908586","DiffTime: "+BA.NumberToString(_varmesstimediff),0);
// Sets the localized save text with the count so the progress dialog shows it while the batch
// runs.
parent._gpx_prog_txt = parent.mostCurrent._main._loc._localizeparams("txt_GPX_Save",__c.ArrayToList(new String[]{BA.NumberToString(parent._gpx_count),parent.mostCurrent._main._loc._localize("txt_GPX_Save_Summits")}));
// All queued inserts run asynchronously as one batch; the returned sender makes Wait For accept
// only this batch's completion event.
_senderfilter = parent.mostCurrent._sql_g_in.ExecNonQueryBatch(ba,"SQL");
__c.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 64;
return;

case 64:
//C
this.state = 53;
// The batch result is only logged; the locator file is written whether it succeeded or not.
_success = (Boolean) result[0];
;
__c.LogImpl("2101908593","NonQuery: "+BA.ObjectToString(_success),0);
 if (true) break;

case 53:
//try
this.state = 58;
this.catchState = 57;
this.state = 55;
if (true) break;

case 55:
//C
this.state = 58;
this.catchState = 57;
// A failed write is logged but does not change the success reported at the end.
__c.File.WriteMap(parent.mostCurrent._starter._liste_gma_pos,"gma_locator.txt",parent.mostCurrent._starter._liste_gma);
 if (true) break;

case 57:
//C
this.state = 58;
this.catchState = 0;
__c.LogImpl("2101908599","Save GMA_Locator.txt fehlgeschlagen",0);
__c.LogImpl("2101908600",parent.mostCurrent._servicemodul._http_err_check(__c.LastException(ba).getMessage(),"GPX_Save_GMA_Locator"),0);
 if (true) break;

case 58:
//C
this.state = 61;
this.catchState = 0;
;
// Pauses 100 ms before closing the connection and reporting success.
__c.Sleep(ba,this,(int) (100));
this.state = 65;
return;

case 65:
//C
this.state = 61;
;
parent.mostCurrent._sql_g_in.Close();
parent._gpx_prog_txt = "-";
_varmesstimediff = (long) (__c.DateTime.getNow()-_varmesstime);
_varmessende = __c.DateTime.getNow();
__c.LogImpl("2101908611","EndTime_2: "+BA.NumberToString(_varmessende),0);
__c.LogImpl("2101908612","DiffTime_2: "+BA.NumberToString(_varmesstimediff),0);
// Tells the setup page the run succeeded, with an empty error text.
__c.CallSubNew3(ba,parent.mostCurrent._b4xpages._getpage("Setup Page"),"GPX_Service_Fin",(Object)(__c.True),(Object)(""));
 if (true) break;

case 60:
//C
this.state = 61;
// Failure path: closes the connection and passes the parse error text to the setup page.
parent.mostCurrent._sql_g_in.Close();
__c.CallSubNew3(ba,parent.mostCurrent._b4xpages._getpage("Setup Page"),"GPX_Service_Fin",(Object)(__c.False),(Object)(_tmperr));
 if (true) break;

case 61:
//C
this.state = -1;
;
if (true) break;

case 62:
//C
this.state = 52;
// When the index reaches the list size, state 52 takes over; otherwise the current waypoint is
// loaded and state 23 handles it.
if (index_wpt < grouplen_wpt) {
this.state = 23;
_colwpt = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) group_wpt.Get(index_wpt));}
if (true) break;

case 63:
//C
this.state = 62;
index_wpt++;
if (true) break;

default: break;
            }
        }
        catch (Exception e0) {
			// With catchState 0 no try block is active, so the exception leaves resume; otherwise
			// it is stored for LastException and the loop jumps to the catch state.
			if (this.catchState == 0) {
				throw e0;
			}
			this.state = this.catchState;
			ba.setLastException(e0);
		}
    }
}
}
/**
 * Left empty; the batch result is received by the Wait For in ParseGPXFile.
 */
public static void  _sql_nonquerycomplete(boolean _success) throws Exception{
}
/**
 * Resets all service globals to empty values and creates the timer and SQL objects before the
 * service is created.
 */
public static String  _process_globals() throws Exception{
_timer_dl = new anywheresoftware.b4a.objects.Timer();
_parsfile_pfad = "";
_parsfile_datei = "";
_dowhat = "";
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_sql_g_in = new anywheresoftware.b4j.objects.SQL();
_query_gpx = "";
_gpx_target = "";
_gpx_target_neu = "";
_gpx_prog_txt = "";
_msg_txt_old = "";
return "";
}
public static String  _service_create() throws Exception{
// The event prefix "timer_dl" routes each one-second tick to timer_dl_tick.
_timer_dl.Initialize(ba,"timer_dl",(long) (1000));
return "";
}
public static String  _service_start() throws Exception{
__c.LogImpl("2101515265","GPX Service Start",0);
// Maps "Download" to 0 and "Parse" to 1; the parse branch reads the folder and file set before the
// start.
switch (BA.switchObjectToInt(_dowhat,"Download","Parse")) {
case 0: {
_get_data_from_db();
 break; }
case 1: {
mostCurrent._servicemodul._progdiagalt("Parse File",mostCurrent._main._setuppage._root);
_parsegpxfile(_parsfile_pfad,_parsfile_datei);
 break; }
}
;
return "";
}
/**
 * Downloads _gpx_target to a temporary file and then parses it like a local file.
 */
public static void  _startdownload() throws Exception{
ResumableSub_StartDownload rsub = new ResumableSub_StartDownload(null);
rsub.resume(ba, null);
}
public static class ResumableSub_StartDownload extends BA.ResumableSub {
public ResumableSub_StartDownload(b4j.udxlog_win.gpx_service parent) {
this.parent = parent;
}
b4j.udxlog_win.gpx_service parent;
b4j.udxlog_win.httpjob _h_dl_gpx = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instr = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _sreturn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
__c.LogImpl("2101777409","GPX Service StartDL",0);
__c.LogImpl("2101777410",parent._gpx_target,0);
parent._gpx_prog_txt = "Download File";
// Delayed call, so the timer is enabled only after this sub suspends at its first Wait For.
__c.CallSubDelayed(ba,gpx_service.getObject(),"StartTimer");
parent.mostCurrent._servicemodul._progdiagalt_change("Download File",parent.mostCurrent._main._setuppage._root);
_h_dl_gpx = new b4j.udxlog_win.httpjob();
// The job reports JobDone to this service, where the Wait For below receives it.
_h_dl_gpx._initialize(ba,"GPX_DL",gpx_service.getObject());
_h_dl_gpx._download(parent._gpx_target);
__c.WaitFor("jobdone", ba, this, (Object)(_h_dl_gpx));
this.state = 10;
return;
case 10:
//C
this.state = 1;
_h_dl_gpx = (b4j.udxlog_win.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// Only a failed first attempt triggers the retry in state 3.
if (_h_dl_gpx._success==__c.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// retry once, falling back to plain http
_h_dl_gpx._release();
_h_dl_gpx._initialize(ba,"",gpx_service.getObject());
_h_dl_gpx._download(parent._gpx_target.replace("https","http"));
__c.WaitFor("jobdone", ba, this, (Object)(_h_dl_gpx));
this.state = 11;
return;
case 11:
//C
this.state = 4;
_h_dl_gpx = (b4j.udxlog_win.httpjob) result[0];
;
 if (true) break;

case 4:
//if
this.state = 9;
if (_h_dl_gpx._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
__c.LogImpl("2101777437","DL Success!",0);
_instr = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_instr = _h_dl_gpx._getinputstream();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so each download overwrites DownloadGPXFile.gpx in the temporary folder.
_out = __c.File.OpenOutput(__c.File.getDirTemp(),"DownloadGPXFile.gpx",__c.False);
__c.File.Copy2((java.io.InputStream)(_instr.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_h_dl_gpx._release();
// Sleep(0) yields once so pending events run before parsing starts.
__c.Sleep(ba,this,(int) (0));
this.state = 12;
return;
case 12:
//C
this.state = 9;
;
__c.LogImpl("2101777443","Stream/Copy Fin",0);
_parsegpxfile(__c.File.getDirTemp(),"DownloadGPXFile.gpx");
 if (true) break;

case 8:
//C
this.state = 9;
// Both attempts failed: the job's error text goes to main's GPX_Service_Fin after the timer is
// stopped.
_sreturn = _h_dl_gpx._errormessage;
__c.LogImpl("2101777448","GPX Service Error: "+_sreturn,0);
_h_dl_gpx._release();
_endtimer();
__c.CallSubNew3(ba,parent.mostCurrent._main.getObject(),"GPX_Service_Fin",(Object)(__c.False),(Object)(_sreturn));
 if (true) break;

case 9:
//C
this.state = -1;
;
if (true) break;

default: break;
            }
        }
    }
}
/**
 * Left empty; download results arrive through the Wait For calls in StartDownload.
 */
public static void  _jobdone(b4j.udxlog_win.httpjob _j) throws Exception{
}
public static String  _starttimer() throws Exception{
_timer_dl.setEnabled(__c.True);
return "";
}
/**
 * Pushes the current progress text to the dialog once per second while the timer runs.
 */
public static String  _timer_dl_tick() throws Exception{
String _msg_txt = "";
try { 
if (_gpx_prog_txt.length()<1) { 
_msg_txt = "Download File";
 }else {
_msg_txt = _gpx_prog_txt;
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
__c.LogImpl("2101580813",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Updates the dialog only when the text has changed since the last tick.
if ((_msg_txt).equals(_msg_txt_old) == false) { 
mostCurrent._servicemodul._progdiagalt_change(_msg_txt,mostCurrent._main._setuppage._root);
_msg_txt_old = _msg_txt;
 };
return "";
}
}
