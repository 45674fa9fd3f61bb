package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.WebViewWrapper;
import java.util.Arrays;

public class servicemodul {
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
public static B4XViewWrapper.XUI _xui;
public static JFX _fx;
public static String[] _datumanzeiger;
public static String _datumanzeige;
public static FileChooserWrapper _fc;
public static DirectoryChooserWrapper _dc;
public static LabelWrapper _lbl_progdiagspin;
public static circularprogressbar _cpb;
public static b4xdialog _cld_progdiagspin;
public static b4xdialog _cld_progdiagalt;
public static b4xloadingindicator _b4xloadingindicator1;
public static LabelWrapper _lbl_progdiagalt;
public static WebViewWrapper _webview1;
public static int _bgc;
public static int _buttoncolor;
public static int _textcolor;
public static SQL _sql;
public static String _fold;
public static ProgressIndicatorWrapper.ProgressBarWrapper _progbar;
public static LabelWrapper _lbl_progdiagbar;
public static b4xdialog _cld_progdiagbar;
public static starter _starter;

public static class ResumableSub_MultiList extends BA.ResumableSub {
	public ResumableSub_MultiList(servicemodul parent, List _items, String _title, B4XViewWrapper _target) {
		this.parent = parent;
		this._items = _items;
		this._title = _title;
		this._target = _target;
	}
	servicemodul parent;
	List _items;
	String _title;
	B4XViewWrapper _target;
	b4xdialog _dialog = null;
	b4xlisttemplate _options = null;
	Common.ResumableSubWrapper _rs = null;
	int _z = 0;
	int _result = 0;
	List _l = null;
	int step23;
	int limit23;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba, _target);
_dialog._backgroundcolor = parent._bgc;
_dialog._putattop = Common.True;
_dialog._buttonsheight = Common.DipToCurrent(30);
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = parent._textcolor;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._options = _items;
_options._allowmultiselection = Common.True;
_options._multiselectionminimum = 1;
_options._customlistview1._defaulttextcolor = parent._textcolor;
_options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
// red
_options._customlistview1._pressedcolor = -65536;
_options._mbase.setColor(parent._bgc);
_options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
_options._customlistview1._sv.setColor(parent._bgc);
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options, "OK", "", "Cancel");
Common.LogImpl("213500442", BA.NumberToString(_options._customlistview1._getsize()), 0);
if (true) break;

case 1:
// give every list item a height of 40dip
this.state = 4;
step23 = 1;
limit23 = _options._customlistview1._getsize() - 1;
_z = 0;
this.state = 11;
if (true) break;

case 3:
this.state = 12;
_options._customlistview1._resizeitem(_z, Common.DipToCurrent(40));
if (true) break;

case 4:
this.state = 5;
Common.WaitFor("complete", ba, this, _rs);
this.state = 13;
return;
case 13:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 10;
// -1: positive dialog response
if (_result == -1) {
this.state = 7;
} else {
this.state = 9;
}
if (true) break;

case 7:
this.state = 10;
Common.LogImpl("213500459", BA.NumberToString(_options._selecteditem.length()), 0);
Common.ReturnFromResumableSub(this, _options._selecteditems);
return;

case 9:
this.state = 10;
_l = new List();
_l.Initialize();
Common.ReturnFromResumableSub(this, _l);
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 4;
if ((step23 > 0 && _z <= limit23) || (step23 < 0 && _z >= limit23)) this.state = 3;
if (true) break;

