package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public static class _itemvalue{
    public boolean IsInitialized;
    public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_remote;
    public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper rb_local;
    public anywheresoftware.b4j.objects.LabelWrapper lbl_id;
    public anywheresoftware.b4j.objects.LabelWrapper lbl_datei;
    public void Initialize() {
        IsInitialized = true;
        rb_remote = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
        rb_local = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
        lbl_id = new anywheresoftware.b4j.objects.LabelWrapper();
        lbl_datei = new anywheresoftware.b4j.objects.LabelWrapper();
    }
    @Override
    public String toString() {
      return BA.TypeToString(this, false);
    }}
public static class _dupsdata{
    public boolean IsInitialized;
    public anywheresoftware.b4a.objects.collections.Map r_Map;
    public String r_str;
    public anywheresoftware.b4a.objects.collections.Map l_map;
    public String l_str;
    public String id;
    public String datei;
    public void Initialize() {
        IsInitialized = true;
        r_Map = new anywheresoftware.b4a.objects.collections.Map();
        r_str = "";
        l_map = new anywheresoftware.b4a.objects.collections.Map();
        l_str = "";
        id = "";
        datei = "";
    }
    @Override
    public String toString() {
      return BA.TypeToString(this, false);
    }}
public static class _dupsmaps{
    public boolean IsInitialized;
    public anywheresoftware.b4a.objects.collections.Map r_map;
    public anywheresoftware.b4a.objects.collections.Map l_map;
    public void Initialize() {
        IsInitialized = true;
        r_map = new anywheresoftware.b4a.objects.collections.Map();
        l_map = new anywheresoftware.b4a.objects.collections.Map();
    }
    @Override
    public String toString() {
      return BA.TypeToString(this, false);
    }}
