package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

// Helpers for naming database files from dates, week-number formatting, callsign and locator parsing,
// error text and an async input dialog.
public class servicemodul {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
    public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public static b4j.example.dateutils _dateutils = null;
    public static b4j.udxlog_win.main _main = null;
    
    /**
    Wird bei Bedarf zur Erstellung der Datenbankdatei aufgerufen und ermittelt dabei den Dateinamen


*/
public static String _gendateiname2(long _datum) throws Exception{
String _spaeter = "";
String _spaeter2 = "";
String _spaeter3 = "";
String _spaeter4 = "";
String _dateiname = "";
_dateiname = "";
String _l_year = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datum));
String _l_month = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datum),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
String _l_day = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datum),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
String _l_weeknumber = _get_weeknumber2(_datum);
switch (BA.switchObjectToInt(_main._setuppage._spinnersavemode._getselectedindex(),(int) (3),(int) (2),(int) (1),(int) (0),(int) (4))) {
case 0: {
switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(),"UDXLog_dd_mm_yyyy")) {
case 0:
_dateiname = "UDXLog_"+_l_day+"_"+_l_month+"_"+_l_year+".db";
 break;
default:
_dateiname = "UDXLog_"+_l_year+"_"+_l_month+"_"+_l_day+".db";
 break;
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(),"UDXLog_yyyy_ww")) {
case 0:
_dateiname = "UDXLog_"+_l_year+"_"+_l_weeknumber+".db";
 break;
default:
_dateiname = "UDXLog_"+_l_weeknumber+"_"+_l_year+".db";
 break;
}
;
 break; }
case 2: {
switch (BA.switchObjectToInt(_main._setuppage._spn_dateiformat._getselecteditem(),"UDXLog_yyyy_mm")) {
case 0:
_dateiname = "UDXLog_"+_l_year+"_"+_l_month+".db";
 break;
default:
_dateiname = "UDXLog_"+_l_month+"_"+_l_year+".db";
 break;
}
;
 break; }
case 3: {
_dateiname = "UDXLog_"+_l_year+".db";
 break; }
