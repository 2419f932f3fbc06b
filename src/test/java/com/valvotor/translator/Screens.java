/*
 * Test helpers that drive the real activities through Robolectric. launch builds the launcher
 * activity and waits for its start-up dialog, next builds whatever activity a screen started last,
 * and search, pick and switchToEnglish act as a user's taps. Intents the app starts are not
 * followed by themselves; open builds each screen from its intent, and each call to next uses up
 * one started intent.
 */
package com.valvotor.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as a user would, for the tests and for Start. */
final class Screens {

	/** Opens the manifest's launcher activity and waits until its "Loading" dialog closes. */
	static MainActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		MainActivity main = (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Dialog loading = ShadowDialog.getLatestDialog();
		// Idles the main looper every 10 ms for at most 1000 rounds (about 10 seconds), so posted
		// work can close the dialog; it returns even if the dialog is still open.
		for (int i = 0; loading.isShowing() && i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return main;
	}

	/** Opens the screen that the given activity started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent from the queue. A second next on the same
		// screen without a new start therefore gets null, and open throws NullPointerException.
		return (T) open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the returned activity has
		// its layout and listeners in place.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Types word into the screen's search field and presses its button. */
	static void search(Activity screen, String word) {
		((EditText) screen.findViewById(R.id.editText1)).setText(word);
		screen.findViewById(R.id.button1).performClick();
	}

	static String text(Activity screen, int id) {
		// trim() drops padding spaces, so the single space stored for a missing pronunciation
		// comes back as "".
		return ((TextView) screen.findViewById(id)).getText().toString().trim();
	}

	/** Picks an item of the screen's options menu, as inflated from its menu resource. */
	static void pick(Activity screen, int itemId) {
		// The screen's own onCreateOptionsMenu inflates into this RoboMenu, so the item found is
		// the one from its menu resource.
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.findItem(itemId));
	}

	/** The drawable resource that the latest image toast shows. */
	static int toastImage() {
		ImageView image = ShadowToast.getLatestToast().getView().findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** Picks "English to Japanese" on the setting screen and returns to main. */
	static void switchToEnglish(MainActivity main) throws Exception {
		main.findViewById(R.id.setting).performClick();
		// Peeks before next takes the intent, because receiveResult needs the very intent that
		// started the setting screen.
		Intent toSetting = shadowOf(main).peekNextStartedActivity();
		Activity setting = next(main);
		((RadioButton) setting.findViewById(R.id.radio1)).setChecked(true);
		// Returns to main with RESULT_CANCELED and no data, as pressing back on the setting screen
		// would.
		shadowOf(main).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
	}
}
