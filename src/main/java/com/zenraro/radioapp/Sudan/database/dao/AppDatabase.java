/*
 * Room database holding the Post entity. It is built lazily once per process on the application
 * context and shared by every caller of getDb, and get exposes the DAO. Main-thread queries are
 * allowed, so DAO calls may run on the UI thread.
 */
package com.zenraro.radioapp.Sudan.database.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zenraro.radioapp.Sudan.models.Post;

@Database(entities = {Post.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract DAO get();

    public static synchronized AppDatabase getDb(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "radio.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
