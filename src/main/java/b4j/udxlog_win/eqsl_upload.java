/*
 * Uploads logged QSOs to eQSL's ADIF import in two passes, first the Home list with the first
 * account and then the Port list with the second, and turns the added and duplicate counts into a
 * summary for main. eQSL_Service_Start resets the shared counters and starts Upload_Liste for each
 * list, then waits for its upload_liste_fin result. Upload_Liste writes the header and records
 * into one temp file in chunks and calls UploadFile for each chunk, waiting on uploadfile_fin.
 * UploadFile posts the file and passes the reply to ParseHTML. All state is static, so the
 * credentials, _adif_header and both lists must be filled before the service starts.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class eqsl_upload {
public static eqsl_upload mostCurrent = new eqsl_upload();
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.eqsl_upload", null);
public static Common __c;
public static JFX _fx;
/**
 * Credentials with suffix 1 are sent for the Home list and those with suffix 2 for the Port list;
 * empty values in the second pair are replaced by the first pair at service start.
 */
public static String _eqsl_pw_1;
public static String _eqsl_user_1;
public static String _eqsl_pw_2;
public static String _eqsl_user_2;
/**
 * Running totals from ParseHTML for both lists; they are reset only at service start, so the final
 * summary covers Home and Port together.
 */
public static int _successcounter;
public static int _dupcounter;
/**
 * Records written to the current chunk file; the 200th record triggers an upload and a reset to 0.
 */
public static int _countqsos;
/**
 * Total records of both lists, used as the denominator in progress texts.
 */
public static int _countmengeupload;
/**
 * Records written so far across both lists; together with _countqsos it gives the first record
 * number of the chunk being sent.
 */
public static int _countuploaded;
/**
 * Lines written at the top of every chunk file, before any record.
 */
public static List _adif_header;
/**
 * Each element becomes one line of the temp file through BA.ObjectToString.
 */
public static List _liste_home;
public static List _liste_port;
public static cssutils _cssutils;
public static dateutils _dateutils;
public static main _main;
public static servicemodul _servicemodul;
public static dbutils _dbutils;
public static service_zusatz_info _service_zusatz_info;
public static get_gma_refs _get_gma_refs;
public static gpx_service _gpx_service;
public static checkworkedcore _checkworkedcore;
public static comaputilities _comaputilities;
public static dxcc_modul _dxcc_modul;
public static gmawebbridge _gmawebbridge;
public static gpx_modul _gpx_modul;
public static hamlib _hamlib;
public static hamlibconfig _hamlibconfig;
public static karte _karte;
public static loc_service _loc_service;
public static logcheck _logcheck;
public static merge_service _merge_service;
public static setup _setup;
public static starter _starter;
public static b4xcollections _b4xcollections;
public static b4xpages _b4xpages;
public static httputils2service _httputils2service;
public static xuiviewsutils _xuiviewsutils;

static {
ba.loadHtSubs(eqsl_upload.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "b4j.udxlog_win.eqsl_upload", ba);
}
// Everything starts empty or null here; _process_globals later creates JFX and the three lists.
__c = null;
_fx = null;
_eqsl_pw_1 = "";
_eqsl_user_1 = "";
_eqsl_pw_2 = "";
_eqsl_user_2 = "";
_successcounter = 0;
_dupcounter = 0;
_countqsos = 0;
_countmengeupload = 0;
_countuploaded = 0;
_adif_header = null;
_liste_home = null;
_liste_port = null;
_cssutils = null;
_dateutils = null;
_main = null;
_servicemodul = null;
_dbutils = null;
_service_zusatz_info = null;
_get_gma_refs = null;
_gpx_service = null;
_checkworkedcore = null;
_comaputilities = null;
_dxcc_modul = null;
_gmawebbridge = null;
_gpx_modul = null;
_hamlib = null;
_hamlibconfig = null;
_karte = null;
_loc_service = null;
_logcheck = null;
_merge_service = null;
_setup = null;
_starter = null;
_b4xcollections = null;
_b4xpages = null;
_httputils2service = null;
_xuiviewsutils = null;
}
/**
 * Runs the whole upload as a resumable sub: resume is entered again with each awaited result, the
 * state field selects where to continue, and -1 ends it.
 */
