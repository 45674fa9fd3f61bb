package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public SQL _sql_i = null;
	public String _query = "";
	public B4XSerializator _ser = null;
	public main _main = null;
	public dbutils _dbutils = null;
	public starter _starter = null;

	public static class ResumableSub_SyncDateien extends BA.ResumableSub {
		public ResumableSub_SyncDateien(b4xmainpage parent,Map _dateien) {
			this.parent = parent;
			this._dateien = _dateien;
		}
		b4xmainpage parent;
		Map _dateien;
		main._mymessage _mm_out = null;
		Map _m_tmp = null;
		Map _newold = null;
		int _totalremotefiles = 0;
		String _kk = "";
		int _prepindex = 0;
		String _k = "";
		String _dateiname = "";
		SQL.ResultSetWrapper _rs = null;
		StringBuilderWrapper _sb = null;
		main._mymessage _mm_in_batch = null;
		List _files4 = null;
		String _fk = "";
		int _totalfiles4 = 0;
		int _fileindex4 = 0;
		String _json_in = "";
		JSONParser _parser = null;
		List _rootlist = null;
		int _n = 0;
		int _i = 0;
		Map _col = null;
		double _filep = 0;
		main._mymessage _mm_in_idbatch = null;
		Map _m_tobatch = null;
		List _files5 = null;
		int _totalfiles5 = 0;
		int _fileindex5 = 0;
		List _l_in_ids = null;
		List _l_tmp_rs = null;
		List _l_tmp_out = null;
		int _nins = 0;
		int _z = 0;
		String[] _val_2 = null;
		BA.IterableList group12;
		int index12;
		int groupLen12;
		BA.IterableList group16;
		int index16;
		int groupLen16;
		BA.IterableList group56;
		int index56;
		int groupLen56;
		int step61;
		int limit61;
		int step73;
		int limit73;
		BA.IterableList group105;
		int index105;
		int groupLen105;
		int step110;
		int limit110;
		int step115;
		int limit115;
		int step134;
		int limit134;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
    return;

case 0:
this.state = 1;
_mm_out = new main._mymessage();
_mm_out.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenL.Initialize();
_m_tmp = new Map();
_newold = new Map();
_newold.Initialize();
_m_tmp.Initialize();
parent._phasestartbyindex((int) (3),"Remote → Local (vorbereiten)");
parent._updatetotal(0);
_totalremotefiles = (int) (0);
if (true) break;
case 1:
this.state = 10;
group12 = _dateien.Keys();
index12 = 0;
groupLen12 = group12.getSize();
this.state = 85;
if (true) break;
case 3:
this.state = 4;
if (true) break;
case 4:
this.state = 9;
if (_kk.startsWith("Datei_")) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 9;
_totalremotefiles = (int) (_totalremotefiles+1);
 if (true) break;

case 9:
this.state = 86;
;
 if (true) break;

case 10:
this.state = 11;
_prepindex = (int) (0);
if (true) break;
case 11:
this.state = 33;
group16 = _dateien.Keys();
index16 = 0;
groupLen16 = group16.getSize();
this.state = 87;
if (true) break;
case 13:
this.state = 14;
if (true) break;
case 14:
this.state = 32;
if (_k.startsWith("Datei_")) { 
this.state = 16;
;}
if (true) break;

case 16:
this.state = 17;
_prepindex = (int) (_prepindex+1);
_dateiname = BA.ObjectToString(_dateien.Get((Object)(_k)));
parent._updatefile((double) (_prepindex)/(double)parent.__c.Max(1,_totalremotefiles),_dateiname,"Vorbereiten...");
parent._updatetotal((double) (_prepindex)/(double)parent.__c.Max(1,_totalremotefiles));
if (true) break;

case 17:
this.state = 31;
if (parent.__c.File.Exists(parent._main._setuppage._varlogpfad,_dateiname)) { 
this.state = 19;
}else {
this.state = 30;
}if (true) break;

case 19:
this.state = 20;
_newold.Put((Object)(_dateiname),(Object)("Old"));
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,parent.__c.False);
_rs = new SQL.ResultSetWrapper();
_rs = parent._sql_i.ExecQuery("SELECT ID FROM Log");
_sb = new StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 20:
this.state = 23;
if (_rs.NextRow()) {
this.state = 22;
}
if (true) break;

case 22:
this.state = 20;
_sb.Append("'"+parent.__c.SmartStringFormatter("",_rs.GetString2((int) (0)))+"',");
 if (true) break;

