/*
 * Downloads amateur-radio reference data (summits, COTA, lighthouse and mills lists) from a web
 * service as JSON and stores it in the SQLite table Berge in BergePos.db under
 * starter._pfad_service. Each record's reference codes are joined into one " ;"-separated string
 * that becomes the Berg column, and an INSERT OR REPLACE keyed on a lookup of that string updates
 * rows that already exist. All entry points share the static connection _sql_g_in and the progress
 * counters, open the database on demand and close it when their run ends, so _process_globals must
 * have created the SQL object first. Bulk imports drive the progress dialogs in servicemodul and
 * report to the page registered as "Setup Page" through GPX_Service_Fin or GetDatenDB_AR_List_Fin.
 * Single lookups go the other way: RefInfo_Abfragen checks the local table and, on a miss, calls
 * SingleRefToDB, which waits for GetSingleRef's map and writes it.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

/**
 * Static module: all working members are static, and the entry methods pass null as the parent of
 * every resumable sub they create, so nothing depends on the mostCurrent instance.
 */
public class get_gma_refs {
public static get_gma_refs mostCurrent = new get_gma_refs();
/**
 * Context shared by every httpjob, Wait For and Sleep in this module; each resume method receives
 * it back as its ba argument.
 */
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.get_gma_refs", null);
public static Common __c;
/**
 * Rows written by the current bulk import. COTA_Update, GetDatenDB, LH_Update and MILLS_Update all
 * use this one field and reset it at the start of a run, so two imports running at once would
 * count into the same value.
 */
public static long _gpx_count = 0L;
/**
 * Rows written since the progress bar last moved; reset only when a higher percentage is actually
 * shown.
 */
public static long _gpx_count_tmp = 0L;
/**
 * Last percentage sent to the spinner dialog. Values stay within 0..100 while the loop runs, which
 * fits the signed byte range.
 */
public static byte _gpx_procount = (byte)(0);
/**
 * Single SQLite connection to BergePos.db for every method here; it stays null until
 * _process_globals creates the SQL object, after which the methods open and close it repeatedly.
 */
public static SQL _sql_g_in = null;
/**
 * Holds the last SQL text built, reused for the CREATE TABLE statement and for the upserts.
 */
public static String _query_gpx = "";
/**
 * Caption for the progress dialogs; set to "-" once a bulk import finishes successfully.
 */
public static String _gpx_prog_txt = "";
/**
 * These module references are only set to null here; the code below reaches those modules through
 * their static members, not through these fields.
 */
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static main _main = null;
public static servicemodul _servicemodul = null;
public static dbutils _dbutils = null;
public static service_zusatz_info _service_zusatz_info = null;
public static eqsl_upload _eqsl_upload = null;
public static gpx_service _gpx_service = null;
public static checkworkedcore _checkworkedcore = null;
public static comaputilities _comaputilities = null;
public static dxcc_modul _dxcc_modul = null;
public static gmawebbridge _gmawebbridge = null;
public static gpx_modul _gpx_modul = null;
public static hamlib _hamlib = null;
public static hamlibconfig _hamlibconfig = null;
public static karte _karte = null;
public static loc_service _loc_service = null;
public static logcheck _logcheck = null;
public static merge_service _merge_service = null;
public static setup _setup = null;
public static starter _starter = null;
public static b4xcollections _b4xcollections = null;
public static b4xpages _b4xpages = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;

static {
// Registers this class's subs with ba; when the context is a shell context it also raises the
// SHELL and CREATE events for this module.
ba.loadHtSubs(get_gma_refs.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.get_gma_refs", ba);
}
// Re-applies the declared defaults; _sql_g_in stays null at this point and only receives an SQL
// object in _process_globals.
__c = null;
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = 0;
_sql_g_in = null;
_query_gpx = "";
_gpx_prog_txt = "";
_cssutils = null;
_dateutils = null;
_main = null;
_servicemodul = null;
_dbutils = null;
_service_zusatz_info = null;
_eqsl_upload = null;
_gpx_service = null;
_checkworkedcore = null;
_comaputilities = null;
_dxcc_modul = null;
_gmawebbridge = null;
_gpx_modul = null;
_hamlib = null;
_hamlibconfig = null;
_karte = null;
_loc_service = null;
_logcheck = null;
_merge_service = null;
_setup = null;
_starter = null;
_b4xcollections = null;
_b4xpages = null;
_httputils2service = null;
_xuiviewsutils = null;
}

/**
 * Used as the event target when an httpjob is initialized, so that job completions are raised in
 * this module.
 */
public static Class<?> getObject() {
return get_gma_refs.class;
}

/**
 * Opens or creates BergePos.db, finds reference IDs that occur in more than one row, logs each one
 * and closes the connection. It only reads and logs; no row is changed or deleted. For example,
 * rows "X1 ;A" and "X1 ;B" both yield the ID "X1" (the text before the first ';', trimmed), which
 * then has a count of 2 and is logged.
 */
public static String  _cleandb() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _dublist = null;
Common.LogImpl("2101318657","Clean DB",0);
// If the file is missing, it is created together with an empty Berge table, so the duplicate query
// below runs on an empty table instead of failing.
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2101318660","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
// Schema used by every method: id is the rowid alias, so inserting NULL as id creates a new row,
// and every other column is text, including coordinates and elevation.
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
 }else {
Common.LogImpl("2101318665","Datei wird geöffnet",0);
// The file exists: reuse the connection if it is already open, otherwise open it without creating
// anything.
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
 };
// Reference IDs (part before the first ';') that occur in more than one row
_rs = _sql_g_in.ExecQuery("Select\n    TRIM(SUBSTR(Berg, 1, INSTR(Berg, ';') - 1)) AS Berg_ID,\n    COUNT(*) As Anzahl\nFROM \n    Berge\nWHERE \n    Berg LIKE '%;%'\nGROUP BY \n    Berg_ID\nHAVING \n    COUNT(*) > 1;");
_dublist = new List();
_dublist.Initialize();
while (_rs.NextRow()) {
_dublist.Add(_rs.GetString("Berg_ID"));
 }
;
{
// limit is size-1, so an empty duplicate list gives -1 and the log loop does not run.
final int limit = _dublist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// Logs each duplicate as "index: id", e.g. "0: X1".
Common.LogImpl("2101318689",""+Common.SmartStringFormatter("",Integer.valueOf(_i))+": "+Common.SmartStringFormatter("",_dublist.Get(_i))+"",0);
 }
};
// Closes the shared connection; the other methods test IsInitialized and open it again before they
// use it.
_sql_g_in.Close();
return "";
}
/**
 * Downloads a plain-text list of references for the given table name and hands it to the Setup
 * Page; nothing is written to the database. The first resume runs synchronously inside this call
 * up to the HTTP wait. The returned wrapper lets a caller Wait For the sub's completion, and the
 * sub's own result is null.
 */