public static class  ResumableSub_eQSL_Service_Start extends BA.ResumableSub { 
public ResumableSub_eQSL_Service_Start(b4j.udxlog_win.eqsl_upload parent) {
this.parent = parent;
}
private b4j.udxlog_win.eqsl_upload parent;
/**
 * Result of the last list upload, read from result[0] when the Wait For resumes; it stays false
 * until the first result arrives.
 */
boolean _erfolg;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txtret;

public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("2100335617","Start Sevice eQSL",0);
                        _successcounter = 0;
                        _dupcounter = 0;
                        _countqsos = 0;
                        _countuploaded = 0;
                        // Sum of both list sizes, e.g. 300 Home and 50 Port records give 350.
                        _countmengeupload = _liste_home.getSize()+_liste_port.getSize();
                        break;
                    case 1:
                        state = 6;
                        // the second account falls back to the first one's credentials
                        if (_eqsl_user_2.equals("")) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        state = 6;
_eqsl_user_2 = _eqsl_user_1;
                        if (true) break;

                    case 6:
                        state = 7;
                        if (true) break;

                    case 7:
                        state = 12;
                        // The password fallback is checked on its own, so a second user with an
                        // empty password still gets the first password.
                        if (_eqsl_pw_2.equals("")) { 
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        state = 12;
_eqsl_pw_2 = _eqsl_pw_1;
                        if (true) break;

                    case 12:
                        state = 13;
                        // CallSubDelayed3 runs Upload_Liste only after this resume returns, so the
                        // Wait For below is registered before the list's result can arrive.
                        Common.CallSubDelayed3(ba,eqsl_upload.getObject(),"Upload_Liste",_liste_home,(Object)("Home"));
                        Common.WaitFor("upload_liste_fin", ba, this, null);
                        this.state = 21;
                        return;
                    case 13:
                        state = 16;
                        // The Port list is sent only when the Home pass returned true; otherwise
                        // the flow goes straight to the summary.
                        if (_erfolg) { 
                            this.state = 15;
                        }if (true) break;

                    case 15:
                        state = 16;
                        Common.CallSubDelayed3(ba,eqsl_upload.getObject(),"Upload_Liste",_liste_port,(Object)("Port"));
                        Common.WaitFor("upload_liste_fin", ba, this, null);
                        this.state = 22;
                        return;
                    case 16:
                        state = 17;
                        _txtret = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _txtret.Initialize();
                        // Summary lines are joined with CRLF plus <BR>; e.g. 120 added and 30
                        // duplicates out of 200 records give Verarbeitet: 150 von 200.
                        _txtret.Append(Common.CRLF+"<BR>"+"Add Success: "+Common.SmartStringFormatter("",(Object)(_successcounter))+Common.CRLF+"<BR>"+"Dups: "+Common.SmartStringFormatter("",(Object)(_dupcounter))+Common.CRLF+"<BR>"+"Verarbeitet: "+Common.SmartStringFormatter("",(Object)(_dupcounter+_successcounter))+" von "+Common.SmartStringFormatter("",(Object)(_liste_home.getSize()+_liste_port.getSize()))+"\t"+Common.CRLF);
                        if (true) break;

                    case 17:
                        state = 20;
                        // The localized user/password message is appended whenever the last result
                        // was false, whatever caused it: an HTTP error, an unreadable reply or a
                        // rejected login.
                        if (_erfolg==Common.False) { 
                            this.state = 19;
                        }if (true) break;

                    case 19:
                        state = 20;
                        _txtret.Append(Common.CRLF).Append("<BR>");
                        _txtret.Append(Common.CRLF).Append("<BR>");
                        _txtret.Append(_main._loc._localize("txt_UserPass_err"));
                        if (true) break;

                    case 20:
                        state = -1;
                        // The summary goes to main's UploadToeQSL_Fin as one string.
                        Common.CallSubDelayed2(ba,_main.getObject(),"UploadToeQSL_Fin",(Object)(_txtret.ToString()));
                        Common.LogImpl("2100335659","eQSL Upload Beendet",0);
                        _servicemodul._progdiagalt_off();
                        if (true) break;
                    case 21:
                        this.state = 13;
                        // result[0] carries the boolean that Upload_Liste sends to
                        // Upload_liste_Fin when it ends.
                        _erfolg = (Boolean) result[0];
                        Common.LogImpl("2100335638"," Upload Home erfolgt: "+BA.ObjectToString(_erfolg),0);
                        if (true) break;
                    case 22:
                        this.state = 16;
                        _erfolg = (Boolean) result[0];
                        Common.LogImpl("2100335642"," Upload Port erfolgt: "+BA.ObjectToString(_erfolg),0);
                        if (true) break;
                    default:
                        break;
        }
    }
}
}

