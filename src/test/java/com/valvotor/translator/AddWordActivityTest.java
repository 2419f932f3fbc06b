/*
 * Robolectric tests of the add-word screen opened from the main screen. A complete entry is stored
 * once and found by a later search. An entry without English is refused and stores nothing. An
 * entry whose Japanese is already stored brings a Replace Word dialog, whose three buttons keep
 * the stored word, replace it or close the screen. Every check of the store goes through the same
 * main-screen search a user takes.
 */
package com.valvotor.translator;

import static com.valvotor.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.valvotor.db.WordDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddWordActivityTest {

	/**
	 * Fills the fields in the order Japanese, English, Hindi, pronunciation and clicks save. Fewer
	 * than four values makes the loop throw ArrayIndexOutOfBoundsException.
	 */
	private static void save(AddWordActivity add, String... fields) {
		int[] ids = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4 };
		for (int i = 0; i < ids.length; i++)
			((EditText) add.findViewById(ids[i])).setText(fields[i]);
		add.findViewById(R.id.button1).performClick();
	}

	@Test
	public void savedWordIsFoundBySearch() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.addword).performClick();
		AddWordActivity add = next(main);
		save(add, "山", "mountain", "पहाड़", "yama");
		assertEquals(R.drawable.added, toastImage());
		WordDataSource words = new WordDataSource(main);
		words.open();
		// Counting results for 山 shows that the save wrote one row, not a duplicate.
		assertEquals("stored once", 1, words.getSearchResult("japanese", "山").size());
		words.close();

		search(main, "山");
		Translate translate = next(main);
		assertEquals("mountain", text(translate, R.id.textView4));
		assertEquals("पहाड़", text(translate, R.id.textView8));
		assertEquals("yama", text(translate, R.id.textView7));
	}

	@Test
	public void saveNeedsJapaneseAndEnglish() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.addword).performClick();
		AddWordActivity add = next(main);
		save(add, "山", "", "पहाड़", "yama");
		assertEquals("Please Enter atleast Japanese and English", ShadowToast.getTextOfLatestToast());

		search(main, "山");
		// A refused save leaves no row, so the search starts no Translate screen.
		assertNull("nothing was stored", shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void storedJapaneseOffersToReplaceIt() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.addword).performClick();
		AddWordActivity add = next(main);
		// 猫 is already in the bundled list as cat, so this save brings the already toast and the
		// replace dialog.
		save(add, "猫", "kitty", "बिल्ली", "neko");
		assertEquals(R.drawable.already, toastImage());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(add.isFinishing());
		search(main, "猫");
		assertEquals("Cancel keeps the stored word", "cat", text(next(main), R.id.textView4));

		// The fields still hold the kitty entry, so clicking save again reopens the same dialog.
		add.findViewById(R.id.button1).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		search(main, "猫");
		assertEquals("kitty", text(next(main), R.id.textView4));

		add.findViewById(R.id.button1).performClick();
		press(AlertDialog.BUTTON_NEUTRAL);
		assertTrue("Discard closes the screen", add.isFinishing());
	}

	/**
	 * Checks that the latest dialog is the Replace Word one and still showing, and clicks the
	 * button. It then idles the main looper so that work the click posted runs before the next
	 * assertion.
	 */
	private static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Replace Word", shadowOf(dialog).getTitle());
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