case 4: {
if ((_main._setuppage._lbl_dateinamein.getText()).equals("") == false) { 
if ((_main._setuppage._lbl_dateinamein.getText()).toLowerCase().endsWith(".db")) { 
_dateiname = _main._setuppage._lbl_dateinamein.getText();
 }else {
_dateiname = _main._setuppage._lbl_dateinamein.getText()+".db";
 };
 }else {
_dateiname = "UDXLog_Logfile.db";
 };
 break; }
}
;
return _dateiname;
}
/**
fuellt Stellen auf

*/
public static String _get_weeknumber(long _datum) throws Exception{
int _l_year = 0;
int _l_month = 0;
long _jan1 = 0L;
int _jan1weekday = 0;
int _weektime = 0;
int _weeknumber = 0;
_l_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datum);
_l_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datum);
_jan1 = _dateutils._setdate(_l_year,(int) (1),(int) (4));
_jan1weekday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_jan1);
if (_jan1weekday==1) { 
_jan1weekday = (int) (7);}
else {
_jan1weekday = (int) (_jan1weekday-1);};
_weektime = (int) ((_datum-(_jan1-(_jan1weekday-1)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_weeknumber = (int) (anywheresoftware.b4a.keywords.Common.Floor(_weektime/(double)7)+1);
if (_l_month==1 && _weeknumber>50) { 
_weeknumber = (int) (0);}
else if(_l_month==12 && _weeknumber==1) { 
_l_year = (int) (_l_year+1);}
else if(_weeknumber<1) { 
return _get_year_weeknumber(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
return ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_weeknumber,(int) (2),(int) (0))))+"";
}
/**
fuellt Stellen zweistellig mit 0 auf

*/
public static String _get_weeknumber2(long _datum) throws Exception{
int _l_year = 0;
int _l_month = 0;
long _jan1 = 0L;
int _jan1weekday = 0;
int _weektime = 0;
int _weeknumber = 0;
_l_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datum);
_l_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datum);
_jan1 = _dateutils._setdate(_l_year,(int) (1),(int) (4));
_jan1weekday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_jan1);
if (_jan1weekday==1) { 
_jan1weekday = (int) (7);}
else {
_jan1weekday = (int) (_jan1weekday-1);};
_weektime = (int) ((_datum-(_jan1-(_jan1weekday-1)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_weeknumber = (int) (anywheresoftware.b4a.keywords.Common.Floor(_weektime/(double)7)+1);
if (_l_month==1 && _weeknumber>50) { 
_weeknumber = (int) (0);}
else if(_l_month==12 && _weeknumber==1) { 
_l_year = (int) (_l_year+1);}
else if(_weeknumber<1) { 
return _get_year_weeknumber(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
return anywheresoftware.b4a.keywords.Common.NumberFormat(_weeknumber,(int) (2),(int) (0));
}
/**
Jahr und Wochennummer zusammengesetzt (z.B 2021_25)

*/
public static String _get_year_weeknumber(long _datum) throws Exception{
int _l_year = 0;
int _l_month = 0;
long _jan1 = 0L;
int _jan1weekday = 0;
int _weektime = 0;
int _weeknumber = 0;
_l_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datum);
_l_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datum);
_jan1 = _dateutils._setdate(_l_year,(int) (1),(int) (4));
_jan1weekday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_jan1);
if (_jan1weekday==1) { 
_jan1weekday = (int) (7);}
else {
_jan1weekday = (int) (_jan1weekday-1);};
_weektime = (int) ((_datum-(_jan1-(_jan1weekday-1)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_weeknumber = (int) (anywheresoftware.b4a.keywords.Common.Floor(_weektime/(double)7)+1);
if (_l_month==1 && _weeknumber>50) { 
_weeknumber = (int) (0);}
else if(_l_month==12 && _weeknumber==1) { 
_l_year = (int) (_l_year+1);}
else if(_weeknumber<1) { 
return _get_year_weeknumber(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
return ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_l_year))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_weeknumber,(int) (2),(int) (0))))+"";
}
/**
Ermittelt Rufzeichen

*/
public static String _getcall(String _avl_callsign) throws Exception{
String[] _aktualisieren = null;
int _i = 0;
String _call = "";
anywheresoftware.b4a.keywords.Common.LogImpl("211075585","GetCall, "+_avl_callsign,0);
_aktualisieren = null;
_i = 0;
_call = "";
_avl_callsign = _avl_callsign.trim();
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("(?i)^D[A-Z]\\d+[A-Z]*\\/t\\S*",_avl_callsign)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("211075595","Match 1",0);
_call = _avl_callsign;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("211075598","Match 2",0);
_aktualisieren = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_avl_callsign);
{
final int step7 = 1;
final int limit7 = (int) ((_aktualisieren.length-1));
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[A-Za-z]{1,2}\\d{1,2}[A-Za-z]{1,4}",_aktualisieren[_i]) || anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}[A-Za-z]{1,4}",_aktualisieren[_i])) { 
_call = _aktualisieren[_i];
break;
 };
 }
};
 };