/**
 * Module class passed to CallSubDelayed and HttpJob as the target of delayed calls and events.
 */
public static Class<?> getObject() {
    return eqsl_upload.class;
}
/**
 * Entry point; parent is null because every value the sub uses is a static field.
 */
public static void  _eqsl_service_start() throws Exception{
ResumableSub_eQSL_Service_Start rsub = new ResumableSub_eQSL_Service_Start(null);
rsub.resume(ba, null);
}
/**
 * The body is empty; the flag passed under this name reaches the Wait For upload_liste_fin in
 * eQSL_Service_Start.
 */
public static void  _upload_liste_fin(boolean _erfolg) throws Exception{
}
// Evaluates the eQSL import response: counts duplicates and added records, false on rejected login or an unreadable reply
public static boolean  _parsehtml(String _htmlde) throws Exception{
String[] _ret1 = null;
String[] _tts = null;
int _z = 0;
boolean _erfolg = false;
Common.LogImpl("2100532225","ParseHTML",0);
Common.LogImpl("2100532226",_htmlde,0);
_erfolg = anywheresoftware.b4a.keywords.Common.True;
try {
// Option 2 makes the split case-insensitive. Element 1 is the text after the first body> up to the
// next body>, which closes the body section. A reply without body> leaves a single element, so the
// index throws and the catch returns false.
_ret1 = anywheresoftware.b4a.keywords.Common.Regex.Split2("BODY>",(int) (2),_htmlde);
// Splitting at br> case-insensitively gives one piece per HTML line break, and each piece is
// checked on its own below.
_ret1 = anywheresoftware.b4a.keywords.Common.Regex.Split2("br>",(int) (2),_ret1[(int) (1)]);
{
final int step9 = 1;
final int limit9 = (int) (_ret1.length-1);
_z = (int) (0) ;
for (;(step9 > 0 && _z <= limit9) || (step9 < 0 && _z >= limit9) ;_z = ((int)(0 + _z + step9)) ) {
// Each piece that names a duplicate adds one to _dupcounter; the three checks are not exclusive,
// so one piece can match more than one.
if (_ret1[_z].toLowerCase().contains("bad record: duplicate")) { 
_dupcounter = (int) (_dupcounter+1);
 };
if (_ret1[_z].toLowerCase().contains("records add")) { 
_tts = anywheresoftware.b4a.keywords.Common.Regex.Split2("out of",(int) (2),_ret1[_z]);
// E.g. the piece Result: 5 out of 7 records added splits before out of, loses result: and parses
// as 5, adding 5 to _successcounter. A non-numeric remainder throws, and the catch returns false.
_successcounter = (int) (_successcounter+Double.parseDouble(_tts[(int) (0)].toLowerCase().replace("result:","").trim()));
 };
// Rejected credentials make the result false, but the loop still goes on counting the remaining
// pieces.
if (_ret1[_z].toLowerCase().contains("no match on eqsl_user/eqsl_pswd")) { 
_erfolg = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 } 
       catch (Exception e32) {
			// Counters raised before the exception keep their values.
			ba.setLastException(e32);
Common.LogImpl("2100532245","Fehler bei ParseHTML",0);
Common.LogImpl("2100532246",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_erfolg = anywheresoftware.b4a.keywords.Common.False;
 };
Common.LogImpl("2100532249",BA.ObjectToString(_erfolg),0);
return _erfolg;
}
/**
 * Creates JFX and fresh, initialized lists and clears the credentials and counters; it must run
 * before the lists or the header are filled.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_eqsl_pw_1 = "";
_eqsl_user_1 = "";
_eqsl_pw_2 = "";
_eqsl_user_2 = "";
_successcounter = 0;
_dupcounter = 0;
_countqsos = 0;
_countmengeupload = 0;
_countuploaded = 0;
_adif_header = new anywheresoftware.b4a.objects.collections.List();
_liste_home = new anywheresoftware.b4a.objects.collections.List();
_liste_port = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Starts the resumable sub and returns its wrapper; eQSL_Service_Start calls it through
 * CallSubDelayed3 and takes the result from Upload_liste_Fin instead.
 */
public static Common.ResumableSubWrapper  _upload_liste(anywheresoftware.b4a.objects.collections.List _adif_liste_ul,String _homeport) throws Exception{
ResumableSub_Upload_Liste rsub = new ResumableSub_Upload_Liste(null,_adif_liste_ul,_homeport);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Writes one list into the temp file and uploads it chunk by chunk; it reports false as soon as
 * one chunk fails.
 */
public static class ResumableSub_Upload_Liste extends BA.ResumableSub { 
public ResumableSub_Upload_Liste(b4j.udxlog_win.eqsl_upload parent,anywheresoftware.b4a.objects.collections.List _adif_liste_ul,String _homeport) {
this.parent = parent;
this._adif_liste_ul = _adif_liste_ul;
this._homeport = _homeport;
}
private b4j.udxlog_win.eqsl_upload parent;
private anywheresoftware.b4a.objects.collections.List _adif_liste_ul;
private String _homeport;
boolean _suc = false;
String _txt = "";
String _txt_v = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw;
/**
 * Set to 1 once a chunk inside the loop failed, which stops both the loop and the final upload.
 */
byte _sucb;
int _maxqsos;
int _z;
int step9;
int limit9;

public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
                    case -1:
                    {
Common.ReturnFromResumableSub(this,null);return;}
                    case 0:
                        state = 1;
                        Common.LogImpl("2100401153","Upload_Liste: "+_homeport+", "+BA.NumberToString(_adif_liste_ul.getSize()),0);
                        _tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
                        _sucb = (byte) (0);
                        // the records are uploaded in chunks of at most maxqsos + 1 QSOs
                        _maxqsos = (int) (199);
                        break;
                    case 1:
                        state = 34;
                        if (_adif_liste_ul.getSize()>0) { 
                            this.state = 3;
                        }else {
                            this.state = 33;
                        }if (true) break;

                    case 3:
                        state = 4;
                        // Deleting the file first and opening it with append false make sure it
                        // holds only this list's header and records.
                        anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi");
                        _tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi",anywheresoftware.b4a.keywords.Common.False).getObject());
                        _tw.WriteList(parent._adif_header);
                        if (true) break;

                    case 4:
                        state = 21;
                        step9 = 1;
                        limit9 = _adif_liste_ul.getSize()-1;
                        _z = (int) (0) ;
                        this.state = 35;
                        if (true) break;

                    case 6:
                        state = 7;
                        _tw.WriteLine(BA.ObjectToString(_adif_liste_ul.Get(_z)));
                        parent._countqsos = (int) (parent._countqsos+1);
                        parent._countuploaded = (int) (parent._countuploaded+1);
                        if (true) break;

                    case 7:
                        state = 20;
                        // With _maxqsos at 199 the upload triggers on the 200th record of a chunk,
                        // e.g. 450 Home records go out as 200, 200 and a final 50.
                        if (parent._countqsos > _maxqsos) { 
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        state = 10;
                        // The writer must be closed before UploadFile reads the file, or buffered
                        // lines could be missing from the upload.
                        _tw.Close();
                        // First record number of this chunk: after 400 written with 200 in the
                        // chunk, the text reads QSO 200 - 400/total.
                        _txt_v = BA.NumberToString(parent._countuploaded-parent._countqsos);
                        _txt = parent._main._loc._localize("txt_UpFile_eQSL")+anywheresoftware.b4a.keywords.Common.CRLF+"QSO "+_txt_v+" - "+BA.NumberToString(parent._countuploaded)+"/"+BA.NumberToString(parent._countmengeupload);
                        anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._main.getObject(),"ProgDiagAlt_Change",(Object)(_txt));
                        if (true) break;

                    case 10:
                        state = 15;
                        // Any value other than Home uses the second account.
                        if (_homeport.equals("Home")) { 
                            this.state = 12;
                        }else {
                            this.state = 14;
                        }if (true) break;

                    case 12:
                        state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100401181","4-Upload Home",0);
                        _uploadfile(parent._eqsl_user_1,parent._eqsl_pw_1);
                        if (true) break;

                    case 14:
                        state = 15;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100401184","5-Upload Port",0);
                        _uploadfile(parent._eqsl_user_2,parent._eqsl_pw_2);
                        if (true) break;

                    case 15:
                        state = 16;
                        // UploadFile posts asynchronously; this Wait For receives its
                        // UploadFile_Fin flag before the loop goes on.
                        anywheresoftware.b4a.keywords.Common.WaitFor("uploadfile_fin", ba, this, null);
                        this.state = 37;
                        return;

                    case 16:
                        state = 19;
                        // A false reply sets _sucb and jumps past the loop; the next chunk is
                        // written only after a success.
                        if (_suc==__c.False) { 
                            this.state = 18;
                        }if (true) break;

                    case 18:
                        state = 19;
                        _sucb = (byte) (1);
                        // leave the loop after a failed upload
                        this.state = 21;
                        if (true) break;

                    case 19:
                        state = 20;
                        // Opening with append false overwrites the chunk just sent and writes the
                        // header again; _countqsos restarts at 0 for the next chunk.
                        _tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"UDXLog_eQSL_Upload_tmp.adi",anywheresoftware.b4a.keywords.Common.False).getObject());
                        _tw.WriteList(parent._adif_header);
                        parent._countqsos = (int) (0);
                        if (true) break;

                    case 20:
                        state = 36;
                        if (true) break;
                    case 21:
                        state = 22;
                        // Closes the writer both when the loop ends normally and after a break on
                        // failure.
                        _tw.Close();
                        if (true) break;

                    case 22:
                        state = 31;
                        // The remaining records are uploaded when no chunk failed. _sucb==0 also
                        // covers lists under 200 records, where _suc is still false because
                        // nothing was sent yet, e.g. 150 records go out in this single upload.
                        if (_suc==__c.True || _sucb==0) { 
                            this.state = 24;
                        }if (true) break;

                    case 24:
                        state = 25;
                        _txt_v = BA.NumberToString(parent._countuploaded-parent._countqsos);
                        _txt = parent._main._loc._localize("txt_UpFile_eQSL")+anywheresoftware.b4a.keywords.Common.CRLF+"QSO "+_txt_v+" - "+BA.NumberToString(parent._countuploaded)+"/"+BA.NumberToString(parent._countmengeupload);
                        anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._main.getObject(),"ProgDiagAlt_Change",(Object)(_txt));
                        if (true) break;

                    case 25:
                        state = 30;
                        if (_homeport.equals("Home")) { 
                            this.state = 27;
                        }else {
                            this.state = 29;
                        }if (true) break;

                    case 27:
                        state = 30;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100401209","6-Upload Home",0);
                        _uploadfile(parent._eqsl_user_1,parent._eqsl_pw_1);
                        if (true) break;

                    case 29:
                        state = 30;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100401212","7-Upload Port",0);
                        _uploadfile(parent._eqsl_user_2,parent._eqsl_pw_2);
                        if (true) break;

                    case 30:
                        state = 31;
                        anywheresoftware.b4a.keywords.Common.WaitFor("uploadfile_fin", ba, this, null);
                        this.state = 38;
                        return;

                    case 31:
                        state = 34;
                        if (true) break;

                    case 33:
                        state = 34;
                        // an empty list counts as success
                        _suc = __c.True;
                        if (true) break;

                    case 34:
                        state = -1;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100401221","Upload Liste Suc: "+BA.ObjectToString(_suc),0);
                        // Reports the last upload's flag, or true for an empty list, to the Wait
                        // For in eQSL_Service_Start.
                        anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent.getObject(),"Upload_liste_Fin",(Object)(_suc));
                        if (true) break;
                    case 35:
                        this.state = 21;
                        // Loop test over the list indexes: continue at state 6 while _z is within
                        // 0..size-1, otherwise leave to state 21.
                        if ((step9 > 0 && _z <= limit9) || (step9 < 0 && _z >= limit9)) this.state = 6;
                        if (true) break;
                    case 36:
                        this.state = 35;
                        _z = ((int)(0 + _z + step9)) ;
                        if (true) break;
                    case 37:
                        this.state = 16;
                        // result[0] is the success flag that UploadFile sent with UploadFile_Fin.
                        _suc = (Boolean) result[0];
                        if (true) break;

                    case 38:
                        this.state = 31;
                        _suc = (Boolean) result[0];
                        if (true) break;
                    default:
                        break;
        }
    }
}
}