public static Common.ResumableSubWrapper  _cota_lh_get_ar(String _tabelle) throws Exception{
ResumableSub_COTA_LH_Get_AR rsub = new ResumableSub_COTA_LH_Get_AR(null,_tabelle);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fields hold the local variables of the sub so they survive between resume calls while the
 * download is pending.
 */
public static class ResumableSub_COTA_LH_Get_AR extends BA.ResumableSub {
public ResumableSub_COTA_LH_Get_AR(get_gma_refs parent,String _tabelle) {
this.parent = parent;
this._tabelle = _tabelle;
}
get_gma_refs parent;
String _tabelle;
List _ar_list = null;
httpjob _getrefsinfo = null;
String _tempstring = "";
String[] _tmparry = null;
int _i = 0;
/**
 * Loop step and upper bound for the line loop; step5 is set to 1, so only the ascending branch of
 * the loop test ever applies.
 */
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2100990977","COTA_LH_Get_AR",0);
_ar_list = new List();
_ar_list.Initialize();
// Changes the progress dialog text to the localized "load from DB" caption while the download
// runs.
servicemodul._progdiagalt_change(main._loc._localize("txt_Load_from_DB"),main._setuppage._root);
_getrefsinfo = new httpjob();
// The job name and this class as target make the finished job arrive as the jobdone event, which
// the Wait For below consumes.
_getrefsinfo._initialize(ba,"COTA_LH_Get_AR",get_gma_refs.getObject());
_getrefsinfo._download("https://summits.example/svc/Get_COTA_LH_AR.php?Tabelle="+Common.SmartStringFormatter("",_tabelle)+"");
// Suspends until this job's jobdone event; execution continues in state 17 with the finished job
// in result[0].
Common.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 17;
return;
case 17:
this.state = 1;
_getrefsinfo = (httpjob) result[0];
break;

case 1:
this.state = 16;
// HTTP failure goes to state 15, which still calls the page with false and the empty list.
if (_getrefsinfo._success) { 
this.state = 3;
}else {
this.state = 15;
}break;

case 3:
this.state = 4;
_tempstring = _getrefsinfo._getstring();
Common.LogImpl("2100990995","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
// Logs the response length next to the raw text.
Common.LogImpl("2100990996",BA.NumberToString(_tempstring.length()),0);
_ar_list = new List();
_ar_list.Initialize();
// Splits the response on "<br>", e.g. "A<br> <br>B" gives ["A", " ", "B"]; the blank middle entry
// is dropped in state 7, leaving [A, B].
_tmparry = Regex.Split("<br>",_tempstring);
Common.LogImpl("2100991001",BA.NumberToString(_tmparry.length),0);
break;

case 4:
this.state = 13;
step5 = 1;
limit5 = _tmparry.length-1;
_i = 0;
this.state = 18;
break;

case 18:
this.state = 13;
// With step5 = 1 this reduces to _i <= limit5; states 6 to 12 form the loop body and state 19
// advances the index.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 6;
break;

case 19:
this.state = 18;
_i = 0 + _i + step5;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// Only non-blank lines are kept, trimmed of surrounding whitespace.
if (!_tmparry[_i].trim().equals("")) { 
this.state = 9;
}break;

case 9:
this.state = 12;
_ar_list.Add(_tmparry[_i].trim());
break;

case 12:
this.state = 19;
break;

case 13:
this.state = 16;
// The job is released before the page is notified, on both the success and the failure path.
_getrefsinfo._release();
// Calls GetDatenDB_AR_List_Fin on the Setup Page with true and the collected list.
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GetDatenDB_AR_List_Fin",true,_ar_list);
break;

case 15:
this.state = 16;
_getrefsinfo._release();
// Same callback with false; the list is the empty one created in state 0.
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GetDatenDB_AR_List_Fin",false,_ar_list);
break;

case 16:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Left empty: each job's completion is taken by the Wait For "jobdone" in the method that started
 * it.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Bulk import of COTA references for one DXCC value from the tv_cota table into Berge, with
 * progress shown in the spinner dialog. The outcome goes to GPX_Service_Fin on the Setup Page, and
 * the resumable sub itself returns null.
 */
public static Common.ResumableSubWrapper  _cota_update(String _dxcc) throws Exception{
ResumableSub_COTA_Update rsub = new ResumableSub_COTA_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fields keep the parsed list, the current row's values and the loop position between resumes;
 * group74, index74 and groupLen74 drive the For Each over the JSON array.
 */
public static class ResumableSub_COTA_Update extends BA.ResumableSub {
public ResumableSub_COTA_Update(get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
get_gma_refs parent;
String _dxcc;
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
List _jroot = null;
int _varcountresult = 0;
Map _coljroot = null;
String _ref = "";
String _latitude = "";
String _ref_name = "";
String _locator = "";
String _cota2 = "";
String _longitude = "";
String _cota1 = "";
StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
BA.IterableList group74;
int index74;
int groupLen74;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2101187585","GetDatenDB_COTA",0);
_tmperr = "";
// Opens the progress dialog with the localized "load from DB" caption.
servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"),main._setuppage._root);
// The database is created with the Berge table if the file is missing, otherwise the shared
// connection is opened if needed.
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2101187593","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
 }else {
Common.LogImpl("2101187598","Datei wird geöffnet",0);
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
 };
// Resets the shared progress counters so the percentage starts at zero for this run.
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = (byte) 0;
// Logs the same URL that is downloaded below.
Common.LogImpl("2101187605","Sub COTA, Rufe php auf:\nhttps://summits.example/svc/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="+Common.SmartStringFormatter("",_dxcc)+"",0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"COTA_Update",get_gma_refs.getObject());
_getrefsinfo._download("https://summits.example/svc/Get_COTA_LH.php?Tabelle=tv_cota&dxcc="+Common.SmartStringFormatter("",_dxcc)+"");
// Waits for this job's completion; state 89 resumes with the finished job.
Common.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 89;
return;
case 89:
this.state = 13;
_getrefsinfo = (httpjob) result[0];
break;

case 13:
this.state = 88;
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 87;
}break;

case 15:
this.state = 16;
_tempstring = _getrefsinfo._getstring();
Common.LogImpl("2101187617","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 16:
this.state = 85;
// A response counts as data only if it is longer than 20 characters and contains no "failed"; a
// short body such as "[]" (2 characters) goes to state 84 and reports false.
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 18;
}else {
this.state = 84;
}break;

case 18:
this.state = 19;
Common.LogImpl("2101187620","Query: sugcess 3",0);
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_jroot = new List();
// The response must be a JSON array of objects; its size is the total used for the percentage.
_jroot = _parser.NextArray();
_varcountresult = _jroot.getSize();
Common.LogImpl("2101187628","StarteSpinner",0);
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),main._loc._localize("txt_GPX_Save_COTA")}));
// Switches to the spinner dialog starting at 0 with the caption showing how many rows will be
// saved.
servicemodul._progdiagspin(_gpx_prog_txt,0L,main._setuppage._root);
Common.LogImpl("2101187631","gestartet 3",0);
Common.LogImpl("2101187632",_gpx_prog_txt,0);
// A zero-length sleep returns to the message loop so the dialog can be drawn before the import
// loop starts.
Common.Sleep(ba,this,0);
this.state = 90;
return;
case 90:
this.state = 19;
break;

case 19:
this.state = 76;
_coljroot = new Map();
// For Each over the array: state 91 tests the index, state 21 handles one element and state 92
// advances it. Each element is wrapped as a Map.
group74 = _jroot;
index74 = 0;
groupLen74 = group74.getSize();
this.state = 91;
break;

case 91:
this.state = 76;
if (index74 < groupLen74) {
this.state = 21;
_coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group74.Get(index74));}
break;

case 92:
this.state = 91;
index74++;
break;

case 21:
this.state = 22;
// BA.ObjectToString turns a missing or null value into the text "null", which is why the checks
// below compare against "null" as well as the empty string.
_ref = BA.ObjectToString(_coljroot.Get("ref"));
_latitude = BA.ObjectToString(_coljroot.Get("latitude"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_cota2 = BA.ObjectToString(_coljroot.Get("cota2"));
_longitude = BA.ObjectToString(_coljroot.Get("longitude"));
_cota1 = BA.ObjectToString(_coljroot.Get("cota1"));
_sb = new StringBuilderWrapper();
_sb.Initialize();
break;

case 22:
//prevents duplicate entries in the reference string
this.state = 37;
// Exceptions while adding ref jump to state 36, which logs them and carries on with cota1, so one
// bad field does not stop the row.
this.catchState = 36;
this.state = 24;
break;

case 24:
this.state = 25;
this.catchState = 36;
break;

case 25:
this.state = 34;
// A value is added only if it is non-empty, not "null" in any letter case, and not already
// contained in the string; contains is a substring test, so a code that appears inside one already
// added is skipped.
if (_ref.equals("") == false && _ref.toLowerCase().equals("null")== false && _sb.ToString().contains(_ref)== false) { 
this.state = 27;
}break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
if (_sb.getLength()>0) { 
this.state = 30;
}break;

case 30:
this.state = 33;
// The separator is added only between entries: ref "A1" then cota1 "B2" gives "A1 ;B2", and with
// an empty ref it is just "B2".
_sb.Append(" ;");
break;

case 33:
this.state = 34;
_sb.Append(_ref);
break;

case 34:
this.state = 37;
break;

case 36:
this.state = 37;
this.catchState = 0;
// Logs the partial string and the exception message, then continues with cota1.
Common.LogImpl("2101187655","Error bei ref, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 37:
this.state = 52;
this.catchState = 0;
// Same guarded pattern for cota1, with state 51 as its handler.
this.catchState = 51;
this.state = 39;
break;

case 39:
this.state = 40;
this.catchState = 51;
break;

case 40:
this.state = 49;
if (_cota1.equals("") == false && _cota1.toLowerCase().equals("null")== false && _sb.ToString().contains(_cota1)== false) { 
this.state = 42;
}break;

case 42:
this.state = 43;
break;

case 43:
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}break;

case 45:
this.state = 48;
_sb.Append(" ;");
break;

case 48:
this.state = 49;
_sb.Append(_cota1);
break;

case 49:
this.state = 52;
break;

case 51:
this.state = 52;
this.catchState = 0;
Common.LogImpl("2101187664","Error bei cota1, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 52:
this.state = 67;
this.catchState = 0;
this.catchState = 66;
this.state = 54;
break;

case 54:
this.state = 55;
this.catchState = 66;
break;

case 55:
this.state = 64;
// Third and last code for the row; errors go to state 66.
if (_cota2.equals("") == false && _cota2.toLowerCase().equals("null")== false && _sb.ToString().contains(_cota2)== false) { 
this.state = 57;
}break;

case 57:
this.state = 58;
break;

case 58:
this.state = 63;
if (_sb.getLength()>0) { 
this.state = 60;
}break;

case 60:
this.state = 63;
_sb.Append(" ;");
break;

case 63:
this.state = 64;
_sb.Append(_cota2);
break;

case 64:
this.state = 67;
break;

case 66:
this.state = 67;
this.catchState = 0;
Common.LogImpl("2101187673","Error bei cota2, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 67:
this.state = 68;
this.catchState = 0;
_name = _sb.ToString();
// The subquery finds the id of the row whose upper-cased Berg equals the new string. If it
// matches, INSERT OR REPLACE overwrites that row; if it does not, id is NULL and a new row is
// added. For example, importing "A1 ;B2" twice leaves one row. Ele is stored as an empty string
// for COTA rows.
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_name.toUpperCase(),_name,_latitude,_longitude,_ref_name,_locator,""}));
// Yields after every row so the UI stays responsive during long imports.
Common.Sleep(ba,this,0);
this.state = 93;
return;
case 93:
this.state = 68;
// Both counters count rows written, after the insert.
_gpx_count = _gpx_count+1;
_gpx_count_tmp = _gpx_count_tmp+1;
break;

case 68:
//update the progress display every 20 entries
this.state = 75;
if (_gpx_count_tmp>=20) { 
this.state = 70;
}break;

case 70:
this.state = 71;
// Percentage of rows written, e.g. 40 of 250 gives 4000/250 = 16.
_varbyte = (byte) Common.Round2((double) (_gpx_count*100L)/_varcountresult,0);
break;

case 71:
this.state = 74;
// The bar only moves forward. If the rounded value has not risen, _gpx_count_tmp is not reset and
// the check repeats on every following row: with 10000 rows, 20 rows give 0.2, which rounds to 0,
// and the bar first moves to 1 at 60 rows (0.6).
if (_varbyte>_gpx_procount) { 
this.state = 73;
}break;

case 73:
this.state = 74;
servicemodul._progdiagspin_value(_varbyte,main._setuppage._root);
_gpx_procount = _varbyte;
_gpx_count_tmp = 0L;
Common.Sleep(ba,this,0);
this.state = 94;
return;
case 94:
this.state = 74;
break;

case 74:
this.state = 75;
break;

case 75:
this.state = 92;
break;

case 76:
this.state = 77;
// The final caption uses the number of rows actually written instead of the array size.
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_gpx_count),main._loc._localize("txt_GPX_Save_COTA")}));
servicemodul._progdiagalt_change(_gpx_prog_txt,main._setuppage._root);
break;

