package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public boolean _setupactive = false;
    public boolean _checkwb4_running = false;
    public b4j.udxlog_win.main _main = null;
    public b4j.udxlog_win.servicemodul _servicemodul = null;
    public b4j.udxlog_win.starter _starter = null;
    public b4j.udxlog_win.b4xpages _b4xpages = null;

public void  _msgbox_result(int _result) throws Exception{
}
public String  _b4xpage_focuschanged(boolean _hasfocus) throws Exception{
Common.LogImpl("29568258","MainForm FocusChanged: "+BA.ObjectToString(Boolean.valueOf(_hasfocus)),0);
if (!_hasfocus) { 
b4xpages._mainpage()._hidebandinfopopup();
 }else {
if (b4xpages._mainpage()._bandinfosollanzeigen) { 
if (b4xpages._mainpage()._bandinfodata.IsInitialized()) { 
if (b4xpages._mainpage()._bandinfodata.getSize()>0) { 
// pass a copy of the band info to the overlay
Map _data = new Map();
_data.Initialize();
{
final BA.IterableList group7 = b4xpages._mainpage()._bandinfodata.Keys();
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
String _key = BA.ObjectToString(group7.Get(index7));
_data.Put(_key,b4xpages._mainpage()._bandinfodata.Get(_key));
 }
};
b4xpages._mainpage()._zeigeoverlaytabelle(_data);
 };
 };
 };
 };
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
Common.LogImpl("29502721","=> Resize MainPage: "+BA.NumberToString(_width)+", "+BA.NumberToString(_height),0);
starter._formtomap_save(b4xpages._getnativeparent(this),b4xpages._getpageid(this));
return "";
}
public double  _bandnametometers(String _n) throws Exception{
String _name = _n.trim().replace(",",".");
if (_name.equals("1.2cm")) { 
return 0.012;
 }
if (_name.endsWith("cm")) { 
return Double.parseDouble(_name.replace("cm",""))/100.0;
 }
if (_name.endsWith("mm")) { 
return Double.parseDouble(_name.replace("mm",""))/1000.0;
 }
if (_name.endsWith("m")) { 
return Double.parseDouble(_name.replace("m",""));
 }
// no known unit
return 99999.0;
}
public String  _btn_add_call_click() throws Exception{
Common.LogImpl("24849666","btn_add_Call_Click",0);
if (_lbl_call.getText().length()>2) { 
_lbl_call.setText(_lbl_call.getText()+";");
_lbl_call.RequestFocus();
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
if (main._setuppage._varsetup3_fillzumberg && !_checkwb4_running) { 
_checkzumberg_first();
 };
 };
return "";
}
public String  _btn_call_export_click() throws Exception{
b4xpages._showpage("Export Page");
return "";
}
public void  _btn_call_import_click() throws Exception{
new ResumableSub_btn_Call_import_Click(this).resume(ba, null);
}
public static class ResumableSub_btn_Call_import_Click extends BA.ResumableSub {
b4xmainpage parent;

public ResumableSub_btn_Call_import_Click(b4xmainpage parent) {
this.parent = parent;
}

List _items = null;
int _impwas = 0;
String _filetype = "";
String _targetfile = "";
int _ret = 0;
String _ziel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("24128769","btn_Call_Import_Click",0);
_items = new List();
_items = Common.ArrayToList(new Object[] {"ADIF","SQL"});
_impwas = JFX.InputList(b4xpages._getnativeparent(parent),_items,"Zu Importierendes Format w\u00e4hlen","Import",-1);
continue;

case 1:
//if
this.state = 33;
if (_impwas >= 0) { 
this.state = 3;
}
continue;

case 3:
//C
this.state = 4;
_filetype = "";
continue;

case 4:
//select
this.state = 9;
switch (_impwas) {
case 0: {
this.state = 6;
continue; }
case 1: {
this.state = 8;
continue; }
default:
continue;
}

case 6:
//C
this.state = 9;
_filetype = "ADI";
continue;

case 8:
//C
this.state = 9;
_filetype = "db";
continue;

case 9:
//C
this.state = 10;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,_filetype,false,b4xpages._getnativeparent(parent)));
this.state = 34;
return;

case 10:
//if
this.state = 32;
if (!_targetfile.equals("")) { 
this.state = 12;
}
continue;

case 12:
//C
this.state = 13;
main._page_import._import_pfad = File.GetFileParent(_targetfile);
main._page_import._import_datei = File.GetName(_targetfile);
main._page_import._import_was = BA.NumberToString(_impwas);
_items = new List();
_items.Initialize2(Common.ArrayToList(new String[] {main._loc._localize("txt_rbtn_aktuell"),main._loc._localize("txt_rbtn_bestehend"),main._loc._localize("txt_rbtn_neu")}));
_ret = JFX.InputList(b4xpages._getnativeparent(parent),_items,"","Import",-1);
continue;

