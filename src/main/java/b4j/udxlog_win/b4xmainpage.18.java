package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public JFX _fx = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public ListViewWrapper _listview_vberg = null;
public ListViewWrapper _listview_zberg = null;
public boolean _gma_jn_select = false;
public Map _hidemap = null;
public int _poscursorvom = 0;
public int _poscursorzum = 0;
public boolean _checkworked_run = false;
public boolean _ignore_loc_change = false;
public main _main = null;
public servicemodul _servicemodul = null;
public loc_service _loc_service = null;
public starter _starter = null;
public String _lbl_datum_textchanged(String _old,String _new) throws Exception{
String _s = "";
String _s1 = "";
String _meintrenner = "";
int _z = 0;
String _datformat = "";
String _sfo = "";
String _sli = "";
String _sre = "";
byte _laenge = 0;
String _dotpos1 = "";
String _dotpos2 = "";
_s = "";
_s1 = "";
_meintrenner = "";
_z = 0;
_datformat = "";
_datformat = __c.DateTime.getDateFormat();
_sfo = "";
_sli = "";
_sre = "";
_laenge = (byte) (0);
_dotpos1 = "";
_dotpos2 = "";
if (_new.length()>_old.length()) { 
// find the date separator and the length of the first date segment
{
final int step8 = 1;
final int limit8 = (int) (5);
_z = (int) (1) ;
for (;_z <= limit8 ;_z = _z + step8 ) {
_meintrenner = __c.DateTime.getDateFormat().substring((int) (_z-1),_z);
if ((_meintrenner.equals(".")) || (_meintrenner.equals("/"))) { 
_laenge = (byte) ( (__c.Regex.Split("\\" +__c.DateTime.getDateFormat().substring((int) (_z-1),_z)+"",__c.DateTime.getDateFormat()))[(int) (0)].length());
if (true) break;
 };
 }
};
// auto-insert separators and leading zeros while typing
switch (BA.switchObjectToInt(_laenge,(byte) (2),(byte) (4))) {
case 0: {
_dotpos1 = __c.DateTime.getDateFormat().substring((int) (0),(int) (1));
_dotpos2 = __c.DateTime.getDateFormat().substring((int) (3),(int) (4));
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5))) {
case 0: {
if (_dotpos1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new))>1) { 
_lbl_datum.setText(BA.ObjectToString(0)+_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_dotpos1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new))>3) { 
_lbl_datum.setText(BA.ObjectToString(0)+_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 1: {
_lbl_datum.setText(_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
case 2: {
if (_dotpos2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (3))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+BA.ObjectToString(0)+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_dotpos2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (3))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (3))+BA.ObjectToString(0)+_new.substring((int) (3)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 3: {
_lbl_datum.setText(_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
}
;
 break; }
case 1: {
_dotpos1 = __c.DateTime.getDateFormat().substring((int) (5),(int) (6));
_dotpos2 = __c.DateTime.getDateFormat().substring((int) (8),(int) (9));
switch (BA.switchObjectToInt(_new.length(),(int) (4),(int) (6),(int) (7),(int) (9))) {
case 0: {
_lbl_datum.setText(_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
case 1: {
if (_dotpos1.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (5))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+BA.ObjectToString(0)+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_dotpos1.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (5))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (5))+BA.ObjectToString(0)+_new.substring((int) (5)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
case 2: {
_lbl_datum.setText(_new+_meintrenner);
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 break; }
case 3: {
if (_dotpos2.toLowerCase().equals("m") && (double)(Double.parseDouble(_new.substring((int) (8))))>1) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+BA.ObjectToString(0)+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
if (_dotpos2.toLowerCase().equals("d") && (double)(Double.parseDouble(_new.substring((int) (8))))>3) { 
_lbl_datum.setText(_new.substring((int) (0),(int) (8))+BA.ObjectToString(0)+_new.substring((int) (8)));
_lbl_datum.SetSelection(_lbl_datum.getText().length(),_lbl_datum.getText().length());
 };
 break; }
}
;
 break; }
}
;
 };
return "";
}
public String _lbl_locator_in_textchanged(String _old,String _new) throws Exception{
if (_ignore_loc_change) {
if (true) return "";};
if (_new.length()>_old.length()) { 
_ignore_loc_change = __c.True;
_lbl_locator_in.setText(_new.toUpperCase());
_lbl_locator_in.SetSelection(_lbl_locator_in.getText().length(),_lbl_locator_in.getText().length());
_ignore_loc_change = __c.False;
 };
_loc_check();
_loc_service._setlocstatus();
return "";
}
public String _lbl_log_vom_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_countgearbeitet_new("vomBerg",_main._loc._localize("txt_lbl_log_vom"));
return "";
}
public String _lbl_log_zum_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_countgearbeitet_new("zumBerg",_main._loc._localize("txt_lbl_log_zum"));
return "";
}
public void  _lbl_sysdatein_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_lbl_SysDatein_MouseClicked rsub = new ResumableSub_lbl_SysDatein_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_lbl_SysDatein_MouseClicked extends BA.ResumableSub {
public ResumableSub_lbl_SysDatein_MouseClicked(b4j.udxlog_win.b4xmainpage parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.udxlog_win.b4xmainpage parent;
NodeWrapper.MouseEventWrapper _eventdata;
Map _result = null;
boolean _success = false;
List _filesfilter = null;
StringBuilderWrapper _sb = null;
boolean _exit_for = false;
int _i = 0;
int _z = 0;
int _ret = 0;
int _c = 0;
int step10;
int limit10;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._getfilteredsysfiles());
this.state = 34;
return;
case 34:
this.state = 1;
_result = (Map) result[0];
_success = BA.ObjectToBoolean(_result.Get((Object)("Success")));
if (true) break;

case 1:
this.state = 33;
if (_success) { 
this.state = 3;
}
 if (true) break;

case 3:
this.state = 4;
_filesfilter = new List();
_filesfilter = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_result.Get((Object)("Files")))));
 if (true) break;

