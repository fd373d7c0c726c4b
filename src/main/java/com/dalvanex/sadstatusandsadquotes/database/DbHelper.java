/*
 * Keeps the user's favourite quotes in a SQLite table and converts rows to and from QuotesModal
 * objects. The constructor opens one writable database through MyHelper, and every method reuses
 * that connection. Rows are matched on the pair of quote text and category, never on the _id
 * column. Inserting does not look for an existing match, so a caller that wants one row per quote
 * calls checkFavourite first.
 */
package com.dalvanex.sadstatusandsadquotes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
    private Context mContext;
    private MyHelper mHelper;
    private SQLiteDatabase mSQLiteDatabase;

    public DbHelper(Context context) {
        mContext = context;
        mHelper = new MyHelper(mContext);
        // getWritableDatabase runs MyHelper.onCreate when the database file is first created, so
        // the methods below can assume the favourite table exists.
        mSQLiteDatabase = mHelper.getWritableDatabase();

    }
    public List<QuotesModal> getFavouriteQuoteList() {
        List<QuotesModal> list = new ArrayList<>();

        Cursor cursor = mSQLiteDatabase.rawQuery("SELECT * FROM "+mHelper.TABLE_NAME+" ", null);
        if (cursor != null) {
            // Column positions are looked up by name because SELECT * also returns the _id column.
            int quotesColIndex = cursor.getColumnIndex(MyHelper.COL_NAME);
            int categoryColIndex = cursor.getColumnIndex(MyHelper.COL_NAME2);
            // moveToFirst returns false on an empty table, and the method then returns an empty
            // list.
            if (cursor.moveToFirst()){
                do {
                    String quotes = cursor.getString(quotesColIndex);
                    String category = cursor.getString(categoryColIndex);

                    QuotesModal quotesModal = new QuotesModal(quotes,category);
                    list.add(quotesModal);
                }while (cursor.moveToNext());
            }

        }
        cursor.close();
        return list;
    }

    public void insertIntoFavourite(QuotesModal quotesModal) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MyHelper.COL_NAME, quotesModal.getQuote());
        contentValues.put(MyHelper.COL_NAME2, quotesModal.getCategory());
        mSQLiteDatabase.insert(MyHelper.TABLE_NAME, null, contentValues);
    }

    /**
     * Scans every row in Java instead of filtering in SQL. The result is true when at least one
     * row has an equal quote and category, so duplicate rows still give a single true.
     */
    public boolean checkFavourite(QuotesModal quotesModal) {
        int count = 0;

        Cursor cursor = mHelper.readquotes(mSQLiteDatabase);
        int quotesColIndex = cursor.getColumnIndex(MyHelper.COL_NAME);
        int categoryColIndex = cursor.getColumnIndex(MyHelper.COL_NAME2);

        if (cursor.moveToFirst()){
            do {


                String quotes = cursor.getString(quotesColIndex);
                String category = cursor.getString(categoryColIndex);

                if (quotes.equals(quotesModal.getQuote()) && category.equals(quotesModal.getCategory())){
                    count++;
                }

            }while (cursor.moveToNext());

        }


        cursor.close();
        return count > 0;
    }
    public void removeFromFavourite(QuotesModal quotesModal) {
        // Removes every row whose quote and category both match, so repeated inserts of the same
        // quote are deleted together. The two values are passed as bound arguments for the ?
        // placeholders.
        mSQLiteDatabase.delete(MyHelper.TABLE_NAME, MyHelper.COL_NAME+"=? AND "+MyHelper.COL_NAME2+"=?", new String[]{quotesModal.getQuote(), quotesModal.getCategory()});

    }


}
