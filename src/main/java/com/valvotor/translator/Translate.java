/*
 * Shows one word in Japanese, English, Hindi and a pronunciation, taken from the intent extras
 * "jap", "en", "hi" and "pro", and lets the user look up another word. The static MainActivity.lan
 * sets the direction, which decides which extra is editable and which is the translation. A search
 * first asks WordDataSource, then getWordFromNet. A found word is written with addWord and a fresh
 * Translate is started with its four extras while this one finishes, so every result is shown
 * through onCreate. Each database call is bracketed by open and close.
 */
package com.valvotor.translator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvotor.db.Word;
import com.valvotor.db.WordDataSource;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Translate extends Activity {
	TextView languageLabel,translationLabel,translationText,pronunciationText,hindiText,otherLanguageLabel,setting ,addword;
	Button searchButton;
	EditText wordInput;
	WordDataSource db;
	String en,hi,pro;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translatd);
		db = new WordDataSource(Translate.this);
		wordInput = (EditText) findViewById(R.id.editText1);
		// This font is applied only to hindiText, which shows the "hi" extra.
		Typeface tf = Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
		languageLabel = (TextView) findViewById(R.id.textView1);
		otherLanguageLabel = (TextView) findViewById(R.id.textView11);
		translationText = (TextView) findViewById(R.id.textView4);
		translationLabel = (TextView) findViewById(R.id.textView2);
		addword = (TextView)findViewById(R.id.addword);
		setting = (TextView)findViewById(R.id.setting);
		// The direction decides which extra fills which field. The source-language word goes in
		// wordInput and the other language's word goes in translationText.
		if (MainActivity.lan.equals("japanese")) {
			translationLabel.setText("English");
			languageLabel.setText("   Japanese");
			otherLanguageLabel.setText(" English");
			translationText.setText(getIntent().getStringExtra("en"));
			wordInput.setText(getIntent().getStringExtra("jap"));
		} else
		{
			translationLabel.setText("Japanese");
			languageLabel.setText("   English");
			otherLanguageLabel.setText(" Japanese");
			translationText.setText(getIntent().getStringExtra("jap"));
			wordInput.setText(getIntent().getStringExtra("en"));
			
		}
		pronunciationText = (TextView) findViewById(R.id.textView7);
		
		hindiText = (TextView) findViewById(R.id.textView8);
		hindiText.setTypeface(tf);
		hindiText.setText(getIntent().getStringExtra("hi"));
		pronunciationText.setText(getIntent().getStringExtra("pro"));
		searchButton =(Button)findViewById(R.id.button1);
		searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Empty input only shows a prompt and nothing is looked up.
				if(wordInput.getText().length()>0)
				{
					db.open();
					
					// getResult is passed the direction and the typed text, and null means the
					// word is not in the local store, which sends the search to the network.
					Word chword = db.getResult(MainActivity.lan,wordInput.getText().toString());
					db.close();
					if(chword!=null)
					{
						db.open();
						db.addWord(chword.getJapanees(), chword.getEnglish(), chword.getHindi(), chword.getPronunciation());
						db.close();
						Log.v("Status", "Add to db " );
						// The screen is refreshed by starting a new Translate and finishing this
						// one, not by updating the current views in place.
						Intent intent = new Intent(Translate.this,Translate.class);
						intent.putExtra("jap",chword.getJapanees());
						intent.putExtra("en",chword.getEnglish());
						intent.putExtra("hi",chword.getHindi());
						intent.putExtra("pro",chword.getPronunciation());
						startActivityForResult(intent, 0);
						finish();
					}
					else
					{
						Word word;
						// getWordFromNet returns null both when no connection is active and when
						// the server has no entry, so both reach the same not-found toast.
						word = getWordFromNet();
						if(word!=null)
						{
							db.open();
							db.addWord(word.getJapanees(), word.getEnglish(), word.getHindi(), word.getPronunciation());
							db.close();
							Log.v("Status", "Add to db " );
							Intent intent = new Intent(Translate.this,Translate.class);
							intent.putExtra("jap",word.getJapanees());
							intent.putExtra("en",word.getEnglish());
							intent.putExtra("hi",word.getHindi());
							intent.putExtra("pro",word.getPronunciation());
							startActivityForResult(intent, 0);
							finish();
							Toast.makeText(Translate.this, "Word added to Database", Toast.LENGTH_SHORT).show();
						}
						else
						{
							// The custom toast inflates R.layout.toast and puts the notindic image
							// into its ImageView before showing it centred vertically, and then
							// this screen closes.
							LayoutInflater inflater = getLayoutInflater();
							View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.home));
							ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
							image.setImageResource(R.drawable.notindic);
							Toast toast = new Toast(getApplicationContext());
							toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
							toast.setDuration(Toast.LENGTH_SHORT);
							toast.setView(layout);
							toast.show();
							
							finish();
						}
					}
					
				}
				else
				{
					Toast.makeText(Translate.this, "Enter the Word", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// This screen is not finished here, so onActivityResult refreshes the direction labels
		// when AddWordActivity returns.
		addword.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent1 = new Intent(Translate.this,AddWordActivity.class);
				startActivityForResult(intent1, 0);
			}
		});
		
		setting.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This screen finishes when SettingActivity opens, so a later change of lan is not
				// reflected in it.
				Intent intent1 = new Intent(Translate.this,SettingActivity.class);
				startActivityForResult(intent1, 0);
				finish();
				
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
		    case R.id.addword:
		    	Intent intent1 = new Intent(Translate.this,
						AddWordActivity.class);

				startActivityForResult(intent1, 0);
		        break;
		    case R.id.back:
		    finish();
		    break;
		          
		    }
		    return true;
	}
	
	 /**
	  * On return only the two direction labels are refreshed; otherLanguageLabel, translationText
	  * and wordInput keep their current values.
	  */
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (MainActivity.lan.equals("japanese"))
			{
				translationLabel.setText("  English");
				languageLabel.setText(" Japanese");
				
			}
			else
			{
				translationLabel.setText("  Japanese");
				languageLabel.setText(" English");
				
			}
		}

	 
	 /**
	  * Queries the remote dictionary in two requests and returns a Word with id 0 when found,
	  * otherwise null. The first request must reply "1" before the second request, which carries
	  * the direction and the typed word as POST parameters, is sent.
	  */
	 Word getWordFromNet()
		{
			
			ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
			NetworkInfo activeInfo = connMgr.getActiveNetworkInfo(); 
			Word chword=null;
			// With no active network, or one that is not connected, null is returned without any
			// message.
			if (activeInfo != null && activeInfo.isConnected()) { 
				
				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("lan", MainActivity.lan));
				postParameters.add(new BasicNameValuePair("word", wordInput.getText().toString()));
				Log.v("Current Word",wordInput.getText().toString());
				
				try {
					
					String reply = CustomHttpClient.getText("http://www.dictionary.example/MYSITE/connect.php");

					// All whitespace is removed, so a reply of " 1\n" still counts as "1".
					String text = reply.replaceAll("\\s+", "");
					
					if (text.equals("1")) {
						
						JSONObject json = JSONParser.getJSONFromUrl("http://www.dictionary.example/MYSITE/GetResponce.php", postParameters);
						
						// An empty JSON object serialises as "{}", length 2, so only an object
						// with at least one member counts as found.
						if(json.toString().length()>2)
						{
							Log.v("found", json.toString());
							// getString throws when a key is missing, so a reply lacking any of
							// the four keys ends in the catch and yields null.
							String jap=json.getString("jap");
							String en=json.getString("en");
							String hi=json.getString("hi");
							String pro=json.getString("pro");
							
							chword=new Word(0L,jap,en,hi,pro);
							return chword;
						}
						else
						{
							Log.v("Status", "Not Found Word");
							return null;
						}
					}
					else
					{
						Log.v("Not found", "not found");
					// Only this branch shows a toast here, and the caller then shows its own
					// not-found toast as well.
					Toast.makeText(Translate.this, "Word is not Found", Toast.LENGTH_SHORT).show();
					return null;
					}
					
				} catch (Exception e) {

					// Any failure in either request or in parsing returns null, the same as not
					// found.
					return null;
				}
				
			} 
			else
			{
			return null;
			}
		}
}