case 4:
this.state = 32;
if (_filesfilter.getSize()>5) { 
this.state = 6;
 }
if (true) break;

case 6:
this.state = 7;
_sb = new StringBuilderWrapper();
_sb.Initialize();
_exit_for = parent.__c.False;
_sb.Append("zu löschende Files:").Append(parent.__c.CRLF);
if (true) break;

case 7:
// list the files to delete, all but the last five
this.state = 19;
step10 = 1;
limit10 = (int) (_filesfilter.getSize()-5-1);
_i = (int) (0) ;
this.state = 35;
if (true) break;
case 35:
this.state = 19;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 9;
if (true) break;

case 36:
this.state = 35;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

case 9:
this.state = 10;
_sb.Append(""+parent.__c.SmartStringFormatter("",(Object)(_i+1))+": "+parent.__c.SmartStringFormatter("",_filesfilter.Get(_i))+"").Append(parent.__c.CRLF);
if (true) break;

case 10:
this.state = 13;
if (_i>8 && _i<_filesfilter.getSize()-6) { 
this.state = 12;
}if (true) break;

case 12:
// shorten long lists
this.state = 13;
_sb.Append("......").Append(parent.__c.CRLF);
_exit_for = parent.__c.True;
 if (true) break;

case 13:
this.state = 18;
if (_exit_for) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
this.state = 19;
 if (true) break;

case 18:
this.state = 36;
 if (true) break;

case 19:
this.state = 20;
_sb.Append(parent.__c.CRLF);
_sb.Append("behalten werden:").Append(parent.__c.CRLF);
if (true) break;

case 20:
// list the last five files, which are kept
this.state = 23;
step20 = 1;
limit20 = (int) (_filesfilter.getSize()-1);
_z = (int) (_filesfilter.getSize()-5);
this.state = 37;
if (true) break;
case 37:
this.state = 23;
if ((step20 > 0 && _z <= limit20) || (step20 < 0 && _z >= limit20)) this.state = 22;
if (true) break;

case 38:
this.state = 37;
_z = ((int)(0 + _z + step20)) ;
if (true) break;

case 22:
this.state = 38;
_sb.Append(""+parent.__c.SmartStringFormatter("",(Object)(_z+1))+": "+parent.__c.SmartStringFormatter("",_filesfilter.Get(_z))+"").Append(parent.__c.CRLF);
 if (true) break;

case 23:
this.state = 24;
parent._xui.Msgbox2Async(ba,_sb.ToString(),"SysLog Files","Löschen","Abbrechen","Pfad öffnen",(Image)(parent.__c.Null));
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 39;
return;
case 39:
this.state = 24;
_ret = (Integer) result[0];
if (true) break;

case 24:
this.state = 31;
switch (BA.switchObjectToInt(_ret,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Cancel,parent._xui.DialogResponse_Negative)) {
case 0:
this.state = 26;
break;
case 1:
this.state = 28;
break;
case 2:
this.state = 30;
break;
}
if (true) break;

