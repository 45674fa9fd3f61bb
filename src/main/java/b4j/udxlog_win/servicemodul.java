/*
 * Static helper module for the logbook program, keeping all of its state in static fields. It
 * converts between date formats, week numbers and log-file names. It classifies and extracts
 * reference codes such as SOTA, POTA or IOTA with regular expressions, maps frequencies to band
 * names and parses ADIF field strings. User interaction runs through resumable subs: each entry
 * method builds a BA.ResumableSub, runs its first resume and returns a wrapper that callers wait
 * on, and the dialog's completion resumes the sub with the pressed button. Progress dialogs,
 * labels, the WebView and the setup SQL connection are shared module fields, coordinated through
 * run flags in starter. _process_globals must run before those fields are used, and
 * _datumformatservice must run before the date formatters and _testdate.
 */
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
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4x.object.B4XEncryption;

import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.text.Font;
import javafx.scene.text.TextBoundsType;

public class servicemodul extends Object{
    /**
     * Single instance of the module; all methods and shared fields below are static, so this
     * object carries no state of its own.
     */
    public static servicemodul mostCurrent = new servicemodul();

    public static BA ba;
    static {
        // The static block creates the BA that every resumable sub in this module is resumed with,
        // and registers this class's subs on it.
        ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
        ba.loadHtSubs(servicemodul.class);
        // Only when the BA created above is a ShellBA are the SHELL and CREATE events raised, the
        // latter with this module's class name and its BA.
        if (true && (ba.getClass().getName().endsWith("ShellBA"))) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.servicemodul", ba);
        }
    }

    /**
     * Returns the class object itself; _measuremultilinetextheight wraps it in a JavaObject so it
     * can call the static MeasureMultilineTextHeight by name.
     */
    public static Class<?> getObject() {

		return servicemodul.class;
	}

/**
 * __c stays null. The Common members reached through it here are static, so Java resolves those
 * calls without dereferencing the reference.
 */
public static anywheresoftware.b4a.keywords.Common __c = null;
	//statische globale Variablen
public static B4XViewWrapper.XUI _xui = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Three slots that _datumformatieren and _datumformatieren_sbw fill with year, month and day and
 * then join in index order 0, 1, 2. _process_globals creates the slots filled with empty strings,
 * and _datumanzeige keeps the last joined result.
 */
public static String[] _datumanzeiger = null;
public static String _datumanzeige = "";
/**
 * File and directory choosers shared by the browse methods; each call initializes them again
 * before use, so no filter or start folder carries over from an earlier call.
 */
public static anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
public static anywheresoftware.b4j.objects.DirectoryChooserWrapper _dc = null;
/**
 * Label and circular bar of the spinner progress dialog; _progdiagspin and its helpers write text
 * and value into them after loading the ProgDiagSpin layout.
 */
public static anywheresoftware.b4j.objects.LabelWrapper _lbl_progdiagspin = null;
public static circularprogressbar _cpb = null;
/**
 * Progress dialogs kept across calls. Each is initialized against the first target it is shown on
 * and then reused while the matching starter._progdialog*_run flag says it is open.
 */
public static b4xdialog _cld_progdiagspin = null;
public static b4xdialog _cld_progdiagalt = null;
public static b4xloadingindicator _b4xloadingindicator1 = null;
public static anywheresoftware.b4j.objects.LabelWrapper _lbl_progdiagalt = null;
/**
 * WebView that the three HTML message boxes load their page into, each after loading the WebView
 * layout into its dialog panel.
 */
public static anywheresoftware.b4j.objects.WebViewWrapper _webview1 = null;
/**
 * Dialog background colour, set in _process_globals to a light grey (ARGB 255, 245, 245, 245) and
 * used by the list and radio dialogs.
 */
public static int _bgc = 0;
	// hinterlegtes Buttoncolor und Textcolor konfigurierbar 
public static int _buttoncolor = 0;
public static int _textcolor = 0;
/**
 * One SQLite connection shared by _readsetupmapencoded and _writesetupmapencodet. Each opens and
 * closes it, so the two must not run interleaved.
 */
public static anywheresoftware.b4j.objects.SQL _sql = null;
/**
 * Path of the Service folder below the program's data directory, recomputed by both setup methods
 * before they open UD_UDX.db.
 */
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
/**
 * The result is always rounded down for the positive numbers shown here. 2.3 formats as 2 and is
 * kept because 2.3 - 2 ≥ 0. 2.7 formats as 3, so the code returns (int)(2.7 + (2.7 - 3)) =
 * (int)2.4 = 2.
 */
public static int  _abrunden(double _zahl) throws Exception{
// rounds to the nearest whole number first, then corrects downwards if it was rounded up
double _gerundet = Double.parseDouble(__c.NumberFormat2(_zahl,(int) (1),(int) (0),(int) (0),__c.False).replace(",", ""));
__c.LogImpl("214286851","TempZah: "+__c.SmartStringFormatter("",Double.valueOf(_gerundet))+"",0);
if (_zahl-_gerundet>=0.0) {
return (int) _gerundet;
}
return (int) (_zahl+(_zahl-_gerundet));
}
/**
 * Only the value 1 maps to True; 0, 2, -1 and every other value give False. The catch only records
 * the exception and also answers False.
 */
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
/**
 * Shows the shared directory chooser over the Form passed as an Object and returns the chooser's
 * result. The start folder is set only when _verzeichnis exists; File.Exists with an empty file
 * name tests the folder path itself.
 */
public static String  _browse_dir(String _aktpfad,String _verzeichnis,Object _zielform) throws Exception{
_dc.Initialize();
if (__c.File.Exists(_verzeichnis,"")) { 
_dc.setInitialDirectory(_verzeichnis);
 };
return _dc.Show((anywheresoftware.b4j.objects.Form)(_zielform));
}
/**
 * Starts the resumable sub and returns its wrapper at once, so callers Wait For its completion to
 * receive the chosen path. The sub contains no wait, so it already finishes inside the first
 * resume call.
 */
