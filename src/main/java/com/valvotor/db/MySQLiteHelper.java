/*
 * Defines the schema of the SQLite file word.db and lets Android's SQLiteOpenHelper create or
 * rebuild it: onCreate builds a word table holding Japanese, English, Hindi and pronunciation
 * text, and a selected table holding one language string per row. Both data source classes
 * construct their own helper with the same name and version, so they open the same file.
 */
package com.valvotor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

  public static final String TABLE_WORD = "word";
  public static final String TABLE_SEL = "selected";
  
  /**
   * The _id column is shared by both tables and is created first, so it sits at cursor column 0 in
   * every select *, which the cursor readers depend on.
   */
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_JAP = "japanese";
  public static final String COLUMN_EN = "english";
  public static final String COLUMN_HI = "hindi";
  public static final String COLUMN_PRO = "pronunciation";
  public static final String COLUMN_LAN ="language";

  private static final String DATABASE_NAME = "word.db";
  /**
   * Raising this number makes the framework call onUpgrade on an existing file, which drops and
   * recreates both tables.
   */
  private static final int DATABASE_VERSION = 1;

  // Database creation sql statement
  private static final String DATABASE_CREATE = "create table " 
      + TABLE_WORD + "("
      + COLUMN_ID								  +" integer primary key autoincrement, " 
      + COLUMN_JAP                               + " text not null,"
      + COLUMN_EN                               + " text not null,"
      + COLUMN_HI                               +" text not null,"
      + COLUMN_PRO								+" text not null);";
  private static final String DATABASE_CREATE2 = "create table " 
	      + TABLE_SEL + "("
	      +COLUMN_ID								  +" integer primary key autoincrement, "
	      +COLUMN_LAN								+" text not null);";

  public MySQLiteHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    database.execSQL(DATABASE_CREATE);
    database.execSQL(DATABASE_CREATE2);
   
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Log.w(MySQLiteHelper.class.getName(),
        "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
    // Every word row and the selected row are lost here; onCreate then creates both tables again.
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORD);
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEL);
    onCreate(db);
  }
  
  /**
   * Removes every word row, since a null where clause matches all rows, while the selected table
   * and the schema stay in place; the handle is closed afterwards, so later work needs a fresh
   * getWritableDatabase.
   */
  public void resetTables() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_WORD, null, null);
	    db.close();
	}
  
}
