/*
 * Checks one or more SQLite log databases for suspicious contacts and steps through each finding
 * in the log view page. LogCheck_start asks whether to check the current log file or to pick
 * files, stores the choice in _listelogcheck and starts runLogCheck. runLogCheck points _mypfad
 * and _myfile at each file in turn and waits for CheckLog to report a result code through
 * CheckLog_Fin. For each suspicious row, CheckLog sets the shared filter in starter, regenerates
 * the table and waits for the user to go on. File names are sorted into _l_0, _l_suc and _l_err,
 * which LogCheck_start turns into one summary message once RunLogCheck_fin arrives.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.scene.image.Image;

public class logcheck {
public static logcheck mostCurrent = new logcheck();
/**
 * Runtime context on which every resumable sub, Sleep, WaitFor and delayed call of this module
 * runs; it is created once in the static block below.
 */
public static BA ba;
    static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.logcheck",null);
		ba.loadHtSubs(logcheck.class);
		// The SHELL and CREATE events are raised only when the runtime object's class name ends in
		// ShellBA; otherwise the static block just builds the context and registers the subs.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.logcheck", ba);
		}
	}
	
    /**
     * Target used by every CallSubDelayed2 here, so the CheckLog_Fin and RunLogCheck_fin events
     * are sent back to this same module, where the waiting resumable subs pick them up.
     */
    public static Class<?> getObject() {
		return logcheck.class;
	}

public static Common __c = null;
public static JFX _fx = null;
public static B4XViewWrapper.XUI _xui = null;
/**
 * One connection shared by CheckLog and _count_cl. LogCheck_start closes it before a run, CheckLog
 * opens it on the current file and closes it at its end, so _count_cl queries whichever file
 * CheckLog opened last.
 */
public static SQL _sql_check = null;
/**
 * Folder and file name of the database being checked; runLogCheck sets both before each CheckLog
 * call, and CheckLog opens them and also passes them to the log view page.
 */
public static String _mypfad = "";
public static String _myfile = "";
/**
 * Result lists of "path; file" strings filled by runLogCheck: _l_0 for files with nothing found,
 * _l_err for files that reported an error, _l_suc for files finished with findings.
 */
public static List _l_0 = null;
public static List _l_err = null;
public static List _l_suc = null;
/**
 * True while a run is active; runLogCheck checks a file only when this is true, and LogCheck_start
 * clears it when the summary has been shown.
 */
public static boolean _varchecklogrun = false;
/**
 * Row index reached in the current CheckLog loop; each loop starts from it and writes each index
 * back, and it is reset to 0 before each section and after each file.
 */
public static int _poslogcheck = 0;
/**
 * Selected files as a map whose values are String[] {folder, file}; runLogCheck reads them by
 * position, not by key.
 */
public static Map _listelogcheck = null;
/**
 * Position in _listelogcheck of the file being checked; runLogCheck starts its loop here, and
 * LogCheck_start resets it to 0.
 */
public static int _poslogcheckfile = 0;
/**
 * Module references; the resumable subs reach main, servicemodul, dbutils, starter and b4xpages
 * through their parent field, which is null, and this works only because these fields are static,
 * so Java reads them without dereferencing the instance.
 */
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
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
public static b4j.udxlog_win.merge_service _merge_service = null;
public static b4j.udxlog_win.setup _setup = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
public static b4j.udxlog_win.b4xpages _b4xpages = null;
public static b4j.udxlog_win.httputils2service _httputils2service = null;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
/**
 * Starts CheckLog for the file named by _mypfad and _myfile, runs it up to its first wait, and
 * returns a wrapper; the caller learns the outcome only through the CheckLog_Fin code it queues.
 */
