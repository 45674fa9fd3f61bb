package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.cssutils;

import javafx.scene.Node;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_recive = null;
	public CheckboxWrapper _take_loc = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_locator_in = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	public double _ph_info = 0.0;
	public double _ph_filelist = 0.0;
	public double _ph_remote_to_local = 0.0;
	public double _ph_local_to_remote = 0.0;
	public double _ph_changed_dups = 0.0;
	public double _ph_cleanup = 0.0;
	public B4XViewWrapper _lblphase = null;
	public double _totalbase = 0.0;
	public double _totalspan = 0.0;
	public String _rapportoldmode = "";
	public CheckboxWrapper _chkhamlib = null;
	public ProgressIndicatorWrapper.ProgressBarWrapper _pb_hamlib = null;
	public LabelWrapper _lbl_hamlib_overlay = null;
	public Timer _hamresettimer = null;
	public int _hamresetstep = 0;
	public Timer _hampolltimer = null;
	public Timer _hamtimeouttimer = null;
	public boolean _hamantwortausstehend = false;
	public boolean _hamcheckboxintern = false;
	public boolean _hamverbunden = false;
	public String _hamantworttyp = "";
	public cssutils _cssutils = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public dbutils _dbutils = null;
	public hamlib _hamlib = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;

	 public static class ResumableSub_Loc_Set extends BA.ResumableSub {

		  public ResumableSub_Loc_Set(b4j.udxlog_win.b4xmainpage parent) {
		   this.parent = parent;
		  }

		  b4j.udxlog_win.b4xmainpage parent;

		  String _tmp_loc = "";
		  String _varbergref = "";
		  anywheresoftware.b4j.objects.SQL _sql_cl = null;
		  anywheresoftware.b4a.objects.collections.Map _m = null;
		  int _counter = 0;
		  int _r = 0;

		 @Override
		  public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

			    while (true) {
				  try {
				    switch (state) {
					 case -1:
						  return;

					 case 0:
						  this.state = 1;
						  parent.__c.LogImpl("25898241","Loc_Set",0);
						  _tmp_loc = "";
						  if (true) break;

					 case 1:
						  // a text with "/" and "-" is treated as a summit reference
						  this.state = 21;
						  if (parent._lbl_zumberg.getText().contains("/") && parent._lbl_zumberg.getText().contains("-")) { 
							  this.state = 3;
						  }
						  if (true) break;

					 case 3:
						  this.state = 4;
						  parent.__c.LogImpl("25898245","Potenziell Referenz",0);
						  _varbergref = parent._servicemodul._ext_gma_ref(parent._lbl_zumberg.getText());
						  parent.__c.LogImpl("25898247","varBergRef: "+BA.ObjectToString(parent.__c.SmartStringFormatter("",_varbergref))+"",0);
						  if (true) break;

					 case 4:
						  this.state = 17;
						  if (parent.__c.File.Exists(parent._starter._pfad_service,"BergePos.db")) { 
							  this.state = 6;
						  }
						  if (true) break;

					 case 6:
						  this.state = 7;
						  if (true) break;

					 case 7:
						  // Try
						  this.state = 16;
						  this.catchState = 15;
						  this.state = 9;
						  if (true) break;

					 case 9:
						  this.state = 10;
						  this.catchState = 15;
						  _sql_cl = new anywheresoftware.b4j.objects.SQL();
						  _sql_cl.InitializeSQLite(parent._starter._pfad_service,"BergePos.db",parent.__c.False);
						  _m = new anywheresoftware.b4a.objects.collections.Map();
						  _m = parent._dbutils._executemap(_sql_cl,"SELECT Loc FROM Berge WHERE Berg LIKE ?",new String[]{"%"+_varbergref+"%"});
						  _counter = (int)(Double.parseDouble(_sql_cl.ExecQuerySingleResult2("SELECT count(Loc) FROM Berge WHERE Berg LIKE ?",parent.__c.ArrayToList(new Object[]{"%"+_varbergref+"%"}))));
						  parent.__c.LogImpl("25898256","Counter: "+BA.ObjectToString(parent.__c.SmartStringFormatter("",_counter))+"",0);
						  if (true) break;

					 case 10:
						  // only a unique match is taken over
						  this.state = 13;
						  if (_counter==1) { 
							  this.state = 12;
						  }
						  if (true) break;

					 case 12:
						  this.state = 13;
						  _tmp_loc = BA.ObjectToString(_m.GetDefault((Object)("loc"),(Object)("")));
						  if (true) break;

					 case 13:
						  this.state = 16;
						  if (true) break;

					 case 15:
						  this.state = 16;
						  this.catchState = 0;
						  parent.__c.LogImpl("25898261","Fehler bei Loc_Set...",0);
						  parent.__c.LogImpl("25898262",BA.ObjectToString(parent.__c.LastException(ba)),0);
						  if (true) break;

					 case 16:
						  this.state = 17;
						  this.catchState = 0;
						  _sql_cl.Close();
						  if (true) break;

					 case 17:
						  this.state = 20;
						  if (parent._starter._liste_gma.ContainsKey((Object)(_varbergref))) { 
							  this.state = 19;
						  }
						  if (true) break;

					 case 19:
						  this.state = 20;
						  _tmp_loc = BA.ObjectToString(parent._starter._liste_gma.Get((Object)(_varbergref)));
						  if (true) break;

					 case 20:
						  this.state = 21;
						  if (true) break;

					 case 21:
						  // empty locator is filled directly, a different one only after confirmation
						  this.state = 30;
						  if (parent._lbl_locator_in.getText().equals("") && (parent._take_loc.getChecked() == parent.__c.True || parent._main._setuppage._chk_setup3_autofill_locator.getChecked() == parent.__c.True)) { 
							  this.state = 23;
						  }
						  else if (parent._lbl_locator_in.getText().equals("") == false && parent._lbl_locator_in.getText().equals(_tmp_loc) == false && (parent._take_loc.getChecked() == parent.__c.True || parent._main._setuppage._chk_setup3_autofill_locator.getChecked() == parent.__c.True)) { 
							  this.state = 25;
						  }
						  if (true) break;

					 case 23:
						  this.state = 30;
						  parent._lbl_locator_in.setText(_tmp_loc);
						  if (true) break;

					 case 25:
						  this.state = 26;
						  parent._xui.Msgbox2Async(ba,parent._main._loc._localizeparams("txt_Loc_Overwrite",parent.__c.ArrayToList(new String[]{_tmp_loc})),parent._main._loc._localize("txt_overwrite")+"?",parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image)(parent.__c.Null));
						  parent.__c.WaitFor("msgbox_result", ba, this, null);
						  this.state = 31;
						  return;
					 case 31:
						  this.state = 26;
						  _r = (Integer) result[0];
						  if (true) break;

					 case 26:
						  this.state = 29;
						  if (_r==parent._xui.DialogResponse_Positive) { 
							  this.state = 28;
						  }
						  if (true) break;

					 case 28:
						  this.state = 29;
						  parent._lbl_locator_in.setText(_tmp_loc);
						  if (true) break;

					 case 29:
						  this.state = 30;
						  if (true) break;

					 case 30:
						  this.state = -1;
						  if (true) break;

					 default:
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

	public void  _meldedownload(String _dateiname) throws Exception{
ResumableSub_MeldeDownload rsub = new ResumableSub_MeldeDownload(this,_dateiname);
rsub.resume(ba, null);
}

	 public static class ResumableSub_MeldeDownload extends BA.ResumableSub {

		  public ResumableSub_MeldeDownload(b4j.udxlog_win.b4xmainpage parent,String _dateiname) {
		   this.parent = parent;
		  this._dateiname = _dateiname;
		  }

		  b4j.udxlog_win.b4xmainpage parent;
		  String _dateiname;

		  boolean _erfolg = false;
		  httpjob _job = null;
		  String _url = "";
		  anywheresoftware.b4a.objects.collections.Map _daten = null;

		  @Override
		  public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

		    while (true) {
		     try {
		      switch (state) {
		        case -1:
							return;

		        case 0:
				state = 1;
					_erfolg = parent.__c.False;
					_job = new httpjob();
					if (true) break;

				case 1:
					//Try
					this.state = 6;
					this.catchState = 5;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 6;
					this.catchState = 5;
					_job._initialize(ba,"MeldeDownload",parent);
					_url = "https://reports.example/report_download.php";
					_daten = new anywheresoftware.b4a.objects.collections.Map();
					_daten.Initialize();
					_daten.Put((Object)("file"),(Object)(_dateiname));
					_job._postmultipart(_url,_daten,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) parent.__c.Null)));
					parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
					this.state = 7;
					return;
				case 7:
					this.state = 6;
					_job = (httpjob) result[0];
					_erfolg = _job._success;
					if (true) break;

				case 5:
					this.state = 6;
					this.catchState = 0;
					parent.__c.LogImpl("2851988","Fehler bei MeldeDownload: "+BA.ObjectToString(parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getObject())),0);
					if (true) break;

				case 6:
					this.state = -1;
					this.catchState = 0;
					parent.__c.LogImpl("2851991","Meldung Download erfolgt, Sucess: "+BA.ObjectToString(parent.__c.SmartStringFormatter("",_erfolg)),0);
					_job._release();
					if (true) break;

				default:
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
	public String  _mergen_fin() throws Exception{
		 _xui.MsgboxAsync(ba,"Zusammenfügen Fertig","Mergen fertig");
		 return "";
	}
	public String  _phasestart(double _basepos,double _span,String _txt) throws Exception{
		_totalbase = _basepos;
		_totalspan = _span;
		_lblphase.setText(_txt);
		_updatetotal(0);
		return "";
	}
	public String  _phasestartbyindex(int _idx,String _txt) throws Exception{
		double _base = 0;
		// each phase starts where the previous ones end
		_base = 0;
		switch (_idx) {
			case 1:
				_base = 0;
				_totalspan = _ph_info;
				break;
			case 2:
				_base = _ph_info;
				_totalspan = _ph_filelist;
				break;
			case 3:
				_base = _ph_info+_ph_filelist;
				_totalspan = _ph_remote_to_local;
				break;
			case 4:
				_base = _ph_info+_ph_filelist+_ph_remote_to_local;
				_totalspan = _ph_local_to_remote;
				break;
			case 5:
				_base = _ph_info+_ph_filelist+_ph_remote_to_local+_ph_local_to_remote;
				_totalspan = _ph_changed_dups;
				break;
			case 6:
				_base = _ph_info+_ph_filelist+_ph_remote_to_local+_ph_local_to_remote+_ph_changed_dups;
				_totalspan = _ph_cleanup;
				break;
		}
;
		_phasestart(_base,_totalspan,_txt);
		return "";
	}
	public void  _q_downloadnew(String _remoteversion,String _remotepfad) throws Exception{
ResumableSub_Q_DownloadNew rsub = new ResumableSub_Q_DownloadNew(this,_remoteversion,_remotepfad);
rsub.resume(ba, null);
}
public static class ResumableSub_Q_DownloadNew extends BA.ResumableSub {
public ResumableSub_Q_DownloadNew(b4j.udxlog_win.b4xmainpage parent,String _remoteversion,String _remotepfad) {
this.parent = parent;
this._remoteversion = _remoteversion;
this._remotepfad = _remotepfad;
}
b4j.udxlog_win.b4xmainpage parent;
String _remoteversion;
String _remotepfad;
int _ret = 0;
String _phat = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._xui.Msgbox2Async(ba,"Neue Version "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_remoteversion)))+" ist verfügbar, Download?"+anywheresoftware.b4a.keywords.Common.CRLF+"(bei Download bitte als nächstes einen Downloadordner wählen)","Neue Version","Download","","Nein",(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_ret = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
if (_ret==parent._xui.DialogResponse_Positive) { 
this.state = 4;
} 
if (true) break;

case 4:
this.state = 5;
_phat = parent._servicemodul._browse_dir("Zielordner",anywheresoftware.b4a.keywords.Common.GetSystemProperty("user.home","")+parent._main._systrenner+"Downloads",parent._b4xpages._getnativeparent(parent));
if (true) break;

case 5:
this.state = 9;
if ((_phat).equals("")) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent._xui.MsgboxAsync(ba,"Kein Pfad gewählt, Download wird NICHT durchgeführt","kein Ordner");
 if (true) break;

case 9:
this.state = 10;
parent._download_new_version(_phat,_remotepfad);
 if (true) break;

case 10:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
public String  _rapport(String _varmode) throws Exception{
String _vartmp = "";
String _pref = "";
String _sufix = "";
anywheresoftware.b4a.keywords.Common.LogImpl("22555905","Rapport",0);
_vartmp = "";
_pref = "";
_sufix = "";
// FM and SSB use a two-digit report, all other modes three digits
if (_varmode.equals("FM") || _varmode.equals("SSB")) { 
_pref = "59";
}else {
_pref = "599";
};
if (_lbl_send.getText().length()<=3) { 
_lbl_send.setText(_pref);
 }else {
_vartmp = _lbl_send.getText();
// replace the old report prefix and keep the rest of the text
if (_rapportoldmode.toUpperCase().equals("FM") || _rapportoldmode.toUpperCase().equals("SSB")) { 
_lbl_send.setText(_pref+_vartmp.substring((int) (2)));
 }else {
_lbl_send.setText(_pref+_vartmp.substring((int) (3)));
 };
 };
_lbl_recive.setText(_pref);
_rapportoldmode = _varmode;
return "";
}
public String  _resethamlibafterfailure() throws Exception{
_hampolltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamtimeouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamresettimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hamresetstep = 0;
if (_pb_hamlib.IsInitialized()) { 
_pb_hamlib.setProgress(0);};
_hamantwortausstehend = anywheresoftware.b4a.keywords.Common.False;
_hamantworttyp = "";
_hamverbunden = anywheresoftware.b4a.keywords.Common.False;
_hamlib._cancelfrequencyrequest();
_hamlib._disconnect();
if (_chkhamlib.IsInitialized()) { 
// marks the checkbox change as internal while it is unchecked
_hamcheckboxintern = anywheresoftware.b4a.keywords.Common.True;
_chkhamlib.setChecked(anywheresoftware.b4a.keywords.Common.False);
_hamcheckboxintern = anywheresoftware.b4a.keywords.Common.False;
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_chkhamlib.getObject()))),"-fx-background-color","Transparent");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_chkhamlib.getObject()))),"-fx-text-fill","Black");
 };
_lbl_hamlib_overlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_chkhamlib.IsInitialized()) { 
_chkhamlib.setVisible(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public void  _saveqso() throws Exception{
ResumableSub_saveQSO rsub = new ResumableSub_saveQSO(this);
rsub.resume(ba, null);
}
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
StringBuilderWrapper _tempbemerkung = null;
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
main._mymessage _mm_out = null;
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
}
}