case 12:
this.state = 11;
_z = 0 + _z + step23;
if (true) break;
            }
        }
    }
}
public static Common.ResumableSubWrapper _multilist_select(List _items, String _title, B4XViewWrapper _target, List _preselecteditems) throws Exception {
ResumableSub_MultiList_Select rsub = new ResumableSub_MultiList_Select(null, _items, _title, _target, _preselecteditems);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_MultiList_Select extends BA.ResumableSub {
	public ResumableSub_MultiList_Select(servicemodul parent, List _items, String _title, B4XViewWrapper _target, List _preselecteditems) {
		this.parent = parent;
		this._items = _items;
		this._title = _title;
		this._target = _target;
		this._preselecteditems = _preselecteditems;
	}
	servicemodul parent;
	List _items;
	String _title;
	B4XViewWrapper _target;
	List _preselecteditems;
	b4xdialog _dialog = null;
	b4xlisttemplate _options = null;
	List _preselecteditemscopy = null;
	Common.ResumableSubWrapper _rs = null;
	int _result = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new b4xdialog();
_dialog._initialize(ba, _target);
_dialog._backgroundcolor = parent._bgc;
_dialog._putattop = Common.True;
_dialog._buttonsheight = Common.DipToCurrent(30);
_dialog._buttonscolor = parent._buttoncolor;
_dialog._buttonstextcolor = parent._textcolor;
_dialog._title = _title;
_dialog._titlebartextcolor = parent._textcolor;
_options = new b4xlisttemplate();
_options._initialize(ba);
_options._options = _items;
_options._allowmultiselection = Common.True;
_options._multiselectionminimum = 1;
_options._customlistview1._defaulttextcolor = parent._textcolor;
_options._customlistview1._defaulttextbackgroundcolor = parent._bgc;
// red
_options._customlistview1._pressedcolor = -65536;
_options._mbase.setColor(parent._bgc);
_options._customlistview1._designerlabel.setAlignment("CENTER_LEFT");
_options._customlistview1._sv.setColor(parent._bgc);
_preselecteditemscopy = new List();
_preselecteditemscopy.Initialize();
if (true) break;

case 1:
this.state = 4;
if (_preselecteditems.IsInitialized()) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_preselecteditemscopy.AddAll(_preselecteditems);
if (true) break;

case 4:
this.state = 5;
_options._selecteditems = _preselecteditemscopy;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showtemplate(_options, "OK", "", "Cancel");
Common.WaitFor("complete", ba, this, _rs);
this.state = 11;
return;
case 11:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 10;
// -1: positive dialog response
if (_result == -1) {
this.state = 7;
} else {
this.state = 9;
}
if (true) break;

case 7:
this.state = 10;
Common.LogImpl("213565990", BA.NumberToString(_options._selecteditem.length()), 0);
Common.ReturnFromResumableSub(this, _options._selecteditems);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, _preselecteditems);
return;

case 10:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static String _process_globals() throws Exception {
_xui = new B4XViewWrapper.XUI();
_fx = new JFX();
_datumanzeiger = new String[3];
Arrays.fill(_datumanzeiger, "");
_datumanzeige = "";
_fc = new FileChooserWrapper();
_dc = new DirectoryChooserWrapper();
_lbl_progdiagspin = new LabelWrapper();
_cpb = new circularprogressbar();
_cld_progdiagspin = new b4xdialog();
_cld_progdiagalt = new b4xdialog();
_b4xloadingindicator1 = new b4xloadingindicator();
_lbl_progdiagalt = new LabelWrapper();
_webview1 = new WebViewWrapper();
_bgc = B4XViewWrapper.XUI.Color_ARGB(255, 245, 245, 245);
// light gray
_buttoncolor = -3355444;
// black
_textcolor = -16777216;
_sql = new SQL();
_fold = "";
_progbar = new ProgressIndicatorWrapper.ProgressBarWrapper();
_lbl_progdiagbar = new LabelWrapper();
_cld_progdiagbar = new b4xdialog();
return "";
}
public static String _processtextwithattributes(String _originaltext) throws Exception {
List _allowedtags = null;
StringBuilderWrapper _sb = null;
Regex.MatcherWrapper _matcher = null;
String _group = "";
String _group2 = "";
Regex.MatcherWrapper _nameMatcher = null;
String _tagname = "";
String _checktag = "";
_allowedtags = new List();
_allowedtags.Initialize2(Common.ArrayToList(new String[]{"a", "/a", "b", "/b", "i", "/i", "u", "/u", "span", "/span"}));
_sb = new StringBuilderWrapper();
_sb.Initialize();
_matcher = new Regex.MatcherWrapper();
// group 1: a tag, group 2: text between tags
_matcher = Common.Regex.Matcher("(<[^>]+>)|([^<]+)", _originaltext);
while (_matcher.Find()) {
if (_matcher.Group(1) != null && !_matcher.Group(1).equals("")) {
_group = _matcher.Group(1);
_nameMatcher = Common.Regex.Matcher("^</?\\s*([a-zA-Z0-9]+)", _group);
if (_nameMatcher.Find()) {
_tagname = _nameMatcher.Group(1).toLowerCase();
_checktag = "";
if (_group.startsWith("</")) {
_checktag = "/" + _tagname;
} else {
_checktag = _tagname;
}
// allowed tags are kept, all others are escaped
if (_allowedtags.IndexOf(_checktag) > -1) {
_sb.Append(_group);
} else {
_sb.Append(_group.replace("<", "&lt;").replace(">", "&gt;"));
}
} else {
_sb.Append(_group.replace("<", "&lt;").replace(">", "&gt;"));
}
} else if (_matcher.Group(2) != null && !_matcher.Group(2).equals("")) {
_group2 = _matcher.Group(2);
_sb.Append(_group2.replace("<", "&lt;").replace(">", "&gt;"));
}
}
return _sb.ToString();
}
public static Common.ResumableSubWrapper _progdiagalt(String _text, B4XViewWrapper _target) throws Exception {
ResumableSub_ProgDiagAlt rsub = new ResumableSub_ProgDiagAlt(null, _text, _target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ProgDiagAlt extends BA.ResumableSub {
	public ResumableSub_ProgDiagAlt(servicemodul parent, String _text, B4XViewWrapper _target) {
		this.parent = parent;
		this._text = _text;
		this._target = _target;
	}
	servicemodul parent;
	String _text;
	B4XViewWrapper _target;
	B4XViewWrapper _p = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("213238273", "ProgDiagAlt: " + _text, 0);
if (true) break;

case 1:
// show a new dialog unless one is already running
this.state = 10;
if (!starter._progdialogalt_run) {
this.state = 3;
} else {
this.state = 9;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (!parent._cld_progdiagalt.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
parent._cld_progdiagalt._initialize(ba, _target);
if (true) break;

case 7:
this.state = 10;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0.0, 0.0, 300.0, 150.0);
_p.LoadLayout("ProgDiagAlt", ba);
// white
_p.setColor(-1);
parent._lbl_progdiagalt.setText(_text);
parent._cld_progdiagalt._showcustom(_p, "", "", "");
if (true) break;

case 9:
this.state = 10;
_progdiagalt_change(_text, _target);
if (true) break;

case 10:
this.state = -1;
starter._progdialogalt_run = Common.True;
Common.ReturnFromResumableSub(this, Common.True);
return;
            }
        }
    }
}
public static void _progdiagalt_change(String _text, B4XViewWrapper _target) throws Exception {
new ResumableSub_ProgDiagAlt_Change(null, _text, _target).resume(ba, null);
}
public static class ResumableSub_ProgDiagAlt_Change extends BA.ResumableSub {
	public ResumableSub_ProgDiagAlt_Change(servicemodul parent, String _text, B4XViewWrapper _target) {
		this.parent = parent;
		this._text = _text;
		this._target = _target;
	}
	servicemodul parent;
	String _text;
	B4XViewWrapper _target;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 10;
this.catchState = 5;
parent._lbl_progdiagalt.setText(_text);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
if (true) break;

case 6:
// the dialog is gone: open it again
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
if (true) break;

case 8:
this.state = 9;
starter._progdialogalt_run = Common.False;
_progdiagalt(_text, _target);
Common.Sleep(ba, this, 50);
this.state = 11;
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

case 11:
this.state = 9;
if (true) break;
        }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String _progdiagalt_off() throws Exception {
Common.LogImpl("213369345", "ProgDiagAlt_Off", 0);
try {
_cld_progdiagalt._close(-1);
starter._progdialogalt_run = Common.False;
}
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("213369350", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
public static String _progdiagbar(String _info, long _value, B4XViewWrapper _target) throws Exception {
B4XViewWrapper _p = null;
Common.LogImpl("212976129", "ProgDiagBar", 0);
if (!starter._progdialogbar_run) {
if (!_cld_progdiagbar.IsInitialized()) {
_cld_progdiagbar._initialize(ba, _target);
}
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0.0, 0.0, 330.0, 100.0);
_p.LoadLayout("ProgDiagBar", ba);
// white
_p.setColor(-1);
_cld_progdiagbar._showcustom(_p, "", "", "");
} else {
_progdiagbar_change(_info, _value, _target);
}
_lbl_progdiagbar.setText(_info);
_progbar.setVisible(Common.True);
_progbar.setProgress(_value);
starter._progdialogbar_run = Common.True;
return "";
}
public static void _progdiagbar_change(String _info, long _value, B4XViewWrapper _target) throws Exception {
new ResumableSub_ProgDiagBar_Change(null, _info, _value, _target).resume(ba, null);
}
}
