package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public static class ResumableSub_CheckZumBerg_Panel extends BA.ResumableSub {

		public ResumableSub_CheckZumBerg_Panel(b4j.udxlog_win.b4xmainpage parent,anywheresoftware.b4a.objects.collections.Map _rmap) {
			this.parent = parent;
			this._rmap = _rmap;
		}
		b4j.udxlog_win.b4xmainpage parent;
		anywheresoftware.b4a.objects.collections.Map _rmap;
		b4xdialog _cld_czb = null;
		anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
		anywheresoftware.b4a.objects.collections.List _retbands = null;
		String _retzumberg = "";
		String _retzumberg_call = "";
		boolean _multicall = false;
		String _spinner1_item = "";
		int _i = 0;
		int _lbl_height = 0;
		int _lbl_band_height = 0;
		Common.ResumableSubWrapper _rs = null;
		int _r = 0;
		String _spn_item = "";
		 int step33;
		 int limit33;

		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("23080195","CheckZumBerg_Panel",0);
_cld_czb = new b4xdialog();
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = B4XViewWrapper.XUI.CreatePanel(ba,"");
_retbands = new anywheresoftware.b4a.objects.collections.List();
_retbands = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List() , (java.util.List)(_rmap.Get((Object)("retBands")))));
_retzumberg = BA.ObjectToString(_rmap.Get((Object)("retZumBerg")));
_retzumberg_call = BA.ObjectToString(_rmap.Get((Object)("retZumBerg_Call")));
_multicall = BA.ObjectToBoolean(_rmap.GetDefault((Object)("MultiCall"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.LogImpl("23080204","--------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080205",_retzumberg,0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080206",_retzumberg_call,0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080207","chk..."+BA.ObjectToString((Object)(parent._main._setuppage._varsetup3_fillzumberg_tol)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080208","Multicall "+BA.ObjectToString((Object)(_multicall)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080209","++++++++++++++",0);
_cld_czb._initialize(ba,parent._root);
_pnl.SetLayoutAnimated((int) (0),(double) (0),(double) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)));
_pnl.LoadLayout("zumBergGefunden",ba);
_cld_czb._bordercornersradius = (int) (5);
_cld_czb._putattop = anywheresoftware.b4a.keywords.Common.True;
_cld_czb._title = parent._main._loc._localize("txt_chk_SetUp3_FillZumBerg_T");
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
if (true) break;

case 1:
this.state = 12;
if ((parent._main._setuppage._varsetup3_fillzumberg_tol)==(anywheresoftware.b4a.keywords.Common.True) || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if ((_retzumberg).equals("") == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_B",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_retzumberg_call),(Object)(_retzumberg)})));
 if (true) break;

case 8:
this.state = 9;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_C",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_retzumberg_call)})));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
parent._lbl.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillZumBerg_A",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._lbl_call.getText()),(Object)(_retzumberg)})));
 if (true) break;

case 12:
this.state = 13;
;
_pnl.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (400),(double) (parent._spn.getTop()+40));
parent._lbl_band.setText(parent._main._loc._localizeparams("txt_chk_SetUp3_FillzumBerg_BG",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_spinner1_item)})));
// the first entry of the band list is always empty
parent._spn.getItems().Add((Object)(""));
if (true) break;

