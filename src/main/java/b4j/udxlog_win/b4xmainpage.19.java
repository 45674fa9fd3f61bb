package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_vberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview_zberg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _listview1 = null;
public boolean _gma_jn_select = false;
public boolean _varcallenter = false;
public anywheresoftware.b4a.objects.collections.Map _hidemap = null;
public int _poscursorcall = 0;
public boolean _checkwb4_running = false;
public boolean _checkworked_run = false;
public b4j.example.cssutils _cssutils = null;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.starter _starter = null;
public static class ResumableSub_ListView_vBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_vBerg_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
String _selectedvalue = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("22162689","ListView_vBerg_Click",0);
_selectedvalue = BA.ObjectToString(parent._listview_vberg.getSelectedItem());
if (true) break;

case 1:
this.state = 14;
// "-> weitere ... von GMA?" asks for more entries, "----" is a separator line
if (_selectedvalue.startsWith("-> weitere ") && _selectedvalue.endsWith(" von GMA?")) {
this.state = 3;
} else if (_selectedvalue.startsWith("----")) {
this.state = 5;
} else {
this.state = 7;
}
if (true) break;

case 3:
this.state = 14;
parent._gma_jn_select = parent.__c.True;
anywheresoftware.b4a.keywords.Common.LogImpl("22162694","GMA JN: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._gma_jn_select))+" in ListView_vBerg_Click",0);
parent._servicemodul._executelistview_1(parent._lbl_vomberg.getText(),parent._starter._liste_berge,parent._listview_vberg,parent.__c.True,parent.__c.False);
parent._servicemodul._setsize_listview(parent._listview_vberg);
 if (true) break;

case 5:
this.state = 14;
 if (true) break;

case 7:
this.state = 8;
parent._lbl_vomberg.setText(_selectedvalue);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 15;
return;
case 15:
this.state = 8;
parent._listview_vberg.setVisible(parent.__c.False);
parent._hidemap.Put((Object)("LVvb"),(Object)(2));
if (true) break;

case 8:
this.state = 13;
if (parent._checkworked_run==parent.__c.False) { 
this.state = 10;
;}if (true) break;

case 10:
this.state = 13;
parent._checkworked("ListView_vBerg_Click");
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;
            }
        }
    }
}
public void _listview_vberg_click() throws Exception{
new ResumableSub_ListView_vBerg_Click(this).resume(ba, null);
}
public String  _listview_vberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _listview_vberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22097153","ListView_vBerg_ItemClick",0);
_eventdata.Consume();
_listview_vberg_click();
return "";
}
public static class ResumableSub_ListView_zBerg_Click extends BA.ResumableSub {
public ResumableSub_ListView_zBerg_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
String _selectedvalue = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("22424833","ListView_zBerg_Click",0);
_selectedvalue = BA.ObjectToString(parent._listview_zberg.getSelectedItem());
if (true) break;

case 1:
this.state = 14;
// "-> weitere ... von GMA?" asks for more entries, "----" is a separator line
if (_selectedvalue.startsWith("-> weitere ") && _selectedvalue.endsWith(" von GMA?")) {
this.state = 3;
} else if (_selectedvalue.startsWith("----")) {
this.state = 5;
} else {
this.state = 7;
}
if (true) break;

case 3:
this.state = 14;
parent._gma_jn_select = parent.__c.True;
anywheresoftware.b4a.keywords.Common.LogImpl("22424837","GMA JN: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._gma_jn_select))+" in ListView_zBerg_Click",0);
parent._servicemodul._executelistview_1(parent._lbl_zumberg.getText(),parent._starter._liste_berge,parent._listview_zberg,parent._gma_jn_select,parent.__c.False);
parent._servicemodul._setsize_listview(parent._listview_zberg);
 if (true) break;

case 5:
this.state = 14;
 if (true) break;

case 7:
this.state = 8;
parent._lbl_zumberg.setText(_selectedvalue);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 15;
return;
case 15:
this.state = 8;
parent._listview_zberg.setVisible(parent.__c.False);
parent._hidemap.Put((Object)("LVzb"),(Object)(0));
if (true) break;

case 8:
this.state = 13;
if (parent._checkworked_run==parent.__c.False) { 
this.state = 10;
;}if (true) break;

case 10:
this.state = 13;
parent._checkworked("ListView_zBerg_Click");
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;
            }
        }
    }
}
public void _listview_zberg_click() throws Exception{
new ResumableSub_ListView_zBerg_Click(this).resume(ba, null);
}
public String  _listview_zberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _listview_zberg_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22359297","ListView_zBerg_ItemClick",0);
_eventdata.Consume();
_listview_zberg_click();
return "";
}
public String  _listview1_click() throws Exception{
String _selectedvalue = "";
String _vback = "";
_selectedvalue = "";
_vback = "";
anywheresoftware.b4a.keywords.Common.LogImpl("22883585","listview1 Clicked, "+BA.ObjectToString(_listview1.getSelectedItem()),0);
_vback = "";
// only the part after the last ";" is the call being edited, the part before it is kept
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
_selectedvalue = _lbl_call.getText();
_vback = "";
 }else {
_selectedvalue = _lbl_call.getText().substring((int) (_lbl_call.getText().lastIndexOf(";")+1),_lbl_call.getText().length());
_vback = _lbl_call.getText().substring((int) (0),_lbl_call.getText().lastIndexOf(";"))+";";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("22883597","++++",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22883598",_selectedvalue,0);
anywheresoftware.b4a.keywords.Common.LogImpl("22883599",_vback,0);
anywheresoftware.b4a.keywords.Common.LogImpl("22883600","+++++",0);
if (_selectedvalue.length()>2 && _selectedvalue.contains("/")) { 
_lbl_call.setText(_vback+_selectedvalue.substring((int) (0),_selectedvalue.indexOf("/")+1)+BA.ObjectToString(_listview1.getSelectedItem()));
 }else {
_lbl_call.setText(_vback+BA.ObjectToString(_listview1.getSelectedItem()));
_varcallenter = anywheresoftware.b4a.keywords.Common.True;
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("22883608","Visible 6: "+BA.ObjectToString(Boolean.valueOf(_listview1.getVisible())),0);
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22883610","aufruf aus ListView1_ItemClick",0);
if (_lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) { 
if (_main._setuppage._varsetup3_fillzumberg==anywheresoftware.b4a.keywords.Common.True) { 
if (_checkwb4_running==anywheresoftware.b4a.keywords.Common.False) { 
_checkzumberg_first();};
 };
if (_checkworked_run==anywheresoftware.b4a.keywords.Common.False) { 
_checkworked("ListView1_Click");};
 };
 };
 };
_listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_call.SetSelection(_lbl_call.getText().length(),_lbl_call.getText().length());
_poscursorcall = _lbl_call.getText().length();
return "";
}
public String  _listview1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _listview1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_eventdata.Consume();
_listview1_click();
return "";
}
public String  _loc_check() throws Exception{
String _gma_ref = "";
int _count_berge = 0;
anywheresoftware.b4j.objects.SQL _sql = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
_gma_ref = "";
_count_berge = 0;
_sql = new anywheresoftware.b4j.objects.SQL();
_result = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.LogImpl("25963777","Loc_Check",0);
if ((_lbl_locator_in.getText()).equals("") == false) { 
if ((_lbl_zumberg.getText().contains("/")) && (_lbl_zumberg.getText().contains("-"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("25963781","Potenzielle Referenz",0);
_gma_ref = _servicemodul._ext_gma_ref(_lbl_zumberg.getText());
// -1 means the number of matching entries is unknown
_count_berge = -1;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._pfad_service,"BergePos.db")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("25963785","1",0);
try {
_sql.InitializeSQLite(_starter._pfad_service,"BergePos.db",anywheresoftware.b4a.keywords.Common.False);
_result = _dbutils._executemap(_sql,"SELECT Loc FROM Berge WHERE Berg LIKE ?",new String[] {"%"+_gma_ref+"%"});
_count_berge = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(new Object[] {"%"+_gma_ref+"%"}))));
if (_count_berge==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("25963792","C: "+BA.NumberToString(_count_berge),0);
if ((_lbl_locator_in.getText()).equals(BA.ObjectToString(_result.GetDefault((Object)("loc"),(Object)("")))) == anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("25963794","1a",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("25963797","1b",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.Red));
 };
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("25963802",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sql.Close();
 }else {
if ((_lbl_locator_in.getText()).equals(BA.ObjectToString(_starter._liste_gma.Get((Object)(_gma_ref)))) == anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.LogImpl("25963806","2",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
 }else {
if (_starter._liste_gma.ContainsKey((Object)(_gma_ref))==anywheresoftware.b4a.keywords.Common.True) { 
 if (_count_berge<=1 && _count_berge!=0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("25963815","5",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.Yellow));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("25963812","4",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.Red));
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("25963809","3",0);
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.Red));
 };
 };
 };
 };
 }else {
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_locator_in.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),JFX.Colors.White));
 };
return "";
}
public void _loc_set() throws Exception{
new ResumableSub_Loc_Set(this).resume(ba, null);
}
}
