/*
 * Holds the application's shared static state and loads its reference data at startup.
 * _process_globals must run first, because it creates the lists, maps and SQL handles that every
 * other method here then initializes, fills or queries. _start_genlisten then fills the prefix
 * lists, the association maps and the mountain list, runs _callliste by name through CallSubNew,
 * and builds the column aliases and the character replacement map. The window helpers save window
 * geometry into _windowposm and write it to WindowPos.udx in _pfad_service, and _setformfrommap
 * reads it back into a form, keeping it on a screen.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.util.Arrays;

import javafx.stage.Screen;

/**
 * Every member is static. The single mostCurrent instance exists only so the runtime has an object
 * of this type.
 */
public class starter {
    public static starter mostCurrent = new starter();

    /**
     * The runtime context for this module. The static block registers this class's subs with it,
     * and the catch blocks record exceptions on it so Common.LastException can return them.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.starter", null);

    public static Common __c;
    public static JFX _fx ;
    public static bctoast _toast ;
    /**
     * Window geometry keyed as "<target>_iconified", "_left", "_top", "_width" and "_height". The
     * save methods replace spaces in the target with underscores, and the whole map is written to
     * WindowPos.udx on every save.
     */
    public static Map _windowposm ;
    public static Map _windowposd ;
    /**
     * CREATE TABLE statement for the log table. Its columns after id are in the same order as the
     * names in _colname.
     */
    public static String _tablegenquery ;
    public static List _varprefixlist ;
    public static List _varrefprefix_1 ;
    public static List _varrefprefix_2 ;
    public static List _varrefprefix_3 ;
    public static List _varrefprefix_2_a ;
    public static List _varrefprefix_2_b ;
    public static List _varrefprefix_3_a ;
    public static List _varrefprefix_3_b ;
    public static Map _liste_gma ;
    public static String _liste_gma_pos ;
    public static List _liste_gma_ar ;
    public static String _liste_gma_ar_trenner ;
    public static Map _sota_assoz ;
    public static List _liste_berge ;
    /**
     * Call list that _callliste fills from one of three sources, chosen by the Setup_Pos_CallListe
     * setting.
     */
    public static List _liste2 ;
    /**
     * Set by _start_genlisten from the first line of the mountain list when that line contains
     * "#". Otherwise it is a single space.
     */
    public static String _vers_bergliste ;
    public static List _varcotadllist ;
    public static List _variotalist ;
    public static List _variotalist_2 ;
    public static List _vartplist ;
    public static Map _varcountryassoz ;
    public static Map _callname ;
    public static Map _callloc ;
    public static Map _callqsl ;
    public static String _varfilter ;
    public static String _varfilterold ;
    public static SQL _sql_t ;
    public static String _sql_t_datei ;
    public static String _pfad_syslog ;
    public static String _pfad_service ;
    public static String _pfad_karten ;
    public static boolean _progdialogspin_run ;
    public static boolean _progdialogalt_run ;
    public static boolean _progdialogbar_run ;
    public static String _vardatumtrenn ;
    public static byte _vardatumposd ;
    public static byte _vardatumposm ;
    public static byte _vardatumposy ;
    /**
     * Eleven display names for the log columns, filled from a localized header string split on
     * ";". Slots with no header stay empty.
     */
    public static String[] _colnamealias ;
    /**
     * Fifteen column names. Index 10 is never assigned and stays empty from Arrays.fill, so
     * GMA_Upload through QSL_RCV sit at 11 to 14.
     */
    public static String[] _colname ;
    /**
     * Lookup from a single character to its replacement text, built at the end of
     * _start_genlisten.
     */
    public static Map _mreplace ;
    /**
     * Opening part of the map page. It loads Leaflet, adds an OpenStreetMap tile layer, creates a
     * marker layer group and defines sixteen pin icons, but it leaves init() open.
     */
    public static String _karte_html_grund ;
    public static String _karte_html_ende_1 ;
    /**
     * Closing part of the page. It centres the map on AvgLat and AvgLon at zoom 8 and closes
     * init(), so whatever script goes between the opening part and this one must define those two
     * variables.
     */
    public static String _karte_html_ende_2 ;
    public static SQL _sql_calls ;
    /**
     * Mode lookup tables. _modemaps_init fills three of them; _data_edi and _data_cbr are only
     * created empty here.
     */
    public static Map _mode_map ;
    public static Map _mode_cbr ;
    public static Map _mode_edi ;
    public static Map _data_edi ;
    public static Map _data_cbr ;
    public static cssutils _cssutils ;
    public static dateutils _dateutils ;
    public static main _main ;
    public static servicemodul _servicemodul ;
    public static dbutils _dbutils ;
    public static service_zusatz_info _service_zusatz_info ;
    public static eqsl_upload _eqsl_upload ;
    public static get_gma_refs _get_gma_refs ;
    public static gpx_service _gpx_service ;
    public static checkworkedcore _checkworkedcore ;
    public static comaputilities _comaputilities ;
    public static dxcc_modul _dxcc_modul ;
    public static gmawebbridge _gmawebbridge ;
    public static gpx_modul _gpx_modul ;
    public static hamlib _hamlib ;
    public static hamlibconfig _hamlibconfig ;
    public static karte _karte ;
    public static loc_service _loc_service ;
    public static logcheck _logcheck ;
    public static merge_service _merge_service ;
    public static setup _setup ;
    public static b4xcollections _b4xcollections ;
    public static b4xpages _b4xpages ;
    public static httputils2service _httputils2service ;
    public static xuiviewsutils _xuiviewsutils ;

