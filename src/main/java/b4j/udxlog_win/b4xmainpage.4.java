package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
	public CheckboxWrapper _btn_updatetime = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public customlistview _customlistview1 = null;
	public cssutils _cssutils = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public merge_service _merge_service = null;
	public b4xpages _b4xpages = null;

	public static class _itemvalue {
		public boolean IsInitialized;
		public ButtonWrapper.RadioButtonWrapper rb_remote;
		public ButtonWrapper.RadioButtonWrapper rb_local;
		public LabelWrapper lbl_id;
		public LabelWrapper lbl_datei;

		public void Initialize() {
			IsInitialized = true;
			rb_remote = new ButtonWrapper.RadioButtonWrapper();
			rb_local = new ButtonWrapper.RadioButtonWrapper();
			lbl_id = new LabelWrapper();
			lbl_datei = new LabelWrapper();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class ResumableSub_btn_Merge_Click extends BA.ResumableSub {
		public ResumableSub_btn_Merge_Click(b4j.udxlog_win.b4xmainpage parent) {
			this.parent = parent;
		}
		b4j.udxlog_win.b4xmainpage parent;
		boolean _abbruch = false;
		anywheresoftware.b4a.objects.collections.List _items = null;
		int _impwie = 0;
		String _varstrerg = "";
		Object _sf = null;
		int _result = 0;
		anywheresoftware.b4a.objects.collections.List _tmp = null;
		String _targetfile = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_abbruch = false;
					// Liste für Auswahl
					_items = new anywheresoftware.b4a.objects.collections.List();
					_items = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"in neue Datei","an bestehende Anfügen"});
					_impwie = parent._fx.InputList(b4xpages._getnativeparent(parent),_items,"Wie sollen die Datein Zusammengefügt werden?","Merge",-1);
					 if (true) break;

				case 1:
					this.state = 36;
					if (_impwie>=0) { 
						this.state = 3;
					}
					else {
						this.state = 35;
					}if (true) break;

				case 3:
					this.state = 4;
					// 1 = in neue Datei, 2 = an bestehende anfügen
					parent._merge_service._merge_appnew = (byte) (_impwie+1);
					anywheresoftware.b4a.keywords.Common.LogImpl("24325384","Merge wie: "+BA.NumberToString(parent._merge_service._merge_appnew),0);
					_varstrerg = "";
					 if (true) break;

				case 4:
					this.state = 9;
					if (parent._merge_service._merge_appnew==1) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 9;
					_varstrerg = "OHNE die Datei an die angefügt werden soll"+"\n"+"(wird später abgefragt)";
					 if (true) break;

				case 9:
					this.state = 10;
					_sf = parent._xui.Msgbox2Async(ba,"Die zusammenzufügenden Datein wählen \n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_varstrerg)+"","Merge","","","o.k.",(Image)(anywheresoftware.b4a.keywords.Common.Null));
					anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 42;
					return;
				case 42:
					this.state = 10;
					_result = (Integer) result[0];
					_tmp = new anywheresoftware.b4a.objects.collections.List();
					_tmp.Initialize();
					_tmp = parent._servicemodul._browse_file_multi(parent._main._page_logview._varlogtoload_pfad,"db",b4xpages._getnativeparent(parent));
					 if (true) break;

				case 10:
					this.state = 33;
					if (_tmp.IsInitialized()) { 
						this.state = 12;
					}
					else {
						this.state = 32;
					}if (true) break;

				case 12:
					this.state = 13;
					parent._merge_service._mergefileliste = _tmp;
					 if (true) break;

				case 13:
					this.state = 30;
					if (parent._merge_service._merge_appnew==1) { 
						this.state = 15;
					}
					else if(parent._merge_service._merge_appnew==2) { 
						this.state = 23;
					}if (true) break;

				case 15:
					this.state = 16;
					_sf = parent._xui.Msgbox2Async(ba,"Zu erstellende Datei wählen","Merge","","","o.k.",(Image)(anywheresoftware.b4a.keywords.Common.Null));
					anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 43;
					return;
				case 43:
					this.state = 16;
					_result = (Integer) result[0];
					anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.True,b4xpages._getnativeparent(parent)));
					this.state = 44;
					return;
				case 44:
					this.state = 16;
					_targetfile = (String) result[0];
					 if (true) break;

				case 16:
					this.state = 21;
					if ((_targetfile).equals("") == false) { 
						this.state = 18;
					}
					else {
						this.state = 20;
					}if (true) break;

				case 18:
					this.state = 21;
					parent._merge_service._mergephat = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_targetfile);
					parent._merge_service._mergefile = anywheresoftware.b4a.keywords.Common.File.GetName(_targetfile);
					 if (true) break;

				case 20:
					this.state = 21;
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					 if (true) break;

				case 21:
					this.state = 30;
					 if (true) break;

				case 23:
					this.state = 24;
					_sf = parent._xui.Msgbox2Async(ba,"Datei wählen AN die angefügt werden soll","Merge","","","o.k.",(Image)(anywheresoftware.b4a.keywords.Common.Null));
					anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
					this.state = 45;
					return;
				case 45:
					this.state = 24;
					_result = (Integer) result[0];
					anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",anywheresoftware.b4a.keywords.Common.False,b4xpages._getnativeparent(parent)));
					this.state = 46;
					return;
				case 46:
					this.state = 24;
					_targetfile = (String) result[0];
					 if (true) break;

				case 24:
					this.state = 29;
					if ((_targetfile).equals("") == false) { 
						this.state = 26;
					}
					else {
						this.state = 28;
					}if (true) break;

				case 26:
					this.state = 29;
					parent._merge_service._mergephat = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_targetfile);
					parent._merge_service._mergefile = anywheresoftware.b4a.keywords.Common.File.GetName(_targetfile);
					 if (true) break;

				case 28:
					this.state = 29;
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					 if (true) break;

				case 29:
					this.state = 30;
					 if (true) break;

				case 30:
					this.state = 33;
					 if (true) break;

				case 32:
					this.state = 33;
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					 if (true) break;

				case 33:
					this.state = 36;
					 if (true) break;

				case 35:
					this.state = 36;
					_abbruch = anywheresoftware.b4a.keywords.Common.True;
					 if (true) break;

				case 36:
					this.state = 41;
					if (_abbruch) { 
						this.state = 38;
					}
					else {
						this.state = 40;
					}if (true) break;

				case 38:
					this.state = 41;
					parent._xui.MsgboxAsync(ba,"Zusammenfügen abgebrochen","Mergen abgebrochen");
					if (true) break;

				case 40:
					this.state = 41;
					parent._merge_service._service_start();
					 if (true) break;

				case 41:
					this.state = -1;
					if (true) break;
			}
		}
		}
	}
