/*
 * Prints what a user would see instead of asserting anything. print walks the content view tree
 * depth-first and writes each view with an id under its resource entry name, so views without ids
 * are skipped.
 */
package com.valvotor.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host: Robolectric opens the manifest's launcher activity, which imports
 * the bundled word list, and the screen's texts are printed. With -Dlan=english the setting
 * screen switches the direction first; with -Dword=WORD that word is typed and searched, and the
 * screen or toast it brings is printed. Its name keeps it out of the test run:
 * mvn test -Dtest=Start [-Dlan=english] [-Dword=WORD]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity main = Screens.launch();
		if ("english".equals(System.getProperty("lan")))
			Screens.switchToEnglish(main);
		print(main);
		String word = System.getProperty("word");
		if (word == null)
			return;
		Screens.search(main, word);
		// peek leaves the intent queued for next; if the search started nothing, only a toast can
		// be printed.
		if (shadowOf(main).peekNextStartedActivity() != null)
			print(Screens.next(main));
		// The latest toast may be older than the search: with -Dlan=english, a search that toasts
		// nothing still prints the English toast from the switch.
		if (ShadowToast.getLatestToast() != null)
			System.out.println("toast: " + (ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
					: main.getResources().getResourceEntryName(Screens.toastImage()) + " image"));
	}

	private static void print(Activity screen) {
		System.out.println("\n== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// EditText and Button are TextViews too, so the search field and button print alongside
		// the labels.
		if (view instanceof TextView && view.getId() != View.NO_ID)
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
