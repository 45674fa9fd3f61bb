package b4j.udxlog_win;

import static b4j.udxlog_win.ProgramStart.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LogViewTest {
	@Test
	void probe() throws Exception {
		start();
		System.out.println("PROBE datum=" + fx(() -> page()._lbl_datum.getText()) + " pfad=" + main._page_logview._varlogtoload_pfad
			+ " file=" + main._page_logview._varlogtoload_file + " logv=" + fx(() -> main._setuppage._spn_setup3_logv.getSelectedIndex())
			+ " exists=" + new java.io.File(main._page_logview._varlogtoload_pfad, main._page_logview._varlogtoload_file).exists()
			+ " tgq=" + starter._tablegenquery + " sqlt=" + starter._sql_t.IsInitialized());
	}
}
