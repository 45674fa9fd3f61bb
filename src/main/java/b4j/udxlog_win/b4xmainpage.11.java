package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.Shell;
import javafx.scene.image.Image;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static class _itemvalue {
        public boolean IsInitialized;
        public ButtonWrapper.RadioButtonWrapper rb_remote;
        public ButtonWrapper.RadioButtonWrapper rb_local;
        public LabelWrapper lbl_id;
        public LabelWrapper lbl_datei;
        public void Initialize() {
            IsInitialized = true;
            rb_remote = new ButtonWrapper.RadioButtonWrapper();
            rb_local = new ButtonWrapper.RadioButtonWrapper();
            lbl_id = new LabelWrapper();
            lbl_datei = new LabelWrapper();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_remote = null;
	public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _rb_local = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_id = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lbl_datei = null;
	public boolean _escapeactive = false;
	public b4j.udxlog_win.main _main = null;
	public b4j.udxlog_win.servicemodul _servicemodul = null;
	public b4j.udxlog_win.starter _starter = null;
	public b4j.udxlog_win.httputils2service _httputils2service = null;

public JavaObject  _createinsets(double _top,double _right,double _bottom,double _left) throws Exception{
JavaObject _o = null;
_o = new JavaObject();
_o.InitializeNewInstance("javafx.geometry.Insets",new Object[]{(Object)(_top),(Object)(_right),(Object)(_bottom),(Object)(_left)});
return _o;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(_itemvalue _v) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (350),(int) (120));
_p.LoadLayout("rb_xclv",ba);
_v.rb_local = _rb_local;
_v.rb_remote = _rb_remote;
_v.lbl_id = _lbl_id;
_v.lbl_datei = _lbl_datei;
return _p;
}
public int  _del_sysdatein(anywheresoftware.b4a.objects.collections.List _lv) throws Exception{
int _result = 0;
// deletes all entries except the last five
for (int _i = 0; _i <= _lv.getSize()-6; _i++) {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(_starter._pfad_syslog,BA.ObjectToString(_lv.Get(_i)));
_result = (int) (_result+1);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_result = (int) (-1);
anywheresoftware.b4a.keywords.Common.LogImpl("2720904","Fehler beim Löschen",0);
_starter._toast._show("Fehler beim Löschen aufgetreten");
 } 
}
return _result;
}
public String  _disconnect() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("26488065","Disconnect",0);
_closeexistingconnection();
return "";
}
public void  _download_new_version(String _zielordner,String _remotepfad) throws Exception{
ResumableSub_Download_New_Version rsub = new ResumableSub_Download_New_Version(this,_zielordner,_remotepfad);
rsub.resume(ba, null);
}
public static class ResumableSub_Download_New_Version extends BA.ResumableSub {
public ResumableSub_Download_New_Version(b4j.udxlog_win.b4xmainpage parent,String _zielordner,String _remotepfad) {
this.parent = parent;
this._zielordner = _zielordner;
this._remotepfad = _remotepfad;
}
b4j.udxlog_win.b4xmainpage parent;
String _zielordner;
String _remotepfad;
boolean _success;
int _ret;
Shell _sh;
String _pathtoexe;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _success = false;
                _ret = 0;
                _sh = null;
                _pathtoexe = "";
parent._servicemodul._progdiagalt("Lade neue Version von UDXLog Windwos herunter",parent._root);
parent._servicemodul._progdiagbar("Download "+_remotepfad,(long) (0),parent._root);
anywheresoftware.b4a.keywords.Common.LogImpl("2786437","DOWNLOAD: Starte DownloadAndTrackProgress",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._downloadandtrackprogress("https://updates.example/UDXLog_Win/"+_remotepfad,_zielordner,_remotepfad)));
this.state = 17;
return;
case 17:
this.state = 1;
_success = (boolean)(result[0]);
anywheresoftware.b4a.keywords.Common.LogImpl("2786441","DOWNLOAD: Complete erreicht, Success="+BA.ObjectToString(_success),0);
parent._servicemodul._progdiagbar_off();
anywheresoftware.b4a.keywords.Common.LogImpl("2786445","DOWNLOAD: ProgDiagBar_off ausgeführt",0);
if (true) break;