case 13:
// offer every band of spinner1 that is not in retBands
this.state = 22;
step33 = 1;
limit33 = (int) (parent._spinner1.getItems().getSize()-1);
_i = (int) (0);
this.state = 63;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if (_retbands.IndexOf(parent._spinner1.getItems().Get(_i))<0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent._spn.getItems().Add(parent._spinner1.getItems().Get(_i));
 if (true) break;

case 21:
this.state = 64;
;
 if (true) break;

case 22:
this.state = 27;
if (parent._spn.getItems().getSize()>=2) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
parent._spn.setSelectedIndex((int) (1));
if (true) break;

case 27:
this.state = 28;
_lbl_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),parent._lbl.getText()));
_lbl_band_height = (int) (parent._servicemodul._measuremultilinetextheight(parent._lbl_band.getFont(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),parent._lbl_band.getText()));
parent._lbl_band.SetLayoutAnimated((int) (0),(double) (5),(double) (_lbl_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),_lbl_band_height);
parent._spn.SetLayoutAnimated((int) (0),(double) (5),(double) (parent._lbl_band.getTop()+_lbl_band_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
anywheresoftware.b4a.keywords.Common.LogImpl("23080250","Spinner Size: "+BA.NumberToString(parent._spn.getItems().getSize()),0);
if (true) break;

case 28:
this.state = 33;
if (parent._spn.getItems().getSize()<=1) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Ja","","Nein");
 if (true) break;

case 32:
this.state = 33;
parent._spn.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbl_band.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _cld_czb._showcustom(_pnl,"Band, Call, QTH","Call/QTH","Nein");
_cld_czb._getbutton((int) (-2)).setLeft((double) (155));
_cld_czb._getbutton((int) (-2)).setWidth((double) (150));
 if (true) break;

case 33:
this.state = 34;
;
_cld_czb._getbutton((int) (-1)).setLeft((double) (5));
_cld_czb._getbutton((int) (-1)).setWidth((double) (150));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 65;
return;
case 65:
this.state = 34;
_r = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("23080277","R: "+BA.NumberToString(_r),0);
anywheresoftware.b4a.keywords.Common.LogImpl("23080280","Set CheckWorked_Panel_run auf False",0);
parent._checkworked_panel_run = anywheresoftware.b4a.keywords.Common.False;
_spn_item = "";
 if (true) break;

case 34:
this.state = 39;
if (parent._spn.getSelectedIndex()>=0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
_spn_item = BA.ObjectToString(parent._spn.getItems().Get(parent._spn.getSelectedIndex()));
 if (true) break;

case 38:
this.state = 39;
_spn_item = "";
 if (true) break;

case 39:
// -2: negative button, -1: positive button
this.state = 55;
switch (BA.switchObjectToInt(_r,-2,-1)) {
case 0: {
this.state = 41;
break;
}
case 1: {
this.state = 47;
break;
}
}
if (true) break;

case 41:
this.state = 42;
;
 if (true) break;

case 42:
this.state = 45;
if ((parent._main._setuppage._varsetup3_fillzumberg_tol)==(anywheresoftware.b4a.keywords.Common.True) || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 45:
this.state = 55;
;
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 47:
this.state = 48;
;
 if (true) break;

case 48:
this.state = 51;
if ((parent._main._setuppage._varsetup3_fillzumberg_tol)==(anywheresoftware.b4a.keywords.Common.True) || _multicall==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
parent._lbl_call.setText(_retzumberg_call);
 if (true) break;

case 51:
this.state = 54;
;
if ((_spn_item).equals("") == false && (_spn_item).equals(_spinner1_item) == false) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
parent._spinner1.setSelectedIndex(parent._spinner1.getItems().IndexOf((Object)(_spn_item)));
 if (true) break;

case 54:
this.state = 55;
parent._lbl_zumberg.setText(_retzumberg);
 if (true) break;

case 55:
this.state = 62;
;
if (_r==-1 || _r==-2) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 66;
return;
case 66:
this.state = 58;
;
 if (true) break;

case 58:
this.state = 61;
if (parent._checkworked_run==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
parent._checkworked("CheckZumBerg_Panel");
 if (true) break;

case 61:
this.state = 62;
;
 if (true) break;

case 62:
this.state = -1;
;
if (true) break;

case 63:
this.state = 22;
if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) { 
this.state = 15;
}if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step33));
if (true) break;

            }
        }
    }
}
    public Common __c;
    public B4XViewWrapper _root;
    public B4XViewWrapper.XUI _xui;
    public Form _form;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send;
    public ComboBoxWrapper _spinner1;
    public ComboBoxWrapper _spinner2;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;
    public byte _contestmode;
    public LabelWrapper _lbl;
    public ComboBoxWrapper _spn;
    public LabelWrapper _lbl_band;
    public boolean _checkworked_run;
    public boolean _checkworked_panel_run;
    public CheckboxWrapper _chkhamlib;
    public ProgressIndicatorWrapper.ProgressBarWrapper _pb_hamlib;
    public LabelWrapper _lbl_hamlib_overlay;
    public Timer _hamresettimer;
    public int _hamresetstep;
    public Timer _hampolltimer;
    public Timer _hamtimeouttimer;
    public boolean _hamantwortausstehend;
    public boolean _hamcheckboxintern;
    public boolean _hamverbunden;
    public String _hamantworttyp = "";
    public cssutils _cssutils;
    public b4j.udxlog_win.main _main;
    public b4j.udxlog_win.servicemodul _servicemodul;
    public b4j.udxlog_win.hamlib _hamlib;
    public b4j.udxlog_win.b4xpages _b4xpages;
public String  _chk_alwaysontop_checkedchange(boolean _state) throws Exception{
_main._setuppage._kvs._savesetupmap("setup",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("OnTop"),(Object)(_state)}));
_form = _b4xpages._getnativeparent(b4xmainpage.this);
_form.setAlwaysOnTop(_state);
return "";
}
public String  _chk_contestmode_checkedchange(boolean _state) throws Exception{
String _currentband = "";
if (_state) { 
// contest mode
_contestmode = (byte) (1);
_formatcontestmode();
 }else {
// normal mode
_contestmode = (byte) (2);
_currentband = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
if ((_currentband).equals("FM") || (_currentband).equals("SSB")) { 
_lbl_send.setText("59");
 }else {
_lbl_send.setText("599");
 };
 };
return "";
}
public String  _chkhamlib_checkedchange(boolean _state) throws Exception{
// the checkbox was changed by the program itself
if (_hamcheckboxintern) { 
if (anywheresoftware.b4a.keywords.Common.Not(_state)) { 
_hamresettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamresetstep = (int) (0);
if (_pb_hamlib.IsInitialized()) { 
_pb_hamlib.setProgress((double) (0));};
 };
if (true) return "";
 };
if (_state) { 
anywheresoftware.b4a.keywords.Common.LogImpl("28454156","Hamlib: Verbindung wird aktiviert",0);
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_chkhamlib.getObject()))),"-fx-background-color","Yellow");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_chkhamlib.getObject()))),"-fx-text-fill","Black");
_hamlib._connect();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("28454163","Hamlib: Verbindung wird deaktiviert",0);
_hamresettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamresetstep = (int) (0);
if (_pb_hamlib.IsInitialized()) { 
_pb_hamlib.setProgress((double) (0));};
_lbl_hamlib_overlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_chkhamlib.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hampolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamtimeouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamantwortausstehend = anywheresoftware.b4a.keywords.Common.False;
_hamverbunden = anywheresoftware.b4a.keywords.Common.False;
_hamantworttyp = "";
_hamlib._cancelfrequencyrequest();
_hamlib._disconnect();
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_chkhamlib.getObject()))),"-fx-background-color","Transparent");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_chkhamlib.getObject()))),"-fx-text-fill","Black");
 };
return "";
}
}
