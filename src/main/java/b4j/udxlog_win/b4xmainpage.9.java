package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.SplitPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c;
    public B4XViewWrapper _root;

    public B4XViewWrapper.XUI _xui;
    public JFX _fx;
    
    public Form _form;

    public SQL _sql_i;
    public Timer _timer1;
    
    public Timer _checkalive;
    
    public TextInputControlWrapper.TextFieldWrapper _lbl_send;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg;
    public LabelWrapper _lbl_khz;
    public LabelWrapper _lbl_band_col;
    public LabelWrapper _lbl_log_vom;
    public LabelWrapper _lbl_log_datum;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum;
    public LabelWrapper _lbl_log_zeit;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zeit;
    public LabelWrapper _label4;
    public LabelWrapper _lbl_rst_s;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive;
    public CheckboxWrapper _chk_contestmode;
    public LabelWrapper _lbl_rst_r;
    public LabelWrapper _lbl_log_zum;
    
    public ButtonWrapper _btn_save;
    public ButtonWrapper _btn_clear;
    public ComboBoxWrapper _spinner1;
    public LabelWrapper _label8;
    public LabelWrapper _label9;
    public ComboBoxWrapper _spinner2;
    public LabelWrapper _lbl_comment;
    public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung;
    
    public CheckboxWrapper _btn_updatetime;
    public CheckboxWrapper _take_loc;
    public CheckboxWrapper _view_karte;
    public CheckboxWrapper _view_profil;
    
    public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg;
    public LabelWrapper _lbl_locator;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in;
    public LabelWrapper _lbl_name;
    public TextInputControlWrapper.TextFieldWrapper _box_name;
    public LabelWrapper _lbl_qsl_s;
    public ComboBoxWrapper _spn_qsl_s;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call;
    public LabelWrapper _barname;

    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg;

    public ListViewWrapper _listview_vberg;
    public ListViewWrapper _listview_zberg;
    public ListViewWrapper _listview1;
    public byte _varoffset;
    public boolean _gma_jn_select;
    public ButtonWrapper _btn_call_sbw_abrechnung;
    public ButtonWrapper _btn_end;
    public ButtonWrapper _btn_call_setup;
    public ButtonWrapper _btn_logcheck;
    public ButtonWrapper _btn_call_logview;
    public ButtonWrapper _btn_call_export;
    public ButtonWrapper _btn_call_import;
    public ButtonWrapper _btn_merge;
    public ButtonWrapper _btn_qsl;
    public boolean _varsavecalls;
    public ButtonWrapper _btn_logview_selfile;
    public SQL _sql_s_tmp;
    public String _query = "";
    public byte _varclearround;
    public boolean _varclearaftersafe;
    public boolean _varcallenter;
    public byte _contestmode;
    public boolean _varspinnerband;
    public byte _nachspeichern;
    public boolean _change_user_qsl;
    public boolean _change_auto;
    public int[] _cols_band;
    public String[] _datumsplit;
    public Map _hidemap;
    public ButtonWrapper _btn_call_karten_view;
    public ButtonWrapper _btn_test;
    public LabelWrapper _lbl;
    public ComboBoxWrapper _spn;
    public LabelWrapper _lbl_band;
    public LabelWrapper _lbl_dist;
    
    public B4XSerializator _ser;
    public boolean _connected;
    public boolean _varcheckconnection;
    public SocketWrapper _client;
    public SocketWrapper.ServerSocketWrapper _server;
    public AsyncStreams _astream;
    public int _port;
    
    public ButtonWrapper _btnconnect;
    public TextInputControlWrapper.TextFieldWrapper _txtip;
    public String _txtip_old = "";
    public SplitPaneWrapper _splitpane1;
    public LabelWrapper _lblstatus;
    public LabelWrapper _lblstatuscol;
    public LabelWrapper _lblconnect;
    public ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync;
    public double _ph_info;
    public double _ph_filelist;

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _fx = new JFX();
        _form = new Form();
        _sql_i = new SQL();
        _timer1 = new Timer();
        _checkalive = new Timer();
        _lbl_send = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qrg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_khz = new LabelWrapper();
        _lbl_band_col = new LabelWrapper();
        _lbl_log_vom = new LabelWrapper();
        _lbl_log_datum = new LabelWrapper();
        _lbl_datum = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_log_zeit = new LabelWrapper();
        _lbl_zeit = new TextInputControlWrapper.TextFieldWrapper();
        _label4 = new LabelWrapper();
        _lbl_rst_s = new LabelWrapper();
        _lbl_recive = new TextInputControlWrapper.TextFieldWrapper();
        _chk_contestmode = new CheckboxWrapper();
        _lbl_rst_r = new LabelWrapper();
        _lbl_log_zum = new LabelWrapper();
        _btn_save = new ButtonWrapper();
        _btn_clear = new ButtonWrapper();
        _spinner1 = new ComboBoxWrapper();
        _label8 = new LabelWrapper();
        _label9 = new LabelWrapper();
        _spinner2 = new ComboBoxWrapper();
        _lbl_comment = new LabelWrapper();
        _lbl_bemerkung = new TextInputControlWrapper.TextFieldWrapper();
        _btn_updatetime = new CheckboxWrapper();
        _take_loc = new CheckboxWrapper();
        _view_karte = new CheckboxWrapper();
        _view_profil = new CheckboxWrapper();
        _lbl_vomberg = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_locator = new LabelWrapper();
        _lbl_locator_in = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_name = new LabelWrapper();
        _box_name = new TextInputControlWrapper.TextFieldWrapper();
        _lbl_qsl_s = new LabelWrapper();
        _spn_qsl_s = new ComboBoxWrapper();
        _lbl_call = new TextInputControlWrapper.TextFieldWrapper();
        _barname = new LabelWrapper();
        _lbl_zumberg = new TextInputControlWrapper.TextFieldWrapper();
        _listview_vberg = new ListViewWrapper();
        _listview_zberg = new ListViewWrapper();
        _listview1 = new ListViewWrapper();
        _varoffset = 0;
        _gma_jn_select = false;
        _btn_call_sbw_abrechnung = new ButtonWrapper();
        _btn_end = new ButtonWrapper();
        _btn_call_setup = new ButtonWrapper();
        _btn_logcheck = new ButtonWrapper();
        _btn_call_logview = new ButtonWrapper();
        _btn_call_export = new ButtonWrapper();
        _btn_call_import = new ButtonWrapper();
        _btn_merge = new ButtonWrapper();
        _btn_qsl = new ButtonWrapper();
        _varsavecalls = false;
        _btn_logview_selfile = new ButtonWrapper();
        _sql_s_tmp = new SQL();
        _query = "";
        _varclearround = 0;
        _varclearaftersafe = false;
        _varcallenter = false;
        _contestmode = 0;
        _varspinnerband = false;
        _nachspeichern = 0;
        _change_user_qsl = false;
        _change_auto = false;
        _cols_band = new int[2];
        // second band colour: black
        _cols_band[1] = -16777216;
        _datumsplit = new String[0];
        Arrays.fill(_datumsplit, "");
        _hidemap = new Map();
        _btn_call_karten_view = new ButtonWrapper();
        _btn_test = new ButtonWrapper();
        _lbl = new LabelWrapper();
        _spn = new ComboBoxWrapper();
        _lbl_band = new LabelWrapper();
        _lbl_dist = new LabelWrapper();
        _ser = new B4XSerializator();
        _connected = false;
        _varcheckconnection = false;
        _client = new SocketWrapper();
        _server = new SocketWrapper.ServerSocketWrapper();
        _astream = new AsyncStreams();
        _port = 51042;
        _btnconnect = new ButtonWrapper();
        _txtip = new TextInputControlWrapper.TextFieldWrapper();
        _txtip_old = "";
        _splitpane1 = new SplitPaneWrapper();
        _lblstatus = new LabelWrapper();
        _lblstatuscol = new LabelWrapper();
        _lblconnect = new LabelWrapper();
        _progbarsync = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _ph_info = 0.05;
        _ph_filelist = 0.05;
        _ph_remote_to_local = 0.45;
        _ph_local_to_remote = 0.3;
        _ph_changed_dups = 0.1;
        _ph_cleanup = 0.05;
        _syncdlg = new b4xdialog();
        _pnlsync = new B4XViewWrapper();
        _pbtotal = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _pbfile = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _lblphase = new B4XViewWrapper();
        _lblfile = new B4XViewWrapper();
        _lblcount = new B4XViewWrapper();
        _lastuitotal = 0L;
        _lastuifile = 0L;
        _totalbase = 0.0;
        _totalspan = 0.0;
        _customlistview1 = new customlistview();
        _rb_remote = new ButtonWrapper.RadioButtonWrapper();
        _rb_local = new ButtonWrapper.RadioButtonWrapper();
        _lbl_id = new LabelWrapper();
        _lbl_datei = new LabelWrapper();
        _btn_setall_local = new ButtonWrapper();
        _btn_setall_remote = new ButtonWrapper();
        _myip = "";
        _myipbase = "";
        _varsucheserver = false;
        _udpdiscovery = new SocketWrapper.UDPSocket();
        _udp_discovery_port = 45678;
        _discoveryfoundip = "";
        _discoveryactive = false;
        _poscursorcall = 0;
        _poscursorvom = 0;
        _poscursorzum = 0;
        _setupactive = false;
        _escapeactive = false;
        _btn_add_call = new ButtonWrapper();
        _rapportoldmode = "";
        _chk_alwaysontop = new CheckboxWrapper();
        _lbl_sysdatein = new LabelWrapper();
        _changesetup = true;
        _savestatusprofil = false;
        _checkwb4_running = false;
        _setup_smalllayout = "";
        _checkworked_run = false;
        _checkworked_panel_run = false;
        _start_udxlog_lbl = new LabelWrapper();
        _pane_start = new PaneWrapper.ConcretePaneWrapper();
        _ctrl_merker = false;
        _contestmode_we = 0;
        _contestmode_we_datum = "";
        _ignore_loc_change = false;
        _versioncheckdone = false;
        _versionchecktimedout = false;
        _chkhamlib = new CheckboxWrapper();
        _pb_hamlib = new ProgressIndicatorWrapper.ProgressBarWrapper();
        _lbl_hamlib_overlay = new LabelWrapper();
        _hamresettimer = new Timer();
        _hamsetqrg = false;
        _hamresetstep = 0;
        _hampolltimer = new Timer();
        _hamtimeouttimer = new Timer();
        _hamantwortausstehend = false;
        _hamcheckboxintern = false;
        _hamverbunden = false;
        _hamantworttyp = "";
        _hamletzterdatenempfang = 0L;
        _hamdatenstatusgruen = false;
        _lblcallbackgroundoriginal = new Object();
        _lblcallbackgroundrotaktiv = false;
        _popbandinfo = new JavaObject();
        _bandinfodata = new Map();
        _bandinfosollanzeigen = false;
        return "";
    }

    public String _closeexistingconnection() throws Exception { 
Common.LogImpl("26094849","==> Close Existing Connection",0);
if (_astream.IsInitialized()) {
_astream.Close();};
 if (_client.IsInitialized() && (_client.getConnected())) {
_client.Close();};
_updatestate(__c.False);
return "";
 
 }

    public void _connecttoserver(String _host) throws Exception {
        new ResumableSub_ConnectToServer(this, _host).resume(ba, null);

    }
    public static class ResumableSub_ConnectToServer extends BA.ResumableSub {
        public ResumableSub_ConnectToServer(b4xmainpage parent, String _host) {
            this.parent = parent;
            this._host = _host;
        }
        b4xmainpage parent;
        String _host;
        boolean _successful = false;
        main._mymessage _mm_out = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    Common.LogImpl("26422529","Host, Trying to connect to: "+_host,0);
                    parent._closeexistingconnection();
                    parent._client = new SocketWrapper();
                    parent._client.Initialize("client");
                    parent._client.Connect(ba,_host,parent._port,(int) (10000));
                    parent._lblstatus.setText("Connecting...");
                    parent._lblstatuscol.setTextColor(parent._fx.Colors.Yellow);
                    parent._lblstatuscol.setVisible(parent.__c.True);
                    // continues with the result of the client_connected event
                    Common.WaitFor("client_connected", ba, this, null);
                    this.state = 7;
                    return;
                case 7:
                    this.state = 1;
                    _successful = (Boolean) result[0];
                    if (true) break;

                case 1:
                    this.state = 6;
                    if (_successful) { 
                        this.state = 3;
                    }
                    else {
                        this.state = 5;
                    }if (true) break;

                case 3:
                    this.state = 6;
                    Common.LogImpl("26422539","==>sucess",0);
                    parent._astream.InitializePrefix(ba,parent._client.getInputStream(),parent.__c.False,parent._client.getOutputStream(),"astream");
                    parent._updatestate(parent.__c.True);
                    _mm_out = new main._mymessage();
                    _mm_out.Befehl = "Info_Request";
                    parent._senddata(parent._ser.ConvertObjectToBytes((Object)(_mm_out)));
                    if (true) break;

                case 5:
                    this.state = 6;
                    Common.LogImpl("26422547","==> False",0);
                    parent._updatestate(parent.__c.False);
                    Common.LogImpl("26422549","Failed to connect: "+BA.ObjectToString(Common.LastException(ba)),0);
                    if (true) break;

                case 6:
                    this.state = -1;
                    if (true) break;

            }
        }
        }
    }
