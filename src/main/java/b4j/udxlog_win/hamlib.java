/*
 * Keeps a TCP link to a Hamlib rigctld server so the application can read the radio's frequency
 * and mode, and starts a local rigctld process when none answers. Connect checks and loads
 * Config.json, copies its values into module fields, and runs EnsureRigctld, which probes the port
 * through TestRigctld and may call StartRigctld. It then opens HamSocket, whose Connected event
 * wraps the socket in AsyncStreams. RequestFrequency and RequestMode send one-letter commands, and
 * HamStream_NewData parses the replies according to the single pending request type, posting the
 * results to the main page. A generation counter and the mClosing flag let the asynchronous steps
 * abandon themselves after Disconnect, Fail or a newer Connect, while stream errors start
 * StartStreamRecovery, which reconnects or calls Fail.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.Shell;

/**
 * All state is held in static fields, so a process has one rigctld connection; ba is the event
 * context passed to sockets, streams, the Shell and the delayed calls to the main page.
 */
public class hamlib {
	public static hamlib mostCurrent = new hamlib();
	public static BA ba;
	static {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.hamlib", null);
		ba.loadHtSubs(hamlib.class);
		// The SHELL and CREATE events are raised only when the BA instance is a ShellBA; in any
		// other case the initializer only creates ba and loads the subs.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.hamlib", ba);
		}
		
	}
    public static Class<?> getObject() {
		return hamlib.class;
	}
	/**
	 * This field is used only to reach Common's static members, which Java resolves from the
	 * declared type without dereferencing, so the null value causes no exception.
	 */
	public static anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * This Shell runs the rigctld process that StartRigctld launches; StartRigctld initializes it
	 * again on each launch, and KillProcess in StopRigctld ends it.
	 */
	public static Shell _rigprocess = null;
	/**
	 * The main client socket to rigctld; after a successful reconnect HamRecovery_Connected
	 * replaces it with the recovery socket.
	 */
	public static anywheresoftware.b4a.objects.SocketWrapper _hamsocket = null;
	/**
	 * Holds the socket of the latest ReconnectExistingRigctld attempt so that
	 * HamRecovery_Connected can either adopt it or close it.
	 */
	public static anywheresoftware.b4a.objects.SocketWrapper _mrecoverysocket = null;
	public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _hamstream = null;
	public static boolean _mconnected = false;
	public static boolean _mconnecting = false;
	/**
	 * While this is true, the socket, stream and Fail handlers return early, so events caused by
	 * closing the connection do not start recovery or a second Fail.
	 */
	public static boolean _mclosing = false;
	/**
	 * When this is true, NewData, Error and Terminated on the stream return immediately; it is set
	 * before a stream is closed and cleared only once a new stream is ready.
	 */
	public static boolean _mignorestreamevents = false;
	/**
	 * Allows one outstanding request at a time; RequestFrequency and RequestMode refuse to send
	 * while it is true.
	 */
	public static boolean _mrequestpending = false;
	/**
	 * Holds "FREQ", "MODE" or "" and selects how HamStream_NewData reads each reply line.
	 */
	public static String _mpendingrequesttype = "";
	/**
	 * Holds the first line of the two-line mode reply; an empty value means the first line has not
	 * arrived yet.
	 */
	public static String _mmodefirstline = "";
	/**
	 * StopRigctld kills the process only when this is true, so a rigctld that was already running
	 * and was not started here is left alone.
	 */
	public static boolean _mrigctldstartedbyapp = false;
	/**
	 * Set just before the process is killed, so that Rigctld_ProcessCompleted can tell a requested
	 * exit from a crash; EnsureRigctld also waits for it to clear.
	 */
	public static boolean _mrigctldstoprequested = false;
	/**
	 * Holds the received text that does not yet end in a newline, carried over between NewData
	 * events.
	 */
	public static String _mreceivebuffer = "";
	public static String _mhost = "";
	public static int _mport = 0;
	public static String _mmodelid = "";
	public static String _mrigport = "";
	public static String _mbaudrate = "";
	public static String _mstopbits = "";
	public static String _mserialparity = "";
	public static String _mdatabits = "";
	public static String _mserialhandshake = "";
	public static String _mcivaddress = "";
	public static String _mradioname = "";
	public static String _mrigctldpath = "";
	/**
	 * Connect and Disconnect both increment this value; each resumable sub saves it and stops once
	 * the saved value no longer matches.
	 */
	public static int _mconnectgeneration = 0;
	/**
	 * Limits HamlibStartCheckFailed to one notification per Connect attempt; Connect clears it at
	 * the start.
	 */
	public static boolean _mstartuperrornotified = false;
	/**
	 * A non-empty value marks a failed or aborted rigctld start; the polling loop in EnsureRigctld
	 * stops as soon as it is set.
	 */
	public static String _mrigctldstarterror = "";
	/**
	 * True while StartStreamRecovery is running; it makes HamSocket_Connected and
	 * HamRecovery_Connected act as part of a reconnect rather than a first connect.
	 */
	public static boolean _mreconnectinprogress = false;
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.udxlog_win.main _main = null;
	public static b4j.udxlog_win.servicemodul _servicemodul = null;
	public static b4j.udxlog_win.dbutils _dbutils = null;
	public static b4j.udxlog_win.service_zusatz_info _service_zusatz_info = null;
	public static b4j.udxlog_win.eqsl_upload _eqsl_upload = null;
	public static b4j.udxlog_win.get_gma_refs _get_gma_refs = null;
	public static b4j.udxlog_win.gpx_service _gpx_service = null;
	public static b4j.udxlog_win.checkworkedcore _checkworkedcore = null;
	public static b4j.udxlog_win.comaputilities _comaputilities = null;
	public static b4j.udxlog_win.dxcc_modul _dxcc_modul = null;
	public static b4j.udxlog_win.gmawebbridge _gmawebbridge = null;
	public static b4j.udxlog_win.gpx_modul _gpx_modul = null;
	public static b4j.udxlog_win.hamlibconfig _hamlibconfig = null;
	public static b4j.udxlog_win.karte _karte = null;
	public static b4j.udxlog_win.loc_service _loc_service = null;
	public static b4j.udxlog_win.logcheck _logcheck = null;
	public static b4j.udxlog_win.merge_service _merge_service = null;
	public static b4j.udxlog_win.setup _setup = null;
	public static b4j.udxlog_win.starter _starter = null;
	public static b4j.udxlog_win.b4xcollections _b4xcollections = null;
	public static b4j.udxlog_win.b4xpages _b4xpages = null;
	public static b4j.udxlog_win.httputils2service _httputils2service = null;
	public static b4j.udxlog_win.xuiviewsutils _xuiviewsutils = null;
/**
 * Builds the comma-separated key=value list passed to rigctld's -C option; for example, base
 * "stop_bits=1", key "data_bits" and value " 8" give "stop_bits=1,data_bits=8", and only the value
 * is trimmed.
 */
public static String  _appendconfoption(String _base,String _key,String _value) throws Exception{
if ((_base).equals("") == false) { 
_base = _base+",";};
if (true) return _base+_key+"="+_value.trim();
return "";
}
/**
 * Clears all three request fields, so it cancels a pending mode request as well as a frequency
 * request.
 */
public static String  _cancelfrequencyrequest() throws Exception{
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_mmodefirstline = "";
return "";
}
/**
 * Returns to the caller at the first wait inside the resumable sub; the rest of the sequence
 * continues later, driven by events.
 */
