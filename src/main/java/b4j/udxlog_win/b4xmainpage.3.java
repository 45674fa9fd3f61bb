package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.Node;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public ComboBoxWrapper _spinner1 = null;
    public ComboBoxWrapper _spinner2 = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name = null;
    public ComboBoxWrapper _spn_qsl_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public SQL _sql_s_tmp = null;
    public byte _varclearround = 0;
    public boolean _varclearaftersafe = false;
    public boolean _varspinnerband = false;
    public boolean _change_user_qsl = false;
    public boolean _change_auto = false;
    public LabelWrapper _lbl_dist = null;
    public Timer _hampolltimer = null;
    public Timer _hamtimeouttimer = null;

    public static class ResumableSub_btn_LogView_SelFile_Click extends BA.ResumableSub {
        public ResumableSub_btn_LogView_SelFile_Click(b4j.udxlog_win.b4xmainpage parent) {
            this.parent = parent;
        }

        b4j.udxlog_win.b4xmainpage parent;
        String _tolook = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{


                while (true) {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            anywheresoftware.b4a.keywords.Common.LogImpl("24259841","btn_LogView_SelFile Click",0);
                            // Ask for the log database to open and wait for the file dialog
                            anywheresoftware.b4a.keywords.Common.WaitFor("complete",ba,this,parent._servicemodul._browse_file(parent._main._page_logview._varlogtoload_pfad,"db",false,b4xpages._getnativeparent(parent)));
                            this.state = 5;
                            return;

                        case 1:
                            state = 4;
                            if ((_tolook.equals("") == false)) { 
                                this.state = 3;
                            }if (true) break;

                        case 3:
                            state = 4;
                            parent._b4xpages._showpage("Logview Page");
                            parent._servicemodul._progdiagalt("Lade Log",parent._main._page_logview._root);
                            parent._main._page_logview._settologview();
                            parent._main._page_logview._sel_other_logfile(_tolook);
                            parent._servicemodul._progdiagalt_off();
                            if (true) break;

                        case 4:
                            state = -1;
                            if (true) break;

                        case 5:
                            state = 1;
                            _tolook = (String) result[0];
                            if (true) break;
                    }
                }
            }
        }

    public b4j.example.cssutils _cssutils = null;
    public b4j.udxlog_win.main _main = null;
    public b4j.udxlog_win.servicemodul _servicemodul = null;
    public b4j.udxlog_win.hamlib _hamlib = null;
    public b4j.udxlog_win.logcheck _logcheck = null;
    public b4j.udxlog_win.starter _starter = null;
    public b4j.udxlog_win.b4xpages _b4xpages = null;
    public String  _btn_clear_click() throws Exception{
        String _band = "";
        long _timernow = 0L;
        long _timer_old = 0L;
        String _modus = "";
        String _qsl_snd = "";
        anywheresoftware.b4a.keywords.Common.LogImpl("24456449","btn_Clear_Click",0);
        try {
            _lbl_dist.setText("");
            _band = BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
            _modus = BA.ObjectToString(_spinner2.getItems().Get(_spinner2.getSelectedIndex()));
            _qsl_snd = BA.ObjectToString(_spn_qsl_s.getItems().Get(_spn_qsl_s.getSelectedIndex()));
            if (_lbl_call.getText().equals("") == false && _lbl_call.getText().length()>2) { 
                if (_varclearaftersafe==anywheresoftware.b4a.keywords.Common.False) { 
                    anywheresoftware.b4a.keywords.Common.LogImpl("24456459","in die Datenbank Zwischenspeichern, folgende Daten:",0);
                    _timernow = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                    _sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
                    _sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
                    _sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
                    // Replaces an earlier entry for the same call, if any
                    _sql_s_tmp.ExecNonQuery2("INSERT OR REPLACE INTO log_tmp (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n"+"\t\t\t\t\t\t\t\t\tVALUES ((SELECT id FROM log_tmp WHERE UPPER(Call)=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_lbl_call.getText().toUpperCase()),(Object)(_timernow),(Object)(_lbl_datum.getText()),(Object)(_lbl_zeit.getText()),(Object)(_lbl_call.getText()),(Object)(_lbl_send.getText()),(Object)(_lbl_recive.getText()),(Object)(_band),(Object)(_lbl_qrg.getText()),(Object)(_modus),(Object)(_lbl_vomberg.getText()),(Object)(_lbl_zumberg.getText()),(Object)(_lbl_bemerkung.getText()),(Object)(_qsl_snd),(Object)(_lbl_locator_in.getText()),(Object)(_box_name.getText())}));
                    _timernow = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                    // Entries older than 20 minutes are dropped
                    _timer_old = (long) (_timernow-60000*20);
                    _sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timer_old))+"");
                    _sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timer_old))+"");
                    _sql_s_tmp.Close();
                };
            };
        } 
        catch (Exception e138) {
            ba.setLastException(e138);
            anywheresoftware.b4a.keywords.Common.LogImpl("24456489",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
        }
        _varclearaftersafe = anywheresoftware.b4a.keywords.Common.False;
        _lbl_zumberg.setText("");
        _lbl_bemerkung.setText("");
        _rapport(_modus);
        _lbl_call.setText("");
        _cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-text-fill","black");
        _cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node) _lbl_call.getObject()),"-fx-font-weight","normal");
        _lbl_locator_in.setText("");
        _spn_qsl_s.setSelectedIndex((int) (0));
        _box_name.setText("");
        _change_user_qsl = anywheresoftware.b4a.keywords.Common.False;
        _change_auto = anywheresoftware.b4a.keywords.Common.False;
        // Each press clears one more group of fields, cycling through the rounds
        switch (BA.switchObjectToInt(_varclearround,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
            case 0: {
                _varclearround = (byte) (1);
                break; }
            case 1: {
                if (_varspinnerband) { 
                    _spinner1.getItems().Clear();
                    _spinner1_update();
                };
                _spinner1.setSelectedIndex((int) (0));
                _spinner1_setcol(_spinner1.getItems().Get(_spinner1.getSelectedIndex()));
                _spinner2.setSelectedIndex((int) (0));
                _spn_qsl_s.setSelectedIndex((int) (0));
                _varclearround = (byte) (2);
                break; }
            case 2: {
                _lbl_vomberg.setText("");
                if (_lbl_qrg.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
                    _varclearround = (byte) (0);
                    _lbl_send.setText("59");
                }else {
                    _varclearround = (byte) (3);
                };
                break; }
            case 3: {
                _lbl_qrg.setText("");
                _lbl_send.setText("59");
                _varclearround = (byte) (0);
                break; }
        }
;
        anywheresoftware.b4a.keywords.Common.LogImpl("24456542","btn_Clear_Click Finish",0);
        return "";
    }
    public String  _btn_end_click() throws Exception{
        String _seite = "";
        b4xset _stack = null;
        int _i = 0;
        anywheresoftware.b4a.keywords.Common.LogImpl("23866625","btn_End_Click",0);
        _hampolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
        _hamtimeouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
        _hamlib._disconnect();
        _stack = _b4xpages._getmanager()._mstackofpageids;
        anywheresoftware.b4a.keywords.Common.LogImpl("23866633","Speichere Window Positionen",0);
        {
            final int step4 = 1;
            final int limit4 = (int) (_stack._aslist().getSize()-1);
            _i = (int) (0) ;
            for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
                anywheresoftware.b4a.keywords.Common.LogImpl("23866635",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_stack._aslist().Get(_i))+"",0);
                _seite = BA.ObjectToString(_stack._aslist().Get(_i));
                _starter._formtomap_save(_b4xpages._getnativeparent(_b4xpages._getpage(_seite)),_seite);
            }
        };
        anywheresoftware.b4a.keywords.Common.ExitApplication2(0);
        return "";
    }
    public String  _btn_info_click() throws Exception{
        _b4xpages._showpage("Info Page");
        _main._page_info._lbl_vers_berg.setText(_starter._vers_bergliste);
        _main._page_info._lbl_info.setText(_main._loc._localize("txt_lbl_info"));
        return "";
    }
    public String  _btn_logcheck_click() throws Exception{
        _logcheck._logcheck_start();
        return "";
    }
    public void  _btn_logview_selfile_click() throws Exception{
        ResumableSub_btn_LogView_SelFile_Click rsub = new ResumableSub_btn_LogView_SelFile_Click(this);
        rsub.resume(ba, null);
    }
    public void  _btn_merge_click() throws Exception{
        ResumableSub_btn_Merge_Click rsub = new ResumableSub_btn_Merge_Click(this);
        rsub.resume(ba, null);
    }
}
