package b4j.udxlog_win;

import anywheresoftware.b4a.BA;

/**
 * Static helpers that check a call against the log. One method builds the SQL that selects earlier
 * contacts. The others grade the returned rows by band, reference fields and time window into a
 * font status, a red-background flag and a per-band overlay of times.
 */
public class checkworkedcore {
	public static checkworkedcore mostCurrent = new checkworkedcore();
	public static Class<?> getObject() {
		return checkworkedcore.class;
	}

	public static BA ba;
    static {
        ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.checkworkedcore", null);
        ba.loadHtSubs(checkworkedcore.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.checkworkedcore", ba);
        }
    }

public static anywheresoftware.b4a.keywords.Common __c = null;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
public static b4j.udxlog_win.servicemodul _servicemodul = null;
public static b4j.udxlog_win.dbutils _dbutils = null;
public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
public static b4j.udxlog_win.gpx_service _gpx_service = null;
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
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Grades all rows returned by the query from _getcheckworkedquery. Each row must carry the keys
 * Band, Zeit, logDatum, vBerg and zBerg, which match that query's column aliases. The result is
 * the map from _checkworked_statusermitteln plus "Overlay". Overlay maps each band to the
 * comma-joined times of the rows whose two reference fields both compare as 2, for example "10:15,
 * 09:40". Rows arrive newest first, so each list runs newest first too.
 */
public static anywheresoftware.b4a.objects.collections.Map  _auswerten(boolean _duplicatecheck,String _ownvomberg,String _ownzumberg,String[] _aktbandlimit,long _zeitvon,long _zeitbis,anywheresoftware.b4a.objects.collections.List _rows) throws Exception{
String _benutzungsmodus = "";
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
String _band = "";
String _zeit = "";
String _logdatum = "";
String _vomberg = "";
String _zumberg = "";
anywheresoftware.b4a.objects.collections.Map _statusinfo = null;
anywheresoftware.b4a.objects.collections.Map _bandortfenster = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _statusdaten = null;
 //BA.debugLineNum = 20;BA.debugLine="Sub Auswerten(Duplicatecheck As Boolean,OwnVomBerg";
 //BA.debugLineNum = 21;BA.debugLine="Private Benutzungsmodus As String = \"\"";
_benutzungsmodus = "";
 //BA.debugLineNum = 23;BA.debugLine="Private row As Map";
_row = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 24;BA.debugLine="Private result As Map";
_result = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 27;BA.debugLine="Private Band As String";
_band = "";
 //BA.debugLineNum = 28;BA.debugLine="Private Zeit As String";
_zeit = "";
 //BA.debugLineNum = 29;BA.debugLine="Private logDatum As String = \"\"";
_logdatum = "";
 //BA.debugLineNum = 30;BA.debugLine="Private vomBerg As String";
_vomberg = "";
 //BA.debugLineNum = 31;BA.debugLine="Private zumBerg As String";
_zumberg = "";
 //BA.debugLineNum = 34;BA.debugLine="Dim Statusinfo As Map = _checkworked_neueflags()";
_statusinfo = new anywheresoftware.b4a.objects.collections.Map();
// The flags are created once per call and rows only ever switch them on. The final status is
// therefore the union of all rows.
_statusinfo = _checkworked_neueflags();
 //BA.debugLineNum = 35;BA.debugLine="Dim bandOrtFenster As Map";
_bandortfenster = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 36;BA.debugLine="bandOrtFenster.initialize";
_bandortfenster.Initialize();
 //BA.debugLineNum = 49;BA.debugLine="Dim row As Map";
_row = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 51;BA.debugLine="For i = 0 To rows.Size - 1";
{
final int step14 = 1;
// With an empty row list the limit is -1 and the loop never runs. The status then comes out
// BLACK_NORMAL and the overlay is empty.
final int limit14 = (int) (_rows.getSize()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
 //BA.debugLineNum = 52;BA.debugLine="row = rows.Get(i)";
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
 //BA.debugLineNum = 53;BA.debugLine="Band = row.Get(\"Band\")";
_band = BA.ObjectToString(_row.Get((Object)("Band")));
 //BA.debugLineNum = 54;BA.debugLine="Zeit = row.Get(\"Zeit\")";
_zeit = BA.ObjectToString(_row.Get((Object)("Zeit")));
 //BA.debugLineNum = 55;BA.debugLine="logDatum = row.get(\"logDatum\")";
_logdatum = BA.ObjectToString(_row.Get((Object)("logDatum")));
 //BA.debugLineNum = 56;BA.debugLine="vomBerg = row.get(\"vBerg\")";
_vomberg = BA.ObjectToString(_row.Get((Object)("vBerg")));
 //BA.debugLineNum = 57;BA.debugLine="zumBerg = row.get(\"zBerg\")";
_zumberg = BA.ObjectToString(_row.Get((Object)("zBerg")));
 //BA.debugLineNum = 59;BA.debugLine="_checkworked_datensatzbewerten(Statusinfo,Duplic";
_checkworked_datensatzbewerten(_statusinfo,_duplicatecheck,_ownvomberg,_ownzumberg,_vomberg,_zumberg,_band,_logdatum,_zeit,_aktbandlimit,_zeitvon,_zeitbis);
 //BA.debugLineNum = 62;BA.debugLine="If _bergfeldvergleich(OwnVomBerg,vomBerg)=2 And _";
if (_bergfeldvergleich(_ownvomberg,_vomberg)==2 && _bergfeldvergleich(_ownzumberg,_zumberg)==2) { 
 //BA.debugLineNum = 63;BA.debugLine="If bandOrtFenster.ContainsKey(Band) Then";
if (_bandortfenster.ContainsKey((Object)(_band))) { 
 //BA.debugLineNum = 64;BA.debugLine="bandOrtFenster.Put(Band,bandOrtFenster.Get(Ba";
_bandortfenster.Put((Object)(_band),(Object)(BA.ObjectToString(_bandortfenster.Get((Object)(_band)))+", "+_zeit));
 }else {
 //BA.debugLineNum = 66;BA.debugLine="bandOrtFenster.Put(Band,Zeit)";
_bandortfenster.Put((Object)(_band),(Object)(_zeit));
 };
 };
 }
};
 //BA.debugLineNum = 73;BA.debugLine="Dim StatusDaten As Map";
_statusdaten = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 76;BA.debugLine="StatusDaten = _checkworked_statusermitteln(Status";
_statusdaten = _checkworked_statusermitteln(_statusinfo,_duplicatecheck);
 //BA.debugLineNum = 77;BA.debugLine="StatusDaten.put(\"Overlay\",bandOrtFenster)";
_statusdaten.Put((Object)("Overlay"),(Object)(_bandortfenster.getObject()));
 //BA.debugLineNum = 78;BA.debugLine="Return StatusDaten";
if (true) return _statusdaten;
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return null;
}
/**
 * Takes aktBandlimit as lower bound, upper bound and band name, at indexes 0 to 2. A band passes
 * if it equals the name, ignoring case and outer spaces, or if it is a number strictly between the
 * two bounds.
 */
public static boolean  _bandpasst(String _band,String[] _aktbandlimit) throws Exception{
String _b = "";
String _a = "";
 //BA.debugLineNum = 88;BA.debugLine="Sub Bandpasst(Band As String, aktBandlimit() As St";
 //BA.debugLineNum = 89;BA.debugLine="If aktBandlimit.Length<3 Then Return False";
if (_aktbandlimit.length<3) { 
// This has to come before index 2 is read. A shorter array would otherwise throw.
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLineNum = 90;BA.debugLine="Dim b As String=Band.Trim.toupper, a As String =";
_b = _band.trim().toUpperCase();
_a = _aktbandlimit[(int) (2)].trim().toUpperCase();
 //BA.debugLineNum = 92;BA.debugLine="If b = \"\" Then Return False";
if ((_b).equals("")) { 
// A blank band never passes, even when the limits are numeric.
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLineNum = 94;BA.debugLine="If a <> \"\" And b = a Then Return True";
if ((_a).equals("") == false && (_b).equals(_a)) { 
// An empty band name in the limits matches nothing here. The numeric range can still match.
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLineNum = 97;BA.debugLine="If IsNumber(b) And IsNumber(aktBandlimit(0)) And ";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_b.trim()) && anywheresoftware.b4a.keywords.Common.IsNumber(_aktbandlimit[(int) (0)]) && anywheresoftware.b4a.keywords.Common.IsNumber(_aktbandlimit[(int) (1)])) { 
// Both bounds are exclusive. With bounds 144 and 146, band 145 passes while 144 and 146 fail.
// Non-numeric bounds skip this check entirely.
if ((double)(Double.parseDouble(_b.trim()))>(double)(Double.parseDouble(_aktbandlimit[(int) (0)])) && (double)(Double.parseDouble(_b.trim()))<(double)(Double.parseDouble(_aktbandlimit[(int) (1)]))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
 //BA.debugLineNum = 102;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 104;BA.debugLine="End Sub";
return false;
}
/**
 * Compares two reference fields. It returns 2 for the same place, 1 when area and locator
 * references agree but the unique references differ, and 0 otherwise.
 */
public static int  _bergfeldvergleich(String _vomwert,String _zumwert) throws Exception{
String _v1 = "";
String _v2 = "";
anywheresoftware.b4a.objects.collections.Map _refs1 = null;
anywheresoftware.b4a.objects.collections.Map _refs2 = null;
anywheresoftware.b4a.objects.collections.List _unique1 = null;
anywheresoftware.b4a.objects.collections.List _unique2 = null;
anywheresoftware.b4a.objects.collections.List _gebiet1 = null;
anywheresoftware.b4a.objects.collections.List _gebiet2 = null;
anywheresoftware.b4a.objects.collections.List _loc1 = null;
anywheresoftware.b4a.objects.collections.List _loc2 = null;
boolean _hatgebiet = false;
 //BA.debugLineNum = 111;BA.debugLine="Sub Bergfeldvergleich(vomWert As String, zumWert A";
 //BA.debugLineNum = 112;BA.debugLine="Private v1 As String = vomWert.Trim.ToUpperCase";
_v1 = _vomwert.trim().toUpperCase();
 //BA.debugLineNum = 113;BA.debugLine="Private v2 As String = zumWert.Trim.ToUpperCase";
_v2 = _zumwert.trim().toUpperCase();
 //BA.debugLineNum = 115;BA.debugLine="Dim refs1  As Map";
_refs1 = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 116;BA.debugLine="Dim refs2  As Map";
_refs2 = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 117;BA.debugLine="Dim unique1 As List";
_unique1 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 118;BA.debugLine="Dim unique2 As List";
_unique2 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 119;BA.debugLine="Dim gebiet1 As List";
_gebiet1 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 120;BA.debugLine="Dim gebiet2 As List";
_gebiet2 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 121;BA.debugLine="Dim loc1    As List";
_loc1 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 122;BA.debugLine="Dim loc2    As List";
_loc2 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 125;BA.debugLine="If v1 = v2 Then Return 2";
if ((_v1).equals(_v2)) { 
// Equality is tested first, so two blank fields count as the same place and give 2.
if (true) return (int) (2);};
 //BA.debugLineNum = 128;BA.debugLine="If v1 = \"\" Or v2 = \"\" Then Return 0";
if ((_v1).equals("") || (_v2).equals("")) { 
// Exactly one blank side can never match.
if (true) return (int) (0);};
 //BA.debugLineNum = 131;BA.debugLine="refs1 = _bergrefdaten(v1)";
_refs1 = _bergrefdaten(_v1);
 //BA.debugLineNum = 132;BA.debugLine="refs2 = _bergrefdaten(v2)";
_refs2 = _bergrefdaten(_v2);
 //BA.debugLineNum = 134;BA.debugLine="unique1 = refs1.Get(\"Unique\")";
_unique1 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs1.Get((Object)("Unique"))));
 //BA.debugLineNum = 135;BA.debugLine="unique2 = refs2.Get(\"Unique\")";
_unique2 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs2.Get((Object)("Unique"))));
 //BA.debugLineNum = 136;BA.debugLine="gebiet1 = refs1.Get(\"Gebiet\")";
_gebiet1 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs1.Get((Object)("Gebiet"))));
 //BA.debugLineNum = 137;BA.debugLine="gebiet2 = refs2.Get(\"Gebiet\")";
