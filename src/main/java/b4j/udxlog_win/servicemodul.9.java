package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4x.object.B4XEncryption;
import b4j.example.dateutils;

import java.lang.reflect.Method;

import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.text.Font;
import javafx.scene.text.TextBoundsType;

public class servicemodul {
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);


public static B4XViewWrapper.XUI _xui = null;
public static int _bgc = 0;
public static int _buttoncolor = 0;
public static int _textcolor = 0;
public static SQL _sql = null;
public static String _fold;
public static dateutils _dateutils = null;
public static main _main = null;
public static starter _starter = null;

// Shows a dialog with one radio button per option and returns the selected text, or "" when cancelled.
public static class ResumableSub_ShowRadioDialog extends BA.ResumableSub {
public ResumableSub_ShowRadioDialog(servicemodul parent, String _title, String _text, List _options, B4XViewWrapper _targetview) {
this.parent = parent;
this._title = _title;
this._text = _text;
this._options = _options;
this._targetview = _targetview;
}
servicemodul parent;
String _title;
String _text;
List _options;
B4XViewWrapper _targetview;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
double _width = 0.0;
double _labelheight = 0.0;
double _rowheight = 0.0;
double _height = 0.0;
LabelWrapper _lbl = null;
B4XViewWrapper _xlbl = null;
List _rblist = null;
ButtonWrapper.RadioButtonWrapper _masterrb = null;
int _i = 0;
ButtonWrapper.RadioButtonWrapper _rb = null;
B4XViewWrapper _xrb = null;
double _topposition = 0.0;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int step27;
int limit27;
BA.IterableList group42;
int index42;
int groupLen42;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba, _targetview);
_dialog._backgroundcolor = _bgc;
_dialog._putattop = true;
_dialog._buttonsheight = Common.DipToCurrent(30);
_dialog._buttonscolor = _buttoncolor;
_dialog._buttonstextcolor = _textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = _textcolor;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_width = Common.DipToCurrent(500);
_labelheight = Common.DipToCurrent(40);
_rowheight = Common.DipToCurrent(45);
_height = _labelheight + _options.getSize() * _rowheight + Common.DipToCurrent(20);
_p.SetLayoutAnimated(0, 0.0, 0.0, _width, _height);
_lbl = new LabelWrapper();
_lbl.Initialize(ba, "");
_lbl.setWrapText(true);
_xlbl = new B4XViewWrapper();
_xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
_xlbl.setText(_text);
_xlbl.setTextColor(_textcolor);
_p.AddView((Node) _xlbl.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(10), _width - Common.DipToCurrent(40), _labelheight);
_rblist = new List();
_rblist.Initialize();
_masterrb = new ButtonWrapper.RadioButtonWrapper();
_masterrb.Initialize(ba, "rb");
break;
case 1:
state = 10;
step27 = 1;
limit27 = _options.getSize() - 1;
_i = 0;
state = 25;
break;
case 3:
state = 4;
_rb = new ButtonWrapper.RadioButtonWrapper();
_rb.Initialize(ba, "");
_rb.setText(BA.ObjectToString(_options.Get(_i)));
break;
case 4:
state = 9;
if (_i == 0) {
state = 6;
}
break;
case 6:
state = 9;
_rb.setSelected(true);
break;
case 9:
state = 26;
_xrb = new B4XViewWrapper();
_xrb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rb.getObject());
_topposition = _labelheight + Common.DipToCurrent(10) + _i * _rowheight;
_p.AddView((Node) _xrb.getObject(), Common.DipToCurrent(20), _topposition, _width - Common.DipToCurrent(40), Common.DipToCurrent(35));
_rblist.Add(_rb.getObject());
break;
case 10:
state = 11;
ButtonWrapper.RadioButtonWrapper.GroupRadioButtons(_rblist);
_dialog._title = _title;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p, "OK", "", "Abbrechen");
Common.WaitFor("complete", ba, this, _rs);
state = 27;
return;
case 11:
state = 24;
// -1 is the positive dialog response
if (_result == -1) {
state = 13;
}
break;
case 13:
state = 14;
break;
case 14:
state = 23;
_rb = new ButtonWrapper.RadioButtonWrapper();
group42 = _rblist;
index42 = 0;
groupLen42 = group42.getSize();
state = 28;
break;
case 16:
state = 17;
break;
case 17:
state = 22;
if (_rb.getSelected()) {
state = 19;
}
break;
case 19:
state = 22;
Common.ReturnFromResumableSub(this, _rb.getText());
return;
case 22:
state = 29;
break;
case 23:
state = 24;
break;
case 24:
state = -1;
Common.ReturnFromResumableSub(this, "");
return;
case 25:
state = 10;
if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
state = 3;
}
break;
case 26:
state = 25;
_i = 0 + _i + step27;
break;
case 27:
state = 11;
_result = (Integer) result[0];
break;
case 28:
state = 23;
if (index42 < groupLen42) {
state = 16;
_rb = (ButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper.RadioButtonWrapper(), (RadioButton) group42.Get(index42));
}
break;
case 29:
state = 28;
index42++;
break;
default:
break;
}
}
}
}
public static String  _sortbands(Map _auswahl,boolean _asc) throws Exception{
List _liste = null;
int _li = 0;
int _u = 0;
int _i = 0;
String _bn = "";
double _value = 0;
Map _nmap = null;
Map _map1 = null;
Map _map2 = null;
boolean _tauschen = false;
String _band = "";
boolean _ausgewaehlt = false;
StringBuilderWrapper _auswahlstring = null;
_liste = new List();
_liste.Initialize();
{
final BA.IterableList group5 = _auswahl.Keys();
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5; index5++) {
_bn = BA.ObjectToString(group5.Get(index5));
// numeric sort key derived from the band name
if ((_bn).equals("1,2cm")) { 
_value = 0.012;
 }else if((_bn).endsWith("cm")) { 
_value = (double)(Double.parseDouble(_bn.replace("cm","")))/(double)100;
 }else if((_bn).endsWith("mm")) { 
_value = (double)(Double.parseDouble(_bn.replace("mm","")))/(double)100000;
 }else if((_bn).endsWith("m")) { 
_value = (double)(Double.parseDouble(_bn.replace("m","")));
 }else {
_value = 99999;
 };
_nmap = new Map();
_nmap.Initialize();
_nmap.Put((Object)("name"),(Object)(_bn));
_nmap.Put((Object)("value"),(Object)(_value));
_liste.Add((Object)(_nmap.getObject()));
 }
};
{
final int step27 = 1;
final int limit27 = (int) (_liste.getSize()-2);
for (_li = (int) (0); (step27 > 0 && _li <= limit27) || (step27 < 0 && _li >= limit27); _li = ((int)(0 + _li + step27))) {
{
final int step28 = 1;
final int limit28 = (int) (_liste.getSize()-1);
for (_u = (int) (_li+1); (step28 > 0 && _u <= limit28) || (step28 < 0 && _u >= limit28); _u = ((int)(0 + _u + step28))) {
_map1 = new Map();
_map2 = new Map();
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_liste.Get(_li)));
_map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_liste.Get(_u)));
if (_asc==Common.True) { 
_tauschen = BA.ObjectToNumber(_map1.Get((Object)("value"))) > BA.ObjectToNumber(_map2.Get((Object)("value")));
 }else {
_tauschen = BA.ObjectToNumber(_map1.Get((Object)("value"))) < BA.ObjectToNumber(_map2.Get((Object)("value")));
 };