    static {
        // Registers this class's subs by name so CallSubNew can find "CallListe". Under a shell
        // runtime it also raises the SHELL and CREATE events.
        ba.loadHtSubs(starter.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.starter", ba);
        }
        // Only resets the fields to null or empty text. The real objects are created later in
        // _process_globals.
        __c = null;
        _fx = null;
        _toast = null;
        _windowposm = null;
        _windowposd = null;
        _tablegenquery = "";
        _varprefixlist = null;
        _varrefprefix_1 = null;
        _varrefprefix_2 = null;
        _varrefprefix_3 = null;
        _varrefprefix_2_a = null;
        _varrefprefix_2_b = null;
        _varrefprefix_3_a = null;
        _varrefprefix_3_b = null;
        _liste_gma = null;
        _liste_gma_pos = "";
        _liste_gma_ar = null;
        _liste_gma_ar_trenner = "";
        _sota_assoz = null;
        _liste_berge = null;
        _liste2 = null;
        _vers_bergliste = "";
        _varcotadllist = null;
        _variotalist = null;
        _variotalist_2 = null;
        _vartplist = null;
        _varcountryassoz = null;
        _callname = null;
        _callloc = null;
        _callqsl = null;
        _varfilter = "";
        _varfilterold = "";
        _sql_t = null;
        _sql_t_datei = "";
        _pfad_syslog = "";
        _pfad_service = "";
        _pfad_karten = "";
        _progdialogspin_run = false;
        _progdialogalt_run = false;
        _progdialogbar_run = false;
        _vardatumtrenn = "";
        _vardatumposd = 0;
        _vardatumposm = 0;
        _vardatumposy = 0;
        _colnamealias = null;
        _colname = null;
        _mreplace = null;
        _karte_html_grund = "";
        _karte_html_ende_1 = "";
        _karte_html_ende_2 = "";
        _sql_calls = null;
        _mode_map = null;
        _mode_cbr = null;
        _mode_edi = null;
        _data_edi = null;
        _data_cbr = null;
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
        _karte = null;
        _loc_service = null;
        _logcheck = null;
        _merge_service = null;
        _setup = null;
        _b4xcollections = null;
        _b4xpages = null;
        _httputils2service = null;
        _xuiviewsutils = null;
    }

/**
 * Returns the class used as the target when CallSubNew looks up subs by name.
 */
public static Class<?> getObject() {
		return starter.class;
	}
/**
 * Opens or creates calls.db in _pfad_service, then fills _liste2 from the source set up under
 * Setup_Pos_CallListe. A new database is seeded from the asset callliste.txt; an existing one has
 * counters capped and old calls removed. It closes the connection at the end, so each run opens
 * calls.db again.
 */
public static String  _callliste() throws Exception{
List _templiste = null;
long _timestamp = 0L;
int _i = 0;
String _call = "";
byte _f_auto = (byte)0;
SQL.ResultSetWrapper _g_cursor = null;
Common.LogImpl("2135266305","=== Lade Call Liste ===",0);
// Opening without the create flag relies on the File.Exists check, because only the else branch
// creates the table.
if (File.Exists(_pfad_service,"calls.db")) { 
Common.LogImpl("2135266308","=C== Existiert, Counter begrenzen und alte Löschen",0);
_sql_calls.InitializeSQLite(_pfad_service,"calls.db",Common.False);
// Capping at 10 keeps a call from building up an unbounded counter. A capped call still meets the
// Counter >= 5 test used in Auto mode.
_sql_calls.ExecNonQuery("UPDATE Calls SET Counter = 10 WHERE Counter > 10");
// calls not heard within 380 days are removed unless DontDelete is set
_sql_calls.ExecNonQuery("DELETE FROM Calls WHERE LastHeard < "+Common.SmartStringFormatter("",(Object)(DateTime.getNow()-(long)(DateTime.TicksPerDay*380L)))+" AND COALESCE(DontDelete,0)  <> 1");
 }else {
Common.LogImpl("2135266313","=C== Wird angelegt",0);
// For a new database, each non-blank, trimmed line of the asset list is stored with the current
// time, Counter 5 and DontDelete 0. Every seeded call therefore starts exactly at the Auto
// threshold.
_sql_calls.InitializeSQLite(_pfad_service,"calls.db",Common.True);
_sql_calls.ExecNonQuery("CREATE TABLE IF NOT EXISTS Calls (Call TEXT PRIMARY KEY,LastHeard INTEGER, Counter INTEGER, DontDelete INTEGER)");
_templiste = new List();
_templiste = File.ReadList(File.getDirAssets(),"callliste.txt");
_timestamp = 0L;
_timestamp = DateTime.getNow();
Common.LogImpl("2135266319",BA.NumberToString(_timestamp),0);
{
final int _last = (int) (_templiste.getSize()-1);
for (_i = 0; _i <= _last; _i++) {
_call = BA.ObjectToString(_templiste.Get(_i));
// Blank lines are skipped, and INSERT OR REPLACE collapses duplicate lines into one row because
// Call is the primary key.
if (_call.trim().length()>0) { 
_sql_calls.ExecNonQuery2("INSERT OR REPLACE INTO Calls VALUES (?, ?, 5, 0)",Common.ArrayToList(new Object[]{(Object)(_call.trim()),(Object)(_timestamp)}));};
 }
};
 };
// Clears _liste2 so that a failed read below leaves it empty rather than holding the previous
// list.
_liste2.Initialize();
try {
// Reset before the switch so the catch falls back to the asset list only when the Auto branch was
// running.
_f_auto = (byte)(0);
// The setting defaults to "Intern". "Extern" reads callliste.txt from the Listen folder under the
// log path, "Auto" queries the database, and any other value reads the bundled asset.
switch (BA.switchObjectToInt(main._setuppage._kvs._setupkey.GetDefault("Setup_Pos_CallListe","Intern"),"Extern","Auto")) {
case 0: {
Common.LogImpl("2135266337","=C== Lade exteren Call Liste",0);
_liste2 = File.ReadList(main._setuppage._varlogpfad+main._systrenner+"Listen","callliste.txt");
 break;
}
case 1: {
Common.LogImpl("2135266340","=C== Auto Liste laden....",0);
_f_auto = (byte)(1);
_g_cursor = new SQL.ResultSetWrapper();
// Only calls with a counter of at least 5 are listed. For example, a call stored with Counter 4 is
// left out, and a seeded call with 5 is kept.
_g_cursor = _sql_calls.ExecQuery("SELECT Call FROM Calls WHERE Counter >=5");
while (_g_cursor.NextRow()) {
_liste2.Add((Object)(_g_cursor.GetString2(0)));
 }
Common.LogImpl("2135266347","=C== Anzahl: "+BA.NumberToString(_liste2.getSize()),0);
 break;
}
default: {
Common.LogImpl("2135266349","=C== Lade Interne Call Liste",0);
_liste2 = File.ReadList(File.getDirAssets(),"callliste.txt");
 break;
}
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2135266353","Fehler beim Einlesen der Call Liste_Berge, File.Exists erkennt es nicht, daher SOTA_assoz",0);
if (_f_auto!=0) { 
Common.LogImpl("2135266355","Lade Interne Call Liste",0);
_liste2 = File.ReadList(File.getDirAssets(),"callliste.txt");
 };
 };
// Runs after the switch or the catch in every case, so the connection is closed however the list
// was loaded.
_sql_calls.Close();
return "";
}
/**
 * Stores one form's state under a target name; for example, "Main Form" yields keys such as
 * "Main_Form_left". The iconified flag is read from the JavaFX stage through its "stage" field,
 * and the whole map is written to disk afterwards.
 */
public static String  _formtomap_save(Form _forms,String _x) throws Exception{
boolean _iconified = false;
Common.LogImpl("2135069698","Write Window Pos nach: "+_pfad_service,0);
Common.LogImpl("2135069699","Target: : "+_x,0);
_iconified = false;
// isIconified is called by reflection on the stage that backs the Form.
_iconified = BA.ObjectToBoolean(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _forms)).GetFieldJO("stage").RunMethod("isIconified",(Object[])(Common.Null)));
_windowposm.Put((Object)(_x.replace(" ","_")+"_iconified"),(Object)(_iconified));
// position and size are only stored while the window is not minimized
if (_iconified==Common.False) { 
_windowposm.Put((Object)(_x.replace(" ","_")+"_left"),(Object)(_forms.getWindowLeft()));
_windowposm.Put((Object)(_x.replace(" ","_")+"_top"),(Object)(_forms.getWindowTop()));
_windowposm.Put((Object)(_x.replace(" ","_")+"_width"),(Object)(_forms.getWindowWidth()));
_windowposm.Put((Object)(_x.replace(" ","_")+"_height"),(Object)(_forms.getWindowHeight()));
 };
Common.LogImpl("2135069717",BA.ObjectToString(_windowposm),0);
// The whole map is written, so entries saved earlier for other windows are kept in the file.
File.WriteMap(_pfad_service,"WindowPos.udx",_windowposm);
return "";
}
/**
 * Same keys as _formtomap_save, but the geometry comes from the arguments and iconified is always
 * stored as false. Height is the third parameter and width the fourth, so callers must pass them
 * in that order.
 */