_gebiet2 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs2.Get((Object)("Gebiet"))));
 //BA.debugLineNum = 138;BA.debugLine="loc1    = refs1.Get(\"Locator\")";
_loc1 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs1.Get((Object)("Locator"))));
 //BA.debugLineNum = 139;BA.debugLine="loc2    = refs2.Get(\"Locator\")";
_loc2 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_refs2.Get((Object)("Locator"))));
 //BA.debugLineNum = 142;BA.debugLine="If gebiet1.Size  > 0 Or gebiet2.Size  > 0 Then";
if (_gebiet1.getSize()>0 || _gebiet2.getSize()>0) { 
 //BA.debugLineNum = 143;BA.debugLine="If Not(_reflistengleich(gebiet1, gebiet2)) Then R";
if ((_reflistengleich(_gebiet1,_gebiet2)) == false) { 
// If either side names an area, the two area sets must be identical. Any difference gives 0
// regardless of the other lists.
if (true) return (int) (0);};
 };
 //BA.debugLineNum = 145;BA.debugLine="If loc1.Size   > 0 Or loc2.Size   > 0 Then";
if (_loc1.getSize()>0 || _loc2.getSize()>0) { 
 //BA.debugLineNum = 146;BA.debugLine="If Not(_reflistengleich(loc1, loc2)) Then Return";
if ((_reflistengleich(_loc1,_loc2)) == false) { 
// The same applies to locators. A locator on only one side gives 0.
if (true) return (int) (0);};
 };
 //BA.debugLineNum = 150;BA.debugLine="Dim hatGebiet As Boolean = (gebiet1.Size>0 Or loc";
