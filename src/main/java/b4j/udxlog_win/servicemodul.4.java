package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.FxBA;

public class servicemodul {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
	
	//statische globale Variablen
	public static B4XViewWrapper.XUI _xui;
	public static anywheresoftware.b4j.objects.WebViewWrapper _webview1;
	
	// hinterlegtes Buttoncolor und Textcolor konfigurierbar 
	public static int _buttoncolor;
	public static int _textcolor;

	public static String  _list_to_html(anywheresoftware.b4a.objects.collections.List _msg,String _titel) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbn = null;
int _i = 0;
String _toch = "";
String[] _str = null;
String[] _org = null;
boolean _vargentable = false;
		Common.LogImpl("214024705","list_to_html",0);
		//Erzeugt FULLHTML string aus der String liste und gibt den String zurück
		 _vargentable=false;
		_sbn = new StringBuilderWrapper();
		_sbn.Initialize();
		if (_msg.getSize()>0) {
			_sbn.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n   <html>\n		<head>\n		<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n		<title>UDXLog "+Common.SmartStringFormatter("",_titel)+"</title>\n		</head>\n	<body>\n");
			{
				final int step6 = 1;
				final int limit6 = (int) (_msg.getSize()-1);
				for (_i = 0 ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ; _i = ((int)(0 + _i + step6))) {
					_toch = "";
					_str = new String[(int) (2)];
					java.util.Arrays.fill(_str,"");
					if (BA.ObjectToString(Common.GetType(_msg.Get(_i))).startsWith("[")) {
						_org = (String[]) (_msg.Get(_i));
						if (_org[(int) (0)]!=null && _org[(int) (0)].toLowerCase().equals("null")==false) {
							_toch = _org[(int) (0)];
						}
						else {
							_str[(int) (0)] = "";
						};
						if (_org[(int) (1)]!=null && _org[(int) (1)].toLowerCase().equals("null")==false) {
							_str[(int) (1)] = _org[(int) (1)];
						}
						else {
							_str[(int) (1)] = "";
						};
					}
					else {
						_toch = BA.ObjectToString(_msg.Get(_i));
						_str[(int) (1)] = "";
					};
					_str[(int) (0)] = _toch;
					if (_str[(int) (1)].trim().equals("-")==false) {
						if (_vargentable) {
							_sbn.Append("</ul>");
							_vargentable = false;
						};
					};
					switch (BA.switchObjectToInt(_str[(int) (1)]==null ? "" : _str[(int) (1)].trim(),"-")) {
					case 0: {
						if (_vargentable==false) {
							_sbn.Append("<ul>").Append("\n");
						};
						_sbn.Append("  <li>"+Common.SmartStringFormatter("",_str[(int) (0)])+"</li>").Append("\n");
						 _vargentable=true;
						break;
					}
					default: {
						_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
						break;
					}
					}
					;
				}
			}
;
			if (_vargentable) {
				_sbn.Append("</ul>").Append("\n");
				 _vargentable=false;
			};
			_sbn.Append("</body>").Append("\n");
			_sbn.Append("</html>");
			Common.LogImpl("214024779","msgbox_html, Lade html",0);
			Common.LogImpl("214024780","HTML zum Anzeigen:",0);
			Common.LogImpl("214024781",_sbn.ToString(),0);
			Common.LogImpl("214024782","--------------------------------------",0);
		};
		return _sbn.ToString();
	}

    
	public static String  _loglblcallcss(String _title,anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_fld) throws Exception{
JavaObject _node = null;
anywheresoftware.b4a.objects.collections.List _afill = null;
anywheresoftware.b4a.objects.collections.List _iimage = null;
JavaObject _a = null;
JavaObject _b = null;
int _i = 0;
		//Loggt diverse CSS Styles aus
		_node = new JavaObject();
		_node = (anywheresoftware.b4j.object.JavaObject) (_node.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _lbl_fld.getObject()));
		_node.RunMethod("applyCss",(Object[]) (Common.Null));
	    Common.LogImpl("214483463", "==========================================",0);
	    Common.LogImpl("214483464", "CSS lbl_Call: "+_title,0);
	    Common.LogImpl("214483465", "==========================================",0);
		    Common.LogImpl("214483467", "Style:",0);
		    Common.LogImpl("214483468", (String) (_lbl_fld.getStyle()),0);
		//Build_Background_
		_afill = new anywheresoftware.b4a.objects.collections.List();
		_iimage = new anywheresoftware.b4a.objects.collections.List();
		_a = new JavaObject();
		_b = new JavaObject();
		_a = (anywheresoftware.b4j.object.JavaObject) (_a.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _node.RunMethod("getBackground",(Object[]) (Common.Null))));
		if (_a.IsInitialized()) {
			_afill = (anywheresoftware.b4a.objects.collections.List) (_afill.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getFills",(Object[]) (Common.Null)))));
			_iimage = (anywheresoftware.b4a.objects.collections.List) (_iimage.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getImages",(Object[]) (Common.Null)))));
		    Common.LogImpl("214483478", "Background-Fills: "+BA.NumberToString(_afill.getSize()),0);
		    Common.LogImpl("214483479", "Background-Images: "+BA.NumberToString(_iimage.getSize()),0);
			{
				final int step14 = 1;
				final int limit14 = (int) (_afill.getSize()-1);
				for (_i = 0 ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = ((int)(0 + _i + step14))) {
					_b = (anywheresoftware.b4j.object.JavaObject) (_b.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _afill.Get(_i)));
				    Common.LogImpl("214483485", "Fill "+BA.NumberToString(_i),0);
				    Common.LogImpl("214483486", "Color: "+BA.ObjectToString(_b.RunMethod("getFill",(Object[]) (Common.Null))),0);
				    Common.LogImpl("214483487", "Radius: "+BA.ObjectToString(_b.RunMethod("getRadii",(Object[]) (Common.Null))),0);
				    Common.LogImpl("214483488", "Insets: "+BA.ObjectToString(_b.RunMethod("getInsets",(Object[]) (Common.Null))),0);
		
				}
			}
;
		}
		else {
        Common.LogImpl("214483493", "Background: NULL",0);			
		}
		//Build Border
        _afill = new anywheresoftware.b4a.objects.collections.List();
		_iimage = new anywheresoftware.b4a.objects.collections.List();
		_a = new JavaObject();
		_b = new JavaObject();

		_a = (anywheresoftware.b4j.object.JavaObject) (_a.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _node.RunMethod("getBorder",(Object[]) (Common.Null))));
		if (_a.IsInitialized()) {
			_afill = (anywheresoftware.b4a.objects.collections.List) (_afill.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getStrokes",(Object[]) (Common.Null)))));
			_iimage = (anywheresoftware.b4a.objects.collections.List) (_iimage.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_a.RunMethod("getImages",(Object[]) (Common.Null)))));
		    Common.LogImpl("214483504", "Border-Strokes: "+BA.NumberToString(_afill.getSize()),0);
		    Common.LogImpl("214483505", "Border-Images: "+BA.NumberToString(_iimage.getSize()),0);
			{
				final int step22 = 1;
				final int limit22 = (int) (_afill.getSize()-1);
				for (_i = 0 ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ; _i = ((int)(0 + _i + step22))) {
				   Common.LogImpl("214483508", "Stroke "+BA.NumberToString(_i)+": "+BA.ObjectToString(_afill.Get(_i)),0);
			
				}
			}
