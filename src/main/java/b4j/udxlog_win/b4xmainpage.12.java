package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_send = null;
	public ComboBoxWrapper _spinner1 = null;
	public ComboBoxWrapper _spinner2 = null;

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

		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _dupsdata {
		public boolean IsInitialized;
		public Map r_Map;
		public String r_str;
		public Map l_map;
		public String l_str;
		public String id;
		public String datei;

		public void Initialize() {
			IsInitialized = true;
			r_Map = new Map();
			r_str = "";
			l_map = new Map();
			l_str = "";
			id = "";
			datei = "";
		}

		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _dupsmaps {
		public boolean IsInitialized;
		public Map r_map;
		public Map l_map;

		public void Initialize() {
			IsInitialized = true;
			r_map = new Map();
			l_map = new Map();
		}

		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class ResumableSub_FormatContestMode extends BA.ResumableSub {
		b4xmainpage parent;

		public ResumableSub_FormatContestMode(b4xmainpage parent) {
			this.parent = parent;
		}

		String _newrst = "";
		String _rst_send_old = "";
		String _spinner1_item = "";
		String _spinner2_item = "";
		Map _werte = null;
		String _rst_check = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					Common.LogImpl("24718593", "FormatContestMode", 0);
					_newrst = "";
					_rst_send_old = parent._lbl_send.getText();
					_spinner1_item = BA.ObjectToString(parent._spinner1.getItems()
							.Get(parent._spinner1.getSelectedIndex()));
					_spinner2_item = BA.ObjectToString(parent._spinner2.getItems()
							.Get(parent._spinner2.getSelectedIndex()));
					parent._checkcontestnummer(true);
					Common.WaitFor("checkcontestnummer_fin", ba, this, null);
					this.state = 15;
					return;

				case 1:
					// Phone modes (FM/SSB) get a two-digit report, all others three digits
					this.state = 14;
					if (!_spinner2_item.toUpperCase().equals("FM") && !_spinner2_item.toUpperCase().equals("SSB")) {
						this.state = 9;
						break;
					}
					this.state = 3;
					break;

				case 3:
					this.state = 4;
					Common.LogImpl("24718607", "-1-", 0);
					_newrst = "59" + Common.NumberFormat(Double.parseDouble(_rst_check) + 1.0, 3, 0);
					Common.LogImpl("24718609", "newRST: " + Common.SmartStringFormatter("", _newrst) + ","
							+ Common.SmartStringFormatter("", _rst_send_old), 0);
					break;

				case 4:
					this.state = 7;
					if (_rst_send_old.length() > 5) {
						this.state = 6;
					}
					break;

				case 6:
					this.state = 7;
					_newrst = _newrst + _rst_send_old.substring(5);
					break;

				case 7:
					this.state = 14;
					break;

				case 9:
					this.state = 10;
					Common.LogImpl("24718614", "-2-", 0);
					_newrst = "599" + Common.NumberFormat(Double.parseDouble(_rst_check) + 1.0, 3, 0);
					Common.LogImpl("24718616", "newRST: " + Common.SmartStringFormatter("", _newrst) + ","
							+ Common.SmartStringFormatter("", _rst_send_old), 0);
					break;

				case 10:
					this.state = 13;
					if (_rst_send_old.length() > 6) {
						this.state = 12;
					}
					break;

				case 12:
					this.state = 13;
					_newrst = _newrst + _rst_send_old.substring(6);
					break;

				case 13:
					this.state = 14;
					break;

				case 14:
					this.state = -1;
					parent._lbl_send.setText(_newrst);
					break;

				case 15:
					this.state = 1;
					_werte = (Map) result[0];
					_rst_check = BA.ObjectToString(_werte.GetDefault(_spinner1_item, 0));
					Common.LogImpl("24718604", "RST_Check: " + Common.SmartStringFormatter("", _rst_check), 0);
					break;
				}
			}
		}
	}

	public void _checkcontestnummer_fin(Map m) throws Exception {
	}

	public Common.ResumableSubWrapper _fragedups(List _datenlist) throws Exception {
		ResumableSub_FrageDups rsub = new ResumableSub_FrageDups(this, _datenlist);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public static class ResumableSub_FrageDups extends BA.ResumableSub {
		public ResumableSub_FrageDups(b4xmainpage parent, List _datenlist) {
			this.parent = parent;
			this._datenlist = _datenlist;
		}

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
		StringBuilderWrapper _sb_query = null;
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
	}

}