_hatgebiet = (_gebiet1.getSize()>0 || _loc1.getSize()>0);
 //BA.debugLineNum = 151;BA.debugLine="If hatGebiet Then";
if (_hatgebiet) { 
 //BA.debugLineNum = 152;BA.debugLine="If _reflistengleich(unique1, unique2) Then Retur";
if (_reflistengleich(_unique1,_unique2)) { 
// Areas and locators already agree here. Only matching unique references raise the result from 1
// to 2.
if (true) return (int) (2);};
 //BA.debugLineNum = 153;BA.debugLine="Return 1";
if (true) return (int) (1);
 }else {
 //BA.debugLineNum = 156;BA.debugLine="If _reflistengleich(unique1, unique2) Then Retur";
if (_reflistengleich(_unique1,_unique2)) { 
// With no area or locator on either side, only the unique references decide, so there is no
// partial match.
if (true) return (int) (2);};
 //BA.debugLineNum = 157;BA.debugLine="Return 0";
if (true) return (int) (0);
 };
 //BA.debugLineNum = 159;BA.debugLine="End Sub";
return 0;
}
/**
 * Sorts the references in a field into three lists keyed "Unique", "Gebiet" and "Locator". A blank
 * field yields the single area marker "EMPTY|". If no reference is recognised, the whole
 * uppercased text becomes one "TEXT|" unique entry, so free text only matches identical text. The
 * lists hold no duplicates, which _reflistengleich relies on.
 */
public static anywheresoftware.b4a.objects.collections.Map  _bergrefdaten(String _berg) throws Exception{
anywheresoftware.b4a.objects.collections.Map _refs = null;
anywheresoftware.b4a.objects.collections.List _unique = null;
anywheresoftware.b4a.objects.collections.List _gebiet = null;
anywheresoftware.b4a.objects.collections.List _locator = null;
anywheresoftware.b4a.objects.collections.List _refs_list = null;
int _part_i = 0;
String _part = "";
String _batch = "";
 //BA.debugLineNum = 172;BA.debugLine="Sub Bergrefdaten(berg As String) As Map";
 //BA.debugLineNum = 173;BA.debugLine="Dim refs    As Map";
_refs = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 174;BA.debugLine="Dim unique  As List";
_unique = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 175;BA.debugLine="Dim gebiet  As List";
_gebiet = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 176;BA.debugLine="Dim locator As List";
_locator = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 178;BA.debugLine="refs.Initialize";
_refs.Initialize();
 //BA.debugLineNum = 179;BA.debugLine="unique.Initialize";
_unique.Initialize();
 //BA.debugLineNum = 180;BA.debugLine="gebiet.Initialize";
_gebiet.Initialize();
 //BA.debugLineNum = 181;BA.debugLine="locator.Initialize";
_locator.Initialize();
 //BA.debugLineNum = 183;BA.debugLine="If berg.Trim.Equals(\"\") Then";
if (_berg.trim().equals("")) { 
 //BA.debugLineNum = 184;BA.debugLine="gebiet.Add(\"EMPTY|\")";
_gebiet.Add((Object)("EMPTY|"));
 }else {
 //BA.debugLineNum = 187;BA.debugLine="Private Refs_list As List = _checkworked_extract";
_refs_list = new anywheresoftware.b4a.objects.collections.List();
// Each part is something _chk_ref returned a non-empty type for.
_refs_list = _checkworked_extractrefs(_berg);
 //BA.debugLineNum = 189;BA.debugLine="For part_i = 0 To refs_list.Size - 1";
{
final int step15 = 1;
final int limit15 = (int) (_refs_list.getSize()-1);
for (_part_i = (int) (0) ; (step15 > 0 && _part_i <= limit15) || (step15 < 0 && _part_i >= limit15); _part_i = ((int)(0 + _part_i + step15)) ) {
 //BA.debugLineNum = 190;BA.debugLine="Dim part As String = refs_list.Get(part_i)";
_part = BA.ObjectToString(_refs_list.Get(_part_i));
 //BA.debugLineNum = 191;BA.debugLine="part = part.Trim.ToUpperCase";
_part = _part.trim().toUpperCase();
 //BA.debugLineNum = 193;BA.debugLine="Dim batch As String = servicemodul._chk_ref (part)";
_batch = _servicemodul._chk_ref(_part);
 //BA.debugLineNum = 195;BA.debugLine="Select Case batch";
switch (BA.switchObjectToInt(_batch,"WWFF","POTA","IOTA","LOCATOR")) {
// Area references are stored as "TYPE|REF" so that equal codes of different types stay distinct.
case 0: case 1: case 2:
 //BA.debugLineNum = 198;BA.debugLine="If gebiet.IndexOf(batch & \"|\"&part) = -1 Then";
if (_gebiet.IndexOf((Object)(_batch+"|"+_part))==-1) { 
 //BA.debugLineNum = 199;BA.debugLine="gebiet.Add(batch & \"|\"&part)";
_gebiet.Add((Object)(_batch+"|"+_part));
 };
 break;
// Locators are stored without a type prefix.
case 3:
 //BA.debugLineNum = 202;BA.debugLine="If locator.IndexOf(part) = -1 Then";
if (_locator.IndexOf((Object)(_part))==-1) { 
 //BA.debugLineNum = 203;BA.debugLine="locator.Add(part)";
_locator.Add((Object)(_part));
 };
 break;
// Any other type counts only if _isposition_unique accepts it. Otherwise the part is dropped.
default:
 //BA.debugLineNum = 208;BA.debugLine="If servicemodul.IsPosition_unique(part) Then";
if (_servicemodul._isposition_unique(_part)) { 
 //BA.debugLineNum = 209;BA.debugLine="If unique.IndexOf(batch & \"|\"&part) = -1 Then";
if (_unique.IndexOf((Object)(_batch+"|"+_part))==-1) { 
 //BA.debugLineNum = 210;BA.debugLine="unique.Add(batch & \"|\"&part)";
_unique.Add((Object)(_batch+"|"+_part));
 };
 };
 break;
}
;
 }
};
 //BA.debugLineNum = 216;BA.debugLine="If unique.Size = 0 And gebiet.Size = 0 And locato";
if (_unique.getSize()==0 && _gebiet.getSize()==0 && _locator.getSize()==0) { 
 //BA.debugLineNum = 217;BA.debugLine="unique.Add(\"TEXT|\" & berg.Trim.ToUpperCase)";
_unique.Add((Object)("TEXT|"+_berg.trim().toUpperCase()));
 };
 };
 //BA.debugLineNum = 221;BA.debugLine="refs.put(\"Unique\",unique)";
_refs.Put((Object)("Unique"),(Object)(_unique.getObject()));
 //BA.debugLineNum = 222;BA.debugLine="refs.Put(\"Gebiet\",gebiet)";
_refs.Put((Object)("Gebiet"),(Object)(_gebiet.getObject()));
 //BA.debugLineNum = 223;BA.debugLine="refs.Put(\"Locator\",locator)";
_refs.Put((Object)("Locator"),(Object)(_locator.getObject()));
 //BA.debugLineNum = 225;BA.debugLine="Return refs";
if (true) return _refs;
 //BA.debugLineNum = 226;BA.debugLine="End Sub";
return null;
}
/**
 * Applies one row to the flag map St. Flags are only ever set to true, never cleared. "Both equal"
 * means both fields compare as 2. "One equal" means exactly one field is 2 and the other is 0 or
 * 1. In duplicate mode the time window is not evaluated.
 */
