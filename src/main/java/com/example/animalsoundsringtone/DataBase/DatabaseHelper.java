/*
 * Stores favourite ringtones in one table of favourites.db, keeping a name, link, icon resource
 * and colour resource in each row, keyed by an autoincrement id. Callers insert and delete by
 * link, test whether a link is present, or list every row. SQLiteOpenHelper opens the database on
 * each call and creates the table on first use.
 */
package com.example.animalsoundsringtone.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.animalsoundsringtone.Modal.NetworkUtils;
import com.example.animalsoundsringtone.Modal.RingtoneItem;

import java.util.ArrayList;

// The favourite ringtones, one row each in a single SQLite table.
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final String TABLE_FAVORITES = "favorites";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_LINK = "link";
    private static final String COLUMN_SVG = "svg";
    private static final String COLUMN_COLOR = "color_code";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; id gives the row order that
        // getAllRingtones sorts by.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, " + COLUMN_LINK + " TEXT, " + COLUMN_SVG + " INTEGER, " + COLUMN_COLOR + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isInternetAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Adds a row without checking for an existing one, so calling it twice with the same link
     * stores two rows; isRingtoneInFavorites then still says true, and one removal by link clears
     * both.
     */
    public void addRingtoneToFavorites(String name, String link, int svg, int colorCode) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_LINK, link);
        values.put(COLUMN_SVG, svg);
        values.put(COLUMN_COLOR, colorCode);
        getWritableDatabase().insert(TABLE_FAVORITES, null, values);
    }

    public boolean isRingtoneInFavorites(String link) {
        // The link is a bound argument rather than part of the SQL text, so quotes in a URL need
        // no escaping; try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES, null, COLUMN_LINK + " = ?", new String[]{link}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    // Every row with this link goes.
    public void removeRingtoneFromFavoritesByLink(String link) {
        getWritableDatabase().delete(TABLE_FAVORITES, COLUMN_LINK + " = ?", new String[]{link});
    }

    public ArrayList<RingtoneItem> getAllRingtones() {
        ArrayList<RingtoneItem> ringtones = new ArrayList<>();
        // Sorting by id returns favourites in insertion order; an empty table gives an empty list,
        // not null.
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ringtones.add(new RingtoneItem(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LINK)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SVG)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COLOR))));
            }
        }
        return ringtones;
    }
}
