package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

public class servicemodul extends Object{
    public static servicemodul mostCurrent = new servicemodul();

    public static BA ba;
    static {
        ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
        ba.loadHtSubs(servicemodul.class);
        if (true && (ba.getClass().getName().endsWith("ShellBA"))) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.servicemodul", ba);
        }
    }

    public static Class<?> getObject() {

		return servicemodul.class;
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static B4XViewWrapper.XUI _xui = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static String[] _datumanzeiger = null;
public static String _datumanzeige = "";
public static anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public static anywheresoftware.b4j.objects.DirectoryChooserWrapper _dc = null;
public static anywheresoftware.b4j.objects.LabelWrapper _lbl_progdiagspin = null;
public static circularprogressbar _cpb = null;
public static b4xdialog _cld_progdiagspin = null;
public static b4xdialog _cld_progdiagalt = null;
public static b4xloadingindicator _b4xloadingindicator1 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _lbl_progdiagalt = null;
public static anywheresoftware.b4j.objects.WebViewWrapper _webview1 = null;
public static int _bgc = 0;
public static int _buttoncolor = 0;
public static int _textcolor = 0;
public static anywheresoftware.b4j.objects.SQL _sql = null;
public static String _fold = "";
public static anywheresoftware.b4j.objects.ProgressIndicatorWrapper.ProgressBarWrapper _progbar = null;
public static anywheresoftware.b4j.objects.LabelWrapper _lbl_progdiagbar = null;
public static b4xdialog _cld_progdiagbar = null;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static b4j.udxlog_win.main _main = null;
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
public static b4j.udxlog_win.logcheck _logcheck = null;
public static b4j.udxlog_win.merge_service _merge_service = null;
public static b4j.udxlog_win.setup _setup = null;
public static b4j.udxlog_win.starter _starter = null;
public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
public static b4j.udxlog_win.b4xpages _b4xpages = null;
public static b4j.udxlog_win.httputils2service _httputils2service = null;
public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
public static int  _abrunden(double _zahl) throws Exception{
// rounds to the nearest whole number first, then corrects downwards if it was rounded up
double _gerundet = Double.parseDouble(__c.NumberFormat(_zahl,(int) (1),(int) (0)).replace(",", ""));
__c.LogImpl("214286851","TempZah: "+__c.SmartStringFormatter("",Double.valueOf(_gerundet))+"",0);
if (_zahl-_gerundet>=0.0) {
return (int) _gerundet;
}
return (int) (_zahl+(_zahl-_gerundet));
}
public static boolean  _bintobool(int _bin) throws Exception{
try {
switch (BA.switchObjectToInt(_bin,(int) (1))) {
case 0: {
if (true) return __c.True;
 break; }
default: {
if (true) return __c.False;
 break; }
}
;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
if (true) return __c.False;
 };
return false;
}
public static String  _browse_dir(String _aktpfad,String _verzeichnis,Object _zielform) throws Exception{
String _path = "";
_dc.Initialize();
if (__c.File.Exists(_verzeichnis,"")) { 
_dc.setInitialDirectory(_verzeichnis);
 };
return _dc.Show((anywheresoftware.b4j.objects.Form)(_zielform));
}
public static Common.ResumableSubWrapper  _browse_file(String _aktpfad,String _extension,boolean _savemodus,Object _zielform) throws Exception{
ResumableSub_Browse_File rsub = new ResumableSub_Browse_File(null,_aktpfad,_extension,_savemodus,_zielform);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Browse_File extends BA.ResumableSub {
public ResumableSub_Browse_File(b4j.udxlog_win.servicemodul parent,String _aktpfad,String _extension,boolean _savemodus,Object _zielform) {
this.parent = parent;
this._initdir = _aktpfad;
this._extension = _extension;
this._save = _savemodus;
this._zielform = _zielform;
}
b4j.udxlog_win.servicemodul parent;
String _initdir;
String _extension;
boolean _save;
Object _zielform;
String _path = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._fc.Initialize();
if (true) break;

case 1:
this.state = 6;
if (__c.File.Exists(_initdir,"")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fc.setInitialDirectory(__c.File.GetFileParent(_initdir));
 if (true) break;

case 6:
this.state = 7;
parent._fc.SetExtensionFilter(_extension,__c.ArrayToList(new Object[]{(Object)("*."+__c.SmartStringFormatter("",_extension)+"")}));
_path = "";
if (true) break;

case 7:
this.state = 12;
if (_save) { 
this.state = 9;
;}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_path = parent._fc.ShowSave((anywheresoftware.b4j.objects.Form)(_zielform));
 if (true) break;

case 11:
this.state = 12;
_path = parent._fc.ShowOpen((anywheresoftware.b4j.objects.Form)(_zielform));
 if (true) break;

case 12:
this.state = -1;
;
if (true) {
    Common.ReturnFromResumableSub(this,_path);
    return;};
if (true) break;

            }
        }
    }
}
public static List  _browse_file_multi(String _aktpfad,String _extension,Object _zielform) throws Exception{
List _ret = null;
_ret = new List();
_fc.Initialize();
if (__c.File.Exists(_aktpfad,"")) { 
_fc.setInitialDirectory(__c.File.GetFileParent(_aktpfad));
 };
_fc.SetExtensionFilter(_extension,__c.ArrayToList(new Object[]{(Object)("*."+__c.SmartStringFormatter("",_extension)+"")}));
_ret.Initialize();
_ret = _fc.ShowOpenMultiple((anywheresoftware.b4j.objects.Form)(_zielform));
return _ret;
}
// builds the reference prefix from the call sign, depending on the length of the reference
public static String  _check_referenz(String _call,String _ref) throws Exception{
String _tmp = "";
String _varrefback = "";
__c.LogImpl("29764865","check_Referenz",0);
__c.LogImpl("29764866",BA.NumberToString(_ref.length()),0);
_varrefback = "";
switch (BA.switchObjectToInt(_ref.length(),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
if (starter._varrefprefix_1.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 };
 break; }
case 1: {
if (starter._varrefprefix_2.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_2_a.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_2_b.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 }else if(starter._variotalist.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"-";
 };
 break; }
case 2: {
if (starter._varrefprefix_3.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_3_a.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_3_b.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 }else if(starter._varcotadllist.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"-";
 }else if(_call.toUpperCase().endsWith("FF")) { 
_varrefback = _call.toUpperCase()+"-";
 };
 break; }
case 3: {
if (starter._varrefprefix_1.IndexOf(_call.substring((int) (0),(int) (1)).toUpperCase())>-1 && (_call.length()-_call.indexOf("/")-1)==2) { 
_varrefback = _call.toUpperCase()+"-";
 };
if (_call.toUpperCase().startsWith("G") && _call.indexOf("/")>1 && (_call.length()-_call.indexOf("/")-1)==3 && _call.toUpperCase().substring(_call.indexOf("/"),_call.indexOf("/")+2).equals("/H")) { 
_varrefback = _call.toUpperCase()+"-";
 };
if (_call.toUpperCase().endsWith("FF")) { 
_varrefback = _call.toUpperCase()+"-";
 };
if (starter._vartplist.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"-";
 };
 break; }
case 4: 
case 5: {
if (_call.indexOf("/")>0) { 
if (_call.toUpperCase().startsWith("G") && _call.indexOf("/")>0 && (_call.length()-_call.indexOf("/")-1)==3 && _call.toUpperCase().substring(_call.indexOf("/"),_call.indexOf("/")+2).equals("/H")) { 
_varrefback = _call.toUpperCase()+"-";
 };
if ((_call.length()-_call.indexOf("/")-1)==2) { 
_varrefback = _call.toUpperCase()+"-";
 };
 };
 break; }
default: {
 break; }
}
;
if ((_varrefback).equals("")) { 
__c.LogImpl("29764943","varReturn leer, Return = neu",0);
return _ref;
 }else {
__c.LogImpl("29764946","Return: "+_varrefback,0);
return _varrefback;
 }
}
// determines the award program of a reference by its format
public static String  _chk_ref(String _ref) throws Exception{
String _returnvar = "";
List _spl1 = null;
String _returntemp = "";
_returnvar = "";
_spl1 = (List) (__c.Null);
_returntemp = "";
if (__c.Regex.IsMatch("^[A-R]{2}[0-9]{2}[A-X]{2}$",_ref.trim().toUpperCase())) { 
_returnvar = "LOCATOR";
 }else if(__c.Regex.IsMatch("(EU|AS|AF|NA|SA|OC|AN)-\\d{3}",_ref.trim().toUpperCase())) { 
_returnvar = "IOTA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}-\\d{5}",_ref.trim()) || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}-\\d{5}",_ref.trim()) || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}-\\d{5}",_ref.trim()) || (__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}-\\d{5}",_ref.trim()) && _ref.trim().length()==8) || __c.Regex.IsMatch("[A-Za-z]{2}\\d{1}-\\d{5}",_ref.trim())) { 
_returnvar = "WCA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}\\d{4}",_ref.trim())) { 
_returnvar = "WLOTA";
 }else if(__c.Regex.IsMatch("(L|l)\\d{4}",_ref.trim()) || __c.Regex.IsMatch("(L|l)\\s\\d{4}",_ref.trim())) { 
_returnvar = "ILLW";
 }else if(__c.Regex.IsMatch("[A-Za-z]{2}(FF|ff)-\\d{4}",_ref.trim()) || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}(FF|ff)-\\d{4}",_ref.trim()) || __c.Regex.IsMatch("[A-Za-z]{1}(FF|ff)-\\d{4}",_ref.trim()) || __c.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}",_ref.trim()) || (__c.Regex.IsMatch("[A-Za-z]{1}\\d{1}(FF|ff)-\\d{4}",_ref.trim()) && _ref.trim().length()==8) || __c.Regex.IsMatch("[A-Za-z]{2}\\d{1}(FF|ff)-\\d{4}",_ref.trim())) { 
_returnvar = "WWFF";
 }else if(__c.Regex.IsMatch("(BBN|BLB|BOB|BRB|FBN|HBN|HHB|KAB|MVB|NBN|NRB|NSB|OBB|RBN|RPB|SAB|SAR|SAX|SHB|SWB|THB|WBB|WNB|WSB)-\\d{3}",_ref.trim().toUpperCase())) { 
_returnvar = "COTA";
 }else if(__c.Regex.IsMatch("[A-Za-z]{3}\\s\\d{3}",_ref.trim())) { 
_returnvar = "ARLHS";
 }else if(__c.Regex.IsMatch("[A-Za-z]{3}-\\d{3}",_ref.trim())) { 
_returnvar = "ARLHS";
 }else if(__c.Regex.IsMatch("TP[A-Za-z]{2}-\\d{3}",_ref.trim().toUpperCase())) { 
_returnvar = "STPW";
 }else if(__c.Regex.IsMatch("([A-Za-z]{1,3}|[A-Za-z]{1,3}\\d{1}|[A-Za-z]{1}\\d{2}|\\d{1}[A-Za-z]{1}\\d{1}|[A-Za-z]{1,2}\\d{1}[A-Za-z]{1}|\\d{1}[A-Za-z]{1})/[A-Za-z]{1,3}-\\d{3,4}",_ref.trim().toUpperCase())) { 
_spl1 = __c.ArrayToList(__c.Regex.Split("/",_ref.trim()));
try {
if (starter._sota_assoz.ContainsKey((Object)(_spl1.Get((int) (0))))) { 
_returnvar = "SOTA";
 }else {
_returnvar = "GMA";
 };
 } 
       catch (Exception e49) {
			ba.setLastException(e49);
__c.LogImpl("212320816","chk_Ref Error",0);
__c.LogImpl("212320817",BA.ObjectToString(__c.LastException(ba)),0);
_returnvar = "GMA";
 };
 }else if(__c.Regex.IsMatch("(X|x)\\d{5}",_ref.trim())) { 
_returnvar = "MOTA";
 }else if(__c.Regex.IsMatch("^[A-Za-z0-9]{1,4}-\\d{4}(@[A-Za-z0-9-]{4,6})?$",_ref.trim()) || __c.Regex.IsMatch("^[A-Za-z0-9]{1,4}-\\d{5}@[A-Za-z0-9-]{4,6}$",_ref.trim())) { 
_returnvar = "POTA";
 }else {
_returnvar = "";
 };
__c.LogImpl("212320829","Ref: "+__c.SmartStringFormatter("",_ref)+" -> "+__c.SmartStringFormatter("",_returnvar)+"",0);
return _returnvar;
}
}
