package b4j.udxlog_win;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import java.util.Arrays;

public class servicemodul {
	public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.servicemodul", null);
	public static B4XViewWrapper.XUI _xui = null;
	public static LabelWrapper _lbl_progdiagspin = null;
	public static circularprogressbar _cpb = null;
	public static b4xdialog _cld_progdiagspin = null;
	public static LabelWrapper _lbl_progdiagalt = null;
	public static ProgressIndicatorWrapper.ProgressBarWrapper _progbar = null;
	public static LabelWrapper _lbl_progdiagbar = null;
	public static b4xdialog _cld_progdiagbar = null;
	public static starter _starter = null;
	public static b4xpages _b4xpages = null;
public static class ResumableSub_ProgDiagBar_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagBar_Change(b4j.udxlog_win.servicemodul parent,String _text,long _wert,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
long _wert;
B4XViewWrapper _target;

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
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_lbl_progdiagbar.setText(_text);
_progbar.setProgress(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogbar_run = false;
_progdiagbar(_text,_wert,_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String  _progdiagbar_off() throws Exception{
try {
_cld_progdiagbar._close(-1);
starter._progdialogbar_run = false;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("213172742",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public static void  _progdiagbar_value(double _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagBar_Value rsub = new ResumableSub_ProgDiagBar_Value(null,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagBar_Value extends BA.ResumableSub {
public ResumableSub_ProgDiagBar_Value(b4j.udxlog_win.servicemodul parent,double _wert,B4XViewWrapper _target) {
this.parent = parent;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
double _wert;
B4XViewWrapper _target;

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
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_progbar.setProgress(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
Common.LogImpl("213107206","Catch",0);
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogbar_run = false;
_progdiagbar(_lbl_progdiagalt.getText(),(long)(_wert),_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String  _progdiagspin(String _text,long _wert,B4XViewWrapper _target) throws Exception{
B4XViewWrapper _nv = null;
Common.LogImpl("212713985","ProgDiagSpin",0);
if (!starter._progdialogspin_run) { 
if (!_cld_progdiagspin.IsInitialized()) { 
_cld_progdiagspin._initialize(ba,_target);
 };
_nv = new B4XViewWrapper();
_nv = B4XViewWrapper.XUI.CreatePanel(ba,"");
_nv.SetLayoutAnimated(0,0.0,0.0,300.0,150.0);
_nv.LoadLayout("ProgDiagSpin",ba);
_nv.setColor(-1);
_cld_progdiagspin._showcustom(_nv,"","","");
 }else {
_progdiagspin_change(_text,_wert,_target);
 };
_lbl_progdiagspin.setText(_text);
_cpb._setvalue(_wert);
starter._progdialogspin_run = true;
return "";
}
public static void  _progdiagspin_change(String _text,long _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagSpin_Change rsub = new ResumableSub_ProgDiagSpin_Change(null,_text,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Change extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Change(b4j.udxlog_win.servicemodul parent,String _text,long _wert,B4XViewWrapper _target) {
this.parent = parent;
this._text = _text;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
String _text;
long _wert;
B4XViewWrapper _target;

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
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_lbl_progdiagspin.setText(_text);
_cpb._setvalue(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogspin_run = false;
_progdiagspin(_text,_wert,_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String  _progdiagspin_off() throws Exception{
try {
_cld_progdiagspin._close(-1);
starter._progdialogspin_run = false;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("212910598",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public static void  _progdiagspin_value(byte _wert,B4XViewWrapper _target) throws Exception{
ResumableSub_ProgDiagSpin_Value rsub = new ResumableSub_ProgDiagSpin_Value(null,_wert,_target);
rsub.resume(ba, null);
}
public static class ResumableSub_ProgDiagSpin_Value extends BA.ResumableSub {
public ResumableSub_ProgDiagSpin_Value(b4j.udxlog_win.servicemodul parent,byte _wert,B4XViewWrapper _target) {
this.parent = parent;
this._wert = _wert;
this._target = _target;
}
b4j.udxlog_win.servicemodul parent;
byte _wert;
B4XViewWrapper _target;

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
continue;

case 1:
//try
this.state = 10;
this.catchState = 5;
this.state = 3;
continue;

case 3:
this.state = 10;
this.catchState = 5;
_cpb._setvalue(_wert);
continue;

case 5:
//catch
this.state = 6;
this.catchState = 0;
continue;

case 6:
this.state = 9;
if (Common.LastException(ba).getMessage().contains("Object should first be initialized")) {
this.state = 8;
}
continue;

case 8:
//dialog not yet built: open it again
this.state = 9;
starter._progdialogspin_run = false;
_progdiagspin(_lbl_progdiagalt.getText(),(long)(_wert),_target);
Common.Sleep(ba,this,50);
this.state = 11;
return;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
catchState = 0;
continue;

case 11:
this.state = 9;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String  _qrg_band(String _qrgwert) throws Exception{
String _band = "";
String _qrg = "";
String[] _h = null;
Common.LogImpl("211665409","qrg_band",0);
Common.LogImpl("211665410","QRG Org: "+_qrgwert,0);
if (_qrgwert.equals("") || (!Regex.IsMatch("\\d+",_qrgwert) && !Regex.IsMatch("\\d+.\\d+",_qrgwert))) { 
return "";
 }else {
_qrg = "";
//value with a decimal point: join the parts when at least two decimals follow
if (_qrgwert.contains(".")) { 
_h = Regex.Split("\\.",_qrgwert);
if (_h[1].length()>=2) { 
_qrg = _h[0]+_h[1];
 }else {
_qrg = _qrgwert;
 };
 }else {
_qrg = _qrgwert;
 };
Common.LogImpl("211665425","QRG 'Such': "+_qrg,0);
if ((Double.parseDouble(_qrg)>=3500) && (Double.parseDouble(_qrg)<=3900)) { 
return "80m";}
else if ((Double.parseDouble(_qrg)>=5351) && (Double.parseDouble(_qrg)<=5367)) { 
return "60m";}
else if ((Double.parseDouble(_qrg)>=7000) && (Double.parseDouble(_qrg)<=7200)) { 
return "40m";}
else if ((Double.parseDouble(_qrg)>=10100) && (Double.parseDouble(_qrg)<=10150)) { 
return "30m";}
else if ((Double.parseDouble(_qrg)>=14000) && (Double.parseDouble(_qrg)<=14350)) { 
return "20m";}
else if ((Double.parseDouble(_qrg)>=18068) && (Double.parseDouble(_qrg)<=18168)) { 
return "17m";}
else if ((Double.parseDouble(_qrg)>=21000) && (Double.parseDouble(_qrg)<=21450)) { 
return "15m";}
else if ((Double.parseDouble(_qrg)>=24890) && (Double.parseDouble(_qrg)<=24990)) { 
return "12m";}
else if ((Double.parseDouble(_qrg)>=28000) && (Double.parseDouble(_qrg)<=29700)) { 
return "10m";}
else if ((Double.parseDouble(_qrg)>=70150) && (Double.parseDouble(_qrg)<=72800)) { 
return "4m";}
else if ((Double.parseDouble(_qrg)>=50000) && (Double.parseDouble(_qrg)<=51000)) { 
return "6m";}
else if ((Double.parseDouble(_qrg)>=144000) && (Double.parseDouble(_qrg)<=146000)) { 
return "2m";}
else if ((Double.parseDouble(_qrg)>=430000) && (Double.parseDouble(_qrg)<=440000)) { 
return "70cm";}
else if ((Double.parseDouble(_qrg)>=1260000) && (Double.parseDouble(_qrg)<=1300000)) { 
return "23cm";}
else if ((Double.parseDouble(_qrg)>=2320000) && (Double.parseDouble(_qrg)<=2450000)) { 
return "13cm";}
else if ((Double.parseDouble(_qrg)>=3400000) && (Double.parseDouble(_qrg)<=3475000)) { 
return "9cm";}
else if ((Double.parseDouble(_qrg)>=10000000) && (Double.parseDouble(_qrg)<=10500000)) { 
return "3cm";}
else if ((Double.parseDouble(_qrg)>=24000000) && (Double.parseDouble(_qrg)<=24250000)) { 
return "1,2cm";}
else if ((Double.parseDouble(_qrg)>=47000000) && (Double.parseDouble(_qrg)<=47200000)) { 
return "6mm";}
else if ((Double.parseDouble(_qrg)>=75500000) && (Double.parseDouble(_qrg)<=81000000)) { 
return "4mm";}
else {
return "";
 }
 }
}
public static String  _qrg_band_to_band() throws Exception{
Common.LogImpl("211468801","QRG_Band_to_Band",0);
//band from the spinner if shown, otherwise from the QRG label
if (b4xpages._mainpage()._spinner1.getVisible()) { 
if (true) return BA.ObjectToString(b4xpages._mainpage()._spinner1.getValue());
 }else {
if (true) return _qrg_band(b4xpages._mainpage()._lbl_qrg.getText());
 };
return "";
}
public static String  _qrg_cbr(String _band) throws Exception{
String _txt = "";
if (_band.toLowerCase().contains("m")) { 
_band = _band;
 }else {
_band = _qrg_band(_band);
 };
switch (BA.switchObjectToInt(_band,"80m","40m","20m","15m","10m","6m","4m","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm")) {
case 0: {
_txt = " 3500";
 break; }
case 1: {
_txt = " 7000";
 break; }
case 2: {
_txt = "14000";
 break; }
case 3: {
_txt = "21000";
 break; }
case 4: {
_txt = "28000";
 break; }
case 5: {
_txt = "   50";
 break; }
case 6: {
_txt = "   70";
 break; }
case 7: {
_txt = "  144";
 break; }
case 8: {
_txt = "  432";
 break; }
case 9: {
_txt = " 1.2G";
 break; }
case 10: {
_txt = " 2.3G";
 break; }
case 11: {
_txt = " 3.4G";
 break; }
case 12: {
_txt = "  5.7G";
 break; }
case 13: {
_txt = "  10G";
 break; }
case 14: {
_txt = "  24G";
 break; }
case 15: {
_txt = "   47G";
 break; }
case 16: {
_txt = "   75G";
 break; }
}
;
if (true) return _txt;
return "";
}
public static String  _qrg_edi(String _band) throws Exception{
String _txt = "";
if (_band.toLowerCase().contains("m")) { 
_band = _band;
 }else {
_band = _qrg_band(_band);
 };
switch (BA.switchObjectToInt(_band,"6m","4m","2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm")) {
case 0: {
_txt = "50MHz";
 break; }
case 1: {
_txt = "70MHz";
 break; }
case 2: {
_txt = "144MHz";
 break; }
case 3: {
_txt = "432MHz";
 break; }
case 4: {
_txt = "1,3GHz";
 break; }
case 5: {
_txt = "2,3GHz";
 break; }
case 6: {
_txt = "3,4GHz";
 break; }
case 7: {
_txt = "5,7GHz";
 break; }
case 8: {
_txt = "10GHz";
 break; }
case 9: {
_txt = "24GHz";
 break; }
case 10: {
_txt = "47GHz";
 break; }
case 11: {
_txt = "76GHz";
 break; }
}
;
if (true) return _txt;
return "";
}
public static String  _qrg_to_band(String _qrg) throws Exception{
String[] _h = new String[2];
Arrays.fill(_h, "");
boolean _found = false;
List _bands = new List();
//band limits in kHz: lower, upper, band name
_bands.Initialize();
_bands.Add(new String[]{"1800","2000","160m"});
_bands.Add(new String[]{"3500","3800","80m"});
_bands.Add(new String[]{"5351","5367","60m"});
_bands.Add(new String[]{"7000","7200","40m"});
_bands.Add(new String[]{"10100","10150","30m"});
_bands.Add(new String[]{"14000","14350","20m"});
_bands.Add(new String[]{"18068","18168","17m"});
_bands.Add(new String[]{"21000","21450","15m"});
_bands.Add(new String[]{"24890","24990","12m"});
_bands.Add(new String[]{"28000","29700","10m"});
_bands.Add(new String[]{"50000","51000","6m"});
_bands.Add(new String[]{"70150","72800","4m"});
_bands.Add(new String[]{"144000","146000","2m"});
_bands.Add(new String[]{"430000","440000","70cm"});
_bands.Add(new String[]{"1240000","1300000","23cm"});
_bands.Add(new String[]{"2320000","2450000","13cm"});
_bands.Add(new String[]{"3400000","3475000","9cm"});
_bands.Add(new String[]{"5650000","5850000","6cm"});
_bands.Add(new String[]{"10000000","10500000","3cm"});
_bands.Add(new String[]{"24000000","24250000","1,2cm"});
_bands.Add(new String[]{"47000000","47200000","6mm"});
_bands.Add(new String[]{"75500000","81000000","4mm"});
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (Double.parseDouble(_qrg)>=Double.parseDouble(_h[0]) && Double.parseDouble(_qrg)<=Double.parseDouble(_h[1])) { 
_found = true;
break;
 };
}
if (_found) { 
return _h[2];
 };
return "";
}
public static String[]  _qrg_to_range(String _mode,String _value) throws Exception{
Common.LogImpl("211141121","R:"+_mode,0);
Common.LogImpl("211141122","Q:"+_value,0);
String[] _h = new String[2];
Arrays.fill(_h, "");
boolean _found = false;
List _bands = new List();
//band limits in kHz: lower, upper, band name
_bands.Initialize();
_bands.Add(new String[]{"1800","2000","160m"});
_bands.Add(new String[]{"3500","3800","80m"});
_bands.Add(new String[]{"5351","5367","60m"});
_bands.Add(new String[]{"7000","7200","40m"});
_bands.Add(new String[]{"10100","10150","30m"});
_bands.Add(new String[]{"14000","14350","20m"});
_bands.Add(new String[]{"18068","18168","17m"});
_bands.Add(new String[]{"21000","21450","15m"});
_bands.Add(new String[]{"24890","24990","12m"});
_bands.Add(new String[]{"28000","29700","10m"});
_bands.Add(new String[]{"50000","51000","6m"});
_bands.Add(new String[]{"70150","72800","4m"});
_bands.Add(new String[]{"144000","146000","2m"});
_bands.Add(new String[]{"430000","440000","70cm"});
_bands.Add(new String[]{"1240000","1300000","23cm"});
_bands.Add(new String[]{"2320000","2450000","13cm"});
_bands.Add(new String[]{"3400000","3475000","9cm"});
_bands.Add(new String[]{"5650000","5850000","6cm"});
_bands.Add(new String[]{"10000000","10500000","3cm"});
_bands.Add(new String[]{"24000000","24250000","1,2cm"});
_bands.Add(new String[]{"47000000","47200000","6mm"});
_bands.Add(new String[]{"75500000","81000000","4mm"});
//"qb": look up by frequency, otherwise by band name
if (_mode.equals("qb")) { 
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (Double.parseDouble(_value)>=Double.parseDouble(_h[0]) && Double.parseDouble(_value)<=Double.parseDouble(_h[1])) { 
_found = true;
break;
 };
}
 }else {
for (int _i = 0; _i <= _bands.getSize() - 1; _i++) {
_h = (String[]) _bands.Get(_i);
if (_value.equals(_h[2])) { 
_found = true;
break;
 };
}
 };
Common.LogImpl("211141170",_h[0]+","+_h[1]+","+_h[2],0);
if (_found) { 
return _h;
 };
return new String[]{"","",""};
}
}
