package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
public boolean _escapeactive = false;
public boolean _ctrl_merker = false;
public boolean _versioncheckdone = false;
public boolean _versionchecktimedout = false;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.starter _starter = null;
public b4j.udxlog_win.b4xpages _b4xpages = null;
public String  _install_processcompleted(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("21114113","Install Completed, Exit Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_exitcode))+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("21114114",BA.ObjectToString(_success),0);
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public boolean  _isvalidip(String _input) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
int _i = 0;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$",_input);
if (_m.Find()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// every octet must lie between 0 and 255
{
final int step7 = 1;
final int limit7 = (int) (4);
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
if ((Double.parseDouble(_m.Group(_i))>255) || (Double.parseDouble(_m.Group(_i))<0)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public String  _jobdone(b4j.udxlog_win.httpjob _job) throws Exception{
String _remoteversion = "";
String _pfad_n_version = "";
String _normversion = "";
String _entwversion = "";
String _pfad_e_version = "";
String _entwversione = "";
int _normversionnr = 0;
int _entwversionnr = 0;
anywheresoftware.b4j.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
String _prefix = "";
byte _e_nummer = 0;
String _mainvers = "";
String[] _mainversion = null;
long _lastcheckint = 0L;
boolean _changenorm = false;
boolean _changeentw = false;
b4j.example.dateutils._period _dp = null;
long _nextcheck = 0L;
int _currversion = 0;
boolean _possibledownload = false;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2393217","JobDone, extra Sub",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393218","Name: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_job._jobname))+"",0);
// only the remote version check is handled here
if ((_job._jobname).equals("getRemoteVersion") == false) {
anywheresoftware.b4a.keywords.Common.LogImpl("2393221","Nicht getRemoteVersion",0);
if (true) return "";
 };
_versioncheckdone = anywheresoftware.b4a.keywords.Common.True;
// no download once the version check has timed out
_possibledownload = anywheresoftware.b4a.keywords.Common.Not(_versionchecktimedout);
anywheresoftware.b4a.keywords.Common.LogImpl("2393231","JobDone Sucess: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_job._success))+"",0);
if (_job._success) { 
_remoteversion = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("2393236","Remote Version Rückmeldung: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_remoteversion))+"",0);
_job._release();
_jp = new anywheresoftware.b4j.objects.collections.JSONParser();
_jp.Initialize(_remoteversion);
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm = _jp.NextObject();
_pfad_n_version = "";
_normversion = "";
_entwversion = "";
_pfad_e_version = "";
_entwversione = "";
_normversionnr = 0;
_entwversionnr = 0;
_prefix = "";
// the Jar build reads its own keys
if ((_main._systyp).equals("Jar")) { 
_prefix = "Jar_";
 };
{
final int step55 = 1;
final int limit55 = (int) (_mm.getSize()-1);
_i = (int) (0) ;
for (;(step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55) ;_i = ((int)(0 + _i + step55))  ) {
{
final int switchVar55 = BA.switchObjectToInt(_mm.GetKeyAt(_i),(Object)(_prefix+"NormVersion"),(Object)(_prefix+"NormVersionNr"),(Object)(_prefix+"EntwVersion"),(Object)(_prefix+"EntwVersionNr"),(Object)(_prefix+"EntwVersionENr"),(Object)(_prefix+"Pfad_N_Version"),(Object)(_prefix+"Pfad_E_Version"));
switch (switchVar55) {
case 0: {
_normversion = BA.ObjectToString(_mm.Get((Object)(_prefix+"NormVersion")));
 break; }
case 1: {
_normversionnr = (int)(BA.ObjectToNumber(_mm.Get((Object)(_prefix+"NormVersionNr"))));
 break; }
case 2: {
_entwversion = BA.ObjectToString(_mm.Get((Object)(_prefix+"EntwVersion")));
 break; }
case 3: {
_entwversionnr = (int)(BA.ObjectToNumber(_mm.Get((Object)(_prefix+"EntwVersionNr"))));
 break; }
case 4: {
_entwversione = BA.ObjectToString(_mm.Get((Object)(_prefix+"EntwVersionENr")));
 break; }
case 5: {
_pfad_n_version = BA.ObjectToString(_mm.Get((Object)(_prefix+"Pfad_N_Version")));
 break; }
case 6: {
_pfad_e_version = BA.ObjectToString(_mm.Get((Object)(_prefix+"Pfad_E_Version")));
 break; }
}
}
;
 }
};
_mainvers = anywheresoftware.b4a.keywords.Common.Regex.Split("E",_main._varversion)[(int) (0)];
_mainversion = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_mainvers);
// local version as major*100 + minor*10 + patch
_currversion = (int) (((double)(Double.parseDouble(_mainversion[(int) (0)]))*100)+((double)(Double.parseDouble(_mainversion[(int) (1)]))*10)+(Double.parseDouble(_mainversion[(int) (2)])));
anywheresoftware.b4a.keywords.Common.LogImpl("2393282","Remote Version--"+_normversion+"--"+BA.NumberToString(_normversionnr)+"--",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393283","Locale Version--"+_main._varversion+"--"+BA.NumberToString(_currversion)+"---",0);
_lastcheckint = 0L;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_service,"LastVersionCheck.udx")) { 
_lastcheckint = (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(_starter._pfad_service,"LastVersionCheck.udx")));
 };
// compare versions at most once a day
_dp = new b4j.example.dateutils._period();
_dp.Initialize();
_dp.Days = (int) (1);
_nextcheck = 0L;
_nextcheck = _dateutils._addperiod((long) (_lastcheckint),_dp);
if (_nextcheck<anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393297","Check Remote vs. Loc Version",0);
_changeentw = anywheresoftware.b4a.keywords.Common.False;
_changenorm = anywheresoftware.b4a.keywords.Common.False;
if ((_main._varversion.contains("E") || _main._setuppage._chk_setup3_infonewversion.getChecked()==anywheresoftware.b4a.keywords.Common.True) == anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393340","nur Norm Version verwenden",0);
if (_normversionnr>_currversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393342","Neue Norm Version vorhanden",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393343","=> DL neue Norm Version",0);
_changenorm = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("2393303","E-Version Verwenden",0);
if ((_entwversionnr>0)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393305","Es gibt eine E Version auf dem Server",0);
if (_entwversionnr>_currversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393308","Remote E Version ist neuer als Locale Version",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393309","=> DL neue E Version",0);
_changeentw = anywheresoftware.b4a.keywords.Common.True;
 }else if(_entwversionnr==_currversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393312","Remote E Version und Locale Version gleich, neue E Version verfügbar?",0);
_e_nummer = (byte) (0);
if (_main._varversion.contains("E")) { 
_e_nummer = (byte) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("E",_main._varversion)[(int) (anywheresoftware.b4a.keywords.Common.Regex.Split("E",_main._varversion).length-1)]));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2393319","Locale E Nummer: "+BA.NumberToString(_e_nummer)+"",0);
if ((double)(Double.parseDouble(_entwversione))>_e_nummer) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393322","E Nummer Remote ist neuer",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393323","=> DL neue E Version",0);
_changeentw = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("2393328","Remote keine E Version vorhanden",0);
if (_normversionnr>_currversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393330","Remote Norm Version ist neuer",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393331","=> DL neue Norm Version",0);
_changenorm = anywheresoftware.b4a.keywords.Common.True;
 }else if(_normversionnr==_currversion) { 
if (_main._varversion.contains("E")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2393334","Local und Remote Version sind gleich, da Local aber eine E Version eingesetzt wird ist die Remote neuer",0);
anywheresoftware.b4a.keywords.Common.LogImpl("2393335","=> DL neue Norm Version",0);
_changenorm = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(_starter._pfad_service,"LastVersionCheck.udx",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_changeentw) { 
_b4xpages._settitle(this,"UDXLog Win, Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_main._varversion))+", Update auf Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_entwversion))+" ist verfügbar");
if (_possibledownload) { 
_q_downloadnew(_entwversion,_pfad_e_version);
 };
 }else if(_changenorm) { 
_b4xpages._settitle(this,"UDXLog Win, Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_main._varversion))+", Update auf Vers. "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_normversion))+" ist verfügbar");
if (_possibledownload) { 
_q_downloadnew(_normversion,_pfad_n_version);
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("2393366","Time, kein Check neue Version",0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("2393370","Versionsprüfung fehlgeschlagen: "+_job._errormessage,0);
_job._release();
 };
return "";
}
public String  _keypressed_c_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.object.JavaObject _kew = null;
String _keytype = "";
String _char = "";
_kew = new anywheresoftware.b4j.object.JavaObject();
_kew = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ev.getObject());
_keytype = BA.ObjectToString(_kew.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_char = BA.ObjectToString(_kew.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("21245188","Code: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_char))+", Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_keytype))+"",0);
if ((_keytype).equals("KEY_PRESSED") && (_char).equals("ENTER")) { 
_listview1_click();
_ev.Consume();
_lbl_zumberg.RequestFocus();
 };
return "";
}
public String  _keypressed_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.object.JavaObject _kew = null;
String _keytype = "";
String _char = "";
anywheresoftware.b4a.objects.B4XViewWrapper _n = null;
boolean _shift = false;
int _cy = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = new anywheresoftware.b4a.objects.B4XViewWrapper();
anywheresoftware.b4a.objects.B4XViewWrapper _icv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_kew = new anywheresoftware.b4j.object.JavaObject();
_kew = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ev.getObject());
_keytype = BA.ObjectToString(_kew.RunMethod("getEventType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_char = BA.ObjectToString(_kew.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if ((_keytype).equals("KEY_PRESSED")) { 
if ((_char).equals("TAB")) { 
// move the focus to the next (or, with Shift, the previous) view of root
_n = new anywheresoftware.b4a.objects.B4XViewWrapper();
_n = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_n, _kew.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_shift = BA.ObjectToBoolean(_kew.RunMethod("isShiftDown",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
{
final int step7 = 1;
final int limit7 = (int) (_root.getNumberOfViews()-1);
_cy = (int) (0) ;
for (;(step7 > 0 && _cy <= limit7) || (step7 < 0 && _cy >= limit7) ;_cy = ((int)(0 + _cy + step7))  ) {
if (_root.GetView(_cy).equals(_n)) { 
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
if (_shift) { 
if (_cy==0) { 
_v = _root.GetView((int) (10%_root.getNumberOfViews()));
 }else {
_v = _root.GetView((int) ((_cy-1)%_root.getNumberOfViews()));
 };
 }else {
if ((_root.GetView(_cy).getTag()).equals((Object)("lbl_vomBerg"))) { 
_v = _root.GetView((int) (0%_root.getNumberOfViews()));
 }else {
_v = _root.GetView((int) ((_cy+1)%_root.getNumberOfViews()));
 };
 };
_v.RequestFocus();
if (true) break;
 };
 }
};
_ev.Consume();
 }else if((_char).equals("ESCAPE")) { 
// a second ESC within the active period clears the whole entry
if (_escapeactive) { 
_lbl_zumberg.setText("");
_lbl_bemerkung.setText("");
_lbl_locator_in.setText("");
_box_name.setText("");
_spn_qsl_s.setSelectedIndex((int) (0));
_lbl_call.setText("");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject())),"-fx-text-fill","black");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_call.getObject())),"-fx-font-weight","normal");
_lbl_send.setText("59");
_lbl_recive.setText("59");
 }else {
_icv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_icv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_icv, _kew.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (!_icv.getTag().equals("lbl_vomBerg") && !_icv.getTag().equals("lbl_zumBerg") && !_icv.getTag().equals("lbl_Call") && !_icv.getTag().equals("box_Name") && !_icv.getTag().equals("lbl_Bemerkung") && !_icv.getTag().equals("lbl_Locator_in")) { 
if (_icv.getTag().equals("lbl_send") || _icv.getTag().equals("lbl_Recive")) { 
_icv.setText("59");
 };
 }else {
_icv.setText("");
 };
_escapeactive = anywheresoftware.b4a.keywords.Common.True;
_escapeactive_counter();
 };
_ev.Consume();
 }else if((_char).equals("DOWN")) { 
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_v, _kew.RunMethod("getSource",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("21441870","DOWN->"+BA.ObjectToString(_v.getTag()),0);
switch (BA.switchObjectToInt(_v.getTag(),(Object)("lbl_vomBerg"),(Object)("lbl_zumBerg"),(Object)("lbl_Call"))) {
case 0: {
_listview_vberg.RequestFocus();
 break; }
case 1: {
_listview_zberg.RequestFocus();
 break; }
case 2: {
_listview1.RequestFocus();
 break; }
}
;
_ev.Consume();
 }else if((_char).equals("CONTROL")) { 
_ctrl_merker = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Ctrl+S saves
if (_ctrl_merker==anywheresoftware.b4a.keywords.Common.True && (_char).equals("S")) { 
_ctrl_merker = anywheresoftware.b4a.keywords.Common.False;
_btn_save_click();
 };
 };
 }else if((_keytype).equals("KEY_RELEASED")) { 
if ((_char).equals("CONTROL")) { 
_ctrl_merker = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
}
