/*
 * Robolectric tests for words missing from the bundled list. Before each test a separate Java
 * process starts serving stubs/words.txt on the port named by the http.proxyPort system property;
 * the test waits until its socket accepts, and the process is killed afterwards. A word only that
 * server holds is shown and stored, so it is still found after the server stops. A word neither
 * source holds gives the not-in-dictionary toast, and a search from Translate in the English
 * direction also reaches the server.
 */
package com.valvotor.translator;

import static com.valvotor.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Words only the dictionary server holds, with its stand-in (stubs/) on the proxy port. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryServerTest {

	/**
	 * Integer.getInteger gives null when the property is unset, and unboxing that null throws
	 * NullPointerException when the test class is built.
	 */
	private final int port = Integer.getInteger("http.proxyPort");
	private Process server;

	@Before
	public void startServer() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/DictionaryServer.java", String.valueOf(port), "stubs/words.txt").inheritIO().start();
		// Tries a loopback connect every 100 ms, up to 300 times (about 30 seconds), and returns
		// as soon as the server accepts.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		fail("the dictionary server stand-in did not start");
	}

	@After
	public void stopServer() throws Exception {
		server.destroy();
		server.waitFor();
	}

	@Test
	public void wordOnlyTheServerHoldsIsShownAndStored() throws Exception {
		MainActivity main = launch();
		search(main, "山");
		assertEquals("Word added to Database", ShadowToast.getTextOfLatestToast());
		Translate translate = next(main);
		assertEquals("mountain", text(translate, R.id.textView4));
		assertEquals("पहाड़", text(translate, R.id.textView8));
		assertEquals("yama", text(translate, R.id.textView7));

		// With the server gone, this second search can only succeed from the row the first search
		// stored.
		stopServer();
		search(main, "山");
		assertEquals("mountain", text(next(main), R.id.textView4));
	}

	@Test
	public void wordNeitherHoldsShowsNotInDictionary() throws Exception {
		MainActivity main = launch();
		search(main, "海");
		assertEquals(R.drawable.notindic, toastImage());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void translateScreenAsksTheServerInTheEnglishDirection() throws Exception {
		MainActivity main = launch();
		switchToEnglish(main);
		search(main, "water");
		Translate translate = next(main);
		search(translate, "flo");
		assertEquals("Word added to Database", ShadowToast.getTextOfLatestToast());
		Translate found = next(translate);
		assertEquals("flower", text(found, R.id.editText1));
		assertEquals("花", text(found, R.id.textView4));
		assertEquals("hana", text(found, R.id.textView7));
	}
}