// Lets the user choose the local or remote record for each duplicate, builds the matching
// UPDATE queries and returns them grouped by file (l_map for local, r_map for remote).
public static class ResumableSub_FrageDups extends BA.ResumableSub {
b4xmainpage parent;
List _datenlist;
Map _map_local = null;
Map _map_remote = null;
Map _map_dir = null;
b4xorderedmap _om_local = null;
b4xorderedmap _om_remote = null;
B4XViewWrapper _p = null;
int _z = 0;
_dupsdata _daten = null;
_itemvalue _iv = null;
_itemvalue _iv_set = null;
b4xdialog _diags = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int _x = 0;
_itemvalue _iv_get = null;
String _direction = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_query = null;
List _l_tmp_l = null;
List _l_tmp_r = null;
String _str_old = "";
Object _k = null;
String[] _str_act = null;
_dupsmaps _retdata = null;
int step14;
int limit14;
int step31;
int limit31;
int step42;
int limit42;
anywheresoftware.b4a.BA.IterableList group68;
int index68;
int groupLen68;
anywheresoftware.b4a.BA.IterableList group80;
int index80;
int groupLen80;

// Formats a value for a single-quoted SQL literal, doubling embedded quotes.
private static String sqlValue(Object value) {
String s = Common.SmartStringFormatter("", value);
return s == null ? null : s.replace("'", "''");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_map_local = new Map();
_map_remote = new Map();
_map_dir = new Map();
_map_dir.Initialize();
_map_local.Initialize();
_map_remote.Initialize();
_om_local = new b4xorderedmap();
_om_remote = new b4xorderedmap();
_om_local._initialize(ba);
_om_remote._initialize(ba);
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("xCLV",ba);
_p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (600),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
if (true) break;

case 1:
this.state = 4;
step14 = 1;
limit14 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 47;
if (true) break;

case 47:
this.state = 4;
if (this.step14 > 0 && _z <= this.limit14 || this.step14 < 0 && _z >= this.limit14) this.state = 3;
if (true) break;

case 48:
this.state = 47;
_z = ((int)(0 + _z + step14)) ;
if (true) break;

case 3:
this.state = 48;
_daten = (_dupsdata)(_datenlist.Get(_z));
_iv = new _itemvalue();
_iv.Initialize();
parent._customlistview1._add(parent._createitem(_iv),(Object)(_iv));
_iv_set = new _itemvalue();
_iv_set = (_itemvalue)(parent._customlistview1._getvalue(parent._customlistview1._getsize()-1));
_iv_set.rb_local.setText(_daten.l_str);
_iv_set.rb_remote.setText(_daten.r_str);
_iv_set.lbl_id.setText(_daten.id);
_iv_set.lbl_datei.setText(_daten.datei);
if (true) break;

case 4:
this.state = 5;
_diags = new b4xdialog();
_diags._initialize(ba,parent._root);
_diags._title = "Dups (oben Remote, unten Local, bitte wählen)";
_rs = new Common.ResumableSubWrapper();
_rs = _diags._showcustom(_p,"","","Fertig");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 49;
return;
case 49:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 14;
step31 = 1;
limit31 = (int) (parent._customlistview1._getsize()-1);
_x = (int) (0) ;
this.state = 50;
if (true) break;

case 50:
this.state = 14;
if (this.step31 > 0 && _x <= this.limit31 || this.step31 < 0 && _x >= this.limit31) this.state = 7;
if (true) break;

case 51:
this.state = 50;
_x = ((int)(0 + _x + step31)) ;
if (true) break;

case 7:
this.state = 8;
_iv_get = new _itemvalue();
_iv_get = (_itemvalue)(parent._customlistview1._getvalue(_x));
if (true) break;

case 8:
this.state = 13;
if (_iv_get.rb_local.getSelected()) { 
this.state = 10;
}else 
{ 
if (_iv_get.rb_remote.getSelected()) { 
this.state = 12;
}}
if (true) break;

case 10:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("27340077","Localen datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("local"));
if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("27340080","Remote Datensatz nehmen, ID: "+_iv_get.lbl_id.getText(),0);
_map_dir.Put((Object)(_iv_get.lbl_datei.getText()+";"+_iv_get.lbl_id.getText()),(Object)("remote"));
if (true) break;

case 13:
this.state = 51;
if (true) break;

case 14:
this.state = 23;
step42 = 1;
limit42 = (int) (_datenlist.getSize()-1);
_z = (int) (0) ;
this.state = 52;
if (true) break;

case 52:
this.state = 23;
if (this.step42 > 0 && _z <= this.limit42 || this.step42 < 0 && _z >= this.limit42) this.state = 16;
if (true) break;

case 53:
this.state = 52;
_z = ((int)(0 + _z + step42)) ;
if (true) break;

case 16:
this.state = 17;
_daten = (_dupsdata)(_datenlist.Get(_z));
_direction = BA.ObjectToString(_map_dir.GetDefault((Object)(_daten.datei+";"+_daten.id),(Object)("")));
_sb_query = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_query.Initialize();
if (true) break;

case 17:
this.state = 22;
if ((_direction).equals("local")) { 
this.state = 19;
}else 
{ 
if ((_direction).equals("remote")) { 
this.state = 21;
}}
if (true) break;

case 19:
this.state = 22;
_sb_query.Append(("UPDATE log SET\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[0]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("datum")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[1]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("zeit")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[2]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("call")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[3]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("send")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[4]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("recive")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[5]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("band")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[6]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("mode")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[7]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("vomberg")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[8]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("zumberg")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[9]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("kommentar")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[11]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("gma_upload")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[12]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("qsl_snd")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[13]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("qsl_snd_date")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[14]))+"' = '"+sqlValue(_daten.l_map.Get((Object)("qsl_rcv")))+"'"));
_sb_query.Append(" WHERE id = '"+sqlValue(_daten.id)+"'");
_om_local._put((Object)(_daten.datei+";"+_daten.id),(Object)(_sb_query.ToString()));
if (true) break;

case 21:
this.state = 22;
_sb_query.Append(("UPDATE log SET\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[0]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Datum")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[1]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Zeit")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[2]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Call")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[3]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Send")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[4]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Recive")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[5]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Band")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[6]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Mode")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[7]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("vomBerg")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[8]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("zumBerg")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[9]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("Kommentar")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[11]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("GMA_Upload")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[12]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("QSL_SND")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[13]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("QSL_SND_Date")))+"',\n\t\t\t'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._starter._colname[14]))+"' = '"+sqlValue(_daten.r_Map.Get((Object)("QSL_RCV")))+"'"));
_sb_query.Append(" WHERE id = '"+sqlValue(_daten.id)+"'");
_om_remote._put((Object)(_daten.datei+";"+_daten.id),(Object)(_sb_query.ToString()));
if (true) break;

case 22:
this.state = 53;
anywheresoftware.b4a.keywords.Common.LogImpl("27340131","Query:"+anywheresoftware.b4a.keywords.Common.CRLF+_sb_query.ToString(),0);
if (true) break;

case 23:
this.state = 24;
_om_local._getkeys().SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
_om_remote._getkeys().SortCaseInsensitive(anywheresoftware.b4a.keywords.Common.True);
_l_tmp_l = new List();
_l_tmp_r = new List();
_l_tmp_l.Initialize();
_l_tmp_r.Initialize();
_str_old = "";
anywheresoftware.b4a.keywords.Common.LogImpl("27340146","---------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("27340147",BA.NumberToString(_om_local._getsize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("27340148",BA.NumberToString(_om_remote._getsize()),0);
if (true) break;

case 24:
this.state = 35;
if (_om_local._getsize()>0) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 34;
group68 = _om_local._getkeys();
index68 = 0;
groupLen68 = group68.getSize();
this.state = 54;
if (true) break;

case 54:
this.state = 34;
if (index68 < groupLen68) {
this.state = 29;
_k = group68.Get(index68);}
if (true) break;

case 55:
this.state = 54;
index68++;
if (true) break;

case 29:
this.state = 30;
_str_act = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_k));
if (true) break;

