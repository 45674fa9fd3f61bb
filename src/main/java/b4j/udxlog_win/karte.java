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
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.util.Arrays;

public class karte {
    public static karte mostCurrent = new karte();
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.karte", null);
    public static Common __c;
    public static JFX _fx;
    public static String _ordner;
    public static int _berge_wrk;
    public static int _berge_akt;
    public static StringBuilderWrapper _txt_out_wrk;
    public static StringBuilderWrapper _txt_out_akt;
    public static Map _listedatein;
    public static SQL _sql_k;
    public static List _l_vomberg;
    public static List _l_zumberg;
    public static List _l_loc_vomberg;
    public static List _l_loc_zumberg;
    public static SQL.ResultSetWrapper _cur;
    public static String _filter;
    public static String _nameadd;
    public static Map _sumexport;
    public static List _expfiles;
    public static cssutils _cssutils;
    public static dateutils _dateutils;
    public static main _main;
    public static servicemodul _servicemodul;
    public static dbutils _dbutils;
    public static service_zusatz_info _service_zusatz_info;
    public static eqsl_upload _eqsl_upload;
    public static get_gma_refs _get_gma_refs;
    public static gpx_service _gpx_service;
    public static checkworkedcore _checkworkedcore;
    public static comaputilities _comaputilities;
    public static dxcc_modul _dxcc_modul;
    public static gmawebbridge _gmawebbridge;
    public static gpx_modul _gpx_modul;
    public static hamlib _hamlib;
    public static hamlibconfig _hamlibconfig;
    public static loc_service _loc_service;
    public static logcheck _logcheck;
    public static merge_service _merge_service;
    public static setup _setup;
    public static starter _starter;
    public static b4xcollections _b4xcollections;
    public static b4xpages _b4xpages;
    public static httputils2service _httputils2service;
    public static xuiviewsutils _xuiviewsutils;

