package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;

    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public ComboBoxWrapper _spinner1 = null;
    public ComboBoxWrapper _spinner2 = null;

    public CheckboxWrapper _chkhamlib = null;
    public ProgressIndicatorWrapper.ProgressBarWrapper _pb_hamlib = null;
    public LabelWrapper _lbl_hamlib_overlay = null;
    public Timer _hamresettimer = null;
    public boolean _hamsetqrg = false;
    public int _hamresetstep = 0;
    public Timer _hampolltimer = null;
    public Timer _hamtimeouttimer = null;
    public boolean _hamantwortausstehend = false;
    public boolean _hamverbunden = false;
    public String _hamantworttyp = "";
    public long _hamletzterdatenempfang = 0L;
    public boolean _hamdatenstatusgruen = false;
    public JavaObject _popbandinfo = null;

    public cssutils _cssutils = null;
    public servicemodul _servicemodul = null;
    public hamlib _hamlib = null;
    public starter _starter = null;

    public Common.ResumableSubWrapper _getfilteredsysfiles() throws Exception{
        ResumableSub_GetFilteredSysFiles rsub = new ResumableSub_GetFilteredSysFiles(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_GetFilteredSysFiles extends BA.ResumableSub {
        public ResumableSub_GetFilteredSysFiles(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        long _filesize = 0L;
        anywheresoftware.b4a.objects.collections.List _filesfilter = null;
        boolean _success = false;
        anywheresoftware.b4a.objects.collections.List _files = null;
        int _i = 0;
        String _filename = "";
        anywheresoftware.b4a.objects.collections.Map _res = null;
        int step6;
        int limit6;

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
                        _filesize = 0L;
                        _filesfilter = new anywheresoftware.b4a.objects.collections.List();
                        _filesfilter.Initialize();
                        Common.WaitFor("complete", ba, this, File.ListFilesAsync(ba, parent._starter._pfad_syslog));
                        this.state = 18;
                        return;
                    case 18:
                        //C
                        this.state = 1;
                        _success = (Boolean) result[0];
                        _files = (anywheresoftware.b4a.objects.collections.List) result[1];
                        if (true) break;

                    case 1:
                        //if
                        this.state = 17;
                        if (_success) {
                            this.state = 3;
                        } else {
                            this.state = 16;
                        }
                        if (true) break;

                    case 3:
                        //C
                        this.state = 4;
                        if (true) break;

                    case 4:
                        //for
                        this.state = 11;
                        step6 = 1;
                        limit6 = (int) (_files.getSize() - 1);
                        _i = 0 ;
                        this.state = 19;
                        if (true) break;

                    case 19:
                        //C
                        this.state = 11;
                        if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)
                        ) this.state = 6;
                        if (true) break;

                    case 20:
                        //C
                        this.state = 19;
                        _i = _i + step6;
                        if (true) break;

                    case 6:
                        //C
                        this.state = 7;
                        _filename = BA.ObjectToString(_files.Get(_i));
                        if (true) break;

                    case 7:
                        //if
                        this.state = 10;
                        if (_filename.startsWith("UDXLog_Loggin_20")) {
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        //C
                        this.state = 10;
                        _filesfilter.Add(_filename);
                        _filesize = _filesize+File.Size(parent._starter._pfad_syslog,_filename);
                        if (true) break;

                    case 10:
                        //C
                        this.state = 20;
                        if (true) break;

                    case 11:
                        //if
                        this.state = 14;
                        if (_filesfilter.getSize()>0) {
                            this.state = 13;
                        }
                        if (true) break;

                    case 13:
                        //C
                        this.state = 14;
                        _filesfilter.SortCaseInsensitive(true);
                        if (true) break;

                    case 14:
                        //C
                        this.state = 17;
                        if (true) break;

                    case 16:
                        //C
                        this.state = 17;
                        Common.LogImpl("2655379","Fehler beim Listen der SysFile Dateien",0);
                        if (true) break;

                    case 17:
                        //C
                        this.state = -1;
                        _res = new anywheresoftware.b4a.objects.collections.Map();
                        _res = (anywheresoftware.b4a.objects.collections.Map)(Common.createMap(new Object[]{(Object)("Files"),(Object)(_filesfilter.getObject()),(Object)("Size"),(Object)(_filesize),(Object)("Success"),(Object)(_success)}));
                        Common.ReturnFromResumableSub(this,(Object)(_res));
                        return;
                }
            }
        }
    }

    public String _getip() throws Exception {
        String _ip = "";

        Object jo = null;
        String methName = "";
        __c.LogImpl("28060929","GetIP",0);
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        _ip = "";
        try {
            _ip = BA.ObjectToString(_jo.RunMethod("getFirstIPv4",(Object[])(__c.Null)));
        } catch (Exception e) {
            ba.setLastException(e);

            __c.LogImpl("28060937","Fehler beim Ermitteln der IP",0);
            __c.LogImpl("28060938",BA.ObjectToString(__c.LastException(ba)),0);
        }
        __c.LogImpl("28060941","Eigene IPv4: " +_ip,0);
        return _ip;
    }

    public String _hamliberror(String _message) throws Exception {
        String _m = "";

        _m = _message.toLowerCase();

        if (_m.contains("timeout: keine frequenzantwort von hamlib")) {
            __c.LogImpl("29306118", "Hamlib: Frequenz-Timeout wird als fehlende Funkgeraetedaten behandelt; Verbindung bleibt aktiv.", 0);
            _hamlibnodata(_message);
            return "";
        }

        if (_m.contains("timeout: keine mode-antwort von hamlib")) {
            __c.LogImpl("29306122", "Hamlib: Mode-Timeout; Verbindung bleibt aktiv.", 0);
            _hamantwortausstehend = false;
            _hamantworttyp = "";
            _hamtimeouttimer.setEnabled(false);
            return "";
        }

        __c.LogImpl("29306130", "Hamlib Fehler: " + _message, 0);
        _resethamlibafterfailure();
        _starter._toast._show("Verbindung zu Hamlib verloren");
        return "";
    }

    public int _hamlibfindmodeindex(String _mode) throws Exception {
        int _i = 0;
        String _text = "";

        int step2;
        int limit2;
        step2 = 1;
        limit2 = (int)(_spinner2.getItems().getSize() - 1);
        _i = 0;

        for (; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
            _text = BA.ObjectToString(_spinner2.getItems().Get(_i)).trim().toUpperCase();

            if (_text.equals(_mode)) {
                return _i;
            }
        }

        return -1;
    }

    public String _hamlibfrequencyreceived(long _freq) throws Exception {
        if (_hamverbunden) {
            if (_freq <= 0) {
                _hamlibnodata("Hamlib hat keine gueltige Frequenz geliefert.");
                return "";
            }

            if (_chkhamlib.IsInitialized() && _chkhamlib.getChecked()) {
                _hamletzterdatenempfang = DateTime.getNow();
                _hamlibsetdataindicator(true);
                _hamlibsetfrequencyinmain(_freq);
            }
        }

        _hamtimeouttimer.setEnabled(false);
        _hamantwortausstehend = false;
        _hamantworttyp = "";

        if (_hamverbunden) {
            if (_hamlib._requestmode()) {
                _hamantwortausstehend = true;
                _hamantworttyp = "MODE";
                _hamtimeouttimer.setEnabled(true);
            }
        }

        return "";
    }

    public String _hamlibmodeerror(String _message) throws Exception {
        _hamantwortausstehend = false;
        _hamantworttyp = "";
        _hamtimeouttimer.setEnabled(false);
        __c.LogImpl("29175044","Hamlib Mode nicht verfuegbar: " + _message,0);
        return "";
    }

    public String _hamlibmodereceived(String _mode, long _freq) throws Exception {
        _hamantwortausstehend = false;
        _hamantworttyp = "";
        _hamtimeouttimer.setEnabled(false);

        if (_hamverbunden) {
            if (_chkhamlib.IsInitialized() && _chkhamlib.getChecked()) {
                _hamlibsetmodeinmain(_mode);
            }
        }

        return "";
    }

    public String _hamlibnodata(String _message) throws Exception {
        _hamantwortausstehend = false;
        _hamantworttyp = "";
        _hamtimeouttimer.setEnabled(false);

        if (!_hamverbunden) {
            return "";
        }

        _hamletzterdatenempfang = 0;
        __c.LogImpl("28716297","Hamlib: aktuell keine Funkgeraetedaten: " + _message,0);
        _hamlibsetdataindicator(false);
        return "";
    }

    public String _hamlibsetdataindicator(boolean _gruen) throws Exception {
        _hamdatenstatusgruen = _gruen;

        if (_chkhamlib.IsInitialized() && _chkhamlib.getChecked()) {
            if (_gruen) {
                _cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),
                                (javafx.scene.Node) _chkhamlib.getObject()),
                        "-fx-background-color",
                        "Green");
            } else {
                _cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),
                                (javafx.scene.Node) _chkhamlib.getObject()),
                        "-fx-background-color",
                        "Red");
            }

            _cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                            new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),
                            (javafx.scene.Node) _chkhamlib.getObject()),
                    "-fx-text-fill",
                    "White");
        }

        return "";
    }

    public String _hamlibsetfrequencyinmain(long _freq) throws Exception {
        double _qrg = 0;
        String _qrgText = "";
        long _khzBetrag = 0;
        String _band = "";
        String _qrgFinal = "";
        int _idx = 0;

        if (_freq <= 0) {
            return "";
        }

        _qrg = (double)(_freq / (double)1000);

        if (_lbl_qrg.getVisible()) {
            _qrgText = __c.NumberFormat2(_qrg,1,3,3,false).replace(",",".");

            if (!_lbl_qrg.getText().equals(_qrgText)) {
                _lbl_qrg.setText(_qrgText);
            }
        } else {
            _khzBetrag = (long)(__c.Floor(_qrg));
            _band = _servicemodul._qrg_to_band(BA.NumberToString(_khzBetrag));

            if (_band.equals("")) {
                __c.LogImpl("28978448","Hamlib Frequenz liegt ausserhalb der bekannten Baender: " + BA.NumberToString(_qrg) + " kHz",0);
                return "";
            }

            _idx = _spinner1.getItems().IndexOf(_band);

            if (!_hamresettimer.getEnabled()) {
                if (_idx < 0) {
                    __c.LogImpl("28978456","Hamlib Band " + _band + " ist nicht in Spinner1 vorhanden (ggf. in den Band-Einstellungen aktivieren).",0);
                    return "";
                }

                if (_spinner1.getSelectedIndex() != _idx) {
                    _hamsetqrg = true;
                    _spinner1.setSelectedIndex(_idx);
                }

                _spinner1_setcol(_band);
            }
        }

        return "";
    }

    public String _hamlibsetmodeinmain(String _mode) throws Exception {
        String _m = "";
        int _idx = 0;

        if (!_spinner2.IsInitialized()) {
            return "";
        }

        if (_spinner2.getItems().getSize()==0) {
            return "";
        }

        _m = _mode.trim().toUpperCase();
        _idx = _hamlibfindmodeindex(_m);

        if (_idx < 0) {
            // Hamlib-Modes auf die Eintraege der Mode-Auswahl abbilden
            switch (BA.switchObjectToInt(_m, "USB", "LSB", "CWU", "CWL", "CWR", "RTTYR", "FSK", "FSKR", "NFM", "WFM")) {
                case 0:
                case 1:
                    _m = "SSB";
                    break;

                case 2:
                case 3:
                case 4:
                    _m = "CW";
                    break;

                case 5:
                case 6:
                case 7:
                    _m = "RTTY";
                    break;

                case 8:
                case 9:
                    _m = "FM";
                    break;
            }

            _idx = _hamlibfindmodeindex(_m);
        }

        if (_idx >= 0) {
            if (_spinner2.getSelectedIndex() != _idx) {
                _spinner2.setSelectedIndex(_idx);
            }
        } else {
            __c.LogImpl("29043992", "Hamlib Mode '" + _mode + "' ist nicht in der Mode-Auswahl vorhanden.", 0);
        }

        return "";
    }

    public String _hamlibstartcheckfailed(String _message) throws Exception {
        __c.LogImpl("29240577","Hamlib Startpruefung fehlgeschlagen: " + _message,0);
        _resethamlibafterfailure();
        _xui.MsgboxAsync(ba,"Hamlib konnte nicht aktiviert werden:" + "\n" + "\n" + _message +
                "\n" + "\n" + "Bitte Config.json und die Hamlib-Installation auf der Hamlib-Setup-Seite prüfen.","Hamlib – Startprüfung");
        return "";
    }

    public String _hamlibstatuschanged(String _status) throws Exception {
        switch (BA.switchObjectToInt(_status,"CONNECTED","DISCONNECTED")) {
            case 0:
                _hamverbunden = true;
                _hamantwortausstehend = false;
                _hamantworttyp = "";
                _hamtimeouttimer.setEnabled(false);

                if (_chkhamlib.IsInitialized()) {
                    _cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                    new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),
                                    (javafx.scene.Node) _chkhamlib.getObject()),
                            "-fx-background-color",
                            "Green");
                    _cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                    new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),
                                    (javafx.scene.Node) _chkhamlib.getObject()),
                            "-fx-text-fill",
                            "White");
                }

                _hamlibsetdataindicator(false);
                // Nach CONNECTED sofort die erste Frequenz anfordern, danach uebernimmt der Poll-Timer.
                _hampolltimer.setEnabled(true);
                _hampolltimer_tick();
                break;

            case 1:
                _hamverbunden = false;
                _hamantwortausstehend = false;
                _hamantworttyp = "";
                _hamletzterdatenempfang = 0;
                _hamdatenstatusgruen = false;

                _hampolltimer.setEnabled(false);
                _hamtimeouttimer.setEnabled(false);
                break;
        }
        return "";
    }

    public String _hampolltimer_tick() throws Exception {
        if (!_hamverbunden) {
            return "";
        }

        if (_hamdatenstatusgruen && _hamletzterdatenempfang > 0) {
            if ((DateTime.getNow() - _hamletzterdatenempfang) >= 3000) {
                __c.LogImpl("28519686","Hamlib: Seit 3 Sekunden keine neuen Frequenzdaten.",0);
                _hamlibsetdataindicator(false);
            }
        }

        if (_hamantwortausstehend) {
            return "";
        }

        if (_hamlib._requestfrequency()) {
            _hamantwortausstehend = true;
            _hamantworttyp = "FREQ";
            _hamtimeouttimer.setEnabled(false);
            _hamtimeouttimer.setEnabled(true);
        }

        return "";
    }

    public String _hamresettimer_start() throws Exception {
        _lbl_hamlib_overlay.setVisible(true);
        _chkhamlib.setVisible(false);
        _hamresettimer.setEnabled(false);
        _hamresetstep = 0;
        _pb_hamlib.setProgress(0.00);
        _hamresettimer.setEnabled(true);
        return "";
    }

    public String _hamresettimer_tick() throws Exception {
        if (_hamresetstep < 100) {
            _hamresetstep = _hamresetstep + 1;
        }

        _pb_hamlib.setProgress((double)(_hamresetstep / (double)100));

        if (_hamresetstep >= 100) {
            _hamresettimer.setEnabled(false);
            _pb_hamlib.setProgress(1.00);
            _lbl_hamlib_overlay.setVisible(false);
            _chkhamlib.setVisible(true);
        }

        return "";
    }

    public String _hamtimeouttimer_tick() throws Exception {
        String _timeoutTyp = "";
        _hamtimeouttimer.setEnabled(false);

        if (_hamantwortausstehend) {
            _timeoutTyp = _hamantworttyp;
            _hamantwortausstehend = false;
            _hamantworttyp = "";
            _hamlib._cancelfrequencyrequest();

            if (_timeoutTyp.equals("MODE")) {
                // Mode-Abfrage darf die bereits laufende Frequenzverbindung nicht zerstören.
                __c.LogImpl("28585224", "Hamlib: Timeout bei der Mode-Abfrage; Frequenzverbindung bleibt aktiv.", 0);
            } else {
                _hamliberror("Timeout: keine Frequenzantwort von Hamlib.");
            }
        }

        return "";
    }

    public String _hidebandinfopopup() throws Exception {
        if (_popbandinfo.IsInitialized()) {
            if (BA.ObjectToBoolean(_popbandinfo.RunMethod("isShowing",(Object[])(__c.Null)))) {
                _popbandinfo.RunMethod("hide",(Object[])(__c.Null));
                __c.LogImpl("23473412","Band-Popup ausgeblendet",0);
            }
        }

        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);

        return "";
    }

}