case 30:
this.state = 33;
if ((_str_old).equals(_str_act[(int) (0)]) == false && (_str_old).equals("") == false) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_map_local.Put((Object)(_str_old),_l_tmp_l.getObject());
if (true) break;

case 33:
this.state = 55;
_l_tmp_l.Add(_om_local._get(_k));
_str_old = _str_act[(int) (0)];
if (true) break;

case 34:
this.state = 35;
_map_local.Put((Object)(_str_old),_l_tmp_l.getObject());
if (true) break;

case 35:
this.state = 46;
if (_om_remote._getsize()>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_str_old = "";
if (true) break;

case 38:
this.state = 45;
group80 = _om_remote._getkeys();
index80 = 0;
groupLen80 = group80.getSize();
this.state = 56;
if (true) break;

case 56:
this.state = 45;
if (index80 < groupLen80) {
this.state = 40;
_k = group80.Get(index80);}
if (true) break;

case 57:
this.state = 56;
index80++;
if (true) break;

case 40:
this.state = 41;
_str_act = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_k));
if (true) break;

case 41:
this.state = 44;
if ((_str_old).equals(_str_act[(int) (0)]) == false && (_str_old).equals("") == false) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_map_remote.Put((Object)(_str_old),_l_tmp_r.getObject());
if (true) break;

case 44:
this.state = 57;
_l_tmp_r.Add(_om_remote._get(_k));
_str_old = _str_act[(int) (0)];
if (true) break;

case 45:
this.state = 46;
_map_remote.Put((Object)(_str_old),_l_tmp_r.getObject());
if (true) break;

case 46:
this.state = -1;
_retdata = new _dupsmaps();
_retdata.Initialize();
_retdata.l_map = _map_local;
_retdata.r_map = _map_remote;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _retdata);
return;

            }
        }
    }
}
}
