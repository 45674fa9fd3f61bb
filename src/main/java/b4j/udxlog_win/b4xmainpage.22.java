package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
public LabelWrapper _lbl_band_col = null;
public ComboBoxWrapper _spinner1 = null;
public ComboBoxWrapper _spinner2 = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public byte _contestmode = 0;
public boolean _change_user_qsl = false;
public boolean _change_auto = false;
public boolean _connected = false;
public AsyncStreams _astream = null;
public String _myip = "";
public SocketWrapper.UDPSocket _udpdiscovery = null;
public int _udp_discovery_port = 0;
public String _discoveryfoundip = "";
public boolean _discoveryactive = false;
public boolean _checkworked_run = false;
public CheckboxWrapper _chkhamlib = null;
public boolean _hamsetqrg = false;
public Object _lblcallbackgroundoriginal = null;
public boolean _lblcallbackgroundrotaktiv = false;
public cssutils _cssutils = null;
public main _main = null;
public loc_service _loc_service = null;

public void _get_z_info_fin(String _msg) throws Exception{
}
public String _senddata(byte[] _bytes) throws Exception{
Common.LogImpl("26553601","Send Data",0);
if (_connected) { 
_astream.Write(_bytes);
 };
return "";
}
public String  _setcallappearance_b4j(String _txtappearance,boolean _cq) throws Exception{
String _color = "";
String _weight = "";
_setcallbackgroundrot(_cq);
_color = "black";
_weight = "normal";
switch (BA.switchObjectToInt(_txtappearance,"RED_BOLD","WINE_NORMAL","GREEN_BOLD","GREEN_NORMAL","ORANGE_BOLD","BLACK_BOLD")) {
case 0: {
_color = "RED";
_weight = "bold";
 break; }
case 1: {
_color = "#e05376";
_weight = "bold";
 break; }
case 2: {
_color = "GREEN";
_weight = "bold";
 break; }
case 3: {
_color = "GREEN";
_weight = "normal";
 break; }
case 4: {
_color = "ORANGE";
_weight = "bold";
 break; }
case 5: {
_color = "black";
_weight = "bold";
 break; }
default: {
_color = "black";
_weight = "normal";
 break; }
}
;
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-text-fill",_color);
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lbl_call.getObject()))),"-fx-font-weight",_weight);
return "";
}
// Switches the call field to a red gradient background (replacing the last fill) or restores the saved original.
public String  _setcallbackgroundrot(boolean _active) throws Exception{
List _fills = null;
List _images = null;
JavaObject _oldbg = null;
Object[] _newfills = null;
JavaObject _lastfill = null;
JavaObject _redpaint = null;
Object _redpaintobj = null;
JavaObject _newfill = null;
Object[] _newimagearray = null;
JavaObject _fillsjo = null;
JavaObject _imagesjo = null;
JavaObject _bgnew = null;
JavaObject _lbl = null;
_lbl = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl_call.getObject());
if (_active) { 
if (_lblcallbackgroundrotaktiv) { 
return "";};
// apply CSS first so the current background is available
_lbl.RunMethod("applyCss",(Object[]) Common.Null);
_lblcallbackgroundoriginal = _lbl.RunMethod("getBackground",(Object[]) Common.Null);
_oldbg = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lblcallbackgroundoriginal);
_fills = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_oldbg.RunMethod("getFills",(Object[]) Common.Null)));
_images = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_oldbg.RunMethod("getImages",(Object[]) Common.Null)));
if (_fills.getSize()==0) { 
Common.LogImpl("23276821","Kein Background-Fill vorhanden!",0);
return "";
 };