public static void  _connect() throws Exception{
ResumableSub_Connect rsub = new ResumableSub_Connect(null);
rsub.resume(ba, null);
}
/**
 * A state machine in which each case is one step; a return leaves resume until the awaited sub or
 * event resumes it with its result in result[0].
 */
public static class ResumableSub_Connect extends BA.ResumableSub {
public ResumableSub_Connect(b4j.udxlog_win.hamlib parent) {
this.parent = parent;
}
b4j.udxlog_win.hamlib parent;
int _thisgeneration = 0;
String _configpath = "";
Map _preflight = null;
String _preflightmessage = "";
boolean _ready = false;
String _startmessage = "";
boolean _gmabridgeready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Returns without any effect while a connection exists or is being built, so a repeated call does
// not start a second attempt.
if (parent._mconnected || parent._mconnecting) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
if (true) break;

case 6:
this.state = 7;
// a new generation makes callbacks of older connection attempts obsolete
parent._mconnectgeneration = (int) (parent._mconnectgeneration+1);
_thisgeneration = parent._mconnectgeneration;
// From here every piece of per-attempt state is reset; clearing mStartupErrorNotified lets this
// attempt report exactly one startup error.
parent._mconnecting = __c.True;
parent._mclosing = __c.False;
parent._mignorestreamevents = __c.False;
parent._mreconnectinprogress = __c.False;
parent._mrequestpending = __c.False;
parent._mpendingrequesttype = "";
parent._mmodefirstline = "";
parent._mreceivebuffer = "";
parent._mstartuperrornotified = __c.False;
parent._mrigctldstarterror = "";
_configpath = parent._hamlibconfig._getpreferredpath();
parent._notifystatus("Hamlib-Startpr\u00fcfung: Config.json, rigctld.exe und Einstellungen pr\u00fcfen ...");
_preflight = new Map();
// The returned Map carries "ok" and "message"; the message is shown to the user when the check
// fails.
_preflight = parent._hamlibconfig._validateruntimeconfig(_configpath);
if (true) break;

case 7:
this.state = 10;
// The value is compared with Boolean false, so the attempt stops here only when "ok" holds false.
if (_preflight.Get("ok").equals(false)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mconnecting = __c.False;
_preflightmessage = BA.ObjectToString(_preflight.Get("message"));
__c.LogImpl("2117768219","HamLib: Startpr\u00fcfung fehlgeschlagen: "+_preflightmessage,0);
parent._notifystartuperror("Hamlib kann nicht gestartet werden:\n"+_preflightmessage);
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
__c.LogImpl("2117768224","HamLib: Startpr\u00fcfung erfolgreich. Config.json und rigctld.exe vorhanden; Pflichtwerte plausibel.",0);
if (true) break;

case 11:
this.state = 14;
// LoadConfig has to succeed before ReadConfiguration, which reads its values through
// GetStringValue.
if (parent._hamlibconfig._loadconfig(_configpath)==__c.False) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._mconnecting = __c.False;
parent._notifystartuperror("Config.json konnte trotz erfolgreicher Vorpr\u00fcfung nicht geladen werden.");
if (true) return ;
 if (true) break;

case 14:
this.state = 15;
// Must run before EnsureRigctld, because the probes and the rigctld start use mHost, mPort and the
// radio settings filled in here.
_readconfiguration();
parent._notifystatus("Hamlib wird gepr\u00fcft ...");
// Suspends Connect until EnsureRigctld returns; its Boolean result comes back as result[0] in case
// 36.
__c.WaitFor("complete", ba, this, _ensurerigctld(_thisgeneration));
this.state = 36;
return;
case 36:
this.state = 15;
_ready = (Boolean) result[0];
;
if (true) break;

case 15:
this.state = 18;
// While EnsureRigctld ran, a Disconnect or a newer Connect may have happened; this attempt then
// only clears mConnecting and ends without reporting anything.
if (_thisgeneration!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent._mconnecting = __c.False;
if (true) return ;
 if (true) break;

case 18:
this.state = 29;
if (_ready==__c.False) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._mconnecting = __c.False;
_startmessage = "rigctld ist nicht erreichbar und konnte nicht gestartet werden.";
if (true) break;

case 21:
this.state = 28;
// A start error that StartRigctld or Rigctld_ProcessCompleted recorded takes priority over the
// generic messages.
if ((parent._mrigctldstarterror).equals("") == false) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 28;
_startmessage = "rigctld konnte nicht gestartet werden:\n"+parent._mrigctldstarterror;
 if (true) break;

case 25:
this.state = 28;
if (parent._mhost.equals("127.0.0.1") || parent._mhost.toLowerCase().equals("localhost")) { 
this.state = 27;
}else {
_startmessage = "Der konfigurierte rigctld-Server ist unter "+parent._mhost+":"+BA.NumberToString(parent._mport)+" nicht erreichbar. Bei einem entfernten Rechner muss rigctld dort bereits laufen.";
 };
 if (true) break;

case 27:
this.state = 28;
_startmessage = _startmessage+__c.CRLF+"Bitte COM-Port, Modell, rigctld.exe und die zugeh\u00f6rigen Hamlib-Dateien pr\u00fcfen. Falls eine ben\u00f6tigte DLL fehlt, kann Windows rigctld.exe nicht starten.";
 if (true) break;

case 28:
this.state = 29;
parent._notifystartuperror(_startmessage);
if (true) return ;
 if (true) break;

case 29:
this.state = 30;
;
// If the web bridge fails to start, this is only logged below and the rigctld connection still
// goes ahead.
_gmabridgeready = parent._gmawebbridge._start(parent._mhost,parent._mport,parent._mradioname,parent._mmodelid,parent._mrigport,parent._mbaudrate);
if (true) break;

case 30:
this.state = 35;
if (_gmabridgeready) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
__c.LogImpl("2117768263","HamLib: GMA-Webschnittstelle unter http://127.0.0.1:8088/ bereit.",0);
 if (true) break;

case 34:
this.state = 35;
__c.LogImpl("2117768265","HamLib: GMA-Webschnittstelle nicht verfuegbar; Hamlib-Verbindung wird trotzdem fortgesetzt.",0);
 if (true) break;

case 35:
this.state = -1;
;
// The "HamSocket" prefix routes the outcome to HamSocket_Connected; Connect finishes
// asynchronously within 5000 ms, and mConnecting stays true until that event arrives.
parent._hamsocket.Initialize("HamSocket");
parent._hamsocket.Connect(ba,parent._mhost,parent._mport,(int) (5000));
if (true) break;

            }
        }
    }
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Tears down the connection for good: the generation is incremented first, so pending resumable
 * subs see a mismatch and stop.
 */
public static String  _disconnect() throws Exception{
__c.LogImpl("2117899265","HamLib: Disconnect",0);
_mconnectgeneration = (int) (_mconnectgeneration+1);
// mClosing stays true while the stream and socket are closed, so the Terminated and Error events
// those closes cause are ignored; it is cleared again at the end.
_mclosing = __c.True;
_mignorestreamevents = __c.True;
_mreconnectinprogress = __c.False;
_mconnected = __c.False;
_mconnecting = __c.False;
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_mmodefirstline = "";
_mreceivebuffer = "";
// The IsInitialized checks allow this to run when no stream or socket has been set up yet, for
// example after a failed start check.
if (_hamstream.IsInitialized()) { 
_hamstream.Close();
 };
if (_hamsocket.IsInitialized()) { 
_hamsocket.Close();
 };
_gmawebbridge._stopbridge();
// StopRigctld kills rigctld only when this module started it, so a server that was already running
// stays up.
_stoprigctld();
_notifystatus("DISCONNECTED");
_mclosing = __c.False;
return "";
}
/**
 * Starts the resumable sub and returns its wrapper, which callers pass to WaitFor "complete" to
 * receive the Boolean result.
 */
