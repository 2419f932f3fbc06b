/*
 * Wraps the word table with inserts, updates, prefix searches, a duplicate check and a row count.
 * open assigns the database field that every other method uses, so it must come first, and close
 * ends the helper's connection. Rows become Word objects through cursorToWord, which reads columns
 * by position in table order: id, Japanese, English, Hindi, pronunciation.
 */
package com.valvotor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WordDataSource {

	  // Database fields
	  private SQLiteDatabase database;
	  private MySQLiteHelper dbHelper;
	  private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
	      MySQLiteHelper.COLUMN_JAP ,MySQLiteHelper.COLUMN_EN,
	      MySQLiteHelper.COLUMN_HI ,MySQLiteHelper.COLUMN_PRO};

	  public WordDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

	  /**
	   * The id comes from autoincrement. A null argument breaks a not-null constraint, and
	   * SQLiteDatabase.insert then returns -1 instead of throwing.
	   */
	  public void addWord(String jap, String en,String hindi,String pro) {
	    ContentValues values = new ContentValues();
	    values.put(MySQLiteHelper.COLUMN_JAP, jap);
	    values.put(MySQLiteHelper.COLUMN_EN, en);
	    values.put(MySQLiteHelper.COLUMN_HI, hindi);
	    values.put(MySQLiteHelper.COLUMN_PRO, pro);
	    long insertId = database.insert(MySQLiteHelper.TABLE_WORD, null,
	        values);
	    Cursor cursor = database.query(MySQLiteHelper.TABLE_WORD,
	        allColumns, MySQLiteHelper.COLUMN_ID + " = " + insertId, null,
	        null, null, null);
	    cursor.moveToFirst();
	    cursor.close();
	   
	      Log.v("word is ADD", jap);
	      System.out.print("enter data in sqlite");
	    
	  }
	  
	  /**
	   * Overwrites English, Hindi and pronunciation on every row whose Japanese text matches jap
	   * by LIKE. Without wildcards this is equality that SQLite compares case-insensitively for
	   * ASCII letters, and a % or _ inside jap widens the match.
	   */
	  public void update(String jap, String en,String hindi,String pro) {
		    ContentValues values = new ContentValues();
		    values.put(MySQLiteHelper.COLUMN_EN, en);
		    values.put(MySQLiteHelper.COLUMN_HI, hindi);
		    values.put(MySQLiteHelper.COLUMN_PRO, pro);
		    database.update(MySQLiteHelper.TABLE_WORD, values, "japanese like ?", new String[]{jap});
		   
		      System.out.print("Update data in sqlite");
		    
		  }

	  
	/**
	 * lan is placed into the SQL as a column name, so it must be a real column such as "japanese"
	 * or "english". The text is bound with a trailing %, so "ne" matches both "neko" and "nezumi".
	 * Every match is returned, and no match gives an empty list.
	 */
	public List<Word> getSearchResult(String lan, String inputText) {
		
		Word word;
		List<Word> words = new ArrayList<Word>();
		
		// lan is a column name; the search text is bound as an argument
		Cursor cursor = database.rawQuery("select * from " + MySQLiteHelper.TABLE_WORD +
		  "  where " + lan + " like ?", new String[]{inputText + "%"});

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
		  word = cursorToWord(cursor);
		  words.add(word);
		  cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();

		return words;
	}
	
	
	  /**
	   * Runs the same prefix query but keeps only the first row. When nothing matches,
	   * cursorToWord reads an empty cursor and throws; the catch closes the cursor and returns
	   * null, which callers treat as not found.
	   */
	  public Word getResult(String lan,String inputText) {
		  Cursor cursor=null;
		    Word word = null;
			try {
		    cursor = database.rawQuery("select * from " + MySQLiteHelper.TABLE_WORD +
		"  where " + lan + " like ?", new String[]{inputText + "%"});

			cursor.moveToFirst();
			
		    word = cursorToWord(cursor);
		    
		    cursor.close();
		} catch (Exception e) {
			cursor.close();
			word = null;
		}

		    return word;
		  }
	  
	  /**
	   * Returns true when the query finds no row and false when it finds one; if the query throws,
	   * the catch logs it and the initial false is returned.
	   */
	  public boolean isSyn() {
		
		Cursor cursor=null;
	    Word word;
		  boolean sys=false;
			try {
				String sql = "SELECT *"
					+ " FROM " + MySQLiteHelper.TABLE_WORD + " "
					+" WHERE japanese='" +"japanese1"+"%'";
						
				cursor = database.rawQuery(sql, null);

			cursor.moveToFirst();
			
			if(!cursor.isAfterLast()) {
		    word = cursorToWord(cursor);
			}
			else{
				word=null;
			}
			cursor.close();
			if(word!=null)
			{	
				System.out.print(word.getEnglish());
				sys=false;
			}
			else{
				sys=true;
			}
		}
		catch (Exception e) {
			cursor.close();
			Log.v("Error in DBD ",e.toString());
		}
		  return sys;
		  }
	  
	  private Word cursorToWord(Cursor cursor) {
		   Word word = new Word();
		   word.setId(cursor.getLong(0));
		   word.setJapanees(cursor.getString(1));
		   word.setEnglish(cursor.getString(2));
		   word.setHindi(cursor.getString(3));
		   word.setPronunciation(cursor.getString(4));
		   return word;
		  }
	  
	 /**
	  * Returns true when no stored Japanese text matches word by LIKE, with no wildcard added,
	  * meaning an insert would not duplicate it. The rows are counted only to test for zero.
	  */
	 public boolean checkDuplicate(String word)
	 {		 
		 int count=0;
		 Cursor cursor = database.rawQuery("select " +
		 		MySQLiteHelper.COLUMN_JAP+" from " +MySQLiteHelper.TABLE_WORD+ " where "+MySQLiteHelper.COLUMN_JAP+
		 		" like ?", new String[]{word});
		for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext())
		 {
			 count++;
		 }
		cursor.close();
		return (count==0);
	 }
	 
	 /**
	  * A COUNT(*) compiled as a single-value statement; a result of 0 means the table is empty,
	  * which MainActivity uses to decide whether to load the bundled word list.
	  */
	 public long fetchWordCount() {
		    String sql = "SELECT COUNT(*) FROM " + MySQLiteHelper.TABLE_WORD;
		    SQLiteStatement statement = database.compileStatement(sql);
		    long count = statement.simpleQueryForLong();
		    statement.close();
		    return count;
		   }
	}
