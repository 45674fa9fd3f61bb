package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.stage.Screen;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public Form _form = null;
    public Timer _timer1 = null;
    public Timer _checkalive = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public LabelWrapper _lbl_khz = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public ComboBoxWrapper _spinner1 = null;
    public ComboBoxWrapper _spinner2 = null;
    public CheckboxWrapper _view_karte = null;
    public CheckboxWrapper _view_profil = null;
    public ComboBoxWrapper _spn_qsl_s = null;
    public ListViewWrapper _listview_vberg = null;
    public ListViewWrapper _listview_zberg = null;
    public ListViewWrapper _listview1 = null;
    public Map _hidemap = null;
    public ButtonWrapper _btn_test = null;
    public TextInputControlWrapper.TextFieldWrapper _txtip = null;
    public String _myip = "";
    public String _myipbase = "";
    public SocketWrapper.UDPSocket _udpdiscovery = null;
    public int _udp_discovery_port = 0;
    public String _rapportoldmode = "";
    public CheckboxWrapper _chk_alwaysontop = null;
    public boolean _savestatusprofil = false;
    public String _setup_smalllayout = "";
    public LabelWrapper _start_udxlog_lbl = null;
    public PaneWrapper.ConcretePaneWrapper _pane_start = null;
    public boolean _versioncheckdone = false;
    public boolean _versionchecktimedout = false;
    public CheckboxWrapper _chkhamlib = null;
    public ProgressIndicatorWrapper.ProgressBarWrapper _pb_hamlib = null;
    public LabelWrapper _lbl_hamlib_overlay = null;
    public Timer _hamresettimer = null;
    public Timer _hampolltimer = null;
    public Timer _hamtimeouttimer = null;
    public boolean _hamantwortausstehend = false;
    public boolean _hamcheckboxintern = false;
    public boolean _hamverbunden = false;
    public String _hamantworttyp = "";
    public long _hamletzterdatenempfang = 0L;
    public boolean _hamdatenstatusgruen = false;
    public cssutils _cssutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;

    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        public ResumableSub_B4XPage_Created(b4xmainpage parent, B4XViewWrapper _root1) {
            this.parent = parent;
            this._root1 = _root1;
        }
        b4xmainpage parent;
        B4XViewWrapper _root1;
        String _fold = "";
        SQL _sql_l = null;
        String _setup_layout_changed = "";
        String[] _mode_list = null;
        Reflection _r = null;
        B4XViewWrapper _v = null;
        Reflection _r_v = null;
        Reflection _r_z = null;
        Reflection _r_c = null;
        Map _m = null;
        httpjob _getremoteversion = null;
        long _startcheck = 0L;
        JFX.ScreenWrapper _fx_screen = null;
        int _ret = 0;
        int _ret_2 = 0;
        String _logdatei = "";
        BA.IterableList viewGroup;
        int viewIndex;
        int viewCount;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
state = 1;
parent._root = _root1;
_fold = "";
_sql_l = new SQL();
parent.__c.LogImpl("2327686","Main Page Create Start",0);
if (true) break;

case 1:
state = 4;
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.DirData("UDXLog_Win"),"Service"))) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent.__c.File.MakeDir(parent.__c.File.DirData("UDXLog_Win"),"Service");
 if (true) break;

case 4:
state = 5;
_fold = parent.__c.File.DirData("UDXLog_Win")+parent._main._systrenner+"Service";
if (true) break;

case 5:
state = 10;
if (parent.__c.Not(parent.__c.File.Exists(_fold,"Setup_UDX.db"))) { 
state = 7;
}else {
state = 9;
}if (true) break;

case 7:
state = 10;
parent.__c.LogImpl("2327695","SetUpFile wird angelegt",0);
_sql_l.InitializeSQLite(_fold,"Setup_UDX.db",parent.__c.True);
_sql_l.ExecNonQuery("CREATE TABLE IF NOT EXISTS Setup (key TEXT PRIMARY KEY, value TEXT)");
 if (true) break;