    static {
        ba.loadHtSubs(karte.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.karte", ba);
        }
        __c = null;
        _fx = null;
        _ordner = "";
        _berge_wrk = 0;
        _berge_akt = 0;
        _txt_out_wrk = null;
        _txt_out_akt = null;
        _listedatein = null;
        _sql_k = null;
        _l_vomberg = null;
        _l_zumberg = null;
        _l_loc_vomberg = null;
        _l_loc_zumberg = null;
        _cur = null;
        _filter = "";
        _nameadd = "";
        _sumexport = null;
        _expfiles = null;
        _cssutils = null;
        _dateutils = null;
        _main = null;
        _servicemodul = null;
        _dbutils = null;
        _service_zusatz_info = null;
        _eqsl_upload = null;
        _get_gma_refs = null;
        _gpx_service = null;
        _checkworkedcore = null;
        _comaputilities = null;
        _dxcc_modul = null;
        _gmawebbridge = null;
        _gpx_modul = null;
        _hamlib = null;
        _hamlibconfig = null;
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

public static Class<?> getObject() {
		return karte.class;
	}
	/**
	 * Attaches the summit position database as db2 and fills Lat and Lon in both tables of _sql.
	 * Existing values stay when no summit name matches.
	 */
	public static String  _copy_posdaten(SQL _sql) throws Exception{
Common.LogImpl("2121110529", "copy_PosDaten", 0);
try {
// When BergePos.db is missing from the service folder, the bundled BergePos_sx.db is copied there
// and attached in its place.
if (!File.Exists(starter._pfad_service,"BergePos.db")) { 
Common.LogImpl("2121110532", "Copy BergePos SX", 0);
File.Copy(File.getDirAssets(),"BergePos_sx.db",starter._pfad_service,"BergePos_sx.db");
_sql.ExecNonQuery("ATTACH DATABASE '"+File.Combine(starter._pfad_service,"BergePos_sx.db")+"' AS db2");
 } 
       else {
Common.LogImpl("2121110536", "BergePos Existiert", 0);
_sql.ExecNonQuery("ATTACH DATABASE '"+File.Combine(starter._pfad_service,"BergePos.db")+"' AS db2");
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("2121110540", "Error Datenbank ATTACH", 0);
 };
Common.LogImpl("2121110545", "\u00dcbertrage vom Berg", 0);
// take the newest matching position from the attached summit database, keep existing values otherwise
String _sqlupdateberge = "UPDATE vomBergTable"+"\n"+"\tSET "+"\n"+"\t    Lat = COALESCE((Select Lat FROM db2.Berge WHERE INSTR(Berg, vomBerg) > 0 ORDER BY ID DESC LIMIT 1), Lat),"+"\n"+"\t    Lon = COALESCE((Select Lon FROM db2.Berge WHERE INSTR(Berg, vomBerg) > 0 ORDER BY ID DESC LIMIT 1), Lon)";
Common.LogImpl("2121110550", _sqlupdateberge, 0);
_sql.ExecNonQuery(_sqlupdateberge);
Common.LogImpl("2121110554", "\u00dcbertrage zum Berg", 0);
_sqlupdateberge = "UPDATE zumBergTable"+"\n"+"\tSET "+"\n"+"\t    Lat = COALESCE((Select Lat FROM db2.Berge WHERE INSTR(Berg, zumBerg) > 0 ORDER BY ID DESC LIMIT 1), Lat),"+"\n"+"\t    Lon = COALESCE((Select Lon FROM db2.Berge WHERE INSTR(Berg, zumBerg) > 0 ORDER BY ID DESC LIMIT 1), Lon)";
Common.LogImpl("2121110559", _sqlupdateberge, 0);
_sql.ExecNonQuery(_sqlupdateberge);
// Detaching frees the alias db2. Without it, the second call after the summit lookup could not
// attach again under the same name.
_sql.ExecNonQuery("DETACH DATABASE 'db2'");
Common.LogImpl("2121110564", "Fin copy_PosDaten", 0);
return "";
}
/**
 * Collects names for the column _vonzum from all log files. Entries with an extractable reference
 * go to "Liste"; the others, when their comment yields a locator, go to "Locator".
 */
public static Map  _getdaten(String _vonzum) throws Exception{
Common.LogImpl("2121176065", "GetDaten", 0);
StringBuilderWrapper _sbquery = new StringBuilderWrapper();
List _liste = new List();
List _bergelocator = new List();
Map _ret = new Map();
_sbquery.Initialize();
_liste.Initialize();
_bergelocator.Initialize();
_ret.Initialize();
// A row qualifies when the name column is filled or the comment carries a six-character grid
// square tag. GROUP BY drops repeats of the same name, comment and band. _vonzum and _filter are
// pasted into the SQL text, so they must be a valid column name and a valid SQL condition.
_sbquery.Append("SELECT "+Common.SmartStringFormatter("",(Object)(_vonzum))+", Kommentar, Band FROM log WHERE ("+Common.SmartStringFormatter("",(Object)(_vonzum))+"<>'' OR (Kommentar Is NOT Null AND UPPER(Kommentar) LIKE '%GRIDSQUARE:6>%'))");
if ((_filter).equals("") == false) { 
_sbquery.Append(" AND "+Common.SmartStringFormatter("",(Object)(_filter))+" ");
}
_sbquery.Append(" GROUP BY "+Common.SmartStringFormatter("",(Object)(_vonzum))+", Kommentar, Band");
Common.LogImpl("2121176079", "Query: "+_sbquery.ToString(), 0);
// Each value in _listedatein is a String array of folder and file name. The same query runs
// against every file and the results are merged.
final int limit17 = _listedatein.getSize()-1;
for (int _i = 0; _i <= limit17; _i++) {
String[] _dbdat = (String[])(_listedatein.GetValueAt(_i));
Common.LogImpl("2121176083", "Get Daten From: "+Common.SmartStringFormatter("",(Object)(_dbdat[0]))+", "+Common.SmartStringFormatter("",(Object)(_dbdat[1]))+"", 0);
_sql_k.InitializeSQLite(_dbdat[0],_dbdat[1],false);
_cur = _sql_k.ExecQuery(_sbquery.ToString());
while (_cur.NextRow()) {
// Record layout: index 0 is the reference or locator, 1 the comment, 2 the band.
String[] _datensatz = new String[3];
Arrays.fill(_datensatz,"");
String _berg = _cur.GetString2(0);
_datensatz[1] = _cur.GetString2(1);
_datensatz[2] = _cur.GetString2(2);
Common.LogImpl("2121176094", "Daten: "+Common.SmartStringFormatter("",(Object)(_dbdat))+", "+Common.SmartStringFormatter("",(Object)(_datensatz[1]))+","+Common.SmartStringFormatter("",(Object)(_datensatz[2]))+" ", 0);
String _ref = servicemodul._ext_ref_f_karte(_berg);
if ((_ref).equals("") == false) { 
_datensatz[0] = _ref.toUpperCase();
Common.LogImpl("2121176099", "Add Ref: "+_datensatz[0]+", "+BA.ObjectToString(_datensatz), 0);
_liste.Add((Object)(_datensatz));
continue;
}
Common.LogImpl("2121176102", "Bei "+Common.SmartStringFormatter("",(Object)(_berg))+" keine Referenz extrahieren k\u00f6nnen", 0);
// no reference found: fall back to the locator taken from the comment
String _locval = "";
// Only "vomBerg" and "zumBerg" get a locator. Any other _vonzum leaves it empty and the row is
// dropped, as is any row that has neither a reference nor a locator.
if ((_vonzum).equals("vomBerg")) { 
_locval = servicemodul._getmylocator(_datensatz[1]);
Common.LogImpl("2121176106", "Add Locator, von, "+Common.SmartStringFormatter("",(Object)(_datensatz[1]))+", "+Common.SmartStringFormatter("",(Object)(_locval))+"", 0);
}
else if((_vonzum).equals("zumBerg")) { 
_locval = servicemodul._getlocator(_datensatz[1]);
Common.LogImpl("2121176109", "Add Locator, zum, "+Common.SmartStringFormatter("",(Object)(_datensatz[1]))+", "+Common.SmartStringFormatter("",(Object)(_locval))+"", 0);
}
if ((_locval).equals("") == false) { 
_datensatz[0] = _locval;
_bergelocator.Add((Object)(_datensatz));
}
}
_cur.Close();
_sql_k.Close();
}
// The map holds the plain java lists under "Liste" for references and "Locator" for locators.
// Callers wrap them again.
_ret.Put((Object)("Liste"),(Object)(_liste.getObject()));
_ret.Put((Object)("Locator"),(Object)(_bergelocator.getObject()));
Common.LogImpl("2121176125", "Size: "+Common.SmartStringFormatter("",(Object)(_liste.getSize()))+", "+Common.SmartStringFormatter("",(Object)(_bergelocator.getSize()))+", "+Common.SmartStringFormatter("",(Object)(_ret.getSize()))+"", 0);
return _ret;
}
public static String  _process_globals() throws Exception{
_fx = new JFX();
_ordner = "";
_berge_wrk = (int) (0);
_berge_akt = (int) (0);
_txt_out_wrk = new StringBuilderWrapper();
_txt_out_akt = new StringBuilderWrapper();
_listedatein = new Map();
_sql_k = new SQL();
_l_vomberg = new List();
_l_zumberg = new List();
_l_loc_vomberg = new List();
_l_loc_zumberg = new List();
_cur = new SQL.ResultSetWrapper();
_filter = "";
_nameadd = "";
_sumexport = new Map();
_expfiles = new List();
return "";
}
public static void  _service_start() throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null);
rsub.resume(ba, null);
}
/**
 * State machine for the map export. It collects names, builds a temp database, fills in positions,
 * writes one HTML map for activated and one for worked summits, then reports to the Export Page.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(karte parent) {
this.parent = parent;
}
karte parent;
Map _datemap = null;
Map _m_vomberg = null;
Map _m_zumberg = null;
String[] _daten = null;
int _z = 0;
Map _m = null;
Object _senderfilter = null;
boolean _success = false;
String _sql_k_query = "";
List _missinglist = null;
String _tmpstring = "";
Map _bandmap = null;
SQL.ResultSetWrapper _rsbaender = null;
String _aktband = "";
List _bergeliste = null;
SQL.ResultSetWrapper _rsberge = null;
Map _bergdaten = null;
JSONParser.JSONGenerator _gen = null;
File.TextReaderWrapper _tr = null;
File.TextWriterWrapper _tw = null;
String _textzumersetzen = "";
boolean _ersetzungerfolgt = false;
String _zeile = "";
int step3;
int limit3;
int step6;
int limit6;
int step12;
int limit12;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (this.state) {
case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("2121044993", "========================================", 0);
Common.LogImpl("2121044994", "Start Service Karte", 0);
_datemap = new Map();
_datemap.Initialize();
_datemap = servicemodul._datum_ymd(", ");
// The export summary and file list are reset per run, so they hold only files written by this run.
_sumexport.Initialize();
_expfiles.Initialize();
_m_vomberg = new Map();
_m_zumberg = new Map();
_m_vomberg.Initialize();
_m_zumberg.Initialize();
Common.LogImpl("2121045008", "Step 1", 0);
_m_vomberg = _getdaten("vomBerg");
Common.LogImpl("2121045011", "Step 2", 0);
_m_zumberg = _getdaten("zumBerg");
_l_vomberg.Initialize();
_l_loc_vomberg.Initialize();
// These replace the wrappers initialized above with wrappers around the lists returned by
// _getdaten.
_l_vomberg = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m_vomberg.Get((Object)("Liste"))));
_l_loc_vomberg = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m_vomberg.Get((Object)("Locator"))));
_l_zumberg.Initialize();
_l_loc_zumberg.Initialize();
_l_zumberg = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m_zumberg.Get((Object)("Liste"))));
_l_loc_zumberg = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m_zumberg.Get((Object)("Locator"))));
Common.LogImpl("2121045027", "Ordner Temp: "+Common.SmartStringFormatter("",(Object)(File.getDirTemp()))+"", 0);
// The temp database is rebuilt on every run. Deleting it first keeps CREATE TABLE from failing on
// tables left by an earlier run and drops their old rows.
File.Delete(File.getDirTemp(),"KartenDB.db");
// _sql_k was last opened and closed once per log file inside _getdaten. Both _getdaten calls must
// finish before it is reopened here on the temp file.
_sql_k.InitializeSQLite(File.getDirTemp(),"KartenDB.db",true);
_sql_k.ExecNonQuery("CREATE TABLE vomBergTable (id INTEGER PRIMARY KEY AUTOINCREMENT, vomBerg TEXT, lat TEXT, lon TEXT, Band TEXT)");
_sql_k.ExecNonQuery("CREATE TABLE zumBergTable (id INTEGER PRIMARY KEY AUTOINCREMENT, zumBerg TEXT, lat TEXT, lon TEXT, Band TEXT)");
_daten = new String[0];
Arrays.fill(_daten,"");
Common.LogImpl("2121045035", "vomBerg, Referenzen", 0);
break;

case 1:
this.state = 4;
step3 = 1;
limit3 = _l_vomberg.getSize()-1;
_z = 0;
this.state = 86;
break;

case 3:
this.state = 87;
_daten = (String[])(_l_vomberg.Get(_z));
Common.LogImpl("2121045038", ""+Common.SmartStringFormatter("",(Object)(_z))+": "+Common.SmartStringFormatter("",(Object)(_daten[0]))+"", 0);
// Reference rows start with empty lat and lon. _copy_posdaten fills them from the summit database
// after the batch has run.
_sql_k.AddNonQueryToBatch("INSERT INTO vomBergTable (vomBerg, lat, lon, Band) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_daten[0]),(Object)(""),(Object)(""),(Object)(_daten[2])}));
break;

case 4:
this.state = 5;
Common.LogImpl("2121045041", "vomBerg, Locator", 0);
break;

case 5:
this.state = 8;
step6 = 1;
limit6 = _l_loc_vomberg.getSize()-1;
_z = 0;
this.state = 88;
break;

case 7:
this.state = 89;
_daten = (String[])(_l_loc_vomberg.Get(_z));
Common.LogImpl("2121045044", ""+Common.SmartStringFormatter("",(Object)(_z))+": "+Common.SmartStringFormatter("",(Object)(_daten[0]))+"", 0);
_m = new Map();
_m = loc_service._loc2latlon(_daten[0]);
// Locator rows store the locator itself as the name and take their position from the "b" and "l"
// keys returned by _loc2latlon.
_sql_k.AddNonQueryToBatch("INSERT INTO vomBergTable (vomBerg, lat, lon, Band) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_daten[0]),_m.Get((Object)("b")),_m.Get((Object)("l")),(Object)(_daten[2])}));
break;

case 8:
this.state = 9;
Common.LogImpl("2121045049", "zumBerg, Referenzen", 0);
break;

case 9:
this.state = 12;
step12 = 1;
limit12 = _l_zumberg.getSize()-1;
_z = 0;
this.state = 90;
break;

case 11:
this.state = 91;
_daten = (String[])(_l_zumberg.Get(_z));
Common.LogImpl("2121045052", ""+Common.SmartStringFormatter("",(Object)(_z))+": "+Common.SmartStringFormatter("",(Object)(_daten[0]))+"", 0);
_sql_k.AddNonQueryToBatch("INSERT INTO zumBergTable (zumBerg, lat, lon, Band) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_daten[0]),(Object)(""),(Object)(""),(Object)(_daten[2])}));
break;

case 12:
this.state = 13;
Common.LogImpl("2121045055", "zumBerg, Locator", 0);
break;

case 13:
this.state = 16;
step16 = 1;
limit16 = _l_loc_zumberg.getSize()-1;
_z = 0;
this.state = 92;
break;

case 15:
this.state = 93;
_daten = (String[])(_l_loc_zumberg.Get(_z));
Common.LogImpl("2121045058", ""+Common.SmartStringFormatter("",(Object)(_z))+": "+Common.SmartStringFormatter("",(Object)(_daten[0]))+"", 0);
_m = new Map();
_m = loc_service._loc2latlon(_daten[0]);
Common.LogImpl("2121045060", "Return: "+Common.SmartStringFormatter("",_m.getObject())+"", 0);
_sql_k.AddNonQueryToBatch("INSERT INTO zumBergTable (zumBerg, lat, lon, Band) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_daten[0]),_m.Get((Object)("b")),_m.Get((Object)("l")),(Object)(_daten[2])}));
break;

case 16:
this.state = 17;
// All queued inserts run together in the background. The state machine returns here and resumes in
// state 94 with the outcome in result[0].
_senderfilter = _sql_k.ExecNonQueryBatch(ba,"SQL_K");
Common.WaitFor("sql_k_nonquerycomplete", ba, this, _senderfilter);
this.state = 94;
return;

case 17:
this.state = 85;
// When the batch fails nothing is exported, but state 85 still closes the database and reports
// false.
if (_success) { 
this.state = 19;
break;
}
this.state = 84;
break;

case 19:
this.state = 20;
_sql_k_query = "";
_copy_posdaten(_sql_k);
Common.LogImpl("2121045074", "Abfrage Eintr\u00e4ge ohne Lat/Lon", 0);
Common.LogImpl("2121045075", "Fehlt bei:", 0);
// names that still have no position after the summit database was applied
_sql_k_query = "SELECT Name\n\tFROM (\n\t    Select vomBerg As Name\n\t    FROM vomBergTable\n\t    WHERE (Lat Is Null Or Lat = '') AND (Lon IS NULL OR Lon = '')\n\tUNION ALL\n\t    Select zumBerg As Name\n\t    FROM zumBergTable\n\t    WHERE (Lat Is Null Or Lat = '') AND (Lon IS NULL OR Lon = '')\n\t)\n\tGROUP BY Name";
_missinglist = new List();
_missinglist.Initialize();
_cur = _sql_k.ExecQuery(_sql_k_query);
break;

case 20:
this.state = 27;
if (_cur.NextRow()) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_tmpstring = _cur.GetString2(0);
break;

case 23:
this.state = 26;
// Names shaped like a Maidenhead locator are not sent for lookup. The shape is two letters A to R,
// two digits, then optionally two letters A to X, in any case: "JO31" and "jo31ab" match, "JO3"
// does not.
if (Common.Not(Regex.IsMatch("(?i)^[A-R]{2}[0-9]{2}([A-X]{2})?$",_tmpstring))) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_missinglist.Add((Object)(_cur.GetString2(0)));
break;

case 26:
this.state = 20;
break;

case 27:
this.state = 28;
_cur.Close();
Common.LogImpl("2121045097", "Ende Fehlt bei", 0);
break;

case 28:
this.state = 31;
// The lookup and its wait are skipped when every name already has a position or looks like a
// locator.
if (_missinglist.getSize()>0) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
Common.LogImpl("2121045101", "Hohle Daten und lasse in DB Schreiben", 0);
get_gma_refs._refliste_2_db(karte.getObject(),_missinglist);
Common.LogImpl("2121045103", "Warte auf Finish", 0);
// Suspends until refliste_2_db_fin is raised; execution continues in state 95.
Common.WaitFor("refliste_2_db_fin", ba, this, null);
this.state = 95;
return;

case 31:
this.state = 32;
// Cleared here so the JSON of an earlier run is not appended to.
_txt_out_akt.Initialize();
_txt_out_wrk.Initialize();
// ExecQuerySingleResult returns text, so the count is parsed. Blank names are not counted, and a
// count of 0 skips writing the activated map.
_berge_akt = (int)(Double.parseDouble(_sql_k.ExecQuerySingleResult("SELECT COUNT(DISTINCT vomBerg) FROM vomBergTable WHERE vomBerg <> '';")));
_berge_wrk = (int)(Double.parseDouble(_sql_k.ExecQuerySingleResult("SELECT COUNT(DISTINCT zumBerg) FROM zumBergTable WHERE zumBerg <> '';")));
_tr = new File.TextReaderWrapper();
_tw = new File.TextWriterWrapper();
// placeholder in the HTML template that receives the band data
_textzumersetzen = "const bandData = {};";
break;

case 32:
this.state = 57;
if (_berge_akt>0) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
Common.LogImpl("2121045118", "vom Berg....", 0);
Common.LogImpl("2121045119", "Schreibe Aktivierte", 0);
_bandmap = new Map();
_bandmap.Initialize();
_rsbaender = new SQL.ResultSetWrapper();
_rsbaender = _sql_k.ExecQuery("SELECT DISTINCT Band FROM vomBergTable");
break;

case 35:
this.state = 42;
if (_rsbaender.NextRow()) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_aktband = _rsbaender.GetString("Band");
_bergeliste = new List();
_bergeliste.Initialize();
_rsberge = new SQL.ResultSetWrapper();
// GROUP BY gives one marker per name and band. When a name appears more than once, SQLite takes
// lat and lon from one row of that group.
_rsberge = _sql_k.ExecQuery2("SELECT vomBerg, lat, lon FROM vomBergTable WHERE Band = ? GROUP BY vomBerg",Common.ArrayToList(new String[]{_aktband}));
break;

case 38:
this.state = 41;
if (_rsberge.NextRow()) { 
this.state = 40;
}
break;

case 40:
this.state = 38;
_bergdaten = new Map();
_bergdaten.Initialize();
_bergdaten.Put((Object)("lat"),(Object)(_rsberge.GetDouble("lat")));
_bergdaten.Put((Object)("lon"),(Object)(_rsberge.GetDouble("lon")));
_bergdaten.Put((Object)("BergName"),(Object)(_rsberge.GetString("vomBerg")));
_bergeliste.Add(_bergdaten.getObject());
break;

case 41:
this.state = 35;
_rsberge.Close();
_bandmap.Put((Object)(_aktband),(Object)(_bergeliste.getObject()));
break;

case 42:
this.state = 43;
_rsbaender.Close();
_gen = new JSONParser.JSONGenerator();
// JSON shape: each band maps to a list of objects with lat, lon and BergName. It is printed with
// indent 2 in place of the template's empty bandData object.
_gen.Initialize(_bandmap);
_txt_out_akt.Append("  const bandData = ");
_txt_out_akt.Append(_gen.ToPrettyString(2));
Common.LogImpl("2121045162", _txt_out_akt.ToString(), 0);
Common.LogImpl("2121045166", "Schreibe nach: "+Common.SmartStringFormatter("",(Object)(_ordner))+"", 0);
_ersetzungerfolgt = false;
break;

case 43:
this.state = 56;
this.catchState = 55;
this.state = 45;
break;

case 45:
this.state = 46;
this.catchState = 55;
_tr.Initialize(File.OpenInput(File.getDirAssets(),"MapRAW.html").getObject());
_tw.Initialize(File.OpenOutput(_ordner,"Summits_Activated_"+Common.SmartStringFormatter("",(Object)(_nameadd))+".htm",false).getObject());
_zeile = "";
_zeile = _tr.ReadLine();
break;

case 46:
this.state = 53;
if (_zeile != null) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 52;
// Only the first line holding the placeholder is replaced. Any later occurrence is copied
// unchanged.
if (Common.Not(_ersetzungerfolgt) && _zeile.contains(_textzumersetzen)) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
_zeile = _zeile.replace(_textzumersetzen,_txt_out_akt.ToString());
_ersetzungerfolgt = true;
break;

case 52:
this.state = 46;
_tw.WriteLine(_zeile);
_zeile = _tr.ReadLine();
break;

case 53:
this.state = 56;
// This is reached only when the copy finished without an exception, so a file that failed is
// neither listed for export nor counted in _sumexport.
_expfiles.Add((Object)("Summits_Activated_"+Common.SmartStringFormatter("",(Object)(_nameadd))+".htm"));
_sumexport.Put((Object)("Akt"),(Object)(_berge_akt));
break;

case 55:
// A read or write error marks the run as failed but does not stop the worked map from being
// written.
this.state = 56;
this.catchState = 0;
_success = false;
Common.LogImpl("2121045200", Common.LastException(ba).getMessage(), 0);
break;

case 56:
this.state = 57;
this.catchState = 0;
// The reader and writer are shared by both map files and are closed here on the success path and
// the error path alike. The checks cover the case where opening failed before they were
// initialized.
if (_tr.IsInitialized()) _tr.Close();
if (_tw.IsInitialized()) _tw.Close();
Common.LogImpl("2121045207", "-------------------------------------------------", 0);
break;

case 57:
this.state = 82;
if (_berge_wrk>0) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
Common.LogImpl("2121045215", "Schreibe Gearbeitete", 0);
_bandmap = new Map();
_bandmap.Initialize();
_rsbaender = new SQL.ResultSetWrapper();
_rsbaender = _sql_k.ExecQuery("SELECT DISTINCT Band FROM zumBergTable");
break;

case 60:
this.state = 67;
if (_rsbaender.NextRow()) { 
this.state = 62;
}
break;

case 62:
this.state = 63;
_aktband = _rsbaender.GetString("Band");
_bergeliste = new List();
_bergeliste.Initialize();
_rsberge = new SQL.ResultSetWrapper();
_rsberge = _sql_k.ExecQuery2("SELECT zumBerg, lat, lon FROM zumBergTable WHERE Band = ? GROUP BY zumBerg",Common.ArrayToList(new String[]{_aktband}));
break;

case 63:
this.state = 66;
if (_rsberge.NextRow()) { 
this.state = 65;
}
break;

case 65:
this.state = 63;
_bergdaten = new Map();
_bergdaten.Initialize();
_bergdaten.Put((Object)("lat"),(Object)(_rsberge.GetDouble("lat")));
_bergdaten.Put((Object)("lon"),(Object)(_rsberge.GetDouble("lon")));
_bergdaten.Put((Object)("BergName"),(Object)(_rsberge.GetString("zumBerg")));
_bergeliste.Add(_bergdaten.getObject());
break;

case 66:
this.state = 60;
_rsberge.Close();
_bandmap.Put((Object)(_aktband),(Object)(_bergeliste.getObject()));
break;

case 67:
this.state = 68;
_rsbaender.Close();
_gen = new JSONParser.JSONGenerator();
_gen.Initialize(_bandmap);
_txt_out_wrk.Append("  const bandData = ");
_txt_out_wrk.Append(_gen.ToPrettyString(2));
_ersetzungerfolgt = false;
break;

case 68:
this.state = 81;
this.catchState = 80;
this.state = 70;
break;

case 70:
this.state = 71;
this.catchState = 80;
_tr.Initialize(File.OpenInput(File.getDirAssets(),"MapRAW.html").getObject());
_tw.Initialize(File.OpenOutput(_ordner,"Summits_Worked_"+Common.SmartStringFormatter("",(Object)(_nameadd))+".htm",false).getObject());
_zeile = "";
_zeile = _tr.ReadLine();
break;

case 71:
this.state = 78;
if (_zeile != null) { 
this.state = 73;
}
break;

case 73:
this.state = 74;
break;

case 74:
this.state = 77;
if (Common.Not(_ersetzungerfolgt) && _zeile.contains(_textzumersetzen)) { 
this.state = 76;
}
break;

case 76:
this.state = 77;
_zeile = _zeile.replace(_textzumersetzen,_txt_out_wrk.ToString());
_ersetzungerfolgt = true;
break;

case 77:
this.state = 71;
_tw.WriteLine(_zeile);
_zeile = _tr.ReadLine();
break;

case 78:
this.state = 81;
_expfiles.Add((Object)("Summits_Worked_"+Common.SmartStringFormatter("",(Object)(_nameadd))+".htm"));
_sumexport.Put((Object)("Wrk"),(Object)(_berge_wrk));
break;

case 80:
this.state = 81;
this.catchState = 0;
_success = false;
Common.LogImpl("2121045285", Common.LastException(ba).getMessage(), 0);
break;

case 81:
this.state = 82;
this.catchState = 0;
if (_tr.IsInitialized()) _tr.Close();
if (_tw.IsInitialized()) _tw.Close();
break;

case 82:
this.state = 85;
Common.LogImpl("2121045300", "Karte, Sucess True", 0);
break;

case 84:
this.state = 85;
Common.LogImpl("2121045302", "Karte, Sucess false", 0);
break;

case 85:
this.state = -1;
_sql_k.Close();
// Every path except an uncaught exception ends here, so the Export Page always receives the final
// _success.
Common.CallSubNew2(ba,(Object)(b4xpages._getpage("Export Page")),"ExportKarte_Fin",(Object)(_success));
break;

case 86:
this.state = 4;
// Loops over indexes 0 to size-1. An empty list gives a limit of -1 and skips the body.
if (step3 > 0 && _z <= limit3 || step3 < 0 && _z >= limit3) { 
this.state = 3;
}
break;

case 87:
this.state = 86;
_z = 0 + _z + step3;
break;

case 88:
this.state = 8;
if (step6 > 0 && _z <= limit6 || step6 < 0 && _z >= limit6) { 
this.state = 7;
}
break;

case 89:
this.state = 88;
_z = 0 + _z + step6;
break;

case 90:
this.state = 12;
if (step12 > 0 && _z <= limit12 || step12 < 0 && _z >= limit12) { 
this.state = 11;
}
break;

case 91:
this.state = 90;
_z = 0 + _z + step12;
break;

case 92:
this.state = 16;
if (step16 > 0 && _z <= limit16 || step16 < 0 && _z >= limit16) { 
this.state = 15;
}
break;

case 93:
this.state = 92;
_z = 0 + _z + step16;
break;

case 94:
this.state = 17;
_success = (Boolean) result[0];
Common.LogImpl("2121045068", "NonQuery: "+BA.ObjectToString(Boolean.valueOf(_success)), 0);
break;

case 95:
this.state = 31;
_success = (Boolean) result[0];
Common.LogImpl("2121045105", "Done", 0);
// This second position copy brings the entries written by the summit lookup into both tables
// before any markers are built. From here on _success holds the lookup result, and only a failed
// file write changes it afterwards.
_copy_posdaten(_sql_k);
break;

default:
break;
}
}
}
catch (Exception e0) {
// With no catch region active, the exception leaves resume. Otherwise it is stored for
// LastException and execution jumps to the catch state.
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
ba.setLastException(e0);
}
}
}
}
public static void  _sql_k_nonquerycomplete(boolean _success) throws Exception{
}
public static void  _refliste_2_db_fin(boolean _success) throws Exception{
}
}