case 23:
this.state = 28;
if (_sb.ToString().length()>3) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// drop the trailing comma of the collected ID list
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")"));
 if (true) break;

case 27:
this.state = 28;
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
_newold.Put((Object)(_dateiname),(Object)("New"));
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_dateiname,parent.__c.True);
parent._sql_i.ExecNonQuery(parent._starter._tablegenquery);
_m_tmp.Put((Object)(_dateiname),(Object)("SELECT * FROM Log"));
 if (true) break;

case 31:
this.state = 32;
;
parent._sql_i.Close();
 if (true) break;

case 32:
this.state = 88;
;
 if (true) break;

case 33:
this.state = 34;
;
_mm_out.Befehl = "LogView_Request_JSONBatch";
_mm_out.DatenM = _m_tmp;
_mm_out.DatenS = "Clear_IDs_Changed";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
parent.__c.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
this.state = 89;
return;
case 89:
this.state = 34;
_mm_in_batch = (main._mymessage) result[0];
;
parent._phasestartbyindex((int) (3),"Remote → Local (schreiben)");
parent._updatetotal(0);
_files4 = new List();
_files4.Initialize();
if (true) break;
case 34:
this.state = 37;
group56 = _mm_in_batch.DatenM.Keys();
index56 = 0;
groupLen56 = group56.getSize();
this.state = 90;
if (true) break;
case 36:
this.state = 91;
_files4.Add((Object)(_fk));
 if (true) break;
case 37:
this.state = 38;
;
_files4.Sort(parent.__c.True);
_totalfiles4 = (int) (parent.__c.Max(1,_files4.getSize()));
if (true) break;

case 38:
this.state = 54;
step61 = 1;
limit61 = (int) (_files4.getSize()-1);
_fileindex4 = (int) (0) ;
this.state = 92;
if (true) break;

case 40:
this.state = 41;
_k = BA.ObjectToString(_files4.Get(_fileindex4));
_json_in = BA.ObjectToString(_mm_in_batch.DatenM.Get((Object)(_k)));
parent._starter._sql_t.Close();
parent._sql_i.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,parent.__c.False);
_parser = new JSONParser();
_parser.Initialize(_json_in);
_rootlist = new List();
_rootlist = _parser.NextArray();
_n = _rootlist.getSize();
parent._updatefile((double) (0),""+parent.__c.SmartStringFormatter("",_k)+", 0/"+parent.__c.SmartStringFormatter("",_n)+" Datensätze","");
parent._sql_i.BeginTransaction();
if (true) break;

case 41:
this.state = 53;
step73 = 1;
limit73 = (int) (_n-1);
_i = (int) (0) ;
this.state = 94;
if (true) break;

case 43:
this.state = 44;
_col = new Map();
_col = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_rootlist.Get(_i)));
parent._query = "INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+parent.__c.SmartStringFormatter("",_col.Get((Object)("id")))+",'"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Datum")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Zeit")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Call")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Send")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Recive")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Band")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Mode")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("vomBerg")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("zumBerg")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("Kommentar")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("GMA_Upload")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("QSL_SND")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("QSL_SND_Date")))+"','"+parent.__c.SmartStringFormatter("",_col.Get((Object)("QSL_RCV")))+"')";
if (true) break;

case 44:
this.state = 49;
this.catchState = 48;
this.state = 46;
if (true) break;