case 9:
state = 10;
parent.__c.LogImpl("2327699","Open Setup File",0);
_sql_l.InitializeSQLite(_fold,"Setup_UDX.db",parent.__c.False);
 if (true) break;

case 10:
state = 11;
parent._setup_smalllayout = _sql_l.ExecQuerySingleResult("SELECT COALESCE((SELECT value FROM Setup WHERE key like 'SetUp3_Layout'),'-')");
_setup_layout_changed = _sql_l.ExecQuerySingleResult("SELECT COALESCE((SELECT value FROM Setup WHERE key like 'SetUp3_Layout_Changed'),'nein')");
parent.__c.LogImpl("2327705","Rückgabe kleines Layout: "+parent.__c.SmartStringFormatter("",parent._setup_smalllayout)+"",0);
parent.__c.LogImpl("2327706","Rückgabe Changed Layout: "+parent.__c.SmartStringFormatter("",_setup_layout_changed)+"",0);
// the layout change flag is only honoured once
_sql_l.ExecNonQuery2("INSERT OR REPLACE INTO Setup VALUES (?, ?)",parent.__c.ArrayToList(new Object[]{"SetUp3_Layout_Changed","nein"}));
_sql_l.Close();
if (true) break;

case 11:
state = 16;
if (parent._setup_smalllayout.equals(BA.NumberToString(1))) { 
state = 13;
}else {
state = 15;
}if (true) break;

case 13:
state = 16;
parent._root.LoadLayout("Layout1_small",ba);
 if (true) break;

case 15:
state = 16;
parent._root.LoadLayout("Layout1",ba);
 if (true) break;

case 16:
state = 17;
parent._pane_start.setVisible(parent.__c.True);
parent._pane_start.setTop(parent.__c.DipToCurrent(10));
parent._pane_start.setLeft(parent.__c.DipToCurrent(10));
parent._pane_start.SetSize(parent._root.getWidth()-parent.__c.DipToCurrent(15),parent._root.getHeight()-parent.__c.DipToCurrent(15));
parent.__c.LogImpl("2327723","PW: "+parent.__c.SmartStringFormatter("",parent._pane_start.getWidth())+"\nPH: "+parent.__c.SmartStringFormatter("",parent._pane_start.getHeight())+"\nPT: "+parent.__c.SmartStringFormatter("",parent._pane_start.getTop())+"\nPL: "+parent.__c.SmartStringFormatter("",parent._pane_start.getLeft())+"\nPH: "+parent.__c.SmartStringFormatter("",parent._pane_start.getHeight())+"",0);
parent._start_udxlog_lbl.setText("Starte UDXLog Windows"+parent.__c.CRLF+"bitte einen kleinen Moment Geduld"+parent.__c.CRLF+parent.__c.CRLF+"Version: "+parent.__c.SmartStringFormatter("",parent._main._varversion)+"");
// let the start pane be drawn before the pages are created
parent.__c.Sleep(ba,this,0);
this.state = 95;
return;

case 95:
this.state = 17;
parent._form = parent._b4xpages._getnativeparent(parent);
parent._b4xpages._settitle(parent,"UDXLog Win, Vers. "+parent._main._varversion);
parent.__c.LogImpl("2327745","++++++",0);
parent.__c.LogImpl("2327746",parent._b4xpages._getpageid(parent),0);
parent.__c.LogImpl("2327747","Call ReadSetup",0);
parent._main._setuppage._initialize(ba);
parent._main._setuphamlib._initialize(ba);
parent._main._page_logview._initialize(ba);
parent._main._page_logfilter._initialize(ba);
parent._main._page_logedit._initialize(ba);
parent._main._page_logedit_multi._initialize(ba);
parent._main._page_sbw_abrechung._initialize(ba);
parent._main._page_export._initialize(ba);
parent._main._page_import._initialize(ba);
parent._main._page_kartenview._initialize(ba);
parent._main._page_info._initialize(ba);
parent._main._page_osm_karte._initialize(ba);
parent._main._page_streckenprofil._initialize(ba);
parent._main._page_qsl._initialize(ba);
parent._main._page_bergdaten._initialize(ba);
parent._starter._windowposm.Initialize();
parent._starter._windowposd.Initialize();
if (true) break;

