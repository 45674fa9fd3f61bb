package b4j.udxlog_win;

import anywheresoftware.b4a.BA;

public class servicemodul {
	public static BA ba = new anywheresoftware.b4j.objects.FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);

	public static dbutils _dbutils;
	public static String[] _datumanzeiger;
	public static String _datumanzeige;
	public static starter _starter;
	public static java.lang.String  _chk_refs(java.lang.String _txt_neu,
			java.lang.String _txt_alt,
			anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _field) throws Exception{
		int _f = 0;
		String _txt_z = "";
		String _txt_alter = "";
		String _txt_neuer = "";
		String _txt_replace = "";
		java.lang.String[] _ebene;
		java.lang.String[] _ebene1;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _lb1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("29699329","Chk_Refs:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"alt: +"+_txt_alt+"+ "+BA.NumberToString(_txt_alt.length())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"neu: +"+_txt_neu+"+ "+BA.NumberToString(_txt_neu.length()),0);
_txt_neuer = "";
_txt_alter = "";
_txt_z = "";
if (_txt_neu.contains(";")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29699336","neu Contains ;",0);
if (_txt_neu.endsWith(";")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29699338","end with ; false",0);
_ebene = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_txt_neu);
_ebene1 = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_txt_alt);
_txt_neuer = _ebene[(int) (_ebene.length-1)];
_txt_alter = _ebene1[(int) (_ebene1.length-1)];
anywheresoftware.b4a.keywords.Common.LogImpl("29699345","Neu",0);
{
final int step49 = 1;
final int limit49 = (int) (_ebene.length-1);
for (_f = (int) (0) ; (step49 > 0 && _f <= limit49) || (step49 < 0 && _f >= limit49); _f = ((int)(0 + _f + step49)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("29699347",BA.NumberToString(_f)+", "+_ebene[_f],0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("29699350","alt",0);
_lb1 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_lb1.Initialize();
// all old entries except the last one, each followed by ";"
{
final int step56 = 1;
final int limit56 = (int) (_ebene1.length-2);
for (_f = (int) (0) ; (step56 > 0 && _f <= limit56) || (step56 < 0 && _f >= limit56); _f = ((int)(0 + _f + step56)) ) {
_lb1.Append(_ebene1[_f]).Append(";");
anywheresoftware.b4a.keywords.Common.LogImpl("29699355",BA.NumberToString(_f)+", "+_ebene1[_f],0);
 }
};
_txt_z = _lb1.ToString();
 }else {
_txt_z = _txt_neu;
 };
 }else {
_txt_neuer = _txt_neu;
_txt_alter = _txt_alt;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("29699366","Chk_Refs, txt_:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"alt: +"+_txt_alter+"+ "+BA.NumberToString(_txt_alter.length())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"neu: +"+_txt_neuer+"+ "+BA.NumberToString(_txt_neuer.length())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"vorhanden: +"+_txt_z+"+ "+BA.NumberToString(_txt_z.length()),0);
if (_txt_neuer.endsWith(" ")==anywheresoftware.b4a.keywords.Common.True && _txt_neuer.length()<=7 && _txt_alter.length()>=1) { 
_txt_replace = _check_referenz(_txt_alter,_txt_neuer);
 };
if ((_txt_replace).equals("") == false && (_txt_replace).equals(" ") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29699414","txt_replace <>''",0);
if (_txt_alt.contains(";")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29699416","alt contains ;",0);
_field.setText(_txt_z+_txt_replace);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("29699419","lbl=replace ;",0);
_field.setText(_txt_replace);
 };
 };
return "";
}
public static boolean  _chkcommentcontadif(java.lang.String _s) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<[A-Za-z]+:\\d{1,3}>",_s);
// comment already holds ADIF-like tags such as <NAME:12>
if (_matcher1.Find()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static boolean  _comp_map(anywheresoftware.b4a.objects.collections.Map _m,anywheresoftware.b4a.objects.collections.Map _m1) throws Exception{
int _i = 0;
_i = 0;
if (_m.getSize()!=_m1.getSize()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
{
final int step3 = 1;
final int limit3 = (int) (_m.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_m1.ContainsKey(_m.GetKeyAt(_i))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((_m1.Get(_m.GetKeyAt(_i))).equals(_m.GetValueAt(_i)) == false) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static anywheresoftware.b4a.objects.collections.Map  _datum_ymd(java.lang.String _time) throws Exception{
java.lang.String _dateiname = "";
java.lang.String _jahr = "";
java.lang.String _monat = "";
java.lang.String _tag = "";
java.lang.String _stunde = "";
java.lang.String _minute = "";
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_dateiname = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_jahr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear((long)(Double.parseDouble(_dateiname))));
_monat = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth((long)(Double.parseDouble(_dateiname))),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_tag = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth((long)(Double.parseDouble(_dateiname))),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_stunde = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetHour((long)(Double.parseDouble(_dateiname))),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_minute = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute((long)(Double.parseDouble(_dateiname))),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_map1.Initialize();
_map1.Put((Object)("Date"),(Object)(_jahr+_monat+_tag));
_map1.Put((Object)("Time"),(Object)(_stunde+":"+_minute));
_map1.Put((Object)("All"),(Object)(_jahr+_monat+_tag+_time+_stunde+":"+_minute));
if (true) return _map1;
return null;
}
public static java.lang.String  _datumformatieren(java.lang.String _datum) throws Exception{
// datum is expected as yyyyMMdd
_datumanzeiger[starter._vardatumposy] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[starter._vardatumposm] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[starter._vardatumposd] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+starter._vardatumtrenn+_datumanzeiger[(int) (1)]+starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
public static java.lang.String  _datumformatieren_sbw(java.lang.String _datum) throws Exception{
_datumanzeiger[(int) (2)] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[(int) (1)] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[(int) (0)] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+starter._vardatumtrenn+_datumanzeiger[(int) (1)]+starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
public static java.lang.String  _datumformatservice() throws Exception{
java.lang.String _datumformatstr = "";
int _i = 0;
byte _anz = 0;
java.lang.String _trenn = "";
_datumformatstr = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
{
final int step6 = 1;
final int limit6 = (int) (5);
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
starter._vardatumtrenn = _datumformatstr.substring((int) (_i-1),(int) (_i));
if ((starter._vardatumtrenn).equals(".") || (starter._vardatumtrenn).equals("/")) { 
_trenn = "\\"+_datumformatstr.substring((int) (_i-1),(int) (_i));
// length of the first date part: 2 for d/m first, 4 for year first
_anz = (byte) (anywheresoftware.b4a.keywords.Common.Regex.Split(_trenn,anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat())[(int) (0)].length());
if (true) break;
 };
 }
};
switch (BA.switchObjectToInt(_anz,(byte)(2),(byte)(4))) {
case 0: {
switch (BA.switchObjectToInt((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (0),(int) (1))).toLowerCase(),"d","m")) {
case 0: {
starter._vardatumposd = (int) (0);
starter._vardatumposm = (int) (1);
 break; }
case 1: {
starter._vardatumposd = (int) (1);
starter._vardatumposm = (int) (0);
 break; }
default: {
 break; }
}
starter._vardatumposy = (int) (2);
 break; }
case 1: {
switch (BA.switchObjectToInt((BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat()).substring((int) (5),(int) (6))).toLowerCase(),"d","m")) {
case 0: {
starter._vardatumposd = (int) (1);
starter._vardatumposm = (int) (2);
 break; }
case 1: {
starter._vardatumposd = (int) (2);
starter._vardatumposm = (int) (1);
 break; }
default: {
 break; }
}
starter._vardatumposy = (int) (0);
 break; }
}
;
if (true) return "";
return "";
}
public static java.lang.String  _executelistview_1(java.lang.String _text,anywheresoftware.b4a.objects.collections.List _ql_a,anywheresoftware.b4j.objects.ListViewWrapper _ql_b,boolean _list_rec,boolean _prüfe_gma) throws Exception{
java.lang.String _str = "";
java.lang.String _str_filter = "";
int _i = 0;
anywheresoftware.b4j.objects.SQL _sq1 = null;
java.lang.String _q = "";
anywheresoftware.b4a.objects.collections.List _l = null;
int _i2 = 0;
String[] _s;
anywheresoftware.b4a.keywords.Common.LogImpl("29830401","Execute List View Main: "+_text+", "+BA.ObjectToString(_list_rec),0);
_str = "";
_str_filter = "";
_ql_b.getItems().Clear();
{
final int step6 = 1;
final int limit6 = (int) (_ql_a.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_str = BA.ObjectToString(_ql_a.Get(_i));
if (_str.toUpperCase().contains(_text.toUpperCase())) { 
_ql_b.getItems().Add((Object)(_str));
 };
 }
};
if (_prüfe_gma==anywheresoftware.b4a.keywords.Common.False && _ql_b.getItems().getSize()<=10) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._pfad_service,"BergePos.db")) { 
try {
if (_ql_b.getItems().getSize()>0) { 
// exclude the references already shown in the list
_str_filter = " AND Berg NOT LIKE '%"+_extract_gma(_ql_b.getItems());
 };
anywheresoftware.b4a.keywords.Common.LogImpl("29830422","Str Filter: "+_str_filter,0);
_sq1 = new anywheresoftware.b4j.objects.SQL();
_sq1.InitializeSQLite(starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.False);
_q = "\n"
+"SELECT DISTINCT Berg, Cmt\n"
+"FROM Berge\n"
+"WHERE (Cmt LIKE ? OR Berg LIKE ?)\n"
+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str_filter))+"\n"
+"ORDER BY Berg ASC \n"
+"LIMIT 15";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(dbutils._executememorytable(_sq1,_q,new String[]{"%"+_text+"%","%"+_text+"%"},(int) (0)));
anywheresoftware.b4a.keywords.Common.LogImpl("29830451","Size von l: "+BA.NumberToString(_l.getSize()),0);
if (_l.getSize()>0) { 
if (_list_rec==anywheresoftware.b4a.keywords.Common.True) { 
_ql_b.getItems().Add((Object)("---- folgendes sind \"nur\" GMA usw. ----"));
{
final int step27 = 1;
final int limit27 = (int) (_l.getSize()-1);
for (_i2 = (int) (0) ; (step27 > 0 && _i2 <= limit27) || (step27 < 0 && _i2 >= limit27); _i2 = ((int)(0 + _i2 + step27)) ) {
_s = (String[])(_l.Get(_i2));
_ql_b.getItems().Add((Object)(_s[(int) (0)]+"; "+_s[(int) (1)]));
 }
};
 }else {
_ql_b.getItems().Add((Object)("-> weitere "+BA.NumberToString(_l.getSize())+" von GMA?"));
 };
 };
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("29830464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sq1.Close();
 };
 };
return "";
}
public static java.lang.String  _ext_gma_ref(java.lang.String _txt_neu) throws Exception{
java.lang.String _nn = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
java.lang.String _ref = "";
// pattern of a reference such as "DL/AM-123"
_nn = "([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}";
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_nn,_txt_neu);
_ref = "";
while (_matcher1.Find()) {
_ref = _matcher1.getMatch().trim();
if ((_ref).equals("") == false) { 
if (true) break;};
 }
;
if (true) return _ref;
return "";
}
public static java.lang.String  _ext_locator(java.lang.String _call,java.lang.String _txt_neu) throws Exception{
java.lang.String _nn = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
java.lang.String _ref = "";
_nn = "([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}";
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_nn,_txt_neu);
_ref = "";
while (_matcher1.Find()) {
_ref = _matcher1.getMatch().trim();
if ((_ref).equals("") == false) { 
if (true) break;};
 }
;
if (true) return _ref;
return "";
}
public static java.lang.String  _ext_ref(java.lang.String _txt_neu) throws Exception{
java.lang.String _ref = "";
java.lang.String[] _ebene;
java.lang.String[] _lista;
int _f = 0;
int _i2 = 0;
java.lang.String _ref_1 = "";
String[] _ext_ref_array;
byte _i = 0;
_ext_ref_array = new String[(int) (200)];
java.util.Arrays.fill(_ext_ref_array,"");
_i = (byte) (0);
_ebene = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_txt_neu);
// collect each ";" part and each of its space separated words
{
final int step10 = 1;
final int limit10 = (int) (_ebene.length-1);
for (_f = (int) (0) ; (step10 > 0 && _f <= limit10) || (step10 < 0 && _f >= limit10); _f = ((int)(0 + _f + step10)) ) {
_ext_ref_array[(int) (_i)] = _ebene[_f].trim();
_i = (byte) (_i+1);
_lista = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_ebene[_f].trim());
{
final int step13 = 1;
final int limit13 = (int) (_lista.length-1);
for (_i2 = (int) (0) ; (step13 > 0 && _i2 <= limit13) || (step13 < 0 && _i2 >= limit13); _i2 = ((int)(0 + _i2 + step13)) ) {
_ext_ref_array[(int) (_i)] = _lista[_i2].trim();
_i = (byte) (_i+1);
 }
};
 }
};
_ref = "";
{
final int step20 = 1;
final int limit20 = (int) (_i-1);
for (_i2 = (int) (0) ; (step20 > 0 && _i2 <= limit20) || (step20 < 0 && _i2 >= limit20); _i2 = ((int)(0 + _i2 + step20)) ) {
_ref_1 = _chk_ref(_ext_ref_array[_i2]);
if ((_ref_1).equals("") == false) { 
_ref = _ext_ref_array[_i2];
if (true) break;
 };
 }
};
if (true) return _ref;
return "";
}
public static java.lang.String  _ext_ref_f_karte(java.lang.String _call) throws Exception{
java.lang.String _ref = "";
java.lang.String[] _ebene;
java.lang.String[] _lista;
int _f = 0;
int _i2 = 0;
java.lang.String _ref_2 = "";
String[] _ext_ref_array;
byte _i = 0;
_ref = _ext_gma_ref(_call);
if ((_ref).equals("") == false) { 
if (true) return _ref;
 };
_ext_ref_array = new String[(int) (200)];
java.util.Arrays.fill(_ext_ref_array,"");
_i = (byte) (0);
_ebene = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_call);
{
final int step19 = 1;
final int limit19 = (int) (_ebene.length-1);
for (_f = (int) (0) ; (step19 > 0 && _f <= limit19) || (step19 < 0 && _f >= limit19); _f = ((int)(0 + _f + step19)) ) {
_ext_ref_array[(int) (_i)] = _ebene[_f].trim();
_i = (byte) (_i+1);
_lista = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_ebene[_f].trim());
{
final int step22 = 1;
final int limit22 = (int) (_lista.length-1);
for (_i2 = (int) (0) ; (step22 > 0 && _i2 <= limit22) || (step22 < 0 && _i2 >= limit22); _i2 = ((int)(0 + _i2 + step22)) ) {
_ext_ref_array[(int) (_i)] = _lista[_i2].trim();
_i = (byte) (_i+1);
 }
};
 }
};
{
final int step29 = 1;
final int limit29 = (int) (_i-1);
for (_i2 = (int) (0) ; (step29 > 0 && _i2 <= limit29) || (step29 < 0 && _i2 >= limit29); _i2 = ((int)(0 + _i2 + step29)) ) {
_ref_2 = _chk_ref(_ext_ref_array[_i2]);
if ((_ref_2).equals("") == false) { 
_ref = _ext_ref_array[_i2];
if (true) break;
 };
 }
};
if (true) return _ref;
return "";
}
public static anywheresoftware.b4a.objects.collections.Map  _ext_ref_map(java.lang.String _txt_neu) throws Exception{
java.lang.String[] _ebene;
java.lang.String[] _lista;
int _f = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.Map _refmap = null;
java.lang.String _ref_1 = "";
String[] _ext_ref_array;
byte _i = 0;
_ext_ref_array = new String[(int) (200)];
java.util.Arrays.fill(_ext_ref_array,"");
_i = (byte) (0);
_ebene = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_txt_neu);
_refmap = new anywheresoftware.b4a.objects.collections.Map();
_refmap.Initialize();
_refmap.Clear();
{
final int step10 = 1;
final int limit10 = (int) (_ebene.length-1);
for (_f = (int) (0) ; (step10 > 0 && _f <= limit10) || (step10 < 0 && _f >= limit10); _f = ((int)(0 + _f + step10)) ) {
_ext_ref_array[(int) (_i)] = _ebene[_f].trim();
_i = (byte) (_i+1);
_lista = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_ebene[_f].trim());
{
final int step13 = 1;
final int limit13 = (int) (_lista.length-1);
for (_i2 = (int) (0) ; (step13 > 0 && _i2 <= limit13) || (step13 < 0 && _i2 >= limit13); _i2 = ((int)(0 + _i2 + step13)) ) {
_ext_ref_array[(int) (_i)] = _lista[_i2].trim();
_i = (byte) (_i+1);
 }
};
 }
};
{
final int step20 = 1;
final int limit20 = (int) (_i-1);
for (_i2 = (int) (0) ; (step20 > 0 && _i2 <= limit20) || (step20 < 0 && _i2 >= limit20); _i2 = ((int)(0 + _i2 + step20)) ) {
_ref_1 = _chk_ref(_ext_ref_array[_i2]);
if ((_ref_1).equals("") == false) { 
_refmap.Put((Object)(_ref_1),(Object)(_ext_ref_array[_i2]));
 };
 }
};
if (true) return _refmap;
return null;
}
public static java.lang.String  _extract_gma(anywheresoftware.b4a.objects.collections.List _ql_b) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _str_filter = null;
int _iii = 0;
java.lang.String _nn = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
java.lang.String _ref = "";
_str_filter = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_str_filter.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_ql_b.getSize()-1);
for (_iii = (int) (0) ; (step6 > 0 && _iii <= limit6) || (step6 < 0 && _iii >= limit6); _iii = ((int)(0 + _iii + step6)) ) {
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_nn = "([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}";
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_nn,BA.ObjectToString(_ql_b.Get(_iii)));
// take the first non-empty reference of each item
while (_matcher1.Find()) {
_ref = _matcher1.getMatch().trim();
if ((_ref).equals("")) { 
if (true) continue;};
if (_str_filter.getLength()>0) { 
_str_filter.Append("%' AND Berg NOT LIKE '%");
 };
_str_filter.Append(_ref);
if (true) break;
 }
;
 }
};
if (_str_filter.getLength()>0) { 
_str_filter.Append("%'");};
if (true) return _str_filter.ToString();
return "";
}
public static java.lang.String  _gendateiname() throws Exception{
// current time shifted back by the time zone offset (hours)
return _gendateiname2((long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-3.6E06*anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()));
}
}