public String _btn_qsl_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("24194305","btn_QSL_click",0);
_b4xpages._showpage("QSL Page");
_main._page_qsl._btn_qsl_snd_mnu_click();
return "";
}
public void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
anywheresoftware.b4a.keywords.StringBuilderWrapper _varabfragetxt = null;
boolean _varerr = false;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

 while (true) {
        switch (state) {
            case -1:
return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("24521985","btn_Save_Click",0);
_varabfragetxt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_varerr = false;
_varabfragetxt.Initialize();
if (true) break;

case 1:
this.state = 4;
if (parent._servicemodul._testdate(parent._lbl_datum.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_varerr = anywheresoftware.b4a.keywords.Common.True;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_1"));
 if (true) break;

case 4:
this.state = 13;
if (parent._servicemodul._testtime(parent._lbl_zeit.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_varerr = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 7:
this.state = 12;
if (_varabfragetxt.getLength()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_varabfragetxt.Append("; ");
 if (true) break;

case 12:
this.state = 13;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_2"));
 if (true) break;

case 13:
this.state = 22;
if (parent._lbl_call.getText().trim().length()<3) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_varerr = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 16:
this.state = 21;
if (_varabfragetxt.getLength()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_varabfragetxt.Append("; ");
 if (true) break;

case 21:
this.state = 22;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_3"));
 if (true) break;

case 22:
this.state = 23;
_varabfragetxt.Append(parent._main._loc._localize("txt_QSO_Data_F"));
 if (true) break;

case 23:
this.state = 34;
if (_varerr==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
parent._xui.Msgbox2Async(ba,_varabfragetxt.ToString(),parent._main._loc._localize("txt_QSO_Data_T"),"",parent._main._loc._localize("txt_nein"),parent._main._loc._localize("txt_ja"),(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 35;
return;
case 35:
this.state = 26;
_r = (Integer) result[0];
 if (true) break;

case 26:
this.state = 31;
// -2 is the negative button, which is labelled "txt_ja"
if (_r==-2) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
parent._saveqso();
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
parent._saveqso();
 if (true) break;

case 34:
this.state = -1;
if (true) break;

        }
    }
}
}
public String _btn_setall_local_click() throws Exception{
b4j.udxlog_win.b4xmainpage._itemvalue _item = null;
int _i = 0;
_item = new b4j.udxlog_win.b4xmainpage._itemvalue();
{
final int step2 = 1;
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_item = (b4j.udxlog_win.b4xmainpage._itemvalue)(_customlistview1._getvalue(_i));
_item.rb_local.setSelected(anywheresoftware.b4a.keywords.Common.True);
_item.rb_remote.setSelected(anywheresoftware.b4a.keywords.Common.False);
 }
};
return "";
}
public String _btn_setall_remote_click() throws Exception{
b4j.udxlog_win.b4xmainpage._itemvalue _item = null;
int _i = 0;
_item = new b4j.udxlog_win.b4xmainpage._itemvalue();
{
final int step2 = 1;
final int limit2 = (int) (_customlistview1._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_item = (b4j.udxlog_win.b4xmainpage._itemvalue)(_customlistview1._getvalue(_i));
_item.rb_local.setSelected(anywheresoftware.b4a.keywords.Common.False);
_item.rb_remote.setSelected(anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
public String _btn_test_click() throws Exception{
_b4xpages._showpage("Hamlib Setup");
return "";
}
public String _btn_updatetime_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","Transparent");
 }else {
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_btn_updatetime.getObject()))),"-fx-background-color","RED");
 };
return "";
}
public void  _btnconnect_click() throws Exception{
ResumableSub_btnConnect_Click rsub = new ResumableSub_btnConnect_Click(this);
rsub.resume(ba, null);
}
}