public void  _client_connected (boolean _successful) throws Exception{
}
public Common.ResumableSubWrapper _connecttoserver_suche(String _host) throws Exception{
ResumableSub_ConnectToServer_Suche rsub = new ResumableSub_ConnectToServer_Suche(this,_host);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ConnectToServer_Suche extends BA.ResumableSub {
public ResumableSub_ConnectToServer_Suche(b4xmainpage parent,String _host) {
this.parent = parent;
this._host = _host;
}
b4xmainpage parent;
String _host;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
Common.LogImpl("27995393","Suche, Trying to connect to: "+_host,0);
parent._closeexistingconnection();
parent._client = new SocketWrapper();
parent._client.Initialize("client");
parent._client.Connect(ba,_host,parent._port,(int) (5000));
parent._lblstatus.setText("Suche...");
// continues with the result of the client_connected event
Common.WaitFor("client_connected", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_successful = (Boolean) result[0];
Common.ReturnFromResumableSub(this,(Object)(_successful));return;

}
}
}
}
public int  _countcalls(SQL _sql_tmp,String _where) throws Exception{
List _liste = null;
String[] _sb = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
Map _m_call = null;
String _call = "";
Common.LogImpl("25701633","CountCalls",0);
_liste = new List();
_liste.Initialize2(_dbutils._executememorytable(_sql_tmp,_where,(String[])(__c.Null),0));
_m_call = new Map();
_m_call.Initialize();
_call = "";
// collects each distinct call once
group3 = _liste;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_sb = (String[])(group3.Get(index3));
_call = _servicemodul._getcall(_sb[(int) (0)].toUpperCase());
_m_call.Put((Object)(_call),(Object)("-"));
index3++;
 }