case 26:
this.state = 31;
parent.__c.LogImpl("2589859","Positiv = Löschen",0);
_c = parent._del_sysdatein(_filesfilter);
parent._starter._toast._show(""+parent.__c.SmartStringFormatter("",(Object)(_c))+" SysFiles gelöscht");
parent._check_sys_files();
 if (true) break;

case 28:
this.state = 31;
parent.__c.LogImpl("2589864","Cancel = abbrechen",0);
 if (true) break;

case 30:
this.state = 31;
parent.__c.LogImpl("2589866","Negativ = Pfad",0);
parent._fx.ShowExternalDocument(parent.__c.File.GetUri(parent._starter._pfad_syslog,""));
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = -1;
if (true) break;

            }
        }
    }
}
public String _lbl_vomberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVvb"),(Object)(2));
__c.LogImpl("22031620","vom Berg, Focus",0);
 }else {
_hidemap.Put((Object)("LVvb"),(Object)(1));
__c.LogImpl("22031623","vom Berg, NO Focus",0);
if (_checkworked_run==__c.False) { 
_checkworked("lbl_vomBerg_FocusChanged");};
 };
return "";
}
public String _lbl_vomberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("21966081","lbl_vomBerg Cange",0);
_poscursorvom = _lbl_vomberg.getSelectionStart();
if (_new.length()>_old.length() && _new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_vomberg);
 };
_servicemodul._executelistview_1(_lbl_vomberg.getText(),_starter._liste_berge,_listview_vberg,_gma_jn_select,__c.False);
if (_new.length()>_old.length()) { 
_lbl_vomberg.SetSelection(_poscursorvom,_poscursorvom);};
_loc_service._setlocstatus();
if (_lbl_vomberg.getText().length()>0) { 
_servicemodul._setsize_listview(_listview_vberg);}
else {
_listview_vberg.setVisible(__c.False);};
return "";
}
public String _lbl_zeit_focuschanged(boolean _hasfocus) throws Exception{
__c.LogImpl("21703937","lbl_Zeit_FocusChanged",0);
_test_zeit((JFX.PaintWrapper) (AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red)));
return "";
}
public String _lbl_zeit_textchanged(String _old,String _new) throws Exception{
if (_new.length()>_old.length()) { 
switch (BA.switchObjectToInt(_new.length(),(int) (1),(int) (2),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
if ((double)(Double.parseDouble(_new))>2) { 
_lbl_zeit.setText(BA.ObjectToString(0)+_new+":");
 };
 break; }
case 1: {
if (_lbl_zeit.getText().substring((int) (1)).equals(":")==__c.False) { 
_lbl_zeit.setText(_new+":");};
 break; }
case 2:
case 3:
case 4:
case 5:
case 6:
case 7: {
_test_zeit((JFX.PaintWrapper) (AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (255),(int) (102),(int) (102)))));
 break; }
}
;
_lbl_zeit.SetSelection(_lbl_zeit.getText().length(),_lbl_zeit.getText().length());
 };
return "";
}
public String _lbl_zumberg_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_hidemap.Put((Object)("LVzb"),(Object)(2));
 }else {
_hidemap.Put((Object)("LVzb"),(Object)(1));
if (_checkworked_run==__c.False) { 
_checkworked("lbl_zumBerg_FocusChanged");};
 };
return "";
}
public String _lbl_zumberg_textchanged(String _old,String _new) throws Exception{
__c.LogImpl("22228225","lbl_zumBerg Cange",0);
_poscursorzum = _lbl_zumberg.getSelectionStart();
if (_new.length()>_old.length() && _new.length()-_old.length()<=1) { 
_servicemodul._chk_refs(_new,_old,_lbl_zumberg);
 };
_servicemodul._executelistview_1(_lbl_zumberg.getText(),_starter._liste_berge,_listview_zberg,_gma_jn_select,__c.False);
if (_lbl_zumberg.getText().length()>0) { 
if (_lbl_zumberg.getText().length()>0) { 
_servicemodul._setsize_listview(_listview_zberg);}
else {
_listview_zberg.setVisible(__c.False);};
 };
// set the locator only on new input
if (_lbl_zumberg.getText().length()>5 && _lbl_zumberg.getText().contains("/") && _new.length()>_old.length()) { 
_loc_set();
 };
_loc_service._setlocstatus();
if (_new.length()>_old.length()) { 
_lbl_zumberg.SetSelection(_poscursorzum,_poscursorzum);};
return "";
}
}