public static Common.ResumableSubWrapper  _ensurerigctld(int _generation) throws Exception{
ResumableSub_EnsureRigctld rsub = new ResumableSub_EnsureRigctld(null,_generation);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Uses a rigctld that is already listening, otherwise starts a local instance and waits until it answers.
public static class ResumableSub_EnsureRigctld extends BA.ResumableSub {
/**
 * The generation handed in is the caller's saved value and is compared with mConnectGeneration
 * after every wait.
 */
public ResumableSub_EnsureRigctld(b4j.udxlog_win.hamlib parent,int _generation) {
this.parent = parent;
this._generation = _generation;
}
b4j.udxlog_win.hamlib parent;
int _generation;
int _i = 0;
boolean _alreadyrunning = false;
boolean _startednow = false;
/**
 * These step and limit pairs hold the bounds of the two counted loops, 1 to 30 and 1 to 40.
 */
int step3;
int limit3;
int step31;
int limit31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Returns false straight away when the attempt is already stale.
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,__c.False);return;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 31;
// A previously started instance is still being killed, so this waits for Rigctld_ProcessCompleted
// to clear the flag before the port is probed.
if (parent._mrigctldstoprequested) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// wait up to 3 seconds for a previously started instance to terminate
this.state = 19;
step3 = 1;
limit3 = 30;
_i = (int) (1) ;
this.state = 97;
if (true) break;

case 97:
this.state = 19;
// This is the loop test for 1 to 30 with step 1: the body runs while i is at most 30, which gives
// 30 sleeps of 100 ms.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 12;
if (true) break;

case 98:
this.state = 97;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 12:
this.state = 13;
__c.Sleep(ba,this,(int) (100));
this.state = 99;
return;
case 99:
this.state = 13;
;
if (true) break;

case 13:
this.state = 18;
// Leaves the loop early, at state 19, once the process has reported its exit.
if (parent._mrigctldstoprequested==__c.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
this.state = 19;
if (true) break;

case 18:
this.state = 98;
;
if (true) break;

case 19:
this.state = 24;
;
// If the old process has still not exited after the waiting time, no new instance is started and
// the result is false.
if (parent._mrigctldstoprequested) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
Common.ReturnFromResumableSub(this,__c.False);return;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 30;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
Common.ReturnFromResumableSub(this,__c.False);return;

case 30:
this.state = 31;
;
if (true) break;

case 31:
this.state = 32;
// The first probe uses a short 300 ms timeout.
__c.WaitFor("complete", ba, this, _testrigctld((int) (300)));
this.state = 100;
return;
case 100:
this.state = 32;
_alreadyrunning = (Boolean) result[0];
;
if (true) break;

case 32:
this.state = 37;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
Common.ReturnFromResumableSub(this,__c.False);return;

case 37:
this.state = 38;
;
if (true) break;

case 38:
this.state = 53;
// A single failed probe is retried once after 400 ms before the port is treated as free.
if (_alreadyrunning==__c.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
__c.LogImpl("2118161427","HamLib: Erster Verbindungsversuch zu "+parent._mhost+":"+BA.NumberToString(parent._mport)+" fehlgeschlagen; wiederhole die Pruefung.",0);
__c.Sleep(ba,this,(int) (400));
this.state = 101;
return;
case 101:
this.state = 41;
;
if (true) break;

case 41:
this.state = 46;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 46;
Common.ReturnFromResumableSub(this,__c.False);return;

case 46:
this.state = 47;
__c.WaitFor("complete", ba, this, _testrigctld((int) (300)));
this.state = 102;
return;
case 102:
this.state = 47;
_alreadyrunning = (Boolean) result[0];
;
if (true) break;

case 47:
this.state = 52;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
Common.ReturnFromResumableSub(this,__c.False);return;

case 52:
this.state = 53;
;
 if (true) break;

case 53:
this.state = 56;
;
// An instance that answers is used as it is, and true is returned without starting rigctld, so the
// settings from Config.json are not applied to it.
if (_alreadyrunning) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
__c.LogImpl("2118161435","HamLib: vorhandener rigctld-Dienst unter "+parent._mhost+":"+BA.NumberToString(parent._mport)+" gefunden; es wird keine Instanz gestartet.",0);
__c.LogImpl("2118161436","HamLib: Die Einstellungen aus Config.json koennen bei einer bereits laufenden Instanz nicht nachtraeglich angewendet werden.",0);
parent._notifystatus("Vorhandener rigctld-Dienst wird verwendet (Konfiguration nicht neu gestartet).");
Common.ReturnFromResumableSub(this,__c.True);return;

case 56:
this.state = 57;
;
__c.LogImpl("2118161441","HamLib: Unter "+parent._mhost+":"+BA.NumberToString(parent._mport)+" wurde auch nach zwei Versuchen kein TCP-Dienst erkannt.",0);
if (true) break;

case 57:
this.state = 60;
// Only a loopback host can be started here; for any other host the result is false and Connect
// shows the message for remote hosts.
if (parent._mhost.equals("127.0.0.1") == false && parent._mhost.toLowerCase().equals("localhost") == false) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
__c.LogImpl("2118161445","HamLib: entfernter Host ist nicht erreichbar; kein lokaler Start m\u00f6glich.",0);
Common.ReturnFromResumableSub(this,__c.False);return;

case 60:
this.state = 65;
;
// When StartRigctld returns false it has already set mRigctldStartError, which Connect shows to
// the user.
if (_startrigctld()==__c.False) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 65;
Common.ReturnFromResumableSub(this,__c.False);return;

case 65:
this.state = 66;
;
if (true) break;

case 66:
// poll the freshly started instance for up to 10 seconds
this.state = 96;
step31 = 1;
limit31 = 40;
_i = (int) (1) ;
this.state = 103;
if (true) break;

case 103:
this.state = 96;
// Allows 40 rounds of a 250 ms sleep, 10 s in total, and each round also adds up to 500 ms for its
// probe.
if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) this.state = 68;
if (true) break;

case 104:
this.state = 103;
_i = ((int)(0 + _i + step31)) ;
if (true) break;

case 68:
this.state = 69;
__c.Sleep(ba,this,(int) (250));
this.state = 105;
return;
case 105:
this.state = 69;
;
if (true) break;

case 69:
this.state = 74;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 74;
Common.ReturnFromResumableSub(this,__c.False);return;

case 74:
this.state = 75;
;
if (true) break;

case 75:
this.state = 80;
// Rigctld_ProcessCompleted sets this error when the new process exits during the start, so waiting
// any longer would be pointless.
if ((parent._mrigctldstarterror).equals("") == false) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 80;
Common.ReturnFromResumableSub(this,__c.False);return;

case 80:
this.state = 81;
__c.WaitFor("complete", ba, this, _testrigctld((int) (500)));
this.state = 106;
return;
case 106:
this.state = 81;
_startednow = (Boolean) result[0];
;
if (true) break;

case 81:
this.state = 86;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 86;
Common.ReturnFromResumableSub(this,__c.False);return;

case 86:
this.state = 87;
;
if (true) break;

case 87:
this.state = 90;
// The first probe that succeeds ends the wait with true.
if (_startednow) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
__c.LogImpl("2118161458","HamLib: rigctld wurde gestartet und ist erreichbar.",0);
Common.ReturnFromResumableSub(this,__c.True);return;

case 90:
this.state = 95;
;
// A kill requested during the start, for example by Disconnect through StopRigctld, ends the wait
// with false.
if (parent._mrigctldstoprequested) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 95;
Common.ReturnFromResumableSub(this,__c.False);return;

case 95:
this.state = 104;
;
 if (true) break;

case 96:
this.state = -1;
;
// Reached only after all 40 rounds end without a successful probe, a start error or a stop
// request.
__c.LogImpl("2118161464","HamLib: Timeout beim Warten auf rigctld.",0);
Common.ReturnFromResumableSub(this,__c.False);return;
            }
        }
    }
}
/**
 * Does nothing while a teardown is running, so failures raised by closing the connection cannot
 * start a second teardown.
 */
