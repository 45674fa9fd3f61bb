/*
 * Keeps extra information per callsign in three SQLite files, chosen by the string "QSL",
 * "Locator" or "Name", each holding one Infos table of key/value rows. Every operation first calls
 * _initialize to pick the file and open the single shared connection _sql_n, and closes that
 * connection when it is done. Saving, lookup and import run as resumable steps that pause 100 ms
 * before the final close and then report to main or the setup page. Saving, single deletes and
 * import also reload the matching cached map in starter through _readmapnamen, which upper-cases
 * the keys.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

public class service_zusatz_info {
public static service_zusatz_info mostCurrent = new service_zusatz_info();
public static BA ba;

static {
		// Creates this module's BA and loads its subs from this class; under a ShellBA it also
		// raises SHELL and then CREATE with the module name and this BA.
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.service_zusatz_info", null);
		ba.loadHtSubs(service_zusatz_info.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.service_zusatz_info", ba);
		}
	}

								public static Class<?> getObject() {
		return service_zusatz_info.class;
	}
public static Common __c = null;
/**
 * One connection shared by every method; _initialize re-opens it on the file selected last, and
 * each public operation closes it at its end.
 */
public static anywheresoftware.b4j.objects.SQL _sql_n = null;
/**
 * Copied from starter._pfad_service by _initialize; _deletedb reads it without initializing, so it
 * holds whatever the last _initialize set.
 */
public static String _fold = "";
public static String _dateiqsl = "";
public static String _dateiloc = "";
public static String _dateiname = "";
/**
 * File name last picked by _initialize or _deletedb from the three names above; both the
 * connection and the delete use it.
 */
public static String _dateiinternal = "";
public static String _ruecksprung = "";
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public static b4j.udxlog_win.gpx_service _gpx_service = null;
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
 * Deletes every row whose key matches _call regardless of case, since both sides are upper-cased:
 * "dl1abc" removes a row stored as "DL1ABC". _call is used as given, not passed through
 * servicemodul._getcall as save and lookup do. _updatenamen then reloads the cache, re-opening and
 * closing _sql_n.
 */
public static String  _deletecall(String _was,String _call) throws Exception{
_initialize(_was);
_sql_n.ExecNonQuery2("DELETE FROM Infos WHERE UPPER(key)=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_call.toUpperCase()}));
_updatenamen(_was);
return "";
}
/**
 * Discards a whole database: clears the matching starter cache and removes the file without
 * opening it first. The next _initialize for that kind finds no file and recreates it with an
 * empty Infos table.
 */
public static String  _deletedb(String _art) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("221102593","deletDB",0);
switch (BA.switchObjectToInt(_art,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
_starter._callqsl.Clear();
break; }
case 1: {
_dateiinternal = _dateiloc;
_starter._callloc.Clear();
break; }
case 2: {
_dateiinternal = _dateiname;
_starter._callname.Clear();
break; }
}
;
anywheresoftware.b4a.keywords.Common.File.Delete(_fold,_dateiinternal);
return "";
}
/**
 * Writes all rows of the selected database to _fileloc/_filename, overwriting it (append is
 * False), as two "#" header lines and then one "KEY:value" line per row. Returns true only when
 * the row loop finished; any exception is logged and gives false.
 */
public static boolean  _export(String _was,String _fileloc,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _filewriter = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rss_export = null;
boolean _ergebnis = false;
anywheresoftware.b4a.keywords.Common.LogImpl("221037057","Namen Service Export",0);
_filewriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_rss_export = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_ergebnis = false;
_initialize(_was);
try {
_filewriter.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_fileloc,_filename,anywheresoftware.b4a.keywords.Common.False).getObject());
_filewriter.WriteLine("#Java Property File Format".trim());
_filewriter.WriteLine("#Call:Name".trim());
_rss_export = _sql_n.ExecQuery(("SELECT key, value FROM Infos"));
while (_rss_export.NextRow()) {
// A row with key "dl1abc" and value "JO31ab" becomes the line "DL1ABC:JO31ab".
_filewriter.WriteLine((_rss_export.GetString2((int) (0))).toUpperCase()+":"+_rss_export.GetString2((int) (1))+"".trim());
 };
