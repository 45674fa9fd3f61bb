/*
 * Converts between Maidenhead grid locators and latitude/longitude, computes distance and bearing
 * between two positions, and resolves a summit name or locator string into a position. searchloc
 * tries three sources in order: the BergePos.db SQLite file, the GMA locator list held by starter,
 * then a locator embedded in the text. loc2latlon feeds searchloc, getDistLoc and setLocStatus,
 * and getDist writes its result to the main page's distance label. setLocStatus is a resumable
 * state machine that reads the "from" and "to" fields of the main page. It fills both positions,
 * may wait for a GMA lookup to be written to the database, and then draws the map line and the
 * height profile.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class loc_service{
  public static loc_service mostCurrent = new loc_service();
  public static BA ba;
  static {
    // The static initializer builds the FxBA for this module and registers its subs; it runs once,
    // when the class is first loaded.
    ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.loc_service", null);
	ba.loadHtSubs(loc_service.class);
	// The SHELL and CREATE events are raised only when the BA's class name ends in ShellBA;
	// otherwise the initializer stops after loading the subs.
	if (ba.getClass().getName().endsWith("ShellBA")) {
		ba.raiseEvent2(null, true, "SHELL", false);
		ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.loc_service", ba);
	}
	
}
	/**
	 * Typed references to other modules; the methods below reach other modules through these, for
	 * example _b4xpages for the main page, _starter for the data path and lists, and _servicemodul
	 * for helpers.
	 */
	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.dateutils _dateutils = null;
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
	public static b4j.udxlog_win.logcheck _logcheck = null;
	public static b4j.udxlog_win.merge_service _merge_service = null;
	public static b4j.udxlog_win.setup _setup = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static b4j.udxlog_win.httputils2service _httputils2service = null;
	public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
	public static Class<?> getObject() {
		return loc_service.class;
	}
	/**
	 * Returns true only for a locator of 4+2 or 4+2+2 characters: two field letters A-R, two
	 * digits, two subsquare letters A-X and an optional digit pair. Because the input is
	 * upper-cased first, "jo62qm" passes as well as "JO62QM". Any exception is logged and also
	 * yields false.
	 */
	public static boolean  _chkloc(String _loc) throws Exception{
try {
// The empty string is rejected before it reaches the regex.
if ((_loc).equals("")) { 
return false;};
return anywheresoftware.b4a.keywords.Regex.IsMatch("[A-R]{2}[0-9]{2}[A-X]{2}([0-9]{2})?",_loc.toUpperCase());
 }catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("2122421257","Error bei ChkLoc",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2122421258",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return false;
 }
}
/**
 * Finds the first standalone locator inside free text and returns it in its original case, or ""
 * when none is found. For example "Peak JO62QM summit" gives "JO62QM".
 */