public static String  _fail(String _reason) throws Exception{
if (_mclosing) { 
if (true) return "";};
boolean _wasconnecting = false;
// Saved before mConnecting is cleared; it chooses between the once-per-attempt startup error and a
// plain HamlibError for an established connection.
_wasconnecting = _mconnecting;
_mclosing = __c.True;
_mignorestreamevents = __c.True;
_mreconnectinprogress = __c.False;
_mconnected = __c.False;
_mconnecting = __c.False;
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_mmodefirstline = "";
if (_hamstream.IsInitialized()) { 
_hamstream.Close();
 };
if (_hamsocket.IsInitialized()) { 
_hamsocket.Close();
 };
_gmawebbridge._stopbridge();
_stoprigctld();
// Unlike Disconnect, this does not change the generation.
_mclosing = __c.False;
// Because HamSocket_Connected clears mConnecting before it calls Fail, a failed first TCP connect
// ends in the HamlibError branch below.
if (_wasconnecting) { 
_notifystartuperror(_reason);
 }else {
// CallSubDelayed2 runs the main page handler after the current event has finished.
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibError",(Object)(_reason));
 };
return "";
}
/**
 * Receives the result of a socket opened by ReconnectExistingRigctld; when success is true, that
 * resumable sub also resumes through its WaitFor on this event.
 */
