package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public JFX _fx;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send;
	public TextInputControlWrapper.TextFieldWrapper _lbl_qrg;
	public LabelWrapper _lbl_khz;
	public LabelWrapper _lbl_band_col;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit;
	public TextInputControlWrapper.TextFieldWrapper _lbl_recive;
	public ButtonWrapper _btn_save;
	public ComboBoxWrapper _spinner1;
	public LabelWrapper _label8;
	public ComboBoxWrapper _spinner2;
	public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung;
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg;
	public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in;
	public TextInputControlWrapper.TextFieldWrapper _box_name;
	public ComboBoxWrapper _spn_qsl_s;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;
	public ListViewWrapper _listview_vberg;
	public ListViewWrapper _listview_zberg;
	public boolean _gma_jn_select;
	public SQL _sql_s_tmp;
	public byte _varclearround;
	public boolean _varspinnerband;
	public Map _hidemap;
	public boolean _checkwb4_running;
	public boolean _checkworked_run;
	public main _main;
	public dbutils _dbutils;
	public b4xpages _b4xpages;

public String  _keypressed_v_filter(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
JavaObject _jo = null;
String _et = "";
String _cc = "";
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _e.getObject());
_et = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(__c.Null)));
_cc = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(__c.Null)));
__c.LogImpl("21310724","Code: "+__c.SmartStringFormatter("",(Object)(_cc))+", Type: "+__c.SmartStringFormatter("",(Object)(_et))+"",0);
if ((_et).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_cc,"ENTER")) {
case 0: {
_listview_vberg_click();
_e.Consume();
_lbl_call.RequestFocus();
 break; }
}
;
 };
return "";
}
public String  _keypressed_z_filter(NodeWrapper.ConcreteEventWrapper _e) throws Exception{
JavaObject _jo = null;
String _et = "";
String _cc = "";
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _e.getObject());
_et = BA.ObjectToString(_jo.RunMethod("getEventType",(Object[])(__c.Null)));
_cc = BA.ObjectToString(_jo.RunMethod("getCode",(Object[])(__c.Null)));
__c.LogImpl("21376260","Code: "+__c.SmartStringFormatter("",(Object)(_cc))+", Type: "+__c.SmartStringFormatter("",(Object)(_et))+"",0);
if ((_et).equals("KEY_PRESSED")) { 
switch (BA.switchObjectToInt(_cc,"ENTER")) {
case 0: {
_listview_zberg_click();
_e.Consume();
_btn_save.RequestFocus();
 break; }
}
;
 };
return "";
}
public String  _label4_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
String _send = "";
anywheresoftware.b4a.objects.collections.List _table = null;
anywheresoftware.b4a.objects.collections.List _inputl = null;
int _selected_v = 0;
long _etime = 0L;
int _i1 = 0;
String[] _item = null;
if (_e.getClickCount()>=2) { 
__c.LogImpl("24915202","Label4 (Call) Click",0);
_e.Consume();
_sql_s_tmp.InitializeSQLite(File.getDirApp(),"Tmp_QSO_Save.db",__c.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
// entries older than 20 minutes are removed from the shadow list
_etime = (long) (DateTime.getNow()-20*60*1000);
__c.LogImpl("24915212","Now  :  "+__c.SmartStringFormatter("",(Object)(DateTime.getNow()))+"  "+__c.SmartStringFormatter("",(Object)(DateTime.Time(DateTime.getNow())))+"",0);
__c.LogImpl("24915213","ToDel:  "+__c.SmartStringFormatter("",(Object)(_etime))+"  "+__c.SmartStringFormatter("",(Object)(DateTime.Time(_etime)))+"",0);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+__c.SmartStringFormatter("",(Object)(_etime))+"");
_inputl = new anywheresoftware.b4a.objects.collections.List();
_inputl.Initialize();
_table = new anywheresoftware.b4a.objects.collections.List();
_table.Initialize2(_dbutils._executememorytable(_sql_s_tmp,"SELECT * FROM log_tmp ORDER BY Timer DESC LIMIT 7",(String[])(__c.Null),(int) (0)));
{
final int step32 = 1;
final int limit32 = (int) (__c.Min(_table.getSize()-1,5));
_i1 = (int) (0) ;
for (;_i1 <= limit32 ;_i1 = _i1 + step32 ) {
_item = (String[]) _table.Get(_i1);
_send = "";
if ((_item[7]).equals("") == false) { 
_send = _item[7];};
if ((_item[8]).equals("") == false) { 
_send = _item[8];};
_inputl.Add((Object)(_item[4]+", "+_send+","+_item[9]+", "+_item[11]));
 }
};
if (_table.getSize()>0) { 
_selected_v = _fx.InputList(_b4xpages._getnativeparent(this),_inputl,"","Calls in der Schattenliste",(int) (-1));
if (_selected_v>=0) { 
_item = (String[]) _table.Get(_selected_v);
_lbl_datum.setText(_item[2]);
_lbl_zeit.setText(_item[3]);
_lbl_call.setText(_item[4]);
_lbl_send.setText(_item[5]);
_lbl_recive.setText(_item[6]);
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf((Object)(_item[7])));
_lbl_qrg.setText(_item[8]);
_spinner2.setSelectedIndex(_spinner2.getItems().IndexOf((Object)(_item[9])));
_lbl_vomberg.setText(_item[10]);
_lbl_zumberg.setText(_item[11]);
_lbl_bemerkung.setText(_item[12]);
_spn_qsl_s.setSelectedIndex(_spn_qsl_s.getItems().IndexOf((Object)(_item[13])));
_lbl_locator_in.setText(_item[14]);
_box_name.setText(_item[15]);
 };
 };