public static String  _extrahierelocator(String _s) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
String _pattern = "";
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// The \b anchors require the locator to be a separate word, so "XJO62QM" gives no match; both
// cases are allowed in the pattern itself.
_pattern = "\\b[A-Ra-r]{2}\\d{2}[A-Xa-x]{2}(\\d{2})?\\b";
_matcher = anywheresoftware.b4a.keywords.Regex.Matcher(_pattern,_s);
if (_matcher.Find()) { 
return _matcher.getMatch();
 }else {
return "";
 }
}
/**
 * Computes the great-circle distance and initial bearing from _ma to _mz, each read from the map
 * keys "lat" and "lon" in degrees; a value may be a number or a numeric string. It returns a map
 * with "E" (km, one decimal) and "R" (degrees, no decimals) and also shows both on the main page.
 * When either map is uninitialized or the calculation throws, it returns an empty map and leaves
 * the label blank.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getdist(anywheresoftware.b4a.objects.collections.Map _ma,anywheresoftware.b4a.objects.collections.Map _mz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.LogImpl("2122290177","getDist",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2122290178","-> Von: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ma.getObject())+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2122290179","-> Zum: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_mz.getObject())+"",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The label is cleared first so a stale distance is not left showing when the inputs are missing
// or the calculation fails.
_b4xpages._mainpage()._lbl_dist.setText("");
if (_ma.IsInitialized() && _mz.IsInitialized()) { 
try {
// Great-circle distance (haversine) and initial bearing
double _earthradius = 6378.137;
// Degrees are converted to radians for the Sin, Cos and ATan2 calls below.
double _lat1 = BA.ObjectToNumber(_ma.Get((Object)("lat")))*anywheresoftware.b4a.keywords.Common.Pi/(double)180;
double _lat2 = BA.ObjectToNumber(_mz.Get((Object)("lat")))*anywheresoftware.b4a.keywords.Common.Pi/(double)180;
double _dlat = _lat2-_lat1;
double _dlon = (BA.ObjectToNumber(_mz.Get((Object)("lon")))*anywheresoftware.b4a.keywords.Common.Pi/(double)180)-(BA.ObjectToNumber(_ma.Get((Object)("lon")))*anywheresoftware.b4a.keywords.Common.Pi/(double)180);
// a is clamped to [0,1] so that rounding cannot make Sqrt(1-a) or Sqrt(a) take a negative
// argument.
double _a = anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(1,anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)+anywheresoftware.b4a.keywords.Common.Cos(_lat1)*anywheresoftware.b4a.keywords.Common.Cos(_lat2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2)));
double _c = 2*anywheresoftware.b4a.keywords.Common.ATan2(anywheresoftware.b4a.keywords.Common.Sqrt(_a),anywheresoftware.b4a.keywords.Common.Sqrt(1-_a));
// Worked example: (0,0) to (0,1) gives dlon 0.0174533 rad, a about 7.615e-5, c about 0.0174533,
// and distance 6378.137 * 0.0174533, about 111.3 km.
double _distance = _earthradius*_c;
// y and x are the bearing components. For the same example, y = sin(dlon) and x = 0, so ATan2
// gives pi/2, which is a bearing of 90°.
double _y = anywheresoftware.b4a.keywords.Common.Sin(_dlon)*anywheresoftware.b4a.keywords.Common.Cos(_lat2);
double _x = anywheresoftware.b4a.keywords.Common.Cos(_lat1)*anywheresoftware.b4a.keywords.Common.Sin(_lat2)-anywheresoftware.b4a.keywords.Common.Sin(_lat1)*anywheresoftware.b4a.keywords.Common.Cos(_lat2)*anywheresoftware.b4a.keywords.Common.Cos(_dlon);
double _bearing = anywheresoftware.b4a.keywords.Common.ATan2(_y,_x);
// ATan2 returns -180..180 after conversion; adding 360 and taking the remainder maps it into
// 0..360, so -90 becomes 270.
_bearing = ((_bearing*180/anywheresoftware.b4a.keywords.Common.Pi)+360)%360;
// "E" is formatted without grouping so that callers can turn it back into a number; setLocStatus
// does this for the profile distance.
_m.Put((Object)("E"),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_distance,(int) (1),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_m.Put((Object)("R"),(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_bearing,(int) (1),(int) (0))));
// The label uses NumberFormat with its default grouping, for example "111.3km, 90°".
_b4xpages._mainpage()._lbl_dist.setText(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat(_distance,(int) (1),(int) (1)))+"km, "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.NumberFormat(_bearing,(int) (1),(int) (0)))+"°");
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("2122290270",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return _m;
}
/**
 * Distance in km between two locators, using the spherical law of cosines on the subsquare centres
 * that loc2latlon returns. With _roundup it returns servicemodul._abrunden(d)+1; otherwise it
 * returns d rounded to a whole number. It returns 0 on any exception.
 */