case 17:
state = 40;
if (_setup_layout_changed.equals("ja")) { 
state = 19;
}else {
state = 27;
}if (true) break;

case 19:
state = 20;
if (true) break;

case 20:
state = 25;
if (parent._setup_smalllayout.equals(BA.NumberToString(1))) { 
state = 22;
}else {
state = 24;
}if (true) break;

case 22:
state = 25;
parent._starter._windowposm = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_small_default.udx");
 if (true) break;

case 24:
state = 25;
parent._starter._windowposm = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_default.udx");
 if (true) break;

case 25:
state = 40;
if (true) break;

case 27:
state = 28;
if (true) break;

case 28:
state = 39;
if (parent.__c.File.Exists(parent._starter._pfad_service,"WindowPos.udx")) { 
state = 30;
}else {
state = 32;
}if (true) break;

case 30:
state = 39;
parent.__c.LogImpl("2327778","Lade \"eigene\" Window Pos Datei von: "+parent.__c.SmartStringFormatter("",parent._starter._pfad_service)+"",0);
parent._starter._windowposm = parent.__c.File.ReadMap(parent._starter._pfad_service,"WindowPos.udx");
 if (true) break;

case 32:
state = 33;
if (true) break;

case 33:
state = 38;
if (parent._setup_smalllayout.equals(BA.NumberToString(1))) { 
state = 35;
}else {
state = 37;
}if (true) break;

case 35:
state = 38;
parent.__c.LogImpl("2327783","Lade WindowPos_small Defaut",0);
parent._starter._windowposm = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_small_default.udx");
 if (true) break;

case 37:
state = 38;
parent.__c.LogImpl("2327786","Lade WindowPos Defaut",0);
parent._starter._windowposm = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_default.udx");
 if (true) break;

case 38:
state = 39;
 if (true) break;

case 39:
state = 40;
 if (true) break;

case 40:
state = 45;
if (parent._setup_smalllayout.equals(BA.NumberToString(1))) { 
state = 42;
}else {
state = 44;
}if (true) break;

case 42:
state = 45;
parent._starter._windowposd = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_small_default.udx");
 if (true) break;

case 44:
state = 45;
parent._starter._windowposd = parent.__c.File.ReadMap(parent.__c.File.getDirAssets(),"WindowPos_default.udx");
 if (true) break;

case 45:
state = 46;
parent._b4xpages._addpageandcreate("Setup Page",parent._main._setuppage);
parent._b4xpages._addpageandcreate("LogFilter",parent._main._page_logfilter);
parent._b4xpages._addpageandcreate("LogEdit Page",parent._main._page_logedit);
parent._b4xpages._addpageandcreate("LogEditMulti Page",parent._main._page_logedit_multi);
parent._b4xpages._addpageandcreate("SBW Page",parent._main._page_sbw_abrechung);
parent._b4xpages._addpageandcreate("Export Page",parent._main._page_export);
parent._b4xpages._addpageandcreate("import Page",parent._main._page_import);
parent._b4xpages._addpageandcreate("KartenView Page",parent._main._page_kartenview);
parent._b4xpages._addpageandcreate("Info Page",parent._main._page_info);
parent._b4xpages._addpageandcreate("Logview Page",parent._main._page_logview);
parent._b4xpages._addpageandcreate("StreckenProfil",parent._main._page_streckenprofil);
parent._b4xpages._addpageandcreate("QSL Page",parent._main._page_qsl);
parent._b4xpages._addpageandcreate("Bergdaten Page",parent._main._page_bergdaten);
parent._main._setuppage._kvs._initialize(ba);
parent._main._setuppage._read_setup();
parent._b4xpages._addpageandcreate("Hamlib Setup",parent._main._setuphamlib);
parent._b4xpages._addpageandcreate("OSM_Page",parent._main._page_osm_karte);
_mode_list = parent.__c.Regex.Split(",",BA.ObjectToString(parent._main._setuppage._kvs._setupkey.GetDefault("Modes","FM,SSB,CW,RTTY,PSK,FT8")));
parent._main._page_logedit._spinner2_e.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
parent._spinner2.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
parent._view_karte.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._main._setuppage._kvs._osm_key.GetDefault("View",0)))));
parent._view_profil.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._main._setuppage._kvs._osm_key.GetDefault("View_Profil",0)))));
parent._savestatusprofil = parent._view_profil.getChecked();
parent._chk_alwaysontop.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(parent._main._setuppage._kvs._osm_key.GetDefault("OnTop",0)))));
 if (true) break;