return _m_call.getSize();
}
public void  _countgearbeitet_new(final String _feld,final String _vartitel) throws Exception{
new ResumableSub_CountGearbeitet_new(this,_feld,_vartitel).resume(ba, null);

}
public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
public ResumableSub_CountGearbeitet_new(b4xmainpage parent,String _feld,String _vartitel) {
this.parent = parent;
this._feld = _feld;
this._vartitel = _vartitel;
}
b4xmainpage parent;
String _feld;
String _vartitel;
String _varpfad = "";
String _vardatei = "";
String _varberg = "";
String _varbergorg = "";
String _varbergorg_2 = "";
String _varbergnew = "";
String _varbergnew_2 = "";
String _varbergreferenz = "";
Map _varcount_all = null;
Map _varcount_ref = null;
Map _varcount_berg2 = null;
int _varcount_temp = 0;
int _varcount_uniqe = 0;
int _varcount_uniqe_all = 0;
int _varcount_call_ref = 0;
String _varbergtitel = "";
String _query_temp = "";
String _reftoname = "";
SQL _sql_c = null;
StringBuilderWrapper _sb_msg = null;
String[] _var_bergref = null;
int _x = 0;
int _z = 0;
StringBuilderWrapper _sb_b = null;
List _bandliste_source = null;
String _spinner1_item = "";
List _listereferenz = null;
List _bandliste = null;
int _i = 0;
String _varband = "";
StringBuilderWrapper _sb_q = null;
String _vartoband = "";
boolean _varcount_diff = false;
String _vardatum = "";
int _varcount_uniqe_td = 0;
SQL.ResultSetWrapper _cur = null;
StringBuilderWrapper _sb = null;
int step42;
int limit42;
int step62;
int limit62;
int step117;
int limit117;
int step127;
int limit127;
int step180;
int limit180;
int step186;
int limit186;
}
}
