/*
 * Robolectric tests of the main screen with the bundled word list. Launching imports the list, and
 * a second launch adds no rows. A search opens Translate with the stored word, while an empty
 * search only toasts. The setting screen switches searching from Japanese to English prefixes, and
 * the options menus open and close the other screens.
 */
package com.valvotor.translator;

import static com.valvotor.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.valvotor.db.WordDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startImportsTheBundledListOnce() throws Exception {
		MainActivity main = launch();
		WordDataSource words = new WordDataSource(main);
		words.open();
		// Row count after the first launch, kept to show that the next launch imports nothing
		// more.
		long imported = words.fetchWordCount();
		assertTrue(imported > 0);
		// the line without a pronunciation stores a space
		assertEquals(" ", words.getResult("english", "thank you").getPronunciation());
		words.close();

		// A second launch runs start-up again on the same application database; the unchanged
		// count shows that it adds no rows.
		launch();
		words.open();
		assertEquals(imported, words.fetchWordCount());
		words.close();
	}

	@Test
	public void searchOpensTranslateWithTheStoredWord() throws Exception {
		MainActivity main = launch();
		search(main, "猫");
		Translate translate = next(main);
		assertEquals("猫", text(translate, R.id.editText1));
		assertEquals("cat", text(translate, R.id.textView4));
		assertEquals("बिल्ली", text(translate, R.id.textView8));
		assertEquals("neko", text(translate, R.id.textView7));

		search(main, "");
		assertEquals("Please Enter Word", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void settingSwitchesTheSearchDirection() throws Exception {
		MainActivity main = launch();
		// wat is a prefix of water only in the English column, so in the default Japanese
		// direction nothing matches.
		search(main, "wat");
		assertNull("an English prefix is not searched as Japanese", shadowOf(main).getNextStartedActivity());
		assertEquals(R.drawable.notindic, toastImage());

		switchToEnglish(main);
		assertEquals("English", ShadowToast.getTextOfLatestToast());
		assertEquals("English", text(main, R.id.textView3));
		assertEquals("Japanese", text(main, R.id.textview));
		search(main, "wat");
		Translate translate = next(main);
		assertEquals("water", text(translate, R.id.editText1));
		assertEquals("水", text(translate, R.id.textView4));
	}

	@Test
	public void menusOpenTheirScreens() throws Exception {
		MainActivity main = launch();
		pick(main, R.id.menu_settings);
		SettingActivity setting = next(main);
		pick(setting, R.id.addword);
		// Choosing add word from the setting menu finishes the setting screen as it starts the
		// next one.
		assertTrue(setting.isFinishing());
		AddWordActivity add = next(setting);
		pick(add, R.id.home);
		// Only the started intent is checked here; the MainActivity it names is not built.
		assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		pick(add, R.id.back);
		assertTrue(add.isFinishing());

		search(main, "犬");
		Translate translate = next(main);
		pick(translate, R.id.addword);
		assertEquals(AddWordActivity.class.getName(), shadowOf(translate).getNextStartedActivity().getComponent().getClassName());
		pick(translate, R.id.back);
		assertTrue(translate.isFinishing());
	}
}