public static String  _hamrecovery_connected(boolean _successful) throws Exception{
__c.LogImpl("2119013377","HamLib: HamRecovery_Connected: Successful="+BA.ObjectToString(_successful)+", Closing="+BA.ObjectToString(_mclosing)+", Recovery="+BA.ObjectToString(_mreconnectinprogress),0);
// With no reconnect running, or during a teardown, a socket that did connect is closed and then
// discarded; any exception from the close is only recorded.
if (_mclosing || _mreconnectinprogress==__c.False) { 
if (_successful) { 
try { _mrecoverysocket.Close();
 } 
       catch (Exception e3) {
			ba.setLastException(e3);};
 };
if (true) return "";
 };
// On failure both flags stay false, and ReconnectExistingRigctld then probes the port to decide
// whether to try again.
if (_successful==__c.False) { 
_mconnected = __c.False;
_mconnecting = __c.False;
if (true) return "";
 };
// The old HamSocket was closed in StartStreamRecovery, so the recovery socket takes its place.
_hamsocket = _mrecoverysocket;
try { _hamstream.Initialize(ba,_hamsocket.getInputStream(),_hamsocket.getOutputStream(),"HamStream");
_mconnected = __c.True;
_mconnecting = __c.False;
_mignorestreamevents = __c.False;
__c.LogImpl("2119013401","HamLib: neuer TCP-Datenstrom zu rigctld initialisiert.",0);
_notifystatus("CONNECTED");
 } 
       catch (Exception e14) {
			// If AsyncStreams cannot be initialized, the connection stays down with stream events
			// ignored, so the mConnected test in ReconnectExistingRigctld fails and another
			// attempt follows.
			ba.setLastException(e14);
_mconnected = __c.False;
_mconnecting = __c.False;
_mignorestreamevents = __c.True;
__c.LogImpl("2119013407","HamLib: AsyncStreams konnte nach TCP-Wiederverbindung nicht initialisiert werden: "+__c.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Handles the result of the HamSocket connect started at the end of Connect.
 */
public static String  _hamsocket_connected(boolean _success) throws Exception{
// A connect that completes during a teardown is closed at once, so no socket stays open.
if (_mclosing) { 
if (_success) { 
_hamsocket.Close();};
if (true) return "";
 };
if (_success==__c.False) { 
_mconnecting = __c.False;
// During a reconnect a failed connect is only logged, because the reconnect loop decides whether
// to retry.
if (_mreconnectinprogress) { 
__c.LogImpl("2118620172","HamLib: TCP-Wiederverbindung zu rigctld fehlgeschlagen; naechster Versuch folgt.",0);
if (true) return "";
 };
_fail("TCP-Verbindung zu rigctld fehlgeschlagen.");
if (true) return "";
 };
// With the "HamStream" prefix, AsyncStreams raises HamStream_NewData, HamStream_Error and
// HamStream_Terminated; in this mode data arrives as raw chunks, so lines must be put back
// together in NewData.
_hamstream.Initialize(ba,_hamsocket.getInputStream(),_hamsocket.getOutputStream(),"HamStream");
_mconnected = __c.True;
_mconnecting = __c.False;
_mignorestreamevents = __c.False;
_notifystatus("CONNECTED");
return "";
}
public static String  _hamstream_error() throws Exception{
String _errtext = "";
// Errors caused on purpose while closing are ignored.
if (_mignorestreamevents || _mclosing) { 
if (true) return "";
 };
_errtext = "Lesefehler auf der Hamlib-TCP-Verbindung.";
// Reading LastException is wrapped in a try so that a failure there still leaves a usable message
// for recovery.
try { _errtext = _errtext+" "+__c.LastException(ba).getMessage();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);};
_startstreamrecovery(_errtext);
return "";
}
// Collects the rigctld replies and handles them line by line for the pending request.
public static String  _hamstream_newdata(byte[] _buffer) throws Exception{
// The locals below hold one parsed line and the frequency, mode and passband values taken from it.
int _pos = 0;
String _line = "";
long _frequency = 0L;
String _mode = "";
long _passband = 0L;
if (_mignorestreamevents) { 
if (true) return "";};
// Each chunk is decoded as UTF-8 and appended to the text left over from the previous event.
_mreceivebuffer = _mreceivebuffer+__c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// Only complete lines are handled; for example, the buffer "14074000\nRP" yields the line
// "14074000" and keeps "RP" until more data arrives.
while (_mreceivebuffer.contains(BA.ObjectToString(__c.Chr((int) (10))))) {
_pos = _mreceivebuffer.indexOf(BA.ObjectToString(__c.Chr((int) (10))));
_line = _mreceivebuffer.substring((int) (0),_pos).trim();
_mreceivebuffer = _mreceivebuffer.substring((int) (_pos+1));
// Blank lines, including those that are only whitespace after trim, are skipped.
if ((_line).equals("")) { 
 if (true) continue;};
// A line starting with RPRT ends the pending request whatever its type, and the fields are cleared
// first so a new request can be sent.
if (_line.startsWith("RPRT")) { 
String _requesttype = "";
_requesttype = _mpendingrequesttype;
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_mmodefirstline = "";
if (_requesttype.equals("MODE")) { 
__c.LogImpl("2118685714","HamLib: Mode-Abfrage nicht verfuegbar: "+_line,0);
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibModeError",(Object)(_line));
 }else if(_requesttype.equals("FREQ")) { 
__c.LogImpl("2118685721","HamLib: Keine Frequenzdaten vom Funkgeraet: "+_line,0);
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibNoData",(Object)(_line));
 }else {
// An RPRT line that arrives while no request is pending is treated as a fatal error and ends the
// connection through Fail.
_fail("Hamlib meldet: "+_line);
if (true) return "";
 };
if (true) continue;
 };
// The index is 0 for "FREQ", 1 for "MODE", and -1, the default branch, when no request is pending.
switch (BA.switchObjectToInt(_mpendingrequesttype,"FREQ","MODE")) {
case 0: {
// The value is parsed as a double and cut to a long, so for example "14074000.000000" becomes
// 14074000; a line that is not a number leaves the request pending.
if (__c.IsNumber(_line)) { 
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_frequency = (long) (Double.parseDouble(_line));
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibFrequencyReceived",(Object)(_frequency));
 }else {
__c.LogImpl("2118685738","HamLib: unerwartete Frequenzantwort: "+_line,0);
 };
 break; }
case 1: {
// the mode reply consists of two lines: mode, then passband
if ((_mmodefirstline).equals("")) { 
if (_line.toLowerCase().startsWith("mode:")) { 
_line = _line.substring((int) (5)).trim();};
_mmodefirstline = _line;
 }else {
_mode = _mmodefirstline;
_passband = (long) (0);
// An optional "Passband:" prefix is removed, so "Passband: 2400" gives 2400; a value that is not a
// number leaves the passband at 0, and the mode is still reported.
if (_line.toLowerCase().startsWith("passband:")) { 
_line = _line.substring((int) (9)).trim();};
if (__c.IsNumber(_line)) { 
_passband = (long) (Double.parseDouble(_line));
 }else {
__c.LogImpl("2118685756","HamLib: ungueltige Passband-Antwort: "+_line,0);
 };
_mrequestpending = __c.False;
_mpendingrequesttype = "";
_mmodefirstline = "";
__c.CallSubDelayed3(ba,_b4xpages._mainpage(),"HamlibModeReceived",(Object)(_mode),(Object)(_passband));
 };
 break; }
default: {
__c.LogImpl("2118685765","HamLib: Antwort ohne aktive Anfrage: "+_line,0);
 break; }
}
;
 }
;
return "";
}
/**
 * Also ignored when not connected, for example while a reconnect is running, when mConnected is
 * already false.
 */
public static String  _hamstream_terminated() throws Exception{
if (_mignorestreamevents || _mclosing) { 
if (true) return "";};
if (_mconnected==__c.False) { 
if (true) return "";};
// Recovery starts only for a connection that was established and was not closed on purpose.
_startstreamrecovery("Hamlib-TCP-Verbindung wurde beendet.");
return "";
}
/**
 * Reflects the flag only; it turns true when a stream has been set up and false on any teardown or
 * recovery.
 */
public static boolean  _isconnected() throws Exception{
if (true) return _mconnected;
return false;
}
public static String  _notifyerror(String _message) throws Exception{
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibError",(Object)(_message));
return "";
}
/**
 * A later call in the same Connect attempt is dropped, so only the first cause reaches the main
 * page.
 */
public static String  _notifystartuperror(String _message) throws Exception{
if (_mstartuperrornotified) { 
if (true) return "";};
_mstartuperrornotified = __c.True;
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibStartCheckFailed",(Object)(_message));
return "";
}
/**
 * The message is either readable progress text or one of the fixed words "CONNECTED" and
 * "DISCONNECTED".
 */
public static String  _notifystatus(String _message) throws Exception{
__c.CallSubDelayed2(ba,_b4xpages._mainpage(),"HamlibStatusChanged",(Object)(_message));
return "";
}
/**
 * Creates the wrapper objects up front so that the IsInitialized checks elsewhere never run on
 * null references.
 */
public static String  _process_globals() throws Exception{
_rigprocess = new Shell();
_hamsocket = new anywheresoftware.b4a.objects.SocketWrapper();
_mrecoverysocket = new anywheresoftware.b4a.objects.SocketWrapper();
_hamstream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_mconnected = false;
_mconnecting = false;
_mclosing = false;
_mignorestreamevents = false;
_mrequestpending = false;
_mpendingrequesttype = "";
_mmodefirstline = "";
_mrigctldstartedbyapp = false;
_mrigctldstoprequested = false;
_mreceivebuffer = "";
_mhost = "";
_mport = 0;
_mmodelid = "";
_mrigport = "";
_mbaudrate = "";
_mstopbits = "";
_mserialparity = "";
_mdatabits = "";
_mserialhandshake = "";
_mcivaddress = "";
_mradioname = "";
_mrigctldpath = "";
_mconnectgeneration = 0;
_mstartuperrornotified = false;
_mrigctldstarterror = "";
_mreconnectinprogress = false;
return "";
}
/**
 * Copies the values from the loaded config into the module fields; all of them are trimmed except
 * the radio name.
 */
public static String  _readconfiguration() throws Exception{
String _portstring = "";
_mhost = _hamlibconfig._getstringvalue("connection","host","127.0.0.1").trim();
if (_mhost.equals("") || _mhost.toLowerCase().equals("localhost") || _mhost.equals("::1")) { 
_mhost = "127.0.0.1";
 };
_portstring = _hamlibconfig._getstringvalue("connection","port","4532").trim();
// A port that is not a number falls back to 4532; a numeric text such as "4533" is parsed as a
// double and cut to an int.
if (__c.IsNumber(_portstring)) { 
_mport = (int) (Double.parseDouble(_portstring));
 }else {
_mport = (int) (4532);
 };
_mradioname = _hamlibconfig._getstringvalue("radio","name","Dummy");
_mmodelid = _hamlibconfig._getstringvalue("radio","rigmodel","1").trim();
_mrigport = _hamlibconfig._getstringvalue("radio","rigport","").trim();
_mbaudrate = _hamlibconfig._getstringvalue("radio","baudrate","Auto").trim();
_mstopbits = _hamlibconfig._getstringvalue("radio","stop_bits","").trim();
_mserialparity = _hamlibconfig._getstringvalue("radio","serial_parity","").trim();
_mdatabits = _hamlibconfig._getstringvalue("radio","data_bits","").trim();
_mserialhandshake = _hamlibconfig._getstringvalue("radio","serial_handshake","").trim();
_mcivaddress = _hamlibconfig._getstringvalue("radio","civaddr","").trim();
_mrigctldpath = _hamlibconfig._getstringvalue("connection","rigctld","").trim();
__c.LogImpl("2117833750","HamLib: Laufzeit-Endpunkt aus Config.json: "+_mhost+":"+BA.NumberToString(_mport),0);
return "";
}
/**
 * Starts the reconnect loop and returns a wrapper that StartStreamRecovery waits on with
 * "complete".
 */
public static Common.ResumableSubWrapper  _reconnectexistingrigctld(int _generation) throws Exception{
ResumableSub_ReconnectExistingRigctld rsub = new ResumableSub_ReconnectExistingRigctld(null,_generation);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Reconnects to a still running rigctld; gives up after six failed port checks in a row.
public static class ResumableSub_ReconnectExistingRigctld extends BA.ResumableSub {
public ResumableSub_ReconnectExistingRigctld(b4j.udxlog_win.hamlib parent,int _generation) {
this.parent = parent;
this._generation = _generation;
}
b4j.udxlog_win.hamlib parent;
int _generation;
int _unavailablechecks = 0;
int _connectattempt = 0;
anywheresoftware.b4a.objects.SocketWrapper _candidatesocket = null;
boolean _successful = false;
boolean _serveravailable = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
;
// The connect-attempt counter is used only for logging, while the unavailable-checks counter
// decides when to give up.
_unavailablechecks = (int) (0);
_connectattempt = (int) (0);
if (true) break;

case 1:
this.state = 52;
// The loop runs only while the saved generation is current and no teardown is running; otherwise
// it ends with false in case 52.
if (_generation==parent._mconnectgeneration && parent._mclosing==__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Waits 500 ms before each attempt, so a rigctld that is restarting is not flooded with connects.
__c.Sleep(ba,this,(int) (500));
this.state = 53;
return;
case 53:
this.state = 4;
;
if (true) break;

case 4:
this.state = 9;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this,__c.False);return;

case 9:
this.state = 10;
;
_connectattempt = (int) (_connectattempt+1);
__c.LogImpl("2118947852","HamLib: stelle Client-TCP-Verbindung zu rigctld her (Versuch "+BA.NumberToString(_connectattempt)+").",0);
_candidatesocket = new anywheresoftware.b4a.objects.SocketWrapper();
// The "HamRecovery" prefix routes the result to HamRecovery_Connected, which finds the socket
// through mRecoverySocket set on the next line.
_candidatesocket.Initialize("HamRecovery");
parent._mrecoverysocket = _candidatesocket;
_candidatesocket.Connect(ba,parent._mhost,parent._mport,(int) (3000));
// Resumes with the Boolean passed to HamRecovery_Connected, which that handler has already
// processed.
__c.WaitFor("hamrecovery_connected", ba, this, null);
this.state = 54;
return;
case 54:
this.state = 10;
_successful = (Boolean) result[0];
;
if (true) break;

case 10:
this.state = 15;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this,__c.False);return;

case 15:
this.state = 16;
;
__c.LogImpl("2118947863","HamLib: Ergebnis Client-Wiederverbindung: Successful="+BA.ObjectToString(_successful)+", mConnected="+BA.ObjectToString(parent._mconnected),0);
if (true) break;

case 16:
this.state = 21;
// Success needs both a connected socket and the new stream that HamRecovery_Connected sets up,
// which it shows through mConnected.
if (_successful && parent._mconnected) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
Common.ReturnFromResumableSub(this,__c.True);return;

case 21:
this.state = 22;
;
if (true) break;

case 22:
this.state = 33;
// catchState 32 sends an exception from closing the failed socket to the logging step, so it does
// not break the loop.
this.catchState = 32;
this.state = 24;
if (true) break;

case 24:
this.state = 25;
this.catchState = 32;
if (true) break;

case 25:
this.state = 30;
if (parent._mrecoverysocket.IsInitialized()) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
parent._mrecoverysocket.Close();
 if (true) break;

case 30:
this.state = 33;
;
 if (true) break;

case 32:
this.state = 33;
this.catchState = 0;
__c.LogImpl("2118947872","HamLib: Fehler beim Schliessen des Wiederverbindungs-Sockets: "+__c.LastException(ba).getMessage(),0);
 if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
;
// After a failed attempt the connection is marked down with stream events ignored before the port
// probe.
parent._mconnected = __c.False;
parent._mconnecting = __c.False;
parent._mignorestreamevents = __c.True;
// The probe tells a rigctld that is still running but refuses clients apart from one that has gone
// away.
__c.WaitFor("complete", ba, this, _testrigctld((int) (1000)));
this.state = 55;
return;
case 55:
this.state = 34;
_serveravailable = (Boolean) result[0];
;
if (true) break;

case 34:
this.state = 39;
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
Common.ReturnFromResumableSub(this,__c.False);return;

case 39:
this.state = 40;
;
if (true) break;

case 40:
this.state = 51;
// A reachable port resets the counter, so only failures in a row count; for example, two failed
// probes and then a reachable one start the count from 0 again, and the sixth failure in a row
// returns false.
if (_serveravailable) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 51;
_unavailablechecks = (int) (0);
__c.LogImpl("2118947883","HamLib: rigctld-Port ist weiterhin erreichbar; Checkbox bleibt aktiv/rot. Neuer Verbindungsversuch folgt.",0);
 if (true) break;

case 44:
this.state = 45;
_unavailablechecks = (int) (_unavailablechecks+1);
__c.LogImpl("2118947886","HamLib: rigctld-TCP-Port nicht erreichbar (Pruefung "+BA.NumberToString(_unavailablechecks)+"/6).",0);
if (true) break;

case 45:
this.state = 50;
if (_unavailablechecks>=6) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
Common.ReturnFromResumableSub(this,__c.False);return;

case 50:
this.state = 51;
;
 if (true) break;

case 51:
this.state = 1;
;
 if (true) break;

case 52:
this.state = -1;
;
Common.ReturnFromResumableSub(this,__c.False);return;
            }
        }
    }
    catch (Exception e) {
            // A catchState of 0 means no try block is active and the exception is rethrown;
            // otherwise execution resumes in the matching handler state.
            if (this.catchState == 0) throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);}
    }
    }
}
}
/**
 * Returns false without sending while disconnected or while another request is waiting for its
 * reply.
 */
