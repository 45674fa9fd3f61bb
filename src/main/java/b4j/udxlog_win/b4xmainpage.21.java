package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;
import java.util.Arrays;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public JFX _fx = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zeit = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
    public CheckboxWrapper _chk_contestmode = null;
    public ComboBoxWrapper _spinner1 = null;
    public ComboBoxWrapper _spinner2 = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_bemerkung = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
    public TextInputControlWrapper.TextFieldWrapper _box_name = null;
    public ComboBoxWrapper _spn_qsl_s = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
    public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
    public boolean _varsavecalls = false;
    public SQL _sql_s_tmp = null;
    public byte _varclearround = 0;
    public boolean _varclearaftersafe = false;
    public boolean _varcallenter = false;
    public byte _contestmode = 0;
    public byte _nachspeichern = 0;
    public String[] _datumsplit = null;
    public B4XSerializator _ser = null;
    public boolean _connected = false;
    public dateutils _dateutils = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public dbutils _dbutils = null;
    public service_zusatz_info _service_zusatz_info = null;
    public starter _starter = null;

// Resumable save routine for a QSO: checks log file and date, writes the record to the
// log database, updates the shadow list and the call list, and handles the user's answers.
public static class ResumableSub_saveQSO extends BA.ResumableSub {
public ResumableSub_saveQSO(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;
String _varpfad = "";
String _vardatei = "";
String _datumzumspeichern = "";
String _vardateinachdatum = "";
int _r = 0;
String _varpfadroot = "";
String _query_save = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _tempbemerkung = null;
String _rst_send_old = "";
long _id = 0L;
String _spinner1_item = "";
String _spinner2_item = "";
String _spn_qsl_s_item = "";
String[] _varqsl_s_sel = null;
String _varsaveqrg = "";
String _varqsl_s_date = "";
String[] _calls_split = null;
int _i = 0;
b4j.udxlog_win.main._mymessage _mm_out = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
long _timediff = 0L;
long _zeitpunktjetzt = 0L;
String[] _calllistesplit = null;
anywheresoftware.b4a.objects.collections.Map _callsverarbeitet = null;
String _einzelcall = "";
String _basecall = "";
int _callvorhanden = 0;
String _querycall = "";
int _countervorher = 0;
long _lastheard = 0L;
int _counternachher = 0;
int _varreturnmsg = 0;
String _tmplocator = "";
int step140;
int limit140;
String[] group195;
int index195;
int groupLen195;

// Doubles single quotes so a text value can be placed inside an SQL string literal.
private static String sqlText(String s) {
return s == null ? null : s.replace("'", "''");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("24587521","SaveQSO",0);
parent._starter._sql_t.Close();
_varpfad = parent._main._setuppage._varlogpfad;
_vardatei = parent._servicemodul._gendateiname();
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
Common.LogImpl("24587530","Datum: "+parent._lbl_datum.getText(),0);
Common.LogImpl("24587531","Trenner: "+parent._starter._vardatumtrenn,0);
Common.LogImpl("24587532","Positionen: "+Common.SmartStringFormatter("",(Object)(parent._starter._vardatumposy))+","+Common.SmartStringFormatter("",(Object)(parent._starter._vardatumposm))+","+Common.SmartStringFormatter("",(Object)(parent._starter._vardatumposd))+",",0);
parent._datumsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
_datumzumspeichern = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
_vardateinachdatum = parent._servicemodul._gendateiname2(dateutils._setdate((int)(Double.parseDouble(parent._datumsplit[parent._starter._vardatumposy])),(int)(Double.parseDouble(parent._datumsplit[parent._starter._vardatumposm])),(int)(Double.parseDouble(parent._datumsplit[parent._starter._vardatumposd]))));
if (true) break;

case 4:
this.state = 21;
if (_vardatei.equals(_vardateinachdatum) == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.LogImpl("24587539","Datum und Logdatei passen nicht zueinander",0);
if (true) break;

case 7:
this.state = 20;
if (parent._nachspeichern == 4) {
this.state = 9;
}else if (parent._nachspeichern == 5) {
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

case 9:
this.state = 20;
Common.LogImpl("24587541","Datei bleibt, 2",0);
 if (true) break;

case 11:
this.state = 20;
_vardatei = _vardateinachdatum;
 if (true) break;

case 13:
this.state = 14;
parent._nachspeichern = (byte) (1);
parent._xui.Msgbox2Async(ba,"Das QSO soll in die Logdatei (1) \""+Common.SmartStringFormatter("",(Object)(_vardatei))+"\" gespeichert werden.\nNach Setup Einstellungen und EINGEGEBENEM Datum sollte es die Logdatei (2) \""+Common.SmartStringFormatter("",(Object)(_vardateinachdatum))+"\" sein.","Logdatei",_vardatei,"Cancel",_vardateinachdatum,(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 247;
return;
case 247:
this.state = 14;
_r = (Integer) result[0];
if (true) break;

case 14:
this.state = 19;
// -1 = positive answer (keep file), -2 = negative answer (file by date)
switch (BA.switchObjectToInt(_r,-1,-2)) {
case 0: {
this.state = 16;
break; }
case 1: {
this.state = 18;
break; }
}
if (true) break;

case 16:
this.state = 19;
Common.LogImpl("24587551","Datei bleibt",0);
parent._nachspeichern = (byte) (2);
 if (true) break;

case 18:
this.state = 19;
Common.LogImpl("24587555","Datei neu",0);
_vardatei = _vardateinachdatum;
parent._nachspeichern = (byte) (3);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
Common.LogImpl("24587560","Datei neu nach Abfrage: "+_vardatei,0);
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
Common.LogImpl("24587563","Fehler bei der Vergleichsermittlung",0);
 if (true) break;

case 24:
this.state = 45;
this.catchState = 0;
this.catchState = 44;
this.state = 26;
if (true) break;

case 26:
this.state = 27;
this.catchState = 44;
if (true) break;

case 27:
this.state = 42;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,"")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.LogImpl("24587571","Ordner nicht vorhanden",0);
if (true) break;

case 30:
this.state = 41;
if (_varpfad.endsWith(parent._main._systrenner+"Logs")) { 
this.state = 32;
}else {
this.state = 40;
}if (true) break;

case 32:
this.state = 33;
_varpfadroot = _varpfad.substring((int) (0),_varpfad.lastIndexOf(parent._main._systrenner));
Common.LogImpl("24587574","varPfadRoot: "+_varpfadroot,0);
if (true) break;

case 33:
this.state = 38;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfadroot,"")) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfadroot,"Logs");
 if (true) break;

case 37:
this.state = 38;
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._main._systrenner+"Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 38:
this.state = 41;
 if (true) break;

case 40:
this.state = 41;
parent._main._setuppage._varlogpfad = anywheresoftware.b4a.keywords.Common.File.getDirApp()+parent._main._systrenner+"Logs";
_varpfad = parent._main._setuppage._varlogpfad;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_varpfad,"Logs");
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 45;
_query_save = "";
_tempbemerkung = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_tempbemerkung.Initialize();
_rst_send_old = "";
parent._varclearround = (byte) (0);
parent._varsavecalls = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
Common.LogImpl("24587599","Fehler bei Dateiermittlung",0);
Common.LogImpl("24587600",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
Common.LogImpl("24587604","in Save QSO",0);
Common.LogImpl("24587605","Pfad: "+_varpfad,0);
Common.LogImpl("24587606","Datei: "+_vardatei,0);
if (true) break;

case 46:
this.state = 61;
this.catchState = 60;
this.state = 48;
if (true) break;

case 48:
this.state = 49;
this.catchState = 60;
if (true) break;

case 49:
this.state = 58;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_varpfad,_vardatei)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 51;
}else {
this.state = 57;
}if (true) break;

case 51:
this.state = 52;
Common.LogImpl("24587617","Datei wird angelegt",0);
if (true) break;

case 52:
this.state = 55;
if (parent._starter._sql_t.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t.ExecNonQuery("PRAGMA journal_mode = wal");
parent._starter._sql_t_datei = _vardatei;
 if (true) break;

case 55:
this.state = 58;
parent._starter._sql_t.ExecNonQuery(parent._starter._tablegenquery);
 if (true) break;

case 57:
this.state = 58;
Common.LogImpl("24587626","Datei wird geöffnet",0);
parent._starter._sql_t.InitializeSQLite(_varpfad,_vardatei,anywheresoftware.b4a.keywords.Common.True);
parent._starter._sql_t_datei = _vardatei;
parent._dbutils._addcolumnstotable(parent._starter._sql_t,"log",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"GMA_Upload","TEXT","QSL_SND","TEXT","QSL_SND_Date","TEXT","QSL_RCV","TEXT"}));
 if (true) break;