public static Common.ResumableSubWrapper  _browse_file(String _aktpfad,String _extension,boolean _savemodus,Object _zielform) throws Exception{
ResumableSub_Browse_File rsub = new ResumableSub_Browse_File(null,_aktpfad,_extension,_savemodus,_zielform);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * States of the chooser flow: 0 initializes the chooser, 1 tests the start path, 3 sets the start
 * folder, 6 sets the filter, 7 picks save or open, 9 and 11 show the dialog, and 12 returns the
 * path.
 */
public static class ResumableSub_Browse_File extends BA.ResumableSub {
public ResumableSub_Browse_File(b4j.udxlog_win.servicemodul parent,String _aktpfad,String _extension,boolean _savemodus,Object _zielform) {
this.parent = parent;
this._initdir = _aktpfad;
this._extension = _extension;
this._save = _savemodus;
this._zielform = _zielform;
}
/**
 * parent is passed as null. It is only used to reach static fields such as _fc, which Java
 * resolves without dereferencing the instance.
 */
b4j.udxlog_win.servicemodul parent;
String _initdir;
String _extension;
boolean _save;
Object _zielform;
String _path = "";

/**
 * Each pass of the loop runs one step and sets state to the next one. State -1 ends the sub with
 * null, while state 12 ends it with the chosen path.
 */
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
// _initdir is treated as a path to a file. When it exists, the chooser starts in that file's
// parent folder; otherwise it starts in the chooser's default folder.
if (__c.File.Exists(_initdir,"")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fc.setInitialDirectory(__c.File.GetFileParent(_initdir));
 if (true) break;

case 6:
this.state = 7;
// The filter shows only files with the given extension; for 'db' the description is 'db' and the
// pattern is '*.db'.
parent._fc.SetExtensionFilter(_extension,__c.ArrayToList(new Object[]{(Object)("*."+__c.SmartStringFormatter("",_extension)+"")}));
_path = "";
if (true) break;

case 7:
this.state = 12;
// _savemodus decides between the save dialog, where a new name may be typed, and the open dialog,
// which needs an existing file.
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
    // _path holds whatever the chooser returned; it stays empty when the user cancels.
    Common.ReturnFromResumableSub(this,_path);
    return;};
if (true) break;

            }
        }
    }
}
/**
 * Synchronous variant of _browse_file for selecting several files. The list created and
 * initialized first is replaced by the list the chooser returns.
 */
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
// The switch picks a case by the length of _ref, the last entry typed in the field including its
// trailing blank: length 2 is case 0 and lengths 3, 4 and 5 are cases 1 to 3. Lengths 6 and 7
// share case 4/5, and any other length leaves _varrefback empty.
switch (BA.switchObjectToInt(_ref.length(),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
if (starter._varrefprefix_1.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 };
 break; }
// Length 3 case. For example, _call 'dl' with _ref 'dl ' returns 'DL/' when 'DL' is in one of the
// varrefprefix_2 lists, 'DL-' when it is only in variotalist, and otherwise the input unchanged.
case 1: {
if (starter._varrefprefix_2.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_2_a.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_2_b.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 }else if(starter._variotalist.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"-";
 };
 break; }
// Length 4 case: three-character calls are checked against the varrefprefix_3 lists ('/'), then
// against varcotadllist ('-'). A call ending in FF, such as 'kff', gives 'KFF-'.
case 2: {
if (starter._varrefprefix_3.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_3_a.IndexOf(_call.toUpperCase())>-1 || starter._varrefprefix_3_b.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"/";
 }else if(starter._varcotadllist.IndexOf(_call.toUpperCase())>-1) { 
_varrefback = _call.toUpperCase()+"-";
 }else if(_call.toUpperCase().endsWith("FF")) { 
_varrefback = _call.toUpperCase()+"-";
 };
 break; }
// _call.length() - indexOf('/') - 1 counts the characters after the slash, so 'XX/AB' gives 5 - 2
// - 1 = 2. Every rule in this case yields _call + '-', so a later hit only writes the same value
// again.
case 3: {
if (starter._varrefprefix_1.IndexOf(_call.substring((int) (0),(int) (1)).toUpperCase())>-1 && (_call.length()-_call.indexOf("/")-1)==2) { 
_varrefback = _call.toUpperCase()+"-";
 };
// Calls starting with G whose slash sits after index 1, followed by exactly three characters that
// begin with H, get the '-' form.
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
// Lengths 6 and 7 are handled only for calls containing a slash after the first character. Such a
// call gets the '-' form either through the G…/H rule or when exactly two characters follow the
// slash.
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
// When no rule matched, _ref is returned as typed, so _chk_refs writes the same text back into the
// field.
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
_returnvar = "";
_spl1 = (List) (__c.Null);
// Regex.IsMatch must match the whole trimmed text, so every test acts as if anchored, and the
// first test that matches decides the program. For example, 'JO62QM' is LOCATOR, 'EU-123' is IOTA
// and 'DE-12345' is WCA.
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
// Text that fits no pattern gives an empty string, which callers treat as 'no reference'.
_returnvar = "";
 };
__c.LogImpl("212320829","Ref: "+__c.SmartStringFormatter("",_ref)+" -> "+__c.SmartStringFormatter("",_returnvar)+"",0);
return _returnvar;
}
	/**
	 * Handles an edit of a reference field whose entries are separated by ';'. The last entry of
	 * the new text is compared with that of the old one, and when the new entry ends in a blank,
	 * _check_referenz may turn it into a prefix. The result is written into _field; the method
	 * itself always returns an empty string.
	 */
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
// When the new text contains ';' and does not end with it, only the last entries are compared, and
// _txt_z keeps the old entries before the last one. For example, old 'A;B' and new 'A;B ' give new
// entry 'B ', old entry 'B' and _txt_z 'A;'.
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
// Without ';' the complete texts are compared as single entries.
_txt_neuer = _txt_neu;
_txt_alter = _txt_alt;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("29699366","Chk_Refs, txt_:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"alt: +"+_txt_alter+"+ "+BA.NumberToString(_txt_alter.length())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"neu: +"+_txt_neuer+"+ "+BA.NumberToString(_txt_neuer.length())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.TAB+"vorhanden: +"+_txt_z+"+ "+BA.NumberToString(_txt_z.length()),0);
// Only a last entry of at most seven characters, blank included, with a non-empty old entry is
// passed on. This keeps _check_referenz within its length cases, and its _call.substring(0,1)
// always has a character to take.
if (_txt_neuer.endsWith(" ")==anywheresoftware.b4a.keywords.Common.True && _txt_neuer.length()<=7 && _txt_alter.length()>=1) { 
_txt_replace = _check_referenz(_txt_alter,_txt_neuer);
 };
// An empty result means _check_referenz was not called; a result that is a single blank is ignored
// as well.
if ((_txt_replace).equals("") == false && (_txt_replace).equals(" ") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29699414","txt_replace <>''",0);
// With several old entries, the kept entries are put in front of the replacement, so 'A;' and
// 'DL/' give 'A;DL/'. Otherwise the replacement alone becomes the field text.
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
/**
 * Find looks anywhere in _s. A tag counts only with letters before ':' and one to three digits
 * after it, so '<RST_SENT:2>' (underscore) and '<NAME:1234>' (four digits) are not detected.
 */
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
/**
 * Returns True when the maps differ: when their sizes differ, when a key of _m is missing in _m1,
 * or when a value is not equal by equals. Because equals is used, Integer 5 and String '5' count
 * as different; False means every entry matched.
 */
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
/**
 * Every part is taken from the current time; _time is only placed between date and time in 'All'.
 * Month, day, hour and minute are padded to two digits, giving 'Date' yyyyMMdd, 'Time' HH:mm and
 * 'All' yyyyMMdd + _time + HH:mm.
 */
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
/**
 * The slot indexes come from starter._vardatumpos*, so _datumformatservice must have run first.
 * With 'dd.MM.yyyy' (day 0, month 1, year 2, separator '.') an input yyyyMMdd becomes dd.MM.yyyy.
 * Input shorter than six characters makes substring throw.
 */
public static java.lang.String  _datumformatieren(java.lang.String _datum) throws Exception{
// datum is expected as yyyyMMdd
_datumanzeiger[starter._vardatumposy] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[starter._vardatumposm] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[starter._vardatumposd] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+starter._vardatumtrenn+_datumanzeiger[(int) (1)]+starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
/**
 * Ignores the configured positions and always joins day, month and year in that order; only the
 * separator depends on _datumformatservice.
 */
public static java.lang.String  _datumformatieren_sbw(java.lang.String _datum) throws Exception{
_datumanzeiger[(int) (2)] = _datum.substring((int) (0),(int) (4));
_datumanzeiger[(int) (1)] = _datum.substring((int) (4),(int) (6));
_datumanzeiger[(int) (0)] = _datum.substring((int) (6));
_datumanzeige = _datumanzeiger[(int) (0)]+starter._vardatumtrenn+_datumanzeiger[(int) (1)]+starter._vardatumtrenn+_datumanzeiger[(int) (2)];
if (true) return _datumanzeige;
return "";
}
/**
 * Reads the system date format and stores in starter the separator and the slot index of day,
 * month and year. _datumformatieren and _testdate rely on those values.
 */
public static java.lang.String  _datumformatservice() throws Exception{
java.lang.String _datumformatstr = "";
int _i = 0;
byte _anz = 0;
java.lang.String _trenn = "";
_datumformatstr = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
{
final int step6 = 1;
final int limit6 = (int) (5);
// Scans the first five characters of the format for '.' or '/' and stops at the first one. The
// format must be at least five characters long. With another separator such as '-', _anz stays 0
// and none of the positions is set.
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
starter._vardatumtrenn = _datumformatstr.substring((int) (_i-1),(int) (_i));
if ((starter._vardatumtrenn).equals(".") || (starter._vardatumtrenn).equals("/")) { 
// The separator is escaped with a backslash because Regex.Split takes a pattern, in which '.'
// alone would match every character.
_trenn = "\\"+_datumformatstr.substring((int) (_i-1),(int) (_i));
// length of the first date part: 2 for d/m first, 4 for year first
_anz = (byte) (anywheresoftware.b4a.keywords.Common.Regex.Split(_trenn,anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat())[(int) (0)].length());
if (true) break;
 };
 }
};
switch (BA.switchObjectToInt(_anz,(byte)(2),(byte)(4))) {
case 0: {
// When the first part has two characters, its first letter decides whether day or month comes
// first: 'dd.MM.yyyy' gives day 0 and month 1, 'MM/dd/yyyy' gives month 0 and day 1. The year is
// at index 2 in both cases.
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
// When the year comes first, index 5 is the first letter of the second part: 'yyyy.MM.dd' gives
// 'M', so month is 1 and day is 2.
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
/**
 * Fills ListView _ql_b with the entries of _ql_a that contain _text, ignoring case. When
 * _prüfe_gma is False and at most ten entries were found, it adds up to 15 matches from table
 * Berge of BergePos.db, either listed one by one or as a single count line.
 */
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
// The database is only consulted for short result lists and only when the file exists in
// starter._pfad_service.
if (_prüfe_gma==anywheresoftware.b4a.keywords.Common.False && _ql_b.getItems().getSize()<=10) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._pfad_service,"BergePos.db")) { 
try {
if (_ql_b.getItems().getSize()>0) { 
// exclude the references already shown in the list
_str_filter = _extract_gma(_ql_b.getItems());
if ((_str_filter).equals("") == false) { 
// _extract_gma returns text of the form "R1%' AND Berg NOT LIKE '%R2%'". Prefixing " AND Berg NOT
// LIKE '%" completes the clause, so two shown references A and B become " AND Berg NOT LIKE '%A%'
// AND Berg NOT LIKE '%B%'".
_str_filter = " AND Berg NOT LIKE '%"+_str_filter;};
 };
anywheresoftware.b4a.keywords.Common.LogImpl("29830422","Str Filter: "+_str_filter,0);
_sq1 = new anywheresoftware.b4j.objects.SQL();
_sq1.InitializeSQLite(starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.False);
// The search text is bound twice as '%text%', once for Cmt and once for Berg; only the exclusion
// filter is spliced into the SQL text. The query returns distinct rows sorted by Berg, at most 15.
_q = "\n"
+"SELECT DISTINCT Berg, Cmt\n"
+"FROM Berge\n"
+"WHERE (Cmt LIKE ? OR Berg LIKE ?)\n"
+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str_filter))+"\n"
+"ORDER BY Berg ASC \n"
+"LIMIT 15";
_l = new anywheresoftware.b4a.objects.collections.List();
// Each row is later cast to String[], with index 0 holding Berg and index 1 holding Cmt.
_l.Initialize2(dbutils._executememorytable(_sq1,_q,new String[]{"%"+_text+"%","%"+_text+"%"},(int) (0)));
anywheresoftware.b4a.keywords.Common.LogImpl("29830451","Size von l: "+BA.NumberToString(_l.getSize()),0);
if (_l.getSize()>0) { 
// With _list_rec True, a separator line and one 'Berg; Cmt' line per row are added. Otherwise a
// single line such as '-> weitere 7 von GMA?' reports only how many rows were found.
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
			// A database error is logged, and the entries already added to the list stay there.
			ba.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("29830464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sq1.Close();
 };
 };
return "";
}
/**
 * Returns the first 'prefix/region-number' reference found anywhere in the text, for example
 * 'DL/AM-123' from 'on DL/AM-123 today', or an empty string when there is none. The prefix may be
 * one to three letters, letters plus a digit, a letter plus two digits, or a digit-letter mix; the
 * region has one to three letters and the number three or four digits.
 */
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
/**
 * Uses the same pattern and scan as _ext_gma_ref and returns the first 'prefix/region-number'
 * match in _txt_neu, or an empty string.
 */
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
/**
 * Returns the first token of _txt_neu that _chk_ref assigns to a program, or an empty string when
 * no token matches.
 */
public static java.lang.String  _ext_ref(java.lang.String _txt_neu) throws Exception{
java.lang.String _ref = "";
java.lang.String[] _ebene;
java.lang.String[] _lista;
int _f = 0;
int _i2 = 0;
java.lang.String _ref_1 = "";
String[] _ext_ref_array;
byte _i = 0;
// The token array has 200 slots and the counter is a byte, so the ';' parts plus all their words
// must stay below 128 in total.
_ext_ref_array = new String[(int) (200)];
java.util.Arrays.fill(_ext_ref_array,"");
_i = (byte) (0);
_ebene = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_txt_neu);
// collect each ";" part and each of its space separated words
{
final int step10 = 1;
final int limit10 = (int) (_ebene.length-1);
for (_f = (int) (0) ; (step10 > 0 && _f <= limit10) || (step10 < 0 && _f >= limit10); _f = ((int)(0 + _f + step10)) ) {
// Each part is stored whole before its words, so a part that is itself a reference is tested
// first. 'DL/AM-123 Hill; DE-1234' gives the tokens 'DL/AM-123 Hill', 'DL/AM-123', 'Hill',
// 'DE-1234', 'DE-1234'; the first has no full match, so 'DL/AM-123' is returned.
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
/**
 * Same token scan as _ext_ref, but _ext_gma_ref is tried first. That search finds a reference
 * inside longer text, so 'DL/AM-123 Hill' already returns 'DL/AM-123' without building tokens.
 */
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
/**
 * Maps each program name found by _chk_ref to the token it came from. A later token of the same
 * program replaces an earlier one, so 'DL/AM-001; DL/AM-002' ends with the GMA or SOTA key holding
 * 'DL/AM-002'.
 */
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
/**
 * Builds the inner part of the NOT LIKE chain for _executelistview_1 from the first reference in
 * each list item. Items without a reference add nothing, and an empty list, or one without any
 * reference, gives an empty string.
 */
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
// The connector goes only between references; the closing "%'" is added once after the loop, so
// one reference A gives "A%'".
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
/**
 * Subtracting the offset in hours makes the calendar fields follow UTC. With an offset of +2, a
 * local time of 01:30 is read as 23:30 of the previous day, and that day's date names the file.
 */
public static java.lang.String  _gendateiname() throws Exception{
// current time shifted back by the time zone offset (hours)
return _gendateiname2((long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()));
}
    
    /**
    Wird bei Bedarf zur Erstellung der Datenbankdatei aufgerufen und ermittelt dabei den Dateinamen


*/
public static String _gendateiname2(long _datum) throws Exception{
String _dateiname = "";
_dateiname = "";
String _l_year = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datum));
String _l_month = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datum),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
String _l_day = anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datum),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
String _l_weeknumber = _get_weeknumber2(_datum);
// The spinner's selected index picks the file-name mode: 3 daily, 2 weekly, 1 monthly, 0 yearly, 4
// a user-given name; any other index leaves the name empty. For a daily file, format
// 'UDXLog_dd_mm_yyyy' gives 'UDXLog_DD_MM_YYYY.db', and every other format gives
// 'UDXLog_YYYY_MM_DD.db'.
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
// Weekly mode: 'UDXLog_yyyy_ww' puts the year before the two-digit week from _get_weeknumber2, and
// any other format puts the week first.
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
// '.db' is appended unless the text already ends with it in any letter case, so 'Contest' becomes
// 'Contest.db' while 'Log.DB' stays as it is. An empty field gives 'UDXLog_Logfile.db'.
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
// Weeks are counted from the Monday of the week holding 4 January, which by the ISO week rule
// always lies in week 1.
_jan1 = _dateutils._setdate(_l_year,(int) (1),(int) (4));
_jan1weekday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_jan1);
// GetDayOfWeek gives 1 for Sunday up to 7 for Saturday. This remaps it to Monday 1 … Sunday 7, so
// a Thursday (5) becomes 4 and the Monday lies 3 days earlier.
if (_jan1weekday==1) { 
_jan1weekday = (int) (7);}
else {
_jan1weekday = (int) (_jan1weekday-1);};
// Whole days from that Monday to _datum, grouped by seven. A day 9 days after it gives floor(9/7)
// + 1 = week 2, and a day 6 days before it gives floor(-6/7) + 1 = 0.
_weektime = (int) ((_datum-(_jan1-(_jan1weekday-1)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_weeknumber = (int) (anywheresoftware.b4a.keywords.Common.Floor(_weektime/(double)7)+1);
if (_l_month==1 && _weeknumber>50) { 
_weeknumber = (int) (0);}
//late December: week 1 of the next year when the Thursday of this week lies in the next year
else if(_l_month==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datum)+3-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum)+5)%7>31) { 
_weeknumber = (int) (1);
_l_year = (int) (_l_year+1);}
else if(_weeknumber<1) { 
// A count below 1 means the date belongs to the last week of the previous year, so the number is
// computed again for 31 December of that year.
return _get_weeknumber(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
// The week is padded to two digits, so week 5 comes back as '05'.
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
return _get_weeknumber2(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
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
//late December: week 1 of the next year when the Thursday of this week lies in the next year
else if(_l_month==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datum)+3-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum)+5)%7>31) { 
_weeknumber = (int) (1);
_l_year = (int) (_l_year+1);}
else if(_weeknumber<1) { 
return _get_year_weeknumber(_dateutils._setdate((int) (_l_year-1),(int) (12),(int) (31)));};
return ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_l_year))+"_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_weeknumber,(int) (2),(int) (0))))+"";
}
/**
Ermittelt Rufzeichen

*/
public static String _getcall(String _avl_callsign) throws Exception{
String[] _callteile = null;
int _i = 0;
String _call = "";
anywheresoftware.b4a.keywords.Common.LogImpl("211075585","GetCall, "+_avl_callsign,0);
_callteile = null;
_i = 0;
_call = "";
_avl_callsign = _avl_callsign.trim();
// Case-insensitive: a call of D, one letter, digits and optional letters followed by '/t' and any
// further characters is kept whole, suffix included.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("(?i)^D[A-Z]\\d+[A-Z]*\\/t\\S*",_avl_callsign)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("211075595","Match 1",0);
_call = _avl_callsign;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("211075598","Match 2",0);
// Otherwise the first '/' part that fully matches one of the two call shapes is returned. In
// 'EA8/XX1YZ/P' the part 'EA8' has no letters after its digit, so 'XX1YZ' is returned; when no
// part matches, the result is an empty string.
_callteile = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_avl_callsign);
{
final int step7 = 1;
final int limit7 = (int) ((_callteile.length-1));
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[A-Za-z]{1,2}\\d{1,2}[A-Za-z]{1,4}",_callteile[_i]) || anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d{1}[A-Za-z]{1}\\d{1}[A-Za-z]{1,4}",_callteile[_i])) { 
_call = _callteile[_i];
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
// Pieces without ':', such as 'EOR>', are skipped, and a later field with the same name overwrites
// an earlier one. The length given in the tag is not used.
if (_lines[_i].indexOf(":") < 0) continue;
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
if (_lines[_i].indexOf(":") < 0) continue;
_elements.Put((Object)(_lines[_i].substring((int) (0),_lines[_i].indexOf(":")).toLowerCase()),(Object)(_lines[_i].substring((int) (_lines[_i].indexOf(">")+1))));
 }
};
return BA.ObjectToString(_elements.GetDefault((Object)("my_gridsquare"),(Object)("")));
}
/**
Liefert das uebergebene Datum (yyyyMMdd), an einem Sonntag zusaetzlich den Vortag

*/
public static anywheresoftware.b4a.objects.collections.List _getrelevantdates(String _datum) throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
long _myday = 0L;
anywheresoftware.b4a.objects.collections.List _daylist = null;
long _vortag = 0L;
_y = (int)(Double.parseDouble(_datum.substring((int) (0),(int) (4))));
_m = (int)(Double.parseDouble(_datum.substring((int) (4),(int) (6))));
_d = (int)(Double.parseDouble(_datum.substring((int) (6),(int) (8))));
_myday = _dateutils._setdate(_y,_m,_d);
_daylist = new anywheresoftware.b4a.objects.collections.List();
_daylist.Initialize();
// Day 1 is Sunday. The day before is formatted as yyyyMMdd and placed ahead of _datum in the list.
// The input needs at least eight digits, or the substring or parse step throws.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_myday)==1) { 
_vortag = (long) (_myday-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
_daylist.Add((Object)(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_vortag)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_vortag),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_vortag),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
_daylist.Add((Object)(_datum));
 }else {
_daylist.Add((Object)(_datum));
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
/**
 * Map values are expected to be Booleans, and keys with True start selected. On OK every key is
 * first set to False and then each selected key to True; any other button leaves the map
 * untouched. The same map object is returned in both cases.
 */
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
// With a minimum of 0, OK is accepted with nothing selected, which sets every key to False.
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
// WaitFor returns out of resume. When the dialog completes, resume runs again in state 36 with the
// pressed button in result[0].
Common.WaitFor("complete", ba, this, _rs);
this.state = 36;
return;
case 36:
this.state = 19;
_result = (Integer) result[0];

case 19:
this.state = 31;
if (_result==parent._xui.DialogResponse_Positive) { 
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
/**
 * Cursor triples for the four For Each loops: keys for display (10), keys for preselection (16),
 * keys to reset (27) and selected items (30). Each pos counts up to its size and is kept between
 * resume calls.
 */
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
/**
 * True for WCA, WLOTA, ILLW, COTA, ARLHS, STPW, SOTA, GMA and MOTA. False for IOTA, WWFF, POTA,
 * LOCATOR and for text that _chk_ref does not recognise, so 'DL/AM-123' gives True and 'JO62QM'
 * gives False.
 */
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

	/**
	 * An empty list gives an empty string. An entry is either a String array {text, marker} or any
	 * value used as text. The marker '-' makes the entry a list item, consecutive items share one
	 * <ul>, and every other entry becomes '<br>' plus text: {'A'}, {'B','-'}, {'C','-'}, 'D' gives
	 * <br>A, <ul><li>B</li><li>C</li></ul>, <br>D. Text is inserted as given.
	 */
	public static String  _list_to_html(anywheresoftware.b4a.objects.collections.List _msg,String _titel) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbn = null;
int _i = 0;
String _toch = "";
String[] _str = null;
String[] _org = null;
boolean _vargentable = false;
		Common.LogImpl("214024705","list_to_html",0);
		//Erzeugt FULLHTML string aus der String liste und gibt den String zurück
		 _vargentable=false;
		_sbn = new StringBuilderWrapper();
		_sbn.Initialize();
		if (_msg.getSize()>0) {
			_sbn.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n   <html>\n		<head>\n		<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n		<title>UDXLog "+Common.SmartStringFormatter("",_titel)+"</title>\n		</head>\n	<body>\n");
			{
				final int step6 = 1;
				final int limit6 = (int) (_msg.getSize()-1);
				for (_i = 0 ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ; _i = ((int)(0 + _i + step6))) {
					_toch = "";
					_str = new String[(int) (2)];
					java.util.Arrays.fill(_str,"");
					// Java array class names start with '[', which is how String[] entries are
					// recognised. A null or the text 'null' in either slot becomes an empty
					// string.
					if (BA.ObjectToString(Common.GetType(_msg.Get(_i))).startsWith("[")) {
						_org = (String[]) (_msg.Get(_i));
						if (_org[(int) (0)]!=null && _org[(int) (0)].toLowerCase().equals("null")==false) {
							_toch = _org[(int) (0)];
						}
						else {
							_str[(int) (0)] = "";
						};
						if (_org[(int) (1)]!=null && _org[(int) (1)].toLowerCase().equals("null")==false) {
							_str[(int) (1)] = _org[(int) (1)];
						}
						else {
							_str[(int) (1)] = "";
						};
					}
					else {
						_toch = BA.ObjectToString(_msg.Get(_i));
						_str[(int) (1)] = "";
					};
					_str[(int) (0)] = _toch;
					// Any entry without the '-' marker first closes a list that is still open.
					if (_str[(int) (1)].trim().equals("-")==false) {
						if (_vargentable) {
							_sbn.Append("</ul>");
							_vargentable = false;
						};
					};
					switch (BA.switchObjectToInt(_str[(int) (1)]==null ? "" : _str[(int) (1)].trim(),"-")) {
					case 0: {
						if (_vargentable==false) {
							_sbn.Append("<ul>").Append("\n");
						};
						_sbn.Append("  <li>"+Common.SmartStringFormatter("",_str[(int) (0)])+"</li>").Append("\n");
						 _vargentable=true;
						break;
					}
					default: {
						_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
						break;
					}
					}
					;
				}
			}
;
			if (_vargentable) {
				_sbn.Append("</ul>").Append("\n");
				 _vargentable=false;
			};
			_sbn.Append("</body>").Append("\n");
			_sbn.Append("</html>");
			Common.LogImpl("214024779","msgbox_html, Lade html",0);
			Common.LogImpl("214024780","HTML zum Anzeigen:",0);
			Common.LogImpl("214024781",_sbn.ToString(),0);
			Common.LogImpl("214024782","--------------------------------------",0);
		};
		return _sbn.ToString();
	}

    
	/**
	 * Debug output only. applyCss makes the computed background and border current; then the
	 * style, each background fill (colour, radii, insets), the border strokes and the effect are
	 * logged. Returns an empty string.
	 */
	public static String  _loglblcallcss(String _title,anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_fld) throws Exception{
JavaObject _node = null;
anywheresoftware.b4a.objects.collections.List _afill = null;
anywheresoftware.b4a.objects.collections.List _iimage = null;
JavaObject _a = null;
JavaObject _b = null;
int _i = 0;
		//Loggt diverse CSS Styles aus
		_node = new JavaObject();
		_node = (anywheresoftware.b4j.object.JavaObject) (_node.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _lbl_fld.getObject()));
		_node.RunMethod("applyCss",(Object[]) (Common.Null));
	    Common.LogImpl("214483463", "==========================================",0);
	    Common.LogImpl("214483464", "CSS lbl_Call: "+_title,0);
	    Common.LogImpl("214483465", "==========================================",0);
		    Common.LogImpl("214483467", "Style:",0);
		    Common.LogImpl("214483468", _lbl_fld.getStyle(),0);
		//Build_Background_
		_afill = new anywheresoftware.b4a.objects.collections.List();
		_iimage = new anywheresoftware.b4a.objects.collections.List();
		_a = new JavaObject();
		_b = new JavaObject();
		_a = (anywheresoftware.b4j.object.JavaObject) (_a.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _node.RunMethod("getBackground",(Object[]) (Common.Null))));
		// getBackground or getBorder may return null; the wrapper then reports not initialized and
		// 'NULL' is logged.
		if (_a.IsInitialized()) {
			_afill = (anywheresoftware.b4a.objects.collections.List) (_afill.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getFills",(Object[]) (Common.Null)))));
			_iimage = (anywheresoftware.b4a.objects.collections.List) (_iimage.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getImages",(Object[]) (Common.Null)))));
		    Common.LogImpl("214483478", "Background-Fills: "+BA.NumberToString(_afill.getSize()),0);
		    Common.LogImpl("214483479", "Background-Images: "+BA.NumberToString(_iimage.getSize()),0);
			{
				final int step14 = 1;
				final int limit14 = (int) (_afill.getSize()-1);
				for (_i = 0 ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = ((int)(0 + _i + step14))) {
					_b = (anywheresoftware.b4j.object.JavaObject) (_b.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _afill.Get(_i)));
				    Common.LogImpl("214483485", "Fill "+BA.NumberToString(_i),0);
				    Common.LogImpl("214483486", "Color: "+BA.ObjectToString(_b.RunMethod("getFill",(Object[]) (Common.Null))),0);
				    Common.LogImpl("214483487", "Radius: "+BA.ObjectToString(_b.RunMethod("getRadii",(Object[]) (Common.Null))),0);
				    Common.LogImpl("214483488", "Insets: "+BA.ObjectToString(_b.RunMethod("getInsets",(Object[]) (Common.Null))),0);
		
				}
			}
;
		}
		else {
        Common.LogImpl("214483493", "Background: NULL",0);			
		}
		//Build Border
        _afill = new anywheresoftware.b4a.objects.collections.List();
		_iimage = new anywheresoftware.b4a.objects.collections.List();
		_a = new JavaObject();
		_b = new JavaObject();

		_a = (anywheresoftware.b4j.object.JavaObject) (_a.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _node.RunMethod("getBorder",(Object[]) (Common.Null))));
		if (_a.IsInitialized()) {
			_afill = (anywheresoftware.b4a.objects.collections.List) (_afill.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getStrokes",(Object[]) (Common.Null)))));
			_iimage = (anywheresoftware.b4a.objects.collections.List) (_iimage.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getImages",(Object[]) (Common.Null)))));
		    Common.LogImpl("214483504", "Border-Strokes: "+BA.NumberToString(_afill.getSize()),0);
		    Common.LogImpl("214483505", "Border-Images: "+BA.NumberToString(_iimage.getSize()),0);
			{
				final int step22 = 1;
				final int limit22 = (int) (_afill.getSize()-1);
				for (_i = 0 ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ; _i = ((int)(0 + _i + step22))) {
				   Common.LogImpl("214483508", "Stroke "+BA.NumberToString(_i)+": "+BA.ObjectToString(_afill.Get(_i)),0);
			
				}
			}
;
		}
		else {
        Common.LogImpl("214483512", "Border: NULL",0);			
		}
        
		Common.LogImpl("214483517", "Effect: "+BA.ObjectToString(_node.RunMethod("getEffect",(Object[]) (Common.Null))),0);
	    Common.LogImpl("214483519", "==========================================",0);
	
		return "";
	}

	/**
	 * Calls the static MeasureMultilineTextHeight of this class through a JavaObject made from
	 * getObject(), passing the raw Font, the text and the maximum width.
	 */
	public static double  _measuremultilinetextheight(anywheresoftware.b4j.objects.JFX.FontWrapper _mfont,double _maxwidth,String _mtext) throws Exception{
JavaObject _jo = null;
		//Berechnet Hoehe eines Multilinetextes
		_jo = new JavaObject();
		_jo = (anywheresoftware.b4j.object.JavaObject) (_jo.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), getObject()));

		return (double)(BA.ObjectToNumber(_jo.RunMethod("MeasureMultilineTextHeight",new Object[] {_mfont.getObject(),(Object)(_mtext),(Object)(_maxwidth)})));
	}
    
	//Zeigt die Liste als HTML in einem Dialog mit WebView an und wartet auf die Auswahl
	public static Common.ResumableSubWrapper _msgbox_html(final List _msg,final String _titel,final String _pos,final String _can,final String _neg,final String _showprog,final B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_html rsub = new ResumableSub_msgbox_html(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The result is the dialog response of the pressed button. With an empty list no dialog is shown,
 * and the sub ends through state -1 with null as its result.
 */
public static class ResumableSub_msgbox_html extends BA.ResumableSub {
public ResumableSub_msgbox_html(b4j.udxlog_win.servicemodul parent,List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) {
this.parent = parent;
this._msg = _msg;
this._titel = _titel;
this._pos = _pos;
this._can = _can;
this._neg = _neg;
this._showprog = _showprog;
this._target = _target;
}
/**
 * parent is passed as null. It is only used to reach static fields such as _webview1, which Java
 * resolves without an instance.
 */
b4j.udxlog_win.servicemodul parent;
List _msg;
String _titel;
String _pos;
String _can;
String _neg;
String _showprog;
B4XViewWrapper _target;
boolean _vargentable;
StringBuilderWrapper _sbn;
int _i;
String _toch = "";
String[] _str;
String[] _org;
b4j.udxlog_win.b4xdialog _dialog;
B4XViewWrapper _pwv;
Common.ResumableSubWrapper _rs;
int _ret;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
Common.LogImpl("213697025","msgbox_html",0);
if (true) break;

case 1:
//if
this.state = 6;
// B4XDialog leaves out a button whose text is empty. A single blank keeps all three buttons
// present for the _getbutton calls further down.
if (_pos.equals("")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
_pos = " ";
 if (true) break;

case 6:
//C
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 12;
if (_neg.equals("")) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_neg = " ";
 if (true) break;

case 12:
//C
this.state = 13;
;
if (true) break;

case 13:
//if
this.state = 18;
if (_can.equals("")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
_can = " ";
 if (true) break;

case 18:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 70;
if (_msg.getSize()>0) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
_vargentable = false;
_sbn = new StringBuilderWrapper();
_sbn.Initialize();
_sbn.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n"+"   <html>\n"+"		<head>\n"+"		<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n"+"		<title>UDXLog "+Common.SmartStringFormatter("",_titel)+"</title>\n"+"		</head>\n"+"	<body>\n");
if (true) break;

case 22:
//for
this.state = 66;
this.step10 = 1;
this.limit10 = (int) (_msg.getSize()-1);
_i = (int) (0) ;
this.state = 71;
if (true) break;

case 24:
//C
this.state = 25;
_toch = "";
_str = new String[(int) (2)];
java.util.Arrays.fill(_str,"");
if (true) break;

case 25:
//if
this.state = 46;
if (BA.ObjectToString(Common.GetType(_msg.Get(_i))).startsWith("[")) { 
this.state = 27;
}else {
this.state = 45;
}if (true) break;

case 27:
//C
this.state = 28;
_org = (String[])(_msg.Get(_i));
if (true) break;

case 28:
//if
this.state = 35;
if (_org[(int) (0)]!=null && _org[(int) (0)].toLowerCase().equals("null")==false) { 
this.state = 32;
}else {
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 35;
_str[(int) (0)] = "";
 if (true) break;

case 32:
//C
this.state = 35;
_toch = _org[(int) (0)];
 if (true) break;

case 35:
//C
this.state = 36;
;
if (true) break;

case 36:
//if
this.state = 43;
if (_org[(int) (1)]!=null && _org[(int) (1)].toLowerCase().equals("null")==false) { 
this.state = 40;
}else {
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 43;
_str[(int) (1)] = "";
 if (true) break;

case 40:
//C
this.state = 43;
_str[(int) (1)] = _org[(int) (1)];
 if (true) break;

case 43:
//C
this.state = 46;
;
if (true) break;

case 45:
//C
this.state = 46;
_toch = BA.ObjectToString(_msg.Get(_i));
_str[(int) (1)] = "";
 if (true) break;

case 46:
//C
this.state = 47;
;
// Entry text goes through _processtextwithattributes, so only a, b, i, u and span tags reach the
// page; everything else is shown as escaped text.
_str[(int) (0)] = _processtextwithattributes(_toch);
if (true) break;

case 47:
//if
this.state = 50;
// A non-list entry closes an open <ul> before it is added as a '<br>' line.
if (_str[(int) (1)].trim().equals("-") == false && _vargentable) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
_sbn.Append("</ul>");
_vargentable = false;
 if (true) break;

case 50:
//if
this.state = 65;
if (_str[(int) (1)]==null) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
//C
this.state = 65;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 54:
//C
this.state = 55;
;
if (true) break;

case 55:
//select
this.state = 64;
switch (BA.switchObjectToInt(_str[(int) (1)].trim(),"-")) {
case 0:
this.state = 57;
break;
default:
this.state = 63;
break;
}
if (true) break;

case 57:
//C
this.state = 58;
;
if (true) break;

case 58:
//if
this.state = 61;
if (_vargentable==false) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
_sbn.Append("<ul>").Append("\n");
 if (true) break;

case 61:
//C
this.state = 64;
;
_sbn.Append("  <li>"+Common.SmartStringFormatter("",_str[(int) (0)])+"</li>").Append("\n");
_vargentable = true;
 if (true) break;

case 63:
//C
this.state = 64;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 64:
//C
this.state = 65;
;
if (true) break;

case 65:
//C
this.state = 72;
;
if (true) break;

case 66:
//if
this.state = 69;
if (_vargentable) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
_sbn.Append("</ul>").Append("\n");
_vargentable = false;
 if (true) break;

case 69:
//C
this.state = 70;
;
_sbn.Append("</body>").Append("\n");
_sbn.Append("</html>");
Common.LogImpl("213697104","msgbox_html, Lade html",0);
Common.LogImpl("213697105","HTML zum Anzeigen:",0);
Common.LogImpl("213697106",_sbn.ToString(),0);
Common.LogImpl("213697107","--------------------------------------",0);
_dialog = new b4j.udxlog_win.b4xdialog();
_dialog._initialize(ba,_target);
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
//    Create ein Layout mit der WebView
Common.LogImpl("213697113","Create Panel und Load Layout",0);
_pwv = new B4XViewWrapper();
// A 400 × 500 panel receives the WebView layout before _webview1 is filled through LoadHtml.
_pwv = _xui.CreatePanel(ba,"");
_pwv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (400),(double) (500));
_pwv.LoadLayout("WebView",ba);
Common.LogImpl("213697120","Show Custom",0);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_pwv,_pos,_neg,_can);
// The positive button sits at the left edge. The negative button is moved to x 180, widened to 220
// and given left-aligned text, so longer labels fit.
_dialog._getbutton(_xui.DialogResponse_Positive).setLeft((double) (0));
_dialog._getbutton(_xui.DialogResponse_Negative).setLeft((double) (180));
_dialog._getbutton(_xui.DialogResponse_Negative).setWidth((double) (220));
_dialog._getbutton(_xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
_dialog._buttonscolor = _buttoncolor;
_dialog._buttonstextcolor = _textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
Common.LogImpl("213697133","Lade HTML String",0);
parent._webview1.LoadHtml(_sbn.ToString());
Common.LogImpl("213697142","Warte auf Entscheidung",0);
// The sub returns here; the dialog's completion resumes it in state 73 with the pressed button.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 73;
return;

case 70:
//C
this.state = -1;
;
if (true) break;

case 71:
//C
this.state = 66;
if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) { 
this.state = 24;
}if (true) break;

case 72:
//C
this.state = 71;
_i = ((int)(0 + _i + this.step10)) ;
 if (true) break;

case 73:
//C
this.state = 70;
_ret = (Integer) result[0];
Common.ReturnFromResumableSub(this, _ret);
return;

            }
        }
    }
}
/**
 * Same page building as _msgbox_html, but with an HTML5 head and embedded styles. _w and _h set
 * the content size in pixels, and values of 0 or less fall back to 400 and 500 dip.
 */
public static Common.ResumableSubWrapper  _msgbox_html_sized(final List _msg,final String _titel,final String _pos,final String _can,final String _neg,final String _showprog,final B4XViewWrapper _target,final int _w,final int _h) throws Exception{
ResumableSub_msgbox_html_sized rsub = new ResumableSub_msgbox_html_sized(null,_msg,_titel,_pos,_can,_neg,_showprog,_target,_w,_h);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_msgbox_html_sized extends BA.ResumableSub {
    public ResumableSub_msgbox_html_sized(b4j.udxlog_win.servicemodul parent,anywheresoftware.b4a.objects.collections.List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target,int _contentwidth,int _contentheight) {
        this.parent = parent;
        this._msg = _msg;
        this._titel = _titel;
        this._pos = _pos;
        this._can = _can;
        this._neg = _neg;
        this._showprog = _showprog;
        this._target = _target;
        this._contentwidth = _contentwidth;
        this._contentheight = _contentheight;
    }
    b4j.udxlog_win.servicemodul parent;
    anywheresoftware.b4a.objects.collections.List _msg;
    String _titel;
    String _pos;
    String _can;
    String _neg;
    String _showprog;
    anywheresoftware.b4a.objects.B4XViewWrapper _target;
    int _contentwidth;
    int _contentheight;
    boolean _vargentable = false;
    StringBuilderWrapper _sbn = null;
    int _i = 0;
    String _toch = "";
    String[] _str = null;
    String[] _org = null;
    b4xdialog _dialog = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _pwv = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _webviewx = null;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
    int _ret = 0;
    int step12;
    int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("213762561","msgbox_html_sized",0);
if (true) break;

case 1:
// empty button texts are replaced by a blank
this.state = 6;
if ((_pos.equals(""))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_pos = " ";
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if ((_neg.equals(""))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_neg = " ";
 if (true) break;

case 12:
this.state = 13;
;
if (true) break;

case 13:
this.state = 18;
if ((_can.equals(""))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_can = " ";
 if (true) break;

case 18:
this.state = 19;
;
if (true) break;

case 19:
this.state = 24;
// Non-positive sizes are replaced here, before the panel is laid out with them.
if ((_contentwidth<=0)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_contentwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400));
if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 30;
if ((_contentheight<=0)) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_contentheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500));
if (true) break;

case 30:
this.state = 31;
;
if (true) break;

case 31:
// without entries the dialog is skipped
this.state = 77;
if ((_msg.getSize()>0)) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_vargentable = anywheresoftware.b4a.keywords.Common.False;
_sbn = new StringBuilderWrapper();
_sbn.Initialize();
_sbn.Append("\n"+"<!DOCTYPE html>\n"+"<html lang=\"de\">\n"+"<head>\n"+"    <meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n"+"    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"+"    <title>UDXLog "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_titel))+"</title>\n"+"    <style>\n"+"        html {\n"+"            width: 100%;\n"+"            min-height: 100%;\n"+"            overflow-x: hidden;\n"+"            overflow-y: auto;\n"+"        }\n"+"        body {\n"+"            box-sizing: border-box;\n"+"            margin: 0;\n"+"            /* Rechts bewusst Platz lassen: Der Text liegt so nicht unter dem Scrollbalken. */\n"+"            padding: 16px 30px 18px 16px;\n"+"            width: 100%;\n"+"            font-family: Arial, Helvetica, sans-serif;\n"+"            font-size: 14px;\n"+"            line-height: 1.45;\n"+"            color: #222222;\n"+"            background: #ffffff;\n"+"            overflow-wrap: break-word;\n"+"            word-wrap: break-word;\n"+"        }\n"+"        ul {\n"+"            margin: 5px 0 12px 22px;\n"+"            padding: 0;\n"+"        }\n"+"        li {\n"+"            margin: 3px 0;\n"+"            padding-left: 2px;\n"+"        }\n"+"        a {\n"+"            overflow-wrap: break-word;\n"+"            word-wrap: break-word;\n"+"        }\n"+"    </style>\n"+"</head>\n"+"<body>\n");
if (true) break;

case 34:
this.state = 73;
step12 = 1;
limit12 = (int) (_msg.getSize()-1);
_i = 0 ;
this.state = 78;
if (true) break;

case 36:
this.state = 37;
_toch = "";
_str = new String[(int) (2)];
java.util.Arrays.fill(_str,"");
 if (true) break;

case 37:
// an entry is either a String array (text, marker) or a plain value
this.state = 53;
if ((anywheresoftware.b4a.keywords.Common.GetType(_msg.Get(_i)).startsWith("["))) { 
this.state = 39;
}else {
this.state = 52;
}if (true) break;

case 39:
this.state = 40;
_org = (String[])(_msg.Get(_i));
 if (true) break;

case 40:
this.state = 45;
if ((_org[(int) (0)]!= null && _org[(int) (0)].toLowerCase().equals("null") == false)) { 
this.state = 44;
}else {
this.state = 42;
}if (true) break;

case 42:
this.state = 45;
_str[(int) (0)] = "";
 if (true) break;

case 44:
this.state = 45;
_toch = _org[(int) (0)];
 if (true) break;

case 45:
this.state = 50;
if ((_org[(int) (1)]!= null && _org[(int) (1)].toLowerCase().equals("null") == false)) { 
this.state = 49;
}else {
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
_str[(int) (1)] = "";
 if (true) break;

case 49:
this.state = 50;
_str[(int) (1)] = _org[(int) (1)];
 if (true) break;

case 50:
this.state = 53;
;
 if (true) break;

case 52:
this.state = 53;
_toch = BA.ObjectToString(_msg.Get(_i));
_str[(int) (1)] = "";
 if (true) break;

case 53:
this.state = 54;
_str[(int) (0)] = _processtextwithattributes(_toch);
if (true) break;

case 54:
// close an open list when the entry is no longer a "-" item
this.state = 57;
if ((_str[(int) (1)].trim().equals("-")==anywheresoftware.b4a.keywords.Common.False && _vargentable==anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
_sbn.Append("</ul>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 57:
this.state = 72;
if ((_str[(int) (1)]== null)) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 72;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 71;
switch (BA.switchObjectToInt(_str[(int) (1)].trim(),"-")) {
case 0: {
this.state = 64;
if (true) break;
}
default: {
this.state = 70;
if (true) break;
}
}
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 68;
if (_vargentable==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 67;
 };
 if (true) break;

case 67:
this.state = 68;
_sbn.Append("<ul>").Append("\n");
 if (true) break;

case 68:
this.state = 71;
_sbn.Append("  <li>"+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_str[(int) (0)]))+"</li>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 70:
this.state = 71;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 71:
this.state = 72;
;
 if (true) break;

case 72:
this.state = 79;
;
 if (true) break;

case 73:
this.state = 76;
if ((_vargentable==anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_sbn.Append("</ul>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 76:
this.state = 77;
_sbn.Append("</body>").Append("\n");
_sbn.Append("</html>");
anywheresoftware.b4a.keywords.Common.LogImpl("213762670","msgbox_html_sized, Lade HTML",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762671","HTML zum Anzeigen:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762672",_sbn.ToString(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762673","--------------------------------------",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("213762679","Create Panel und Load Layout",0);
_pwv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pwv = (anywheresoftware.b4a.objects.B4XViewWrapper)(B4XViewWrapper.XUI.CreatePanel(ba,""));
_pwv.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_contentwidth,_contentheight);
_pwv.LoadLayout("WebView",ba);
_webviewx = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The WebView from the layout is sized to the panel, so the page fills the requested area.
_webviewx = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(servicemodul._webview1.getObject())));
_webviewx.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pwv.getWidth(),_pwv.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("213762688","Show Custom",0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_pwv,_pos,_neg,_can);
_dialog._getbutton(servicemodul._xui.DialogResponse_Positive).setLeft((double) (0));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setLeft((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setWidth((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
_dialog._buttonscolor = servicemodul._buttoncolor;
_dialog._buttonstextcolor = servicemodul._textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
anywheresoftware.b4a.keywords.Common.LogImpl("213762699","Lade HTML String",0);
servicemodul._webview1.LoadHtml(_sbn.ToString());
anywheresoftware.b4a.keywords.Common.LogImpl("213762702","Warte auf Entscheidung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 80;
return;

case 77:
this.state = -1;
// When the list is empty, the sub returns DialogResponse_Cancel without showing a dialog, unlike
// _msgbox_html, whose result in that case is null.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(servicemodul._xui.DialogResponse_Cancel));return;

case 78:
// loop condition of the entry loop
this.state = 73;
if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
this.state = 36;
}if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step12));
if (true) break;

case 80:
// resumed with the button the user chose
this.state = 77;
_ret = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_ret));return;

default:
if (true) break;
}
}
   }
}

/**
 * Shows a complete HTML string in a 600 × 500 WebView dialog and returns the pressed button. The
 * string is loaded as given, without _processtextwithattributes, and empty button texts are not
 * replaced by blanks here.
 */
public static Common.ResumableSubWrapper _msgbox_webview(String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_WebView rsub = new ResumableSub_msgbox_WebView(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_msgbox_WebView extends BA.ResumableSub {
    public ResumableSub_msgbox_WebView(b4j.udxlog_win.servicemodul parent,String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target) {
        this.parent = parent;
        this._msg = _msg;
        this._titel = _titel;
        this._pos = _pos;
        this._can = _can;
        this._neg = _neg;
        this._showprog = _showprog;
        this._target = _target;
    }
    b4j.udxlog_win.servicemodul parent;
    String _msg;
    String _titel;
    String _pos;
    String _can;
    String _neg;
    String _showprog;
    anywheresoftware.b4a.objects.B4XViewWrapper _target;
    b4xdialog _dialog = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
    int _ret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("213959169","msgbox_WebView",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213959170","Pos: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pos))+"\n"+"Neg: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_neg))+"\n"+"Can: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_can))+"",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
anywheresoftware.b4a.keywords.Common.LogImpl("213959179","Create Panel und Load Layout",0);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(B4XViewWrapper.XUI.CreatePanel(ba,""));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(double) (600),(double) (500));
_p.LoadLayout("WebView",ba);
anywheresoftware.b4a.keywords.Common.LogImpl("213959186","Show Custom",0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,_pos,_neg,_can);
_dialog._getbutton(servicemodul._xui.DialogResponse_Positive).setLeft((double) (0));
if (true) break;