case 77:
this.state = 82;
// Writing gma_locator.txt is guarded by its own handler in state 81, so a failed save is only
// logged and the run still reports success.
this.catchState = 81;
this.state = 79;
break;

case 79:
this.state = 82;
this.catchState = 81;
// Writes starter._liste_gma as a map file to gma_locator.txt in starter._liste_gma_pos.
File.WriteMap(starter._liste_gma_pos,"gma_locator.txt",starter._liste_gma);
break;

case 81:
this.state = 82;
this.catchState = 0;
Common.LogImpl("2101187709","Save GMA_Locator.txt fehlgeschlagen",0);
break;

case 82:
this.state = 85;
this.catchState = 0;
// A 100 ms pause before the connection is closed and the page is notified.
Common.Sleep(ba,this,100);
this.state = 95;
return;
case 95:
this.state = 85;
// Closes the shared connection after a successful import.
_sql_g_in.Close();
_gpx_prog_txt = "-";
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",true,"");
break;

case 84:
this.state = 85;
_getrefsinfo._release();
// The response was too short or contained "failed"; reports false with _tmperr, which is still the
// empty string set at the start.
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 85:
this.state = 88;
break;

case 87:
this.state = 88;
_getrefsinfo._release();
// The HTTP request itself failed; same report as for a bad response.
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 88:
this.state = -1;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            // With catchState 0 no handler is active and the exception leaves the sub; otherwise
            // it jumps to the handler state and is stored so that LastException can read it there.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Bulk import of the summit list for the given reference value into Berge, with each row's codes
 * merged behind its ref. The outcome goes to GPX_Service_Fin on the Setup Page.
 */
public static Common.ResumableSubWrapper  _getdatendb(String _referenz) throws Exception{
ResumableSub_GetDatenDB rsub = new ResumableSub_GetDatenDB(null,_referenz);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetDatenDB extends BA.ResumableSub {
public ResumableSub_GetDatenDB(get_gma_refs parent,String _referenz) {
this.parent = parent;
this._referenz = _referenz;
}
get_gma_refs parent;
String _referenz;
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
List _jroot = null;
int _varcountresult = 0;
Map _coljroot = null;
String _gca = "";
String _ref = "";
String _wca = "";
String _wlota = "";
String _height = "";
String _longitude = "";
String _iota = "";
String _ref_name = "";
String _locator = "";
String _latitude = "";
String _gna = "";
String _wff = "";
String _cota = "";
StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
BA.IterableList group30;
int index30;
int groupLen30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2101056513","GetDatenDB: "+Common.SmartStringFormatter("",_referenz)+"",0);
_tmperr = "";
// Unlike the other bulk imports this one changes the text of the progress dialog instead of
// opening it with _progdiagalt.
servicemodul._progdiagalt_change(main._loc._localize("txt_Load_from_DB"),main._setuppage._root);
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2101056523","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
 }else {
Common.LogImpl("2101056528","Datei wird geöffnet",0);
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
 };
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = (byte) 0;
Common.LogImpl("2101056536","Sub GetDatenDB, Rufe Get_Sumits.php auf:\nhttps://summits.example/svc/Get_Sumits.php?Ref="+Common.SmartStringFormatter("",_referenz)+"",0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"GetDatenDB",get_gma_refs.getObject());
_getrefsinfo._download("https://summits.example/svc/Get_Sumits.php?Ref="+Common.SmartStringFormatter("",_referenz)+"");
Common.LogImpl("2101056546","Wait....",0);
// Waits for the download; state 107 resumes with the finished job.
Common.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 107;
return;
case 107:
this.state = 13;
_getrefsinfo = (httpjob) result[0];
Common.LogImpl("2101056548","Fin...",0);
break;

case 13:
this.state = 106;
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 105;
}break;

case 15:
this.state = 16;
Common.LogImpl("2101056550","und success",0);
_tempstring = _getrefsinfo._getstring();
Common.LogImpl("2101056552","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 16:
this.state = 103;
// Same acceptance test as the other imports: more than 20 characters and no "failed".
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 18;
}else {
this.state = 102;
}break;

case 18:
this.state = 19;
Common.LogImpl("2101056555","Query: sugcess 3",0);
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_jroot = new List();
_jroot = _parser.NextArray();
_varcountresult = _jroot.getSize();
// The first dialog is turned off and the message loop gets a turn before the spinner dialog opens.
servicemodul._progdiagalt_off();
Common.Sleep(ba,this,0);
this.state = 108;
return;
case 108:
this.state = 19;
Common.LogImpl("2101056565","StarteSpinner",0);
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),main._loc._localize("txt_GPX_Save_Summits")}));
servicemodul._progdiagspin(_gpx_prog_txt,0L,main._setuppage._root);
Common.LogImpl("2101056568","gestartet 3",0);
Common.LogImpl("2101056569",_gpx_prog_txt,0);
Common.Sleep(ba,this,0);
this.state = 109;
return;
case 109:
this.state = 19;
break;

case 19:
this.state = 94;
_coljroot = new Map();
group30 = _jroot;
index30 = 0;
groupLen30 = group30.getSize();
this.state = 110;
break;

case 110:
this.state = 94;
if (index30 < groupLen30) {
this.state = 21;
_coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group30.Get(index30));}
break;

case 111:
this.state = 110;
index30++;
break;

case 21:
this.state = 22;
// Reads thirteen keys from the row; any key that is missing becomes the text "null".
_gca = BA.ObjectToString(_coljroot.Get("gca"));
_ref = BA.ObjectToString(_coljroot.Get("ref"));
_wca = BA.ObjectToString(_coljroot.Get("wca"));
_wlota = BA.ObjectToString(_coljroot.Get("wlota"));
_height = BA.ObjectToString(_coljroot.Get("height"));
_longitude = BA.ObjectToString(_coljroot.Get("longitude"));
_iota = BA.ObjectToString(_coljroot.Get("iota"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_latitude = BA.ObjectToString(_coljroot.Get("latitude"));
_gna = BA.ObjectToString(_coljroot.Get("gna"));
_wff = BA.ObjectToString(_coljroot.Get("wff"));
_cota = BA.ObjectToString(_coljroot.Get("cota"));
_sb = new StringBuilderWrapper();
_sb.Initialize();
// The string always starts with ref, unconditionally, so the separator checks below only find it
// empty when ref is empty.
_sb.Append(_ref);
break;

case 22:
this.state = 31;
// Codes are added in the order wff, gna, cota, wca, gca, wlota, iota, each at most once by
// substring test. Only the exact lower-case "null" is skipped here, and none of these steps has an
// exception handler.
if (_wff.equals("") == false && _wff.equals("null")== false && _sb.ToString().contains(_wff)== false) { 
this.state = 24;
}break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if (_sb.getLength()>0) { 
this.state = 27;
}break;

case 27:
this.state = 30;
_sb.Append(" ;");
break;

case 30:
this.state = 31;
_sb.Append(_wff);
break;

case 31:
this.state = 40;
if (_gna.equals("") == false && _gna.equals("null")== false && _sb.ToString().contains(_gna)== false) { 
this.state = 33;
}break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}break;

case 36:
this.state = 39;
_sb.Append(" ;");
break;

case 39:
this.state = 40;
_sb.Append(_gna);
break;

case 40:
this.state = 49;
if (_cota.equals("") == false && _cota.equals("null")== false && _sb.ToString().contains(_cota)== false) { 
this.state = 42;
}break;

case 42:
this.state = 43;
break;

case 43:
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}break;