public static String  _checkworked_datensatzbewerten(anywheresoftware.b4a.objects.collections.Map _st,boolean _duplicatecheck,String _ownvomberg,String _ownzumberg,String _vomberg,String _zumberg,String _band,String _logdatum,String _zeit,String[] _aktbandlimit,long _zeitvon,long _zeitbis) throws Exception{
int _vvergleich = 0;
int _zvergleich = 0;
boolean _bergbeidegleich = false;
boolean _bergeinegleich = false;
boolean _bandgefaellt = false;
boolean _fensteroffen = false;
 //BA.debugLineNum = 240;BA.debugLine="Private Sub _checkworked_datensatzbewerten(St As M";
 //BA.debugLineNum = 241;BA.debugLine="St.Put(\"HatDatensatz\",True)";
_st.Put((Object)("HatDatensatz"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 //BA.debugLineNum = 243;BA.debugLine="Dim bandgefaellt As Boolean = _bandpasst(Band,Akt";
_bandgefaellt = _bandpasst(_band,_aktbandlimit);
 //BA.debugLineNum = 244;BA.debugLine="Private vvergleich As Int = _bergfeldvergleich(Ow";
_vvergleich = (int) (_bergfeldvergleich(_ownvomberg,_vomberg));
 //BA.debugLineNum = 245;BA.debugLine="Private zvergleich As Int = _bergfeldvergleich(Ow";
_zvergleich = (int) (_bergfeldvergleich(_ownzumberg,_zumberg));
 //BA.debugLineNum = 247;BA.debugLine="Private bergBeideGleich As Boolean = (vvergleich=";
_bergbeidegleich = (_vvergleich==2 && _zvergleich==2);
 //BA.debugLineNum = 248;BA.debugLine="Private bergEineGleich As Boolean = (vvergleich=2";
_bergeinegleich = (_vvergleich==2 || _zvergleich==2) && _vvergleich!=_zvergleich;
 //BA.debugLineNum = 251;BA.debugLine="If DuplicateCheck Then";
if (_duplicatecheck) { 
 //BA.debugLineNum = 255;BA.debugLine="If bandgefaellt Then St.Put(\"HatBandDuplikat\",Tr";
if (_bandgefaellt) { 
// A band match alone marks a duplicate. The reference fields do not matter for this flag.
_st.Put((Object)("HatBandDuplikat"),(Object)(anywheresoftware.b4a.keywords.Common.True));};
 //BA.debugLineNum = 256;BA.debugLine="If bergBeideGleich Then St.Put(\"HatGleichenStand";
if (_bergbeidegleich) { 
_st.Put((Object)("HatGleichenStandort"),(Object)(anywheresoftware.b4a.keywords.Common.True));};
 }else {
 //BA.debugLineNum = 262;BA.debugLine="Private fensteroffen As Boolean = _checkworked_in";
_fensteroffen = _checkworked_innerhalbzeitfenster(_logdatum,_zeit,_zeitvon,_zeitbis);
 //BA.debugLineNum = 263;BA.debugLine="If bergBeideGleich Then";
if (_bergbeidegleich) { 
 //BA.debugLineNum = 264;BA.debugLine="If bandgefaellt Then";
if (_bandgefaellt) { 
 //BA.debugLineNum = 265;BA.debugLine="If fensteroffen Then St.Put(\"HatRotSchrift\",True";
if (_fensteroffen) { 
// Same place and band: inside the window this gives RotSchrift, outside it gives Weinrot.
_st.Put((Object)("HatRotSchrift"),(Object)(anywheresoftware.b4a.keywords.Common.True));}
else {
_st.Put((Object)("HatWeinrot"),(Object)(anywheresoftware.b4a.keywords.Common.True));};
 }else {
 //BA.debugLineNum = 267;BA.debugLine="St.Put(\"HatGruen\",True)";
_st.Put((Object)("HatGruen"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }else if(_bergeinegleich) { 
 //BA.debugLineNum = 269;BA.debugLine="If fensteroffen Then St.Put(\"HatOrange\",True)";
if (_fensteroffen) { 
// A partial place match only counts inside the window, whatever the band.
_st.Put((Object)("HatOrange"),(Object)(anywheresoftware.b4a.keywords.Common.True));};
 };
 };
 //BA.debugLineNum = 272;BA.debugLine="End Sub";
return "";
}
/**
 * Builds a YYYYMMDD key in the DateTime time zone, zero-padded and without grouping. For example,
 * month 3 and day 7 give YYYY0307.
 */
public static String  _checkworked_datumkey(long _d) throws Exception{
 //BA.debugLineNum = 284;BA.debugLine="Private Sub _checkworked_datumkey(d As Long) As St";
 //BA.debugLineNum = 286;BA.debugLine="Return NumberFormat2(DateTime.GetYear(d), 4,0,0,F";
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_d),(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_d),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_d),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 288;BA.debugLine="End Sub";
return "";
}
/**
 * Collects the recognised references from a free-text field. Pieces separated by ; or , are tried
 * whole first. If a piece is not recognised, it is split on whitespace and each word is tried. The
 * result keeps first occurrences in order without duplicates. Text with nothing recognised gives
 * an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _checkworked_extractrefs(String _feldtext) throws Exception{
anywheresoftware.b4a.objects.collections.List _ergebnis = null;
anywheresoftware.b4a.objects.collections.List _token = null;
anywheresoftware.b4a.objects.collections.List _unterteile = null;
String _ts = "";
String _u = "";
 //BA.debugLineNum = 302;BA.debugLine="Private Sub _checkworked_extractrefs(feldtext As S";
 //BA.debugLineNum = 303;BA.debugLine="Dim Ergebnis   As List";
_ergebnis = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 304;BA.debugLine="Dim token      As List";
_token = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 305;BA.debugLine="Dim unterteile As List";
_unterteile = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 307;BA.debugLine="Ergebnis.Initialize";
_ergebnis.Initialize();
 //BA.debugLineNum = 310;BA.debugLine="For Each ts As String In Regex.Split(\"[;,]+\",feld";
{
// Runs of separators such as ",;" count as one split. Empty pieces are skipped below.
final String[] group13 = anywheresoftware.b4a.keywords.Common.Regex.Split("[;,]+",_feldtext);
final int groupLen13 = group13.length
;int index13 = 0;
;
for (; index13 < groupLen13;index13++) {
_ts = group13[index13];
 //BA.debugLineNum = 311;BA.debugLine="ts = ts.Trim";
_ts = _ts.trim();
 //BA.debugLineNum = 312;BA.debugLine="If ts = \"\" Then Continue";
if ((_ts).equals("")) { 
if (true) continue;};
 //BA.debugLineNum = 313;BA.debugLine="If servicemodul._chk_ref(ts) <> \"\" Then";
if ((_servicemodul._chk_ref(_ts)).equals("") == false) { 
 //BA.debugLineNum = 314;BA.debugLine="If Ergebnis.IndexOf(ts) = -1 Then Ergebnis.Add(";
if (_ergebnis.IndexOf((Object)(_ts))==-1) { 
_ergebnis.Add((Object)(_ts));};
 }else {
 //BA.debugLineNum = 316;BA.debugLine="token = Regex.Split(\"\\s+\",ts)";
_token = new anywheresoftware.b4a.objects.collections.List();
// Only reached when the whole piece is not a reference. Words inside a recognised piece are never
// looked at separately.
_token = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\s+",_ts));
 //BA.debugLineNum = 317;BA.debugLine="For Each u As String In token";
{
final anywheresoftware.b4a.BA.IterableList group24 = _token;
final int groupLen24 = group24.getSize()
;int index24 = 0;
;
for (; index24 < groupLen24;index24++) {
_u = BA.ObjectToString(group24.Get(index24));
 //BA.debugLineNum = 318;BA.debugLine="u = u.Trim";
_u = _u.trim();
 //BA.debugLineNum = 319;BA.debugLine="If u = \"\" Then Continue";
if ((_u).equals("")) { 
if (true) continue;};
 //BA.debugLineNum = 320;BA.debugLine="If servicemodul._chk_ref(u) <> \"\" Then";
if ((_servicemodul._chk_ref(_u)).equals("") == false) { 
 //BA.debugLineNum = 321;BA.debugLine="If Ergebnis.IndexOf(u) = -1 Then Ergebnis.Add";
if (_ergebnis.IndexOf((Object)(_u))==-1) { 
_ergebnis.Add((Object)(_u));};
 };
 }
};
 };
 }
};
 //BA.debugLineNum = 326;BA.debugLine="Return Ergebnis";
if (true) return _ergebnis;
 //BA.debugLineNum = 327;BA.debugLine="End Sub";
return null;
}
/**
 * Checks whether a row lies after zeitvon and at or before zeitbis. Each moment becomes a 13-digit
 * key: 8 date digits plus the seconds of the day padded to 5 digits. For example, 14:30:05 gives
 * 52205 and 00:00:05 gives 00005. The padding keeps the date digits in the same place, so the keys
 * order like the moments. The lower bound is exclusive and the upper bound inclusive. 13-digit
 * values fit exactly in a double.
 */
public static boolean  _checkworked_innerhalbzeitfenster(String _logdatum,String _zeit,long _zeitvon,long _zeitbis) throws Exception{
int _qsosek = 0;
int _vonsek = 0;
int _bissek = 0;
String _qsokey = "";
String _vonkey = "";
String _biskey = "";
 //BA.debugLineNum = 338;BA.debugLine="Private Sub _checkworked_innerhalbzeitfenster(logD";
 //BA.debugLineNum = 339;BA.debugLine="If Not(Regex.IsMatch(\"^[0-9]{8}$\",logDatum.Trim))";
if ((anywheresoftware.b4a.keywords.Common.Regex.IsMatch("^[0-9]{8}$",_logdatum.trim())) == false) { 
// The log date must be exactly eight digits, otherwise the row is outside the window.
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLineNum = 341;BA.debugLine="Dim qsoSek As Int = _checkworked_timetoseconds(Ze";
_qsosek = _checkworked_timetoseconds(_zeit);
 //BA.debugLineNum = 342;BA.debugLine="Dim vonSek As Int = _checkworked_timetoseconds(Da";
_vonsek = _checkworked_timetoseconds(anywheresoftware.b4a.keywords.Common.DateTime.Time(_zeitvon));
 //BA.debugLineNum = 343;BA.debugLine="Dim bisSek As Int = _checkworked_timetoseconds(Da";
_bissek = _checkworked_timetoseconds(anywheresoftware.b4a.keywords.Common.DateTime.Time(_zeitbis));
 //BA.debugLineNum = 344;BA.debugLine="If qsoSek < 0 Or vonSek < 0 Or bisSek < 0 Then Re";
if (_qsosek<0 || _vonsek<0 || _bissek<0) { 
// Any time that does not parse, including a DateTime.Time result not in H:M or H:M:S form, puts
// the row outside the window.
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLineNum = 347;BA.debugLine="Dim qsoKey As String = logDatum.Trim & NumberForm";
_qsokey = _logdatum.trim()+anywheresoftware.b4a.keywords.Common.NumberFormat2(_qsosek,(int) (5),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 348;BA.debugLine="Dim vonKey As String = _checkworked_datumkey(Zeit";
_vonkey = _checkworked_datumkey(_zeitvon)+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vonsek,(int) (5),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 349;BA.debugLine="Dim bisKey As String = _checkworked_datumkey(Zeit";
_biskey = _checkworked_datumkey(_zeitbis)+anywheresoftware.b4a.keywords.Common.NumberFormat2(_bissek,(int) (5),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 353;BA.debugLine="Return qsoKey>vonKey And qsoKey<=bisKey";
if (true) return (double)(Double.parseDouble(_qsokey))>(double)(Double.parseDouble(_vonkey)) && (double)(Double.parseDouble(_qsokey))<=(double)(Double.parseDouble(_biskey));
 //BA.debugLineNum = 354;BA.debugLine="End Sub";
return false;
}
public static anywheresoftware.b4a.objects.collections.Map  _checkworked_neueflags() throws Exception{
anywheresoftware.b4a.objects.collections.Map _st = null;
 //BA.debugLineNum = 367;BA.debugLine="Private Sub _checkworked_neueflags() As Map";
 //BA.debugLineNum = 369;BA.debugLine="Dim St As Map : St.Initialize";
_st = new anywheresoftware.b4a.objects.collections.Map();
// All seven flags must exist as false before grading, because _checkworked_statusermitteln reads
// each of them.
_st.Initialize();
 //BA.debugLineNum = 370;BA.debugLine="St.Put(\"HatDatensatz\"    ,False) : St.Put(\"HatBandD";
_st.Put((Object)("HatDatensatz"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatBandDuplikat"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatGleichenStandort"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatRotSchrift"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatWeinrot"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatGruen"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_st.Put((Object)("HatOrange"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 //BA.debugLineNum = 371;BA.debugLine="Return St";
if (true) return _st;
 //BA.debugLineNum = 372;BA.debugLine="End Sub";
return null;
}
/**
 * Turns the collected flags into "BackgroundRed" and "FontStatus". Only duplicate mode can set the
 * background red. Outside duplicate mode the font follows a fixed priority: RED_BOLD, then
 * GREEN_BOLD, ORANGE_BOLD, WINE_NORMAL and BLACK_NORMAL.
 */
public static anywheresoftware.b4a.objects.collections.Map  _checkworked_statusermitteln(anywheresoftware.b4a.objects.collections.Map _st,boolean _duplicatecheck) throws Exception{
anywheresoftware.b4a.objects.collections.Map _d = null;
String _font = "";
boolean _hg = false;
int _j = 0;
boolean _hd = false;
boolean _hbd = false;
boolean _hos = false;
boolean _hrs = false;
boolean _hgr = false;
boolean _hor = false;
boolean _hwr = false;
 //BA.debugLineNum = 382;BA.debugLine="Private Sub _checkworked_statusermitteln(St As Map";
 //BA.debugLineNum = 383;BA.debugLine="Dim d As Map : d.Initialize                ' Rueckgab";
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
 //BA.debugLineNum = 384;BA.debugLine="Private j As Int = 0";
_j = (int) (0);
 //BA.debugLineNum = 385;BA.debugLine="Private font As String = \"BLACK_NORMAL\"   ' Rueck";
_font = "BLACK_NORMAL";
 //BA.debugLineNum = 386;BA.debugLine="Dim hd As Boolean = St.Get(\"HatDatensatz\")";
_hd = BA.ObjectToBoolean(_st.Get((Object)("HatDatensatz")));
 //BA.debugLineNum = 388;BA.debugLine="Dim hg As Boolean = False";
_hg = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 389;BA.debugLine="If DuplicateCheck Then                     ' Duplic";
if (_duplicatecheck) { 
 //BA.debugLineNum = 390;BA.debugLine="Dim hbd As Boolean = St.Get(\"HatBandDuplikat\")  '";
_hbd = BA.ObjectToBoolean(_st.Get((Object)("HatBandDuplikat")));
 //BA.debugLineNum = 391;BA.debugLine="Dim hos As Boolean = St.Get(\"HatGleichenStandor";
_hos = BA.ObjectToBoolean(_st.Get((Object)("HatGleichenStandort")));
// a band duplicate marks the background red
_hg = _hbd;
 //BA.debugLineNum = 393;BA.debugLine="If hbd Then";
if (_hbd) { 
 //BA.debugLineNum = 394;BA.debugLine="If hos Then font = \"BLACK_BOLD\" Else font = \"GR";
if (_hos) { 
// A band duplicate at the same place is BLACK_BOLD. At a different place it is GREEN_BOLD.
_font = "BLACK_BOLD";}
else {
_font = "GREEN_BOLD";};
 }else if(_hd) { 
 //BA.debugLineNum = 396;BA.debugLine="font = \"GREEN_NORMAL\"";
_font = "GREEN_NORMAL";
 }else {
 //BA.debugLineNum = 398;BA.debugLine="font = \"BLACK_NORMAL\"";
_font = "BLACK_NORMAL";
 };
 }else {
 //BA.debugLineNum = 401;BA.debugLine="hg = False";
_hg = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 403;BA.debugLine="Private hrs As Boolean : hrs = St.get(\"HatRotSch";
_hrs = BA.ObjectToBoolean(_st.Get((Object)("HatRotSchrift")));
 //BA.debugLineNum = 404;BA.debugLine="Private hgr As Boolean : hgr = St.get(\"HatGruen\"";
_hgr = BA.ObjectToBoolean(_st.Get((Object)("HatGruen")));
 //BA.debugLineNum = 405;BA.debugLine="Private hor As Boolean : hor = St.get(\"HatOrange";
_hor = BA.ObjectToBoolean(_st.Get((Object)("HatOrange")));
 //BA.debugLineNum = 406;BA.debugLine="Private hwr As Boolean : hwr = St.Get(\"HatWeinro";
_hwr = BA.ObjectToBoolean(_st.Get((Object)("HatWeinrot")));
 //BA.debugLineNum = 408;BA.debugLine="If hrs Then font=\"RED_BOLD\" Else If hgr Then fon";
if (_hrs) { 
// Only the highest-priority flag counts, even if several rows set different flags.
_font = "RED_BOLD";}
else {
if (_hgr) { 
_font = "GREEN_BOLD";}
else {
if (_hor) { 
_font = "ORANGE_BOLD";}
else {
if (_hwr) { 
_font = "WINE_NORMAL";}
else {
_font = "BLACK_NORMAL";}}}};
 //BA.debugLineNum = 409;BA.debugLine="hg=False";
_hg = anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 412;BA.debugLine="d.Put(\"BackgroundRed\",hg)";
_d.Put((Object)("BackgroundRed"),(Object)(_hg));
 //BA.debugLineNum = 413;BA.debugLine="d.Put(\"FontStatus\",font)";
_d.Put((Object)("FontStatus"),(Object)(_font));
 //BA.debugLineNum = 415;BA.debugLine="Return d";
if (true) return _d;
 //BA.debugLineNum = 416;BA.debugLine="End Sub";
return null;
}
/**
 * Converts H:M or H:M:S into seconds of the day. For example, 14:30:05 gives 14*3600 + 30*60 + 5 =
 * 52205. The result is -1 for anything unparsable or out of range, and the largest valid value is
 * 86399.
 */
public static int  _checkworked_timetoseconds(String _t) throws Exception{
anywheresoftware.b4a.objects.collections.List _s = null;
int _h = 0;
int _min = 0;
int _z = 0;
 //BA.debugLineNum = 425;BA.debugLine="Private Sub _checkworked_timetoseconds(t As String";
 //BA.debugLineNum = 426;BA.debugLine="Dim s As List : s = Regex.Split(\":\",t.Trim) ' HH:";
_s = new anywheresoftware.b4a.objects.collections.List();
_s = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(":",_t.trim()));
 //BA.debugLineNum = 427;BA.debugLine="If s.Size < 2 Then Return -1                      '";
if (_s.getSize()<2) { 
// Fewer than two fields, such as a time without a colon, is rejected.
if (true) return (int) (-1);};
 //BA.debugLineNum = 429;BA.debugLine="If Not(isnumber(s.Get(0))) Or Not(isnumber(s.Get(";
if ((anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_s.Get((int) (0)))))==anywheresoftware.b4a.keywords.Common.False || (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_s.Get((int) (1)))))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (int) (-1);};
 //BA.debugLineNum = 431;BA.debugLine="Private h As Int = s.Get(0)";
_h = (int) (BA.ObjectToNumber(_s.Get((int) (0))));
 //BA.debugLineNum = 432;BA.debugLine="Private min As Int = s.Get(1)";
_min = (int) (BA.ObjectToNumber(_s.Get((int) (1))));
 //BA.debugLineNum = 433;BA.debugLine="Private z As Int = 0                            '";
_z = (int) (0);
 //BA.debugLineNum = 434;BA.debugLine="If s.Size >= 3 Then                               ";
if (_s.getSize()>=3) { 
 //BA.debugLineNum = 436;BA.debugLine="If Not(isnumber(s.Get(2))) Then Return -1";
if ((anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_s.Get((int) (2)))))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (int) (-1);};
 //BA.debugLineNum = 437;BA.debugLine="z = s.Get(2)";
_z = (int) (BA.ObjectToNumber(_s.Get((int) (2))));
 };
 //BA.debugLineNum = 440;BA.debugLine="If h < 0 Or h > 23 Or min < 0 Or min > 59 Or z <";
if (_h<0 || _h>23 || _min<0 || _min>59 || _z<0 || _z>59) { 
// Hours must be 0 to 23, and minutes and seconds 0 to 59. Parts beyond the third are ignored.
if (true) return (int) (-1);};
 //BA.debugLineNum = 443;BA.debugLine="Return h*3600 + min*60 + z                        '";
if (true) return (int) (_h*3600+_min*60+_z);
 //BA.debugLineNum = 444;BA.debugLine="End Sub";
return 0;
}
/**
 * Builds the SELECT over the log for earlier contacts with a call. A blank call returns "", so
 * callers must check for that before running it. The call matches exactly or as a /-separated
 * part. For CALL this covers CALL, CALL/P, XX/CALL and XX/CALL/P. Columns are COALESCEd to '' so
 * rows never carry null. Rows are ordered newest first. vondate must be in YYYYMMDD form, matching
 * the Datum column and _checkworked_datumkey.
 */
public static String  _getcheckworkedquery(boolean _duplicatecheck,int _umbruchregel,String _vondate,String _call,long _vonzeit,long _biszeit) throws Exception{
String _startdatum = "";
String _startuhr = "";
String _enduhr = "";
anywheresoftware.b4a.objects.collections.List _relevantedates = null;
String _datefirstday = "";
String _call_sql = "";
String _datum = "";
String _call_condition = "";
String _bedingung = "";
String _d1 = "";
String _d2 = "";
 //BA.debugLineNum = 467;BA.debugLine="Sub _getcheckworkedquery(Duplicatecheck As Boolean";
 //BA.debugLineNum = 477;BA.debugLine="Private StartDatum As String";
_startdatum = "";
 //BA.debugLineNum = 478;BA.debugLine="Private Startuhr As String";
_startuhr = "";
 //BA.debugLineNum = 479;BA.debugLine="Private Enduhr As String";
_enduhr = "";
 //BA.debugLineNum = 481;BA.debugLine="Private relevantedates As List";
_relevantedates = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 495;BA.debugLine="call = call.Trim.ToUpperCase";
_call = _call.trim().toUpperCase();
 //BA.debugLineNum = 496;BA.debugLine="If call = \"\" Then Return \"\"                    '";
if ((_call).equals("")) { 
// An empty call would match too widely, so no query is built.
if (true) return "";};
 //BA.debugLineNum = 500;BA.debugLine="Private call_sql As String = call.Replace(\"'\",\"'";
_call_sql = _call.replace("'","''");
 //BA.debugLineNum = 501;BA.debugLine="Private datum As String : datum = \"\"             '";
_datum = "";
 //BA.debugLineNum = 502;BA.debugLine="Private call_condition As String = \"(\" & _        '";
_call_condition = "("+"UPPER(Call) = '"+_call_sql+"' OR "+"UPPER(Call) LIKE '"+_call_sql+"/%' OR "+"UPPER(Call) LIKE '%/"+_call_sql+"' OR "+"UPPER(Call) LIKE '%/"+_call_sql+"/%'"+")";
 //BA.debugLineNum = 512;BA.debugLine="Private bedingung As String = \"\"                '";
_bedingung = "";
 //BA.debugLineNum = 514;BA.debugLine="If DuplicateCheck = True Then                     '";
if (_duplicatecheck==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 515;BA.debugLine="If Umbruchregel = 3 Then                      '";
if (_umbruchregel==3) { 
 //BA.debugLineNum = 516;BA.debugLine="relevantedates = servicemodul.GetRelevantDates(";
_relevantedates = _servicemodul._getrelevantdates(_vondate);
 //BA.debugLineNum = 517;BA.debugLine="If relevantedates.Size = 2 Then";
if (_relevantedates.getSize()==2) { 
 //BA.debugLineNum = 518;BA.debugLine="Private d1 As String = _sqlesc(relevantedates";
_d1 = _sqlesc(""+BA.ObjectToString(_relevantedates.Get((int) (0))));
 //BA.debugLineNum = 519;BA.debugLine="Private d2 As String = _sqlesc(relevantedates";
_d2 = _sqlesc(""+BA.ObjectToString(_relevantedates.Get((int) (1))));
 //BA.debugLineNum = 520;BA.debugLine="datum = \"Datum IN ('\" & d1 & \"', '\" & d2 & \"'";
_datum = "Datum IN ('"+_d1+"', '"+_d2+"')";
 }else {
 //BA.debugLineNum = 523;BA.debugLine="datum = \"Datum = '\" & _sqlesc(vondate) & \"'\" ";
_datum = "Datum = '"+_sqlesc(_vondate)+"'";
 };
 }else {
 //BA.debugLineNum = 527;BA.debugLine="datum = \"Datum = '\" & _sqlesc(vondate) & \"'\"  ";
_datum = "Datum = '"+_sqlesc(_vondate)+"'";
 };
 }else {
 //BA.debugLineNum = 530;BA.debugLine="StartDatum = _checkworked_datumkey(Vonzeit)    '";
_startdatum = _checkworked_datumkey(_vonzeit);
 //BA.debugLineNum = 531;BA.debugLine="Private DatefirstDay As String = _sqlesc (vonda";
_datefirstday = _sqlesc(_vondate);
 //BA.debugLineNum = 532;BA.debugLine="Startuhr = DateTime.Time(Vonzeit)              '";
_startuhr = anywheresoftware.b4a.keywords.Common.DateTime.Time(_vonzeit);
 //BA.debugLineNum = 535;BA.debugLine="Enduhr = DateTime.Time(Biszeit)               '";
_enduhr = anywheresoftware.b4a.keywords.Common.DateTime.Time(_biszeit);
 //BA.debugLineNum = 539;BA.debugLine="If StartDatum = vondate Then                    '";
if ((_startdatum).equals(_vondate)) { 
 //BA.debugLineNum = 540;BA.debugLine="datum = \"(Datum = '\" & DatefirstDay & \"' AND Z";
_datum = "(Datum = '"+_datefirstday+"' AND Zeit <= '"+_enduhr+"')";
 }else if((double)(Double.parseDouble(_startdatum))<(double)(Double.parseDouble(_vondate))) { 
// spans several days: start day after the start time, the days between, last day up to the end time
_datum = "((Datum > '"+_sqlesc(_startdatum)+"' AND Datum < '"+_datefirstday+"') OR (Datum = '"+_sqlesc(_startdatum)+"' AND Zeit > '"+_sqlesc(_startuhr)+"') OR (Datum = '"+_datefirstday+"' AND Zeit <= '"+_sqlesc(_enduhr)+"'))";
 }else {
// This covers a start after vondate. The condition compares the two keys as numbers, so a
// non-numeric vondate throws. The whole day is selected, and the exact window is checked per row
// in _checkworked_innerhalbzeitfenster. The same-day branch likewise bounds only the end time.
_datum = "Datum = '"+_datefirstday+"'";
 };
 };
 //BA.debugLineNum = 576;BA.debugLine="Bedingung = call_condition & \" AND \" & datum";
_bedingung = _call_condition+" AND "+_datum;
 //BA.debugLineNum = 578;BA.debugLine="If Duplicatecheck Then Bedingung = Bedingung & \" AND length(Send) > 3\"";
if (_duplicatecheck) { 
_bedingung = _bedingung+" AND length(Send) > 3";};
 //BA.debugLineNum = 581;BA.debugLine="Return \"SELECT \" & _";
return "SELECT "+"COALESCE(Band,'') AS Band, "+"COALESCE(Zeit,'') AS Zeit, "+"COALESCE(Datum,'') AS logDatum, "+"COALESCE(vomBerg,'') AS vBerg, "+"COALESCE(zumBerg,'') AS zBerg "+"FROM log WHERE ("+_bedingung+") ORDER BY Datum DESC, Zeit DESC";
 //BA.debugLineNum = 585;BA.debugLine="End Sub";
}
/**
 * Doubles single quotes so the value can sit inside a '...' SQL string literal.
 */
public static String  _sqlesc(String _s) throws Exception{
 //BA.debugLineNum = 592;BA.debugLine="Private Sub _sqlesc(s As String) As String";
 //BA.debugLineNum = 593;BA.debugLine="Return s.Replace(\"'\",\"''\")                    '";
if (true) return _s.replace("'","''");
 //BA.debugLineNum = 594;BA.debugLine="End Sub";
return "";
}
/**
 * Set equality on the two lists: equal size, and every element of a is found in b. This is only
 * exact when the lists hold no duplicates.
 */
public static boolean  _reflistengleich(anywheresoftware.b4a.objects.collections.List _a,anywheresoftware.b4a.objects.collections.List _b) throws Exception{
String _x = "";
 //BA.debugLineNum = 604;BA.debugLine="Private Sub _reflistengleich(a As List, b As List)";
 //BA.debugLineNum = 605;BA.debugLine="If a.Size <> b.Size Then Return False";
if (_a.getSize()!=_b.getSize()) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLineNum = 606;BA.debugLine="For Each x As String In a";
{
final anywheresoftware.b4a.BA.IterableList group19 = _a;
final int groupLen19 = group19.getSize()
;int index19 = 0;
;
for (; index19 < groupLen19;index19++) {
_x = BA.ObjectToString(group19.Get(index19));
 //BA.debugLineNum = 607;BA.debugLine="If b.IndexOf(x) = -1 Then Return False";
if (_b.IndexOf((Object)(_x))==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 }
};
 //BA.debugLineNum = 609;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 610;BA.debugLine="End Sub";
return false;
}
}
