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

import com.valvotor.db.MySQLiteHelper;
import com.valvotor.db.SelectDataSource;

/**
 * Lets the user pick the translation direction. The choice is stored in the static
 * MainActivity.lan, and the screen closes as soon as a button is checked.
 */
public class SettingActivity extends Activity {
	RadioGroup rg;
	RadioButton rb1,rb2,rb3;
	 TextView t1,t2,t3;
	 String chlan="English";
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
		rb1 = (RadioButton) findViewById(R.id.radio0);
		rb2 = (RadioButton) findViewById(R.id.radio1);
		
		t1 = (TextView) findViewById(R.id.textView3);
		// Any value of MainActivity.lan other than "japanese" is treated as English to Japanese,
		// here and when choosing the checked button below.
		if (MainActivity.lan.equals("japanese"))
			t1.setText("Japanese to English");
		else
			t1.setText("English to Japanese");
		rg = (RadioGroup) findViewById(R.id.radioGroup1);
		System.out.print(MainActivity.lan);
		rg.setSelected(true);
		// The button is checked before the listener is attached, so this initial selection does
		// not fire onCheckedChanged and close the screen.
		if (MainActivity.lan.equals("japanese"))
			rb1.setChecked(true);
		else
			rb2.setChecked(true);

		rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Only radio0 means Japanese. Every other id, including -1 from a cleared group,
				// sets "english".
				if (R.id.radio0 == arg1) {
					Toast.makeText(SettingActivity.this, "Japanese",
							Toast.LENGTH_SHORT).show();
					
					MainActivity.lan="japanese";
					chlan = "English";
					
					t1.setText("Japanese to English");
					rb1.setSelected(true);
					finish();
				} else {
					Toast.makeText(SettingActivity.this, "English",
							Toast.LENGTH_SHORT).show();
					MainActivity.lan="english";
					chlan = "Japanese";
					
					t1.setText("English to Japanese");
					rb1.setSelected(true);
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
		new MySQLiteHelper(this);
		    switch (item.getItemId()) {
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
		    return true;
	}

}