_newfills = new Object[_fills.getSize()];
{
int d1 = _newfills.length;
for (int i0 = 0;i0 < d1;i0++) {
_newfills[i0] = new Object();
}
};
{
final int limit21 = (int) (_fills.getSize()-1);
for (int _i = 0 ; _i <= limit21; _i++) {
if (_i==_fills.getSize()-1) { 
_lastfill = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _fills.Get(_i));
_redpaint = new JavaObject();
_redpaint.InitializeStatic("javafx.scene.paint.Paint");
_redpaintobj = _redpaint.RunMethod("valueOf",new Object[]{(Object)("linear-gradient(from 0px 0px to 0px 5px, #ffaaaa 0%, #ffe3e3 100%)")});
_newfill = new JavaObject();
_newfill.InitializeNewInstance("javafx.scene.layout.BackgroundFill",new Object[]{_redpaintobj,_lastfill.RunMethod("getRadii",(Object[]) Common.Null),_lastfill.RunMethod("getInsets",(Object[]) Common.Null)});
_newfills[_i] = (Object)(_newfill.getObject());
 }else {
_newfills[_i] = _fills.Get(_i);
 };
 }
};
_newimagearray = new Object[_images.getSize()];
{
int d1 = _newimagearray.length;
for (int i1 = 0;i1 < d1;i1++) {
_newimagearray[i1] = new Object();
}
};
{
final int limit34 = (int) (_images.getSize()-1);
for (int _n = 0 ; _n <= limit34; _n++) {
_newimagearray[_n] = _images.Get(_n);
 }
};
_fillsjo = new JavaObject();
_fillsjo.InitializeArray("javafx.scene.layout.BackgroundFill",_newfills);
_imagesjo = new JavaObject();
_imagesjo.InitializeArray("javafx.scene.layout.BackgroundImage",_newimagearray);
_bgnew = new JavaObject();
_bgnew.InitializeNewInstance("javafx.scene.layout.Background",new Object[]{(Object)(_fillsjo.getObject()),(Object)(_imagesjo.getObject())});
_lbl.RunMethod("setBackground",new Object[]{(Object)(_bgnew.getObject())});
_lblcallbackgroundrotaktiv = Common.True;
Common.LogImpl("23276873","Call-Hintergrund: ROT aktiviert",0);
 }else {
if (_lblcallbackgroundrotaktiv==Common.False) { 
return "";};
_lbl.RunMethod("setBackground",new Object[]{_lblcallbackgroundoriginal});
_lblcallbackgroundoriginal = Common.Null;
_lblcallbackgroundrotaktiv = Common.False;
Common.LogImpl("23276884","Call-Hintergrund: Original wiederhergestellt",0);
 };