public static double  _getdistloc(String _loc1,String _loc2,boolean _roundup) throws Exception{
anywheresoftware.b4a.objects.collections.Map _ll1 = null;
anywheresoftware.b4a.objects.collections.Map _ll2 = null;
double _d = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2122224641","getDistLoc",0);
_ll1 = new anywheresoftware.b4a.objects.collections.Map();
_ll2 = new anywheresoftware.b4a.objects.collections.Map();
_d = 0;
try {
_ll1.Initialize();
// Both lookups give keys "b" for latitude and "l" for longitude. A locator shorter than six
// characters becomes 0/0, so the distance is measured from that point.
_ll1 = _loc2latlon(_loc1);
_ll2.Initialize();
_ll2 = _loc2latlon(_loc2);
if (_ll1.IsInitialized() && _ll2.IsInitialized()) { 
_d = 0;
// SinD and CosD work in degrees. Min(1, …) keeps the ACos argument within its domain when both
// points are identical and rounding pushes the sum slightly above 1.
_d = 6378.137*anywheresoftware.b4a.keywords.Common.ACos(anywheresoftware.b4a.keywords.Common.Min(1,anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_ll1.Get((Object)("b"))))*anywheresoftware.b4a.keywords.Common.SinD(BA.ObjectToNumber(_ll2.Get((Object)("b")))) + anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_ll1.Get((Object)("b"))))*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_ll2.Get((Object)("b"))))*anywheresoftware.b4a.keywords.Common.CosD(BA.ObjectToNumber(_ll1.Get((Object)("l")))-BA.ObjectToNumber(_ll2.Get((Object)("l"))))));
};
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("2122224672","getDistLoc Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2122224673",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_roundup) { 
// The value returned by _abrunden is increased by one.
return (double)(_servicemodul._abrunden(_d)+1);
 }else {
// The value is formatted to zero decimals without grouping and parsed back to a double, so the
// result is always a whole number of km.
return (double) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }
}
/**
 * Encodes a position as a Maidenhead locator. "norm" is the 6-character form and "fine" is the
 * 10-character form; "fine" extends the same builder, so it always starts with "norm". Each stage
 * takes the fractional part of the previous stage and scales it: by 10 for digits and by 24 for
 * letters.
 */
public static anywheresoftware.b4a.objects.collections.Map  _latlon2loc(double _lat,double _lon) throws Exception{
anywheresoftware.b4a.objects.collections.Map _reply = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
double _erg_a = 0;
double _faktor_b = 0;
double _long_c = 0;
double _lat_d = 0;
double _rest_e = 0;
double _multi_g = 0;
double _multi_h = 0;
double _erg_i = 0;
double _erg_k = 0;
double _faktor_l = 0;
double _rest_n = 0;
double _multi_p = 0;
double _multi_q = 0;
double _erg_r = 0;
double _erg_s = 0;
_reply = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_reply.Initialize();
_sb.Initialize();
// The position is shifted so that longitude runs 0..360 and latitude 0..180, which makes every
// index non-negative.
_long_c = _lon+180;
_lat_d = _lat+90;
// Field (letters A-R)
_erg_a = _long_c/(double)20+0.0000001;
_erg_i = _lat_d/(double)10+0.0000001;
// Truncating the index and adding 65 gives a letter from 'A'; adding 48 further down gives a digit
// from '0'.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_erg_a+65)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_erg_i+65))));
// Square (digits 0-9)
_faktor_b = _erg_a-anywheresoftware.b4a.keywords.Common.Floor(_erg_a);
_faktor_l = _erg_i-anywheresoftware.b4a.keywords.Common.Floor(_erg_i);
_rest_e = _faktor_b*10;
_rest_n = _faktor_l*10;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_rest_e+48)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_rest_n+48))));
// Subsquare (letters A-X)
_multi_g = _rest_e-anywheresoftware.b4a.keywords.Common.Floor(_rest_e);
_multi_p = _rest_n-anywheresoftware.b4a.keywords.Common.Floor(_rest_n);
_multi_h = _multi_g*24;
_multi_q = _multi_p*24;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_multi_h+65)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_multi_q+65))));
// Example: lat 52.520833, lon 13.375 gives 193.375/20 = 9.67 ('J') and 142.52/10 = 14.25 ('O'),
// then squares 6 and 2, then 16.5 ('Q') and 12.5 ('M'), so "norm" is "JO62QM".
_reply.Put((Object)("norm"),(Object)(_sb.ToString()));
// Extended square and subsquare for the 10-character locator
_erg_i = _multi_h-anywheresoftware.b4a.keywords.Common.Floor(_multi_h);
_erg_k = _multi_q-anywheresoftware.b4a.keywords.Common.Floor(_multi_q);
_multi_g = _erg_i*10;
_multi_p = _erg_k*10;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_multi_g+48)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_multi_p+48))));
_erg_r = _multi_g-anywheresoftware.b4a.keywords.Common.Floor(_multi_g);
_erg_s = _multi_p-anywheresoftware.b4a.keywords.Common.Floor(_multi_p);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) ((_erg_r*24)+65)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) ((_erg_s*24)+65))));
_reply.Put((Object)("fine"),(Object)(_sb.ToString()));
return _reply;
}
/**
 * Decodes the first six characters of a locator into the centre of its subsquare, returned as "l"
 * (longitude) and "b" (latitude). Characters beyond the sixth are ignored, and a character outside
 * its allowed range leaves that component at 0. Input shorter than six characters returns 0/0.
 */