public static String  _formtomap_save2(double _left,double _top,double _hight,double _width,String _x) throws Exception{
Common.LogImpl("2135135234","Write Window Pos 2 nach: "+_pfad_service,0);
_windowposm.Put((Object)(_x.replace(" ","_")+"_iconified"),(Object)(Common.False));
_windowposm.Put((Object)(_x.replace(" ","_")+"_left"),(Object)(_left));
_windowposm.Put((Object)(_x.replace(" ","_")+"_top"),(Object)(_top));
_windowposm.Put((Object)(_x.replace(" ","_")+"_width"),(Object)(_width));
_windowposm.Put((Object)(_x.replace(" ","_")+"_height"),(Object)(_hight));
Common.LogImpl("2135135248",BA.ObjectToString(_windowposm),0);
File.WriteMap(_pfad_service,"WindowPos.udx",_windowposm);
return "";
}
/**
 * Puts the form's stage into JavaFX full-screen mode through reflection; it does not change the
 * window's stored size.
 */
public static String  _maximizeform(Form _form1) throws Exception{
JavaObject _jo = null;
JavaObject _stage = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _form1);
_stage = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("stage"));
_stage.RunMethod("setFullScreen",new Object[]{(Object)(Common.True)});
return "";
}
/**
 * Fills three lookup tables for each mode name: a group number, a two-letter mode code and a
 * numeric code. Initialize clears each map first, so calling it again does not keep old entries.
 * It must run after _process_globals has created the maps.
 */