anywheresoftware.b4a.keywords.Common.LogImpl("211075614","Return: "+_call,0);
return _call;
}
/**
Ermittelt länderkürzel

*/
public static String _getcountry() throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _countery = "";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_countery = BA.ObjectToString(_r.RunMethod("getCountry"));
_r = (anywheresoftware.b4j.agraham.reflection.Reflection) (anywheresoftware.b4a.keywords.Common.Null);
return _countery;
}
/**
Liest das Feld gridsquare aus einem ADIF-Datensatz

*/
public static String _getlocator(String _outputstring) throws Exception{
anywheresoftware.b4a.objects.collections.Map _elements = null;
String[] _lines = null;
int _i = 0;
_elements = new anywheresoftware.b4a.objects.collections.Map();
_elements.Initialize();
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("<",_outputstring);
{
final int step3 = 1;
final int limit3 = (int) ((_lines.length-1));
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_elements.Put((Object)(_lines[_i].substring((int) (0),_lines[_i].indexOf(":")).toLowerCase()),(Object)(_lines[_i].substring((int) (_lines[_i].indexOf(">")+1))));
 }
};
return BA.ObjectToString(_elements.GetDefault((Object)("gridsquare"),(Object)("")));
}
/**
Liest das Feld my_gridsquare aus einem ADIF-Datensatz

*/
public static String _getmylocator(String _outputstring) throws Exception{
anywheresoftware.b4a.objects.collections.Map _elements = null;
String[] _lines = null;
int _i = 0;
_elements = new anywheresoftware.b4a.objects.collections.Map();
_elements.Initialize();
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split("<",_outputstring);
{
final int step3 = 1;
final int limit3 = (int) ((_lines.length-1));
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_elements.Put((Object)(_lines[_i].substring((int) (0),_lines[_i].indexOf(":")).toLowerCase()),(Object)(_lines[_i].substring((int) (_lines[_i].indexOf(">")+1))));
 }
};
return BA.ObjectToString(_elements.GetDefault((Object)("my_gridsquare"),(Object)("")));
}
/**
Liefert das uebergebene Datum (yyyyMMdd), an einem Sonntag zusaetzlich den Vortag

*/
public static anywheresoftware.b4a.objects.collections.List _getrelevantdates(String _regexp) throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
long _myday = 0L;
anywheresoftware.b4a.objects.collections.List _daylist = null;
long _spaeter = 0L;
_y = (int)(Double.parseDouble(_regexp.substring((int) (0),(int) (4))));
_m = (int)(Double.parseDouble(_regexp.substring((int) (4),(int) (6))));
_d = (int)(Double.parseDouble(_regexp.substring((int) (6),(int) (8))));
_myday = _dateutils._setdate(_y,_m,_d);
_daylist = new anywheresoftware.b4a.objects.collections.List();
_daylist.Initialize();
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_myday)==1) { 
_spaeter = (long) (_myday-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_daylist.Add((Object)(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_spaeter)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_spaeter),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_spaeter),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_daylist.Add((Object)(_regexp));
 }else {
_daylist.Add((Object)(_regexp));
 };
return _daylist;
}
/**
Ermittelt den Fehlertext zu einer Fehlermeldung

*/
public static String _http_err_check(String _error_code,String _modul) throws Exception{
String _myerrortxt = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _mystring = null;
_myerrortxt = "";
_mystring = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_mystring.Initialize();
if (_error_code.toLowerCase().contains("sslhandshakeexception")) { 
switch (BA.switchObjectToInt(_modul,"GPX_DL")) {
case 0: {
_mystring.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_main._loc._localize("txt_err_code_1")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_mystring.Append(_main._loc._localize("txt_err_code_2"));
 break; }
default: {
_mystring.Append(_main._loc._localize("txt_err_code_6"));
 break; }
}
;
 }else if(_error_code.toLowerCase().contains("unable to resolve host")) { 
switch (BA.switchObjectToInt(_modul,"GPX_DL")) {
case 0: {
_mystring.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_main._loc._localize("txt_err_code_3"));
 break; }
default: {
_mystring.Append(_main._loc._localize("txt_err_code_4"));
 break; }
}
;
 }else if(_error_code.toLowerCase().contains("permission denied")) { 
_mystring.Append(_main._loc._localize("txt_err_code_7"));
 }else if(_error_code.toLowerCase().contains("assets folder")) { 
_mystring.Append("Assets Folder, keine Schreibrechte");
 }else {
_mystring.Append(_main._loc._localize("txt_err_code_5"));
 };
_myerrortxt = _mystring.ToString();
return _myerrortxt;
}
/**
Zeigt die Schluessel der Map zur Mehrfachauswahl an und setzt die ausgewaehlten auf True

*/

