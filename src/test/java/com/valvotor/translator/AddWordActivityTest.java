package com.valvotor.translator;

import static com.valvotor.translator.Screens.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddWordActivityTest {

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

		search(main, "山");
		Translate translate = next(main);
		assertEquals("mountain", text(translate, R.id.textView4));
		assertEquals("पहाड़", text(translate, R.id.textView8));
		assertEquals("yama", text(translate, R.id.textView7));
	}

	@Test
	public void storedJapaneseIsNotSavedAgain() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.addword).performClick();
		AddWordActivity add = next(main);
		save(add, "猫", "kitty", "", "");
		assertEquals(R.drawable.already, toastImage());

		search(main, "猫");
		assertEquals("cat", text(next(main), R.id.textView4));
	}
}