public static boolean  _requestfrequency() throws Exception{
if (_mconnected==__c.False || _mrequestpending || _hamstream.IsInitialized()==__c.False) { 
if (true) return false;
 };
// The request type is set before writing so the reply, which can arrive right after the write, is
// parsed as a frequency.
try { _mrequestpending = __c.True;
_mpendingrequesttype = "FREQ";
_mmodefirstline = "";
_hamstream.Write(("f"+BA.ObjectToString(__c.Chr((int) (10)))).getBytes("UTF8"));
if (true) return __c.True;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
// If the write fails, the request is cleared before Fail ends the connection, so no request stays
// pending.
_cancelfrequencyrequest();
_fail("Frequenzabfrage konnte nicht gesendet werden: "+__c.LastException(ba).getMessage());
if (true) return __c.False;
 };
return false;
}
/**
 * Same protocol as RequestFrequency, but it sends "m", and the reply comes as two lines that
 * NewData joins.
 */
public static boolean  _requestmode() throws Exception{
if (_mconnected==__c.False || _mrequestpending || _hamstream.IsInitialized()==__c.False) { 
if (true) return false;
 };
try { _mrequestpending = __c.True;
_mpendingrequesttype = "MODE";
_mmodefirstline = "";
_hamstream.Write(("m"+BA.ObjectToString(__c.Chr((int) (10)))).getBytes("UTF8"));
if (true) return __c.True;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_cancelfrequencyrequest();
_fail("Mode-Abfrage konnte nicht gesendet werden: "+__c.LastException(ba).getMessage());
if (true) return __c.False;
 };
return false;
}
/**
 * Raised by the Shell initialized with the "Rigctld" prefix whenever the process ends.
 */
