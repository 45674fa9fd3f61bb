package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _take_loc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _box_name = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _spn_qsl_s = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.LabelWrapper _barname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
public byte _varoffset = (byte)0;
public boolean _gma_jn_select = false;
public boolean _varsavecalls = false;
public boolean _varcallenter = false;
public boolean _change_user_qsl = false;
public boolean _change_auto = false;
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public int _poscursorcall = 0;
public boolean _checkworked_run = false;
public b4j.example.cssutils _cssutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.starter _starter = null;
public String  _lbl_call_textchanged(String _old_text,String _new_text) throws Exception{
String _txt_new = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _my_matcher = null;
boolean _enterpressed = false;
String _txt_call = "";
String _sfx = "";
String _name = "";
String _locator = "";
String _qsl = "";
anywheresoftware.b4a.keywords.Common.LogImpl("22621441","--------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621442","lbl_Call TextCange -"+_old_text+"-"+_new_text+"-"+BA.NumberToString(_new_text.length()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621443","Position: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionStart()))+", "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getSelectionEnd()))+"",0);
if (_lbl_call.getSelectionEnd()>0) { 
_poscursorcall = _lbl_call.getSelectionEnd();};
_enterpressed = anywheresoftware.b4a.keywords.Common.False;
if (_new_text.length()>_old_text.length()) { 
 // a line feed typed at the end of the call field counts as Enter
if (anywheresoftware.b4a.keywords.Common.Asc(_lbl_call.getText().charAt((int) (_lbl_call.getText().length()-1)))==10) { 
_enterpressed = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_enterpressed==anywheresoftware.b4a.keywords.Common.True || _varsavecalls==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22621457","Enter Press",0);
if (_varsavecalls==anywheresoftware.b4a.keywords.Common.True) { 
_btn_save_click();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("22621461","es wurde Enter gedrückt",0);
_varsavecalls = anywheresoftware.b4a.keywords.Common.True;
 // drop the line feed again
_lbl_call.setText(_lbl_call.getText().substring((int) (0),(int) (_lbl_call.getText().length()-1)));
 };
 }else {
_listview_vberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listview_zberg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gma_jn_select = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("22621469","GMA JN: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_gma_jn_select))+" in lblCall_Texthanged",0);
_txt_call = "";
anywheresoftware.b4a.keywords.Common.LogImpl("22621474","S/M, lbl_call: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22621476","Mehrere Calls",0);
 // only the last call of a ";" separated list is edited
_txt_new = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_new_text)[(int) (anywheresoftware.b4a.keywords.Common.Regex.Split(";",_new_text).length-1)];
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("22621480","Ein Calls",0);
_txt_new = _new_text;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("22621484","txt_new: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_txt_new))+"",0);
if (_new_text.length()>_old_text.length() && _new_text.length()>=1) { 
 // a trailing "#" or "." becomes the "/p" suffix, a trailing blank becomes "/"
if (_txt_new.endsWith("#")==anywheresoftware.b4a.keywords.Common.True || _txt_new.endsWith(".")==anywheresoftware.b4a.keywords.Common.True) { 
if (_txt_new.length()>=2) { 
_lbl_call.setText(_old_text+"/p");
_lbl_call_cursortoend();
 };
 }else if(_txt_new.endsWith(" ")) { 
_lbl_call.setText(_old_text.toUpperCase()+"/");
_lbl_call_cursortoend();
 };
if (_main._setuppage._varsetup3_callup==anywheresoftware.b4a.keywords.Common.True) { 
_my_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_txt_call = _txt_new;
_sfx = "";
if (_txt_new.contains("/")) { 
_txt_call = _txt_new.substring((int) (0),_txt_new.lastIndexOf("/"));
_sfx = _txt_new.substring(_txt_new.lastIndexOf("/"));
if ((_sfx.equals("/p") || _sfx.equals("/m")) || _sfx.equals("/mm") || _sfx.equals("/a")) { 
_txt_call = _txt_call;
 }else {
_txt_call = _txt_new;
 };
 }else {
_txt_call = _txt_new;
 };
_name = "";
 // keep the calls before the last ";" unchanged
if (_old_text.contains(";")==anywheresoftware.b4a.keywords.Common.True) { 
_name = _old_text.substring((int) (0),_old_text.lastIndexOf(";")+1);
 }else {
_name = "";
 };
 // upper-case the call as soon as it holds a lower-case letter
_my_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\p{javaLowerCase}",_txt_call);
if (_my_matcher.Find()) { 
if ((_sfx.equals("/p") || _sfx.equals("/m")) || _sfx.equals("/mm") || _sfx.equals("/a")) { 
_lbl_call.setText(_txt_call.toUpperCase()+_sfx);
 }else {
_lbl_call.setText(_name+_txt_new.toUpperCase());
 };
_lbl_call_cursortoend();
 };
if (_new_text.length()>_old_text.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
if (_checkworked_run==anywheresoftware.b4a.keywords.Common.False) { 
_checkworked("lbl_Call_TextChecked");
 };
 };
_varoffset = (byte)(0);
if (_lbl_call.getText().length()>1) { 
if (_txt_new.indexOf("/")>0) { 
_varoffset = (byte)(_txt_new.indexOf("/")+1);};
 }else {
_varoffset = (byte)(0);
 };
if (_new_text.length()<_old_text.length()) { 
_varcallenter = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("22621554","Starte Liste",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621555","varOffset: "+BA.NumberToString(_varoffset),0);
if (_varoffset>1) { 
 // search with the part behind the "/"
_servicemodul._executelistview_1(_txt_new.substring(_varoffset),_starter._liste2,_listview1,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }else {
_servicemodul._executelistview_1(_txt_new,_starter._liste2,_listview1,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
if (_txt_new.length()>0) { 
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hidemap.Put((Object)("LV2"),(Object)(2));
 }else {
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
switch (BA.switchObjectToInt(_listview1.getItems().getSize(),new Object[]{(Object)(0)})) {
case 0: {
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
_listview1.setPrefHeight((double) (anywheresoftware.b4a.keywords.Common.Min(300,_listview1.getItems().getSize()*33)));
 break; }
}
;
if (_varcallenter==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(_lbl_call.getText().contains(";"))) { 
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
_txt_call = "";
try { anywheresoftware.b4a.keywords.Common.LogImpl("22621598","->Name",0);
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22621600","Ohne ;",0);
_txt_call = _servicemodul._getcall(_txt_new);
_name = BA.ObjectToString(_starter._callname.GetDefault((Object)(_txt_call.toUpperCase()),(Object)("")));
if ((_barname.getText()).equals(_name) == false) { 
_barname.setText(_name.trim());
if (_main._setuppage._varsetup3_autofill_namen==anywheresoftware.b4a.keywords.Common.True) { 
_box_name.setText(_name.trim());
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("22621614","mit ;",0);
_barname.setText("");
_box_name.setText("");
 };
 } 
       catch (Exception e614) {
			ba.setLastException(e614); anywheresoftware.b4a.keywords.Common.LogImpl("22621619","Chk Call<-> Name Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621620",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { if (_take_loc.getChecked()==anywheresoftware.b4a.keywords.Common.True && (_lbl_locator_in.getText()).equals("")) { 
if (_lbl_call.getText().contains("/")==anywheresoftware.b4a.keywords.Common.False && _lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
_locator = BA.ObjectToString(_starter._callloc.GetDefault((Object)(_txt_call.toUpperCase()),(Object)("")));
_lbl_locator_in.setText(_locator);
if ((_locator).equals("")) { 
_loc_set();};
 }else {
_loc_set();
 };
 };
 } 
       catch (Exception e632) {
			ba.setLastException(e632); anywheresoftware.b4a.keywords.Common.LogImpl("22621639","Chk Call<-> Loc Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621640",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { if (_main._setuppage._varsetup3_autofill_qsl==anywheresoftware.b4a.keywords.Common.True && _change_user_qsl==anywheresoftware.b4a.keywords.Common.False) { 
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
_qsl = BA.ObjectToString(_starter._callqsl.GetDefault((Object)(_txt_call.toUpperCase()),(Object)("")));
 // marks the QSL selection as set by the program, not by the user
_change_auto = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(_qsl,new Object[]{(Object)("-"),(Object)("C")})) {
case 0: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(_main._loc._localize("txt_QSL_Never")));
 break; }
case 1: {
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf(_main._loc._localize("C ; CBA")));
 break; }
}
;
_change_auto = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 } 
       catch (Exception e661) {
			ba.setLastException(e661); anywheresoftware.b4a.keywords.Common.LogImpl("22621662","Chk Call<-> Loc Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22621663",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
if (_txt_new.length()>3) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22621670","txt_new länge >3",0);
 // with the "/p" suffix the focus may jump on to the destination field
if (_txt_new.substring(_txt_new.length()-2).toLowerCase().equals("/p")) { 
if (_main._setuppage._varsetup3_jumpp==anywheresoftware.b4a.keywords.Common.True && (_lbl_zumberg.getText()).equals("") && _new_text.length()>_old_text.length()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22621672","Request Focus",0);
_lbl_zumberg.RequestFocus();
return "";
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("22621675","Request Focus & SetSelection",0);
_lbl_call.RequestFocus();
if (_new_text.length()>_old_text.length()) { 
_lbl_call.SetSelection(_poscursorcall,_poscursorcall);
 };
 };
return "";
}
public String  _lbl_datum_focuschanged(boolean _hasfocus) throws Exception{
if (_servicemodul._testdate(_lbl_datum.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","RED");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl_datum.getObject()))),"-fx-background-color","Transparent");
 };
return "";
}
}
