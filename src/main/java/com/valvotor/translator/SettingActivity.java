/*
 * Lets the user choose the translation direction with two radio buttons, reading and writing the
 * static MainActivity.lan that other screens use. onCreate shows the current direction in the
 * label and checks the matching button. Picking a button stores "japanese" or "english" in lan,
 * shows a toast, updates the label and closes the screen, so one change per visit.
 */
package com.valvotor.translator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.valvotor.db.SelectDataSource;

public class SettingActivity extends Activity {
	RadioGroup languageGroup;
	RadioButton japaneseButton,englishButton;
	 TextView directionLabel;
	 String targetLanguage="English";
	 SelectDataSource db1;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		japaneseButton = (RadioButton) findViewById(R.id.radio0);
		englishButton = (RadioButton) findViewById(R.id.radio1);
		
		directionLabel = (TextView) findViewById(R.id.textView3);
		// Any value of lan other than "japanese" is shown as English to Japanese.
		if (MainActivity.lan.equals("japanese"))
			directionLabel.setText("Japanese to English");
		else
			directionLabel.setText("English to Japanese");
		languageGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		System.out.print(MainActivity.lan);
		languageGroup.setSelected(true);
		// The initial button is checked before the listener is attached, so this setChecked does
		// not trigger the handler that rewrites lan and finishes.
		if (MainActivity.lan.equals("japanese"))
			japaneseButton.setChecked(true);
		else
			englishButton.setChecked(true);

		languageGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.radio0 == checkedId) {
					Toast.makeText(SettingActivity.this, "Japanese",
							Toast.LENGTH_SHORT).show();
					
					MainActivity.lan="japanese";
					// targetLanguage is written in both branches but never read in this class.
					targetLanguage = "English";
					
					directionLabel.setText("Japanese to English");
					japaneseButton.setSelected(true);
					finish();
				} else {
					Toast.makeText(SettingActivity.this, "English",
							Toast.LENGTH_SHORT).show();
					MainActivity.lan="english";
					targetLanguage = "Japanese";
					
					directionLabel.setText("English to Japanese");
					japaneseButton.setSelected(true);
					finish();
				}
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.set, menu);
		return true;
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
		    switch (item.getItemId()) {
		    // AddWordActivity is started and this screen finished, so returning from it does not
		    // come back here.
		    case R.id.addword:
		    	Intent intent1 = new Intent(SettingActivity.this,
						AddWordActivity.class);

				startActivityForResult(intent1, 0);
				finish();
		        break;
		    case R.id.back:
		    finish();
		    break;
		          
		    }
		    // Returns true for every item, including ids with no case.
		    return true;
	}

}