public static anywheresoftware.b4a.objects.collections.Map  _loc2latlon(String _qth) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
double _lon_a = 0;
double _lon_b = 0;
double _lon_c = 0;
double _lat_d = 0;
double _lat_e = 0;
double _lat_f = 0;
int _j = 0;
int _i = 0;
String[] _loc;
double _lat = 0;
double _lon = 0;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("2122355713","Loc2LatLon von: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_qth)+"",0);
if (_qth.length()>=6) { 
_lon_a = 0;
_lon_b = 0;
_lon_c = 0;
_lat_d = 0;
_lat_e = 0;
_lat_f = 0;
// The upper-cased locator is split into single-character strings so that each position can be
// compared with generated letters and digits.
_loc = new String[_qth.length()];
java.util.Arrays.fill(_loc,"");
{
final int step5 = 1;
final int limit5 = (int) (_qth.length()-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_loc[_j] = _qth.toUpperCase().substring(_j,(int) (0+_j+1));
 }
};
// Result is the centre of the six-character subsquare
{
final int step11 = 1;
final int limit11 = (int) (17);
// Each loop scans every allowed value and compares it with one character. For the field letters,
// index i gives -180 + 20*i for longitude and -90 + 10*i for latitude.
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
if ((_loc[(int) (0)]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i+65))))) { 
_lon_a = (-180+(_i*20));};
 }
};
{
final int step13 = 1;
final int limit13 = (int) (17);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
if ((_loc[(int) (1)]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i+65))))) { 
_lat_d = (-90+(_i*10));};
 }
};
{
final int step15 = 1;
final int limit15 = (int) (9);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
if ((_loc[(int) (2)]).equals(BA.NumberToString(_i))) { 
// A square digit adds 2° of longitude per step; the next loop adds 1° of latitude per step.
_lon_b = (_i*2);};
 }
};
{
final int step17 = 1;
final int limit17 = (int) (9);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
if ((_loc[(int) (3)]).equals(BA.NumberToString(_i))) { 
_lat_e = (_i*1);};
 }
};
{
final int step19 = 1;
final int limit19 = (int) (23);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
if ((_loc[(int) (4)]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i+65))))) { 
// A subsquare is 2°/24 = 1/12° wide. Adding 1/24° (half of that) moves to its centre. For
// latitude, the step is 1/24° and the half-step is 1/48°.
_lon_c = (_i/(double)12)+0.041666666666666664;};
 }
};
{
final int step21 = 1;
final int limit21 = (int) (23);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
if ((_loc[(int) (5)]).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (_i+65))))) { 
_lat_f = (_i/(double)24)+0.020833333333333332;};
 }
};
// Example: "JO62QM" gives lon 0 + 12 + 16/12 + 1/24 = 13.375 and lat 50 + 2 + 12/24 + 1/48 =
// 52.520833.
_lon = _lon_a+_lon_b+_lon_c;
_lat = _lat_d+_lat_e+_lat_f;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("l"),(Object)(_lon));
_m.Put((Object)("b"),(Object)(_lat));
return _m;
 }else {
// Locators too short to decode give the coordinates 0/0 rather than an uninitialized map, so
// callers can still read "l" and "b".
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.Put((Object)("l"),(Object)(0));
_m1.Put((Object)("b"),(Object)(0));
return _m1;
 }
}
/**
 * Creates the JFX helper when the module's globals are set up.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
/**
 * Resolves a summit text into "loc", "lat" and "lon", and sometimes "cmt" and "ele". Later stages
 * run only while "loc" is still empty. FoundInDB is true only when the database stage supplied the
 * entry.
 */