case 46:
state = 49;
if (parent._view_karte.getChecked()==parent.__c.False) { 
state = 48;
}if (true) break;

case 48:
state = 49;
parent._view_profil.setEnabled(parent.__c.False);
 if (true) break;

case 49:
state = 50;
parent._listview_vberg.setVisible(parent.__c.False);
parent._listview_zberg.setVisible(parent.__c.False);
parent._lbl_khz.setVisible(parent.__c.False);
parent._lbl_qrg.setVisible(parent.__c.False);
parent._spn_qsl_s.getItems().AddAll(parent.__c.ArrayToList(new String[]{"","Y ; Gesendet","N ; Nein","- ; Nie","P ; Print/Export","C ; CBA","Y_C ; CBA Send"}));
parent._spinner1.setSelectedIndex(0);
parent._spinner2.setSelectedIndex(0);
parent._rapportoldmode = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
parent._spn_qsl_s.setSelectedIndex(0);
parent._lbl_send.setText("59");
parent._lbl_recive.setText("59");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent),"mainpage");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_logview),"logview_page");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_import),"import_page");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_kartenview),"kartenview_page");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_info),"info_page");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_osm_karte),"osm_page");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_streckenprofil),"streckenprofil");
parent._starter._setformfrommap(parent._starter._windowposm,parent._b4xpages._getnativeparent(parent._main._page_bergdaten),"bergdaten_page");
parent.__c.DateTime.setTimeFormat("HH:mm");
parent.__c.DateTime.setDateFormat(parent._main._setuppage._vardateformat);
parent._hidemap.Initialize();
_r = new Reflection();
 if (true) break;

case 50:
// register the key filter on every text field of the layout
state = 57;
_v = new B4XViewWrapper();
viewGroup = parent._root.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
state = 96;
if (true) break;

case 96:
state = 57;
if (viewIndex < viewCount) {
state = 52;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), viewGroup.Get(viewIndex));
}if (true) break;

case 97:
state = 96;
viewIndex++;
if (true) break;

case 52:
state = 53;
if (true) break;

case 53:
state = 56;
if (_v.getObjectOrNull() instanceof TextField) { 
state = 55;
}if (true) break;

case 55:
state = 56;
_r.Target = _v.getObject();
_r.AddEventFilter(ba,"keypressed","javafx.scene.input.KeyEvent.ANY");
 if (true) break;

case 56:
state = 97;
 if (true) break;

case 57:
state = 58;
_r_v = new Reflection();
_r_z = new Reflection();
_r_c = new Reflection();
_r_c.Target = parent._listview1.getObject();
_r_c.AddEventFilter(ba,"keypressed_C","javafx.scene.input.KeyEvent.ANY");
_r_v.Target = parent._listview_vberg.getObject();
_r_v.AddEventFilter(ba,"keypressed_V","javafx.scene.input.KeyEvent.ANY");
_r_z.Target = parent._listview_zberg.getObject();
_r_z.AddEventFilter(ba,"keypressed_Z","javafx.scene.input.KeyEvent.ANY");
parent._main._page_logview._varlogtoload_file = parent._servicemodul._gendateiname();
parent._main._page_logview._varlogtoload_pfad = parent._main._setuppage._varlogpfad;
parent._updatestate(parent.__c.False);
_m = new Map();
_m.Initialize();
if (true) break;

case 58:
state = 61;
if (parent.__c.File.Exists(parent._starter._pfad_service,"IP_Remote.udx")) { 
state = 60;
}if (true) break;

case 60:
state = 61;
parent.__c.File.ReadMap2(parent._starter._pfad_service,"IP_Remote.udx",_m);
 if (true) break;