public static String  _rigctld_processcompleted(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
boolean _stoprequested = false;
// The stop flag is saved before both flags are cleared, because the branch taken depends on
// whether the exit was requested.
_stoprequested = _mrigctldstoprequested;
_mrigctldstartedbyapp = __c.False;
_mrigctldstoprequested = __c.False;
if (_stoprequested) { 
__c.LogImpl("2118489094","HamLib: selbst gestartete rigctld-Instanz beendet.",0);
if (true) return "";
 };
// During startup the exit is only recorded, with the exit code and any stderr and stdout text, and
// the polling loop in EnsureRigctld picks it up.
if (_mconnecting) { 
_mrigctldstarterror = "rigctld wurde waehrend des Starts beendet (ExitCode "+BA.NumberToString(_exitcode)+").";
if ((_stderr.trim()).equals("") == false) { 
_mrigctldstarterror = _mrigctldstarterror+"\n"+_stderr.trim();};
if ((_stdout.trim()).equals("") == false) { 
_mrigctldstarterror = _mrigctldstarterror+"\n"+_stdout.trim();};
__c.LogImpl("2118489105","HamLib: "+_mrigctldstarterror,0);
if (true) return "";
 };
// If the process dies while connected, the connection is ended with the stderr text; when the
// module is neither connecting nor connected, nothing further happens.
if (_mconnected) { 
_fail("rigctld wurde unerwartet beendet: "+_stderr);};
return "";
}
/**
 * The probe sockets use the "RigProbe" prefix, and TestRigctld reads the success flag through its
 * WaitFor on this event.
 */
public static String  _rigprobe_connected(boolean _successfulprobe) throws Exception{
return "";
}
/**
 * Builds the command line from the config fields and starts rigctld; on every false return,
 * mRigctldStartError holds the reason.
 */
