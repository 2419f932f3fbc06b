/*
 * The main search screen of the translator. On creation a background thread fills the word table
 * from a bundled tab-separated resource when the table is empty, while a modal progress dialog
 * blocks input until that work ends. A search looks up the typed text as a prefix in the column
 * named by lan; on a miss it asks a web service and stores any word it returns. In both hit cases
 * the four fields go to Translate as extras. The add-word and settings screens are started for a
 * result, so onActivityResult can refresh the language labels and clear the input on return.
 */
package com.valvotor.translator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvotor.db.SelectDataSource;
import com.valvotor.db.Word;
import com.valvotor.db.WordDataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MainActivity extends Activity {

	Button searchButton ,extraButton;
	EditText text;
	WordDataSource db;
	/**
	 * Static and reset to "japanese" in each onCreate. It serves both as the searched column name
	 * and as the lan parameter sent to the server, so its value must name a column of the word
	 * table.
	 */
	static String lan;
	TextView languageLabel ,otherLanguageLabel;
	TextView addword,setting;
	SelectDataSource selectDataSource;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		text = (EditText) findViewById(R.id.editText1);
		searchButton = (Button) findViewById(R.id.button1);
		
		languageLabel = (TextView)findViewById(R.id.textView3);
		otherLanguageLabel = (TextView)findViewById(R.id.textview);
		addword = (TextView)findViewById(R.id.addword);
		setting = (TextView)findViewById(R.id.setting);
		db = new WordDataSource(this);
		
			lan = "japanese";
		
		// An indeterminate dialog that cannot be cancelled by the user; the background thread
		// cancels it once syncronise returns or throws IOException.
		final ProgressDialog progress =ProgressDialog.show(MainActivity.this,"Loading","Please wait", true,false); 
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Runs the file import off the UI thread; only IOException is caught here.
					syncronise();
				} catch (IOException e) {
					e.printStackTrace();
				}
				progress.cancel();
			}
		}).start();
		
		searchButton.setOnClickListener(new View.OnClickListener() {

			Word w;

			@Override
			public void onClick(View view) {
				if (text.getText().length() > 0) {
					db.open();
					// A prefix match that uses only the first matching row, so typing "ne" may
					// open the entry for "neko".
					w = db.getResult(lan, text.getText().toString());
					
					db.close();
					if (w != null) {
						
						Intent intent = new Intent(MainActivity.this,
								Translate.class);
						intent.putExtra("jap", w.getJapanees());
						intent.putExtra("en", w.getEnglish());
						intent.putExtra("hi", w.getHindi());
						intent.putExtra("pro", w.getPronunciation());
						startActivityForResult(intent, 0);
					} 
					else {
					Log.v("Word from net","yes");
						// A null result covers both a "not found" answer from the server and any
						// exception inside getWordFromNet.
						w = getWordFromNet();
								if(w!=null){
									db.open();
									// The fetched word is stored so that the next search for it is
									// answered from the local table.
									db.addWord(w.getJapanees(), w.getEnglish(),w.getHindi(),
											w.getPronunciation());
									db.close();
									Log.v("Status", "Add to db ");
		
										Intent intent = new Intent(MainActivity.this,Translate.class);
										intent.putExtra("jap", w.getJapanees());
										intent.putExtra("en", w.getEnglish());
										intent.putExtra("hi", w.getHindi());
										intent.putExtra("pro", w.getPronunciation());
										w=null;
										startActivityForResult(intent, 0);
										Toast.makeText(MainActivity.this, "Word added to Database",
												Toast.LENGTH_SHORT).show();
									} 
								else {
									LayoutInflater inflater = getLayoutInflater();
									View layout = inflater.inflate(R.layout.toast,
											(ViewGroup) findViewById(R.id.home));
						  		  		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
						  		  		image.setImageResource(R.drawable.notindic);
						  		  		Toast toast = new Toast(getApplicationContext());
						  		  		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						  		  		toast.setDuration(Toast.LENGTH_SHORT);
						  		  		toast.setView(layout);
						  		  		toast.show();
						  		  		}

										}
					
				} else {
					Toast.makeText(MainActivity.this, "Please Enter Word",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		addword.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this,AddWordActivity.class);
				
				 startActivityForResult(intent, 0);
			}
		});
		
		setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,SettingActivity.class);
				 startActivityForResult(intent, 0);
				
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs after any screen started from here returns, whatever its resultCode, and the labels
		// follow whatever value lan holds at that moment.
		if(lan.equals("english"))
		{
			languageLabel.setText("    English");
			otherLanguageLabel.setText(" Japanese");
		}
		else
		{
			languageLabel.setText("   Japanese");
			otherLanguageLabel.setText(" English");
		}
		
		text.setText("");
	}
	

	
	/**
	 * Makes two requests. The first fetches text from connect.php, and only when that text minus
	 * all whitespace is exactly "1" (so "1\n" passes) are lan and the typed word posted to
	 * GetResponce.php. The JSON reply must carry jap, en, hi and pro, and a string form longer
	 * than 2 characters rules out the empty object "{}". Any exception, such as a missing key, is
	 * swallowed and leaves w null.
	 */
	Word getWordFromNet() {

		
		Log.v("Connection", "Call Method");
			Word w = null;
			String res = null;
			ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
			postParameters.add(new BasicNameValuePair("lan", lan));
			postParameters.add(new BasicNameValuePair("word", text.getText().toString()));
			
			try {

				res = CustomHttpClient
						.getText("http://www.dictionary-service.example/MYSITE/connect.php");


				Log.v("Connection", res);
				String compact = res.replaceAll("\\s+", "");

				if (compact.equals("1"))

				{
					JSONObject json = JSONParser.getJSONFromUrl("http://www.dictionary-service.example/MYSITE/GetResponce.php", postParameters);
					if(json.toString().length()>2)
					{
						Log.v("Wordfound", "found");
						String jap =json.getString("jap");
						String en =json.getString("en");
						String hi =json.getString("hi");
						String pro =json.getString("pro");
						// addWord does not take the id, so the stored row gets its own
						// autoincrement id.
						w = new Word(0,jap,en,hi,pro);
					}

				} else {
					
					Log.v("Not found", "not found");
					
					Toast.makeText(MainActivity.this, "Word is not Found",
							Toast.LENGTH_SHORT).show();

				}

			} catch (Exception e) {
				

			}
			return w;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.activity_main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		
		switch (item.getItemId()) {
		case R.id.exit:
			finish();
			// After finish, System.exit ends the whole process rather than leaving it in the
			// background.
			System.exit(-1);
			return true;
		
		case R.id.menu_settings:
			Intent intent = new Intent(MainActivity.this,SettingActivity.class);
			 // There is no break here, so this case falls through to default and returns true.
			 startActivityForResult(intent, 0);
		default:
			return true;
		}
	}

	/**
	 * Returns true only when an active network exists and is both available and connected; no
	 * active network gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isAvailable() && ni.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	
	public void syncronise() throws IOException  
	{
		db.open();
		
		// Loads only into an empty table, so the import runs on the first launch or after the
		// table has been emptied, and other launches only log.
		if (db.fetchWordCount() == 0) {

		InputStream is = getResources().openRawResource(R.drawable.db);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		if(is!=null)
		{
			String str;
		while((str=br.readLine()) !=null ) 
		{
			Log.d( "message:",str);
			// Each line is split on tabs into Japanese, English and Hindi, with an optional
			// pronunciation. For "a\tb\tc" there is no fourth token, so pro becomes a single
			// space. A line with fewer than three fields makes nextToken throw
			// NoSuchElementException, which the IOException catch in the thread does not handle.
			StringTokenizer st = new StringTokenizer(str,"\t");
			
			String jap = st.nextToken();
			String eng = st.nextToken();
			String hi = st.nextToken();
			String pro;
			if(st.hasMoreTokens())
			{
				pro=st.nextToken();
			}
			else
			{
				pro=" ";
			}
			db.addWord(jap, eng,hi,pro);
			
		}
		}	
		// The stream and the database are closed here only on the loading path; the other branch
		// closes just the database.
		is.close();
		db.close();
		
	}
		else{
			Log.v("Syncronise","already done");
			db.close();

		}
	
	}

}