public static anywheresoftware.b4a.objects.collections.Map  _searchloc(String _mp) throws Exception{
String[] _searchterms = null;
anywheresoftware.b4a.objects.collections.Map _mref = null;
anywheresoftware.b4j.objects.SQL _sql1 = null;
String _zref_sql = "";
anywheresoftware.b4a.objects.collections.List _args = null;
int _sref = 0;
double _sref2 = 0;
int _n = 0;
String _bref = "";
String _ref = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _loc = "";
anywheresoftware.b4a.objects.collections.Map _locxy = null;
anywheresoftware.b4a.keywords.Common.LogImpl("2122093569","Searchloc",0);
_mref = new anywheresoftware.b4a.objects.collections.Map();
// The input may hold several ";"-separated terms, and each term is tried in order.
_searchterms = anywheresoftware.b4a.keywords.Regex.Split(";",_mp);
_mref.Initialize();
_mref.Put((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.False));
// The database stage is skipped entirely when BergePos.db is absent from starter's service path.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_service,"BergePos.db")) { 
_sql1 = new anywheresoftware.b4j.objects.SQL();
_sql1.InitializeSQLite(_starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.False);
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step22 = 1;
final int limit22 = (int) (_searchterms.length-1);
for (_n = (int) (0) ; (step22 > 0 && _n <= limit22) || (step22 < 0 && _n >= limit22); _n = ((int)(0 + _n + step22)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("2122093584","Suche: "+BA.NumberToString(_n)+":"+_searchterms[_n].trim()+"-",0);
// A term is queried only when servicemodul._isposition_unique accepts it.
if (_servicemodul._isposition_unique(_searchterms[_n].trim())) {
// Only take the entry when the name matches exactly one position
_zref_sql = "SELECT COUNT(*) FROM (Select 1 FROM Berge WHERE Berg LIKE ? COLLATE NOCASE GROUP BY Lat, Lon) As Gruppen";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)("%"+_searchterms[_n].trim()+"%"));
anywheresoftware.b4a.keywords.Common.LogImpl("2122093588",_zref_sql,0);
// The single count comes back as a string and is parsed through double to int.
_sref2 = (double)(Double.parseDouble(_sql1.ExecQuerySingleResult2(_zref_sql,_args)));
_sref = (int) (_sref2);
if (_sref==1) { 
_bref = "SELECT * FROM Berge WHERE Berg LIKE ? COLLATE NOCASE GROUP by Lat, Lon";
_m = _dbutils._executemap_nolog(_sql1,_bref,new String[] {"%"+_searchterms[_n].trim()+"%"});
if (_m.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2122093594","Referenz gefunden in der BergePos.db",0);
// The first row of the grouped result is copied into the reply, including "cmt" and "ele", which
// only this stage provides.
_mref.Put((Object)("loc"),_m.Get((Object)("loc")));
_mref.Put((Object)("lat"),_m.Get((Object)("lat")));
_mref.Put((Object)("lon"),_m.Get((Object)("lon")));
_mref.Put((Object)("cmt"),_m.Get((Object)("cmt")));
_mref.Put((Object)("ele"),_m.Get((Object)("ele")));
_mref.Put((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// The first term that matches stops the search, so later terms are not looked up.
break;
 };
 };
 }
}
};
// The connection is closed after the loop whether or not a match was found.
_sql1.Close();
 };
if ((_mref.GetDefault((Object)("loc"),(Object)(""))).equals((Object)(""))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2122093609","mp loc leer",0);
_ref = "";
{
final int step31 = 1;
final int limit31 = (int) (_starter._liste_berge.getSize()-1);
for (_n = (int) (0) ; (step31 > 0 && _n <= limit31) || (step31 < 0 && _n >= limit31); _n = ((int)(0 + _n + step31)) ) {
_ref = BA.ObjectToString(_starter._liste_berge.Get(_n));
if (_ref.toLowerCase().contains(_mp.toLowerCase()) && _mp.toLowerCase().equals(_ref.toLowerCase()) == false) { 
break;
 };
 }
};
{
final int step42 = 1;
final int limit42 = (int) (_searchterms.length-1);
for (_n = (int) (0) ; (step42 > 0 && _n <= limit42) || (step42 < 0 && _n >= limit42); _n = ((int)(0 + _n + step42)) ) {
// In the GMA stage, the first term that is a key in starter._liste_gma supplies a locator, and
// lat/lon become the centre of its subsquare.
if (_starter._liste_gma.ContainsKey((Object)(_searchterms[_n].trim()))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2122093625","Locator aus GMA Liste, Lat/Lon Berechnet",0);
_ref = BA.ObjectToString(_starter._liste_gma.Get((Object)(_searchterms[_n].trim())));
_locxy = _loc2latlon(_ref);
_mref.Put((Object)("loc"),(Object)(_ref));
// The keys "b" and "l" from loc2latlon are renamed to "lat" and "lon" to match the database
// entries.
_mref.Put((Object)("lat"),_locxy.Get((Object)("b")));
_mref.Put((Object)("lon"),_locxy.Get((Object)("l")));
break;
 };
 }
};
 };