case 46:
this.state = 49;
this.catchState = 48;
parent._sql_i.ExecNonQuery(parent._query);
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
parent.__c.LogImpl("27209064",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 49:
this.state = 52;
this.catchState = 0;
;
if (_i%50==0) { 
this.state = 51;
;}
if (true) break;

case 51:
this.state = 52;
_filep = (double) ((_i+1)/(double)parent.__c.Max(1,_n));
parent._updatefile(_filep,""+parent.__c.SmartStringFormatter("",_k)+", "+parent.__c.SmartStringFormatter("",(_i+1))+"/"+parent.__c.SmartStringFormatter("",_n)+" Datensätze","");
parent._updatetotal((_fileindex4+_filep)/(double)_totalfiles4);
 if (true) break;

case 52:
this.state = 95;
parent.__c.Sleep(ba,this,(int) (1));
this.state = 96;
return;
case 96:
this.state = 95;
;
 if (true) break;

case 53:
this.state = 93;
parent._sql_i.TransactionSuccessful();
parent._updatefile((double) (1),""+parent.__c.SmartStringFormatter("",_k)+", "+parent.__c.SmartStringFormatter("",_n)+"/"+parent.__c.SmartStringFormatter("",_n)+" Datensätze","");
parent._updatetotal((_fileindex4+1)/(double)_totalfiles4);
 if (true) break;

case 54:
this.state = 55;
;
parent._phasestartbyindex((int) (4),"Local → Remote");
parent._updatetotal(0);
_mm_out.Initialize();
_mm_out.DatenL.Initialize();
_mm_out.DatenM.Initialize();
_mm_out.DatenM = _mm_in_batch.DatenM;
_mm_out.Befehl = "GetID_Batch_All";
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
parent.__c.WaitFor("getid_batch_fin", ba, this, null);
this.state = 97;
return;
case 97:
this.state = 55;
_mm_in_idbatch = (main._mymessage) result[0];
;
_m_tobatch = new Map();
_m_tobatch.Initialize();
_files5 = new List();
_files5.Initialize();
if (true) break;
case 55:
this.state = 58;
group105 = _mm_in_idbatch.DatenM.Keys();
index105 = 0;
groupLen105 = group105.getSize();
this.state = 98;
if (true) break;
case 57:
this.state = 99;
_files5.Add((Object)(_fk));
 if (true) break;
case 58:
this.state = 59;
;
_files5.Sort(parent.__c.True);
_totalfiles5 = (int) (parent.__c.Max(1,_files5.getSize()));
if (true) break;

case 59:
this.state = 84;
step110 = 1;
limit110 = (int) (_files5.getSize()-1);
_fileindex5 = (int) (0) ;
this.state = 100;
if (true) break;

case 61:
this.state = 62;
_k = BA.ObjectToString(_files5.Get(_fileindex5));
_sb = new StringBuilderWrapper();
_sb.Initialize();
_l_in_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_mm_in_idbatch.DatenM.Get((Object)(_k))));
if (true) break;

case 62:
this.state = 69;
step115 = 1;
limit115 = (int) (_l_in_ids.getSize()-1);
_i = (int) (0) ;
this.state = 102;
if (true) break;

case 64:
this.state = 65;
_sb.Append("'"+parent.__c.SmartStringFormatter("",_l_in_ids.Get(_i))+"',");
if (true) break;

case 65:
this.state = 68;
if (_i%500==0) { 
this.state = 67;
;}
if (true) break;

case 67:
this.state = 68;
parent._updatefile((double) (0),""+parent.__c.SmartStringFormatter("",_k)+", "+parent.__c.SmartStringFormatter("",_i)+"/"+parent.__c.SmartStringFormatter("",_l_in_ids.getSize())+" IDs gelesen...","");
parent._updatetotal((_fileindex5+0.05)/(double)_totalfiles5);
 if (true) break;

case 68:
this.state = 103;
;
 if (true) break;

case 69:
this.state = 70;
;
parent._sql_i.Close();
parent._starter._sql_t.Close();
parent._sql_i.InitializeSQLite(parent._main._setuppage._varlogpfad,_k,parent.__c.False);
_l_tmp_rs = new List();
if (true) break;

case 70:
this.state = 75;
if (_sb.ToString().length()>3) { 
this.state = 72;
}else {
this.state = 74;
}if (true) break;

case 72:
this.state = 75;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log WHERE ID NOT IN ("+_sb.ToString().substring((int) (0),(int) (_sb.ToString().length()-1))+")",(String[])(parent.__c.Null),(byte) (0),(int) (0)));
 if (true) break;

case 74:
this.state = 75;
_l_tmp_rs.Initialize2(parent._dbutils._executememorytable_datum(parent._sql_i,"SELECT * FROM Log",(String[])(parent.__c.Null),(byte) (0),(int) (0)));
 if (true) break;

case 75:
this.state = 76;
;
_l_tmp_out = new List();
_l_tmp_out.Initialize();
_nins = _l_tmp_rs.getSize();
if (true) break;

case 76:
this.state = 83;
step134 = 1;
limit134 = (int) (_nins-1);
_z = (int) (0) ;
this.state = 104;
if (true) break;

