package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.CheckboxWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public CheckboxWrapper _view_profil = null;
	public B4XSerializator _ser = null;
	public boolean _changesetup = false;
	public boolean _savestatusprofil = false;

	public main _main = null;
	public servicemodul _servicemodul = null;
	public dbutils _dbutils = null;
	public loc_service _loc_service = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;

	public String _view_karte_checkedchange(boolean value) throws Exception{
Common.LogImpl("28126465","view_Karte_CheckedChange: " + BA.ObjectToString(value), 0);
main._setuppage._kvs._savesetupmap("OSM",Common.createMap(new Object[] {(Object)("View"),(Object)(value)}));
if (value) {
b4xpages._showpage("OSM_Page");
b4xpages._showpage(b4xpages._getpageid(b4xpages._mainpage()));
_view_profil.setEnabled(true);
_view_profil.setChecked(_savestatusprofil);
loc_service._setlocstatus();
} else {
_savestatusprofil = _view_profil.getChecked();
_changesetup = false;
_view_profil.setChecked(false);
_view_profil.setEnabled(false);
_changesetup = true;
b4xpages._closepage(main._page_osm_karte);
}
return "";
			}
	public String _view_profil_checkedchange(boolean value) throws Exception{
Common.LogImpl("28192001","view_Profil_CheckedChange: " + BA.ObjectToString(value), 0);
if (_changesetup) 
main._setuppage._kvs._savesetupmap("OSM",Common.createMap(new Object[] {(Object)("View_Profil"),(Object)(value)}));

if (value) {
b4xpages._showpage("StreckenProfil");
b4xpages._showpage(b4xpages._getpageid(b4xpages._mainpage()));
	loc_service._setlocstatus();
} else {
b4xpages._closepage(main._page_streckenprofil);
}
return "";
			}
	// Runs the received query on the day's log database and sends back a WriteSingle_Fin reply
	public String _writesingle(main._mymessage m) throws Exception{
main._mymessage m_rec = new main._mymessage();
m_rec.Initialize();
m_rec.DatenM.Initialize();
m_rec.DatenL.Initialize();
m_rec.Befehl = "WriteSingle_Fin";


try {
String dateiname = servicemodul._gendateiname();
if (dateiname.equals(BA.ObjectToString(m.DatenM.GetDefault("Datei",""))) ) {
Common.LogImpl("27274509","Datei: " + dateiname, 0);
if (starter._sql_t.IsInitialized() == false) {
starter._sql_t.InitializeSQLite(main._setuppage._varlogpfad,dateiname,true);
starter._sql_t_datei = dateiname;
if (dbutils._dbtableexists(starter._sql_t,"log") == false) starter._sql_t.ExecNonQuery(starter._tablegenquery);
};
Common.LogImpl("27274519","Query: " + m.DatenS, 0);
starter._sql_t.ExecNonQuery(m.DatenS);
m_rec.Success = true;

}
} 
catch (Exception e1) {
ba.setLastException(e1);
m_rec.Success = false;
m_rec.DatenS = BA.ObjectToString(Common.LastException(ba));
Common.LogImpl("27274526",BA.ObjectToString(Common.LastException(ba)), 0);
};
Common.LogImpl("27274528",BA.ObjectToString(m_rec.Success), 0);
_senddata(_ser.ConvertObjectToBytes(m_rec));
return "";
	}
}