case 1:
this.state = 16;
if (_success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
parent._meldedownload(_remotepfad);
B4XViewWrapper.XUI.Msgbox2Async(ba,"Download erfolgt, installieren?\nBei _Ja_ wird die Installationsdatei gestartet und UDXLog Win nach 2 sec. beendet. \nSollte das nicht klappen, bitte manuell starten.","Installieren?",parent._main._loc._localize("txt_ja"),"",parent._main._loc._localize("txt_nein"),(Image)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 18;
return;
case 18:
this.state = 4;
_ret = (int)(result[0]);
if (true) break;

case 4:
this.state = 13;
if (_ret==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_sh = new Shell();
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_pathtoexe = anywheresoftware.b4a.keywords.Common.File.Combine(_zielordner,_remotepfad);
_sh.Initialize("Install",_pathtoexe,(List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_sh.Run(ba,(long) (-1));
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2786461","Error bei Start Shell",0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2000));
this.state = 19;
return;
case 19:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("2786466","Beenden für Install",0);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
parent._servicemodul._progdiagbar_off();
parent._starter._toast._show("Download der neuen Version FEHLGESCHLAGEN");
 if (true) break;

case 16:
this.state = -1;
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
public Common.ResumableSubWrapper  _downloadandtrackprogress(String _url,String _targetdir,String _name) throws Exception{
ResumableSub_DownloadAndTrackProgress rsub = new ResumableSub_DownloadAndTrackProgress(this,_url,_targetdir,_name);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadAndTrackProgress extends BA.ResumableSub {
public ResumableSub_DownloadAndTrackProgress(b4j.udxlog_win.b4xmainpage parent,String _url,String _targetdir,String _name) {
this.parent = parent;
this._url = _url;
this._targetdir = _targetdir;
this._name = _name;
}
b4j.udxlog_win.b4xmainpage parent;
String _url;
String _targetdir;
String _name;
httpjob _job;
int _taskid;
boolean[] _trackstop;
httpjob _completedjob;
File.OutputStreamWrapper _out;
boolean _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

            case 0:
                this.state = 1;
                _job = null;
                _taskid = 0;
                _trackstop = null;
                _completedjob = null;
                _out = null;
                _result = false;
anywheresoftware.b4a.keywords.Common.LogImpl("2917505","DownloadAndTracProgress: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_url))+"",0);
_job = new httpjob();
_job._initialize(ba,"DownloadAndTrackProgress",parent);
_job._download(_url);
anywheresoftware.b4a.keywords.Common.LogImpl("2917510","1: Download gestartet",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._findtaskid(_job)));
this.state = 5;
return;
case 5:
this.state = 1;
_taskid = (int)(result[0]);
anywheresoftware.b4a.keywords.Common.LogImpl("2917512","2: TaskId gefunden: "+BA.NumberToString(_taskid),0);
_trackstop = new boolean[(int) (1)];
_trackstop[(int) (0)] = anywheresoftware.b4a.keywords.Common.False;
parent._trackprogress(_job,_trackstop,_taskid);
anywheresoftware.b4a.keywords.Common.LogImpl("2917517","3: Warte auf JobDone",0);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 6;
return;
case 6:
this.state = 1;
_completedjob = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("2917519","4: JobDone angekommen: "+BA.ObjectToString(_completedjob._success),0);
// stops the progress tracking
_trackstop[(int) (0)] = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("2917523","5: Progress-Tracking gestoppt",0);
if (true) break;

case 1:
this.state = 4;
if (_completedjob._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("2917526","6: Starte File.Copy2",0);
_out = new File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_targetdir,_name,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_completedjob._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("2917532","7: File.Copy2 beendet",0);
 if (true) break;

case 4:
this.state = -1;
_result = _completedjob._success;
_completedjob._release();
anywheresoftware.b4a.keywords.Common.LogImpl("2917538","8: Job released, Return="+BA.ObjectToString(_result),0);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);return;};
if (true) break;

            }
        }
    }
}
public void  _escapeactive_counter() throws Exception{
ResumableSub_EscapeActive_Counter rsub = new ResumableSub_EscapeActive_Counter(this);
rsub.resume(ba, null);
}
public static class ResumableSub_EscapeActive_Counter extends BA.ResumableSub {
public ResumableSub_EscapeActive_Counter(b4j.udxlog_win.b4xmainpage parent) {
this.parent = parent;
}
b4j.udxlog_win.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
parent._escapeactive = parent.__c.False;
if (true) break;

            }
        }
    }
}
public Common.ResumableSubWrapper  _findtaskid(httpjob _job) throws Exception{
ResumableSub_FindTaskId rsub = new ResumableSub_FindTaskId(this,_job);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_FindTaskId extends BA.ResumableSub {
public ResumableSub_FindTaskId(b4j.udxlog_win.b4xmainpage parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
b4j.udxlog_win.b4xmainpage parent;
httpjob _job;
Map _tasktojob;
int _taskid;
BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

            case 0:
                this.state = 1;
                _tasktojob = null;
                _taskid = 0;
                group3 = null;
                index3 = 0;
                groupLen3 = 0;
if (true) break;

case 1:
// polls until the task id of the job is registered
this.state = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (30));
this.state = 19;
return;
case 19:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent._httputils2service._taskidtojob.IsInitialized()==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 1;
if (true) break;

case 9:
this.state = 10;
_tasktojob = new Map();
_tasktojob = parent._httputils2service._taskidtojob;
if (true) break;

case 10:
this.state = 17;
group3 = _tasktojob.Keys();
index3 = 0;
groupLen3 = group3.getSize();
this.state = 20;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if ((_tasktojob.Get((Object)(_taskid))).equals(_job)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_taskid);return;};
 if (true) break;

case 16:
this.state = 21;
 if (true) break;

case 20:
this.state = 17;
if (index3 < groupLen3) {
this.state = 12;
_taskid = (int)(BA.ObjectToNumber(group3.Get(index3)));
}
if (true) break;

case 21:
this.state = 20;
index3++;
if (true) break;

case 17:
this.state = 1;
if (true) break;

case 18:
this.state = -1;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int) (-1));return;};
if (true) break;

            }
        }
    }
}
public void  _formatcontestmode() throws Exception{
ResumableSub_FormatContestMode rsub = new ResumableSub_FormatContestMode(this);
rsub.resume(ba, null);
}
}