// As a last resort, a locator embedded anywhere in the whole original string is used. If none is
// found, "loc" stays absent.
if ((_mref.GetDefault((Object)("loc"),(Object)(""))).equals((Object)(""))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2122093638","Extrahiere Locator aus übergebenem String",0);
_loc = _extrahierelocator(_mp);
if ((_loc).equals("") == false) { 
_locxy = _loc2latlon(_loc);
_mref.Put((Object)("loc"),(Object)(_loc));
_mref.Put((Object)("lat"),_locxy.Get((Object)("b")));
_mref.Put((Object)("lon"),_locxy.Get((Object)("l")));
 };
 };
return _mref;
}
/**
 * Starts setLocStatus as a resumable sub, with no parent instance.
 */
public static void  _setlocstatus() throws Exception{
ResumableSub_setLocStatus rsub = new ResumableSub_setLocStatus(null);
rsub.resume(ba, null);
}
/**
 * State machine for setLocStatus. Each case sets the next state and breaks. Returning from resume
 * suspends at WaitFor, and the call continues later at case 61 with the event result.
 */
public static class ResumableSub_setLocStatus extends BA.ResumableSub {
public ResumableSub_setLocStatus(b4j.udxlog_win.loc_service parent) {
this.parent = parent;
}
b4j.udxlog_win.loc_service parent;
java.lang.String _loczum = "";
anywheresoftware.b4a.objects.collections.Map _m_v = null;
anywheresoftware.b4a.objects.collections.Map _m_z = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _tmpref = "";
boolean _r = false;
anywheresoftware.b4a.objects.collections.Map _maposm = null;
double _tmpdbl = 0;
b4j.udxlog_win.b4xset _pages = null;
anywheresoftware.b4a.objects.collections.List _pageslist = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159105","SetLocStatus",0);
_loczum = "";
_m_v = new anywheresoftware.b4a.objects.collections.Map();
_m_z = new anywheresoftware.b4a.objects.collections.Map();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m_v.Initialize();
_m_z.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("2122159114","=>Pos Von",0);
break;

case 1:
this.state = 10;
// For the "from" position, a summit field longer than five characters is resolved through
// searchloc; otherwise the coordinates from the setup page are used.
if ((_b4xpages._mainpage()._lbl_vomberg.getText()).equals("")==anywheresoftware.b4a.keywords.Common.False && _b4xpages._mainpage()._lbl_vomberg.getText().length()>5) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159116","von Pos aus GMA Locator Liste",0);
_m_v = _searchloc(_b4xpages._mainpage()._lbl_vomberg.getText());
 break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159120","von Pos aus Setup",0);
 break;

case 6:
this.state = 9;
// Setup lat/lon are used only when both boxes are filled; otherwise _m_v stays empty and no
// distance is drawn later.
if (_main._setuppage._box_setup_lat.getText().equals("")==anywheresoftware.b4a.keywords.Common.False && _main._setuppage._box_setup_lon.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}break;

case 8:
this.state = 9;
// These values are stored as strings and converted with ObjectToNumber where they are read.
_m_v.Put((Object)("lat"),(Object)(_main._setuppage._box_setup_lat.getText()));
_m_v.Put((Object)("lon"),(Object)(_main._setuppage._box_setup_lon.getText()));
 break;

case 9:
this.state = 10;
 break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159132","=>Pos Zum",0);
break;

case 11:
this.state = 22;
// For the "to" position, a summit field longer than five characters takes priority; otherwise a
// locator field of six or more characters is decoded. If neither applies, loczum stays "".
if ((_b4xpages._mainpage()._lbl_zumberg.getText()).equals("")==anywheresoftware.b4a.keywords.Common.False && _b4xpages._mainpage()._lbl_zumberg.getText().length()>5) { 
this.state = 13;
}else if(_b4xpages._mainpage()._lbl_locator_in.getText().length()>=6) { 
this.state = 21;
}break;

case 13:
this.state = 14;
_m_z = _searchloc(_b4xpages._mainpage()._lbl_zumberg.getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
 break;

case 14:
this.state = 19;
// Only the database stage sets "cmt", so its presence marks a position taken from BergePos.db;
// this branch only logs.
if (_m_z.ContainsKey((Object)("cmt"))) { 
this.state = 16;
}break;

case 16:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159138",", nach Pos mit Lat/Lon aus BergePos.db",0);
 break;

case 19:
this.state = 22;
 break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159141","nach Pos aus Locator Feld",0);
_loczum = _b4xpages._mainpage()._lbl_locator_in.getText();
// The locator field gives a subsquare centre, and its "b" and "l" keys are stored as "lat" and
// "lon".
_m = _loc2latlon(_loczum);
_m_z.Put((Object)("lat"),_m.Get((Object)("b")));
_m_z.Put((Object)("lon"),_m.Get((Object)("l")));
 break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159149","locZum:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_loczum)+"-",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2122159150","m_z: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m_z.getObject())+"",0);