if (_tauschen) { 
_liste.Set(_li,(Object)(_map2.getObject()));
_liste.Set(_u,(Object)(_map1.getObject()));
 };
 }
};
 }
};
Common.LogImpl("214352441","Liste nach der Sortierung:",0);
Common.LogImpl("214352442",BA.ObjectToString(_liste),0);
Common.LogImpl("214352446","Verarbeitung der sortierten B\u00e4nder:",0);
_auswahlstring = new StringBuilderWrapper();
_auswahlstring.Initialize();
_nmap = new Map();
{
final int step62 = 1;
final int limit62 = (int) (_liste.getSize()-1);
for (_i = (int) (0); (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62))) {
_nmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_liste.Get(_i)));
_band = BA.ObjectToString(_nmap.Get((Object)("name")));
_ausgewaehlt = BA.ObjectToBoolean(_auswahl.Get((Object)(_band)));
Common.LogImpl("214352455","Band: "+Common.SmartStringFormatter("",(Object)(_band))+", Frequenzwert: "+Common.SmartStringFormatter("",_nmap.Get((Object)("value")))+", Auswahl: "+Common.SmartStringFormatter("",(Object)(_ausgewaehlt))+"",0);
if (_ausgewaehlt) { 
if (_auswahlstring.getLength()>0) { 
_auswahlstring.Append(";");
 };
_auswahlstring.Append(_band);
 };
 }
};
return _auswahlstring.ToString();
}
public static List  _sortlistbyref(List _reflist,List _tosortlist) throws Exception{
Map _mmap = null;
List _nlist = null;
Object _k = null;
BA.IterableList group11;
int index11;
int groupLen11;
_mmap = new Map();
_nlist = new List();
_mmap.Initialize();
_nlist.Initialize();
group11 = (BA.IterableList)(_reflist);
index11 = 0;
groupLen11 = group11.getSize();
while (index11 < groupLen11) {
_k = group11.Get(index11);
_mmap.Put(_k,(Object)(""));
index11++;
}
;
// first the entries of ToSortList that also occur in RefList, in ToSortList order
{
final BA.IterableList group13 = _tosortlist;
final int groupLen13 = group13.getSize()
;int index13 = 0;
;
for (; index13 < groupLen13;index13++){
_k = group13.Get(index13);
if (_mmap.Get(_k)!= null) { 
_nlist.Add(_k);};
 }
};
// then the remaining entries of RefList
{
final BA.IterableList group15 = _reflist;
final int groupLen15 = group15.getSize()
;int index15 = 0;
;
for (; index15 < groupLen15;index15++){
_k = group15.Get(index15);
if (_nlist.IndexOf(_k) < 0) { 
_nlist.Add(_k);};
 }
};
return _nlist;
}
public static boolean  _testdate(String _date) throws Exception{
long _y = 0L;
long _m = 0L;
long _d = 0L;
long _p = 0L;
int _i = 0;
Common.LogImpl("210747905","TestDate",0);
Common.LogImpl("210747906","To Test: "+Common.SmartStringFormatter("",(Object)(_date))+", len "+Common.SmartStringFormatter("",(Object)(_date.length()))+"",0);
try {
if (_date.length()!=10) { 
return Common.False;};
Common.LogImpl("210747911","Test Parsen",0);
_p = DateTime.DateParse(_date);
String[] _res = Regex.Split("\\"+starter._vardatumtrenn,_date);
{
final int step17 = 1;
final int limit17 = (int) (_res.length-1);
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17))) {
Common.LogImpl("210747921",_res[_i],0);
 }
};
if (_res.length!=3) { 
return Common.False;
 };