_sql_s_tmp.Close();
 };
return "";
}
public String  _label8_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
String[] _bandlist = null;
int _selected = 0;
int _columns = 0;
String[] _bandsubhz = null;
if (_e.getClickCount()>=2) { 
__c.LogImpl("24784131","Label8_LongClick",0);
_e.Consume();
_columns = (int) (0);
_bandsubhz = new String[0];
Arrays.fill(_bandsubhz,"");
if (_lbl_qrg.getVisible()) { 
_bandlist = new String[]{"Band","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 }else {
_bandlist = new String[]{"QRG","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","4m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"};
 };
_selected = _fx.InputList(_b4xpages._getnativeparent(this),__c.ArrayToList(_bandlist),main._loc._localize("txt_btn_Baender"),"",(int) (-1));
if (_selected>=0) { 
// the first entry toggles between QRG input and band selection
if (_selected==0) { 
if (_lbl_qrg.getVisible()) { 
_lbl_qrg.setVisible(__c.False);
_lbl_khz.setVisible(__c.False);
_spinner1.setVisible(__c.True);
_lbl_band_col.setVisible(__c.True);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);
 };
 }else {
_lbl_khz.setVisible(__c.True);
_lbl_qrg.setVisible(__c.True);
_spinner1.setVisible(__c.False);
_lbl_band_col.setVisible(__c.False);
_label8.setText("QRG");
 };
 }else {
_lbl_qrg.setVisible(__c.False);
_lbl_khz.setVisible(__c.False);
_spinner1.setVisible(__c.True);
_lbl_band_col.setVisible(__c.True);
_label8.setText("Band");
if (_varclearround==3) { 
_varclearround = (byte) (0);
 };
if ((_bandlist[_selected]).equals("") == false && _spinner1.getItems().IndexOf((Object)(_bandlist[_selected]))==-1) { 
_spinner1.getItems().Add((Object)(_bandlist[_selected]));
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf((Object)(_bandlist[_selected])));
 }else {
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf((Object)(_bandlist[_selected])));
 };
_spinner1_setcol((Object)(_bandlist[_selected]));
 };
 };
_varspinnerband = __c.True;
 };
return "";
}
public String  _lbl_call_cursortoend() throws Exception{
__c.LogImpl("22686977","lbl_Call_CourorToEnd",0);
try { 
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
 } 
       catch (Exception e10) {
			ba.setLastException(e10); 
__c.LogImpl("22686981",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _lbl_call_focuschanged(boolean _hasfocus) throws Exception{
__c.LogImpl("22752513","lbl_Call_FocusChanged",0);
if (_hasfocus==__c.False) { 
__c.LogImpl("22752516","has NO Focus",0);
_hidemap.Put((Object)("LV2"),(Object)(1));
if (_lbl_call.getText().length()>=3) { 
if (_lbl_call.getText().contains(";")==__c.False) {
if (main._setuppage._varsetup3_fillzumberg && __c.Not(_checkwb4_running)) { 
_checkzumberg_first();};
if (__c.Not(_checkworked_run)) { 
_checkworked("lbl_Call_FocusChanged");};
 };
 };
 }else {
_listview_vberg.setVisible(__c.False);
_listview_zberg.setVisible(__c.False);
_gma_jn_select = __c.False;
__c.LogImpl("22752532","GMA JN: "+__c.SmartStringFormatter("",(Object)(_gma_jn_select))+" in lbl_Call_FocusChanged",0);
__c.LogImpl("22752534","SetSelection bei Call_FocusChanged",0);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
if (_lbl_call.getText().contains(";")==__c.False) {
_lbl_call.SelectAll();
 };
_lbl_call.RequestFocus();
__c.LogImpl("22752538","Focus",0);
 };
return "";
}
}
