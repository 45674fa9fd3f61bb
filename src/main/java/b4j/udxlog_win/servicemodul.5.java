package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;

public class servicemodul {
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
    
    public static B4XViewWrapper.XUI _xui = null;
public static anywheresoftware.b4j.objects.WebViewWrapper _webview1 = null;
public static int _buttoncolor = 0;
public static int _textcolor = 0;

public static class ResumableSub_msgbox_html_sized extends BA.ResumableSub {
    public ResumableSub_msgbox_html_sized(b4j.udxlog_win.servicemodul parent,anywheresoftware.b4a.objects.collections.List _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target,int _contentwidth,int _contentheight) {
        this.parent = parent;
        this._msg = _msg;
        this._titel = _titel;
        this._pos = _pos;
        this._can = _can;
        this._neg = _neg;
        this._showprog = _showprog;
        this._target = _target;
        this._contentwidth = _contentwidth;
        this._contentheight = _contentheight;
    }
    b4j.udxlog_win.servicemodul parent;
    anywheresoftware.b4a.objects.collections.List _msg;
    String _titel;
    String _pos;
    String _can;
    String _neg;
    String _showprog;
    anywheresoftware.b4a.objects.B4XViewWrapper _target;
    int _contentwidth;
    int _contentheight;
    boolean _vargentable = false;
    StringBuilderWrapper _sbn = null;
    int _i = 0;
    String _toch = "";
    String[] _str = null;
    String[] _org = null;
    b4xdialog _dialog = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _pwv = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _webviewx = null;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
    int _ret = 0;
    int step12;
    int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("213762561","msgbox_html_sized",0);
if (true) break;

case 1:
// empty button texts are replaced by a blank
this.state = 6;
if ((_pos.equals(""))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_pos = " ";
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if ((_neg.equals(""))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_neg = " ";
 if (true) break;

case 12:
this.state = 13;
;
if (true) break;

case 13:
this.state = 18;
if ((_can.equals(""))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_can = " ";
 if (true) break;

case 18:
this.state = 19;
;
if (true) break;

case 19:
this.state = 24;
if ((_contentwidth<=0)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_contentwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400));
if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 30;
if ((_contentheight<=0)) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_contentheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500));
if (true) break;

case 30:
this.state = 31;
;
if (true) break;

case 31:
// without entries the dialog is skipped and -3 is returned
this.state = 77;
if ((_msg.getSize()>0)) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_vargentable = anywheresoftware.b4a.keywords.Common.False;
_sbn = new StringBuilderWrapper();
_sbn.Initialize();
_sbn.Append("\n"+"<!DOCTYPE html>\n"+"<html lang=\"de\">\n"+"<head>\n"+"    <meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n"+"    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"+"    <title>UDXLog "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_titel))+"</title>\n"+"    <style>\n"+"        html {\n"+"            width: 100%;\n"+"            min-height: 100%;\n"+"            overflow-x: hidden;\n"+"            overflow-y: auto;\n"+"        }\n"+"        body {\n"+"            box-sizing: border-box;\n"+"            margin: 0;\n"+"            /* Rechts bewusst Platz lassen: Der Text liegt so nicht unter dem Scrollbalken. */\n"+"            padding: 16px 30px 18px 16px;\n"+"            width: 100%;\n"+"            font-family: Arial, Helvetica, sans-serif;\n"+"            font-size: 14px;\n"+"            line-height: 1.45;\n"+"            color: #222222;\n"+"            background: #ffffff;\n"+"            overflow-wrap: break-word;\n"+"            word-wrap: break-word;\n"+"        }\n"+"        ul {\n"+"            margin: 5px 0 12px 22px;\n"+"            padding: 0;\n"+"        }\n"+"        li {\n"+"            margin: 3px 0;\n"+"            padding-left: 2px;\n"+"        }\n"+"        a {\n"+"            overflow-wrap: break-word;\n"+"            word-wrap: break-word;\n"+"        }\n"+"    </style>\n"+"</head>\n"+"<body>\n");
if (true) break;

