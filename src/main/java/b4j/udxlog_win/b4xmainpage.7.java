package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_call = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
public anywheresoftware.b4j.objects.SQL _sql_s_tmp = null;
public String _query = "";
public String[] _datumsplit = null;
public boolean _checkwb4_running = false;
public boolean _checkworked_panel_run = false;
public b4j.udxlog_win.main _main = null;
public b4j.udxlog_win.servicemodul _servicemodul = null;
public b4j.udxlog_win.dbutils _dbutils = null;
public b4j.udxlog_win.starter _starter = null;
public String  _checkzumberg_first() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22949121","CheckZumBerg_First",0);
_checkwb4_running = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db")==anywheresoftware.b4a.keywords.Common.True) { 
_sql_s_tmp.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Tmp_QSO_Save.db",anywheresoftware.b4a.keywords.Common.True);
_sql_s_tmp.ExecNonQuery("CREATE TABLE IF NOT EXISTS log_MultiOP (id INTEGER PRIMARY KEY, Timer INTEGER, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT, Band TEXT, QRG TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT, QSL_SND TEXT, Locator TEXT, Name TEXT)");
 // multi-op entries older than 20 minutes are dropped
long _timer = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*20);
_sql_s_tmp.ExecNonQuery("DELETE FROM log_MultiOP WHERE Timer < "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_timer))+"");
String _callstatus = _sql_s_tmp.ExecQuerySingleResult2("SELECT Call FROM log_MultiOP WHERE Call LIKE '%' || ? || '%'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText().toUpperCase().replace(";","")))}));
try { if (_callstatus!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22949140","MultiOP gefunden",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22949141",_callstatus,0);
String _ret = _sql_s_tmp.ExecQuerySingleResult2("SELECT zumBerg FROM log_MultiOP WHERE Call LIKE '%' || ? || '%'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText().toUpperCase().replace(";","")))}));
 // 20 minutes back, in UTC
_timer = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*20-anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()*60*60*1000);
_datumsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
String _datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
String _querybands = "SELECT DISTINCT Band FROM log_MultiOP WHERE (Call LIKE '%' || ? || '%' AND Zeit > ? AND Datum = ?)";
anywheresoftware.b4a.objects.collections.List _bandlist = new anywheresoftware.b4a.objects.collections.List();
_bandlist.Initialize2(b4j.udxlog_win.dbutils._executememorytable_1(_sql_s_tmp,_querybands,new String[] {_callstatus,anywheresoftware.b4a.keywords.Common.DateTime.Time(_timer),_datum},(int) (0)));
anywheresoftware.b4a.objects.collections.Map _retmap = new anywheresoftware.b4a.objects.collections.Map();
_retmap.Initialize();
_retmap.Put((Object)("retZumBerg"),(Object)(_ret));
_retmap.Put((Object)("retZumBerg_Call"),(Object)(_callstatus));
_retmap.Put((Object)("retBands"),_bandlist.getObject());
_retmap.Put((Object)("MultiCall"),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.LogImpl("22949158","CheckZumBerg_Panel, aufruf aus CheckZumBerg_First",0);
if (_lbl_call.getText().contains(";") || _checkworked_panel_run==anywheresoftware.b4a.keywords.Common.True) { 
}else {
_checkworked_panel_run = anywheresoftware.b4a.keywords.Common.True;
_checkzumberg_panel(_retmap);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("22949164","Keine MultiOP",0);
_checkzumberg_neu("CheckZumBerg_First, Keine MultiOP");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("22949168","Fehler, CheckZumBerg_First",0);
anywheresoftware.b4a.keywords.Common.LogImpl("22949169",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_checkzumberg_neu("CheckZumBerg_First, Fehler");
 };
 }else {
_checkzumberg_neu("CheckZumBerg_First, Else");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("22949175","CheckZumBerg_First Fin",0);
_checkwb4_running = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _checkzumberg_neu(String _block) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23014657","CheckZumBerg_Neu",0);
anywheresoftware.b4a.keywords.Common.LogImpl("23014658","lbl_Call: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+"",0);
String _queryp = "";
String _retzumberg_call = "";
anywheresoftware.b4a.keywords.Common.LogImpl("23014669","+++++++++++++++++++++++ "+anywheresoftware.b4a.keywords.Common.CRLF+"1: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_zumberg.getText()))+""+anywheresoftware.b4a.keywords.Common.CRLF+"2: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_main._setuppage._varsetup3_fillzumberg))+""+anywheresoftware.b4a.keywords.Common.CRLF+"3: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText()))+""+anywheresoftware.b4a.keywords.Common.CRLF+"4: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText().length()))+""+anywheresoftware.b4a.keywords.Common.CRLF+"5: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_call.getText().contains(";")))+""+anywheresoftware.b4a.keywords.Common.CRLF+"=======================",0);
if ((_lbl_zumberg.getText()).equals("") && _main._setuppage._varsetup3_fillzumberg && _lbl_call.getText().equals("") == false && _lbl_call.getText().length()>2 && _lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False) {
 // 20 minutes back, in UTC
long _timer = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*20-anywheresoftware.b4a.keywords.Common.DateTime.getTimeZoneOffset()*60*60*1000);
_datumsplit = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_starter._vardatumtrenn,_lbl_datum.getText());
anywheresoftware.b4a.keywords.Common.LogImpl("23014686","Datum: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl_datum.getText()))+"\nTrenner: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_starter._vardatumtrenn))+"\n\"DatumSplit l\u00e4nge: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_datumsplit.length))+"",0);
String _datum = _datumsplit[_starter._vardatumposy]+_datumsplit[_starter._vardatumposm]+_datumsplit[_starter._vardatumposd];
String _fulldbfilepathbackup = _main._setuppage._varlogpfad;
String _dateiname = _servicemodul._gendateiname();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fulldbfilepathbackup,_dateiname)) {
anywheresoftware.b4a.keywords.Common.LogImpl("23014696","Datei wird ge\u00f6ffnet, Check zum Berg Neu",0);
try { if (_starter._sql_t.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_starter._sql_t.InitializeSQLite(_fulldbfilepathbackup,_dateiname,anywheresoftware.b4a.keywords.Common.True);
_starter._sql_t_datei = _dateiname;
 };
String[] _args = new String[] {_lbl_call.getText(),anywheresoftware.b4a.keywords.Common.DateTime.Time(_timer),_datum};
String _queryb;
if (_main._setuppage._varsetup3_fillzumberg_tol==anywheresoftware.b4a.keywords.Common.True) { 
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call LIKE '%' || ? || '%' AND Zeit > ? AND Datum = ?)";
_queryp = "SELECT DISTINCT call FROM log WHERE (Call LIKE '%' || ? || '%' AND Zeit > ? AND Datum = ?)";
_queryb = "SELECT DISTINCT Band FROM log WHERE (Call LIKE '%' || ? || '%' AND Zeit > ? AND Datum = ?)";
 }else {
_query = "SELECT DISTINCT zumBerg FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
_queryb = "SELECT DISTINCT Band FROM log WHERE (Call = ? AND Zeit > ? AND Datum = ?)";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("23014714","Query: "+_query,0);
anywheresoftware.b4a.keywords.Common.LogImpl("23014715","Query Calls: "+_queryp,0);
anywheresoftware.b4a.keywords.Common.LogImpl("23014716","Query Bands: "+_queryb,0);
String _retzumberg = _starter._sql_t.ExecQuerySingleResult2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(_args));
if ((_queryp).equals("") == false) { 
_retzumberg_call = _starter._sql_t.ExecQuerySingleResult2(_queryp,anywheresoftware.b4a.keywords.Common.ArrayToList(_args));
 };
anywheresoftware.b4a.objects.collections.List _bandlist = new anywheresoftware.b4a.objects.collections.List();
_bandlist.Initialize2(b4j.udxlog_win.dbutils._executememorytable_1(_starter._sql_t,_queryb,_args,(int) (0)));
anywheresoftware.b4a.objects.collections.Map _retm = new anywheresoftware.b4a.objects.collections.Map();
_retm.Initialize();
_retm.Put((Object)("retZumBerg"),(Object)(_retzumberg));
_retm.Put((Object)("retZumBerg_Call"),(Object)(_retzumberg_call));
_retm.Put((Object)("retBands"),_bandlist.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("23014729","retM: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_retm.getObject())+"",0);
if (_retzumberg== null) { 
_retzumberg = "";};
if ((_retzumberg).equals("") == false && _lbl_call.getText().contains(";")==anywheresoftware.b4a.keywords.Common.False && _checkworked_panel_run==anywheresoftware.b4a.keywords.Common.False) { 
_checkworked_panel_run = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("23014737","Aufruf CheckZumBerg_Panel aus CheckZumBerg_Neu",0);
_checkzumberg_panel(_retm);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("23014741","CheckZumBerg_Neu, Fehler",0);
anywheresoftware.b4a.keywords.Common.LogImpl("23014742",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("23014746","CheckZumBerg_Neu Fin",0);
return "";
}
public void  _checkzumberg_panel(anywheresoftware.b4a.objects.collections.Map _inpt) throws Exception{
ResumableSub_CheckZumBerg_Panel rsub = new ResumableSub_CheckZumBerg_Panel(this,_inpt);
rsub.resume(ba, null);
}
}
