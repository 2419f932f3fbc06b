/*
 * A screen for entering a word by hand in four fields and saving it to the word table. A save
 * needs both Japanese and English to be non-empty; the data source is then opened and checked for
 * an existing Japanese entry, and either receives a new row or is closed before a dialog offers to
 * overwrite. Each save or replace opens and closes the WordDataSource around its own calls, so no
 * connection stays open between clicks. Results appear as a toast whose view is an inflated layout
 * carrying an image.
 */
package com.valvotor.translator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvotor.db.WordDataSource;

public class AddWordActivity extends Activity {

	Button saveButton;

	EditText japaneseInput;
	EditText englishInput;
	EditText hindiInput;
	EditText pronunciationInput;
	/**
	 * Created in onCreate but opened only inside the click handlers, and each path that opens it
	 * also closes it before leaving.
	 */
	WordDataSource db;
	/**
	 * Kept in a field so the Cancel button can cancel this same dialog instance.
	 */
	private AlertDialog unsavedchangedilog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addword);
		  db = new WordDataSource(this);
		Typeface.createFromAsset(getAssets(),"DroidHindi.ttf");
		saveButton = (Button)findViewById(R.id.button1);
		
		japaneseInput=(EditText)findViewById(R.id.editText1);
		englishInput = (EditText)findViewById(R.id.editText2);
		hindiInput = (EditText)findViewById(R.id.editText3);
		pronunciationInput = (EditText)findViewById(R.id.editText4);
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
	
			@Override
			public void onClick(View v) {
				
					// Hindi and pronunciation may be left empty; they are then stored as empty
					// strings, which still satisfy the not-null columns.
					if(japaneseInput.getText().length()>0&&englishInput.getText().length()>0)
					{
						
						db.open();
						// The word is added only when checkDuplicate finds no existing entry with
						// this Japanese text. Otherwise the "already" image is shown and replace()
						// offers to overwrite the stored entry.
						if(db.checkDuplicate(japaneseInput.getText().toString())==true)
						  {
							db.addWord(japaneseInput.getText().toString(), englishInput.getText().toString(),hindiInput.getText().toString(),pronunciationInput.getText().toString());	
			db.close();
			
		  		LayoutInflater inflater = getLayoutInflater();
		  		// The inflated layout becomes the toast's whole view, so the image set below is
		  		// what the user sees instead of text.
		  		View layout = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.addword));
		  		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
		  		image.setImageResource(R.drawable.added);
		  		Toast toast = new Toast(getApplicationContext());
		  		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		  		toast.setDuration(Toast.LENGTH_SHORT);
		  		toast.setView(layout);
		  		toast.show();
		  		}
							else{
								db.close();
								LayoutInflater inflater = getLayoutInflater();
				  		  		View layout = inflater.inflate(R.layout.toast,
												(ViewGroup) findViewById(R.id.addword));
				  		  		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
				  		  		image.setImageResource(R.drawable.already);
				  		  		Toast toast = new Toast(getApplicationContext());
				  		  		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				  		  		toast.setDuration(Toast.LENGTH_SHORT);
				  		  		toast.setView(layout);
				  		  		toast.show();
				  		  		// By this point the data source is closed, so the update behind
				  		  		// the Replace button opens it again itself.
				  		  		replace();
							}
					}
						else{
							Toast.makeText(AddWordActivity.this, "Please Enter atleast Japanese and English", Toast.LENGTH_SHORT).show();
						 }
						
			}});
	}
	
	
	/**
	 * Offers three choices. Replace writes the current field values over the stored entry with the
	 * same Japanese text, Discard finishes the activity and drops the input, and Cancel only
	 * dismisses the dialog and keeps the input.
	 */
	protected void replace() {
		unsavedchangedilog = new AlertDialog.Builder(this)
        .setTitle("Replace Word")
        .setMessage("Are your sure ?")
        .setPositiveButton("Replace",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            	update();
            }
            private void update(){
        		db.open();
		  		// Rows are matched on the Japanese field with LIKE, so the Japanese text itself
		  		// never changes; only English, Hindi and pronunciation are replaced.
		  		db.update(japaneseInput.getText().toString(), englishInput.getText().toString(),
		  				hindiInput.getText().toString(),pronunciationInput.getText().toString());
		  		
		  		db.close();
		  		LayoutInflater inflater = getLayoutInflater();
		  		View layout = inflater.inflate(R.layout.toast,
						(ViewGroup) findViewById(R.id.addword));
		  		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
		  		// After a replace the same "already" image as the duplicate toast is shown, this
		  		// time for the long duration.
		  		image.setImageResource(R.drawable.already);
		  		Toast toast = new Toast(getApplicationContext());
		  		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		  		toast.setDuration(Toast.LENGTH_LONG);
		  		toast.setView(layout);
		  		toast.show();
        	
            }
        }).setNeutralButton("Discard", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			finish();
				
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				unsavedchangedilog.cancel();
			}
		})
		.create();
unsavedchangedilog.show();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.addword, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		    // Handle presses on the action bar items
		    switch (item.getItemId()) {
		    case R.id.home:
		    	// Starts a new MainActivity on top of this one rather than returning to an
		    	// existing instance.
		    	Intent intent = new Intent(this,MainActivity.class);
		    	startActivityForResult(intent, 0);
		        return true;
		    case R.id.back:
		    	// This case has no return of its own, so it falls through to default, which
		    	// reports the item as handled.
		    	finish();
		    default:
		        return true;
		    }
		
	}
}