case 45:
this.state = 48;
_sb.Append(" ;");
break;

case 48:
this.state = 49;
_sb.Append(_cota);
break;

case 49:
this.state = 58;
if (_wca.equals("") == false && _wca.equals("null")== false && _sb.ToString().contains(_wca)== false) { 
this.state = 51;
}break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (_sb.getLength()>0) { 
this.state = 54;
}break;

case 54:
this.state = 57;
_sb.Append(" ;");
break;

case 57:
this.state = 58;
_sb.Append(_wca);
break;

case 58:
this.state = 67;
if (_gca.equals("") == false && _gca.equals("null")== false && _sb.ToString().contains(_gca)== false) { 
this.state = 60;
}break;

case 60:
this.state = 61;
break;

case 61:
this.state = 66;
if (_sb.getLength()>0) { 
this.state = 63;
}break;

case 63:
this.state = 66;
_sb.Append(" ;");
break;

case 66:
this.state = 67;
_sb.Append(_gca);
break;

case 67:
this.state = 76;
if (_wlota.equals("") == false && _wlota.equals("null")== false && _sb.ToString().contains(_wlota)== false) { 
this.state = 69;
}break;

case 69:
this.state = 70;
break;

case 70:
this.state = 75;
if (_sb.getLength()>0) { 
this.state = 72;
}break;

case 72:
this.state = 75;
_sb.Append(" ;");
break;

case 75:
this.state = 76;
_sb.Append(_wlota);
break;

case 76:
this.state = 85;
if (_iota.equals("") == false && _iota.equals("null")== false && _sb.ToString().contains(_iota)== false) { 
this.state = 78;
}break;

case 78:
this.state = 79;
break;

case 79:
this.state = 84;
if (_sb.getLength()>0) { 
this.state = 81;
}break;

case 81:
this.state = 84;
_sb.Append(" ;");
break;

case 84:
this.state = 85;
_sb.Append(_iota);
break;

case 85:
this.state = 86;
_name = _sb.ToString();
// The existing row is found by LIKE: any row whose upper-cased Berg contains the ref anywhere is
// replaced. For example, ref "A1" matches a stored "A1 ;B2" as well as "XA1". If several rows
// match, the scalar subquery uses the first row it returns.
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg) LIKE '%' || ? || '%'),?,?,?,?,?,?)";
Common.LogImpl("2101056685","GetDatenDB Query: "+_query_gpx,0);
// The search key is the upper-cased ref alone, not the merged string; the row's height goes into
// Ele.
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_ref.toUpperCase(),_name,_latitude,_longitude,_ref_name,_locator,_height}));
Common.Sleep(ba,this,0);
this.state = 112;
return;
case 112:
this.state = 86;
_gpx_count = _gpx_count+1;
_gpx_count_tmp = _gpx_count_tmp+1;
break;

case 86:
this.state = 93;
// Same 20-row progress update as in COTA_Update.
if (_gpx_count_tmp>=20) { 
this.state = 88;
}break;

case 88:
this.state = 89;
_varbyte = (byte) Common.Round2((double) (_gpx_count*100L)/_varcountresult,0);
break;

case 89:
this.state = 92;
if (_varbyte>_gpx_procount) { 
this.state = 91;
}break;

case 91:
this.state = 92;
servicemodul._progdiagspin_value(_varbyte,main._setuppage._root);
_gpx_procount = _varbyte;
_gpx_count_tmp = 0L;
Common.Sleep(ba,this,0);
this.state = 113;
return;
case 113:
this.state = 92;
break;

case 92:
this.state = 93;
break;

case 93:
this.state = 111;
break;

case 94:
this.state = 95;
// Final caption with the number of rows written.
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_gpx_count),main._loc._localize("txt_GPX_Save_Summits")}));
servicemodul._progdiagalt_change(_gpx_prog_txt,main._setuppage._root);
break;

case 95:
this.state = 100;
this.catchState = 99;
this.state = 97;
break;

case 97:
this.state = 100;
this.catchState = 99;
// Same guarded gma_locator.txt save as in COTA_Update.
File.WriteMap(starter._liste_gma_pos,"gma_locator.txt",starter._liste_gma);
break;

case 99:
this.state = 100;
this.catchState = 0;
Common.LogImpl("2101056715","Save GMA_Locator.txt fehlgeschlagen",0);
break;

case 100:
this.state = 103;
this.catchState = 0;
Common.Sleep(ba,this,100);
this.state = 114;
return;
case 114:
this.state = 103;
_sql_g_in.Close();
_gpx_prog_txt = "-";
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",true,"");
break;

case 102:
this.state = 103;
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 103:
this.state = 106;
break;

case 105:
this.state = 106;
// HTTP failure: logs, releases the job and reports false with the empty _tmperr.
Common.LogImpl("2101056730","mist, Fehler",0);
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 106:
this.state = -1;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Looks up a single reference online and returns a Map with the keys Referenzen, lat, lon,
 * Ref_Name, locator, ele and Success. Every normal path ends in state 48 and returns the map. If
 * the lookup fails it is returned initialized but without these keys, which is why callers read
 * Success with a default.
 */