public static String  _modemaps_init() throws Exception{
_mode_map.Initialize();
// Group 1 is AM, FM and SSB; group 2 is CW, RTTY and SSTV.
_mode_map.Put((Object)("AM"),(Object)(1));
_mode_map.Put((Object)("FM"),(Object)(1));
_mode_map.Put((Object)("SSB"),(Object)(1));
_mode_map.Put((Object)("CW"),(Object)(2));
_mode_map.Put((Object)("RTTY"),(Object)(2));
_mode_map.Put((Object)("SSTV"),(Object)(2));
_mode_cbr.Initialize();
_mode_cbr.Put((Object)("AM"),(Object)("PH"));
_mode_cbr.Put((Object)("FM"),(Object)("FM"));
_mode_cbr.Put((Object)("SSB"),(Object)("PH"));
_mode_cbr.Put((Object)("CW"),(Object)("CW"));
_mode_cbr.Put((Object)("RTTY"),(Object)("RY"));
_mode_cbr.Put((Object)("SSTV"),(Object)("DG"));
_mode_edi.Initialize();
_mode_edi.Put((Object)("SSB"),(Object)(1));
_mode_edi.Put((Object)("CW"),(Object)(2));
_mode_edi.Put((Object)("AM"),(Object)(5));
_mode_edi.Put((Object)("FM"),(Object)(6));
_mode_edi.Put((Object)("RTTY"),(Object)(7));
_mode_edi.Put((Object)("SSTV"),(Object)(8));
// ATV appears only in this map, so looking it up in _mode_map or _mode_cbr finds nothing.
_mode_edi.Put((Object)("ATV"),(Object)(9));
return "";
}
/**
 * Creates every shared collection, SQL handle and JFX helper, sets the fixed table query and
 * column names, and stores the map page fragments. Every other method here writes into these
 * objects, so it must run before them.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_toast = new bctoast();
_windowposm = new Map();
_windowposd = new Map();
_tablegenquery = "CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT,Band TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT,GMA_Upload TEXT, QSL_SND TEXT, QSL_SND_Date TEXT, QSL_RCV TEXT)";
_varprefixlist = new List();
_varrefprefix_1 = new List();
_varrefprefix_2 = new List();
_varrefprefix_3 = new List();
_varrefprefix_2_a = new List();
_varrefprefix_2_b = new List();
_varrefprefix_3_a = new List();
_varrefprefix_3_b = new List();
_liste_gma = new Map();
_liste_gma_pos = "";
_liste_gma_ar = new List();
_liste_gma_ar_trenner = "";
_sota_assoz = new Map();
_liste_berge = new List();
_liste2 = new List();
_vers_bergliste = "";
_varcotadllist = new List();
_variotalist = new List();
_variotalist_2 = new List();
_vartplist = new List();
_varcountryassoz = new Map();
_callname = new Map();
_callloc = new Map();
_callqsl = new Map();
_varfilter = "";
_varfilterold = "";
_sql_t = new SQL();
_sql_t_datei = "";
_pfad_syslog = "";
_pfad_service = "";
_pfad_karten = "";
_progdialogspin_run = Common.False;
_progdialogalt_run = Common.False;
_progdialogbar_run = Common.False;
_vardatumtrenn = "";
_vardatumposd = (byte) (0);
_vardatumposm = (byte) (0);
_vardatumposy = (byte) (0);
// Both arrays are filled with empty strings before use, so unset slots are empty text rather than
// null.
_colnamealias = new String[(int) (11)];
Arrays.fill(_colnamealias,"");
_colname = new String[(int) (15)];
Arrays.fill(_colname,"");
_colname[(int) (0)] = "Datum";
_colname[(int) (1)] = "Zeit";
_colname[(int) (2)] = "Call";
_colname[(int) (3)] = "Send";
_colname[(int) (4)] = "Recive";
_colname[(int) (5)] = "Band";
_colname[(int) (6)] = "Mode";
_colname[(int) (7)] = "vomBerg";
_colname[(int) (8)] = "zumBerg";
_colname[(int) (9)] = "Kommentar";
_colname[(int) (11)] = "GMA_Upload";
_colname[(int) (12)] = "QSL_SND";
_colname[(int) (13)] = "QSL_SND_Date";
_colname[(int) (14)] = "QSL_RCV";
_mreplace = new Map();
_karte_html_grund = "\n"+
"<!DOCTYPE html>\n"+
"<html>\n"+
"<head>\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n"+
"<title>Erstellt mit UDXLog</title>\n"+
"\n"+
"<link rel=\"stylesheet\" href=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.css\" />\n"+
"<script src=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.js\"></script>\n"+
"\n"+
"<script type=\"text/javascript\">\n"+
"  var map;\n"+
"  var markersLayer;\n"+
"\n"+
"  function init() {\n"+
"    // Karte initialisieren (Standard-Ansicht wird später über setView/center überschrieben)\n"+
"    map = L.map('map', {\n"+
"      zoomControl: true\n"+
"    });\n"+
"\n"+
"    // OpenStreetMap Layer hinzufügen\n"+
"    L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png', {\n"+
"      attribution: '&copy; <a href=\\\"https://www.openstreetmap.org/copyright\\\">OpenStreetMap</a> contributors'\n"+
"    }).addTo(map);\n"+
"\n"+
"    // Layer-Gruppe für die Marker (entspricht dem vorherigen VectorLayer)\n"+
"    markersLayer = L.layerGroup().addTo(map);\n"+
"\n"+
"    // Icons definieren (Größe 32x37, Anker unten mitte -> x=-16, y=-35 entspricht iconAnchor: [16, 35])\n"+
"    var baseIconOptions = {\n"+
"      iconSize: [32, 37],\n"+
"      iconAnchor: [16, 35],\n"+
"      popupAnchor: [0, -35]\n"+
"    };\n"+
"\n"+
"    b_b = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/b_b.png' }, baseIconOptions));\n"+
"    y_b = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/y_b.png' }, baseIconOptions));\n"+
"    r_b = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/r_b.png' }, baseIconOptions));\n"+
"    g_b = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/g_b.png' }, baseIconOptions));\n"+
"    b_y = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/b_y.png' }, baseIconOptions));\n"+
"    y_y = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/y_y.png' }, baseIconOptions));\n"+
"    r_y = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/r_y.png' }, baseIconOptions));\n"+
"    g_y = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/g_y.png' }, baseIconOptions));\n"+
"    b_r = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/b_r.png' }, baseIconOptions));\n"+
"    y_r = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/y_r.png' }, baseIconOptions));\n"+
"    r_r = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/r_r.png' }, baseIconOptions));\n"+
"    g_r = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/g_r.png' }, baseIconOptions));\n"+
"    b_g = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/b_g.png' }, baseIconOptions));\n"+
"    y_g = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/y_g.png' }, baseIconOptions));\n"+
"    r_g = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/r_g.png' }, baseIconOptions));\n"+
"    g_g = L.icon(Object.assign({ iconUrl: 'https://www.gma.rocks/pins/g_g.png' }, baseIconOptions));\n"+
"    \n"+
"";
// Left empty; only the opening and closing page parts carry content.
_karte_html_ende_1 = "";
_karte_html_ende_2 = "\n"+
"    // Karte auf die Durchschnittskoordinaten zentrieren (Leaflet nutzt [Lat, Lon])\n"+
"    map.setView([AvgLat, AvgLon], 8);\n"+
"  }\n"+
"</script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
"html, body, #map {\n"+
"  width: 100%;\n"+
"  height: 100%;\n"+
"  margin: 0;\n"+
"}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"<body onload=\"init()\">\n"+
"  <div id=\"map\"></div>\n"+
"</body>\n"+
"</html>\n"+
"";
_sql_calls = new SQL();
_mode_map = new Map();
_mode_cbr = new Map();
_mode_edi = new Map();
_data_edi = new Map();
_data_cbr = new Map();
return "";
}
/**
 * Applies the saved geometry for _ziel to a form, then keeps its top-left corner on a screen and
 * limits its size. Keys are looked up with _ziel unchanged, so callers must pass the underscore
 * form the save methods wrote. Any exception inside the try is logged and skips the remaining
 * steps, which can leave the form only partly positioned.
 */