return "";
}
public String  _spinner1_setcol(Object _value) throws Exception{
if (_value != null) {
switch (BA.switchObjectToInt(_value,(Object)("2m"),(Object)("70cm"),(Object)("23cm"),(Object)("13cm"))) {
case 0: {
_lbl_band_col.setTextColor(_fx.Colors.Blue);
 break; }
case 1: {
_lbl_band_col.setTextColor(_fx.Colors.Red);
 break; }
case 2: {
_lbl_band_col.setTextColor(_fx.Colors.Yellow);
 break; }
case 3: {
_lbl_band_col.setTextColor(_fx.Colors.Magenta);
 break; }
default: {
_lbl_band_col.setTextColor(_fx.Colors.Gray);
 break; }
}
;
}
return "";
}
public String  _spinner1_update() throws Exception{
String _schl = "";
String _wert = "";
String _org = "";
Common.LogImpl("25177345","Spinner1_Update",0);
_org = "";
if (_spinner1.getSelectedIndex()>=0) { 
_org = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));};
Common.LogImpl("25177353","Org: "+_org,0);
_spinner1.getItems().Clear();
{
final BA.IterableList group9 = main._setuppage._kvs._setupkey.Keys();
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_schl = BA.ObjectToString(group9.Get(index9));
// enabled bands are stored as "Band_<name>" = 1
if (_schl.contains("Band_")) { 
_wert = BA.ObjectToString(main._setuppage._kvs._setupkey.Get((Object)(_schl)));
if ((_schl).equals("Band_2m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("2m"));};};
if ((_schl).equals("Band_70cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("70cm"));};};
if ((_schl).equals("Band_23cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("23cm"));};};
if ((_schl).equals("Band_13cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("13cm"));};};
if ((_schl).equals("Band_9cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("9cm"));};};
if ((_schl).equals("Band_6cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("6cm"));};};
if ((_schl).equals("Band_3cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("3cm"));};};
if ((_schl).equals("Band_1,2cm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("1,2cm"));};};
if ((_schl).equals("Band_6mm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("6mm"));};};
if ((_schl).equals("Band_4mm")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("4mm"));};};
if ((_schl).equals("Band_6m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("6m"));};};
if ((_schl).equals("Band_4m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("4m"));};};
if ((_schl).equals("Band_10m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("10m"));};};
if ((_schl).equals("Band_12m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("12m"));};};
if ((_schl).equals("Band_15m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("15m"));};};
if ((_schl).equals("Band_17m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("17m"));};};
if ((_schl).equals("Band_20m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("20m"));};};
if ((_schl).equals("Band_30m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("30m"));};};
if ((_schl).equals("Band_40m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("40m"));};};
if ((_schl).equals("Band_60m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("60m"));};};
if ((_schl).equals("Band_80m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("80m"));};};
if ((_schl).equals("Band_160m")) { 
if ((_wert).equals(BA.NumberToString(1))) { 
_spinner1.getItems().Add((Object)("160m"));};};
 };
 }
};
if (_spinner1.getItems().getSize()<=0) { 
_spinner1.getItems().AddAll(Common.ArrayToList(new String[]{"2m","70cm","23cm","13cm"}));
 };
if (_spinner1.getItems().IndexOf(_org)>=0) { 
_spinner1.setSelectedIndex(_spinner1.getItems().IndexOf((Object)(_org)));};
main._page_logedit._spinner1_e.getItems().Clear();
main._page_logedit._spinner1_e.getItems().AddAll(_spinner1.getItems());
return "";
}
public void  _spinner1_valuechanged(Object _value) throws Exception{
ResumableSub_Spinner1_ValueChanged rsub = new ResumableSub_Spinner1_ValueChanged(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_Spinner1_ValueChanged extends BA.ResumableSub {
public ResumableSub_Spinner1_ValueChanged(b4xmainpage parent,Object _value) {
this.parent = parent;
this._value = _value;
}
b4xmainpage parent;
Object _value;
boolean _spinnerchangefromhamlib = false;
String _newrst = "";
String _rst_send_old = "";
String _spinner2_value = "";
Map _werte = null;
String _rst_check = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_spinnerchangefromhamlib = parent._hamsetqrg;
parent._hamsetqrg = Common.False;
break;

case 1:
this.state = 4;
if (_spinnerchangefromhamlib==Common.False && parent._chkhamlib.IsInitialized() && parent._chkhamlib.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._hamresettimer_start();
break;

case 4:
this.state = 5;
parent._spinner1_setcol(_value);
loc_service._setlocstatus();
break;

case 5:
this.state = 22;
if (parent._contestmode==1) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_newrst = "";
_rst_send_old = parent._lbl_send.getText();
_spinner2_value = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
parent._checkcontestnummer(Common.False);
Common.WaitFor("checkcontestnummer_fin", ba, this, null);
this.state = 28;
return;

case 28:
this.state = 8;
_werte = (Map) result[0];
_rst_check = BA.ObjectToString(_werte.GetDefault(_value,(Object)(0)));
break;

case 8:
this.state = 21;
if (_spinner2_value.toUpperCase().equals("FM") || _spinner2_value.toUpperCase().equals("SSB")) { 
this.state = 10;
}else {
this.state = 16;
}
break;

case 10:
this.state = 11;
_newrst = "59"+Common.NumberFormat(Double.parseDouble(_rst_check)+1,(int) (3),(int) (0));
break;

case 11:
this.state = 14;
if (_rst_send_old.length()>5) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_newrst = _newrst+_rst_send_old.substring((int) (5));
break;

case 14:
this.state = 21;
break;

case 16:
this.state = 17;
_newrst = "599"+Common.NumberFormat(Double.parseDouble(_rst_check)+1,(int) (3),(int) (0));
break;

case 17:
this.state = 20;
if (_rst_send_old.length()>6) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_newrst = _newrst+_rst_send_old.substring((int) (6));
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
parent._lbl_send.setText(_newrst);
break;

case 22:
this.state = 27;
if (parent._checkworked_run==Common.False) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
parent._checkworked("Spinner1_ValueChanged");
break;

case 27:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public String  _spinner2_valuechanged(Object _value) throws Exception{
if (_contestmode==1) { 
_formatcontestmode();
 }else {
_rapport(BA.ObjectToString(_value));
 };
return "";
}
public String  _spn_qsl_s_itemclick(int _position,Object _value) throws Exception{
if (_change_auto==Common.False && Common.Not(_value.equals((Object)("")))) { 
_change_user_qsl = Common.True;};
return "";
}
public String _sucheserver() throws Exception{
byte[] _msg = null;
String[] _teile = null;
String _broadcast = "";
SocketWrapper.UDPSocket.UDPPacket _p = null;
Common.LogImpl("27667713","==> Suche B4A über UDP",0);
_discoveryfoundip = "";
_discoveryactive = Common.True;
_myip = _getip();
Common.LogImpl("27667719","Eigene IP: "+_myip,0);
if ((_myip).equals("")) { 
_discoveryactive = Common.False;
Common.CallSubDelayed3(ba,this,"SucheServer_Fin",(Object)(Common.False),(Object)(""));
return "";
 };
_teile = Regex.Split("\\.",_myip);
if (_teile.length!=4) { 
_discoveryactive = Common.False;
Common.CallSubDelayed3(ba,this,"SucheServer_Fin",(Object)(Common.False),(Object)(""));
return "";
 };
// broadcast address of the local /24 network
_broadcast = _teile[(int) (0)]+"."+_teile[(int) (1)]+"."+_teile[(int) (2)]+".255";
Common.LogImpl("27667737","Broadcast: "+_broadcast,0);
_msg = "UDXLog_B4J_DISCOVER_V1".getBytes("UTF8");
_p = new SocketWrapper.UDPSocket.UDPPacket();
_p.Initialize(_msg,_broadcast,_udp_discovery_port);
_udpdiscovery.Send(_p);
Common.LogImpl("27667746","==> UDP Broadcast gesendet",0);
_sucheserver_timeout();
return "";
}
public void  _sucheserver_timeout() throws Exception{
ResumableSub_SucheServer_Timeout rsub = new ResumableSub_SucheServer_Timeout(this);
rsub.resume(ba, null);
}
}