break;

case 23:
this.state = 26;
// A new lookup is tried when the summit field is filled but the entry did not come from the
// database, whether it came from the GMA list, an embedded locator or nothing at all.
if (_m_z.GetDefault((Object)("FoundInDB"),(Object)(anywheresoftware.b4a.keywords.Common.False)).equals((Object)(anywheresoftware.b4a.keywords.Common.False)) && (_b4xpages._mainpage()._lbl_zumberg.getText()).equals("")==anywheresoftware.b4a.keywords.Common.False && _b4xpages._mainpage()._lbl_zumberg.getText().length()>5) { 
this.state = 25;
}break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159153","bis jetzt nix gefunden, Abfrage bei GMA und Write in DB",0);
_tmpref = _servicemodul._ext_gma_ref(_b4xpages._mainpage()._lbl_zumberg.getText());
anywheresoftware.b4a.keywords.Common.LogImpl("2122159155","1: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b4xpages._mainpage()._lbl_zumberg.getText())+","+anywheresoftware.b4a.keywords.Common.CRLF+"2: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_tmpref)+"",0);
// Suspends until get_gma_refs._singlereftodb raises its complete event, so the database has been
// updated before the search is repeated.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_get_gma_refs._singlereftodb(_tmpref)));
this.state = 61;
return;
case 61:
this.state = 26;
_r = (Boolean) result[0];
// searchloc is run again after the write, and its "loc" replaces loczum.
_m_z = _searchloc(_b4xpages._mainpage()._lbl_zumberg.getText());
_loczum = BA.ObjectToString(_m_z.Get((Object)("loc")));
anywheresoftware.b4a.keywords.Common.LogImpl("2122159160","Locator gefunden: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_loczum)+"",0);
 break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159162","-----------------------------",0);
_b4xpages._mainpage()._lbl_dist.setText("");
break;

case 27:
this.state = 60;
// The distance, map and profile are drawn only when loczum is a valid locator; otherwise case 59
// clears both views.
if ((_loczum).equals("")==anywheresoftware.b4a.keywords.Common.False && _chkloc(_loczum)) { 
this.state = 29;
}else {
this.state = 59;
}break;

case 29:
this.state = 30;
break;

case 30:
this.state = 57;
// catchState 56 sends any exception from the drawing steps to the logging case instead of the
// caller.
this.catchState = 56;
this.state = 32;
break;

case 32:
this.state = 33;
this.catchState = 56;
break;

case 33:
this.state = 54;
// A "from" latitude of 0, or a missing one, skips all drawing, because 0 is treated as no
// position.
if (0.0!=BA.ObjectToNumber(_m_v.GetDefault((Object)("lat"),(Object)(0)))) { 
this.state = 35;
}break;

case 35:
this.state = 36;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = _getdist(_m_v,_m_z);
break;

case 36:
this.state = 53;
// The map step runs only when the map option is checked. The profile check in case 39 is reached
// only from this branch, so the profile is drawn only when the map option is also checked.
if (_b4xpages._mainpage()._view_karte.getChecked()) { 
this.state = 38;
}break;

case 38:
this.state = 39;
_maposm = new anywheresoftware.b4a.objects.collections.Map();
_maposm.Initialize();
_tmpdbl = 0;
_tmpdbl = BA.ObjectToNumber(_m_v.Get((Object)("lat")));
_maposm.Put((Object)("LatVon"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_v.Get((Object)("lon")));
_maposm.Put((Object)("LonVon"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_z.Get((Object)("lat")));
_maposm.Put((Object)("LatZum"),(Object)(_tmpdbl));
_tmpdbl = BA.ObjectToNumber(_m_z.Get((Object)("lon")));
_maposm.Put((Object)("LonZum"),(Object)(_tmpdbl));
// The line label reuses getDist's "E" value, for example "Home nach X, 111.3km".
_maposm.Put((Object)("NameLine"),(Object)("Home nach "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b4xpages._mainpage()._lbl_zumberg.getText())+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_m.Get((Object)("E")))+"km"));
_maposm.Put((Object)("NameVon"),(Object)("Ich"));
_maposm.Put((Object)("NameZum"),(Object)(_servicemodul._ext_gma_ref(_b4xpages._mainpage()._lbl_zumberg.getText())));
_maposm.Put((Object)("Entfernung"),_m.Get((Object)("E")));
_maposm.Put((Object)("Band"),(Object)(_servicemodul._qrg_band_to_band()));
_main._page_osm_karte._zeichne_karte_line(_maposm);
 break;

case 39:
this.state = 52;
if (_b4xpages._mainpage()._view_profil.getChecked()) { 
this.state = 41;
}break;

case 41:
this.state = 42;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159204","Zeichne Höhenprofil",0);
_main._page_streckenprofil._vlatd = BA.ObjectToNumber(_m_v.Get((Object)("lat")));
_main._page_streckenprofil._vlond = BA.ObjectToNumber(_m_v.Get((Object)("lon")));
_main._page_streckenprofil._zlatd = BA.ObjectToNumber(_m_z.Get((Object)("lat")));
_main._page_streckenprofil._zlond = BA.ObjectToNumber(_m_z.Get((Object)("lon")));
_main._page_streckenprofil._strecke = BA.ObjectToNumber(_m.Get((Object)("E")));
// The bearing "R" is truncated to an int angle for the profile page.
_main._page_streckenprofil._winkel = (int) (BA.ObjectToNumber(_m.Get((Object)("R"))));
_pages = new b4j.udxlog_win.b4xset();
// The page ids on the manager's stack are copied into a list so that IndexOf can test whether the
// profile page is already open.
_pages = _b4xpages._getmanager()._mstackofpageids;
_pageslist = new anywheresoftware.b4a.objects.collections.List();
_pageslist.Initialize2(_pages._aslist());
break;

case 42:
this.state = 47;
// When the id is not on the stack, the page is shown; its title string is used here and the
// lower-case id in the test above.
if (_pageslist.IndexOf((Object)("streckenprofil"))<0) { 
this.state = 44;
}break;

case 44:
this.state = 47;
_b4xpages._showpage("StreckenProfil");
 break;

case 47:
this.state = 48;
break;

case 48:
this.state = 51;
// Drawing is skipped while the chart label still shows its loading text.
if (_main._page_streckenprofil._lbl_chart.getText().equals("Lade Daten....")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 50;
}break;

case 50:
this.state = 51;
anywheresoftware.b4a.keywords.Common.LogImpl("2122159224","Zeichne",0);
_main._page_streckenprofil._zeichneprofil();
 break;

case 51:
this.state = 52;
 break;

case 52:
this.state = 53;
 break;

case 53:
this.state = 54;
 break;

case 54:
this.state = 57;
break;

case 56:
this.state = 57;
this.catchState = 0;
// Errors from the drawing steps are logged, and execution continues to the end.
anywheresoftware.b4a.keywords.Common.LogImpl("2122159231",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 break;

case 57:
this.state = 60;
this.catchState = 0;
 break;

case 59:
this.state = 60;
// With no valid target locator, the map and profile are cleared so they do not show a previous
// target.
_main._page_osm_karte._loesche_karte();
_main._page_streckenprofil._loescheprofil();
 break;

case 60:
this.state = -1;
break;
}
    } catch (Exception e) {
        // When catchState is 0, which applies outside the guarded block, the exception propagates
        // to the caller; otherwise it jumps to the catch case.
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
 * Empty sub named after the complete event that setLocStatus waits for; it performs no work.
 */
public static void  _complete(boolean _success) throws Exception{
}
}