public static String  _setformfrommap(Map _windowposm1,Form _test,String _ziel) throws Exception{
boolean _leftok = false;
boolean _topok = false;
JFX.ScreenWrapper _x = null;
Common.LogImpl("2135004164","+++++++++++++++++++++++++++++++++++++++\n"+"SetFrom Map: "+Common.SmartStringFormatter("",(Object)(_ziel))+"\n"+Common.SmartStringFormatter("",_windowposm1.getObject())+"",0);
_leftok = false;
_topok = false;
try {
_test.setWindowLeft(BA.ObjectToNumber(_windowposm1.Get((Object)(_ziel+"_left"))));
_test.setWindowTop(BA.ObjectToNumber(_windowposm1.Get((Object)(_ziel+"_top"))));
_test.setWindowWidth(BA.ObjectToNumber(_windowposm1.Get((Object)(_ziel+"_width"))));
_test.setWindowHeight(BA.ObjectToNumber(_windowposm1.Get((Object)(_ziel+"_height"))));
// the stored position only counts as valid if it lies on one of the screens
{
final BA.IterableList _screens = JFX.getScreens();
final int _count = _screens.getSize();
for (int _index = 0; _index < _count; _index++){
_x = (JFX.ScreenWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.ScreenWrapper(), (Screen)(_screens.Get(_index)));
// The corner only needs to lie inside one screen's range. Left and top are checked separately, so
// they may match different screens.
if (_test.getWindowLeft()>=_x.getMinX() && _test.getWindowLeft()<=_x.getMaxX()) { 
_leftok = Common.True;
Common.LogImpl("2135004185","Left",0);
Common.LogImpl("2135004186","Screen min "+Common.SmartStringFormatter("",(Object)(_x.getMinX()))+", "+Common.SmartStringFormatter("",(Object)(_x.getMaxX()))+"",0);
 };
if (_test.getWindowTop()>=_x.getMinY() && _test.getWindowTop()<=_x.getMaxY()) { 
_topok = Common.True;
Common.LogImpl("2135004191","Top",0);
Common.LogImpl("2135004192","Screen min "+Common.SmartStringFormatter("",(Object)(_x.getMinY()))+", "+Common.SmartStringFormatter("",(Object)(_x.getMaxY()))+"",0);
 };
// Size limits are checked against each screen in turn. For example, with screens whose MaxX is
// 1920 and 3840, a width of 2500 becomes 1900 at the first screen and then passes the second. A
// height over MaxY 1080 becomes 1030.
if (_test.getWindowHeight()>_x.getMaxY()) { 
_test.setWindowHeight(_x.getMaxY()-50);
Common.LogImpl("2135004197","Hight",0);};
if (_test.getWindowWidth()>_x.getMaxX()) { 
_test.setWindowWidth(_x.getMaxX()-20);
Common.LogImpl("2135004202","Width",0);};
 }
};
// A left edge that lies on no screen is moved to 0, and the same rule is applied to the top edge
// below.
if (_leftok==Common.False) { 
_test.setWindowLeft(0);
Common.LogImpl("2135004207","Left 1",0);
 };
if (_topok==Common.False) { 
_test.setWindowTop(0);
Common.LogImpl("2135004211","Top 1",0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2135004214","Fehler beim einlesen von "+_ziel,0);
Common.LogImpl("2135004215",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Adds one extra log line only for the setup_page target.
if ((_ziel).equals("setup_page")) { 
Common.LogImpl("2135004220","Info: "+BA.NumberToString(_test.getWindowHeight()),0);
 };
Common.LogImpl("2135004223","-------------------------------------------------------",0);
return "";
}
/**
 * Loads the startup reference data, mostly from the bundled assets. The reads for the country map,
 * the SOTA map, the GMA references and the GMA locator each fall back to an empty result or a
 * built-in set if they fail. It then runs _callliste and builds the column aliases and the
 * character replacement map. The maps and lists it fills must already exist from _process_globals.
 */
public static String  _start_genlisten() throws Exception{
List _templiste = null;
int _i = 0;
String[] _fields = null;
String[] _headers = null;
String _txt = "";
_varprefixlist.Initialize();
// Call prefixes are stored in lower case.
_varprefixlist.AddAll(Common.ArrayToList(new String[]{"da","db","dc","dd","de","df","dg","dh","dj","dk","dl","dm","dn","do","dq","dr","ok","ol","om","sp","sq","sn","so","hf","hg","oe","hb","pa","pe","pg","pi","pf","ph","pc","oz","sm","sk","sa","se","sc","si","sg","sj","sf"}));
_varcotadllist.Initialize();
_varcotadllist.AddAll(Common.ArrayToList(new String[]{"BBN","BLB","BOB","BRB","FBN","HBN","HHB","KAB","MVB","NBN","NRB","NSB","OBB","RBN","RPB","SAB","SAR","SAX","SHB","SWB","THB","WBB","WNB","WSB"}));
_vartplist.Initialize2(Common.ArrayToList(new String[]{"TPBM","TPDO","TPKA","TPLI","TPSA","TPSX","TPTH","TPUS"}));
_variotalist.Initialize();
// Initialize2 on the next line replaces what AddAll put in, so the list ends up holding the seven
// continent codes once.
_variotalist.AddAll(Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"}));
_variotalist.Initialize2(Common.ArrayToList(new String[]{"EU","AS","AF","NA","SA","OC","AN"}));
// The same continent codes, each followed by a dash.
_variotalist_2.Initialize2(Common.ArrayToList(new String[]{"EU-","AS-","AF-","NA-","SA-","OC-","AN-"}));
_varcountryassoz.Initialize();
try {
Common.LogImpl("2134938646","Lese ContryAssoz File",0);
// ReadMap replaces the map that was just initialized. If the file is missing, the empty map stays
// in place.
_varcountryassoz = File.ReadMap(File.getDirAssets(),"countryassoz.txt");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2134938649","ContryAssoz File exestiert nicht",0);
 };
_sota_assoz.Initialize();
try {
_sota_assoz = File.ReadMap(File.getDirAssets(),"assoz_sota.txt");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2134938659","File assoz_SOTA existiert nicht",0);
 };
_callname.Initialize();
// Each map is replaced by the one service_zusatz_info returns for Name, Locator and QSL, so the
// Initialize calls only matter if that method returns an uninitialized map.
_callname = service_zusatz_info._readmapnamen("Name");
_callloc.Initialize();
_callloc = service_zusatz_info._readmapnamen("Locator");
_callqsl.Initialize();
_callqsl = service_zusatz_info._readmapnamen("QSL");
_varrefprefix_1.Initialize();
_varrefprefix_2.Initialize();
_varrefprefix_3.Initialize();
_varrefprefix_2_a.Initialize();
_varrefprefix_2_b.Initialize();
_varrefprefix_3_a.Initialize();
_varrefprefix_3_b.Initialize();
_templiste = new List();
try {
Common.LogImpl("2134938685","Referenzliste wird geladen, File: gma_references.txt",0);
_templiste = File.ReadList(File.getDirAssets(),"gma_references.txt");
{
final int _last = (int) (_templiste.getSize()-1);
for (_i = 0; _i <= _last; _i++) {
// each line reads "prefix:group"
_fields = Regex.Split(":",BA.ObjectToString(_templiste.Get(_i)));
// Lines without a colon are skipped, and group codes other than the seven listed are ignored. For
// example, "DL:2" adds DL to _varrefprefix_2.
if (_fields.length > 1) { 
switch (BA.switchObjectToInt(_fields[1],"1","2","3","2_a","2_b","3_a","3_b")) {
case 0: {
_varrefprefix_1.Add((Object)(_fields[0]));
 break;
}
case 1: {
_varrefprefix_2.Add((Object)(_fields[0]));
 break;
}
case 2: {
_varrefprefix_3.Add((Object)(_fields[0]));
 break;
}
case 3: {
_varrefprefix_2_a.Add((Object)(_fields[0]));
 break;
}
case 4: {
_varrefprefix_2_b.Add((Object)(_fields[0]));
 break;
}
case 5: {
_varrefprefix_3_a.Add((Object)(_fields[0]));
 break;
}
case 6: {
_varrefprefix_3_b.Add((Object)(_fields[0]));
 break;
}
default:
 break;
}
;
 };
 }
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2134938702","Achtung, Referenzliste konnte nicht geladen werden!!!, Backup wird eingespielt",0);
_varrefprefix_1.AddAll(Common.ArrayToList(new String[]{"F","W","I","M","G"}));
_varrefprefix_2.AddAll(Common.ArrayToList(new String[]{"6K","9A","9H","9V","CT","CU","DA","DL","DM","EC","EI","ES","FA","FC","FK","FR","GD","GI","GM","GW","HA","HB","HG","HL","IT","JA","JW","LA","LB","LX","LZ","MM","MW","OD","OE","OF","OH","OK","OL","OM","ON","OV","OX","OY","OZ","PA","PB","SA","SM","SO","SP","SV","TF","TK","UT","XG","YO","YP","YU","ZS","ZT"}));
_varrefprefix_2_a.AddAll(Common.ArrayToList(new String[]{"E2","E5","E7","K1","K6","R1","R2","R3","R4","R5","R6","R7","R8","S5","V5","W1","W2","W3","W6","W9","Z3"}));
_varrefprefix_2_b.AddAll(Common.ArrayToList(new String[]{"6K","9A","9H","9V"}));
_varrefprefix_3.AddAll(Common.ArrayToList(new String[]{"KLA","KLF","KLS"}));
_varrefprefix_3_a.AddAll(Common.ArrayToList(new String[]{"AX2","AX3","AX4","CT3","EA1","EA2","EA3","EA4","EA5","EA6","EA7","EA8","EC1","EC2","EC3","EC4","EC6","EC7","EC8","EC9","HB0","HB9","IS0","JA5","JA6","JA8","KH6","KP4","OM0","OE0","OF0","S50","PJ2","PJ4","PJ5","PJ6","PJ7","VA7","VE1","VE2","VE6","VE7","VE9","VK1","VK2","VK3","VK4","VK5","VK6","VK7","VK8","VK9","VP8","ZL1","ZL3","ZL7","ZL8","ZL9"}));
_varrefprefix_3_b.AddAll(Common.ArrayToList(new String[]{"K0M","K4T","K5N","K5T","K4C","R9U","W4A","W4C","W4G","W4K","W4T","W4V","W5A","W5M","W5N","W5O","W5T","W0C","W0D","W0M","W0N","W7A","W7I","W7M","W7N","W7O","W7U","W7W","W7Y","W8M","W8O","W8V"}));
 };
_liste_berge.Initialize();
// Which file is read depends on the setup page's external-list radio button. This read has no try
// block, so an error ends _start_genlisten before the call list and the later steps run.
if (main._setuppage._rb_listen_extern.getSelected()) { 
Common.LogImpl("2134938725","Lade externe Berg Liste",0);
_liste_berge = File.ReadList(main._setuppage._varlogpfad+main._systrenner+"Listen","bergliste.txt");
 }else {
Common.LogImpl("2134938728","Lade interne Berg Liste",0);
_liste_berge = File.ReadList(File.getDirAssets(),"bergliste.txt");
 };
if (_liste_berge.getSize()>0) { 
// a first line containing "#" carries the list version
if (BA.ObjectToString(_liste_berge.Get((int) (0))).contains("#")) { 
// substring(2) drops the first two characters whatever they are. For example, "# 2.3" gives
// "Bergliste, Vers. 2.3". The line is then removed so that only mountain entries remain.
_vers_bergliste = "Bergliste, Vers. "+BA.ObjectToString(_liste_berge.Get((int) (0))).substring((int) (2));
_liste_berge.RemoveAt((int) (0));
 }else {
_vers_bergliste = " ";
 };
 };
// Runs _callliste by name through the subs registered in the static block.
Common.CallSubNew(ba,getObject(),"CallListe");
_liste_gma.Initialize();
try {
_liste_gma = File.ReadMap(File.getDirAssets(),"gma_locator.txt");
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("2134938759","Err mit Liste gma_locator",0);
 };
// The localized header is split on ";". More than eleven parts would overrun _colnamealias, and
// fewer leave the last slots empty.
_headers = Regex.Split(";",main._loc._localize("txt_LogHead"));
{
final int _last = _headers.length-1;
for (int _col = 0; _col <= _last; _col++) {
_colnamealias[_col] = _headers[_col];
 }
};
servicemodul._datumformatservice();
_mreplace.Initialize();
// createMap replaces the initialized map. Accented Latin letters map to plain ASCII; letters with
// a diaeresis such as Ä map to two letters, such as "AE", and ß maps to "ss".
_mreplace = Common.createMap(new Object[]{"\u00c0", "A", "\u00c1", "A", "\u00c2", "A", "\u00c3", "A", "\u00c4",
        "AE", "\u00c5", "A", "\u0100", "A", "\u0102", "A", "\u0104", "A", "\u01cd", "A", "\u01fa", "A",
        "\u00c6", "AE", "\u01fc", "AE", "\u00c7", "C", "\u0106", "C", "\u0108", "C", "\u010a", "C", "\u010c",
        "C", "\u00d0", "D", "\u010e", "D", "\u0110", "D", "\u00c8", "E", "\u00c9", "E", "\u00ca", "E", "\u00cb",
        "E", "\u0112", "E", "\u0114", "E", "\u0116", "E", "\u0118", "E", "\u011a", "E", "\u011c", "G", "\u0120",
        "G", "\u0122", "G", "\u011e", "G", "\u0124", "H", "\u0126", "H", "\u00cc", "I", "\u00cd", "I", "\u00ce",
        "I", "\u00cf", "I", "\u0128", "I", "\u012a", "I", "\u012c", "I", "\u012e", "I", "\u0130", "I", "\u01cf",
        "I", "\u0132", "J", "\u0134", "J", "\u0136", "K", "\u0139", "L", "\u013b", "L", "\u013d", "L", "\u013f",
        "L", "\u0141", "L", "\u0143", "N", "\u0145", "N", "\u0147", "N", "\u00d1", "N", "\u00d2", "O", "\u00d3",
        "O", "\u00d4", "O", "\u00d5", "O", "\u00d6", "OE", "\u00d8", "O", "\u014c", "O", "\u014e", "O",
        "\u0150", "O", "\u01a0", "O", "\u01d1", "O", "\u01fe", "O", "\u0154", "R", "\u0156", "R", "\u0158", "R",
        "\u015a", "S", "\u015c", "S", "\u015e", "S", "\u0160", "S", "\u0162", "T", "\u0164", "T", "\u0166", "T",
        "\u0168", "U", "\u016a", "U", "\u016c", "U", "\u016e", "U", "\u0170", "U", "\u0172", "U", "\u00d9", "U",
        "\u00da", "U", "\u00db", "U", "\u00dc", "UE", "\u01af", "U", "\u01d3", "U", "\u01d5", "U", "\u01d7",
        "U", "\u01d9", "U", "\u01db", "U", "\u00df", "ss", "\u0174", "W", "\u00dd", "Y", "\u0176", "Y",
        "\u0178", "Y", "\u0179", "Z", "\u017b", "Z", "\u017d", "Z", "\u00e0", "a", "\u00e1", "a", "\u00e2", "a",
        "\u00e3", "a", "\u00e4", "ae", "\u00e5", "a", "\u0101", "a", "\u0103", "a", "\u0105", "a", "\u01ce",
        "a", "\u01fb", "a", "\u00e6", "ae", "\u0153", "oe", "\u01fd", "ae", "\u0107", "c", "\u0109", "c",
        "\u010b", "c", "\u010d", "c", "\u00e7", "c", "\u010f", "d", "\u0111", "d", "\u00e8", "e", "\u00e9", "e",
        "\u00ea", "e", "\u00eb", "e", "\u0113", "e", "\u0115", "e", "\u0117", "e", "\u0119", "e", "\u011b", "e",
        "\u017f", "f", "\u0192", "f", "\u011d", "g", "\u011f", "g", "\u0121", "g", "\u0123", "g", "\u0125", "h",
        "\u0127", "h", "\u00ec", "i", "\u00ed", "i", "\u00ee", "i", "\u00ef", "i", "\u0131", "i", "\u012f", "i",
        "\u012d", "i", "\u012b", "i", "\u0129", "i", "\u01d0", "i", "\u0133", "j", "\u0135", "j", "\u0137", "k",
        "\u0140", "l", "\u013e", "l", "\u013c", "l", "\u013a", "l", "\u0142", "l", "\u00f1", "n", "\u0148", "n",
        "\u0146", "n", "\u0144", "n", "\u0149", "n", "\u00f2", "o", "\u00f3", "o", "\u00f4", "o", "\u00f5", "o",
        "\u00f6", "oe", "\u00f8", "o", "\u01ff", "o", "\u014d", "o", "\u014f", "o", "\u0151", "o", "\u01a1",
        "o", "\u01d2", "o", "\u0155", "r", "\u0157", "r", "\u0159", "r", "\u015b", "s", "\u015d", "s", "\u015f",
        "s", "\u0161", "s", "\u0163", "t", "\u0165", "t", "\u0167", "t", "\u00f9", "u", "\u00fa", "u", "\u00fb",
        "u", "\u00fc", "ue", "\u016b", "u", "\u0169", "u", "\u016d", "u", "\u016f", "u", "\u0171", "u",
        "\u0173", "u", "\u01dc", "u", "\u01da", "u", "\u01d8", "u", "\u01d6", "u", "\u01d4", "u", "\u01b0", "u",
        "\u0175", "w", "\u0177", "y", "\u00fd", "y", "\u00ff", "y", "\u017a", "z", "\u017c", "z", "\u017e", "z",
        "\u0152", "OE"});
_txt = "";
// printable ASCII (space to ~) maps to itself
for (_i = 32; _i <= 126; _i++) {
_txt = BA.ObjectToString(Common.Chr(_i));
_mreplace.Put((Object)(_txt),(Object)(_txt));
 }
Common.LogImpl("2134938805","Ende starter",0);
return "";
}
}