case 61:
state = 62;
parent._myip = parent._getip();
if (true) break;

case 62:
state = 67;
if (!parent._myip.equals("") && parent._myip.contains(".")) { 
state = 64;
}else {
state = 66;
}if (true) break;

case 64:
state = 67;
parent._myipbase = parent._myip.substring(0,parent._myip.lastIndexOf("."))+".";
 if (true) break;

case 66:
state = 67;
parent._myipbase = "";
 if (true) break;

case 67:
state = 68;
parent.__c.LogImpl("2327927","IPs: "+parent.__c.SmartStringFormatter("",parent._myip)+", "+parent.__c.SmartStringFormatter("",parent._myipbase)+"",0);
parent._txtip.setText(BA.ObjectToString(_m.GetDefault("IP_Rem",parent._myipbase)));
parent._check_sys_files();
parent.__c.LogImpl("2327935","=== Check Version",0);
parent._start_udxlog_lbl.setText(parent._start_udxlog_lbl.getText()+parent.__c.CRLF+"Prüfe auf neue Version....");
parent._versioncheckdone = parent.__c.False;
parent._versionchecktimedout = parent.__c.False;
_getremoteversion = new httpjob();
_getremoteversion._initialize(ba,"getRemoteVersion",parent);
_getremoteversion._download("http://updates.example/UDXLog_Win/getVersion_J.php");
_startcheck = parent.__c.DateTime.getNow();
 if (true) break;

case 68:
// wait at most 2 seconds for the version check answer
state = 71;
if (parent._versioncheckdone==parent.__c.False && parent.__c.DateTime.getNow()-_startcheck<2000L) { 
state = 70;
}if (true) break;

case 70:
this.state = 68;
parent.__c.Sleep(ba,this,50);
this.state = 98;
return;

case 98:
this.state = 68;
 if (true) break;

case 71:
state = 76;
if (parent._versioncheckdone==parent.__c.False) { 
state = 73;
}else {
state = 75;
}if (true) break;

case 73:
state = 76;
parent._versionchecktimedout = parent.__c.True;
parent.__c.LogImpl("2327958","Versionsprüfung: 2 Sekunden überschritten, fahre fort",0);
 if (true) break;

case 75:
state = 76;
parent.__c.LogImpl("2327960","Versionsprüfung: Antwort rechtzeitig erhalten",0);
 if (true) break;

case 76:
state = 77;
parent.__c.LogImpl("2327963","=== Check Version Ende",0);
_fx_screen = new JFX.ScreenWrapper();
_fx_screen = (JFX.ScreenWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.ScreenWrapper(), (Screen) parent._fx.getScreens().Get(0));
 if (true) break;

case 77:
state = 90;
if (_fx_screen.getMaxX()<1500 || _fx_screen.getMaxY()<890) { 
state = 79;
}if (true) break;

case 79:
state = 80;
if (true) break;

case 80:
state = 89;
if (parent.__c.File.Exists(parent._starter._pfad_service,"Small_Layout.udx")==parent.__c.False) { 
state = 82;
}if (true) break;

case 82:
state = 83;
parent._xui.Msgbox2Async(ba,"Es wurde ein Bildschirm mit kleiner Auflösung gefunden."+parent.__c.CRLF+"Soll das \"kleine Layout\" eingestellt werden? (kann im Setup ein/ausgeschaltet werden","kleiner Bildschirm","Ja","Nein","",(Image) parent.__c.Null);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 99;
return;

case 99:
this.state = 83;
_ret = (Integer) result[0];
 if (true) break;

case 83:
state = 88;
if (_ret==parent._xui.DialogResponse_Positive) { 
state = 85;
}else {
state = 87;
}if (true) break;