case 58:
this.state = 61;
 if (true) break;

case 60:
this.state = 61;
this.catchState = 0;
Common.LogImpl("24587641","Fehler bei DB open...",0);
Common.LogImpl("24587642",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 61:
this.state = 115;
this.catchState = 0;
this.catchState = 114;
this.state = 63;
if (true) break;

case 63:
this.state = 64;
this.catchState = 114;
_id = DateTime.Add(DateTime.getNow(),(int) (-30),(int) (0),(int) (0));
_spinner1_item = BA.ObjectToString(parent._spinner1.getItems().Get(parent._spinner1.getSelectedIndex()));
_spinner2_item = BA.ObjectToString(parent._spinner2.getItems().Get(parent._spinner2.getSelectedIndex()));
_spn_qsl_s_item = BA.ObjectToString(parent._spn_qsl_s.getItems().Get(parent._spn_qsl_s.getSelectedIndex()));
if (true) break;

case 64:
this.state = 67;
if ((parent._lbl_bemerkung.getText()).equals("") == false) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
_tempbemerkung.Append("<comment:"+BA.NumberToString(parent._lbl_bemerkung.getText().length())+">"+parent._lbl_bemerkung.getText());
 if (true) break;

case 67:
this.state = 74;
if ((parent._lbl_locator_in.getText()).equals("") == false) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_tempbemerkung.Append("<gridsquare:"+BA.NumberToString(parent._lbl_locator_in.getText().length())+">"+parent._lbl_locator_in.getText());
 if (true) break;

case 70:
this.state = 73;
if (parent._main._setuppage._varsetup3_save_locator == anywheresoftware.b4a.keywords.Common.True && parent._lbl_call.getText().contains("/") == anywheresoftware.b4a.keywords.Common.False) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
parent._service_zusatz_info._save_z_info("Locator",parent._lbl_call.getText(),parent._lbl_locator_in.getText());
parent._service_zusatz_info._updatenamen("Locator");
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 81;
if ((parent._box_name.getText()).equals("") == false && parent._lbl_call.getText().contains(";") == anywheresoftware.b4a.keywords.Common.False) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_tempbemerkung.Append("<name:"+BA.NumberToString(parent._box_name.getText().length())+">"+parent._box_name.getText());
if (true) break;

case 77:
this.state = 80;
if (parent._main._setuppage._varsetup3_save_namen==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
Common.LogImpl("24587670","Save Name in DB",0);
parent._service_zusatz_info._save_z_info("Name",parent._lbl_call.getText(),parent._box_name.getText());
parent._service_zusatz_info._updatenamen("Name");
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 94;
if (parent._spn_qsl_s.getSelectedIndex()>=0 && parent._main._setuppage._varsetup3_save_qsl==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 84:
this.state = 89;
if (_varqsl_s_sel.length<0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
_varqsl_s_sel[(int) (0)] = "";
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 93;
if ((_varqsl_s_sel[(int) (0)].trim()).equals("-") || (_varqsl_s_sel[(int) (0)].trim()).equals("C")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
parent._service_zusatz_info._save_z_info("QSL",parent._lbl_call.getText(),_varqsl_s_sel[(int) (0)].trim());
parent._service_zusatz_info._updatenamen("QSL");
 if (true) break;

case 93:
this.state = 94;
 if (true) break;

case 94:
this.state = 95;
_varsaveqrg = "";
if (true) break;

case 95:
this.state = 100;
if (parent._lbl_qrg.getVisible()) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 97:
this.state = 100;
_varsaveqrg = parent._lbl_qrg.getText().replace(",",".");
 if (true) break;

case 99:
this.state = 100;
_varsaveqrg = _spinner1_item;
 if (true) break;

case 100:
this.state = 101;
_varqsl_s_date = "";
_varqsl_s_sel = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_spn_qsl_s_item.toUpperCase());
if (true) break;

case 101:
this.state = 106;
if (_varqsl_s_sel.length<0) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 106;
_varqsl_s_sel[(int) (0)] = "";
 if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 112;
if ((_varqsl_s_sel[(int) (0)].trim()).equals("Y") || (_varqsl_s_sel[(int) (0)].trim()).equals("Y_C")) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
this.state = 112;
_varqsl_s_date = BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(DateTime.GetDayOfMonth(DateTime.getNow()),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 111:
this.state = 112;
_varqsl_s_date = "";
 if (true) break;

case 112:
this.state = 115;
 if (true) break;

case 114:
this.state = 115;
this.catchState = 0;
Common.LogImpl("24587706","Fehler beim vorbereiten",0);
Common.LogImpl("24587707",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 115:
this.state = 134;
this.catchState = 0;
this.catchState = 133;
this.state = 117;
if (true) break;

case 117:
this.state = 118;
this.catchState = 133;
if (true) break;

case 118:
this.state = 131;
if (parent._lbl_call.getText().contains(";")) { 
this.state = 120;
}else {
this.state = 130;
}if (true) break;

case 120:
this.state = 121;
_calls_split = anywheresoftware.b4a.keywords.Common.Regex.Split(";",parent._lbl_call.getText());
if (true) break;

case 121:
this.state = 128;
step140 = 1;
limit140 = (int) (_calls_split.length-1);
_i = (int) (0) ;
this.state = 248;
if (true) break;

case 123:
this.state = 124;
_id = DateTime.Add(DateTime.getNow(),(int) (-30),(int) (0),(int) (0));
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+",'"+sqlText(_datumzumspeichern)+"','"+sqlText(parent._lbl_zeit.getText())+"','"+sqlText(_calls_split[_i].trim())+"','"+sqlText(parent._lbl_send.getText())+"','"+sqlText(parent._lbl_recive.getText())+"','"+sqlText(_varsaveqrg)+"','"+sqlText(_spinner2_item)+"','"+sqlText(parent._lbl_vomberg.getText())+"','"+sqlText(parent._lbl_zumberg.getText())+"','"+sqlText(_tempbemerkung.ToString())+"','"+sqlText(_varqsl_s_sel[(int) (0)].trim())+"','"+_varqsl_s_date+"')";
Common.LogImpl("24587721","----",0);
Common.LogImpl("24587722",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 250;
return;
case 250:
this.state = 124;
if (true) break;

case 124:
this.state = 127;
if (parent._connected==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 127;
_mm_out = new b4j.udxlog_win.main._mymessage();
_mm_out.Befehl = "WriteSingle";
_mm_out.DatenS = _query_save;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Datei"),(Object)(parent._main._page_logview._varlogtoload_file)});
_mm_out.DatenM = _m;
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
 if (true) break;

case 127:
this.state = 249;
 if (true) break;

case 128:
this.state = 131;
 if (true) break;

case 130:
this.state = 131;
_query_save = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, QSL_SND_Date) VALUES ("+BA.NumberToString(_id)+",'"+sqlText(_datumzumspeichern)+"','"+sqlText(parent._lbl_zeit.getText())+"','"+sqlText(parent._lbl_call.getText())+"','"+sqlText(parent._lbl_send.getText())+"','"+sqlText(parent._lbl_recive.getText())+"','"+sqlText(_varsaveqrg)+"','"+sqlText(_spinner2_item)+"','"+sqlText(parent._lbl_vomberg.getText())+"','"+sqlText(parent._lbl_zumberg.getText())+"','"+sqlText(_tempbemerkung.ToString())+"','"+sqlText(_varqsl_s_sel[(int) (0)].trim())+"','"+_varqsl_s_date+"')";
Common.LogImpl("24587743","----",0);
Common.LogImpl("24587744",_query_save,0);
parent._starter._sql_t.ExecNonQuery(_query_save);
 if (true) break;

case 131:
this.state = 134;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 251;
return;
case 251:
this.state = 134;
parent._starter._sql_t.Close();
 if (true) break;

case 133:
this.state = 134;
this.catchState = 0;
Common.LogImpl("24587754","Fehler beim Save",0);
Common.LogImpl("24587755",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._xui.MsgboxAsync(ba,"Fehler beim Speichern des QSO's!\nQSO wurde (wahrschienlich) NICHT gespeichert!!","Fehler");
 if (true) break;

case 134:
this.state = 143;
this.catchState = 0;
this.catchState = 142;
this.state = 136;
if (true) break;

case 136:
this.state = 137;
this.catchState = 142;
Common.LogImpl("24587765","Löschen eines Calls aus der Schattenliste",0);
parent._sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_tmp (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
parent._sql_s_tmp.ExecNonQuery("DELETE FROM log_tmp WHERE  Call = '"+sqlText(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._lbl_call.getText()))+"'");
if (true) break;

case 137:
this.state = 140;
if (parent._lbl_call.getText().contains(";")) { 
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
parent._sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
parent._sql_s_tmp.ExecNonQuery2("INSERT INTO log_MultiOP (id, Timer , Datum, Zeit, Call, Send, Recive, Band, QRG, Mode, vomBerg, zumBerg, Kommentar, QSL_SND, Locator, Name)\n\t\t\t\t\t\t\t\t\t\tVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id),(Object)(DateTime.getNow()),(Object)(_datumzumspeichern),(Object)(parent._lbl_zeit.getText()),(Object)(parent._lbl_call.getText()),(Object)(parent._lbl_send.getText()),(Object)(parent._lbl_recive.getText()),(Object)(_spinner1_item),(Object)(parent._lbl_qrg.getText()),(Object)(_spinner2_item),(Object)(parent._lbl_vomberg.getText()),(Object)(parent._lbl_zumberg.getText()),(Object)(parent._lbl_bemerkung.getText()),(Object)(_spn_qsl_s_item),(Object)(parent._lbl_locator_in.getText()),(Object)(parent._box_name.getText())}));
 if (true) break;

case 140:
this.state = 143;
parent._sql_s_tmp.Close();
 if (true) break;

case 142:
this.state = 143;
this.catchState = 0;
Common.LogImpl("24587790","Fehler beim Löschen aus der Schattenliste",0);
Common.LogImpl("24587791",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 143:
this.state = 181;
this.catchState = 0;
this.catchState = 180;
this.state = 145;
if (true) break;

case 145:
this.state = 146;
this.catchState = 180;
parent._starter._sql_calls.InitializeSQLite(parent._starter._pfad_service,"calls.db",anywheresoftware.b4a.keywords.Common.False);
// calls heard again within the last hour do not raise the counter
_timediff = DateTime.getNow()-3600000L;
_zeitpunktjetzt = DateTime.getNow();
_calllistesplit = new String[(int) (0)];
java.util.Arrays.fill(_calllistesplit,"");
 if (true) break;

case 146:
this.state = 151;
if (parent._lbl_call.getText().contains(";")) { 
this.state = 148;
}else {
this.state = 150;
}if (true) break;

case 148:
this.state = 151;
_calllistesplit = anywheresoftware.b4a.keywords.Common.Regex.Split(";",parent._lbl_call.getText());
 if (true) break;

case 150:
this.state = 151;
_calllistesplit = new String[]{parent._lbl_call.getText()};
 if (true) break;

case 151:
this.state = 152;
_callsverarbeitet = new anywheresoftware.b4a.objects.collections.Map();
_callsverarbeitet.Initialize();
if (true) break;

case 152:
this.state = 178;
group195 = _calllistesplit;
index195 = 0;
groupLen195 = group195.length;
this.state = 252;
if (true) break;

case 154:
this.state = 155;
_basecall = parent._servicemodul._getcall(_einzelcall.trim()).trim().toUpperCase();
 if (true) break;

case 155:
this.state = 177;
if ((_basecall).equals("") == false) { 
this.state = 157;
}else {
this.state = 176;
}if (true) break;

case 157:
this.state = 158;
if (true) break;

case 158:
this.state = 174;
if (_callsverarbeitet.ContainsKey((Object)(_basecall))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 160;
}else {
this.state = 173;
}if (true) break;

case 160:
this.state = 161;
_callsverarbeitet.Put((Object)(_basecall),(Object)(anywheresoftware.b4a.keywords.Common.True));
_callvorhanden = (int)(Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT COUNT(*) FROM Calls WHERE Call LIKE '%"+sqlText(_basecall)+"%'")));
_querycall = "";
if (true) break;

case 161:
this.state = 168;
if (_callvorhanden==1) { 
this.state = 163;
}else if(_callvorhanden==0) { 
this.state = 165;
}else {
this.state = 167;
}if (true) break;

case 163:
this.state = 168;
_countervorher = (int)(Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+sqlText(_basecall)+"%'")));
_lastheard = (long)(Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT LastHeard FROM Calls WHERE Call LIKE '%"+sqlText(_basecall)+"%'")));
Common.LogImpl("24587843","Call Liste: "+_basecall,0);
Common.LogImpl("24587844","Counter vorher: "+BA.NumberToString(_countervorher),0);
Common.LogImpl("24587845","LastHeard: "+DateTime.Time(_lastheard),0);
_querycall = "UPDATE Calls SET\nLastHeard = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeitpunktjetzt))+",\nCounter = CASE\n    WHEN LastHeard < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timediff))+" THEN\n        Counter + 1\n    ELSE\n        Counter\n    END\nWHERE Call LIKE '%"+sqlText(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall)))+"%'";
 if (true) break;

case 165:
this.state = 168;
Common.LogImpl("24587861",_basecall+" wird neu hinzugefügt",0);
_querycall = "INSERT INTO Calls\n(Call, LastHeard, Counter)\nVALUES ('"+sqlText(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_basecall)))+"', "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_zeitpunktjetzt))+", 1)";
 if (true) break;

case 167:
this.state = 168;
Common.LogImpl("24587869","Mehrdeutiges Rufzeichen: "+_basecall+", Treffer: "+BA.NumberToString(_callvorhanden),0);
 if (true) break;

case 168:
this.state = 171;
if ((_querycall).equals("") == false) { 
this.state = 170;
}if (true) break;

case 170:
this.state = 171;
Common.LogImpl("24587876","Call-Liste Query: "+_querycall,0);
parent._starter._sql_calls.ExecNonQuery(_querycall);
_counternachher = (int)(Double.parseDouble(parent._starter._sql_calls.ExecQuerySingleResult("SELECT Counter FROM Calls WHERE Call LIKE '%"+sqlText(_basecall)+"%'")));
Common.LogImpl("24587882","Counter nachher: "+BA.NumberToString(_counternachher),0);
 if (true) break;

case 171:
this.state = 174;
 if (true) break;

case 173:
this.state = 174;
Common.LogImpl("24587885","Call bereits in diesem QSO verarbeitet: "+_basecall,0);
 if (true) break;

case 174:
this.state = 177;
 if (true) break;

case 176:
this.state = 177;
Common.LogImpl("24587888","Kein gültiges Basisrufzeichen: "+_einzelcall,0);
 if (true) break;

case 177:
this.state = 253;
 if (true) break;

case 178:
this.state = 181;
parent._starter._callliste();
 if (true) break;

case 180:
this.state = 181;
this.catchState = 0;
Common.LogImpl("24587897","Fehler beim Speichern der Call Liste",0);
Common.LogImpl("24587898",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 181:
this.state = 186;
this.catchState = 0;
this.catchState = 185;
this.state = 183;
if (true) break;

case 183:
this.state = 186;
this.catchState = 185;
parent._starter._sql_calls.Close();
 if (true) break;

case 185:
this.state = 186;
this.catchState = 0;
Common.LogImpl("24587904","Fehler beim Schließen von Calls.db",0);
 if (true) break;

case 186:
this.state = 187;
this.catchState = 0;
_rst_send_old = parent._lbl_send.getText();
if (true) break;

case 187:
this.state = 198;
if (parent._main._setuppage._varsetup3_autoclear) { 
this.state = 189;
}else {
this.state = 191;
}if (true) break;

case 189:
this.state = 198;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 254;
return;
case 254:
this.state = 198;
_r = (Integer) result[0];
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 191:
this.state = 192;
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_saved_line"),parent._main._loc._localize("txt_saved"),"","OK","Clear",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 255;
return;
case 255:
this.state = 192;
_r = (Integer) result[0];
if (true) break;

case 192:
this.state = 197;
// -2 = negative answer ("Clear")
if (_r==-2) { 
this.state = 194;
}else {
this.state = 196;
}if (true) break;

case 194:
this.state = 197;
parent._varclearaftersafe = anywheresoftware.b4a.keywords.Common.True;
parent._btn_clear_click();
 if (true) break;

case 196:
this.state = 197;
parent._lbl_call.SelectAll();
 if (true) break;

case 197:
this.state = 198;
 if (true) break;

case 198:
this.state = 214;
if (_rst_send_old.length()>4) { 
this.state = 200;
}if (true) break;

case 200:
this.state = 201;
Common.LogImpl("24587935","RST_Send_Old >4",0);
 if (true) break;

case 201:
this.state = 210;
if (parent._contestmode==0) { 
this.state = 203;
}if (true) break;

case 203:
this.state = 204;
_varreturnmsg = 0;
parent._xui.Msgbox2Async(ba,parent._main._loc._localize("txt_ContestMode_1"),"ContestMode?",parent._main._loc._localize("txt_nein"),"",parent._main._loc._localize("txt_ja"),(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 256;
return;
case 256:
this.state = 204;
_varreturnmsg = (Integer) result[0];
if (true) break;

case 204:
this.state = 209;
// -2 = negative button, which carries "txt_ja"
if (_varreturnmsg==-2) { 
this.state = 206;
}else {
this.state = 208;
}if (true) break;

case 206:
this.state = 209;
Common.LogImpl("24587941","Starte Contest Mode",0);
parent._contestmode = (byte) (1);
parent._chk_contestmode.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 208:
this.state = 209;
Common.LogImpl("24587945","Contest Mode wird NICHT aktiviert",0);
parent._contestmode = (byte) (2);
parent._rapport(_spinner2_item);
 if (true) break;

case 209:
this.state = 210;
 if (true) break;

case 210:
this.state = 213;
if (parent._contestmode==1) { 
this.state = 212;
}if (true) break;

case 212:
this.state = 213;
parent._formatcontestmode();
 if (true) break;

case 213:
this.state = 214;
 if (true) break;

case 214:
this.state = 219;
if (_rst_send_old.length()<=3) { 
this.state = 216;
}if (true) break;

case 216:
this.state = 219;
parent._contestmode = (byte) (0);
 if (true) break;

case 219:
this.state = 220;
 if (true) break;

case 220:
this.state = 237;
if ((parent._lbl_locator_in.getText()).equals("") == false) { 
this.state = 222;
}if (true) break;

case 222:
this.state = 223;
_tempbemerkung.Append("<gridsquare:"+BA.NumberToString(parent._lbl_locator_in.getText().length())+">"+parent._lbl_locator_in.getText());
 if (true) break;

case 223:
this.state = 236;
if (parent._main._setuppage._varsetup3_save_locator == anywheresoftware.b4a.keywords.Common.True && parent._lbl_call.getText().contains("/") == anywheresoftware.b4a.keywords.Common.False) { 
this.state = 225;
}if (true) break;

case 225:
this.state = 226;
parent._service_zusatz_info._get_z_info("Locator",parent._lbl_call.getText());
anywheresoftware.b4a.keywords.Common.WaitFor("get_z_info_fin", ba, this, null);
this.state = 257;
return;
case 257:
this.state = 226;
_tmplocator = (String) result[0];
 if (true) break;

case 226:
this.state = 235;
if (_tmplocator.length()>1 && (parent._lbl_locator_in.getText().toUpperCase()).equals(_tmplocator.toUpperCase()) == false) { 
this.state = 228;
}else {
this.state = 234;
}if (true) break;

case 228:
this.state = 229;
parent._xui.Msgbox2Async(ba,parent._main._loc._localizeparams("txt_Overwrite_Loc",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._servicemodul._getcall(parent._lbl_call.getText())),(Object)(_tmplocator),(Object)(parent._lbl_locator_in.getText())})),parent._main._loc._localize("txt_overwrite")+"?",parent._main._loc._localize("txt_ja"),"",parent._main._loc._localize("txt_nein"),(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 258;
return;
case 258:
this.state = 229;
_r = (Integer) result[0];
if (true) break;

case 229:
this.state = 232;
// -1 = positive answer
if (_r==-1) { 
this.state = 231;
}if (true) break;

case 231:
this.state = 232;
parent._service_zusatz_info._save_z_info("Locator",parent._lbl_call.getText(),parent._lbl_locator_in.getText());
parent._service_zusatz_info._updatenamen("Locator");
 if (true) break;

case 232:
this.state = 235;
 if (true) break;

case 234:
this.state = 235;
parent._service_zusatz_info._save_z_info("Locator",parent._lbl_call.getText(),parent._lbl_locator_in.getText());
parent._service_zusatz_info._updatenamen("Locator");
 if (true) break;

case 235:
this.state = 236;
 if (true) break;

case 236:
this.state = 237;
 if (true) break;

case 237:
this.state = 246;
if (parent._nachspeichern==2 || parent._nachspeichern==3) { 
this.state = 239;
}if (true) break;

case 239:
this.state = 240;
parent._xui.Msgbox2Async(ba,"Speichern in "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vardatei))+" beibehalten oder erneut fragen?\nBeibehalten:\n- gilt f\u00fcr denn Fall das aktuelle Logdatei \n  und Datum nicht zueinander passen\n- aktuelles Datum wird in aktuelle Datei \n  geseichert, ansonsten nach gew\u00e4hlter \n  Option\n- wird sich bis zum neustart gemerkt","Nachfrage","Beibehalten","","erneut Fragen",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 259;
return;
case 259:
this.state = 240;
_r = (Integer) result[0];
if (true) break;

case 240:
this.state = 245;
// -1 = positive answer ("Beibehalten")
if (_r==-1) { 
this.state = 242;
}if (true) break;

case 242:
this.state = 245;
parent._nachspeichern = (byte) (parent._nachspeichern+2);
 if (true) break;

case 245:
this.state = 246;
 if (true) break;

case 246:
this.state = -1;
parent._varcallenter = anywheresoftware.b4a.keywords.Common.False;
parent._lbl_call.RequestFocus();
parent._lbl_call.SelectAll();
if (true) break;

case 248:
this.state = 128;
if (step140 > 0 && _i <= limit140 || step140 < 0 && _i >= limit140) {
this.state = 123;
}if (true) break;

case 249:
this.state = 248;
_i = 0 + _i + step140;
if (true) break;

case 252:
this.state = 178;
if (index195 < groupLen195) {
this.state = 154;
_einzelcall = group195[index195];
}if (true) break;

case 253:
this.state = 252;
index195++;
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
}