public static boolean  _startrigctld() throws Exception{
anywheresoftware.b4a.objects.collections.List _startargs = null;
boolean _dummymodel = false;
String _confoptions = "";
String _arg = "";
// An instance started earlier by this module counts as already started.
if (_mrigctldstartedbyapp) { 
if (true) return __c.True;};
if (_mmodelid.trim().equals("") || __c.IsNumber(_mmodelid)==__c.False) { 
_mrigctldstarterror = "Ung\u00fcltige Modellnummer in Config.json: "+_mmodelid;
__c.LogImpl("2118292485","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
if (_mrigctldpath.trim().equals("")) { 
_mrigctldstarterror = "Der Pfad zu rigctld.exe ist nicht angegeben.";
__c.LogImpl("2118292491","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
if (__c.File.Exists(__c.File.GetFileParent(_mrigctldpath),__c.File.GetName(_mrigctldpath))==__c.False) { 
_mrigctldstarterror = "rigctld.exe wurde nicht gefunden: "+_mrigctldpath;
__c.LogImpl("2118292496","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
// model 1 is the Hamlib dummy rig, which needs no serial settings
_dummymodel = (_mmodelid.equals("1"));
_startargs = new anywheresoftware.b4a.objects.collections.List();
_startargs.Initialize();
_startargs.Add((Object)("-m"));
_startargs.Add((Object)(_mmodelid));
// For any other model, the port is required, and the baud rate, CI-V address and serial options
// are checked and added when present.
if (_dummymodel) { 
__c.LogImpl("2118292564","HamLib: Dummy-Modell gewaehlt; COM-Port und serielle Optionen werden bewusst nicht uebergeben.",0);
 }else {
if (_mrigport.trim().equals("")) { 
_mrigctldstarterror = "Kein Funkger\u00e4te-Port in Config.json angegeben.";
__c.LogImpl("2118292513","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
_startargs.Add((Object)("-r"));
_startargs.Add((Object)(_mrigport.trim()));
// An empty baud rate, "auto" in any case, or "0" adds no -s option; for example, "9600" adds -s
// 9600.
if (_mbaudrate.trim().equals("") == false && _mbaudrate.toLowerCase().equals("auto") == false && _mbaudrate.equals("0") == false) { 
if (__c.IsNumber(_mbaudrate)==__c.False) { 
_mrigctldstarterror = "Ung\u00fcltige Baudrate in Config.json: "+_mbaudrate;
__c.LogImpl("2118292524","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
if (Double.parseDouble(_mbaudrate)<=0) { 
_mrigctldstarterror = "Baudrate muss gr\u00f6\u00dfer als 0 sein: "+_mbaudrate;
__c.LogImpl("2118292529","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
_startargs.Add((Object)("-s"));
_startargs.Add((Object)(_mbaudrate));
 };
if (_mcivaddress.trim().equals("") == false) { 
// Accepts hexadecimal with a 0x prefix or decimal digits, ignoring case, such as "0x5A" or "90".
if (__c.Regex.IsMatch("^(?i)(0x[0-9a-f]+|[0-9]+)$",_mcivaddress.trim())==__c.False) { 
_mrigctldstarterror = "Ung\u00fcltige CI-V-Adresse in Config.json: "+_mcivaddress;
__c.LogImpl("2118292541","HamLib: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
_startargs.Add((Object)("-c"));
_startargs.Add((Object)(_mcivaddress.trim()));
 };
_confoptions = "";
if ((_mstopbits).equals("") == false) { 
_confoptions = _appendconfoption(_confoptions,"stop_bits",_mstopbits);};
if ((_mserialparity).equals("") == false) { 
_confoptions = _appendconfoption(_confoptions,"serial_parity",_mserialparity);};
if ((_mdatabits).equals("") == false) { 
_confoptions = _appendconfoption(_confoptions,"data_bits",_mdatabits);};
if ((_mserialhandshake).equals("") == false) { 
_confoptions = _appendconfoption(_confoptions,"serial_handshake",_mserialhandshake);};
// For example, stop bits "1" and data bits "8" add -C stop_bits=1,data_bits=8; with none of the
// four set, no -C is added.
if ((_confoptions).equals("") == false) { 
_startargs.Add((Object)("-C"));
_startargs.Add((Object)(_confoptions));
 };
 };
_startargs.Add((Object)("-T"));
_startargs.Add((Object)("127.0.0.1"));
_startargs.Add((Object)("-t"));
_startargs.Add((Object)(BA.NumberToString(_mport)+""));
__c.LogImpl("2118292573","HamLib: Starte rigctld fuer "+_mradioname+" (Modell "+_mmodelid+").",0);
final BA.IterableList group64 = _startargs;
final int groupLen64 = group64.getSize()
;int index64 = 0;
;
for (; index64 < groupLen64;index64++){
_arg = BA.ObjectToString(group64.Get(index64));
__c.LogImpl("2118292575","HamLib rigctld arg: "+_arg,0);
 }
;
// The "Rigctld" prefix routes the exit to Rigctld_ProcessCompleted, and the working directory is
// set to the folder of the executable.
try { _rigprocess.Initialize("Rigctld",_mrigctldpath,_startargs);
_rigprocess.setWorkingDirectory(__c.File.GetFileParent(_mrigctldpath));
// The stop flag is cleared before Run so that a stale value cannot make the exit of this new
// process look requested.
_mrigctldstoprequested = __c.False;
// A timeout of -1 lets the process run without a time limit; the started flag is set only when Run
// does not throw.
_rigprocess.Run(ba,(long) (-1));
_mrigctldstartedbyapp = __c.True;
if (true) return __c.True;
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
_mrigctldstarterror = __c.LastException(ba).getMessage();
__c.LogImpl("2118292587","HamLib: rigctld konnte nicht gestartet werden: "+_mrigctldstarterror,0);
if (true) return __c.False;
 };
return false;
}
/**
 * Runs the recovery as a resumable sub; the caller is not blocked and gets no result back.
 */
public static void  _startstreamrecovery(String _reason) throws Exception{
ResumableSub_StartStreamRecovery rsub = new ResumableSub_StartStreamRecovery(null,_reason);
rsub.resume(ba, null);
}
/**
 * Replaces a broken stream: it closes the old stream and socket, then waits for
 * ReconnectExistingRigctld and calls Fail when that gives up.
 */
public static class ResumableSub_StartStreamRecovery extends BA.ResumableSub {
public ResumableSub_StartStreamRecovery(b4j.udxlog_win.hamlib parent,String _reason) {
this.parent = parent;
this._reason = _reason;
}
b4j.udxlog_win.hamlib parent;
String _reason;
int _generation = 0;
boolean _recovered = false;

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
;
if (true) break;

case 1:
this.state = 6;
// No recovery is started during a teardown.
if (parent._mclosing) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 14;
// If a recovery is already running, a new drop only marks the connection down and returns, and the
// running reconnect loop continues.
if (parent._mreconnectinprogress) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (parent._mconnected) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
__c.LogImpl("2118882312","HamLib: Datenstrom waehrend Wiederverbindung erneut abgebrochen: "+_reason,0);
parent._mconnected = __c.False;
parent._mrequestpending = __c.False;
parent._mpendingrequesttype = "";
parent._mmodefirstline = "";
parent._mignorestreamevents = __c.True;
 if (true) break;

case 13:
this.state = 14;
;
if (true) return ;
 if (true) break;

case 14:
this.state = 15;
;
// Marks the connection down and ignores stream events before closing anything, so the close does
// not trigger a second recovery.
parent._mreconnectinprogress = __c.True;
parent._mconnected = __c.False;
parent._mconnecting = __c.False;
parent._mrequestpending = __c.False;
parent._mpendingrequesttype = "";
parent._mmodefirstline = "";
parent._mreceivebuffer = "";
parent._mignorestreamevents = __c.True;
__c.LogImpl("2118882331","HamLib: "+_reason,0);
__c.LogImpl("2118882332","HamLib: pruefe, ob rigctld trotz TCP-Abbruch weiterhin erreichbar ist.",0);
__c.CallSubDelayed2(ba,parent._b4xpages._mainpage(),"HamlibNoData",(Object)("TCP-Verbindung unterbrochen; pruefe rigctld erneut."));
if (true) break;

case 15:
this.state = 26;
// catchState 25 makes a failed close of the stream a logged event only, and the socket is still
// closed afterwards.
this.catchState = 25;
this.state = 17;
if (true) break;

case 17:
this.state = 18;
this.catchState = 25;
if (true) break;

case 18:
this.state = 23;
if (parent._hamstream.IsInitialized()) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
parent._hamstream.Close();
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
__c.LogImpl("2118882341","HamLib: Fehler beim Schliessen des alten Datenstroms: "+__c.LastException(ba).getMessage(),0);
 if (true) break;

case 26:
this.state = 37;
this.catchState = 0;
this.catchState = 36;
this.state = 28;
if (true) break;

case 28:
this.state = 29;
this.catchState = 36;
;
if (true) break;

case 29:
this.state = 34;
if (parent._hamsocket.IsInitialized()) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
parent._hamsocket.Close();
 if (true) break;

case 34:
this.state = 37;
;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
__c.LogImpl("2118882346","HamLib: Fehler beim Schliessen des alten Sockets: "+__c.LastException(ba).getMessage(),0);
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
;
// The current generation is saved without being incremented, so only Disconnect or a new Connect
// can abort this recovery.
_generation = parent._mconnectgeneration;
__c.WaitFor("complete", ba, this, _reconnectexistingrigctld(_generation));
this.state = 50;
return;
case 50:
this.state = 38;
_recovered = (Boolean) result[0];
;
if (true) break;

case 38:
this.state = 43;
// A stale recovery ends without changing anything else; Connect and Disconnect reset
// mReconnectInProgress themselves.
if (_generation!=parent._mconnectgeneration || parent._mclosing) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
if (true) return ;
 if (true) break;

case 43:
this.state = 44;
;
parent._mreconnectinprogress = __c.False;
if (true) break;

case 44:
this.state = 49;
if (_recovered) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
__c.LogImpl("2118882355","HamLib: TCP-Verbindung zu rigctld erfolgreich wiederhergestellt.",0);
 if (true) break;

case 48:
this.state = 49;
__c.LogImpl("2118882357","HamLib: rigctld ist nach mehreren Versuchen nicht mehr erreichbar; Verbindung wird deaktiviert.",0);
// Fail sees mConnecting as false here, so the main page receives HamlibError.
_fail("rigctld-Server ist nach dem TCP-Abbruch nicht mehr erreichbar.");
 if (true) break;

case 49:
this.state = -1;
;
if (true) break;
            }
        }
    }
    catch (Exception e) {
            if (this.catchState == 0) throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);}
    }
    }
}
}
/**
 * Does nothing for an instance this module did not start, or when a kill has already been
 * requested.
 */
public static String  _stoprigctld() throws Exception{
if (_mrigctldstartedbyapp==__c.False || _mrigctldstoprequested) { 
if (true) return "";};
if (_rigprocess.IsInitialized()) { 
// The flag is set before KillProcess so that Rigctld_ProcessCompleted treats the exit as
// requested.
_mrigctldstoprequested = __c.True;
_rigprocess.KillProcess();
 }else {
// Without an initialized process there is nothing to kill, so the flags are reset directly.
_mrigctldstartedbyapp = __c.False;
_mrigctldstoprequested = __c.False;
 };
return "";
}
/**
 * Starts the probe and returns a wrapper that callers wait on with "complete" to receive true when
 * the port accepted a connection.
 */
public static Common.ResumableSubWrapper  _testrigctld(int _timeoutms) throws Exception{
ResumableSub_TestRigctld rsub = new ResumableSub_TestRigctld(null,_timeoutms);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Checks with a short-lived socket whether the rigctld port accepts connections.
public static class ResumableSub_TestRigctld extends BA.ResumableSub {
public ResumableSub_TestRigctld(b4j.udxlog_win.hamlib parent,int _timeoutms) {
this.parent = parent;
this._timeoutms = _timeoutms;
}
b4j.udxlog_win.hamlib parent;
int _timeoutms;
anywheresoftware.b4a.objects.SocketWrapper _s = null;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_s = new anywheresoftware.b4a.objects.SocketWrapper();
_s.Initialize("RigProbe");
__c.LogImpl("2118226947","HamLib: TCP-Pruefung "+parent._mhost+":"+BA.NumberToString(parent._mport)+" (Timeout "+BA.NumberToString(_timeoutms)+" ms).",0);
// The timeout passed in limits the connect; callers use 300, 500 or 1000 ms.
_s.Connect(ba,parent._mhost,parent._mport,_timeoutms);
__c.WaitFor("rigprobe_connected", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_successful = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 10;
// The probe socket is closed only when it connected; an exception from the close is logged and
// does not change the result.
if (_successful) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_s.Close();
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
__c.LogImpl("2118226959","HamLib: Hinweis beim Schliessen des Probe-Sockets: "+__c.LastException(ba).getMessage(),0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
 if (true) break;

case 10:
this.state = -1;
;
__c.LogImpl("2118226963","HamLib: TCP-Pruefung "+parent._mhost+":"+BA.NumberToString(parent._mport)+" Ergebnis="+BA.ObjectToString(_successful),0);
Common.ReturnFromResumableSub(this,_successful);return;
            }
        }
    }
    catch (Exception e) {
            if (this.catchState == 0) throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);}
    }
    }
}
}
}