case 85:
state = 88;
parent.__c.LogImpl("2327975","Setze auf Small",0);
parent._main._setuppage._chk_setup3_layout_small.setChecked(parent.__c.True);
_m.Put("SetUp3_Layout",parent._main._setuppage._chk_setup3_layout_small.getChecked());
_m.Put("SetUp3_Layout_Changed","ja");
parent._main._setuppage._kvs._savesetupmap("Setup",_m);
parent.__c.File.WriteString(parent._starter._pfad_service,"Small_Layout.udx",BA.NumberToString(parent.__c.DateTime.getNow()));
parent._xui.MsgboxAsync(ba,"Das kleine Layout wurde eingestellt, UDXLog wird beendet, bitte neu starten","Neustart");
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 100;
return;

case 100:
this.state = 88;
_ret_2 = (Integer) result[0];
parent.__c.ExitApplication2(0);
 if (true) break;

case 87:
state = 88;
parent.__c.LogImpl("2327987","Nein, Schreibe Small_Layout",0);
parent.__c.File.WriteString(parent._starter._pfad_service,"Small_Layout.udx",BA.NumberToString(parent.__c.DateTime.getNow()));
 if (true) break;

case 88:
state = 89;
 if (true) break;

case 89:
state = 90;
 if (true) break;

case 90:
state = 91;
parent._timer1.Initialize(ba,"Timer1",1000L);
parent._checkalive.Initialize(ba,"CheckAlive",20000L);
parent._timer1.setEnabled(parent.__c.True);
parent._hamresettimer.Initialize(ba,"HamResetTimer",100L);
parent._pb_hamlib.setProgress(0.0);
parent._lbl_hamlib_overlay.setVisible(parent.__c.False);
parent._lbl_hamlib_overlay.setLeft(parent._chkhamlib.getLeft());
parent._lbl_hamlib_overlay.setTop(parent._chkhamlib.getTop());
parent._lbl_hamlib_overlay.setPrefWidth(parent._chkhamlib.getWidth());
parent._lbl_hamlib_overlay.setPrefHeight(parent._chkhamlib.getHeight());
parent._main._setuppage._read_setup_running = parent.__c.False;
parent.__c.LogImpl("2328013","=========================",-16776961);
_logdatei = "";
_logdatei = "UDXLog_Loggin_"+parent.__c.SmartStringFormatter("",parent._servicemodul._get_year_weeknumber(parent.__c.DateTime.getNow()))+".txt";
parent.__c.LogImpl("2328020",parent._starter._pfad_syslog+", "+_logdatei,0);
parent._udpdiscovery.Initialize(ba,"UDPDiscovery",parent._udp_discovery_port,1024);
parent._hampolltimer.Initialize(ba,"HamPollTimer",500L);
parent._hamtimeouttimer.Initialize(ba,"HamTimeoutTimer",3000L);
parent._hampolltimer.setEnabled(parent.__c.False);
parent._hamtimeouttimer.setEnabled(parent.__c.False);
parent._hamantwortausstehend = parent.__c.False;
parent._hamverbunden = parent.__c.False;
parent._hamantworttyp = "";
parent._hamletzterdatenempfang = 0L;
parent._hamdatenstatusgruen = parent.__c.False;
if (true) break;

case 91:
state = 94;
if (parent._chkhamlib.IsInitialized()) { 
state = 93;
}if (true) break;

case 93:
state = 94;
// the flag makes the checkbox change handler ignore this programmatic change
parent._hamcheckboxintern = parent.__c.True;
parent._chkhamlib.setChecked(parent.__c.False);
parent._hamcheckboxintern = parent.__c.False;
parent._hamantworttyp = "";
parent._cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) parent._chkhamlib.getObject()),"-fx-background-color","Transparent");
parent._cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) parent._chkhamlib.getObject()),"-fx-text-fill","Black");
_m = new Map();
_m.Initialize();
_m = parent._main._setuppage._kvs._readmap("Hamlib");
parent.__c.LogImpl("2328055","Einstellung Hamlib: "+parent.__c.SmartStringFormatter("",_m.getObject())+"",-16776961);
parent._chkhamlib.setChecked(parent._servicemodul._bintobool((int)(BA.ObjectToNumber(_m.GetDefault("chk_Hamlib",0)))));
 if (true) break;

case 94:
state = -1;
parent._btn_test.setVisible(parent.__c.False);
if (true) break;
}
}
        }
    }
}