case 34:
this.state = 73;
step12 = 1;
limit12 = (int) (_msg.getSize()-1);
_i = 0 ;
this.state = 78;
if (true) break;

case 36:
this.state = 37;
_toch = "";
_str = new String[(int) (2)];
java.util.Arrays.fill(_str,"");
 if (true) break;

case 37:
// an entry is either a String array (text, marker) or a plain value
this.state = 53;
if ((anywheresoftware.b4a.keywords.Common.GetType(_msg.Get(_i)).startsWith("["))) { 
this.state = 39;
}else {
this.state = 52;
}if (true) break;

case 39:
this.state = 40;
_org = (String[])(_msg.Get(_i));
 if (true) break;

case 40:
this.state = 45;
if ((_org[(int) (0)]!= null && _org[(int) (0)].toLowerCase().equals("null") == false)) { 
this.state = 44;
}else {
this.state = 42;
}if (true) break;

case 42:
this.state = 45;
_str[(int) (0)] = "";
 if (true) break;

case 44:
this.state = 45;
_toch = _org[(int) (0)];
 if (true) break;

case 45:
this.state = 50;
if ((_org[(int) (1)]!= null && _org[(int) (1)].toLowerCase().equals("null") == false)) { 
this.state = 49;
}else {
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
_str[(int) (1)] = "";
 if (true) break;

case 49:
this.state = 50;
_str[(int) (1)] = _org[(int) (1)];
 if (true) break;

case 50:
this.state = 53;
;
 if (true) break;

case 52:
this.state = 53;
_toch = BA.ObjectToString(_msg.Get(_i));
_str[(int) (1)] = "";
 if (true) break;

case 53:
this.state = 54;
_str[(int) (0)] = _processtextwithattributes(_toch);
if (true) break;

case 54:
// close an open list when the entry is no longer a "-" item
this.state = 57;
if ((_str[(int) (1)].trim().equals("-")==anywheresoftware.b4a.keywords.Common.False && _vargentable==anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
_sbn.Append("</ul>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 57:
this.state = 72;
if ((_str[(int) (1)]== null)) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 72;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 71;
switch (BA.switchObjectToInt(_str[(int) (1)].trim(),"-")) {
case 0: {
this.state = 64;
if (true) break;
}
default: {
this.state = 70;
if (true) break;
}
}
 if (true) break;

case 64:
this.state = 65;
 if (true) break;

case 65:
this.state = 68;
if (_vargentable==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 67;
 };
 if (true) break;

case 67:
this.state = 68;
_sbn.Append("<ul>").Append("\n");
 if (true) break;

case 68:
this.state = 71;
_sbn.Append("  <li>"+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_str[(int) (0)]))+"</li>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 70:
this.state = 71;
_sbn.Append("<br>").Append(_str[(int) (0)]).Append("\n");
 if (true) break;

case 71:
this.state = 72;
;
 if (true) break;

case 72:
this.state = 79;
;
 if (true) break;

case 73:
this.state = 76;
if ((_vargentable==anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_sbn.Append("</ul>").Append("\n");
_vargentable = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 76:
this.state = 77;
_sbn.Append("</body>").Append("\n");
_sbn.Append("</html>");
anywheresoftware.b4a.keywords.Common.LogImpl("213762670","msgbox_html_sized, Lade HTML",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762671","HTML zum Anzeigen:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762672",_sbn.ToString(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("213762673","--------------------------------------",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("213762679","Create Panel und Load Layout",0);
_pwv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pwv = (anywheresoftware.b4a.objects.B4XViewWrapper)(B4XViewWrapper.XUI.CreatePanel(ba,""));
_pwv.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_contentwidth,_contentheight);
_pwv.LoadLayout("WebView",ba);
_webviewx = new anywheresoftware.b4a.objects.B4XViewWrapper();
_webviewx = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(servicemodul._webview1.getObject())));
_webviewx.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pwv.getWidth(),_pwv.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("213762688","Show Custom",0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_pwv,_pos,_neg,_can);
_dialog._getbutton(servicemodul._xui.DialogResponse_Positive).setLeft((double) (0));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setLeft((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setWidth((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
_dialog._buttonscolor = servicemodul._buttoncolor;
_dialog._buttonstextcolor = servicemodul._textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
anywheresoftware.b4a.keywords.Common.LogImpl("213762699","Lade HTML String",0);
servicemodul._webview1.LoadHtml(_sbn.ToString());
anywheresoftware.b4a.keywords.Common.LogImpl("213762702","Warte auf Entscheidung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 80;
return;

case 77:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(-3));return;

case 78:
// loop condition of the entry loop
this.state = 73;
if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
this.state = 36;
}if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step12));
if (true) break;

case 80:
// resumed with the button the user chose
this.state = 77;
_ret = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_ret));return;

default:
if (true) break;
}
}
   }
}