case 1:
this.state = 4;
// The negative button is moved to x 200 and widened to 200 only when it has text.
if (_neg.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setLeft((double) (200));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setWidth((double) (200));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
 if (true) break;

case 4:
this.state = -1;
;
_dialog._buttonscolor = servicemodul._buttoncolor;
_dialog._buttonstextcolor = servicemodul._textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
anywheresoftware.b4a.keywords.Common.LogImpl("213959201","Lade HTML String",0);
servicemodul._webview1.LoadHtml(_msg);
anywheresoftware.b4a.keywords.Common.LogImpl("213959210","Warte auf Entscheidung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;

case 5:
// resumed with the button the user chose
this.state = -1;
_ret = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_ret));return;

default:
if (true) break;
    }
}
   }
}

/**
 * Multi-selection list dialog in the module colours. On OK it returns the selected items, at least
 * one because of the minimum of 1; otherwise it returns a new empty list.
 */
public static Common.ResumableSubWrapper _multilist(anywheresoftware.b4a.objects.collections.List _items,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _target) throws Exception{
ResumableSub_MultiList rsub = new ResumableSub_MultiList(null,_items,_title,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_MultiList extends BA.ResumableSub {
	public ResumableSub_MultiList(servicemodul parent, List _items, String _title, B4XViewWrapper _target) {
		this.parent = parent;
		this._items = _items;
		this._title = _title;
		this._target = _target;
	}
	servicemodul parent;
	List _items;
	String _title;
	B4XViewWrapper _target;
	b4xdialog _dialog = null;
	b4xlisttemplate _options = null;
	Common.ResumableSubWrapper _rs = null;
	int _z = 0;
	int _result = 0;
	List _l = null;
	int step23;
	int limit23;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba, _target);
_dialog._backgroundcolor = parent._bgc;
_dialog._putattop = Common.True;
_dialog._buttonsheight = Common.DipToCurrent(30);
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = parent._textcolor;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._options = _items;
_options._allowmultiselection = Common.True;
_options._multiselectionminimum = 1;
_options._customlistview1._defaulttextcolor = parent._textcolor;
_options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
_options._customlistview1._pressedcolor = parent._xui.Color_Red;
_options._mbase.setColor(parent._bgc);
_options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
_options._customlistview1._sv.setColor(parent._bgc);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options, "OK", "", "Cancel");
Common.LogImpl("213500442", BA.NumberToString(_options._customlistview1._getsize()), 0);
if (true) break;

case 1:
// give every list item a height of 40dip
this.state = 4;
// The items exist only after _showtemplate has filled the list, so the 40 dip resize runs after it
// and before the wait.
step23 = 1;
limit23 = _options._customlistview1._getsize() - 1;
_z = 0;
this.state = 11;
if (true) break;

case 3:
this.state = 12;
_options._customlistview1._resizeitem(_z, Common.DipToCurrent(40));
if (true) break;

case 4:
this.state = 5;
Common.WaitFor("complete", ba, this, _rs);
this.state = 13;
return;
case 13:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 10;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 7;
} else {
this.state = 9;
}
if (true) break;