public static Common.ResumableSubWrapper _inputmapasync(anywheresoftware.b4a.objects.collections.Map _inputmap,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _target,boolean _cancelable) throws Exception{
ResumableSub_InputMapAsync rsub = new ResumableSub_InputMapAsync(null,_inputmap,_title,_target,_cancelable);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InputMapAsync extends BA.ResumableSub {
public ResumableSub_InputMapAsync(b4j.udxlog_win.servicemodul parent,anywheresoftware.b4a.objects.collections.Map _inputmap,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _target,boolean _cancelable) {
this.parent = parent;
this._inputmap = _inputmap;
this._title = _title;
this._target = _target;
this._cancelable = _cancelable;
}
b4j.udxlog_win.servicemodul parent;
anywheresoftware.b4a.objects.collections.Map _inputmap;
String _title;
anywheresoftware.b4a.objects.B4XViewWrapper _target;
boolean _cancelable;
b4xdialog _dialog = null;
b4xlisttemplate _options = null;
anywheresoftware.b4a.objects.collections.List _displaylist = null;
String _key = "";
anywheresoftware.b4a.objects.collections.List _preselected = null;
String _canceltext = "";
Common.ResumableSubWrapper _rs = null;
int _result = 0;
String _selectedkey = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
_dialog._title = _title;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._allowmultiselection = anywheresoftware.b4a.keywords.Common.True;
_options._multiselectionminimum = (int) (0);
_displaylist = new anywheresoftware.b4a.objects.collections.List();
_displaylist.Initialize();
break;

case 1:
// all keys into the display list
this.state = 4;
iter10 = _inputmap.Keys();
pos10 = 0;
size10 = iter10.getSize();
this.state = 32;
break;

case 3:
this.state = 33;
_displaylist.Add((Object)(_key));
break;

case 4:
this.state = 5;
_options._options = (anywheresoftware.b4a.objects.collections.List)(_displaylist);
_preselected = new anywheresoftware.b4a.objects.collections.List();
_preselected.Initialize();
break;

case 5:
// keys with value True are preselected
this.state = 12;
iter16 = _inputmap.Keys();
pos16 = 0;
size16 = iter16.getSize();
this.state = 34;
break;

case 7:
this.state = 8;

case 8:
this.state = 11;
if ((_inputmap.Get((Object)(_key))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_preselected.Add((Object)(_key));
break;

case 11:
this.state = 35;
break;

case 12:
this.state = 13;
_options._selecteditems = (anywheresoftware.b4a.objects.collections.List)(_preselected);
_canceltext = "";
break;

case 13:
this.state = 18;
if (_cancelable) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_canceltext = "Abbrechen";
break;

case 18:
this.state = 19;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options,"OK","",_canceltext);
Common.WaitFor("complete", ba, this, _rs);
this.state = 36;
return;
case 36:
this.state = 19;
_result = (Integer) result[0];

case 19:
this.state = 31;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 21;
}else {
this.state = 30;
}
break;

case 21:
this.state = 22;
break;

case 22:
// reset all keys to False
this.state = 25;
iter27 = _inputmap.Keys();
pos27 = 0;
size27 = iter27.getSize();
this.state = 37;
break;

case 24:
this.state = 38;
_inputmap.Put((Object)(_key),(Object)(anywheresoftware.b4a.keywords.Common.False));
break;

case 25:
// set the selected keys to True
this.state = 28;
iter30 = _options._selecteditems;
pos30 = 0;
size30 = iter30.getSize();
this.state = 39;
break;

case 27:
this.state = 40;
_inputmap.Put((Object)(_selectedkey),(Object)(anywheresoftware.b4a.keywords.Common.True));
break;

case 28:
this.state = 31;
break;

case 30:
this.state = 31;
break;

case 31:
this.state = -1;
Common.ReturnFromResumableSub(this, _inputmap);
return;

case 38:
this.state = 37;
pos27++;
break;

case 39:
this.state = 28;
if (pos30<size30){
this.state = 27;
_selectedkey = BA.ObjectToString(iter30.Get(pos30));}
break;

case 40:
this.state = 39;
pos30++;
break;

case 35:
this.state = 34;
pos16++;
break;

case 32:
this.state = 4;
if (pos10<size10){
this.state = 3;
_key = BA.ObjectToString(iter10.Get(pos10));}
break;

case 33:
this.state = 32;
pos10++;
break;

case 37:
this.state = 25;
if (pos27<size27){
this.state = 24;
_key = BA.ObjectToString(iter27.Get(pos27));}
break;

case 34:
this.state = 12;
if (pos16<size16){
this.state = 7;
_key = BA.ObjectToString(iter16.Get(pos16));}
break;
        }
    }
}
BA.IterableList iter10;
int pos10;
int size10;
BA.IterableList iter16;
int pos16;
int size16;
BA.IterableList iter27;
int pos27;
int size27;
BA.IterableList iter30;
int pos30;
int size30;
}
public static void  _complete(int _result) throws Exception{
}
public static boolean  _isposition_unique(String _pos) throws Exception{

switch (BA.switchObjectToInt(_chk_ref(_pos),"WCA","WLOTA","ILLW","COTA","ARLHS","STPW","SOTA","GMA","MOTA","IOTA","WWFF","POTA","LOCATOR")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
return anywheresoftware.b4a.keywords.Common.True;
case 9:
case 10:
case 11:
case 12:
return anywheresoftware.b4a.keywords.Common.False;
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
}