public static Common.ResumableSubWrapper _msgbox_webview(String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target) throws Exception{
ResumableSub_msgbox_WebView rsub = new ResumableSub_msgbox_WebView(null,_msg,_titel,_pos,_can,_neg,_showprog,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_msgbox_WebView extends BA.ResumableSub {
    public ResumableSub_msgbox_WebView(b4j.udxlog_win.servicemodul parent,String _msg,String _titel,String _pos,String _can,String _neg,String _showprog,anywheresoftware.b4a.objects.B4XViewWrapper _target) {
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
    String _msg;
    String _titel;
    String _pos;
    String _can;
    String _neg;
    String _showprog;
    anywheresoftware.b4a.objects.B4XViewWrapper _target;
    b4xdialog _dialog = null;
    anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
    int _ret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("213959169","msgbox_WebView",0);
anywheresoftware.b4a.keywords.Common.LogImpl("213959170","Pos: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pos))+"\n"+"Neg: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_neg))+"\n"+"Can: "+(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_can))+"",0);
_dialog = new b4xdialog();
_dialog._initialize(ba,_target);
anywheresoftware.b4a.keywords.Common.LogImpl("213959179","Create Panel und Load Layout",0);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(B4XViewWrapper.XUI.CreatePanel(ba,""));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(double) (600),(double) (500));
_p.LoadLayout("WebView",ba);
anywheresoftware.b4a.keywords.Common.LogImpl("213959186","Show Custom",0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,_pos,_neg,_can);
_dialog._getbutton(servicemodul._xui.DialogResponse_Positive).setLeft((double) (0));
if (true) break;

case 1:
this.state = 4;
if (_neg.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setLeft((double) (200));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).setWidth((double) (200));
_dialog._getbutton(servicemodul._xui.DialogResponse_Negative).SetTextAlignment("CENTER","LEFT");
 if (true) break;

case 4:
this.state = -1;
;
_dialog._buttonscolor = servicemodul._buttoncolor;
_dialog._buttonstextcolor = servicemodul._textcolor;
_dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
anywheresoftware.b4a.keywords.Common.LogImpl("213959201","Lade HTML String",0);
servicemodul._webview1.LoadHtml(_msg);
anywheresoftware.b4a.keywords.Common.LogImpl("213959210","Warte auf Entscheidung",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;

case 5:
// resumed with the button the user chose
this.state = -1;
_ret = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_ret));return;

default:
if (true) break;
    }
}
   }
}

public static Common.ResumableSubWrapper _multilist(anywheresoftware.b4a.objects.collections.List _items,String _title,anywheresoftware.b4a.objects.B4XViewWrapper _target) throws Exception{
ResumableSub_MultiList rsub = new ResumableSub_MultiList(null,_items,_title,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