_ergebnis = anywheresoftware.b4a.keywords.Common.True;
 }
catch (Exception e) {
	ba.setLastException(e);
_ergebnis = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("221037074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// writer and result set are not opened when the export fails early
if (_rss_export.IsInitialized()) _rss_export.Close();
if (_filewriter.IsInitialized()) _filewriter.Close();
// Closed on both paths, so the caller gets its result with the connection already released.
_sql_n.Close();
return _ergebnis;
}
/**
 * Starts the lookup as a resumable sub; this call returns at the first Sleep, and the result
 * reaches main's get_Z_Info_Fin later, not as a return value.
 */
public static void  _get_z_info(String _was,String _call) throws Exception{
ResumableSub_get_Z_Info rsub = new ResumableSub_get_Z_Info(null,_was,_call);
rsub.resume(ba, null);
}
/**
 * Runs the lookup as a state machine: each case is one step, state names the next one, and
 * catchState names the step that handles an exception thrown meanwhile, with 0 meaning rethrow.
 */
public static class ResumableSub_get_Z_Info extends BA.ResumableSub {
public ResumableSub_get_Z_Info(b4j.udxlog_win.service_zusatz_info parent,String _was,String _call) {
// parent is passed as null; parent._sql_n, parent._main and the others still work because they are
// static fields, which Java reaches by type without reading the reference.
this.parent = parent;
this._was = _was;
this._call = _call;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _call;
String _tmploc = "";
String _extcall = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                this.state = 1;

anywheresoftware.b4a.keywords.Common.LogImpl("220709377","get Z_Info:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_was)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_call)+"",0);
_initialize(_was);
// Stays "" if anything before the query fails, so main receives "" on error, "-" for an unknown
// call, and the stored value otherwise.
_tmploc = "";
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// The call goes through servicemodul._getcall before the lookup, as save does before storing, so
// both use the same key.
_extcall = parent._servicemodul._getcall(_call);
anywheresoftware.b4a.keywords.Common.LogImpl("220709385",_call+"->"+_extcall,0);
// returns "-" when the call has no entry
_tmploc = parent._sql_n.ExecQuerySingleResult2("SELECT COALESCE((SELECT value FROM Infos WHERE UPPER(key)= ?), '-') AS ergebnis",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_extcall.toUpperCase()}));
anywheresoftware.b4a.keywords.Common.LogImpl("220709387","Rückgabe tmpLoc: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tmploc)+"",0);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("220709389","Get Info Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
;
// Suspends the sub for 100 ms; resume is entered again later at state 7, which closes _sql_n and
// reports.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._sql_n.Close();
// Passes the result by name to main's get_Z_Info_Fin, with main's class as the target.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._main.getObject(),"get_Z_Info_Fin",(Object)(_tmploc));
if (true) break;

            }
        } 
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				ba.setLastException(e);
        }
    }
    }
}
}
/**
 * Starts the import; the counts and the reloaded cache are ready only when the setup page receives
 * Z_Info_Service_Import_Fin.
 */
public static void  _import(String _was,String _pfad,String _datei) throws Exception{
ResumableSub_import rsub = new ResumableSub_import(null,_was,_pfad,_datei);
rsub.resume(ba, null);
}
/**
 * Loops over every entry of a key/value file read by File.ReadMap and stores each one with its key
 * normalized by servicemodul._getcall. Entries with a blank key or value after trimming, and
 * entries whose insert throws, count as bad (_bc); the rest count as good (_gc).
 */