case 7:
this.state = 10;
Common.LogImpl("213500459", BA.NumberToString(_options._selecteditem.length()), 0);
Common.ReturnFromResumableSub(this, _options._selecteditems);
return;

case 9:
this.state = 10;
_l = new List();
_l.Initialize();
Common.ReturnFromResumableSub(this, _l);
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 4;
if ((step23 > 0 && _z <= limit23) || (step23 < 0 && _z >= limit23)) this.state = 3;
if (true) break;

case 12:
this.state = 11;
_z = 0 + _z + step23;
if (true) break;
            }
        }
    }
}
/**
 * Like _multilist, but with preselected items, which are copied so that the template works on its
 * own list. OK returns the template's selection, while any other button returns the caller's list
 * as it was passed.
 */
public static Common.ResumableSubWrapper _multilist_select(List _items, String _title, B4XViewWrapper _target, List _preselecteditems) throws Exception {
ResumableSub_MultiList_Select rsub = new ResumableSub_MultiList_Select(null, _items, _title, _target, _preselecteditems);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_MultiList_Select extends BA.ResumableSub {
	public ResumableSub_MultiList_Select(servicemodul parent, List _items, String _title, B4XViewWrapper _target, List _preselecteditems) {
		this.parent = parent;
		this._items = _items;
		this._title = _title;
		this._target = _target;
		this._preselecteditems = _preselecteditems;
	}
	servicemodul parent;
	List _items;
	String _title;
	B4XViewWrapper _target;
	List _preselecteditems;
	b4xdialog _dialog = null;
	b4xlisttemplate _options = null;
	List _preselecteditemscopy = null;
	Common.ResumableSubWrapper _rs = null;
	int _result = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba, _target);
_dialog._backgroundcolor = parent._bgc;
_dialog._putattop = Common.True;
_dialog._buttonsheight = Common.DipToCurrent(30);
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = parent._textcolor;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._options = _items;
_options._allowmultiselection = Common.True;
_options._multiselectionminimum = 1;
_options._customlistview1._defaulttextcolor = parent._textcolor;
_options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
_options._customlistview1._pressedcolor = parent._xui.Color_Red;
_options._mbase.setColor(parent._bgc);
_options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
_options._customlistview1._sv.setColor(parent._bgc);
_preselecteditemscopy = new List();
_preselecteditemscopy.Initialize();
if (true) break;

case 1:
this.state = 4;
// An uninitialized list passed as preselection means that no item starts selected.
if (_preselecteditems.IsInitialized()) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_preselecteditemscopy.AddAll(_preselecteditems);
if (true) break;

case 4:
this.state = 5;
_options._selecteditems = _preselecteditemscopy;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options, "OK", "", "Cancel");
Common.WaitFor("complete", ba, this, _rs);
this.state = 11;
return;
case 11:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 10;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 7;
} else {
this.state = 9;
}
if (true) break;

