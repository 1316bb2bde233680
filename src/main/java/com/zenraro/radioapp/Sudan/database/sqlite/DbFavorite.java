/*
 * Stores favorite stations in a SQLite table keyed by station name, with the other Post fields as
 * text columns. Adding replaces any row with the same name, removal and lookup both match on name,
 * and reads return rows in rowid order. Each call opens and closes its own database connection.
 */
package com.zenraro.radioapp.Sudan.database.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenraro.radioapp.Sudan.models.Post;

import java.util.ArrayList;
import java.util.List;

public class DbFavorite extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorite.db";
    private static final String TABLE_NAME = "favorite";
    /**
     * This order sets the cursor indices 0 to 6 read in query, and those indices must line up with
     * the argument order of the Post constructor.
     */
    private static final String[] COLUMNS = {"name", "category", "url", "logo", "city", "state", "type"};

    public DbFavorite(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (name TEXT PRIMARY KEY, category TEXT, url TEXT, logo TEXT, city TEXT, state TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema version change drops every saved favorite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void AddToFavorite(Post post) {
        ContentValues values = new ContentValues();
        values.put("name", post.name);
        values.put("category", post.category);
        values.put("url", post.url);
        values.put("logo", post.logo);
        values.put("city", post.city);
        values.put("state", post.state);
        values.put("type", post.type);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // REPLACE deletes the old row and inserts a new one, so a station that is added again
            // gets a new rowid and moves to the end of the list.
            db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void RemoveFav(Post post) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(TABLE_NAME, "name = ?", new String[]{post.name});
        }
    }

    public List<Post> getAllData() {
        return query(null, null);
    }

    /**
     * Returns an empty list when the name is not a favorite; the callers shown only test isEmpty.
     */
    public List<Post> getFavRow(String name) {
        return query("name = ?", new String[]{name});
    }

    /**
     * A null selection with null args returns every row; ordering by rowid gives rows in insertion
     * order.
     */
    private List<Post> query(String selection, String[] args) {
        List<Post> posts = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE_NAME, COLUMNS, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                posts.add(new Post(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return posts;
    }
}
