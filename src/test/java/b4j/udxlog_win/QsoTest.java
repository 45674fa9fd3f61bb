package b4j.udxlog_win;

import static b4j.udxlog_win.ProgramStart.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class QsoTest {
	/** Fills the entry like a user and saves it; answers the "saved" box. */
	static void save(String call, String vom, String zum, String name, String loc) throws Exception {
		start();
		fx(() -> {
			b4xmainpage p = page();
			p._lbl_call.setText(call);
			p._lbl_vomberg.setText(vom);
			p._lbl_zumberg.setText(zum);
			p._box_name.setText(name);
			p._lbl_locator_in.setText(loc);
			p._lbl_bemerkung.setText("test");
			p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf("70cm"));
			p._spinner2.setSelectedIndex(p._spinner2.getItems().IndexOf("SSB"));
			return null;
		});
		Thread.sleep(300);
		System.out.println("DBG " + fx(() -> page()._spinner1.getItems().getSize()+"/"+page()._spinner1.getSelectedIndex()+" "+page()._spinner2.getItems().getSize()+"/"+page()._spinner2.getSelectedIndex()+" "+page()._spn_qsl_s.getItems().getSize()+"/"+page()._spn_qsl_s.getSelectedIndex()));
		fx(() -> { page()._btn_save_click(); return null; });
		answer("OK", 10);
		waitUntil(() -> fx(() -> page()._lbl_call.getText().isEmpty()), 10);
	}

	static List<String> rows(String sql) throws Exception {
		String file = fx(() -> main._setuppage._varlogpfad + "/" + servicemodul._gendateiname());
		List<String> out = new ArrayList<>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file); ResultSet r = c.createStatement().executeQuery(sql)) {
			while (r.next()) {
				StringBuilder b = new StringBuilder();
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) b.append(i > 1 ? "|" : "").append(r.getString(i));
				out.add(b.toString());
			}
		}
		return out;
	}

	@Test
	void saveWritesRowToDaysLog() throws Exception {
		save("DL1QSA", "DM/HE-001", "DM/NW-123", "Hans", "");
		String day = new java.text.SimpleDateFormat("dd_MM_yyyy").format(new java.util.Date());
		assertEquals("UDXLog_" + day + ".db", fx(() -> servicemodul._gendateiname()));
		String ymd = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		assertEquals(List.of(ymd + "|59|59|70cm|SSB|DM/HE-001|DM/NW-123|<comment:4>test<name:4>Hans"),
				rows("SELECT Datum, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar FROM log WHERE Call='DL1QSA'"));
	}
}