_y = (long)(Double.parseDouble(_res[starter._vardatumposy]));
_m = (long)(Double.parseDouble(_res[starter._vardatumposm]));
_d = (long)(Double.parseDouble(_res[starter._vardatumposd]));
if (_y<1950) { 
return Common.False;};
if (_y>DateTime.GetYear(DateTime.getNow())) { 
return Common.False;};
if (_m>12) { 
return Common.False;};
if (_d>dateutils._numberofdaysinmonth((int) (_m),(int) (_y))) { 
return Common.False;};
if (_d>31) { 
return Common.False;};
Common.LogImpl("210747940","in Zukunft?",0);
if (_p>DateTime.getNow()) { 
return Common.False;};
Common.LogImpl("210747943","alles o.k.",0);
return Common.True;
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
Common.LogImpl("210747947","LastException: "+BA.ObjectToString(Common.LastException(ba)),0);
 };
return Common.False;
}
public static boolean  _testtime(String _time) throws Exception{
// HH:MM, 24-hour clock
if (Regex.IsMatch("(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]",_time)) { 
return Common.True;
 };
return Common.False;
}
public static Map  _trennadif(String _adif) throws Exception{
Map _map = null;
_map = new Map();
_map.Initialize();
String[] _teile = Regex.Split("<",_adif);
// each part has the form "name:length>value"
{
final int step5 = 1;
final int limit5 = (int) (_teile.length-1);
for (int _i = (int) (1); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_map.Put((Object)(_teile[_i].substring(0,_teile[_i].indexOf(":")).toLowerCase()),(Object)(_teile[_i].substring(_teile[_i].indexOf(">")+1)));
 }
};
return _map;
}
public static String  _trenncomment(String _adif,byte _mode) throws Exception{
Map _map = null;
StringBuilderWrapper _sb = null;
Map _felder = null;
_map = new Map();
_sb = new StringBuilderWrapper();
_map.Initialize();
_sb.Initialize();
_felder = _trennadif(_adif);
if (_felder.ContainsKey((Object)("comment"))) { 
if (_mode<=1) { 
_sb.Append(starter._colnamealias[9]).Append(": ");
 };
_sb.Append(BA.ObjectToString(_felder.Get((Object)("comment"))));
 };
if (_felder.ContainsKey((Object)("gridsquare"))) { 
if (_sb.getLength()>0) { 
_sb.Append(", ");
 };
if (_mode<=1) { 
_sb.Append("Loc: ");
 };
_sb.Append(BA.ObjectToString(_felder.Get((Object)("gridsquare"))));
 };
{
final int step19 = 1;
final int limit19 = (int) (_felder.getSize()-1);
for (int _i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
if (!(_felder.GetKeyAt(_i)).equals((Object)("comment")) && !(_felder.GetKeyAt(_i)).equals((Object)("gridsquare"))) { 
if (_sb.getLength()>0) { 
_sb.Append(",");
 };
if (_mode<3) { 
_sb.Append(BA.ObjectToString(_felder.GetKeyAt(_i))).Append(": ");
 };
_sb.Append(BA.ObjectToString(_felder.GetValueAt(_i)));
 };
 }
};
return _sb.ToString();
}
public static String  _writesetupmapencodet(String _table,Map _setup) throws Exception{
B4XEncryption _cipher = null;
String _key = "";
byte[] _data = null;
Common.LogImpl("214221313","WriteSetupMapEncodet",0);
_fold = File.DirData("UDXLog_Win")+main._systrenner+"Service";
Common.LogImpl("214221317","Folder: "+_fold,0);
Common.LogImpl("214221318","Map: "+_table,0);
_cipher = new B4XEncryption();
if (!File.Exists(File.DirData("UDXLog_Win"),"Service")) { 
File.MakeDir(File.DirData("UDXLog_Win"),"Service");
 };
if (!File.Exists(_fold,"UD_UDX.db")) { 
Common.LogImpl("214221329","SetUpFile wird angelegt",0);
_sql.InitializeSQLite(_fold,"UD_UDX.db",Common.True);
 }else {
Common.LogImpl("214221332","Open Setup File",0);
_sql.InitializeSQLite(_fold,"UD_UDX.db",Common.False);
 };
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_table+" (key TEXT PRIMARY KEY, value BLOB)");
{
final BA.IterableList group16 = _setup.Keys();
final int groupLen16 = group16.getSize();
for (int index16 = 0; index16 < groupLen16; index16++) {
_key = BA.ObjectToString(group16.Get(index16));
// values are stored encrypted
_data = _cipher.Encrypt(BA.ObjectToString(_setup.Get((Object)(_key))).getBytes("UTF8"),"pwd");
_sql.ExecNonQuery2("DELETE FROM "+_table+" WHERE key = ?",Common.ArrayToList(new Object[]{(Object)(_key)}));
_sql.ExecNonQuery2("INSERT INTO "+_table+" VALUES(?, ?)",Common.ArrayToList(new Object[]{(Object)(_key),(Object)(_data)}));
 }
};
return "";
}
// Uses the internal JavaFX skin utilities to compute the height of wrapped text.
public static double MeasureMultilineTextHeight(Font f, String text, double width) throws Exception {
Method m = Class.forName("com.sun.javafx.scene.control.skin.Utils").getDeclaredMethod("computeTextHeight",
Font.class, String.class, double.class, TextBoundsType.class);
m.setAccessible(true);
return (Double)m.invoke(null, f, text, width, TextBoundsType.LOGICAL_VERTICAL_CENTER);
}
}