public static Common.ResumableSubWrapper  _checklog() throws Exception{
ResumableSub_CheckLog rsub = new ResumableSub_CheckLog(null);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds CheckLog's locals as fields so they survive every Sleep and WaitFor; state selects the
 * next block to run and catchState names the block that handles an exception thrown in the current
 * try.
 */
public static class ResumableSub_CheckLog extends BA.ResumableSub {
public ResumableSub_CheckLog(b4j.udxlog_win.logcheck parent) {
this.parent = parent;
}
b4j.udxlog_win.logcheck parent;
/**
 * Each result list holds one String[] per row, in the column order of the query that filled it.
 */
List _listedups = null;
List _listefehlt = null;
List _listetief = null;
List _listegt = null;
List _listetmp = null;
/**
 * Set when the database cannot be opened, the duplicate query fails, or a review loop throws; a
 * true value skips the following review loops and leads to code 1 at the end.
 */
boolean _varerr = false;
/**
 * Set to true unconditionally in state 30, so the reference comparison through the LogCheck table
 * always runs.
 */
boolean _tiefepruefung = false;
List _listevon = null;
int _a = 0;
String[] _str = null;
Map _vonmap = null;
Map _zummap = null;
String _vongma = "";
String _zumgma = "";
int _d = 0;
String[] _varstr = null;
boolean _tbl_res = false;
boolean _success = false;
String _vberg = "";
String _zberg = "";
int _z = 0;
/**
 * Loop step and limit values are kept as fields so a for loop can suspend inside its body and
 * continue with the same bounds after resuming.
 */
int step55;
int limit55;
int step98;
int limit98;
int step134;
int limit134;
int step138;
int limit138;
int step174;
int limit174;
int step178;
int limit178;
int step210;
int limit210;
int step215;
int limit215;
int step221;
int limit221;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs blocks until one returns, either to wait for an event or timer, or at state -1 when the
    // sub completes.
    while (true) {
        try {
        switch (state) {
            case -1:
    Common.ReturnFromResumableSub(this, null);
    return;

case 0:
this.state = 1;
Common.LogImpl("2123404289","CheckLog: "+parent._mypfad+"; "+parent._myfile,0);
_listedups = new List();
_listefehlt = new List();
_listetief = new List();
_listegt = new List();
_listetmp = new List();
_varerr = Common.False;
if (true) break;

case 1:
//try
this.state = 6;
// From here until state 5 resets it, an exception sends control to state 5 instead of out of
// resume.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
Common.LogImpl("2123404301","Init...",0);
// The last argument is CreateIfNecessary = false, so a missing file throws; state 5 then logs the
// error and sets _varerr instead of creating an empty database.
parent._sql_check.InitializeSQLite(parent._mypfad,parent._myfile,Common.False);
Common.LogImpl("2123404303","...erfolgt",0);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("2123404305",BA.ObjectToString(Common.LastException(ba)),0);
// With _varerr true, state 7 jumps straight to state 61, so none of the queries or review loops
// run and all lists keep size 0.
_varerr = Common.True;
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// The lists are initialized after the try, so they are usable with size 0 even when opening the
// file failed.
_listefehlt.Initialize();
_listedups.Initialize();
_listetief.Initialize();
_listegt.Initialize();
_listetmp.Initialize();
if (true) break;

case 7:
//if
this.state = 61;
if (_varerr==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//try
this.state = 15;
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
Common.LogImpl("2123404317","F\u00fclle Liste Dups",0);
// Returns one row per group of contacts with equal Datum, Call, Band, Mode, vomBerg and zumBerg
// occurring more than once. For example, two contacts differing only in Zeit give a single entry,
// with column 0 Datum, 2 Call, 7 vomBerg and 8 zumBerg, as read by the review loop.
_listedups.Initialize2(parent._dbutils._executememorytable(parent._sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log GROUP BY Datum, Call, Band, Mode, vomBerg, zumBerg HAVING COUNT(*) > 1",(String[])(Common.Null),(int)(0)));
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("2123404320",BA.ObjectToString(Common.LastException(ba)),0);
// This duplicate query and the database open are the only queries whose failure sets _varerr; the
// failures below are only logged.
_varerr = Common.True;
 if (true) break;

case 15:
//try
this.state = 20;
this.catchState = 0;
this.catchState = 19;
this.state = 17;
if (true) break;

case 17:
this.state = 20;
this.catchState = 19;
Common.LogImpl("2123404325","F\u00fclle Liste Fehlt",0);
// Rows in which Mode, Band or Call is an empty string; NULL values do not match these comparisons.
_listefehlt.Initialize2(parent._dbutils._executememorytable(parent._sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Mode='' OR Band ='' OR Call =''",(String[])(Common.Null),(int)(0)));
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
Common.LogImpl("2123404328",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 20:
//try
this.state = 25;
this.catchState = 0;
this.catchState = 24;
this.state = 22;
if (true) break;

case 22:
this.state = 25;
this.catchState = 24;
Common.LogImpl("2123404332","F\u00fclle Liste Tiefenpr\u00fcfung ",0);
// Contacts whose vomBerg and zumBerg are equal ignoring case.
_listetief.Initialize2(parent._dbutils._executememorytable(parent._sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar  FROM Log WHERE LOWER(vomBerg) = LOWER(zumBerg)",(String[])(Common.Null),(int)(0)));
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
Common.LogImpl("2123404335",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 25:
//try
this.state = 30;
this.catchState = 0;
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 30;
this.catchState = 29;
Common.LogImpl("2123404339","Erg\u00e4nze Liste Tiefenpr\u00fcfung ",0);
// Appends to the existing _listetief rather than replacing it. For example, a call written as
// "DL1ABC/" matches '%/' and is added next to the vomBerg = zumBerg rows.
parent._dbutils._executememorytable_add(parent._sql_check,"Select Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM Log WHERE Call LIKE '%/' OR Call LIKE '/%'",(String[])(Common.Null),(int)(0),_listetief);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
Common.LogImpl("2123404345",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
_tiefepruefung = Common.True;
 if (true) break;

case 31:
//if
this.state = 60;
if (_tiefepruefung==Common.True) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
//try
this.state = 59;
this.catchState = 58;
this.state = 36;
if (true) break;

case 36:
this.state = 37;
this.catchState = 58;
_listevon = new List();
// Column order of each entry: 0 trimmed vomBerg, 1 trimmed zumBerg, 2 ID, 3 Datum, 4 Call, 5 Band,
// 6 Mode; the insert below reads these indexes.
_listevon.Initialize2(parent._dbutils._executememorytable(parent._sql_check,"SELECT trim(vomBerg), trim(zumBerg), ID, Datum, Call, Band, Mode FROM Log WHERE vomBerg <>'' or zumBerg <>''",(String[])(Common.Null),(int)(0)));
parent._sql_check.ExecNonQuery("DROP TABLE IF EXISTS [LogCheck]");
// The sub suspends for 100 ms after dropping LogCheck and resumes in state 226, where the table is
// recreated.
Common.Sleep(ba,this,100);
this.state = 226;
return;
case 226:
this.state = 37;
// Recreates LogCheck with ID as primary key, a V_ column for each reference program on the vomBerg
// side and a matching Z_ column for the zumBerg side.
parent._dbutils._createtable(parent._sql_check,"LogCheck",Common.createMap(new Object[] {(Object)("ID"),(Object)(parent._dbutils._db_integer),(Object)("Datum"),(Object)(parent._dbutils._db_text),(Object)("Call"),(Object)(parent._dbutils._db_text),(Object)("Band"),(Object)(parent._dbutils._db_text),(Object)("Mode"),(Object)(parent._dbutils._db_text),(Object)("V_IOTA"),(Object)(parent._dbutils._db_text),(Object)("V_WCA"),(Object)(parent._dbutils._db_text),(Object)("V_WLOTA"),(Object)(parent._dbutils._db_text),(Object)("V_ILLW"),(Object)(parent._dbutils._db_text),(Object)("V_WWFF"),(Object)(parent._dbutils._db_text),(Object)("V_COTA"),(Object)(parent._dbutils._db_text),(Object)("V_ARLHS"),(Object)(parent._dbutils._db_text),(Object)("V_STPW"),(Object)(parent._dbutils._db_text),(Object)("V_GMA"),(Object)(parent._dbutils._db_text),(Object)("Z_IOTA"),(Object)(parent._dbutils._db_text),(Object)("Z_WCA"),(Object)(parent._dbutils._db_text),(Object)("Z_WLOTA"),(Object)(parent._dbutils._db_text),(Object)("Z_ILLW"),(Object)(parent._dbutils._db_text),(Object)("Z_WWFF"),(Object)(parent._dbutils._db_text),(Object)("Z_COTA"),(Object)(parent._dbutils._db_text),(Object)("Z_ARLHS"),(Object)(parent._dbutils._db_text),(Object)("Z_STPW"),(Object)(parent._dbutils._db_text),(Object)("Z_GMA"),(Object)(parent._dbutils._db_text)}),"ID");
if (true) break;

case 37:
//for
this.state = 56;
step55 = 1;
// For an empty list the limit is -1, so the condition in state 227 fails at once and the loop body
// never runs.
limit55 = (int) (_listevon.getSize()-1);
_a = (int) (0) ;
this.state = 227;
if (true) break;
case 227:
this.state = 56;
if ((step55 > 0 && _a <= limit55) || (step55 < 0 && _a >= limit55)) this.state = 39;
if (true) break;
case 228:
this.state = 227;
_a = ((int)(0 + _a + step55)) ;
if (true) break;

case 39:
this.state = 40;
_str = (String[])(_listevon.Get(_a));
_vonmap = new Map();
// Each side's text is parsed into a map keyed by program name (SOTA, GMA, IOTA and others), which
// supplies the V_ and Z_ values below.
_vonmap = parent._servicemodul._ext_ref_map(_str[(int) (0)]);
_zummap = new Map();
_zummap = parent._servicemodul._ext_ref_map(_str[(int) (1)]);
 if (true) break;

case 40:
//if
this.state = 55;
// Rows whose two fields both yield empty maps are not copied into LogCheck.
if (_vonmap.getSize()>0 || _zummap.getSize()>0) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_vongma = "";
if (true) break;

case 43:
//if
this.state = 48;
// SOTA is preferred over GMA for the V_GMA column. For example, a map holding both SOTA "A" and
// GMA "B" stores "A", a map with only GMA stores "B", and a map with neither stores "".
if (_vonmap.ContainsKey((Object)("SOTA"))==Common.True) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
_vongma = BA.ObjectToString(_vonmap.Get((Object)("SOTA")));
 if (true) break;

case 47:
this.state = 48;
_vongma = BA.ObjectToString(_vonmap.GetDefault((Object)("GMA"),(Object)("")));
 if (true) break;

case 48:
this.state = 49;
_zumgma = "";
if (true) break;

case 49:
//if
this.state = 54;
if (_zummap.ContainsKey((Object)("SOTA"))==Common.True) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_zumgma = BA.ObjectToString(_zummap.Get((Object)("SOTA")));
 if (true) break;

case 53:
this.state = 54;
_zumgma = BA.ObjectToString(_zummap.GetDefault((Object)("GMA"),(Object)("")));
 if (true) break;

case 54:
this.state = 55;
// Writes one LogCheck row; missing programs become "", so the GROUP BY in state 59 compares empty
// strings instead of NULLs.
parent._sql_check.ExecNonQuery2("Insert INTO LogCheck (ID, Datum, Call, Band, Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA)\n"+"\tVALUES (?,?,?,?,?\n"+"\t\t\t\t\t\t,?,?,?,?\n"+"\t\t\t\t\t\t,?,?,?,?,?\n"+"\t\t\t\t\t\t,?,?,?,?\n"+"\t\t\t\t\t\t,?,?,?,?,?)",Common.ArrayToList(new Object[] {
Common.SmartStringFormatter("",(Object)(_str[(int) (2)])),Common.SmartStringFormatter("",(Object)(_str[(int) (3)])),Common.SmartStringFormatter("",(Object)(_str[(int) (4)])),Common.SmartStringFormatter("",(Object)(_str[(int) (5)])),Common.SmartStringFormatter("",(Object)(_str[(int) (6)])),
Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("IOTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("WCA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("WLOTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("ILLW"),(Object)("")))),
Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("WWFF"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("COTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("ARLHS"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vonmap.GetDefault((Object)("STPW"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_vongma)),
Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("IOTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("WCA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("WLOTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("ILLW"),(Object)("")))),
Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("WWFF"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("COTA"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("ARLHS"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zummap.GetDefault((Object)("STPW"),(Object)("")))),Common.SmartStringFormatter("",(Object)(_zumgma))}));
 if (true) break;

case 55:
this.state = 228;
 if (true) break;

case 56:
this.state = 59;
 if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
// An exception here only ends the copy loop; state 59 still groups whatever rows reached LogCheck.
Common.LogImpl("2123404395",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 59:
this.state = 60;
this.catchState = 0;
// Groups on Datum, Call, Band, Mode and all 18 reference columns, without Zeit. Each entry has
// Datum at 0, Call at 1, Band at 2, Mode at 3, V_ references at 4..12 and Z_ references at 13..21,
// as the last review loop expects.
_listegt.Initialize2(parent._dbutils._executememorytable(parent._sql_check,"Select Datum, Call, Band, Mode, V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA FROM LogCheck GROUP BY "+" Datum,Call,Band,Mode,V_IOTA,V_WCA,V_WLOTA,V_ILLW,V_WWFF,V_COTA,V_ARLHS,V_STPW,V_GMA,Z_IOTA,Z_WCA,Z_WLOTA,Z_ILLW,Z_WWFF,Z_COTA,Z_ARLHS,Z_STPW,Z_GMA HAVING COUNT(*) > 1",(String[])(Common.Null),(int)(0)));
 if (true) break;

case 60:
this.state = 61;
Common.LogImpl("2123404402","+-+-++-+-+-++-+-+-+-+",0);
 if (true) break;

case 61:
this.state = 62;
Common.LogImpl("2123404418","Anzahl Dups: "+BA.NumberToString(_listedups.getSize()),0);
Common.LogImpl("2123404419","Anzahl Fehlt Liste: "+BA.NumberToString(_listefehlt.getSize()),0);
Common.LogImpl("2123404420","Anzahl Tiefenpr\u00fcfung: "+BA.NumberToString(_listetief.getSize()),0);
if (true) break;

case 62:
//if: off - the nothing-found code 0 is sent once, at the end (case 224), after the lists are worked off
this.state = 65;
if (Common.False && (_listedups.getSize()+_listefehlt.getSize()+_listetief.getSize())==0) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
Common.LogImpl("2123404424","Call CheckLogFin 0",0);
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(0));
 if (true) break;

case 65:
this.state = 66;
// Opens the log view page and hands it the current folder and file before any table is generated
// from a filter.
parent._b4xpages._showpage("Logview Page");
parent._main._page_logview._settodups();
parent._main._page_logview._alterlogfile = Common.True;
parent._main._page_logview._alterphat = parent._mypfad;
parent._main._page_logview._alterfile = parent._myfile;
parent._main._page_logview._switch_filter._setvalue(Common.True);
 if (true) break;

case 66:
//if
this.state = 101;
// Nothing in this section runs when there are no duplicate groups; the next sections are reached
// in any case.
if (_listedups.getSize()>0) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
if (true) break;

case 69:
//if
this.state = 96;
if (_varerr==Common.False) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
//try
this.state = 95;
this.catchState = 94;
this.state = 74;
if (true) break;

case 74:
this.state = 75;
this.catchState = 94;
if (true) break;

case 75:
//for
this.state = 92;
step98 = 1;
limit98 = (int) (_listedups.getSize()-1);
// Starts at _poslogcheck rather than 0.
_d = (int)(parent._poslogcheck) ;
this.state = 229;
if (true) break;
case 229:
this.state = 92;
if ((step98 > 0 && _d <= limit98) || (step98 < 0 && _d >= limit98)) this.state = 77;
if (true) break;
case 230:
this.state = 229;
_d = ((int)(0 + _d + step98)) ;
if (true) break;

case 77:
this.state = 78;
parent._poslogcheck = _d;
Common.LogImpl("2123404447","Runde a: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listedups.Get(_d));
// Builds the shared WHERE clause that both _count_cl and the table use, with quotes doubled by
// _sqltext. LIKE without wildcards acts as a case-insensitive equality for ASCII text, but a % or
// _ in a stored value still works as a wildcard.
parent._starter._varfilter = "Datum = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Call LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
parent._main._page_logview._varsort = "Datum, Zeit";
if (true) break;

case 78:
//if
this.state = 91;
// The table is generated and the user is asked only when the filter matches at least one row;
// otherwise the loop goes straight to the next entry.
if (_count_cl()>0) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
// Suspends until the generate_tbl resumable sub returns, and then resumes in state 231 with its
// Boolean result in result[0].
Common.WaitFor("complete", ba, this, parent._main._page_logview._generate_tbl());
this.state = 231;
return;
case 231:
this.state = 81;
_tbl_res = (Boolean) result[0];
parent._servicemodul._progdiagalt_off();
if (true) break;

case 81:
//if
this.state = 90;
if (_tbl_res) { 
this.state = 83;
}else {
this.state = 89;
}if (true) break;

case 83:
this.state = 84;
Common.LogImpl("2123404458","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
// Waits for a dups_weiter event from any sender; its Boolean decides whether the review goes on.
Common.WaitFor("dups_weiter", ba, this, null);
this.state = 232;
return;
case 232:
this.state = 84;
_success = (Boolean) result[0];
Common.LogImpl("2123404461","Dups Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 84:
//if
this.state = 87;
if (_success==Common.False) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
// Queues code 3 and sets state 92, which leaves the loop without visiting the remaining rows.
this.state = 92;
 if (true) break;

case 87:
this.state = 90;
 if (true) break;

case 89:
this.state = 90;
// Queues code 1 when the table could not be generated; the loop then continues with the next row.
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 90:
this.state = 91;
 if (true) break;

case 91:
this.state = 230;
 if (true) break;

case 92:
this.state = 95;
 if (true) break;

case 94:
this.state = 95;
this.catchState = 0;
// An exception anywhere in the loop ends it; _varerr then makes state 611 queue code 1.
Common.LogImpl("2123404473",BA.ObjectToString(Common.LastException(ba)),0);
_varerr = Common.True;
 if (true) break;

case 95:
this.state = 96;
this.catchState = 0;
 if (true) break;

case 96:
this.state = 97;
Common.LogImpl("2123404477","Ende Dups, Error aufgetreten?: "+BA.ObjectToString(_varerr),0);
 if (true) break;

case 97:
//if
this.state = 100;
if (_varerr==Common.True) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 100:
this.state = 101;
 if (true) break;

case 101:
this.state = 102;
Common.LogImpl("2123404485","Fehlt...",0);
 if (true) break;

case 102:
//if
this.state = 137;
if (_listefehlt.getSize()>0) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
Common.LogImpl("2123404487","...ja 1",0);
// _varerr and the row index are reset, so this section runs even after an error in the duplicate
// section, and the error check in state 216 only sees later errors.
_varerr = Common.False;
parent._poslogcheck = (int) (0);
if (true) break;

case 105:
//for
this.state = 136;
// The outer loop logs each row; the actual review is done by the inner loop below, which runs only
// while _varerr is false.
step134 = 1;
limit134 = (int) (_listefehlt.getSize()-1);
_a = (int) (0) ;
this.state = 233;
if (true) break;
case 233:
this.state = 136;
if ((step134 > 0 && _a <= limit134) || (step134 < 0 && _a >= limit134)) this.state = 107;
if (true) break;
case 234:
this.state = 233;
_a = ((int)(0 + _a + step134)) ;
if (true) break;

case 107:
this.state = 108;
Common.LogImpl("2123404490",BA.ObjectToString(_listefehlt.Get(_a)),0);
 if (true) break;

case 108:
//if
this.state = 135;
if (_varerr==Common.False) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
//try
this.state = 134;
this.catchState = 133;
this.state = 113;
if (true) break;

case 113:
this.state = 114;
this.catchState = 133;
if (true) break;

case 114:
//for
this.state = 131;
step138 = 1;
limit138 = (int) (_listefehlt.getSize()-1);
// The inner loop starts at _poslogcheck, which each of its passes stores, so a later outer pass
// resumes from the last index stored rather than from 0.
_d = (int)(parent._poslogcheck) ;
this.state = 235;
if (true) break;
case 235:
this.state = 131;
if ((step138 > 0 && _d <= limit138) || (step138 < 0 && _d >= limit138)) this.state = 116;
if (true) break;
case 236:
this.state = 235;
_d = ((int)(0 + _d + step138)) ;
if (true) break;

case 116:
this.state = 117;
parent._poslogcheck = _d;
Common.LogImpl("2123404496","Runde b: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listefehlt.Get(_d));
// Unlike the duplicate filter, this one also matches Zeit, so it selects the single contact in
// that row.
parent._starter._varfilter = "Datum = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Zeit = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND Call LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
parent._main._page_logview._varsort = "Datum, Zeit";
Common.LogImpl("2123404502","aa",0);
if (true) break;

case 117:
//if
this.state = 130;
if (_count_cl()>0) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
Common.LogImpl("2123404504","bb",0);
Common.WaitFor("complete", ba, this, parent._main._page_logview._generate_tbl());
this.state = 237;
return;
case 237:
this.state = 120;
_tbl_res = (Boolean) result[0];
parent._servicemodul._progdiagalt_off();
if (true) break;

case 120:
//if
this.state = 129;
if (_tbl_res) { 
this.state = 122;
}else {
this.state = 128;
}if (true) break;

case 122:
this.state = 123;
Common.LogImpl("2123404510","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
Common.WaitFor("dups_weiter", ba, this, null);
this.state = 238;
return;
case 238:
this.state = 123;
_success = (Boolean) result[0];
Common.LogImpl("2123404513","Fehlt Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 123:
//if
this.state = 126;
if (_success==Common.False) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 126;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
// Leaves the inner loop after the user stops; the outer loop keeps running and starts the inner
// loop again from _poslogcheck, since _varerr is still false.
this.state = 131;
 if (true) break;

case 126:
this.state = 129;
 if (true) break;

case 128:
this.state = 129;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 236;
 if (true) break;

case 131:
this.state = 134;
 if (true) break;

case 133:
this.state = 134;
this.catchState = 0;
Common.LogImpl("2123404525",BA.ObjectToString(Common.LastException(ba)),0);
// Sets _varerr so that the remaining outer passes skip the inner loop.
_varerr = Common.True;
 if (true) break;

case 134:
this.state = 135;
this.catchState = 0;
 if (true) break;

case 135:
this.state = 234;
 if (true) break;

case 136:
this.state = 137;
Common.LogImpl("2123404530","Fin Fehlt",0);
 if (true) break;

case 137:
this.state = 138;
Common.LogImpl("2123404535","Tiefenpr\u00fcfung...",0);
 if (true) break;

case 138:
//if
this.state = 173;
if (_listetief.getSize()>0) { 
this.state = 140;
}if (true) break;

case 140:
this.state = 141;
Common.LogImpl("2123404537","...ja 2",0);
// The same reset as in the missing-fields section, so this review runs whatever happened there.
_varerr = Common.False;
parent._poslogcheck = (int) (0);
if (true) break;

case 141:
//for
this.state = 172;
step174 = 1;
limit174 = (int) (_listetief.getSize()-1);
_a = (int) (0) ;
this.state = 239;
if (true) break;
case 239:
this.state = 172;
if ((step174 > 0 && _a <= limit174) || (step174 < 0 && _a >= limit174)) this.state = 143;
if (true) break;
case 240:
this.state = 239;
_a = ((int)(0 + _a + step174)) ;
if (true) break;

case 143:
this.state = 144;
Common.LogImpl("2123404540",BA.ObjectToString(_listetief.Get(_a)),0);
 if (true) break;

case 144:
//if
this.state = 171;
if (_varerr==Common.False) { 
this.state = 146;
}if (true) break;

case 146:
this.state = 147;
if (true) break;

case 147:
//try
this.state = 170;
this.catchState = 169;
this.state = 149;
if (true) break;

case 149:
this.state = 150;
this.catchState = 169;
if (true) break;

case 150:
//for
this.state = 167;
step178 = 1;
limit178 = (int) (_listetief.getSize()-1);
_d = (int)(parent._poslogcheck) ;
this.state = 241;
if (true) break;
case 241:
this.state = 167;
if ((step178 > 0 && _d <= limit178) || (step178 < 0 && _d >= limit178)) this.state = 152;
if (true) break;
case 242:
this.state = 241;
_d = ((int)(0 + _d + step178)) ;
if (true) break;

case 152:
this.state = 153;
parent._poslogcheck = _d;
Common.LogImpl("2123404546","Runde c: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listetief.Get(_d));
// Uses the same filter shape as the missing-fields review, matching Datum, Zeit, Call, vomBerg and
// zumBerg of the row.
parent._starter._varfilter = "Datum = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Zeit = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND Call LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (2)])))+"' AND vomBerg  LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (7)])))+"' AND ZumBerg LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (8)])))+"'";
parent._main._page_logview._varsort = "Datum, Zeit";
if (true) break;

case 153:
//if
this.state = 166;
if (_count_cl()>0) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
Common.WaitFor("complete", ba, this, parent._main._page_logview._generate_tbl());
this.state = 243;
return;
case 243:
this.state = 156;
_tbl_res = (Boolean) result[0];
parent._servicemodul._progdiagalt_off();
if (true) break;

case 156:
//if
this.state = 165;
if (_tbl_res) { 
this.state = 158;
}else {
this.state = 164;
}if (true) break;

case 158:
this.state = 159;
Common.LogImpl("2123404558","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
Common.WaitFor("dups_weiter", ba, this, null);
this.state = 244;
return;
case 244:
this.state = 159;
_success = (Boolean) result[0];
Common.LogImpl("2123404561","Fehlt Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 159:
//if
this.state = 162;
if (_success==Common.False) { 
this.state = 161;
}if (true) break;

case 161:
this.state = 162;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
this.state = 167;
 if (true) break;

case 162:
this.state = 165;
 if (true) break;

case 164:
this.state = 165;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 165:
this.state = 166;
 if (true) break;

case 166:
this.state = 242;
 if (true) break;

case 167:
this.state = 170;
 if (true) break;

case 169:
this.state = 170;
this.catchState = 0;
Common.LogImpl("2123404573",BA.ObjectToString(Common.LastException(ba)),0);
_varerr = Common.True;
 if (true) break;

case 170:
this.state = 171;
this.catchState = 0;
 if (true) break;

case 171:
this.state = 240;
 if (true) break;

case 172:
this.state = 173;
Common.LogImpl("2123404578","Fin Tiefenpr\u00fcfung",0);
 if (true) break;

case 173:
//if
this.state = 215;
// The reference-duplicate review runs only when the previous section ended without error and the
// grouping found at least one group.
if (_varerr==Common.False && _listegt.getSize()>0) { 
this.state = 175;
}if (true) break;

case 175:
this.state = 176;
parent._poslogcheck = (int) (0);
if (true) break;

case 176:
//try
this.state = 214;
this.catchState = 213;
this.state = 178;
if (true) break;

case 178:
this.state = 179;
this.catchState = 213;
if (true) break;

case 179:
//for
this.state = 211;
step210 = 1;
limit210 = (int) (_listegt.getSize()-1);
_d = (int)(parent._poslogcheck) ;
this.state = 245;
if (true) break;
case 245:
this.state = 211;
if ((step210 > 0 && _d <= limit210) || (step210 < 0 && _d >= limit210)) this.state = 181;
if (true) break;
case 246:
this.state = 245;
_d = ((int)(0 + _d + step210)) ;
if (true) break;

case 181:
this.state = 182;
parent._poslogcheck = _d;
Common.LogImpl("2123404587","Runde a: "+BA.NumberToString(_d),0);
_varstr = (String[])(_listegt.Get(_d));
_vberg = "";
_zberg = "";
 if (true) break;

case 182:
//for: first non-empty V_ reference (columns 4..12)
this.state = 189;
step215 = 1;
limit215 = (int) (12);
_z = (int) (4) ;
this.state = 247;
if (true) break;
case 247:
this.state = 189;
if ((step215 > 0 && _z <= limit215) || (step215 < 0 && _z >= limit215)) this.state = 184;
if (true) break;
case 248:
this.state = 247;
_z = ((int)(0 + _z + step215)) ;
if (true) break;

case 184:
this.state = 185;
if (true) break;

case 185:
//if
this.state = 188;
if (_varstr[_z].equals("") == false) { 
this.state = 187;
}if (true) break;

case 187:
this.state = 188;
// The first filled column wins. For example, a row with V_IOTA "" and V_WCA "x" gives _vberg "x";
// setting state 189 skips the remaining V_ columns.
_vberg = _varstr[_z];
this.state = 189;
if (true) break;

case 188:
this.state = 248;
 if (true) break;

case 189:
//for: first non-empty Z_ reference (columns 13..21)
this.state = 196;
step221 = 1;
limit221 = (int) (21);
_z = (int) (13) ;
this.state = 249;
if (true) break;
case 249:
this.state = 196;
if ((step221 > 0 && _z <= limit221) || (step221 < 0 && _z >= limit221)) this.state = 191;
if (true) break;
case 250:
this.state = 249;
_z = ((int)(0 + _z + step221)) ;
if (true) break;

case 191:
this.state = 192;
if (true) break;

case 192:
//if
this.state = 195;
if (_varstr[_z].equals("") == false) { 
this.state = 194;
}if (true) break;

case 194:
this.state = 195;
// Setting state 196 likewise stops at the first filled Z_ column; when none is filled, _zberg
// stays "".
_zberg = _varstr[_z];
this.state = 196;
if (true) break;

case 195:
this.state = 250;
 if (true) break;

case 196:
this.state = 197;
// Matches by substring, so an empty _vberg or _zberg becomes '%%', which matches any non-NULL
// value; Band and Mode are not part of this filter.
parent._starter._varfilter = "Datum = '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (0)])))+"' AND Call LIKE '"+_sqltext(Common.SmartStringFormatter("",(Object)(_varstr[(int) (1)])))+"' AND vomBerg  LIKE '%"+_sqltext(Common.SmartStringFormatter("",(Object)(_vberg)))+"%' AND zumBerg LIKE '%"+_sqltext(Common.SmartStringFormatter("",(Object)(_zberg)))+"%'";
parent._main._page_logview._varsort = "Datum, Zeit";
if (true) break;

case 197:
//if
this.state = 210;
// Requires more than one matching row, since a single match shows no duplicate.
if (_count_cl()>1) { 
this.state = 199;
}if (true) break;

case 199:
this.state = 200;
Common.WaitFor("complete", ba, this, parent._main._page_logview._generate_tbl());
this.state = 251;
return;
case 251:
this.state = 200;
_tbl_res = (Boolean) result[0];
parent._servicemodul._progdiagalt_off();
if (true) break;

case 200:
//if
this.state = 209;
if (_tbl_res) { 
this.state = 202;
}else {
this.state = 208;
}if (true) break;

case 202:
this.state = 203;
Common.LogImpl("2123404610","GenTable Sucess: "+BA.ObjectToString(_tbl_res),0);
Common.WaitFor("dups_weiter", ba, this, null);
this.state = 252;
return;
case 252:
this.state = 203;
_success = (Boolean) result[0];
Common.LogImpl("2123404613","Dups Sucess: "+BA.ObjectToString(_success),0);
if (true) break;

case 203:
//if
this.state = 206;
if (_success==Common.False) { 
this.state = 205;
}if (true) break;

case 205:
this.state = 206;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(3));
this.state = 211;
 if (true) break;

case 206:
this.state = 209;
 if (true) break;

case 208:
this.state = 209;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 209:
this.state = 210;
 if (true) break;

case 210:
this.state = 246;
 if (true) break;

case 211:
this.state = 214;
 if (true) break;

case 213:
this.state = 214;
this.catchState = 0;
Common.LogImpl("2123404625",BA.ObjectToString(Common.LastException(ba)),0);
_varerr = Common.True;
 if (true) break;

case 214:
this.state = 215;
this.catchState = 0;
 if (true) break;

case 215:
this.state = 216;
Common.LogImpl("2123404629","Ende Dups, Error aufgetreten?: "+BA.ObjectToString(_varerr),0);
if (true) break;

case 216:
//if
this.state = 219;
// Code 1 is queued here only for errors from the sections that reset _varerr, or from opening the
// file when no list was filled.
if (_varerr==Common.True) { 
this.state = 218;
}if (true) break;

case 218:
this.state = 219;
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(1));
 if (true) break;

case 219:
this.state = 220;
// A 100 ms pause resumes in state 253 before the connection is closed, after which _count_cl can
// no longer read this file.
Common.Sleep(ba,this,100);
this.state = 253;
return;
case 253:
this.state = 220;
parent._sql_check.Close();
if (true) break;

case 220:
//if
this.state = 225;
// Code 4 when the duplicate, missing-fields or slash lists found anything, otherwise 0; the
// reference-duplicate list does not count here.
if ((_listetief.getSize()+_listedups.getSize()+_listefehlt.getSize())>0) { 
this.state = 222;
}else {
this.state = 224;
}if (true) break;

case 222:
this.state = 225;
Common.LogImpl("2123404640","Call CheckLogFin 4",0);
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(4));
 if (true) break;

case 224:
this.state = 225;
Common.LogImpl("2123404643","Call CheckLogFin 0",0);
Common.CallSubDelayed2(ba,logcheck.getObject(),"CheckLog_Fin",(Object)(0));
 if (true) break;

case 225:
this.state = -1;
if (true) break;

        }
        }
        catch (Exception e) {
            // Outside any try block, catchState is 0 and the exception leaves resume; inside one,
            // the block named by catchState runs next and can read the exception through
            // LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Empty; CheckLog receives the Boolean of the complete event through its WaitFor, not through this
 * body.
 */
public static void  _complete(boolean _tbl_res) throws Exception{
}
/**
 * Empty; CheckLog reads the Boolean of dups_weiter through WaitFor, and false makes it queue code
 * 3.
 */
public static void  _dups_weiter(boolean _success) throws Exception{
}
/**
 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example DL'X
 * becomes DL''X, and null becomes "".
 */
private static String _sqltext(String _s) {
return _s == null ? "" : _s.replace("'", "''");
}
/**
 * Counts the Log rows that match starter._varfilter on the currently open connection; CheckLog
 * shows a table only when this count exceeds its threshold.
 */
public static int  _count_cl() throws Exception{
int _t = 0;
try {
// The single result comes back as text and is parsed as a double before truncation to int, so a
// value like "3" or "3.0" both give 3.
_t = (int)(Double.parseDouble(_sql_check.ExecQuerySingleResult("SELECT COUNT (*) FROM log WHERE "+starter._varfilter)));
if (true) return _t;
} 
       catch (Exception e6) {
			ba.setLastException(e6);
Common.LogImpl("2123469830",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Any failure, such as a closed connection or a malformed filter, is logged and yields 0, so
// CheckLog skips the table for that row.
return 0;
}
/**
 * Entry point of a check run; it returns at once and does the work in the resumable sub below.
 */
public static void  _logcheck_start() throws Exception{
ResumableSub_LogCheck_start rsub = new ResumableSub_LogCheck_start(null);
rsub.resume(ba, null);
}
public static class ResumableSub_LogCheck_start extends BA.ResumableSub {
public ResumableSub_LogCheck_start(b4j.udxlog_win.logcheck parent) {
this.parent = parent;
}
b4j.udxlog_win.logcheck parent;
/**
 * First tells whether any file was selected, then after the run holds the abort flag from
 * RunLogCheck_fin.
 */
boolean _success = false;
int _result = 0;
Map _listselect = null;
String _vardatei = "";
List _filelist = null;
String _tmppfad = "";
String _tmpdatei = "";
StringBuilderWrapper _sb = null;
int _i = 0;
String[] _tmpdaten = null;
int _r = 0;
int step23;
int limit23;
int step50;
int limit50;
int step66;
int limit66;
int step82;
int limit82;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
    return;

case 0:
this.state = 1;
_success = Common.False;
// Asks which files to check: the positive button text is txt_LogCheck_C, the cancel text is "",
// and the negative button text is txt_LogCheck_A.
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_LogCheck_F"),parent._main._loc._localize("txt_LogCheck_T"),parent._main._loc._localize("txt_LogCheck_C"),"",parent._main._loc._localize("txt_LogCheck_A"),(Image) (Common.Null));
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 107;
return;
case 107:
this.state = 1;
_result = (Integer) result[0];
parent._servicemodul._progdiagalt("Lade Daten, suche Fehler",parent._b4xpages._mainpage()._root);
// Sleep(0) suspends and resumes in state 108, giving the message queue a turn after the progress
// dialog is opened.
Common.Sleep(ba,this,0);
this.state = 108;
return;
case 108:
this.state = 1;
// Closes any connection left from earlier use of _sql_check before CheckLog reopens it on each
// selected file.
parent._sql_check.Close();
_listselect = new Map();
_listselect.Initialize();
if (true) break;

case 1:
//if
this.state = 22;
// Only the positive response uses the current log file; any other response opens the file browser.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_vardatei = parent._servicemodul._gendateiname();
if (true) break;

case 4:
//if
this.state = 9;
// When the current log file does not exist, nothing is selected and the no-selection message is
// shown.
if (File.Exists(parent._main._setuppage._varlogpfad,_vardatei)==Common.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_success = Common.True;
// The key 1 has no meaning, because runLogCheck reads values by position with GetValueAt.
_listselect.Put((Object)(1),(Object)(new String[]{parent._main._setuppage._varlogpfad,_vardatei}));
 if (true) break;

case 8:
this.state = 9;
_success = Common.False;
 if (true) break;

case 9:
this.state = 22;
 if (true) break;

case 11:
this.state = 12;
_filelist = new List();
_filelist = parent._servicemodul._browse_file_multi(parent._main._setuppage._varlogpfad,"db",parent._main._mainform);
 if (true) break;

case 12:
//if
this.state = 21;
// An uninitialized list means the browser returned no selection; an initialized list counts as a
// selection even when it is empty.
if (_filelist.IsInitialized()) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
_tmppfad = "";
_tmpdatei = "";
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 15:
//for
this.state = 18;
step23 = 1;
limit23 = (int) (_filelist.getSize()-1);
_i = (int) (0) ;
this.state = 109;
if (true) break;
case 109:
this.state = 18;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 17;
if (true) break;
case 110:
this.state = 109;
_i = ((int)(0 + _i + step23)) ;
if (true) break;

case 17:
this.state = 110;
_tmppfad = File.GetFileParent(BA.ObjectToString(_filelist.Get(_i)));
_tmpdatei = File.GetName(BA.ObjectToString(_filelist.Get(_i)));
Common.LogImpl("2123273253",_tmppfad+"; "+_tmpdatei,0);
// Keys 0..n-1 follow the browser's order; each value is {folder, file name}.
_listselect.Put((Object)(_i),(Object)(new String[]{_tmppfad,_tmpdatei}));
 if (true) break;

case 18:
this.state = 21;
_success = Common.True;
 if (true) break;

case 20:
this.state = 21;
_success = Common.False;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
//if: at least one file selected
this.state = 106;
if (_success==Common.True) { 
this.state = 24;
}else {
this.state = 105;
}if (true) break;

case 24:
this.state = 25;
parent._varchecklogrun = Common.True;
parent._l_0.Initialize();
parent._l_err.Initialize();
parent._l_suc.Initialize();
// Resets the shared state a run relies on: the three result lists are emptied and both positions
// start at 0, so the first file and its first row are checked first.
parent._listelogcheck = _listselect;
parent._poslogcheck = (int) (0);
parent._poslogcheckfile = (int) (0);
parent._runlogcheck(parent._listelogcheck);
// runLogCheck is started but not awaited directly; this wait ends when it queues RunLogCheck_fin
// with its abort flag.
Common.WaitFor("runlogcheck_fin", ba, this, null);
this.state = 111;
return;
case 111:
this.state = 25;
_success = (Boolean) result[0];
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 25:
//if
this.state = 44;
if (parent._l_0.getSize()>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_sb.Append(parent._main._loc._localize("txt_dups_noErr")).Append("\n");
_tmppfad = "";
// Sorting ascending puts files of the same folder next to each other, which the grouping below
// relies on.
parent._l_0.Sort(Common.True);
if (true) break;

case 28:
//for
this.state = 43;
step50 = 1;
limit50 = (int) (parent._l_0.getSize()-1);
_i = (int) (0) ;
this.state = 112;
if (true) break;
case 112:
this.state = 43;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 30;
if (true) break;
case 113:
this.state = 112;
_i = ((int)(0 + _i + step50)) ;
if (true) break;

case 30:
this.state = 31;
// Splits "folder; file" at "; ": element 0 is the folder and the last element is the file name.
_tmpdaten = Regex.Split("; ",BA.ObjectToString(parent._l_0.Get(_i)));
 if (true) break;

case 31:
//if
this.state = 42;
// Groups consecutive files of one folder. For example, "A; x.db", "A; y.db", "B; z.db" give "A;
// x.db, y.db", then a line break and "B; z.db".
if (_tmppfad.equals(_tmpdaten[(int) (0)]) == false) { 
this.state = 33;
}else {
this.state = 41;
}if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
//if
this.state = 39;
// The header text is already in the builder, so the line break is added before every new folder,
// including the first one.
if (_sb.getLength()>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
_sb.Append(Common.CRLF);
 if (true) break;

case 39:
this.state = 42;
_sb.Append(BA.ObjectToString(parent._l_0.Get(_i)));
 if (true) break;

case 41:
this.state = 42;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 42:
this.state = 113;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
//if
this.state = 69;
if (parent._l_suc.getSize()>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
//if
this.state = 52;
// Separates this section from earlier text with a blank line.
if (_sb.getLength()>1) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
_sb.Append(Common.CRLF).Append(Common.CRLF);
 if (true) break;

case 52:
this.state = 53;
_sb.Append(parent._main._loc._localize("txt_dups_Suc")).Append("\n");
_tmppfad = "";
parent._l_suc.Sort(Common.True);
if (true) break;

case 53:
//for
this.state = 68;
step66 = 1;
limit66 = (int) (parent._l_suc.getSize()-1);
_i = (int) (0) ;
this.state = 114;
if (true) break;
case 114:
this.state = 68;
if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) this.state = 55;
if (true) break;
case 115:
this.state = 114;
_i = ((int)(0 + _i + step66)) ;
if (true) break;

case 55:
this.state = 56;
_tmpdaten = Regex.Split("; ",BA.ObjectToString(parent._l_suc.Get(_i)));
 if (true) break;

case 56:
//if
this.state = 67;
if (_tmppfad.equals(_tmpdaten[(int) (0)]) == false) { 
this.state = 58;
}else {
this.state = 66;
}if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
//if
this.state = 64;
// _i > 0 keeps the first folder directly under the header, while later folders start on a new
// line.
if (_sb.getLength()>0 && _i>0) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 64;
_sb.Append(Common.CRLF);
 if (true) break;

case 64:
this.state = 67;
_sb.Append(BA.ObjectToString(parent._l_suc.Get(_i)));
 if (true) break;

case 66:
this.state = 67;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 67:
this.state = 115;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
//if
this.state = 94;
if (parent._l_err.getSize()>0) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
//if
this.state = 77;
if (_sb.getLength()>1) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 77;
_sb.Append(Common.CRLF).Append(Common.CRLF);
 if (true) break;

case 77:
this.state = 78;
_sb.Append(parent._main._loc._localize("txt_dups_err")).Append("\n");
_tmppfad = "";
parent._l_err.Sort(Common.True);
if (true) break;

case 78:
//for
this.state = 93;
step82 = 1;
limit82 = (int) (parent._l_err.getSize()-1);
_i = (int) (0) ;
this.state = 116;
if (true) break;
case 116:
this.state = 93;
if ((step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82)) this.state = 80;
if (true) break;
case 117:
this.state = 116;
_i = ((int)(0 + _i + step82)) ;
if (true) break;

case 80:
this.state = 81;
_tmpdaten = Regex.Split("; ",BA.ObjectToString(parent._l_err.Get(_i)));
 if (true) break;

case 81:
//if
this.state = 92;
if (_tmppfad.equals(_tmpdaten[(int) (0)]) == false) { 
this.state = 83;
}else {
this.state = 91;
}if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
//if
this.state = 89;
if (_sb.getLength()>0 && _i>0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
_sb.Append(Common.CRLF);
 if (true) break;

case 89:
this.state = 92;
_sb.Append(BA.ObjectToString(parent._l_err.Get(_i)));
 if (true) break;

case 91:
this.state = 92;
_sb.Append(", ").Append(_tmpdaten[_tmpdaten.length-1]);
 if (true) break;

case 92:
this.state = 117;
_tmppfad = _tmpdaten[(int) (0)];
 if (true) break;

case 93:
this.state = 94;
 if (true) break;

case 94:
//if: run was aborted
this.state = 103;
// _success now holds the abort flag, so the abort text is added after the three lists.
if (_success==Common.True) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
//if
this.state = 102;
if (_sb.getLength()>0) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
_sb.Append(Common.CRLF).Append(Common.CRLF);
 if (true) break;

case 102:
this.state = 103;
_sb.Append(parent._main._loc._localize("txt_dups_abb"));
 if (true) break;

case 103:
this.state = 106;
parent._servicemodul._progdiagalt_off();
// The summary stays open until the user confirms, and only then is the log view page closed in
// state 106.
parent._xui.MsgboxAsync(ba,_sb.ToString(),parent._main._loc._localize("txt_dups_end"));
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 118;
return;
case 118:
this.state = 106;
_r = (Integer) result[0];
 if (true) break;

case 105:
this.state = 106;
parent._servicemodul._progdiagalt_off();
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_dups_noSel"),parent._main._loc._localize("txt_noselect_file"));
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 119;
return;
case 119:
this.state = 106;
_r = (Integer) result[0];
 if (true) break;

case 106:
this.state = -1;
Common.LogImpl("2123273346","Beende Dup Check",0);
// Clearing the flag makes runLogCheck skip further files, and the log view page opened by CheckLog
// is closed.
parent._varchecklogrun = Common.False;
parent._b4xpages._closepage(parent._main._page_logview);
if (true) break;

        }
    }
}
}
/**
 * Empty; results of Msgbox2Async and MsgboxAsync reach LogCheck_start through WaitFor on this
 * event name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Empty; LogCheck_start reads the abort flag through WaitFor on this event name.
 */
public static void  _runlogcheck_fin(boolean _abbruch) throws Exception{
}
/**
 * Creates the shared objects with empty lists, both positions at 0 and no run active; the lists
 * are initialized again by LogCheck_start before each run.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_xui = new B4XViewWrapper.XUI();
_sql_check = new SQL();
_mypfad = "";
_myfile = "";
_l_0 = new List();
_l_err = new List();
_l_suc = new List();
_varchecklogrun = Common.False;
_poslogcheck = (int) (0);
_listelogcheck = new Map();
_poslogcheck = (int) (0);
_poslogcheckfile = (int) (0);
return "";
}
/**
 * Starts the per-file loop over the given selection and returns a wrapper; completion is reported
 * through RunLogCheck_fin.
 */
public static Common.ResumableSubWrapper  _runlogcheck(Map _listselect) throws Exception{
ResumableSub_runLogCheck rsub = new ResumableSub_runLogCheck(null,_listselect);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_runLogCheck extends BA.ResumableSub {
public ResumableSub_runLogCheck(b4j.udxlog_win.logcheck parent,Map _listselect) {
this.parent = parent;
this._listselect = _listselect;
}
b4j.udxlog_win.logcheck parent;
Map _listselect;
boolean _varabbruch = false;
int _z = 0;
String[] _varstr = null;
int _result = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
    Common.ReturnFromResumableSub(this, null);
    return;

case 0:
this.state = 1;
_varabbruch = Common.False;
if (true) break;

case 1:
//for
this.state = 25;
step2 = 1;
limit2 = (int) (_listselect.getSize()-1);
// Starts at _poslogcheckfile, which LogCheck_start sets to 0, and stores each index reached.
_z = (int)(parent._poslogcheckfile) ;
this.state = 26;
if (true) break;
case 26:
this.state = 25;
if ((step2 > 0 && _z <= limit2) || (step2 < 0 && _z >= limit2)) this.state = 3;
if (true) break;
case 27:
this.state = 26;
_z = ((int)(0 + _z + step2)) ;
if (true) break;

case 3:
this.state = 4;
parent._poslogcheckfile = _z;
 if (true) break;

case 4:
//if
this.state = 19;
// When no run is active, the file is skipped and the loop moves on without recording it.
if (parent._varchecklogrun==Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_varstr = (String[])(_listselect.GetValueAt(_z));
parent._mypfad = _varstr[(int) (0)];
parent._myfile = _varstr[(int) (1)];
parent._checklog();
// Waits for the first CheckLog_Fin code queued from CheckLog, with any sender accepted.
Common.WaitFor("checklog_fin", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 7;
_result = (Integer) result[0];
Common.LogImpl("2123338765","result: "+BA.NumberToString(_result),0);
if (true) break;

case 7:
//select on the result code sent by CheckLog_Fin
this.state = 18;
// Maps the code to a list: 0 gives _l_0, 1 gives _l_err, 2 and 4 give _l_suc, and 3 marks the run
// as aborted; any other code records nothing.
switch (BA.switchObjectToInt(_result,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
case 2: {
this.state = 13;
if (true) break;
}
case 3: {
this.state = 15;
if (true) break;
}
case 4: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 9:
this.state = 18;
Common.LogImpl("2123338769","nix gefunden in : "+parent._mypfad+"; "+parent._myfile,0);
parent._l_0.Add(BA.ObjectToString((parent._mypfad+"; "+parent._myfile)));
 if (true) break;

case 11:
this.state = 18;
Common.LogImpl("2123338773","Fehler gefunden bei verarbeiten: "+parent._mypfad+"; "+parent._myfile,0);
parent._l_err.Add(BA.ObjectToString((parent._mypfad+"; "+parent._myfile)));
 if (true) break;

case 13:
this.state = 18;
Common.LogImpl("2123338777","(ohne Fehler beendet), n\u00e4chste Datei",0);
parent._l_suc.Add(BA.ObjectToString((parent._mypfad+"; "+parent._myfile)));
 if (true) break;

case 15:
this.state = 18;
Common.LogImpl("2123338781","Abbruch gedr\u00fcckt",0);
_varabbruch = Common.True;
 if (true) break;

case 17:
this.state = 18;
Common.LogImpl("2123338786","ohne Fehler beendet bzw. korrigiert",0);
parent._l_suc.Add(BA.ObjectToString((parent._mypfad+"; "+parent._myfile)));
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
//if
this.state = 24;
if (_varabbruch==Common.True) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
// An abort leaves the loop at once, so later files are neither checked nor listed.
this.state = 25;
 if (true) break;

case 24:
this.state = 27;
// Each file starts its review loops at row 0.
parent._poslogcheck = (int) (0);
 if (true) break;

case 25:
this.state = -1;
// Queues the abort flag for LogCheck_start, which is waiting on runlogcheck_fin.
Common.CallSubDelayed2(ba,logcheck.getObject(),"RunLogCheck_fin",(Object)(_varabbruch));
 if (true) break;

        }
    }
}
}
/**
 * Empty; runLogCheck receives the CheckLog_Fin code through WaitFor on this event name.
 */
public static void  _checklog_fin(int _result) throws Exception{
}
}