public static class ResumableSub_import extends BA.ResumableSub {
public ResumableSub_import(b4j.udxlog_win.service_zusatz_info parent,String _was,String _pfad,String _datei) {
this.parent = parent;
this._was = _was;
this._pfad = _pfad;
this._datei = _datei;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _pfad;
String _datei;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
int _gc = 0;
int _bc = 0;
String _extname = "";
String _extcall = "";
/**
 * Bounds of the loop over map indexes 0 to size-1; state 22 tests them and state 23 advances _i.
 */
int step1;
int limit1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                this.state = 1;

anywheresoftware.b4a.keywords.Common.LogImpl("220840449","Import Z_Info",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_gc = 0;
_bc = 0;
_initialize(_was);
// This read runs outside any try step, with catchState 0, so a read failure is rethrown to the
// caller.
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(_pfad,_datei);
_extname = "";
if (true) break;

case 1:
//for
this.state = 14;
step1 = 1;
// An empty file gives limit1 = -1, so the test in state 22 fails at once and both counts stay 0.
limit1 = (int) (_m.getSize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_extname = BA.ObjectToString(_m.GetValueAt(_i));
_extcall = parent._servicemodul._getcall(BA.ObjectToString(_m.GetKeyAt(_i)));
 if (true) break;

case 7:
//if
this.state = 10;
// Example: three entries, one of them with an empty name, end with _gc = 2 and _bc = 1.
if (_extcall.trim().equals("") == false && _extname.trim().equals("") == false) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 10;
// reuses the id of an existing entry so that it gets replaced
parent._sql_n.ExecNonQuery2(("INSERT OR REPLACE INTO Infos "+"(id, key, value) VALUES ("+"(SELECT id FROM Infos WHERE UPPER(key)=?),?,?)"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_extcall.trim().toUpperCase(),_extcall.trim(),_extname.trim()}));
 if (true) break;

case 10:
this.state = 13;
// Reached only after the insert succeeded; an exception from the insert jumps to state 12 instead.
_gc = (int) (_gc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("220840466","erfolgreich: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_gc)+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extcall.trim())+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extname.trim())+"-",0);
 if (true) break;

case 11:
this.state = 13;
_bc = (int) (_bc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("220840472","fehlerhaft: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_bc)+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extcall.trim())+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extname.trim())+"-",0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("220840468","Import Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_bc = (int) (_bc+1);
anywheresoftware.b4a.keywords.Common.LogImpl("220840470",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_bc)+": -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extcall.trim())+"-; -"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_extname.trim())+"-",0);
 if (true) break;

case 13:
// Every branch ends here and continues at 23, so one bad entry does not stop the loop.
this.state = 23;
this.catchState = 0;
;
 if (true) break;

case 14:
//select
this.state = 21;
// After the loop, only the starter cache for the chosen kind is reloaded; _readmapnamen re-opens
// and closes _sql_n itself.
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
this.state = 16;
;
 break; }
case 1: {
this.state = 18;
;
 break; }
case 2: {
this.state = 20;
;
 break; }
}
if (true) break;

case 16:
this.state = 21;
parent._starter._callqsl.Clear();
parent._starter._callqsl = _readmapnamen("QSL");
 if (true) break;

case 18:
this.state = 21;
parent._starter._callloc.Clear();
parent._starter._callloc = _readmapnamen("Locator");
 if (true) break;

case 20:
this.state = 21;
parent._starter._callname.Clear();
parent._starter._callname = _readmapnamen("Name");
 if (true) break;

case 21:
this.state = -1;
;
// Pauses 100 ms, then state 24 closes _sql_n and sends both counts to the setup page.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 24;
return;
case 24:
this.state = -1;
;
parent._sql_n.Close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._main._setuppage,"Z_Info_Service_Import_Fin",(Object)(_gc),(Object)(_bc));
if (true) break;

case 22:
//for
this.state = 14;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

            }
        } 
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				ba.setLastException(e);
        }
    }
    }
}
}
/**
 * Selects the file for "QSL", "Locator" or "Name" and opens _sql_n on it. A missing file is
 * created together with the Infos table, while an existing one is opened as it is, so the table is
 * only ever created along with a new file.
 */