case 13:
//if
this.state = 31;
// -3 is DialogResponse.CANCEL
if (_ret != -3) { 
this.state = 15;
}else {
this.state = 30;
}
continue;

case 15:
//C
this.state = 16;
_ziel = "";
continue;

case 16:
//select
this.state = 23;
switch (_ret) {
case 0: {
this.state = 18;
continue; }
case 1: {
this.state = 20;
continue; }
case 2: {
this.state = 22;
continue; }
default:
continue;
}

case 18:
//C
this.state = 23;
_ziel = File.Combine(main._page_logview._varlogtoload_pfad,main._page_logview._varlogtoload_file);
continue;

case 20:
//C
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",false,b4xpages._getnativeparent(parent)));
this.state = 35;
return;

case 22:
//C
this.state = 23;
Common.WaitFor("complete", ba, this, servicemodul._browse_file(main._page_logview._varlogtoload_pfad,"db",true,b4xpages._getnativeparent(parent)));
this.state = 36;
return;

case 23:
//if
this.state = 28;
if (!_ziel.equals("")) { 
this.state = 25;
}else {
this.state = 27;
}
continue;

case 25:
//C
this.state = 28;
b4xpages._showpage("import Page");
servicemodul._progdiagalt("Import",main._page_import._root);
starter._sql_t.Close();
main._page_import._import_z_pfad = File.GetFileParent(_ziel);
main._page_import._import_z_datei = File.GetName(_ziel);
main._page_import._import_start();
continue;

case 27:
//C
this.state = 28;
continue;

case 28:
//C
this.state = 31;
continue;

case 30:
//C
this.state = 31;
continue;

case 31:
//C
this.state = 32;
continue;

case 32:
//C
this.state = 33;
continue;

case 33:
//C
this.state = -1;
continue;

case 34:
//C
this.state = 10;
_targetfile = (String) result[0];
continue;

case 35:
//C
this.state = 23;
_ziel = (String) result[0];
continue;

case 36:
//C
this.state = 23;
_ziel = (String) result[0];
continue;

default:
continue;
}
}
}
}
public void  _complete(String _targetfile) throws Exception{
}
public String  _btn_call_karten_view_click() throws Exception{
b4xpages._showpage("KartenView Page");
main._page_kartenview._updatefiles();
return "";
}
public String  _btn_call_logview_click() throws Exception{
Common.LogImpl("23801089","btn_Call_LogView_Click",0);
if (File.Exists(main._page_logview._varlogtoload_pfad,main._page_logview._varlogtoload_file)) { 
b4xpages._showpage("Logview Page");
servicemodul._progdiagalt("Lade Log",main._page_logview._root);
main._page_logview._settologview();
main._page_logview._generate_tbl();
if (main._setuppage._spn_setup3_logv.getSelectedIndex()==0) { 
main._page_logfilter._fill_spinner_norm();
main._page_logfilter._spn_vomberg._setselectedindex(-1);
main._page_logfilter._spn_zumberg._setselectedindex(-1);
main._page_logfilter._spn_call._setselectedindex(-1);
main._page_logfilter._spn_datum._setselectedindex(-1);
main._page_logfilter._spn_bisdatum._setselectedindex(-1);
main._page_logfilter._spn_mode._setselectedindex(-1);
main._page_logfilter._spn_gma_upload._setselectedindex(-1);
main._page_logfilter._spn_flt_qsl_send._setselectedindex(-1);
main._page_logfilter._spn_datum._setselectedindex(main._page_logfilter._spn_datum._indexof(_lbl_datum.getText()));
main._page_logfilter._gen_filter((byte) 0);
main._page_logview._switch_filter._setvalue(true);
main._page_logview._filter_on_off(true);
 };
servicemodul._progdiagalt_off();
 }else {
B4XViewWrapper.XUI.MsgboxAsync(ba,main._loc._localize("txt_keinLogFile"),main._loc._localize("txt_err"));
 };
return "";
}
public String  _btn_call_sbw_abrechnung_click() throws Exception{
b4xpages._showpage("SBW Page");
main._page_sbw_abrechung._sbw_einstieg();
return "";
}
public void  _btn_call_setup_click() throws Exception{
new ResumableSub_btn_Call_Setup_Click(this).resume(ba, null);
}
public static class ResumableSub_btn_Call_Setup_Click extends BA.ResumableSub {
b4xmainpage parent;

public ResumableSub_btn_Call_Setup_Click(b4xmainpage parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = -1;
parent._setupactive = true;
b4xpages._showpage("Setup Page");
main._setuppage._updatevalues();
Common.WaitFor("updatevalues_fin", ba, this, null);
this.state = 1;
return;

case 1:
//C
this.state = -1;
main._setuppage._varchange = false;
continue;

default:
continue;
}
}
}
}
public void  _updatevalues_fin() throws Exception{
}
}
