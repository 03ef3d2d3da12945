package com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * One shared instance. Main-thread queries are allowed because callers use the DAO on the UI
 * thread.
 */
@Database(entities = {Idiom.class}, version = 1, exportSchema = false)
public abstract class IdiomDatabase extends RoomDatabase {
    private static IdiomDatabase instance;

    public static synchronized IdiomDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), IdiomDatabase.class, "idiom.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract IdiomDao idiomDao();
}
