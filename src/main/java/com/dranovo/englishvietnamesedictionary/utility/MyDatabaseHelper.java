package com.dranovo.englishvietnamesedictionary.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * The dictionary database: two word tables filled from the asset word files on creation, and one
 * history table for each of them; plus one word table for each offline dictionary of the float
 * dictionary.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    static final String TAG = "DUDU_" + MyDatabaseHelper.class.getSimpleName();

    private static final String DB_NAME = "dictionary.db";
    private static final int DB_VERSION = 1;

    /**
     * The offline dictionaries (dictName of their tabs); each has the table tableOf(dictName),
     * filled from dict/<table without "tb_">.txt.
     */
    static final String[] OFFLINE_DICTS = {"Concise English", "Oxford", "Cambridge", "Synonym", "Thesaurus", "Collocations"};

    private Context context;

    public MyDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_en_vi (_id INTEGER PRIMARY KEY AUTOINCREMENT, WORD TEXT, MEANING TEXT, FAVOURITE TEXT);");
        db.execSQL("CREATE TABLE tb_vi_en (_id INTEGER PRIMARY KEY AUTOINCREMENT, WORD TEXT, MEANING TEXT, FAVOURITE TEXT);");
        db.execSQL("CREATE TABLE tb_word_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, LOOKUP_WORD_ID INTEGER);");
        db.execSQL("CREATE TABLE tb_word_history_2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, LOOKUP_WORD_ID INTEGER);");

        loadDataFromTxtFile(db, "tb_en_vi", "dict/en_vi.txt");
        loadDataFromTxtFile(db, "tb_vi_en", "dict/vi_en.txt");

        for (String dictName : OFFLINE_DICTS) {
            String table = tableOf(dictName);
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, WORD TEXT, MEANING TEXT, FAVOURITE TEXT);");
            loadDataFromTxtFile(db, table, "dict/" + table.substring(3) + ".txt");
        }
    }

    /**
     * "Concise English" gives "tb_concise_english".
     */
    public static String tableOf(String dictName) {
        return "tb_" + dictName.toLowerCase(Locale.US).replace(' ', '_');
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts every "word;meaning" line of the asset into the table, split at the first ";", with
     * FAVOURITE "0". Lines without a word before ";" are skipped.
     */
    public void loadDataFromTxtFile(SQLiteDatabase db, String table, String assetFile) {
        int count = 0;
        db.beginTransaction();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(assetFile), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                int index = line.indexOf(';');
                if (index <= 0) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("WORD", line.substring(0, index).trim());
                values.put("MEANING", line.substring(index + 1).trim());
                values.put("FAVOURITE", "0");
                db.insert(table, null, values);
                count++;
            }
            in.close();
            db.setTransactionSuccessful();
        } catch (IOException e) {
            Log.e(TAG, "loadDataFromTxtFile: " + assetFile, e);
        } finally {
            db.endTransaction();
        }
        Log.d(TAG, "loadDataFromTxtFile: " + count + " rows into " + table);
    }
}
