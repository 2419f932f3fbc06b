/*
 * Robolectric test of the Translate screen reached by a main-screen search. It checks the
 * direction labels and that the Hindi text uses the bundled DroidHindi font. It also checks that
 * coming back from add word keeps the labels, that a new search from Translate finishes it and
 * opens a fresh Translate, and that an empty search there only toasts.
 */
package com.valvotor.translator;

import static com.valvotor.translator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

	@Test
	public void showsTheWordInTheHindiFontAndSearchesAgain() throws Exception {
		MainActivity main = launch();
		search(main, "猫");
		Translate translate = next(main);
		assertEquals("Japanese", text(translate, R.id.textView1));
		assertEquals("English", text(translate, R.id.textView2));
		TextView hindi = translate.findViewById(R.id.textView8);
		assertEquals("DroidHindi.ttf", shadowOf(hindi.getTypeface()).getFontDescription().getFamilyName());

		translate.findViewById(R.id.addword).performClick();
		// Delivers a cancelled result for the add-word start, as backing out would, so that the
		// result handling runs before the labels are read again.
		shadowOf(translate).receiveResult(shadowOf(translate).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("the labels stay as the direction has them", "Japanese", text(translate, R.id.textView1));
		assertEquals("English", text(translate, R.id.textView2));

		search(translate, "犬");
		// A search from Translate replaces the screen instead of stacking on it, so the next
		// Translate is built from the intent it started.
		assertTrue(translate.isFinishing());
		Translate again = next(translate);
		assertEquals("犬", text(again, R.id.editText1));
		assertEquals("dog", text(again, R.id.textView4));
		assertEquals("inu", text(again, R.id.textView7));

		search(again, "");
		assertEquals("Enter the Word", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