public static Common.ResumableSubWrapper  _getsingleref(String _reference) throws Exception{
ResumableSub_GetSingleRef rsub = new ResumableSub_GetSingleRef(null,_reference);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetSingleRef extends BA.ResumableSub {
public ResumableSub_GetSingleRef(get_gma_refs parent,String _reference) {
this.parent = parent;
this._reference = _reference;
}
get_gma_refs parent;
String _reference;
Map _retmap = null;
httpjob _getrefinfo = null;
String _tempstring = "";
JSONParser _parser = null;
Map _coljroot = null;
String _lat = "";
String _lon = "";
String _ele = "";
String _ref = "";
String _wca = "";
String _wff = "";
String _wlota = "";
String _iota = "";
String _cota = "";
String _ref_name = "";
String _locator = "";
StringBuilderWrapper _sb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2100794369","GetSingleRef für "+_reference,0);
// Initialized empty here; it is filled only when a non-empty JSON object is parsed.
_retmap = new Map();
_retmap.Initialize();
_getrefinfo = new httpjob();
_getrefinfo._initialize(ba,"GetSingleRef",get_gma_refs.getObject());
// Requests the reference with the Limit=3 parameter; the response is read as one JSON object.
_getrefinfo._download("https://summits.example/all_read.php?ref="+Common.SmartStringFormatter("",_reference)+"&Limit=3");
Common.WaitFor("jobdone", ba, this, _getrefinfo);
this.state = 49;
return;
case 49:
this.state = 1;
_getrefinfo = (httpjob) result[0];
break;

case 1:
this.state = 48;
// There is no else branch: an HTTP failure goes straight to state 48 and returns the empty map.
if (_getrefinfo._success) { 
this.state = 3;
}break;

case 3:
this.state = 4;
_tempstring = _getrefinfo._getstring();
Common.LogImpl("2100794383","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 4:
this.state = 47;
// Responses of 20 characters or fewer, or containing "failed", also return the empty map.
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 6;
}break;

case 6:
this.state = 7;
break;

case 7:
this.state = 46;
// Parsing errors jump to state 45, are logged, and the empty or partly filled map is returned.
this.catchState = 45;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 45;
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_coljroot = new Map();
// NextObject expects the top-level JSON value to be an object; a top-level array throws and ends
// up in state 45.
_coljroot = _parser.NextObject();
break;

case 10:
this.state = 43;
// An empty object adds nothing, so Success stays unset.
if (_coljroot.IsInitialized() && _coljroot.getSize()>0) { 
this.state = 12;
}break;

case 12:
this.state = 13;
_lat = BA.ObjectToString(_coljroot.Get("latitude"));
_lon = BA.ObjectToString(_coljroot.Get("longitude"));
_ele = BA.ObjectToString(_coljroot.Get("height"));
_ref = BA.ObjectToString(_coljroot.Get("ref"));
_wca = BA.ObjectToString(_coljroot.Get("wca"));
_wff = BA.ObjectToString(_coljroot.Get("wff"));
_wlota = BA.ObjectToString(_coljroot.Get("wlota"));
_iota = BA.ObjectToString(_coljroot.Get("iota"));
_cota = BA.ObjectToString(_coljroot.Get("cota"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_sb = new StringBuilderWrapper();
_sb.Initialize();
// Unlike the bulk imports there is no duplicate test: the codes are appended in the order wff,
// cota, wca, wlota, iota, each behind " ;", and gna and gca are not read.
_sb.Append(_ref);
break;

case 13:
this.state = 18;
if (_wff.equals("") == false && _wff.equals("null")== false) { 
this.state = 15;
}break;

case 15:
this.state = 18;
_sb.Append(" ;").Append(_wff);
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 24;
if (_cota.equals("") == false && _cota.equals("null")== false) { 
this.state = 21;
}break;

case 21:
this.state = 24;
_sb.Append(" ;").Append(_cota);
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if (_wca.equals("") == false && _wca.equals("null")== false) { 
this.state = 27;
}break;

case 27:
this.state = 30;
_sb.Append(" ;").Append(_wca);
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 36;
if (_wlota.equals("") == false && _wlota.equals("null")== false) { 
this.state = 33;
}break;

case 33:
this.state = 36;
_sb.Append(" ;").Append(_wlota);
break;

case 36:
this.state = 37;
break;

case 37:
this.state = 42;
if (_iota.equals("") == false && _iota.equals("null")== false) { 
this.state = 39;
}break;

case 39:
this.state = 42;
_sb.Append(" ;").Append(_iota);
break;

case 42:
this.state = 43;
// Keys read back by SingleRefToDB when it writes the row.
_retmap.Put("Referenzen",_sb.ToString());
_retmap.Put("lat",_lat);
_retmap.Put("lon",_lon);
_retmap.Put("Ref_Name",_ref_name);
_retmap.Put("locator",_locator);
_retmap.Put("ele",_ele);
// Success is set to true only on this path, after all the other keys.
_retmap.Put("Success",true);
break;

case 43:
this.state = 46;
break;

case 45:
this.state = 46;
this.catchState = 0;
Common.LogImpl("2100794426","Fehler bei GetSingleRef (Parsing)",0);
Common.LogImpl("2100794427",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 46:
this.state = 47;
this.catchState = 0;
break;

case 47:
this.state = 48;
break;

case 48:
this.state = -1;
// Releases the job on every normal path before returning the map.
_getrefinfo._release();
Common.LogImpl("2100794434","Return Map aus GetSingleRef: "+Common.SmartStringFormatter("",_retmap.getObject())+"",0);
Common.ReturnFromResumableSub(this, _retmap);
return;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Bulk import of the lighthouse table (Tabelle=lh) for one DXCC value; the structure and callbacks
 * match COTA_Update.
 */
public static Common.ResumableSubWrapper  _lh_update(String _dxcc) throws Exception{
ResumableSub_LH_Update rsub = new ResumableSub_LH_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LH_Update extends BA.ResumableSub {
public ResumableSub_LH_Update(get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
get_gma_refs parent;
String _dxcc;
String _tmperr = "";
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
List _jroot = null;
int _varcountresult = 0;
Map _coljroot = null;
String _latitude = "";
String _longitude = "";
String _wlota = "";
String _ref_name = "";
String _arlhs = "";
String _locator = "";
String _illw = "";
StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
BA.IterableList group30;
int index30;
int groupLen30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2101122049","GetDatenDB LH",0);
_tmperr = "";
servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"),main._setuppage._root);
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2101122057","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
 }else {
Common.LogImpl("2101122062","Datei wird geöffnet",0);
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
 };
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = (byte) 0;
Common.LogImpl("2101122070","Sub LH_Update, Rufe php auf:\nhttps://summits.example/svc/Get_COTA_LH.php?Tabelle=lh&dxcc="+Common.SmartStringFormatter("",_dxcc)+"",0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"LH_Update",get_gma_refs.getObject());
// Waits for the download; state 71 resumes with the finished job.
_getrefsinfo._download("https://summits.example/svc/Get_COTA_LH.php?Tabelle=lh&dxcc="+Common.SmartStringFormatter("",_dxcc)+"");
Common.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 71;
return;
case 71:
this.state = 13;
_getrefsinfo = (httpjob) result[0];
break;

case 13:
this.state = 70;
if (_getrefsinfo._success) { 
this.state = 15;
}else {
this.state = 69;
}break;

case 15:
this.state = 16;
_tempstring = _getrefsinfo._getstring();
Common.LogImpl("2101122082","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 16:
this.state = 67;
// Same acceptance test as the other imports.
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 18;
}else {
this.state = 66;
}break;

case 18:
this.state = 19;
Common.LogImpl("2101122085","Query: sugcess 3",0);
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_jroot = new List();
_jroot = _parser.NextArray();
_varcountresult = _jroot.getSize();
Common.LogImpl("2101122093","StarteSpinner",0);
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),main._loc._localize("txt_GPX_Save_LH")}));
servicemodul._progdiagspin(_gpx_prog_txt,0L,main._setuppage._root);
Common.LogImpl("2101122096","gestartet 3",0);
Common.LogImpl("2101122097",_gpx_prog_txt,0);
Common.Sleep(ba,this,0);
this.state = 72;
return;
case 72:
this.state = 19;
break;

case 19:
this.state = 58;
_coljroot = new Map();
group30 = _jroot;
index30 = 0;
groupLen30 = group30.getSize();
this.state = 73;
break;

case 73:
this.state = 58;
if (index30 < groupLen30) {
this.state = 21;
_coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group30.Get(index30));}
break;

case 74:
this.state = 73;
index30++;
break;

case 21:
this.state = 22;
// Reads latitude, longitude, wlota, name, arlhs, locator and illw; there is no ref key for this
// table.
_latitude = BA.ObjectToString(_coljroot.Get("latitude"));
_longitude = BA.ObjectToString(_coljroot.Get("longitude"));
_wlota = BA.ObjectToString(_coljroot.Get("wlota"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_arlhs = BA.ObjectToString(_coljroot.Get("arlhs"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_illw = BA.ObjectToString(_coljroot.Get("illw"));
_sb = new StringBuilderWrapper();
// The string starts empty, so the first code that passes its check is added without a separator.
_sb.Initialize();
break;

case 22:
this.state = 31;
// Codes are added in the order wlota, arlhs, illw, skipping "", "null" and substrings already
// present. For example, wlota "" with arlhs "B2" and illw "C3" gives "B2 ;C3". None of these steps
// has an exception handler.
if (_wlota.equals("") == false && _wlota.equals("null")== false && _sb.ToString().contains(_wlota)== false) { 
this.state = 24;
}break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
if (_sb.getLength()>0) { 
this.state = 27;
}break;

case 27:
this.state = 30;
_sb.Append(" ;");
break;

case 30:
this.state = 31;
_sb.Append(_wlota);
break;

case 31:
this.state = 40;
if (_arlhs.equals("") == false && _arlhs.equals("null")== false && _sb.ToString().contains(_arlhs)== false) { 
this.state = 33;
}break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}break;

case 36:
this.state = 39;
_sb.Append(" ;");
break;

case 39:
this.state = 40;
_sb.Append(_arlhs);
break;

case 40:
this.state = 49;
if (_illw.equals("") == false && _illw.equals("null")== false && _sb.ToString().contains(_illw)== false) { 
this.state = 42;
}break;

case 42:
this.state = 43;
break;

case 43:
this.state = 48;
if (_sb.getLength()>0) { 
this.state = 45;
}break;

case 45:
this.state = 48;
_sb.Append(" ;");
break;

case 48:
this.state = 49;
_sb.Append(_illw);
break;

case 49:
this.state = 50;
_name = _sb.ToString();
// Exact upper-case match on the merged string, as in COTA_Update; Ele is stored empty.
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_name.toUpperCase(),_name,_latitude,_longitude,_ref_name,_locator,""}));
Common.Sleep(ba,this,0);
this.state = 75;
return;
case 75:
this.state = 50;
_gpx_count = _gpx_count+1;
_gpx_count_tmp = _gpx_count_tmp+1;
break;

case 50:
this.state = 57;
// Same 20-row progress update as in COTA_Update.
if (_gpx_count_tmp>=20) { 
this.state = 52;
}break;

case 52:
this.state = 53;
_varbyte = (byte) Common.Round2((double) (_gpx_count*100L)/_varcountresult,0);
break;

case 53:
this.state = 56;
if (_varbyte>_gpx_procount) { 
this.state = 55;
}break;

case 55:
this.state = 56;
servicemodul._progdiagspin_value(_varbyte,main._setuppage._root);
_gpx_procount = _varbyte;
_gpx_count_tmp = 0L;
Common.Sleep(ba,this,0);
this.state = 76;
return;
case 76:
this.state = 56;
break;

case 56:
this.state = 57;
break;

case 57:
this.state = 74;
break;

case 58:
this.state = 59;
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_gpx_count),main._loc._localize("txt_GPX_Save_LH")}));
servicemodul._progdiagalt_change(_gpx_prog_txt,main._setuppage._root);
break;

