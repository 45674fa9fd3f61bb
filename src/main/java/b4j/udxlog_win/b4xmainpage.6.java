package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import java.util.Arrays;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_qrg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
	public ComboBoxWrapper _spinner1 = null;
	public LabelWrapper _label8 = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public String _query = "";
	public byte _contestmode = 0;

	public String[] _datumsplit = null;

	// Subs und Variablen für Checkworked
	public boolean _checkworked_run = false;
	public byte _contestmode_we = 0;
	public String _contestmode_we_datum = "";

	public main _main = null;
	public servicemodul _servicemodul = null;
	public checkworkedcore _checkworkedcore = null;
	public starter _starter = null;

public static class ResumableSub_CheckContestNummer extends BA.ResumableSub {
	public ResumableSub_CheckContestNummer(b4j.udxlog_win.b4xmainpage parent,boolean _silince) {
		this.parent = parent;
		this._silince = _silince;
	}
	b4xmainpage parent;
	boolean _silince;
	boolean _foundwe = false;
	String _varpfad = "";
	String _vardatei = "";
	SQL _sql_c = null;
	Map _m = null;
	Map _m_we = null;
	String _vardatum = "";
	SQL.ResultSetWrapper _cur = null;
	anywheresoftware.b4a.objects.collections.List _dates = null;
	String _samstagstring = "";
	String _sonntagstring = "";
	String _querysamstag = "";
	int _countsamstag = 0;
	String _querywe = "";
	SQL.ResultSetWrapper _curwe = null;
	int _ret = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
				return;

case 0:
this.state = 1;
parent.__c.LogImpl("28388609","Check Contest Nummer",0);
_foundwe = false;
_varpfad = "";
_vardatei = "";
_sql_c = new SQL();
_m = new Map();
_m_we = new Map();
_m.Initialize();
_m_we.Initialize();
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
break;

case 1:
this.state = 34;
if (!File.Exists(_varpfad,_vardatei)) {
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (!_silince) {
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_noEntr"),parent._main._loc._localize("txt_noEntr_T"));
break;

case 9:
this.state = 34;
break;

case 11:
this.state = 12;
_sql_c.InitializeSQLite(_varpfad,_vardatei,false);
parent._datumsplit = Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
break;

case 12:
this.state = 15;
// neuer Tag: Wochenend-Status zurücksetzen
if (!parent._contestmode_we_datum.equals(_vardatum)) {
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._contestmode_we = (byte) (0);
parent._contestmode_we_datum = _vardatum;
break;

case 15:
this.state = 16;
parent._query = "SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM = ? GROUP by Band";
_cur = new SQL.ResultSetWrapper();
_cur = _sql_c.ExecQuery2(parent._query,parent.__c.ArrayToList(new Object[] {_vardatum}));
break;

case 16:
this.state = 19;
if (_cur.NextRow()) {
this.state = 18;
}
break;

case 18:
this.state = 16;
_m.Put((Object)(_cur.GetString2(((int)0))),(Object)(_cur.GetString2(((int)1))));
break;

case 19:
this.state = 20;
_cur.Close();
parent.__c.LogImpl("28388647","Daten m: "+parent.__c.SmartStringFormatter("",_m.getObject())+"",0);
_dates = new List();
_dates = parent._servicemodul._getrelevantdates(_vardatum);
break;

case 20:
this.state = 33;
// zwei Daten: Wochenende
if (_dates.getSize()==2) {
this.state = 22;
}else {
this.state = 32;
}
break;

case 22:
this.state = 23;
_samstagstring = ""+BA.ObjectToString(_dates.Get((int)(0)));
_sonntagstring = ""+BA.ObjectToString(_dates.Get((int)(1)));
break;

case 23:
this.state = 26;
if (parent._contestmode_we<2) {
this.state = 25;
}
break;

case 25:
this.state = 26;
_querysamstag = "SELECT COUNT(*) FROM log WHERE length(Send) > 3 AND DATUM = ?";
_countsamstag = (int)(Double.parseDouble(_sql_c.ExecQuerySingleResult2(_querysamstag,parent.__c.ArrayToList(new Object[] {_samstagstring}))));
_foundwe = _countsamstag>0;
parent.__c.LogImpl("28388662","Contest-QSOs am Samstag: "+parent.__c.SmartStringFormatter("",(Object)(_countsamstag))+"",0);
break;

case 26:
this.state = 27;
_querywe = "SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM IN (?, ?) GROUP by Band";
parent.__c.LogImpl("28388667","Query WE: "+parent.__c.SmartStringFormatter("",(Object)(_querywe))+"",0);
_curwe = new SQL.ResultSetWrapper();
_curwe = _sql_c.ExecQuery2(_querywe,parent.__c.ArrayToList(new Object[] {_samstagstring,_sonntagstring}));
break;

case 27:
this.state = 30;
if (_curwe.NextRow()) {
this.state = 29;
}
break;

case 29:
this.state = 27;
_m_we.Put((Object)(_curwe.GetString2(((int)0))),(Object)(_curwe.GetString2(((int)1))));
break;

case 30:
this.state = 33;
_curwe.Close();
parent.__c.LogImpl("28388676","Ergebnis Wochenende:",0);
parent.__c.LogImpl("28388677","FoundWE (Samstag): "+parent.__c.SmartStringFormatter("",(Object)(_foundwe))+"",0);
parent.__c.LogImpl("28388678","m_we (Samstag + Sonntag): "+parent.__c.SmartStringFormatter("",_m_we.getObject())+"",0);
break;

case 32:
this.state = 33;
parent._contestmode_we = (byte) (1);
break;

case 33:
this.state = 34;
parent.__c.Sleep(ba,this,100);
this.state = 49;
return;

case 34:
this.state = 43;
if ((_foundwe && parent._contestmode_we<2)) {
this.state = 36;
}
break;

case 36:
this.state = 37;
parent._xui.Msgbox2Async(ba,"Es wurden bereits gestern Contest QSO's gefunden.\nDiese Z\u00e4hlung fortsetzen oder f\u00fcr heute eine neue \nZ\u00e4hlung beginnen??","QSO Nummern","weiter Z\u00e4hlen","Heute neu","",(Image)(parent.__c.Null));
parent.__c.WaitFor("msgbox_result",ba,this,null);
this.state = 51;
return;

case 37:
this.state = 42;
// -1: positive Antwort ("weiter Zählen")
if (_ret==-1) {
this.state = 39;
}else {
this.state = 41;
}
break;

case 39:
this.state = 42;
// weiterzählen mit den Daten vom Wochenende
parent._contestmode_we = (byte) (3);
break;

case 41:
this.state = 42;
// heute neu anfangen
parent._contestmode_we = (byte) (2);
break;

case 42:
this.state = 43;
parent.__c.LogImpl("28388701","ContestMode_WE: "+parent.__c.SmartStringFormatter("",(Object)(parent._contestmode_we))+"",0);
break;

case 43:
this.state = 48;
if (parent._contestmode_we==3) {
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 48;
parent.__c.LogImpl("28388705","verwende Daten von gestern mit",0);
parent.__c.CallSubDelayed2(ba,parent,"CheckContestNummer_Fin",(Object)(_m_we));
break;

case 47:
this.state = 48;
parent.__c.LogImpl("28388708","Verwende nur heute",0);
parent.__c.CallSubDelayed2(ba,parent,"CheckContestNummer_Fin",(Object)(_m));
break;

case 48:
this.state = -1;
break;

case 49:
this.state = 34;
_sql_c.Close();
parent.__c.Sleep(ba,this,100);
this.state = 50;
return;

case 50:
this.state = 34;
break;

case 51:
this.state = 37;
_ret = (Integer) result[0];
break;

default:
break;
            }
        }

	}
}
public String  _checkworked(String _von) throws Exception{
__c.LogImpl("23145729","CheckWorked\n- von "+__c.SmartStringFormatter("",(Object)(_von))+"\n- call "+__c.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
// verhindert parallele Aufrufe
if (_checkworked_run) {
return "";
}
_checkworked_run = true;
SQL.ResultSetWrapper _msqlres = new SQL.ResultSetWrapper();
try {
String _dateiname = _servicemodul._gendateiname();
String _varlogpfad = _main._setuppage._varlogpfad;
if (File.Exists(_varlogpfad,_dateiname)) {
if (!_starter._sql_t.IsInitialized()) {
_starter._sql_t.InitializeSQLite(_varlogpfad,_dateiname,true);
_starter._sql_t_datei = _dateiname;
}
String[] _msplit = Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
String _testdatum = _msplit[_starter._vardatumposy]+_msplit[_starter._vardatumposm]+_msplit[_starter._vardatumposd];
String _testcall = _servicemodul._getcall(_lbl_call.getText()).trim().toUpperCase();
if ((_testcall).equals("")) {
__c.LogImpl("23145754","CheckWorked: Noch kein vollst\u00e4ndiges Rufzeichen.",0);
_setcallappearance_b4j("BLACK_NORMAL",false);
}else {
String[] _range = new String[3];
Arrays.fill(_range,"");
boolean _testband_btrigger = true;
if ((_label8.getText()).equals("Band")) {
if (_spinner1.getSelectedIndex()>=0) {
_range = _servicemodul._qrg_to_range("bq",BA.ObjectToString(_spinner1.getItems().Get(_spinner1.getSelectedIndex())));
}else {
_testband_btrigger = false;
}
}else if((_label8.getText()).equals("QRG")) {
_range = _servicemodul._qrg_to_range("qb",_lbl_qrg.getText());
}else {
_testband_btrigger = false;
__c.LogImpl("23145770","CheckWorked: Unbekannte Band/QRG-Auswahl: "+_label8.getText(),0);
}
if (_testband_btrigger) {
// aktuelle Zeit in UTC
long _ts_now = (long) (DateTime.getNow()-3.6E06*DateTime.getTimeZoneOffset());
long _altezeit = _ts_now-60000L*_main._setuppage._varsetup3_workb4_zeit;
boolean _contest = _contestmode==1;
String _checkquery = _checkworkedcore._getcheckworkedquery(_contest,_contestmode_we,_testdatum,_testcall,_altezeit,_ts_now);
__c.LogImpl("23145783","CheckWorked Query: "+_checkquery,0);
List _checkworked_list = new List();
_checkworked_list.Initialize();
_msqlres = _starter._sql_t.ExecQuery(_checkquery);
while (_msqlres.NextRow()) {
Map _mo = new Map();
_mo.Initialize();
_mo.Put((Object)("Band"),(Object)(_msqlres.GetString("Band")));
_mo.Put((Object)("Zeit"),(Object)(_msqlres.GetString("Zeit")));
_mo.Put((Object)("logDatum"),(Object)(_msqlres.GetString("logDatum").trim()));
_mo.Put((Object)("vBerg"),(Object)(_msqlres.GetString("vBerg").trim().toUpperCase()));
_mo.Put((Object)("zBerg"),(Object)(_msqlres.GetString("zBerg").trim().toUpperCase()));
__c.LogImpl("23145798","QSO: "+__c.SmartStringFormatter("",_mo.Get((Object)("logDatum")))+" "+__c.SmartStringFormatter("",_mo.Get((Object)("Zeit")))+" "+__c.SmartStringFormatter("",_mo.Get((Object)("Band")))+" "+__c.SmartStringFormatter("",_mo.Get((Object)("vBerg")))+" / "+__c.SmartStringFormatter("",_mo.Get((Object)("zBerg")))+"",0);
_checkworked_list.Add(_mo.getObject());
}
Map _auswerteroutput = _checkworkedcore._auswerten(_contest,_lbl_vomberg.getText().trim().toUpperCase(),_lbl_zumberg.getText().trim().toUpperCase(),_range,_altezeit,_ts_now,_checkworked_list);
_setcallappearance_b4j(BA.ObjectToString(_auswerteroutput.Get((Object)("FontStatus"))),BA.ObjectToBoolean(_auswerteroutput.Get((Object)("BackgroundRed"))));
Map _overlayoutput = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_auswerteroutput.Get((Object)("Overlay"))));
if (_overlayoutput.getSize()>0) {
_zeigeoverlaytabelle(_overlayoutput);
}else {
_hidebandinfopopup();
}
__c.LogImpl("23145821","CheckWorked Status:\nContest: "+__c.SmartStringFormatter("",(Object)(_contest))+"\nSchriftstatus: "+__c.SmartStringFormatter("",_auswerteroutput.Get((Object)("FontStatus")))+"\nRoter Hintergrund: "+__c.SmartStringFormatter("",_auswerteroutput.Get((Object)("BackgroundRed")))+"",0);
}else {
_setcallappearance_b4j("BLACK_NORMAL",false);
}
}
}
}
       catch (Exception e66) {
			ba.setLastException(e66);
__c.LogImpl("23145831","CheckWorked, Fehler",0);
__c.LogImpl("23145832",BA.ObjectToString(__c.LastException(ba)),0);
}
if (_msqlres.IsInitialized()) {
try {
_msqlres.Close();
}
       catch (Exception e75) {
			ba.setLastException(e75);
__c.LogImpl("23145841","CheckWorked: ResultSet konnte nicht geschlossen werden.",0);
__c.LogImpl("23145842",BA.ObjectToString(__c.LastException(ba)),0);
}
}
_checkworked_run = false;
__c.LogImpl("23145847","CheckWorked Fin",0);
return "";
}
}
