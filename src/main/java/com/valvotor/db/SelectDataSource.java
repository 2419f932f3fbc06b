/*
 * Stores and reads a chosen language string in the selected table. open must be called before set,
 * getLan or updateLan, since they all use the database field that open assigns; close releases it
 * through the helper. getLan reads the first returned row, while updateLan writes only the row
 * whose id is 1.
 */
package com.valvotor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SelectDataSource {
	
	  // Database fields
	  private SQLiteDatabase database;
	  private MySQLiteHelper dbHelper;
	  private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
	      MySQLiteHelper.COLUMN_LAN };

	  public SelectDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

	  /**
	   * Each call adds a new row instead of replacing one, so repeated calls leave several rows
	   * behind.
	   */
	  public void set(String lan) {
		    ContentValues values = new ContentValues();
		    values.put(MySQLiteHelper.COLUMN_LAN, lan);
		    
		    long insertId = database.insert(MySQLiteHelper.TABLE_SEL, null,
		        values);
		    Cursor cursor = database.query(MySQLiteHelper.TABLE_SEL,
		        allColumns, MySQLiteHelper.COLUMN_ID + " = " + insertId, null,
		        null, null, null);
		    cursor.moveToFirst();
		    cursor.close();
		   
		      System.out.print("enter data in sqlite");
		    
		  }
	  public String getLan(){
		  Cursor cursor=null;
		  Selected selct=null;
		    String s = null;
			try {
				
		    cursor = database.rawQuery("select * from "+MySQLiteHelper.TABLE_SEL ,null);
		    // On a fresh cursor isAfterLast is true only when the query returned no rows, so an
		    // empty table yields null; otherwise the first row is read. Any exception is logged
		    // and also yields null.
		    if(!cursor.isAfterLast()){
		    	cursor.moveToFirst();
		    selct = cursorToSelected(cursor);
		    
		    s=selct.getLan();
		    }
		    cursor.close();
		} catch (Exception e) {
			Log.v("Error",e.toString());
		}
		    return s;
		  }
	  public void updateLan(String lan){
			
		    ContentValues values = new ContentValues();
		    values.put(MySQLiteHelper.COLUMN_LAN, lan);
			// Only the row with id 1 changes; if no such row exists, nothing is updated and no row
			// is created.
			database.update(MySQLiteHelper.TABLE_SEL, values, "_id=1", null);
		}
	  
	  /**
	   * Reads by position, so the select must return id at column 0 and the language at column 1,
	   * as the table's column order gives.
	   */
	  private Selected cursorToSelected(Cursor cursor) {
		    Selected sel = new Selected();
		    sel.setId(cursor.getLong(0));
		    sel.setLan(cursor.getString(1));
		    return sel;
		  }
    
}