public static String  _initialize(String _was) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("220578305","Init Service Z_Info: "+_was,0);
_fold = _starter._pfad_service;
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_dateiinternal = _dateiqsl;
break; }
case 1: {
_dateiinternal = _dateiloc;
break; }
case 2: {
_dateiinternal = _dateiname;
break; }
}
;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fold,_dateiinternal)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("220578316",_dateiinternal+" wird angelegt",0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.True);
// id INTEGER PRIMARY KEY makes id the SQLite rowid, which lets the inserts in save and import get
// a new id when their id subquery returns NULL.
_sql_n.ExecNonQuery(("CREATE TABLE IF NOT EXISTS Infos ("+"id INTEGER PRIMARY KEY, "+"key TEXT, "+"value TEXT"+")"+"".trim()));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("220578320","Open File: "+_dateiinternal,0);
_sql_n.InitializeSQLite(_fold,_dateiinternal,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets the three file names and a fresh connection object; _initialize reads these, so this has to
 * run first.
 */
public static String  _process_globals() throws Exception{
_sql_n = new anywheresoftware.b4j.objects.SQL();
_fold = "";
_dateiqsl = "QSL_Info.db";
_dateiloc = "CallLoc.db";
_dateiname = "CallName.db";
_dateiinternal = "";
_ruecksprung = "";
return "";
}
/**
 * Returns all rows of the selected database as a map with upper-cased keys, read in key order.
 * When two keys differ only in case, the row read later overwrites the earlier one. On a read
 * error the map keeps the rows read so far, and _sql_n is still closed afterwards.
 */
public static anywheresoftware.b4a.objects.collections.Map  _readmapnamen(String _was) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rss = null;
anywheresoftware.b4a.objects.collections.Map _namensmap = null;
anywheresoftware.b4a.keywords.Common.LogImpl("220971521","ReadMap:"+_was,0);
_rss = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_namensmap = new anywheresoftware.b4a.objects.collections.Map();
_namensmap.Initialize();
_namensmap.Clear();
_initialize(_was);
try {
_rss = _sql_n.ExecQuery(("SELECT key, value FROM Infos ORDER BY key ASC"));
while (_rss.NextRow()) {
_namensmap.Put((Object)(_rss.GetString2((int) (0)).toUpperCase()),(Object)(_rss.GetString2((int) (1))));
 };
_rss.Close();
 }
catch (Exception e) {
	ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("220971535","readMapNamen Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql_n.Close();
return _namensmap;
}
public static void  _save_z_info(String _was,String _call,String _information) throws Exception{
ResumableSub_save_Z_Info rsub = new ResumableSub_save_Z_Info(null,_was,_call,_information);
rsub.resume(ba, null);
}
public static class ResumableSub_save_Z_Info extends BA.ResumableSub {
public ResumableSub_save_Z_Info(b4j.udxlog_win.service_zusatz_info parent,String _was,String _call,String _information) {
this.parent = parent;
this._was = _was;
this._call = _call;
this._information = _information;
}
b4j.udxlog_win.service_zusatz_info parent;
String _was;
String _call;
String _information;
String _extcall = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
                this.state = 1;

anywheresoftware.b4a.keywords.Common.LogImpl("220643841","save Z_Info:  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_was)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_call)+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_information)+"",0);
_initialize(_was);
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_extcall = parent._servicemodul._getcall(_call);
anywheresoftware.b4a.keywords.Common.LogImpl("220643847",_call+"->"+_extcall,0);
 if (true) break;

case 4:
//if
this.state = 7;
// Both the normalized call and the information must be non-empty, or nothing is written; unlike
// import, neither is trimmed first.
if (_extcall.equals("")==false && _information.equals("")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// reuses the id of an existing entry so that it gets replaced
parent._sql_n.ExecNonQuery2(("INSERT OR REPLACE INTO Infos "+"(id, key, value) VALUES ("+"(SELECT id FROM Infos WHERE UPPER(key)=?),?,?)"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_extcall.toUpperCase(),_extcall.toUpperCase(),_information}));
_updatenamen(_was);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("220643853","Save Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
// Pauses 100 ms before the final close at state 11.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = -1;
;
parent._sql_n.Close();
if (true) break;

            }
        } 
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				ba.setLastException(e);
        }
    }
    }
}
}
/**
 * Reloads the starter cache for the chosen kind from its file; any other value of _was changes
 * nothing. Each reload re-opens and closes _sql_n.
 */
public static String  _updatenamen(String _was) throws Exception{
switch (BA.switchObjectToInt(_was,"QSL","Locator","Name")) {
case 0: {
_starter._callqsl.Clear();
_starter._callqsl = _readmapnamen("QSL");
break; }
case 1: {
_starter._callloc.Clear();
_starter._callloc = _readmapnamen("Locator");
break; }
case 2: {
_starter._callname.Clear();
_starter._callname = _readmapnamen("Name");
break; }
}
;
return "";
}
}