;
		}
		else {
        Common.LogImpl("214483512", "Border: NULL",0);			
		}
        
		Common.LogImpl("214483517", "Effect: "+BA.ObjectToString(_node.RunMethod("getEffect",(Object[]) (Common.Null))),0);
	    Common.LogImpl("214483519", "==========================================",0);
	
		return "";
	}

	public static double  _measuremultilinetextheight(anywheresoftware.b4j.objects.JFX.FontWrapper _mfont,double _maxwidth,String _mtext) throws Exception{
JavaObject _jo = null;
		//Berechnet Hoehe eines Multilinetextes
		_jo = new JavaObject();
		_jo = (anywheresoftware.b4j.object.JavaObject) (_jo.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), getObject()));

		return (double)(BA.ObjectToNumber(_jo.RunMethod("MeasureMultilineTextHeight",new Object[] {_mfont.getObject(),(Object)(_mtext),(Object)(_maxwidth)})));
	}
    
	//Zeigt die Liste als HTML in einem Dialog mit WebView an und wartet auf die Auswahl
	public static Common.ResumableSubWrapper _msgbox_html(final List _msg,final String _titel,final String _pos,final String _can,final String _neg,final String _showprog,final B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_html rsub = new ResumableSub_msgbox_html(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_msgbox_html extends BA.ResumableSub {
public ResumableSub_msgbox_html(b4j.udxlog_win.servicemodul parent,List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,B4XViewWrapper _target) {
this.parent = parent;
this._msg = _msg;
this._titel = _titel;
this._pos = _pos;
this._can = _can;
this._neg = _neg;
this._showprog = _showprog;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
List _msg;
String _titel;
String _pos;
String _can;
String _neg;
String _showprog;
B4XViewWrapper _target;
boolean _vargentable;
StringBuilderWrapper _sbn;
int _i;
String _toch = "";
String[] _str;
String[] _org;
b4j.udxlog_win.b4xdialog _dialog;
B4XViewWrapper _pwv;
Common.ResumableSubWrapper _rs;
int _ret;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
Common.LogImpl("213697025","msgbox_html",0);
if (true) break;

case 1:
//if
this.state = 6;
if (_pos.equals("")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
_pos = " ";
 if (true) break;

case 6:
//C
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 12;
if (_neg.equals("")) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
_neg = " ";
 if (true) break;

case 12:
//C
this.state = 13;
;
if (true) break;

case 13:
//if
this.state = 18;
if (_can.equals("")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
_can = " ";
 if (true) break;

case 18:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 70;
if (_msg.getSize()>0) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
_vargentable = false;
_sbn = new StringBuilderWrapper();
_sbn.Initialize();
_sbn.Append("\n<!DOCTYPE html Public \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n"+"   <html>\n"+"		<head>\n"+"		<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n"+"		<title>UDXLog "+Common.SmartStringFormatter("",_titel)+"</title>\n"+"		</head>\n"+"	<body>\n");
if (true) break;

case 22:
//for
this.state = 66;
this.step10 = 1;
this.limit10 = (int) (_msg.getSize()-1);
_i = (int) (0) ;
this.state = 71;
if (true) break;

case 24:
//C
this.state = 25;
_toch = "";
_str = new String[(int) (2)];
java.util.Arrays.fill(_str,"");
if (true) break;

case 25:
//if
this.state = 46;
if (BA.ObjectToString(Common.GetType(_msg.Get(_i))).startsWith("[")) { 
this.state = 27;
}else {
this.state = 45;
}if (true) break;

case 27:
//C
this.state = 28;
_org = (String[])(_msg.Get(_i));
if (true) break;

case 28:
//if
this.state = 35;
if (_org[(int) (0)]!=null && _org[(int) (0)].toLowerCase().equals("null")==false) { 
this.state = 32;
}else {
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 35;
_str[(int) (0)] = "";
 if (true) break;

case 32:
//C
this.state = 35;
_toch = _org[(int) (0)];
 if (true) break;

case 35:
//C
this.state = 36;
;
if (true) break;

case 36:
//if
this.state = 43;
if (_org[(int) (1)]!=null && _org[(int) (1)].toLowerCase().equals("null")==false) { 
this.state = 40;
}else {
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 43;
_str[(int) (1)] = "";
 if (true) break;

case 40:
//C
this.state = 43;
_str[(int) (1)] = _org[(int) (1)];
 if (true) break;

case 43:
//C
this.state = 46;
;
if (true) break;

case 45:
//C
this.state = 46;
_toch = BA.ObjectToString(_msg.Get(_i));
_str[(int) (1)] = "";
 if (true) break;

case 46:
//C
this.state = 47;
;
_str[(int) (0)] = _processtextwithattributes(_toch);
if (true) break;

case 47:
//if
this.state = 50;
if (_str[(int) (1)].trim().equals("-") == false && _vargentable) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
_sbn.Append("</ul>");
_vargentable = false;
 if (true) break;

case 50:
//if
this.state = 65;
if (_str[(int) (1)]==null) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
//C
this.state = 65;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 54:
//C
this.state = 55;
;
if (true) break;

case 55:
//select
this.state = 64;
switch (BA.switchObjectToInt(_str[(int) (1)].trim(),"-")) {
case 0:
this.state = 57;
break;
default:
this.state = 63;
break;
}
if (true) break;

case 57:
//C
this.state = 58;
;
if (true) break;

case 58:
//if
this.state = 61;
if (_vargentable==false) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
_sbn.Append("<ul>").Append("\n");
 if (true) break;

case 61:
//C
this.state = 64;
;
_sbn.Append("  <li>"+Common.SmartStringFormatter("",_str[(int) (0)])+"</li>").Append("\n");
_vargentable = true;
 if (true) break;

case 63:
//C
this.state = 64;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 64:
//C
this.state = 65;
;
if (true) break;

case 65:
//C
this.state = 72;
;
if (true) break;

case 66:
//if
this.state = 69;
if (_vargentable) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
_sbn.Append("</ul>").Append("\n");
_vargentable = false;
 if (true) break;

case 69:
//C
this.state = 70;
;
_sbn.Append("</body>").Append("\n");
_sbn.Append("</html>");
Common.LogImpl("213697104","msgbox_html, Lade html",0);
Common.LogImpl("213697105","HTML zum Anzeigen:",0);
Common.LogImpl("213697106",_sbn.ToString(),0);
Common.LogImpl("213697107","--------------------------------------",0);
_dialog = new b4j.udxlog_win.b4xdialog();
_dialog._initialize(ba,_target);
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
//    Create ein Layout mit der WebView
Common.LogImpl("213697113","Create Panel und Load Layout",0);
_pwv = new B4XViewWrapper();
_pwv = _xui.CreatePanel(ba,"");
_pwv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (400),(double) (500));
_pwv.LoadLayout("WebView",ba);
Common.LogImpl("213697120","Show Custom",0);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_pwv,_pos,_neg,_can);
_dialog._getbutton(_xui.DialogResponse_Positive).setLeft((double) (0));
_dialog._getbutton(_xui.DialogResponse_Negative).setLeft((double) (200));
_dialog._getbutton(_xui.DialogResponse_Negative).setWidth((double) (200));
_dialog._getbutton(_xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
_dialog._buttonscolor = _buttoncolor;
_dialog._buttonstextcolor = _textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
Common.LogImpl("213697133","Lade HTML String",0);
parent._webview1.LoadHtml(_sbn.ToString());
Common.LogImpl("213697142","Warte auf Entscheidung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 73;
return;

case 70:
//C
this.state = -1;
;
if (true) break;

case 71:
//C
this.state = 66;
if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) { 
this.state = 24;
}if (true) break;

case 72:
//C
this.state = 71;
_i = ((int)(0 + _i + this.step10)) ;
 if (true) break;

case 73:
//C
this.state = 70;
_ret = (Integer) result[0];
Common.ReturnFromResumableSub(this, _ret);
return;

            }
        }
    }
}
public static Common.ResumableSubWrapper  _msgbox_html_sized(final List _msg,final String _titel,final String _pos,final String _can,final String _neg,final String _showprog,final B4XViewWrapper _target,final int _w,final int _h) throws Exception{
ResumableSub_msgbox_html_sized rsub = new ResumableSub_msgbox_html_sized(null,_msg,_titel,_pos,_can,_neg,_showprog,_target,_w,_h);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
