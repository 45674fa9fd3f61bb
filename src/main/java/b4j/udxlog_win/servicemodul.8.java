package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4x.object.B4XEncryption;

// Service functions: reading the encoded setup table, resolving reference strings to names,
// replacing umlauts, sizing a list view, and showing news and radio dialogs.
public class servicemodul {
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
public static B4XViewWrapper.XUI _xui;
public static SQL _sql;
public static String _fold;
public static main _main;
public static dbutils _dbutils;
public static get_gma_refs _get_gma_refs;
public static starter _starter;

// Reads all key/value pairs of the given setup table; values are stored encrypted.
public static Map _readsetupmapencoded(String _table) throws Exception{
Common.LogImpl("214155777","ReadSetupMapEncoded, Table: "+_table,0);
_fold = new StringBuilder().append(File.DirData("UDXLog_Win")).append(main._systrenner).append("Service").toString();
B4XEncryption _encryption = new B4XEncryption();
Map _map = new Map();
_map.Initialize();
_map.Clear();
try {
if (!File.Exists(File.DirData("UDXLog_Win"),"Service")) {
File.MakeDir(File.DirData("UDXLog_Win"),"Service");
}
if (!File.Exists(_fold,"UD_UDX.db")) {
Common.LogImpl("214155793","SetUpFile wird angelegt",0);
_sql.InitializeSQLite(_fold,"UD_UDX.db",true);
} else {
Common.LogImpl("214155796","Open Setup File",0);
_sql.InitializeSQLite(_fold,"UD_UDX.db",false);
}
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_table+" (key TEXT PRIMARY KEY, value BLOB)");
SQL.ResultSetWrapper _rs = _sql.ExecQuery("SELECT key, value FROM "+_table);
while (_rs.NextRow()) {
byte[] _bytes = _encryption.Decrypt(_rs.GetBlob2(1),"pwd");
_map.Put(_rs.GetString2(0),Common.BytesToString(_bytes,0,_bytes.length,"UTF8"));
}
_rs.Close();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("214155812","readMap Error: "+BA.ObjectToString(Common.LastException(ba)),0);
}
return _map;
}
public static String _reftoname_2(String _referenz) throws Exception{
String _tmpstrberg = "";
String _sreference = "";
String _singlereferenz = "";
String _tmpcountry = "";
Common.LogImpl("212451841","RefToName_2: "+_referenz,0);
StringBuilderWrapper _tmpreturn = new StringBuilderWrapper();
_tmpreturn.Initialize();
if (File.Exists(starter._pfad_service,"BergePos.db")) {
SQL _sqlberg = new SQL();
_sqlberg.InitializeSQLite(starter._pfad_service,"BergePos.db",false);
String[] _ref = Regex.Split(";",_referenz);
for (int _i = 0; _i <= _ref.length-1; _i++) {
_tmpstrberg = "";
_sreference = _ref[_i].trim().toUpperCase();
if (_sreference.contains("/") && _sreference.contains("-")) {
_tmpstrberg = _sqlberg.ExecQuerySingleResult2("SELECT IFNULL(Cmt,'') FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(new Object[]{"%"+_sreference+"%"}));
String _tmpreference = _sqlberg.ExecQuerySingleResult2("SELECT ID FROM Berge WHERE Berg LIKE ?",Common.ArrayToList(new Object[]{"%"+_sreference+"%"}));
Common.LogImpl("212451860",""+Common.SmartStringFormatter("",Integer.valueOf(_i))+", "+Common.SmartStringFormatter("",_sreference)+", "+Common.SmartStringFormatter("",_tmpstrberg)+", "+Common.SmartStringFormatter("",_tmpreference)+"",0);
try {
if (_tmpreference == null) {
_tmpreference = "";
}
if (_tmpstrberg == null) {
_tmpstrberg = "";
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451866",BA.ObjectToString(Common.LastException(ba)),0);
}
if (!_tmpreference.equals("")) {
Common.LogImpl("212451870","ID Gefunden, verlasse Schleife",0);
break;
}
}
}
_sqlberg.Close();
if (!_tmpstrberg.equals("")) {
_tmpreturn.Append(_sreference).Append(": ").Append(_tmpstrberg).Append("\n");
}
String _tmpstrtp = "";
if (_referenz.toUpperCase().contains("TP")) {
_sqlberg.InitializeSQLite(starter._pfad_service,"TPSX_Abrechnung.db",false);
for (int _i = 0; _i <= _ref.length-1; _i++) {
_tmpstrtp = "";
_sreference = _ref[_i].trim().toUpperCase();
Common.LogImpl("212451891","Teste: "+_sreference,0);
if (_chk_ref(_sreference).equals("STPW")) {
Common.LogImpl("212451893","SELECT IFNULL((SELECT Station FROM Ref_St WHERE Ref LIKE '"+Common.SmartStringFormatter("",_sreference)+"'),'')",0);
_tmpstrtp = _sqlberg.ExecQuerySingleResult2("SELECT IFNULL((SELECT Station FROM Ref_St WHERE Ref LIKE ?),'')",Common.ArrayToList(new Object[]{_sreference}));
Common.LogImpl("212451895","tmpstrTP: "+_tmpstrtp,0);
}
if (!_tmpstrtp.equals("")) {
break;
}
}
_sqlberg.Close();
}
try {
if (_tmpstrtp == null) {
_tmpstrtp = "";
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451905",BA.ObjectToString(Common.LastException(ba)),0);
}
if (!_tmpstrtp.equals("")) {
_tmpreturn.Append(_sreference).Append(": ").Append(_tmpstrtp).Append("\n");
}
try {
Common.LogImpl("212451917","R\u00fcckgabe ist: "+_tmpreturn.ToString(),0);
return _tmpreturn.ToString();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("212451920","Catch",0);
return "";
}
}
return "";
}
public static Common.ResumableSubWrapper _reftoname_3(String _referenz) throws Exception{
ResumableSub_RefToName_3 rsub = new ResumableSub_RefToName_3(null,_referenz);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RefToName_3 extends BA.ResumableSub {
public ResumableSub_RefToName_3(servicemodul parent,String _referenz) {
this.parent = parent;
this._referenz = _referenz;
}
servicemodul parent;
String _referenz;
String _tmpreturn = "";
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("212517377","RefToName_3: "+_referenz,0);
_tmpreturn = _reftoname_2(_referenz);
continue;

case 1:
this.state = 10;
if (_tmpreturn.equals("")) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
// if nothing was found, load the reference into the database and try again
Common.WaitFor("complete", ba, this, get_gma_refs._singlereftodb(_referenz));
this.state = 11;
return;

case 4:
this.state = 9;
if (_r) {
this.state = 6;
}
continue;

case 6:
this.state = 9;
_tmpreturn = _reftoname_2(_referenz);
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
Common.LogImpl("212517386","Ref to Name 3 fertig, rufe Return auf",0);
Common.ReturnFromResumableSub(this, _tmpreturn);
return;

case 11:
this.state = 4;
_r = (Boolean) result[0];
continue;

default:
continue;
}
}
}
}
public static String  _replace_umlaut(String _txt) throws Exception{
String _tmpstr = "";
StringBuilderWrapper _tmpret = new StringBuilderWrapper();
_tmpret.Initialize();
for (int _i = 0; _i <= _txt.length()-1; _i++) {
_tmpstr = BA.ObjectToString(_txt.charAt(_i));
_tmpret.Append(_tmpstr.replace(_tmpstr,BA.ObjectToString(starter._mreplace.GetDefault(_tmpstr,"_"))));
}
return _tmpret.ToString();
}
public static String  _setsize_listview(ListViewWrapper _lstbox) throws Exception{
switch (BA.switchObjectToInt(_lstbox.getItems().getSize(),0)) {
case 0:
_lstbox.setVisible(false);
break;
default:
_lstbox.setVisible(true);
_lstbox.setPrefHeight(Common.Min(300.0,Common.Max(50,_lstbox.getItems().getSize()*33)));
break;
}
return "";
}
public static void  _shownews(B4XViewWrapper _target) throws Exception{
ResumableSub_ShowNews rsub = new ResumableSub_ShowNews(null,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowNews extends BA.ResumableSub {
public ResumableSub_ShowNews(servicemodul parent,B4XViewWrapper _target) {
this.parent = parent;
this._target = _target;
}
servicemodul parent;
B4XViewWrapper _target;
SQL _sql_n = null;
String _varlatest = "";
String _varversionnews = "";
String _lang = "";
Map _lang_m = null;
List _datenliste_neu = null;
int _resnews = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("214090241","====================================",0);
Common.LogImpl("214090242","News",0);
_sql_n = new SQL();
continue;

case 1:
this.state = 52;
this.catchState = 51;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 51;
File.Copy(File.getDirAssets(),"news.db",starter._pfad_service,"news.db");
File.Copy(File.getDirAssets(),"news_E.db",starter._pfad_service,"news_E.db");
_varlatest = BA.NumberToString(0);
_varversionnews = "";
_lang = "";
_lang_m = new Map();
_lang_m.Initialize();
_sql_n = new SQL();
continue;

case 4:
this.state = 29;
if (main._varversion.contains("E")) {
this.state = 6;
continue;
}
this.state = 18;
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 16;
if (File.Exists(starter._pfad_service,"Show_News_E.udx")) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
continue;

case 12:
this.state = 15;
this.catchState = 14;
_varlatest = File.ReadString(starter._pfad_service,"Show_News_E.udx");
Common.LogImpl("214090263","varLatest: "+_varlatest,0);
continue;

case 14:
this.state = 15;
this.catchState = 51;
Common.LogImpl("214090265","Fehler beim Einlesen von Show_News.udx",0);
_varlatest = BA.NumberToString(0);
continue;

case 15:
this.state = 16;
this.catchState = 51;
continue;

case 16:
this.state = 29;
_sql_n.InitializeSQLite(starter._pfad_service,"news_E.db",false);
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 28;
if (File.Exists(starter._pfad_service,"Show_News.udx")) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 27;
this.catchState = 26;
this.state = 24;
continue;

case 24:
this.state = 27;
this.catchState = 26;
_varlatest = File.ReadString(starter._pfad_service,"Show_News.udx");
Common.LogImpl("214090274","varLatest: "+_varlatest,0);
continue;

case 26:
this.state = 27;
this.catchState = 51;
Common.LogImpl("214090276","Fehler beim Einlesen von Show_News.udx",0);
_varlatest = BA.NumberToString(0);
continue;

case 27:
this.state = 28;
this.catchState = 51;
continue;

case 28:
this.state = 29;
_sql_n.InitializeSQLite(starter._pfad_service,"news.db",false);
continue;

case 29:
this.state = 30;
_lang_m = dbutils._executemap(_sql_n,"SELECT * FROM News",(String[]) Common.Null);
continue;

case 30:
this.state = 35;
if (_lang_m.ContainsKey(main._loc._getlanguage())) {
this.state = 32;
continue;
}
this.state = 34;
continue;

case 32:
this.state = 35;
_lang = main._loc._getlanguage();
continue;

case 34:
this.state = 35;
_lang = "en";
continue;

case 35:
this.state = 36;
_datenliste_neu = new List();
_datenliste_neu.Initialize();
_datenliste_neu = dbutils._executememorytable(_sql_n,"SELECT "+_lang+", Format FROM News WHERE Nummer > "+_varlatest+" ORDER BY Nummer DESC",(String[]) Common.Null,0);
_varversionnews = _sql_n.ExecQuerySingleResult("SELECT MAX(Nummer) FROM News");
Common.LogImpl("214090304","News Latest Version: "+_varversionnews,0);
Common.LogImpl("214090305","DatenListe.Size: "+BA.NumberToString(_datenliste_neu.getSize()),0);
continue;

case 36:
this.state = 49;
if (_datenliste_neu.getSize()>0) {
this.state = 38;
}
continue;

case 38:
this.state = 39;
Common.WaitFor("complete", ba, this, _msgbox_html(_datenliste_neu,"News","o.K.","",main._loc._localize("txt_news_gelesen"),main._loc._localizeparams("txt_Lade_x",Common.ArrayToList(new Object[]{"News"})),_target));
this.state = 53;
return;

case 39:
this.state = 48;
// -2: the user chose not to show these news again
if (_resnews == -2) {
this.state = 41;
}
continue;

case 41:
this.state = 42;
Common.LogImpl("214090312","schreibe das nicht erneut anzeigen",0);
continue;

case 42:
this.state = 47;
if (main._varversion.contains("E")) {
this.state = 44;
continue;
}
this.state = 46;
continue;

case 44:
this.state = 47;
File.WriteString(starter._pfad_service,"Show_News_E.udx",_varversionnews);
continue;

case 46:
this.state = 47;
File.WriteString(starter._pfad_service,"Show_News.udx",_varversionnews);
continue;

case 47:
this.state = 48;
continue;

case 48:
this.state = 49;
continue;

case 49:
this.state = 52;
continue;

case 51:
this.state = 52;
this.catchState = 0;
Common.LogImpl("214090321","Fehler bei Copy von News",0);
Common.LogImpl("214090322",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 52:
this.state = -1;
this.catchState = 0;
continue;

case 53:
this.state = 39;
_resnews = (Integer) result[0];
Common.LogImpl("214090309","++++++++++++++++++",0);
continue;

default:
continue;
}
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
public static Common.ResumableSubWrapper  _showradiodialog(String _titel,String _liste_markierte,List _liste_iconame,B4XViewWrapper _target) throws Exception{
ResumableSub_ShowRadioDialog rsub = new ResumableSub_ShowRadioDialog(null,_titel,_liste_markierte,_liste_iconame,_target);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