/**
 * The body is empty; the flag sent under this name reaches the Wait For uploadfile_fin in
 * Upload_Liste.
 */
public static void  _uploadfile_fin(boolean _success) throws Exception{
}
/**
 * Starts the post for the current temp file; callers ignore the wrapper and wait for
 * UploadFile_Fin.
 */
public static Common.ResumableSubWrapper  _uploadfile(String _user,String _pw) throws Exception{
ResumableSub_UploadFile rsub = new ResumableSub_UploadFile(null,_user,_pw);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UploadFile extends BA.ResumableSub { 
public ResumableSub_UploadFile(b4j.udxlog_win.eqsl_upload parent,String _user,String _pw) {
this.parent = parent;
this._user = _user;
this._pw = _pw;
}
private b4j.udxlog_win.eqsl_upload parent;
private String _user;
private String _pw;
httpjob _h_eqsl;
httpjob._multipartfiledata _fd;
anywheresoftware.b4a.objects.collections.Map _nv;
String _sresult = "";
boolean _sucret;

public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
                    case -1:
                    {
Common.ReturnFromResumableSub(this,null);return;}
                    case 0:
                        state = 1;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100466689","Upload eQSL File",0);
                        _h_eqsl = new httpjob();
                        _fd = new httpjob._multipartfiledata();
                        _sucret = false;
                        _fd.Initialize();
                        _fd.Dir = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
                        _fd.FileName = "UDXLog_eQSL_Upload_tmp.adi";
                        // The file part sends the fixed temp file under form key Filename, so
                        // UploadFile must run only after Upload_Liste has closed it.
                        _fd.KeyName = "Filename";
                        _fd.ContentType = "application/octet-stream";
                        _nv = new anywheresoftware.b4a.objects.collections.Map();
                        _nv.Initialize();
                        // Account name and password travel as form fields of the multipart body,
                        // alongside the FILE and SUBMIT values.
                        _nv.Put((Object)("EQSL_USER"),(Object)(_user));
                        _nv.Put((Object)("EQSL_PSWD"),(Object)(_pw));
                        _nv.Put((Object)("FILE"),(Object)("UDXLog_eQSL_Upload_tmp.adi"));
                        _nv.Put((Object)("SUBMIT"),(Object)("Upload It"));
                        // Job name UploadFile_eQSL; JobDone is raised in this module class.
                        _h_eqsl._initialize(ba,"UploadFile_eQSL",eqsl_upload.getObject());
                        _h_eqsl._postmultipart("https://www.eQSL.cc/qslcard/ImportADIF.cfm",_nv,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
                        // Timeout of 120000 ms, two minutes; it is set after the post call because
                        // that call builds the request.
                        _h_eqsl._getrequest().setTimeout((int) (120000));
                        // The sender filter resumes only on JobDone from this job, and result[0]
                        // is that job.
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_h_eqsl));
                        this.state = 7;
                        return;
                    case 1:
                        this.state = 6;
                        // An HTTP failure gives false without parsing; a successful request can
                        // still give false when ParseHTML rejects the reply.
                        if (_h_eqsl._success) { 
                            this.state = 3;
                        }else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _sresult = _h_eqsl._getstring();
                        _sucret = _parsehtml(_sresult);
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _sucret = anywheresoftware.b4a.keywords.Common.False;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100466718",_h_eqsl._errormessage,0);
                        if (true) break;

                    case 6:
                        this.state = -1;
                        anywheresoftware.b4a.keywords.Common.LogImpl("2100466721","Upload File Fin: "+BA.ObjectToString(_sucret),0);
                        // Sends the flag to the Wait For uploadfile_fin in Upload_Liste.
                        anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent.getObject(),"UploadFile_Fin",(Object)(_sucret));
                        if (true) break;
                    case 7:
                        this.state = 1;
                        _h_eqsl = (httpjob) result[0];
                        if (true) break;
                    default:
                        break;
        }
    }
}
}

/**
 * The body is empty; JobDone events are caught by the Wait For jobdone in UploadFile.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
}