case 59:
this.state = 64;
this.catchState = 63;
this.state = 61;
break;

case 61:
this.state = 64;
this.catchState = 63;
// Same guarded gma_locator.txt save as the other imports.
File.WriteMap(starter._liste_gma_pos,"gma_locator.txt",starter._liste_gma);
break;

case 63:
this.state = 64;
this.catchState = 0;
Common.LogImpl("2101122162","Save GMA_Locator.txt fehlgeschlagen",0);
break;

case 64:
this.state = 67;
this.catchState = 0;
Common.Sleep(ba,this,100);
this.state = 77;
return;
case 77:
this.state = 67;
_sql_g_in.Close();
_gpx_prog_txt = "-";
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",true,"");
break;

case 66:
this.state = 67;
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 67:
this.state = 70;
break;

case 69:
this.state = 70;
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 70:
this.state = -1;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Bulk import of mills references for a DXCC value that may carry a region part; the structure and
 * callbacks match COTA_Update.
 */
public static Common.ResumableSubWrapper  _mills_update(String _dxcc) throws Exception{
ResumableSub_MILLS_Update rsub = new ResumableSub_MILLS_Update(null,_dxcc);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_MILLS_Update extends BA.ResumableSub {
public ResumableSub_MILLS_Update(get_gma_refs parent,String _dxcc) {
this.parent = parent;
this._dxcc = _dxcc;
}
get_gma_refs parent;
String _dxcc;
String _tmperr = "";
String[] _dxccteile = null;
httpjob _getrefsinfo = null;
String _tempstring = "";
JSONParser _parser = null;
List _jroot = null;
int _varcountresult = 0;
Map _coljroot = null;
String _iota = "";
String _latitude = "";
String _ref = "";
String _wff = "";
String _ref_name = "";
String _locator = "";
String _longitude = "";
StringBuilderWrapper _sb = null;
String _name = "";
byte _varbyte = (byte)0;
BA.IterableList group42;
int index42;
int groupLen42;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 13;
Common.LogImpl("2101253121","GetDatenDB_MILLS",0);
_tmperr = "";
servicemodul._progdiagalt(main._loc._localize("txt_Load_from_DB"),main._setuppage._root);
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2101253129","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
 }else {
Common.LogImpl("2101253134","Datei wird geöffnet",0);
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
 };
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = (byte) 0;
//dxcc may carry a region part after the separator
_dxccteile = Regex.Split(starter._liste_gma_ar_trenner,_dxcc);
// Logs how many parts the split produced.
Common.LogImpl("2101253144",BA.NumberToString(_dxccteile.length),0);
_getrefsinfo = new httpjob();
_getrefsinfo._initialize(ba,"MILLS_Update",get_gma_refs.getObject());
Common.LogImpl("2101253149","Sub MILLS Update, Rufe php auf",0);
break;

case 13:
this.state = 18;
// When there are two or more parts, the first becomes dxcc and the second regio in the request,
// and any further parts are ignored. Otherwise the whole input is sent as dxcc. Regex.Split treats
// the separator as a regular expression.
if (_dxccteile.length>1) { 
this.state = 15;
}else {
this.state = 17;
}break;

case 15:
this.state = 18;
_getrefsinfo._download("https://summits.example/svc/Get_MILLS.php?dxcc="+Common.SmartStringFormatter("",_dxccteile[0])+"&regio="+Common.SmartStringFormatter("",_dxccteile[1])+"");
break;

case 17:
this.state = 18;
_getrefsinfo._download("https://summits.example/svc/Get_MILLS.php?dxcc="+Common.SmartStringFormatter("",_dxcc)+"");
break;

case 18:
this.state = 19;
// The wait comes after either download branch; state 89 resumes with the finished job.
Common.WaitFor("jobdone", ba, this, _getrefsinfo);
this.state = 89;
return;
case 89:
this.state = 19;
_getrefsinfo = (httpjob) result[0];
break;

case 19:
this.state = 88;
if (_getrefsinfo._success) { 
this.state = 21;
}else {
this.state = 87;
}break;

case 21:
this.state = 22;
_tempstring = _getrefsinfo._getstring();
Common.LogImpl("2101253162","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 22:
this.state = 85;
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 24;
}else {
this.state = 84;
}break;

case 24:
this.state = 25;
Common.LogImpl("2101253165","Query: sugcess 3",0);
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_jroot = new List();
_jroot = _parser.NextArray();
_varcountresult = _jroot.getSize();
Common.LogImpl("2101253172","StarteSpinner",0);
_gpx_prog_txt = main._loc._localizeparams("txt_GPX_Save",Common.ArrayToList(new String[]{BA.NumberToString(_varcountresult),main._loc._localize("txt_GPX_Save_MILLS")}));
servicemodul._progdiagspin(_gpx_prog_txt,0L,main._setuppage._root);
Common.LogImpl("2101253175","gestartet 3",0);
Common.LogImpl("2101253176",_gpx_prog_txt,0);
Common.Sleep(ba,this,0);
this.state = 90;
return;
case 90:
this.state = 25;
break;

case 25:
this.state = 82;
_coljroot = new Map();
group42 = _jroot;
index42 = 0;
groupLen42 = group42.getSize();
this.state = 91;
break;

case 91:
this.state = 82;
if (index42 < groupLen42) {
this.state = 27;
_coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group42.Get(index42));}
break;

case 92:
this.state = 91;
index42++;
break;