case 78:
this.state = 79;
_val_2 = (String[])(_l_tmp_rs.Get(_z));
_l_tmp_out.Add((Object)("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES ("+parent.__c.SmartStringFormatter("",_val_2[(int) (0)])+",'"+parent.__c.SmartStringFormatter("",_val_2[(int) (1)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (2)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (3)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (4)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (5)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (6)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (7)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (8)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (9)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (10)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (11)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (12)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (13)])+"','"+parent.__c.SmartStringFormatter("",_val_2[(int) (14)])+"')"));
if (true) break;

case 79:
this.state = 82;
if (_z%200==0) { 
this.state = 81;
;}
if (true) break;

case 81:
this.state = 82;
_filep = (double) ((_z+1)/(double)parent.__c.Max(1,_nins));
parent._updatefile(_filep,""+parent.__c.SmartStringFormatter("",_k)+", "+parent.__c.SmartStringFormatter("",(_z+1))+"/"+parent.__c.SmartStringFormatter("",_nins)+" Datensätze vorbereitet...","");
parent._updatetotal((_fileindex5+_filep)/(double)_totalfiles5);
 if (true) break;

case 82:
this.state = 105;
;
 if (true) break;

case 83:
this.state = 101;
parent._updatefile((double) (1),""+parent.__c.SmartStringFormatter("",_k)+", "+parent.__c.SmartStringFormatter("",_nins)+"/"+parent.__c.SmartStringFormatter("",_nins)+" Datensätze vorbereitet","");
parent._updatetotal((_fileindex5+1)/(double)_totalfiles5);
_m_tobatch.Put((Object)(_k),(Object)(_l_tmp_out.getObject()));
 if (true) break;

case 84:
this.state = -1;
;
parent._sql_i.Close();
_mm_out.Befehl = "WriteBatch_All";
_mm_out.DatenM = _m_tobatch;
parent._senddata(parent._ser.ConvertObjectToBytes(_mm_out));
parent.__c.WaitFor("writebatch_all_fin", ba, this, null);
this.state = 106;
return;
case 106:
this.state = -1;
;
parent._updatefile((double) (0),"","");
parent.__c.CallSubDelayed(ba,(Object)(parent),"SyncDatein_Fin");
 if (true) break;

case 85:
this.state = 10;
if (index12 < groupLen12) {
this.state = 3;
_kk = BA.ObjectToString(group12.Get(index12));
}
 if (true) break;

case 86:
this.state = 85;
index12++;
 if (true) break;

case 87:
this.state = 33;
if (index16 < groupLen16) {
this.state = 13;
_k = BA.ObjectToString(group16.Get(index16));
}
 if (true) break;

case 88:
this.state = 87;
index16++;
 if (true) break;

case 90:
this.state = 37;
if (index56 < groupLen56) {
this.state = 36;
_fk = BA.ObjectToString(group56.Get(index56));
}
 if (true) break;

case 91:
this.state = 90;
index56++;
 if (true) break;

case 92:
this.state = 54;
if (step61 > 0 && _fileindex4 <= limit61 || step61 < 0 && _fileindex4 >= limit61) {
this.state = 40;
}
 if (true) break;

case 93:
this.state = 92;
_fileindex4 = _fileindex4 + step61 ;
if (true) break;

case 94:
this.state = 53;
if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) {
this.state = 43;
}
 if (true) break;

case 95:
this.state = 94;
_i = _i + step73 ;
if (true) break;

case 98:
this.state = 58;
if (index105 < groupLen105) {
this.state = 57;
_fk = BA.ObjectToString(group105.Get(index105));
}
 if (true) break;

case 99:
this.state = 98;
index105++;
 if (true) break;

case 100:
this.state = 84;
if (step110 > 0 && _fileindex5 <= limit110 || step110 < 0 && _fileindex5 >= limit110) {
this.state = 61;
}
 if (true) break;

case 101:
this.state = 100;
_fileindex5 = _fileindex5 + step110 ;
if (true) break;

case 102:
this.state = 69;
if (step115 > 0 && _i <= limit115 || step115 < 0 && _i >= limit115) {
this.state = 64;
}
 if (true) break;

case 103:
this.state = 102;
_i = _i + step115 ;
if (true) break;

case 104:
this.state = 83;
if (step134 > 0 && _z <= limit134 || step134 < 0 && _z >= limit134) {
this.state = 78;
}
 if (true) break;

case 105:
this.state = 104;
_z = _z + step134 ;
if (true) break;
}
        } catch (Exception e) {
            // outside a Try block the exception propagates, inside it resumes at the Catch state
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
