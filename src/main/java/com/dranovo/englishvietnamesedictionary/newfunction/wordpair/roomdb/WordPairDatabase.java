/*
 * Builds the Room database of WordPair rows in the file wordpair.db once per process and hands out
 * its DAO.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * One shared instance. Main-thread queries are allowed because callers use the DAO on the UI
 * thread.
 */
@Database(entities = {WordPair.class}, version = 1, exportSchema = false)
public abstract class WordPairDatabase extends RoomDatabase {
    private static WordPairDatabase instance;

    // synchronized so that two first callers cannot both build an instance; the application
    // context keeps the instance from holding an activity.
    public static synchronized WordPairDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), WordPairDatabase.class, "wordpair.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract WordPairDao wordPairDao();
}