case 7:
this.state = 10;
Common.LogImpl("213565990", BA.NumberToString(_options._selecteditem.length()), 0);
Common.ReturnFromResumableSub(this, _options._selecteditems);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, _preselecteditems);
return;

case 10:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Creates every module-level object and must run before any method here uses them. Button colour
 * is light grey and text colour black; the choosers, dialogs and labels start as fresh,
 * uninitialized wrappers.
 */
public static String _process_globals() throws Exception {
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_datumanzeiger = new String[3];
Arrays.fill(_datumanzeiger, "");
_datumanzeige = "";
_fc = new FileChooserWrapper();
_dc = new DirectoryChooserWrapper();
_lbl_progdiagspin = new LabelWrapper();
_cpb = new circularprogressbar();
_cld_progdiagspin = new b4xdialog();
_cld_progdiagalt = new b4xdialog();
_b4xloadingindicator1 = new b4xloadingindicator();
_lbl_progdiagalt = new LabelWrapper();
_webview1 = new WebViewWrapper();
_bgc = B4XViewWrapper.XUI.Color_ARGB(255, 245, 245, 245);
_buttoncolor = _xui.Color_LightGray;
_textcolor = _xui.Color_Black;
_sql = new SQL();
_fold = "";
_progbar = new ProgressIndicatorWrapper.ProgressBarWrapper();
_lbl_progdiagbar = new LabelWrapper();
_cld_progdiagbar = new b4xdialog();
return "";
}
/**
 * Keeps only a, b, i, u and span tags, opening or closing and with attributes as written, and
 * escapes every other '<' and '>'. '<b>x</b><img src=y>' gives '<b>x</b>&lt;img src=y&gt;'. A '<'
 * without a later '>' matches neither group and is dropped, so 'a < b' gives 'a  b'.
 */
public static String _processtextwithattributes(String _originaltext) throws Exception {
List _allowedtags = null;
StringBuilderWrapper _sb = null;
Regex.MatcherWrapper _matcher = null;
String _group = "";
String _group2 = "";
Regex.MatcherWrapper _nameMatcher = null;
String _tagname = "";
String _checktag = "";
_allowedtags = new List();
_allowedtags.Initialize2(Common.ArrayToList(new String[]{"a", "/a", "b", "/b", "i", "/i", "u", "/u", "span", "/span"}));
_sb = new StringBuilderWrapper();
_sb.Initialize();
_matcher = new Regex.MatcherWrapper();
// group 1: a tag, group 2: text between tags
_matcher = Common.Regex.Matcher("(<[^>]+>)|([^<]+)", _originaltext);
while (_matcher.Find()) {
if (_matcher.Group(1) != null && !_matcher.Group(1).equals("")) {
_group = _matcher.Group(1);
// The tag name is the first run of letters and digits after '<' or '</' and optional blanks. A tag
// without such a name, such as '<!-- -->', is escaped whole.
_nameMatcher = Common.Regex.Matcher("^</?\\s*([a-zA-Z0-9]+)", _group);
if (_nameMatcher.Find()) {
_tagname = _nameMatcher.Group(1).toLowerCase();
_checktag = "";
if (_group.startsWith("</")) {
_checktag = "/" + _tagname;
} else {
_checktag = _tagname;
}
// allowed tags are kept, all others are escaped
if (_allowedtags.IndexOf(_checktag) > -1) {
_sb.Append(_group);
} else {
_sb.Append(_group.replace("<", "&lt;").replace(">", "&gt;"));
}
} else {
_sb.Append(_group.replace("<", "&lt;").replace(">", "&gt;"));
}
} else if (_matcher.Group(2) != null && !_matcher.Group(2).equals("")) {
_group2 = _matcher.Group(2);
_sb.Append(_group2.replace("<", "&lt;").replace(">", "&gt;"));
}
}
return _sb.ToString();
}
/**
 * Shows the indeterminate progress dialog from layout ProgDiagAlt, or only updates its text when
 * starter._progdialogalt_run says it is open. Either way it sets the flag and returns True without
 * waiting for the dialog.
 */
public static Common.ResumableSubWrapper _progdiagalt(String _text, B4XViewWrapper _target) throws Exception {
ResumableSub_ProgDiagAlt rsub = new ResumableSub_ProgDiagAlt(null, _text, _target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ProgDiagAlt extends BA.ResumableSub {
	public ResumableSub_ProgDiagAlt(servicemodul parent, String _text, B4XViewWrapper _target) {
		this.parent = parent;
		this._text = _text;
		this._target = _target;
	}
	servicemodul parent;
	String _text;
	B4XViewWrapper _target;
	B4XViewWrapper _p = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("213238273", "ProgDiagAlt: " + _text, 0);
if (true) break;

case 1:
// show a new dialog unless one is already running
this.state = 10;
if (!starter._progdialogalt_run) {
this.state = 3;
} else {
this.state = 9;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// The dialog is initialized against the first target only; later calls reuse that instance even
// when they pass another target.
if (!parent._cld_progdiagalt.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
parent._cld_progdiagalt._initialize(ba, _target);
if (true) break;

case 7:
this.state = 10;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0.0, 0.0, 300.0, 150.0);
_p.LoadLayout("ProgDiagAlt", ba);
_p.setColor(parent._xui.Color_White);
parent._lbl_progdiagalt.setText(_text);
// The result of _showcustom is not awaited. The dialog stays open until _progdiagalt_off closes
// it.
parent._cld_progdiagalt._showcustom(_p, "", "", "");
if (true) break;

case 9:
this.state = 10;
_progdiagalt_change(_text, _target);
if (true) break;

case 10:
this.state = -1;
starter._progdialogalt_run = Common.True;
Common.ReturnFromResumableSub(this, Common.True);
return;
            }
        }
    }
}
/**
 * Updates the label text. If that fails because the label is not initialized, the run flag is
 * cleared, the dialog is rebuilt through _progdiagalt, and the sub sleeps 50 ms; any other
 * exception is dropped.
 */
