package b4j.udxlog_win;

import static b4j.udxlog_win.ProgramStart.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/** J35: btn_End saves the window positions and ends the program; run in a JVM of its own, as it exits. */
class EndTest {
	public static void main(String[] args) throws Exception {
		CompletableFuture<Void> up = new CompletableFuture<>();
		Platform.startup(() -> up.complete(null));
		up.get(30, TimeUnit.SECONDS);
		fx(() -> { new main().start(new Stage()); return null; });
		waitUntil(() -> fx(() -> b4xpages._mainpage() != null && b4xpages._mainpage()._pane_start.IsInitialized()
				&& !((javafx.scene.Node) b4xpages._mainpage()._pane_start.getObject()).isVisible()), 60);
		Platform.runLater(() -> {
			try {
				main._mainform.setWindowLeft(123);
				page()._btn_end_click();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		Thread.sleep(30000);
		System.exit(3);
	}

	@Test
	void endSavesWindowPositionsAndExits() throws Exception {
		Path home = Files.createTempDirectory("udxlog-end");
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
				"-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"), EndTest.class.getName())
				.redirectErrorStream(true).redirectOutput(home.resolve("out.txt").toFile()).start();
		assertTrue(p.waitFor(90, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue(), Files.readString(home.resolve("out.txt")));
		String pos = Files.readString(home.resolve(".udxlog/UDXLog_Win/Service/WindowPos.udx"));
		assertTrue(pos.contains("mainpage_left=123"), pos);
	}
}