case 27:
this.state = 28;
_iota = BA.ObjectToString(_coljroot.Get("iota"));
_latitude = BA.ObjectToString(_coljroot.Get("latitude"));
// Reads iota, latitude, ref, wff, name, locator and longitude for the row.
_ref = BA.ObjectToString(_coljroot.Get("ref"));
_wff = BA.ObjectToString(_coljroot.Get("wff"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_longitude = BA.ObjectToString(_coljroot.Get("longitude"));
_sb = new StringBuilderWrapper();
_sb.Initialize();
break;

case 28:
//prevents duplicate entries in the reference string
this.state = 43;
// Each of ref, wff and iota is added under its own handler (states 42, 57, 72), so an error logs
// the partial string and moves on to the next code.
this.catchState = 42;
this.state = 30;
break;

case 30:
this.state = 31;
this.catchState = 42;
break;

case 31:
this.state = 40;
if (_ref.equals("") == false && _ref.toLowerCase().equals("null")== false && _sb.ToString().contains(_ref)== false) { 
this.state = 33;
}break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if (_sb.getLength()>0) { 
this.state = 36;
}break;

case 36:
this.state = 39;
_sb.Append(" ;");
break;

case 39:
this.state = 40;
_sb.Append(_ref);
break;

case 40:
this.state = 43;
break;

case 42:
this.state = 43;
this.catchState = 0;
Common.LogImpl("2101253215","Error bei ref, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 43:
this.state = 58;
this.catchState = 0;
this.catchState = 57;
this.state = 45;
break;

case 45:
this.state = 46;
this.catchState = 57;
break;

case 46:
this.state = 55;
if (_wff.equals("") == false && _wff.toLowerCase().equals("null")== false && _sb.ToString().contains(_wff)== false) { 
this.state = 48;
}break;

case 48:
this.state = 49;
break;

case 49:
this.state = 54;
if (_sb.getLength()>0) { 
this.state = 51;
}break;

case 51:
this.state = 54;
_sb.Append(" ;");
break;

case 54:
this.state = 55;
_sb.Append(_wff);
break;

case 55:
this.state = 58;
break;

case 57:
this.state = 58;
this.catchState = 0;
Common.LogImpl("2101253225","Error bei wff, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 58:
this.state = 73;
this.catchState = 0;
this.catchState = 72;
this.state = 60;
break;

case 60:
this.state = 61;
this.catchState = 72;
break;

case 61:
this.state = 70;
if (_iota.equals("") == false && _iota.toLowerCase().equals("null")== false && _sb.ToString().contains(_iota)== false) { 
this.state = 63;
}break;

case 63:
this.state = 64;
break;

case 64:
this.state = 69;
if (_sb.getLength()>0) { 
this.state = 66;
}break;

case 66:
this.state = 69;
_sb.Append(" ;");
break;

case 69:
this.state = 70;
_sb.Append(_iota);
break;

case 70:
this.state = 73;
break;

case 72:
this.state = 73;
this.catchState = 0;
Common.LogImpl("2101253234","Error bei iota, "+_sb.ToString()+", "+Common.LastException(ba).getMessage(),0);
break;

case 73:
this.state = 74;
this.catchState = 0;
// Exact upper-case match on the merged string, as in COTA_Update; Ele is stored empty.
_name = _sb.ToString();
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_name.toUpperCase(),_name,_latitude,_longitude,_ref_name,_locator,""}));
Common.Sleep(ba,this,0);
this.state = 93;
return;
case 93:
this.state = 74;
_gpx_count = _gpx_count+1;
_gpx_count_tmp = _gpx_count_tmp+1;
break;

case 74:
this.state = 81;
// Same 20-row progress update as the other imports.
if (_gpx_count_tmp>=20) { 
this.state = 76;
}break;

case 76:
this.state = 77;
_varbyte = (byte) Common.Round2((double) (_gpx_count*100L)/_varcountresult,0);
break;

case 77:
this.state = 80;
if (_varbyte>_gpx_procount) { 
this.state = 79;
}break;

case 79:
this.state = 80;
servicemodul._progdiagspin_value(_varbyte,main._setuppage._root);
_gpx_procount = _varbyte;
_gpx_count_tmp = 0L;
Common.Sleep(ba,this,0);
this.state = 94;
return;
case 94:
this.state = 80;
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 92;
break;

case 82:
this.state = 85;
Common.Sleep(ba,this,100);
this.state = 95;
return;
case 95:
this.state = 85;
_sql_g_in.Close();
_gpx_prog_txt = "-";
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",true,"");
break;

case 84:
this.state = 85;
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 85:
this.state = 88;
break;

case 87:
this.state = 88;
_getrefsinfo._release();
Common.CallSubNew3(ba,b4xpages._getpage("Setup Page"),"GPX_Service_Fin",false,_tmperr);
break;

case 88:
this.state = -1;
break;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Resets the counters and creates the SQL object held in _sql_g_in; every method here calls into
 * _sql_g_in, so this must have run before any of them.
 */
public static String  _process_globals() throws Exception{
_gpx_count = 0L;
_gpx_count_tmp = 0L;
_gpx_procount = (byte)(0);
// Only creates the object; the connection is opened later by InitializeSQLite in whichever method
// runs first.
_sql_g_in = new SQL();
_query_gpx = "";
_gpx_prog_txt = "";
return "";
}
/**
 * Returns the locally stored row for a reference as a Map. When no row contains the lookup key,
 * the reference is first fetched online and stored through SingleRefToDB. The connection is closed
 * before the map is returned.
 */
public static Common.ResumableSubWrapper  _refinfo_abfragen(String _referenzen) throws Exception{
ResumableSub_RefInfo_Abfragen rsub = new ResumableSub_RefInfo_Abfragen(null,_referenzen);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RefInfo_Abfragen extends BA.ResumableSub {
public ResumableSub_RefInfo_Abfragen(get_gma_refs parent,String _referenzen) {
this.parent = parent;
this._referenzen = _referenzen;
}
get_gma_refs parent;
String _referenzen;
Map _mapreturn = null;
String _tmpref = "";
String _id = "";
boolean _vorhanden = false;
boolean _r = false;
String _ele = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2100925441","RefInfo Abfragen",0);
// Not initialized; it is replaced by the result of dbutils._executemap in state 30.
_mapreturn = new Map();
break;

case 1:
this.state = 12;
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 12;
Common.LogImpl("2100925445","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
break;

case 5:
this.state = 6;
Common.LogImpl("2100925450","Datei wird geöffnet",0);
break;

case 6:
this.state = 11;
if (!_sql_g_in.IsInitialized()) { 
this.state = 8;
}break;

case 8:
this.state = 11;
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
// The lookup key comes from servicemodul._ext_gma_ref applied to the input and is used for every
// query below.
_tmpref = servicemodul._ext_gma_ref(_referenzen);
// Substring match on Berg; the result is null when no row matches, which the check in state 16
// handles along with "".
_id = _sql_g_in.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE '%' || ? || '%'",Common.ArrayToList(new Object[]{_tmpref}));
Common.LogImpl("2100925456","ID: "+Common.SmartStringFormatter("",_id)+"",0);
_vorhanden = false;
break;

case 13:
this.state = 24;
// Errors while testing the id are logged in state 23 and leave _vorhanden false, which leads to
// the online fetch.
this.catchState = 23;
this.state = 15;
break;

case 15:
this.state = 16;
this.catchState = 23;
break;

case 16:
this.state = 21;
if (_id != null && _id.equals("") == false) { 
this.state = 18;
}break;

case 18:
this.state = 21;
_vorhanden = true;
break;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
this.catchState = 0;
Common.LogImpl("2100925463",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 24:
this.state = 25;
this.catchState = 0;
Common.LogImpl("2100925466","vorhanden??"+BA.ObjectToString(Boolean.valueOf(_vorhanden)),0);
break;

case 25:
this.state = 30;
if (!_vorhanden) { 
this.state = 27;
}else {
this.state = 29;
}break;

case 27:
//not in the local database yet: fetch it online and store it
this.state = 30;
// Waits for SingleRefToDB to finish; its Boolean result arrives in state 31.
Common.WaitFor("complete", ba, this, _singlereftodb(_tmpref));
this.state = 31;
return;
case 31:
this.state = 30;
_r = (Boolean) result[0];
_vorhanden = _r;
break;

case 29:
this.state = 30;
// The row is already present: its ele value is read and logged.
_ele = _sql_g_in.ExecQuerySingleResult2("SELECT ele FROM Berge WHERE Berg LIKE '%' || ? || '%'",Common.ArrayToList(new Object[]{_tmpref}));
Common.LogImpl("2100925473","Ele: "+Common.SmartStringFormatter("",_ele)+"",0);
break;

case 30:
this.state = -1;
// SingleRefToDB closes the connection after storing the reference
if (!_sql_g_in.IsInitialized()) { 
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
 };
// Reads the matching row by the same substring test; dbutils._executemap builds the returned map
// from it.
_mapreturn = dbutils._executemap(_sql_g_in,"SELECT * FROM Berge WHERE Berg  LIKE '%' || ? || '%'",new String[]{_tmpref});
_sql_g_in.Close();
Common.ReturnFromResumableSub(this, _mapreturn);
return;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Left empty: completions are taken by the Wait For "complete" in the calling sub.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Fetches data for a whole list of references in one request and upserts each returned row.
 * Afterwards RefListe_2_db_Fin is called on _target with true only if every returned row was
 * processed. The returned wrapper yields null.
 */
public static Common.ResumableSubWrapper  _refliste_2_db(Object _target,List _referenzen) throws Exception{
ResumableSub_RefListe_2_db rsub = new ResumableSub_RefListe_2_db(null,_target,_referenzen);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RefListe_2_db extends BA.ResumableSub {
public ResumableSub_RefListe_2_db(get_gma_refs parent,Object _target,List _referenzen) {
this.parent = parent;
this._target = _target;
this._referenzen = _referenzen;
}
get_gma_refs parent;
Object _target;
List _referenzen;
Map _retmap = null;
boolean _erfolg = false;
StringBuilderWrapper _sb = null;
int _i = 0;
httpjob _getrefinfo = null;
String _tempstring = "";
JSONParser _parser = null;
List _jroot = null;
Map _coljroot = null;
String _lat = "";
String _lon = "";
String _ele = "";
String _ref = "";
String _wca = "";
String _wwff = "";
String _wlota = "";
String _iota = "";
String _cota = "";
String _ref_name = "";
String _locator = "";
StringBuilderWrapper _sbref = null;
int step5;
int limit5;
BA.IterableList group49;
int index49;
int groupLen49;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2100728833","RefListe_2_db",0);
// Initialized but never filled; the outcome is reported through _erfolg.
_retmap = new Map();
_retmap.Initialize();
_erfolg = false;
_sb = new StringBuilderWrapper();
_sb.Initialize();
break;

case 1:
//join the references into a comma separated list
this.state = 10;
step5 = 1;
// An empty list gives limit5 = -1, so the join loop is skipped and an empty Ref is requested.
limit5 = _referenzen.getSize()-1;
_i = 0;
this.state = 71;
break;

case 71:
this.state = 10;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
break;

case 72:
this.state = 71;
_i = 0 + _i + step5;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// A comma goes before every element except the first: [A1, B2, C3] becomes "A1,B2,C3".
if (_i>0) { 
this.state = 6;
}break;

case 6:
this.state = 9;
_sb.Append(",");
break;

case 9:
this.state = 72;
_sb.Append(BA.ObjectToString(_referenzen.Get(_i)));
break;

case 10:
this.state = 11;
_getrefinfo = new httpjob();
_getrefinfo._initialize(ba,"RefListe_2_db",get_gma_refs.getObject());
// Sends the joined list as the Ref parameter; waiting resumes in state 73.
_getrefinfo._download("http://summits.example/svc/Get_Sumits_List.php?Ref="+Common.SmartStringFormatter("",_sb.ToString())+"");
Common.WaitFor("jobdone", ba, this, _getrefinfo);
this.state = 73;
return;
case 73:
this.state = 11;
_getrefinfo = (httpjob) result[0];
break;

case 11:
this.state = 70;
// No else branch: an HTTP failure goes straight to state 70 and reports false.
if (_getrefinfo._success) { 
this.state = 13;
}break;

case 13:
this.state = 14;
_tempstring = _getrefinfo._getstring();
Common.LogImpl("2100728856","Rückmeldung: "+Common.SmartStringFormatter("",_tempstring)+"",0);
break;

case 14:
this.state = 69;
// A short or "failed" response also skips to state 70 without opening the database.
if (_tempstring.length()>20 && _tempstring.indexOf("failed")==-1) { 
this.state = 16;
}break;

case 16:
this.state = 17;
break;

case 17:
this.state = 68;
// One handler (state 67) covers opening the database, parsing and the whole row loop, so any
// exception stops the remaining rows and reports false.
this.catchState = 67;
this.state = 19;
break;

case 19:
this.state = 20;
this.catchState = 67;
break;

case 20:
this.state = 31;
// The database is opened only after the response passed its checks.
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
this.state = 22;
}else {
this.state = 24;
}break;

case 22:
this.state = 31;
Common.LogImpl("2100728862","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
break;

case 24:
this.state = 25;
Common.LogImpl("2100728867","Datei wird geöffnet",0);
break;

case 25:
this.state = 30;
if (!_sql_g_in.IsInitialized()) { 
this.state = 27;
}break;

case 27:
this.state = 30;
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
_parser = new JSONParser();
_parser.Initialize(_tempstring);
_jroot = new List();
// The response must be a JSON array of objects, one per reference.
_jroot = _parser.NextArray();
break;

case 32:
this.state = 65;
_coljroot = new Map();
group49 = _jroot;
index49 = 0;
groupLen49 = group49.getSize();
this.state = 74;
break;

case 74:
this.state = 65;
if (index49 < groupLen49) {
this.state = 34;
_coljroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group49.Get(index49));}
break;

case 75:
this.state = 74;
index49++;
break;

case 34:
this.state = 35;
_lat = BA.ObjectToString(_coljroot.Get("latitude"));
_lon = BA.ObjectToString(_coljroot.Get("longitude"));
_ele = BA.ObjectToString(_coljroot.Get("height"));
_ref = BA.ObjectToString(_coljroot.Get("ref"));
_wca = BA.ObjectToString(_coljroot.Get("wca"));
// This method reads the key "wwff" where the other methods read "wff".
_wwff = BA.ObjectToString(_coljroot.Get("wwff"));
_wlota = BA.ObjectToString(_coljroot.Get("wlota"));
_iota = BA.ObjectToString(_coljroot.Get("iota"));
_cota = BA.ObjectToString(_coljroot.Get("cota"));
_ref_name = BA.ObjectToString(_coljroot.Get("name"));
_locator = BA.ObjectToString(_coljroot.Get("locator"));
_sbref = new StringBuilderWrapper();
_sbref.Initialize();
_sbref.Append(_ref);
break;

case 35:
this.state = 40;
// No substring deduplication here: each present code is appended behind " ;" in the order wwff,
// cota, wca, wlota, iota.
if (_wwff.equals("")==false && _wwff.equals("null")==false) { 
this.state = 37;
}break;

case 37:
this.state = 40;
_sbref.Append(" ;").Append(_wwff);
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 46;
if (_cota.equals("")==false && _cota.equals("null")==false) { 
this.state = 43;
}break;

case 43:
this.state = 46;
_sbref.Append(" ;").Append(_cota);
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 52;
if (_wca.equals("")==false && _wca.equals("null")==false) { 
this.state = 49;
}break;

case 49:
this.state = 52;
_sbref.Append(" ;").Append(_wca);
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 58;
if (_wlota.equals("")==false && _wlota.equals("null")==false) { 
this.state = 55;
}break;

case 55:
this.state = 58;
_sbref.Append(" ;").Append(_wlota);
break;

case 58:
this.state = 59;
break;

case 59:
this.state = 64;
if (_iota.equals("")==false && _iota.equals("null")==false) { 
this.state = 61;
}break;

case 61:
this.state = 64;
_sbref.Append(" ;").Append(_iota);
break;

case 64:
this.state = 75;
// LIKE upsert keyed on the upper-cased ref, as in GetDatenDB; height goes into Ele.
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg) LIKE '%' || ? || '%'),?,?,?,?,?,?)";
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_ref.toUpperCase(),_sbref.ToString(),_lat,_lon,_ref_name,_locator,_ele}));
// A 100 ms pause after each row, so 50 rows take at least five seconds.
Common.Sleep(ba,this,100);
this.state = 76;
return;
case 76:
this.state = 75;
break;