public static void _progdiagalt_change(String _text, B4XViewWrapper _target) throws Exception {
new ResumableSub_ProgDiagAlt_Change(null, _text, _target).resume(ba, null);
}
/**
 * catchState drives error handling: while it is non-zero, an exception moves the machine to that
 * state and is stored as LastException; while it is zero, the exception is rethrown.
 */
public static class ResumableSub_ProgDiagAlt_Change extends BA.ResumableSub {
	public ResumableSub_ProgDiagAlt_Change(servicemodul parent, String _text, B4XViewWrapper _target) {
		this.parent = parent;
		this._text = _text;
		this._target = _target;
	}
	servicemodul parent;
	String _text;
	B4XViewWrapper _target;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 10;
this.catchState = 5;
parent._lbl_progdiagalt.setText(_text);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
// the dialog is gone: open it again
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
if (true) break;

case 8:
this.state = 9;
starter._progdialogalt_run = Common.False;
_progdiagalt(_text, _target);
Common.Sleep(ba, this, 50);
this.state = 11;
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

case 11:
this.state = 9;
if (true) break;
        }
        } catch (Exception e) {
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
 * Closes the dialog with Positive and clears the flag. If closing throws, the error is logged and
 * the flag stays set.
 */
public static String _progdiagalt_off() throws Exception {
Common.LogImpl("213369345", "ProgDiagAlt_Off", 0);
try {
_cld_progdiagalt._close(_xui.DialogResponse_Positive);
starter._progdialogalt_run = Common.False;
}
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("213369350", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Bar version of the progress dialog from layout ProgDiagBar. After building the dialog or
 * updating it, the label, visibility and value are set, and the run flag is raised.
 */
public static String _progdiagbar(String _info, long _value, B4XViewWrapper _target) throws Exception {
B4XViewWrapper _p = null;
Common.LogImpl("212976129", "ProgDiagBar", 0);
// A new dialog is built only when none is flagged open; otherwise _progdiagbar_change updates the
// one that exists.
if (!starter._progdialogbar_run) {
if (!_cld_progdiagbar.IsInitialized()) {
_cld_progdiagbar._initialize(ba, _target);
}
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0.0, 0.0, 330.0, 100.0);
_p.LoadLayout("ProgDiagBar", ba);
_p.setColor(_xui.Color_White);
_cld_progdiagbar._showcustom(_p, "", "", "");
} else {
_progdiagbar_change(_info, _value, _target);
}
_lbl_progdiagbar.setText(_info);
_progbar.setVisible(Common.True);
_progbar.setProgress(_value);
starter._progdialogbar_run = Common.True;
return "";
}
public static void _progdiagbar_change(String _info, long _value, B4XViewWrapper _target) throws Exception {
new ResumableSub_ProgDiagBar_Change(null, _info, _value, _target).resume(ba, null);
}
public static class ResumableSub_ProgDiagBar_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagBar_Change(b4j.udxlog_win.servicemodul parent,String _text,long _wert,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
long _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_lbl_progdiagbar.setText(_text);
_progbar.setProgress(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogbar_run = false;
// The flag is cleared just before this call, so _progdiagbar takes the build path instead of
// coming back to the change method.
_progdiagbar(_text,_wert,_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Closes the bar dialog with Positive and clears its flag. An error while closing is only logged.
 */
public static String  _progdiagbar_off() throws Exception{
try {
_cld_progdiagbar._close(_xui.DialogResponse_Positive);
starter._progdialogbar_run = false;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("213172742",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets only the bar value. If the bar is not initialized, the dialog is rebuilt with an empty
 * label.
 */
public static void  _progdiagbar_value(double _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagBar_Value rsub = new ResumableSub_ProgDiagBar_Value(null,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagBar_Value extends BA.ResumableSub {
public ResumableSub_ProgDiagBar_Value(b4j.udxlog_win.servicemodul parent,double _wert,B4XViewWrapper _target) {
this.parent = parent;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
double _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_progbar.setProgress(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
Common.LogImpl("213107206","Catch",0);
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again (its own label holds no text yet)
this.state = 9;
starter._progdialogbar_run = false;
// The rebuild passes an empty text, because only a value is known here.
_progdiagbar("",(long)(_wert),_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Spinner version of the progress dialog from layout ProgDiagSpin. It follows the same flag rules
 * as _progdiagbar, with the circular bar _cpb taking the value.
 */
public static String  _progdiagspin(String _text,long _wert,B4XViewWrapper _target) throws Exception{
B4XViewWrapper _nv = null;
Common.LogImpl("212713985","ProgDiagSpin",0);
if (!starter._progdialogspin_run) { 
if (!_cld_progdiagspin.IsInitialized()) { 
_cld_progdiagspin._initialize(ba,_target);
 };
_nv = new B4XViewWrapper();
_nv = B4XViewWrapper.XUI.CreatePanel(ba,"");
_nv.SetLayoutAnimated(0,0.0,0.0,300.0,150.0);
_nv.LoadLayout("ProgDiagSpin",ba);
_nv.setColor(_xui.Color_White);
_cld_progdiagspin._showcustom(_nv,"","","");
 }else {
_progdiagspin_change(_text,_wert,_target);
 };
_lbl_progdiagspin.setText(_text);
_cpb._setvalue(_wert);
starter._progdialogspin_run = true;
return "";
}
/**
 * Updates the text and value of the spinner dialog, rebuilding it when the label is not
 * initialized.
 */
public static void  _progdiagspin_change(String _text,long _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagSpin_Change rsub = new ResumableSub_ProgDiagSpin_Change(null,_text,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Change(b4j.udxlog_win.servicemodul parent,String _text,long _wert,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
long _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_lbl_progdiagspin.setText(_text);
_cpb._setvalue(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogspin_run = false;
// The flag was cleared on the line above, so _progdiagspin builds a new dialog rather than calling
// this change method again.
_progdiagspin(_text,_wert,_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Closes the spinner dialog and clears its flag; errors are only logged.
 */
public static String  _progdiagspin_off() throws Exception{
try {
_cld_progdiagspin._close(_xui.DialogResponse_Positive);
starter._progdialogspin_run = false;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("212910598",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets only the spinner value, rebuilding the dialog with an empty label when needed.
 */
public static void  _progdiagspin_value(byte _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagSpin_Value rsub = new ResumableSub_ProgDiagSpin_Value(null,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Value extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Value(b4j.udxlog_win.servicemodul parent,byte _wert,B4XViewWrapper _target) {
this.parent = parent;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
byte _wert;
B4XViewWrapper _target;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_cpb._setvalue(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again (its own label holds no text yet)
this.state = 9;
starter._progdialogspin_run = false;
_progdiagspin("",(long)(_wert),_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Maps a frequency in kHz to a band name, and gives an empty string for empty, non-numeric or
 * out-of-band input. A value with a point and at least two decimals is read as MHz: '14.074'
 * becomes 14074.0 and gives '20m', and '7.05' becomes '7050.' and gives '40m'. '144.3' has one
 * decimal, stays 144.3 and gives an empty string.
 */
public static String  _qrg_band(String _qrgwert) throws Exception{
String _band = "";
String _qrg = "";
String[] _h = null;
Common.LogImpl("211665409","qrg_band",0);
Common.LogImpl("211665410","QRG Org: "+_qrgwert,0);
if (_qrgwert.equals("") || (!Regex.IsMatch("\\d+",_qrgwert) && !Regex.IsMatch("\\d+.\\d+",_qrgwert))) { 
return "";
 }else {
_qrg = "";
//value with a decimal point: at least two decimals are MHz, filled up to kHz
if (_qrgwert.contains(".")) { 
// The decimals are padded with one '0', and the first three become kHz digits; any further digits
// stay after the new point.
_h = Regex.Split("\\.",_qrgwert);
if (_h[1].length()>=2) { 
_qrg = _h[0]+(_h[1]+"0").substring(0,3)+"."+(_h[1]+"0").substring(3);
 }else {
_qrg = _qrgwert;
 };
 }else {
_qrg = _qrgwert;
 };
Common.LogImpl("211665425","QRG 'Such': "+_qrg,0);
// Limits are inclusive and tested in this order. Values between bands, such as 5000, give an empty
// string.
if ((Double.parseDouble(_qrg)>=3500) && (Double.parseDouble(_qrg)<=3900)) { 
return "80m";}
else if ((Double.parseDouble(_qrg)>=5351) && (Double.parseDouble(_qrg)<=5367)) { 
return "60m";}
else if ((Double.parseDouble(_qrg)>=7000) && (Double.parseDouble(_qrg)<=7200)) { 
return "40m";}
else if ((Double.parseDouble(_qrg)>=10100) && (Double.parseDouble(_qrg)<=10150)) { 
return "30m";}
else if ((Double.parseDouble(_qrg)>=14000) && (Double.parseDouble(_qrg)<=14350)) { 
return "20m";}
else if ((Double.parseDouble(_qrg)>=18068) && (Double.parseDouble(_qrg)<=18168)) { 
return "17m";}
else if ((Double.parseDouble(_qrg)>=21000) && (Double.parseDouble(_qrg)<=21450)) { 
return "15m";}
else if ((Double.parseDouble(_qrg)>=24890) && (Double.parseDouble(_qrg)<=24990)) { 
return "12m";}
else if ((Double.parseDouble(_qrg)>=28000) && (Double.parseDouble(_qrg)<=29700)) { 
return "10m";}
else if ((Double.parseDouble(_qrg)>=70150) && (Double.parseDouble(_qrg)<=72800)) { 
return "4m";}
else if ((Double.parseDouble(_qrg)>=50000) && (Double.parseDouble(_qrg)<=51000)) { 
return "6m";}
else if ((Double.parseDouble(_qrg)>=144000) && (Double.parseDouble(_qrg)<=146000)) { 
return "2m";}
else if ((Double.parseDouble(_qrg)>=430000) && (Double.parseDouble(_qrg)<=440000)) { 
return "70cm";}
else if ((Double.parseDouble(_qrg)>=1260000) && (Double.parseDouble(_qrg)<=1300000)) { 
return "23cm";}
else if ((Double.parseDouble(_qrg)>=2320000) && (Double.parseDouble(_qrg)<=2450000)) { 
return "13cm";}
else if ((Double.parseDouble(_qrg)>=3400000) && (Double.parseDouble(_qrg)<=3475000)) { 
return "9cm";}
else if ((Double.parseDouble(_qrg)>=10000000) && (Double.parseDouble(_qrg)<=10500000)) { 
return "3cm";}
else if ((Double.parseDouble(_qrg)>=24000000) && (Double.parseDouble(_qrg)<=24250000)) { 
return "1,2cm";}
else if ((Double.parseDouble(_qrg)>=47000000) && (Double.parseDouble(_qrg)<=47200000)) { 
return "6mm";}
else if ((Double.parseDouble(_qrg)>=75500000) && (Double.parseDouble(_qrg)<=81000000)) { 
return "4mm";}
else {
return "";
 }
 }
}
/**
 * Takes the band from the main page spinner when it is visible, otherwise derives it from the
 * frequency label through _qrg_band.
 */
public static String  _qrg_band_to_band() throws Exception{
Common.LogImpl("211468801","QRG_Band_to_Band",0);
//band from the spinner if shown, otherwise from the QRG label
if (b4xpages._mainpage()._spinner1.getVisible()) { 
if (true) return BA.ObjectToString(b4xpages._mainpage()._spinner1.getValue());
 }else {
if (true) return _qrg_band(b4xpages._mainpage()._lbl_qrg.getText());
 };
return "";
}
/**
 * Text containing 'm' is taken as a band name, and that includes 'cm' and 'mm'; anything else is
 * treated as kHz and passed through _qrg_band. The result is a frequency label padded with leading
 * blanks: '40m' gives ' 7000', '2m' gives '  144', '70cm' gives '  432'. Bands not listed, such as
 * 60m or 30m, give an empty string.
 */
public static String  _qrg_cbr(String _band) throws Exception{
String _txt = "";
if (_band.toLowerCase().contains("m")) { 
_band = _band;
 }else {
_band = _qrg_band(_band);
 };
switch (BA.switchObjectToInt(_band,"80m","40m","20m","15m","10m","6m","4m","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm")) {
case 0: {
_txt = " 3500";
 break; }
case 1: {
_txt = " 7000";
 break; }
case 2: {
_txt = "14000";
 break; }
case 3: {
_txt = "21000";
 break; }
case 4: {
_txt = "28000";
 break; }
case 5: {
_txt = "   50";
 break; }
case 6: {
_txt = "   70";
 break; }
case 7: {
_txt = "  144";
 break; }
case 8: {
_txt = "  432";
 break; }
case 9: {
_txt = " 1.2G";
 break; }
case 10: {
_txt = " 2.3G";
 break; }
case 11: {
_txt = " 3.4G";
 break; }
case 12: {
_txt = "  5.7G";
 break; }
case 13: {
_txt = "  10G";
 break; }
case 14: {
_txt = "  24G";
 break; }
case 15: {
_txt = "   47G";
 break; }
case 16: {
_txt = "   75G";
 break; }
}
;
if (true) return _txt;
return "";
}
/**
 * Uses the same input rule as _qrg_cbr, but only 6m and higher bands get a label: '2m' gives
 * '144MHz' and '23cm' gives '1,3GHz'. HF bands give an empty string.
 */
public static String  _qrg_edi(String _band) throws Exception{
String _txt = "";
if (_band.toLowerCase().contains("m")) { 
_band = _band;
 }else {
_band = _qrg_band(_band);
 };
switch (BA.switchObjectToInt(_band,"6m","4m","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm")) {
case 0: {
_txt = "50MHz";
 break; }
case 1: {
_txt = "70MHz";
 break; }
case 2: {
_txt = "144MHz";
 break; }
case 3: {
_txt = "432MHz";
 break; }
case 4: {
_txt = "1,3GHz";
 break; }
case 5: {
_txt = "2,3GHz";
 break; }
case 6: {
_txt = "3,4GHz";
 break; }
case 7: {
_txt = "5,7GHz";
 break; }
case 8: {
_txt = "10GHz";
 break; }
case 9: {
_txt = "24GHz";
 break; }
case 10: {
_txt = "47GHz";
 break; }
case 11: {
_txt = "76GHz";
 break; }
}
;
if (true) return _txt;
return "";
}
/**
 * Looks up the first table row whose inclusive kHz limits hold the value, so '1850' gives '160m'.
 * _qrg must parse as a number: '14,074' throws NumberFormatException.
 */
public static String  _qrg_to_band(String _qrg) throws Exception{
String[] _h = new String[2];
Arrays.fill(_h, "");
boolean _found = false;
List _bands = new List();
//band limits in kHz: lower, upper, band name
_bands.Initialize();
_bands.Add(new String[]{"1800","2000","160m"});
_bands.Add(new String[]{"3500","3800","80m"});
_bands.Add(new String[]{"5351","5367","60m"});
_bands.Add(new String[]{"7000","7200","40m"});
_bands.Add(new String[]{"10100","10150","30m"});
_bands.Add(new String[]{"14000","14350","20m"});
_bands.Add(new String[]{"18068","18168","17m"});
_bands.Add(new String[]{"21000","21450","15m"});
_bands.Add(new String[]{"24890","24990","12m"});
_bands.Add(new String[]{"28000","29700","10m"});
_bands.Add(new String[]{"50000","51000","6m"});
_bands.Add(new String[]{"70150","72800","4m"});
_bands.Add(new String[]{"144000","146000","2m"});
_bands.Add(new String[]{"430000","440000","70cm"});
_bands.Add(new String[]{"1240000","1300000","23cm"});
_bands.Add(new String[]{"2320000","2450000","13cm"});
_bands.Add(new String[]{"3400000","3475000","9cm"});
_bands.Add(new String[]{"5650000","5850000","6cm"});
_bands.Add(new String[]{"10000000","10500000","3cm"});
_bands.Add(new String[]{"24000000","24250000","1,2cm"});
_bands.Add(new String[]{"47000000","47200000","6mm"});
_bands.Add(new String[]{"75500000","81000000","4mm"});
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (Double.parseDouble(_qrg)>=Double.parseDouble(_h[0]) && Double.parseDouble(_qrg)<=Double.parseDouble(_h[1])) { 
_found = true;
break;
 };
}
// When nothing matched, _h still holds the last row, so the flag, not _h, decides the result.
if (_found) { 
return _h[2];
 };
return "";
}
/**
 * Returns the row {lower kHz, upper kHz, name}. Mode 'qb' searches by frequency and any other mode
 * by exact band name, so ('b', '2m') gives {'144000','146000','2m'}. No hit gives three empty
 * strings.
 */
public static String[]  _qrg_to_range(String _mode,String _value) throws Exception{
Common.LogImpl("211141121","R:"+_mode,0);
Common.LogImpl("211141122","Q:"+_value,0);
String[] _h = new String[2];
Arrays.fill(_h, "");
boolean _found = false;
List _bands = new List();
//band limits in kHz: lower, upper, band name
_bands.Initialize();
_bands.Add(new String[]{"1800","2000","160m"});
_bands.Add(new String[]{"3500","3800","80m"});
_bands.Add(new String[]{"5351","5367","60m"});
_bands.Add(new String[]{"7000","7200","40m"});
_bands.Add(new String[]{"10100","10150","30m"});
_bands.Add(new String[]{"14000","14350","20m"});
_bands.Add(new String[]{"18068","18168","17m"});
_bands.Add(new String[]{"21000","21450","15m"});
_bands.Add(new String[]{"24890","24990","12m"});
_bands.Add(new String[]{"28000","29700","10m"});
_bands.Add(new String[]{"50000","51000","6m"});
_bands.Add(new String[]{"70150","72800","4m"});
_bands.Add(new String[]{"144000","146000","2m"});
_bands.Add(new String[]{"430000","440000","70cm"});
_bands.Add(new String[]{"1240000","1300000","23cm"});
_bands.Add(new String[]{"2320000","2450000","13cm"});
_bands.Add(new String[]{"3400000","3475000","9cm"});
_bands.Add(new String[]{"5650000","5850000","6cm"});
_bands.Add(new String[]{"10000000","10500000","3cm"});
_bands.Add(new String[]{"24000000","24250000","1,2cm"});
_bands.Add(new String[]{"47000000","47200000","6mm"});
_bands.Add(new String[]{"75500000","81000000","4mm"});
//"qb": look up by frequency, otherwise by band name
if (_mode.equals("qb")) { 
// Frequency search: the value must parse as a number, and the first row whose inclusive limits
// hold it wins.
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (Double.parseDouble(_value)>=Double.parseDouble(_h[0]) && Double.parseDouble(_value)<=Double.parseDouble(_h[1])) { 
_found = true;
break;
 };
}
 }else {
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (_value.equals(_h[2])) { 
_found = true;
break;
 };
}
 };
Common.LogImpl("211141170",_h[0]+","+_h[1]+","+_h[2],0);
if (_found) { 
return _h;
 };
return new String[]{"","",""};
}
// Reads all key/value pairs of the given setup table; values are stored encrypted.
public static Map _readsetupmapencoded(String _table) throws Exception{
Common.LogImpl("214155777","ReadSetupMapEncoded, Table: "+_table,0);
// Both setup methods work on UD_UDX.db in the 'Service' folder below the data directory for
// 'UDXLog_Win', creating the folder when it is missing.
_fold = new StringBuilder().append(File.DirData("UDXLog_Win")).append(main._systrenner).append("Service").toString();
B4XEncryption _encryption = new B4XEncryption();
Map _map = new Map();
_map.Initialize();
_map.Clear();
try {
if (!File.Exists(File.DirData("UDXLog_Win"),"Service")) {
File.MakeDir(File.DirData("UDXLog_Win"),"Service");
}
if (!File.Exists(_fold,"UD_UDX.db")) {
Common.LogImpl("214155793","SetUpFile wird angelegt",0);
// True lets InitializeSQLite create the database file.
_sql.InitializeSQLite(_fold,"UD_UDX.db",true);
} else {
Common.LogImpl("214155796","Open Setup File",0);
_sql.InitializeSQLite(_fold,"UD_UDX.db",false);
}
// The table name is spliced into the SQL text, so _table must be a plain identifier. Because key
// is the primary key, each key holds exactly one row.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_table+" (key TEXT PRIMARY KEY, value BLOB)");
SQL.ResultSetWrapper _rs = _sql.ExecQuery("SELECT key, value FROM "+_table);
while (_rs.NextRow()) {
// Each BLOB is decrypted with the same password _writesetupmapencodet uses and read as UTF-8. A
// failure ends the loop, and the map keeps the entries read up to that point.
byte[] _bytes = _encryption.Decrypt(_rs.GetBlob2(1),"pwd");
_map.Put(_rs.GetString2(0),Common.BytesToString(_bytes,0,_bytes.length,"UTF8"));
}
_rs.Close();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("214155812","readMap Error: "+BA.ObjectToString(Common.LastException(ba)),0);
}
//closing the connection also closes a result set left open by an error
if (_sql.IsInitialized()) _sql.Close();
return _map;
}
/**
 * Looks up names for ';'-separated references: the name from table Berge of BergePos.db and, when
 * the text contains 'TP', the station from Ref_St of TPSX_Abrechnung.db. Result lines have the
 * form 'REF: name' plus a newline. An empty string comes back when BergePos.db is missing or
 * nothing is found.
 */
public static String _reftoname_2(String _referenz) throws Exception{
String _tmpstrberg = "";
String _sreference = "";
Common.LogImpl("212451841","RefToName_2: "+_referenz,0);
StringBuilderWrapper _tmpreturn = new StringBuilderWrapper();
_tmpreturn.Initialize();
if (File.Exists(starter._pfad_service,"BergePos.db")) {
SQL _sqlberg = new SQL();
_sqlberg.InitializeSQLite(starter._pfad_service,"BergePos.db",false);
String[] _ref = Regex.Split(";",_referenz);
for (int _i = 0; _i <= _ref.length-1; _i++) {
_tmpstrberg = "";
_sreference = _ref[_i].trim().toUpperCase();
// Only parts containing both '/' and '-' are looked up. LIKE '%ref%' also matches longer
// references that contain it, and the first row returned is used. The loop stops at the first part
// that yields an ID.
if (_sreference.contains("/") && _sreference.contains("-")) {
_tmpstrberg = _sqlberg.ExecQuerySingleResult2("SELECT IFNULL(Cmt,'') FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(new Object[]{"%"+_sreference+"%"}));
String _tmpreference = _sqlberg.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(new Object[]{"%"+_sreference+"%"}));
Common.LogImpl("212451860",""+Common.SmartStringFormatter("",Integer.valueOf(_i))+", "+Common.SmartStringFormatter("",_sreference)+", "+Common.SmartStringFormatter("",_tmpstrberg)+", "+Common.SmartStringFormatter("",_tmpreference)+"",0);
try {
if (_tmpreference == null) {
_tmpreference = "";
}
if (_tmpstrberg == null) {
_tmpstrberg = "";
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451866",BA.ObjectToString(Common.LastException(ba)),0);
}
if (!_tmpreference.equals("")) {
Common.LogImpl("212451870","ID Gefunden, verlasse Schleife",0);
break;
}
}
}
_sqlberg.Close();
// The name line uses the part at which the loop ended: the one that was found, or else the last
// part.
if (!_tmpstrberg.equals("")) {
_tmpreturn.Append(_sreference).Append(": ").Append(_tmpstrberg).Append("\n");
}
String _tmpstrtp = "";
// 'TP' anywhere in the text opens the second database, but only parts that _chk_ref classes as
// STPW are queried. Their LIKE has no wildcards, so it matches the whole reference, ignoring case
// for ASCII letters in SQLite.
if (_referenz.toUpperCase().contains("TP")) {
_sqlberg.InitializeSQLite(starter._pfad_service,"TPSX_Abrechnung.db",false);
for (int _i = 0; _i <= _ref.length-1; _i++) {
_tmpstrtp = "";
_sreference = _ref[_i].trim().toUpperCase();
Common.LogImpl("212451891","Teste: "+_sreference,0);
if (_chk_ref(_sreference).equals("STPW")) {
Common.LogImpl("212451893","SELECT IFNULL((SELECT Station FROM Ref_St WHERE Ref LIKE '"+Common.SmartStringFormatter("",_sreference)+"'),'')",0);
_tmpstrtp = _sqlberg.ExecQuerySingleResult2("SELECT IFNULL((SELECT Station FROM Ref_St WHERE Ref LIKE ?),'')",Common.ArrayToList(new Object[]{_sreference}));
Common.LogImpl("212451895","tmpstrTP: "+_tmpstrtp,0);
}
if (!_tmpstrtp.equals("")) {
break;
}
}
_sqlberg.Close();
}
try {
if (_tmpstrtp == null) {
_tmpstrtp = "";
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451905",BA.ObjectToString(Common.LastException(ba)),0);
}
if (!_tmpstrtp.equals("")) {
_tmpreturn.Append(_sreference).Append(": ").Append(_tmpstrtp).Append("\n");
}
try {
Common.LogImpl("212451917","R\u00fcckgabe ist: "+_tmpreturn.ToString(),0);
return _tmpreturn.ToString();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451920","Catch",0);
return "";
}
}
return "";
}
/**
 * Tries _reftoname_2 first. When that gives an empty string, the sub waits for
 * get_gma_refs._singlereftodb to load the reference and, if that reports True, runs the lookup
 * again.
 */
public static Common.ResumableSubWrapper _reftoname_3(String _referenz) throws Exception{
ResumableSub_RefToName_3 rsub = new ResumableSub_RefToName_3(null,_referenz);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RefToName_3 extends BA.ResumableSub {
public ResumableSub_RefToName_3(servicemodul parent,String _referenz) {
this.parent = parent;
this._referenz = _referenz;
}
servicemodul parent;
String _referenz;
String _tmpreturn = "";
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("212517377","RefToName_3: "+_referenz,0);
_tmpreturn = _reftoname_2(_referenz);
continue;

case 1:
this.state = 10;
if (_tmpreturn.equals("")) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
// if nothing was found, load the reference into the database and try again
Common.WaitFor("complete", ba, this, get_gma_refs._singlereftodb(_referenz));
this.state = 11;
return;

case 4:
this.state = 9;
if (_r) {
this.state = 6;
}
continue;

case 6:
this.state = 9;
_tmpreturn = _reftoname_2(_referenz);
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
Common.LogImpl("212517386","Ref to Name 3 fertig, rufe Return auf",0);
Common.ReturnFromResumableSub(this, _tmpreturn);
return;

case 11:
this.state = 4;
_r = (Boolean) result[0];
continue;

default:
continue;
}
}
}
}
/**
 * Maps each character, as a one-character string, through starter._mreplace. Characters missing
 * from the map become '_', so the map must list every character to keep, plain letters included.
 * Empty input gives an empty string.
 */
public static String  _replace_umlaut(String _txt) throws Exception{
String _tmpstr = "";
StringBuilderWrapper _tmpret = new StringBuilderWrapper();
_tmpret.Initialize();
for (int _i = 0; _i <= _txt.length()-1; _i++) {
_tmpstr = BA.ObjectToString(_txt.charAt(_i));
_tmpret.Append(_tmpstr.replace(_tmpstr,BA.ObjectToString(starter._mreplace.GetDefault(_tmpstr,"_"))));
}
return _tmpret.ToString();
}
/**
 * Hidden when empty. Otherwise the height is 33 px per item, at least 50 and at most 300: one item
 * gives 50, five give 165, ten give 300.
 */
public static String  _setsize_listview(ListViewWrapper _lstbox) throws Exception{
switch (BA.switchObjectToInt(_lstbox.getItems().getSize(),0)) {
case 0:
_lstbox.setVisible(false);
break;
default:
_lstbox.setVisible(true);
_lstbox.setPrefHeight(Common.Min(300.0,Common.Max(50,_lstbox.getItems().getSize()*33)));
break;
}
return "";
}
/**
 * Shows news entries newer than the last one the user marked as read. main._varversion containing
 * 'E' selects news_E.db and Show_News_E.udx; otherwise news.db and Show_News.udx are used. Nothing
 * is returned to the caller.
 */
public static void  _shownews(B4XViewWrapper _target) throws Exception{
ResumableSub_ShowNews rsub = new ResumableSub_ShowNews(null,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowNews extends BA.ResumableSub {
public ResumableSub_ShowNews(servicemodul parent,B4XViewWrapper _target) {
this.parent = parent;
this._target = _target;
}
servicemodul parent;
B4XViewWrapper _target;
SQL _sql_n = null;
String _varlatest = "";
String _varversionnews = "";
String _lang = "";
Map _lang_m = null;
List _datenliste_neu = null;
int _resnews = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("214090241","====================================",0);
Common.LogImpl("214090242","News",0);
_sql_n = new SQL();
continue;

case 1:
this.state = 52;
this.catchState = 51;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 51;
// Both databases are copied from the assets on every call, replacing the copies in the service
// folder.
File.Copy(File.getDirAssets(),"news.db",starter._pfad_service,"news.db");
File.Copy(File.getDirAssets(),"news_E.db",starter._pfad_service,"news_E.db");
_varlatest = BA.NumberToString(0);
_varversionnews = "";
_lang = "";
_lang_m = new Map();
_lang_m.Initialize();
_sql_n = new SQL();
continue;

case 4:
this.state = 29;
if (main._varversion.contains("E")) {
this.state = 6;
continue;
}
this.state = 18;
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 16;
if (File.Exists(starter._pfad_service,"Show_News_E.udx")) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
continue;

case 12:
this.state = 15;
this.catchState = 14;
// The flag file holds the highest news number already marked as read. A missing or unreadable file
// counts as 0, so every entry is shown.
_varlatest = File.ReadString(starter._pfad_service,"Show_News_E.udx");
Common.LogImpl("214090263","varLatest: "+_varlatest,0);
continue;

case 14:
this.state = 15;
this.catchState = 51;
Common.LogImpl("214090265","Fehler beim Einlesen von Show_News.udx",0);
_varlatest = BA.NumberToString(0);
continue;

case 15:
this.state = 16;
this.catchState = 51;
continue;

case 16:
this.state = 29;
_sql_n.InitializeSQLite(starter._pfad_service,"news_E.db",false);
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 28;
if (File.Exists(starter._pfad_service,"Show_News.udx")) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
this.catchState = 26;
this.state = 24;
continue;

case 24:
this.state = 27;
this.catchState = 26;
_varlatest = File.ReadString(starter._pfad_service,"Show_News.udx");
Common.LogImpl("214090274","varLatest: "+_varlatest,0);
continue;

case 26:
this.state = 27;
this.catchState = 51;
Common.LogImpl("214090276","Fehler beim Einlesen von Show_News.udx",0);
_varlatest = BA.NumberToString(0);
continue;

case 27:
this.state = 28;
this.catchState = 51;
continue;

case 28:
this.state = 29;
_sql_n.InitializeSQLite(starter._pfad_service,"news.db",false);
continue;

case 29:
this.state = 30;
// The map read from News is checked for a key equal to the UI language; the language becomes the
// column name when present, and 'en' is used otherwise.
_lang_m = dbutils._executemap(_sql_n,"SELECT * FROM News",(String[]) Common.Null);
continue;

case 30:
this.state = 35;
if (_lang_m.ContainsKey(main._loc._getlanguage())) {
this.state = 32;
continue;
}
this.state = 34;
continue;

case 32:
this.state = 35;
_lang = main._loc._getlanguage();
continue;

case 34:
this.state = 35;
_lang = "en";
continue;

case 35:
this.state = 36;
_datenliste_neu = new List();
_datenliste_neu.Initialize();
// Language and last number go into the SQL text. Rows come newest first as {text, Format}, which
// _msgbox_html reads as text and list marker.
_datenliste_neu = dbutils._executememorytable(_sql_n,"SELECT "+_lang+", Format FROM News WHERE Nummer > "+_varlatest+" ORDER BY Nummer DESC",(String[]) Common.Null,0);
_varversionnews = _sql_n.ExecQuerySingleResult("SELECT MAX(Nummer) FROM News");
Common.LogImpl("214090304","News Latest Version: "+_varversionnews,0);
Common.LogImpl("214090305","DatenListe.Size: "+BA.NumberToString(_datenliste_neu.getSize()),0);
_sql_n.Close();
continue;

case 36:
this.state = 49;
if (_datenliste_neu.getSize()>0) {
this.state = 38;
}
continue;

case 38:
this.state = 39;
// The negative button carries the 'news read' text. Choosing it stores MAX(Nummer), so these
// entries are not shown again.
Common.WaitFor("complete", ba, this, _msgbox_html(_datenliste_neu,"News","o.K.","",main._loc._localize("txt_news_gelesen"),main._loc._localizeparams("txt_Lade_x",Common.ArrayToList(new Object[]{"News"})),_target));
this.state = 53;
return;

case 39:
this.state = 48;
// the user chose not to show these news again
if (_resnews == _xui.DialogResponse_Negative) {
this.state = 41;
}
continue;

case 41:
this.state = 42;
Common.LogImpl("214090312","schreibe das nicht erneut anzeigen",0);
continue;

case 42:
this.state = 47;
if (main._varversion.contains("E")) {
this.state = 44;
continue;
}
this.state = 46;
continue;

case 44:
this.state = 47;
File.WriteString(starter._pfad_service,"Show_News_E.udx",_varversionnews);
continue;

case 46:
this.state = 47;
File.WriteString(starter._pfad_service,"Show_News.udx",_varversionnews);
continue;

case 47:
this.state = 48;
continue;

case 48:
this.state = 49;
continue;

case 49:
this.state = 52;
continue;

// Any error in copying, reading or showing closes the news database when it is open and logs the
// exception; the sub then ends.
case 51:
this.state = 52;
this.catchState = 0;
if (_sql_n.IsInitialized()) _sql_n.Close();
Common.LogImpl("214090321","Fehler bei Copy von News",0);
Common.LogImpl("214090322",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 52:
this.state = -1;
this.catchState = 0;
continue;

case 53:
this.state = 39;
_resnews = (Integer) result[0];
Common.LogImpl("214090309","++++++++++++++++++",0);
continue;

default:
continue;
}
}
} catch (Exception e) {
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
 * Starts the radio dialog and returns its wrapper; callers wait for the chosen option text.
 */
public static Common.ResumableSubWrapper  _showradiodialog(String _titel,String _text,List _options,B4XViewWrapper _target) throws Exception{
ResumableSub_ShowRadioDialog rsub = new ResumableSub_ShowRadioDialog(null,_titel,_text,_options,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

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
// Panel height is 40 dip for the label, 45 dip per option and 20 dip extra, so three options give
// 40 + 135 + 20 = 195 dip; the width is 500 dip.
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
// The first option starts selected, so OK yields a text whenever there is at least one option.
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
// Grouping the buttons makes them mutually exclusive, so at most one can be selected.
ButtonWrapper.RadioButtonWrapper.GroupRadioButtons(_rblist);
_dialog._title = _title;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p, "OK", "", "Abbrechen");
Common.WaitFor("complete", ba, this, _rs);
state = 27;
return;
case 11:
state = 24;
if (_result == _xui.DialogResponse_Positive) {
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
// Returns the text of the first selected button. With no options, or after cancel, the result is
// an empty string.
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
/**
 * Returns the selected bands of _auswahl, whose values are read as Booleans, joined with ';' in
 * wavelength order. Ascending puts the shortest wavelength first; descending reverses it.
 */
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
// Sort values are built from the band names: '1,2cm' is fixed at 0.012 because its comma does not
// parse, '70cm' gives 0.7, '6mm' gives 6/100000 = 0.00006 and '20m' gives 20. The cm and mm tests
// come first because those names also end in 'm', and any other name gets 99999.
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
// Exchange sort: each position is compared with every later one and swapped when out of order.
// Ascending, the values 20, 2, 0.7 end as 0.7, 2, 20 (70cm, 2m, 20m).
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
// Only selected bands are added, with ';' between them, so {'2m': True, '70cm': False, '20m':
// True} ascending gives '2m;20m'.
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
/**
 * Entries of _tosortlist that also occur in _reflist keep their _tosortlist order, the remaining
 * _reflist entries follow, and other entries are dropped. Ref [A,B,C] with toSort [C,X,A] gives
 * [C,A,B]. Duplicates in _tosortlist are kept.
 */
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
// An empty-string value marks presence, so Get returns null only for keys not in _reflist.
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
/**
 * Checks a date typed in the system format: exactly 10 characters, parseable by
 * DateTime.DateParse, three parts at the configured separator, year from 1950 to the current year,
 * month at most 12, day within the month, and not in the future. Any exception, for example from
 * parsing, gives False.
 */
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
// The positions from _datumformatservice pick year, month and day; with 'dd.MM.yyyy' the third
// part is the year.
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
// Days per month are looked up with the parsed year, so day 29 in February passes only in leap
// years.
if (_d>dateutils._numberofdaysinmonth((int) (_m),(int) (_y))) { 
return Common.False;};
if (_d>31) { 
return Common.False;};
Common.LogImpl("210747940","in Zukunft?",0);
// DateParse gives the start of that day, so today's date still passes.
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
/**
 * The whole string must match, so '09:30' and '23:59' pass while '9:30' and '24:00' fail.
 */
public static boolean  _testtime(String _time) throws Exception{
// HH:MM, 24-hour clock
if (Regex.IsMatch("(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]",_time)) { 
return Common.True;
 };
return Common.False;
}
/**
 * Splits an ADIF record into a map from lower-cased field names to raw values, each taken from
 * after '>' up to the next '<' with trailing blanks kept. Every piece after the first must contain
 * ':', so a record ending in '<eor>' makes substring throw, whereas _getlocator skips such pieces.
 */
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
/**
 * Flattens the fields into one line: comment first, then gridsquare, then all other fields in map
 * order. _mode ≤ 1 labels comment with starter._colnamealias[9] and gridsquare with 'Loc: ', and
 * _mode < 3 prefixes the other fields with their names. Comment 'hi', gridsquare 'JO62' and
 * rst_sent '59' give 'hi, JO62,rst_sent: 59' in mode 2 and 'hi, JO62,59' in mode 3.
 */
public static String  _trenncomment(String _adif,byte _mode) throws Exception{
StringBuilderWrapper _sb = null;
Map _felder = null;
_sb = new StringBuilderWrapper();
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
/**
 * Stores every entry of _setup as an encrypted UTF-8 BLOB under its key in table _table of
 * UD_UDX.db, creating folder, file and table when missing. _readsetupmapencoded reads these values
 * back.
 */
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
// Delete followed by insert replaces an existing key; since key is the primary key, a plain INSERT
// would fail for a key that already exists.
_sql.ExecNonQuery2("DELETE FROM "+_table+" WHERE key = ?",Common.ArrayToList(new Object[]{(Object)(_key)}));
_sql.ExecNonQuery2("INSERT INTO "+_table+" VALUES(?, ?)",Common.ArrayToList(new Object[]{(Object)(_key),(Object)(_data)}));
 }
};
// Closing the shared connection here leaves _sql free for the next read or write.
_sql.Close();
return "";
}
// Uses the internal JavaFX skin utilities to compute the height of wrapped text.
public static double MeasureMultilineTextHeight(Font f, String text, double width) throws Exception {
// Class.forName and getDeclaredMethod throw when the JavaFX runtime lacks this internal class or
// method; setAccessible permits the call to the non-public method.
Method m = Class.forName("com.sun.javafx.scene.control.skin.Utils").getDeclaredMethod("computeTextHeight",
Font.class, String.class, double.class, TextBoundsType.class);
m.setAccessible(true);
return (Double)m.invoke(null, f, text, width, TextBoundsType.LOGICAL_VERTICAL_CENTER);
}
}
