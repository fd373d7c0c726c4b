/*
 * Defines the schema of the favourites database and opens it through SQLiteOpenHelper.
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the version
 * given to the constructor is higher than the stored one.
 */
package com.dalvanex.sadstatusandsadquotes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "favouritequotes.db";
    public static final String TABLE_NAME = "favourite";
    public static final String COL_NAME = "quotes";
    public static final String COL_NAME2 = "category";


    public MyHelper(Context context) {
        // Version 1. Raising it triggers onUpgrade, which drops the table and recreates it empty.
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + COL_NAME + " TEXT," + COL_NAME2 + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public Cursor readquotes(SQLiteDatabase sqLiteDatabase){
        // Selects only the two text columns, with no filter or ordering.
        return sqLiteDatabase.query(TABLE_NAME,new String[]{COL_NAME,COL_NAME2},null,null,null,null,null);
    }


}