case 65:
this.state = 68;
// Reached only when the loop has processed every row without an exception.
_erfolg = true;
break;

case 67:
this.state = 68;
this.catchState = 0;
Common.LogImpl("2100728923","Feler bei RefListe_2_db",0);
Common.LogImpl("2100728924",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 68:
this.state = 69;
this.catchState = 0;
// The connection is closed after both a completed loop and a handled error.
_sql_g_in.Close();
break;

case 69:
this.state = 70;
break;

case 70:
this.state = -1;
_getrefinfo._release();
// CallSubDelayed2 queues the call to RefListe_2_db_Fin on _target instead of running it within
// this resume, and it passes the final _erfolg.
Common.CallSubDelayed2(ba,_target,"RefListe_2_db_Fin",_erfolg);
break;

default:
break;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Only logs that the module was created.
 */
public static String  _service_create() throws Exception{
Common.LogImpl("2100663297","create Service Get_GMA_Refs",0);
return "";
}
/**
 * Fetches one reference with GetSingleRef and upserts it into Berge. The sub's result is true when
 * a row was written and false when the lookup reported no success.
 */
public static Common.ResumableSubWrapper  _singlereftodb(String _reference) throws Exception{
ResumableSub_SingleRefToDB rsub = new ResumableSub_SingleRefToDB(null,_reference);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SingleRefToDB extends BA.ResumableSub {
public ResumableSub_SingleRefToDB(get_gma_refs parent,String _reference) {
this.parent = parent;
this._reference = _reference;
}
get_gma_refs parent;
String _reference;
Map _retm = null;
String _varsuchref = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("2100859905","SingleRefToDB für: "+_reference,0);
// Waits for GetSingleRef's map, which arrives in state 19.
Common.WaitFor("complete", ba, this, _getsingleref(_reference));
this.state = 19;
return;
case 19:
this.state = 1;
_retm = (Map) result[0];
break;

case 1:
this.state = 18;
// The default of false covers the empty map that GetSingleRef returns on failure.
if (BA.ObjectToBoolean(_retm.GetDefault("Success",false))) { 
this.state = 3;
}else {
this.state = 17;
}break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
this.state = 6;
}else {
this.state = 8;
}break;

case 6:
this.state = 15;
Common.LogImpl("2100859914","Datei wird angelegt (BergePos.db)",0);
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
_query_gpx = "CREATE TABLE Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)";
_sql_g_in.ExecNonQuery(_query_gpx);
break;

case 8:
this.state = 9;
Common.LogImpl("2100859919","Datei wird geöffnet",0);
break;

case 9:
this.state = 14;
if (!_sql_g_in.IsInitialized()) { 
this.state = 11;
}break;

case 11:
this.state = 14;
_sql_g_in.InitializeSQLite(starter._pfad_service,"BergePos.db",true);
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_varsuchref = BA.ObjectToString(_retm.Get("Referenzen"));
// Exact upper-case match on the merged reference string: a stored "A1 ;B2" is replaced only by
// exactly "A1 ;B2" in any letter case, otherwise a new row is added.
_query_gpx = "INSERT OR REPLACE INTO Berge (id, Berg, Lat, Lon, Cmt, Loc, Ele) VALUES ((SELECT id FROM Berge WHERE UPPER(Berg)=?),?,?,?,?,?,?)";
_sql_g_in.ExecNonQuery2(_query_gpx,Common.ArrayToList(new Object[]{_varsuchref.toUpperCase(),_retm.Get("Referenzen"),_retm.Get("lat"),_retm.Get("lon"),_retm.Get("Ref_Name"),_retm.Get("locator"),_retm.Get("ele")}));
Common.Sleep(ba,this,100);
this.state = 20;
return;
case 20:
this.state = 18;
// Closes the connection before returning true.
_sql_g_in.Close();
Common.ReturnFromResumableSub(this, true);
return;

case 17:
this.state = 18;
// Returns false without opening or creating the database.
Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
}
