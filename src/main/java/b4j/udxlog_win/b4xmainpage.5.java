package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
public boolean _connected = false;
public boolean _varcheckconnection = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtip = null;
public String _txtip_old = "";
public anywheresoftware.b4j.objects.LabelWrapper _lblconnect = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_sysdatein = null;
public b4j.udxlog_win.main _main = null;

public static class ResumableSub_btnConnect_Click extends BA.ResumableSub {
public ResumableSub_btnConnect_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
int _r = 0;
boolean _success = false;
String _ip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("26619137","btnConnect_Click",0);
parent._txtip_old = parent._txtip.getText();
if (true) break;

case 1:
this.state = 22;
if (parent._connected==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
if (parent._txtip.getText().length()!=0 && parent._isvalidip(parent._txtip.getText())==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 18;
}else {
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// ask whether to search for the device when the entered IP is invalid
parent._xui.Msgbox2Async(ba,"IP nicht korrekt, soll nach dem Gerät gesucht werden?","Falsche IP","Ja","","Nein",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_r = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 16;
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._sucheserver();
anywheresoftware.b4a.keywords.Common.WaitFor("sucheserver_fin", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_ip = (String) result[1];
;
if (true) break;

case 10:
this.state = 15;
if (_success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._txtip.setText(_ip);
parent._connecttoserver(_ip);
 if (true) break;

case 14:
this.state = 15;
parent._txtip.setText(parent._txtip_old);
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
parent._connecttoserver(parent._txtip.getText());
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
parent._disconnect();
 if (true) break;

case 22:
this.state = -1;
;
parent._lblconnect.setText("Connect to IP:");
parent._txtip.setEditable(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
public void  _sucheserver_fin(boolean _success,String _ip) throws Exception{
}
public void  _check_sys_files() throws Exception{
ResumableSub_check_Sys_Files rsub = new ResumableSub_check_Sys_Files(this);
rsub.resume(ba, null);
}
public static class ResumableSub_check_Sys_Files extends BA.ResumableSub {
public ResumableSub_check_Sys_Files(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
String _auswahl = "";
anywheresoftware.b4a.objects.collections.Map _result = null;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _filesfilter = null;
long _filesize = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_auswahl = "";
if (true) break;

case 1:
this.state = 4;
if (b4j.udxlog_win.main._setuppage._spn_syslog_begrenzen.getSelectedIndex()>=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_auswahl = BA.ObjectToString(b4j.udxlog_win.main._setuppage._spn_syslog_begrenzen.getItems().Get(b4j.udxlog_win.main._setuppage._spn_syslog_begrenzen.getSelectedIndex()));
 if (true) break;

case 4:
this.state = 23;
if ((_auswahl.equals("Benachrichtigung")) || (_auswahl.equals("automatisches Löschen"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._getfilteredsysfiles()));
this.state = 24;
return;
case 24:
this.state = 7;
_result = (anywheresoftware.b4a.objects.collections.Map) result[0];
_success = BA.ObjectToBoolean(_result.Get((Object)("Success")));
;
if (true) break;

case 7:
this.state = 22;
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_filesfilter = new anywheresoftware.b4a.objects.collections.List();
_filesfilter = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_result.Get((Object)("Files")))));
_filesize = BA.ObjectToLongNumber(_result.Get((Object)("Size")));
if (true) break;

case 10:
this.state = 21;
if (_filesfilter.getSize()>5) { 
this.state = 12;
}else {
this.state = 20;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_auswahl.equals("Benachrichtigung")) {
this.state = 15;
}else if (_auswahl.equals("automatisches Löschen")) {
this.state = 17;
}
if (true) break;

case 15:
this.state = 18;
parent._lbl_sysdatein.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_sysdatein.setText(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_filesfilter.getSize()))+" SysLog Files vorhanden. Diese belegen "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_filesize/1024.0,(int) (0),(int) (0)).replace(",","")))+" kB");
 if (true) break;

case 17:
this.state = 18;
parent._del_sysdatein(_filesfilter);
 if (true) break;

case 18:
this.state = 21;
;
 if (true) break;

case 20:
this.state = 21;
parent._lbl_sysdatein.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
if (true) break;

case 23:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _checkalive_tick() throws Exception{
ResumableSub_CheckAlive_Tick rsub = new ResumableSub_CheckAlive_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckAlive_Tick extends BA.ResumableSub {
public ResumableSub_CheckAlive_Tick(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
b4j.udxlog_win.main._mymessage _mm_out = null;
boolean[] _stoptimeout = null;
b4j.udxlog_win.main._mymessage _mm_in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._varcheckconnection = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("27864322","CheckAlive_Tick",0);
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.Befehl = "Info_Request";
parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
anywheresoftware.b4a.keywords.Common.LogImpl("27864330","Starte Timeout",0);
_stoptimeout = new boolean[(int) (1)];
;
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.False;
parent._tasktimeout((int) (5000),_stoptimeout);
anywheresoftware.b4a.keywords.Common.LogImpl("27864334","warte auf Rückmeldung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("info_returns", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_mm_in = (b4j.udxlog_win.main._mymessage) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_mm_in.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("27864337","Verbindung besteht",0);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("27864339","Verbindung Unterbrochen!!!",0);
parent._updatestate(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = -1;
;
// stops the timeout of the background task
_stoptimeout[(int) (0)] = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}
public void  _info_returns(b4j.udxlog_win.main._mymessage _mm_in) throws Exception{
}
public void  _checkcontestnummer(boolean _checkserver) throws Exception{
ResumableSub_CheckContestNummer rsub = new ResumableSub_CheckContestNummer(this,_checkserver);
rsub.resume(ba, null);
}
}
