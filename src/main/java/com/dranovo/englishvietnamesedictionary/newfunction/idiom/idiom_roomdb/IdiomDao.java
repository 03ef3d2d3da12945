/*
 * Declares the Room queries for Idiom: the whole table in id order, an insert that replaces a row
 * with the same id, and a lookup of one row by its idiom_order text.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface IdiomDao {
    @Query("SELECT * FROM Idiom ORDER BY id")
    List<Idiom> getIdiomList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertIdiom(Idiom idiom);

    @Query("SELECT * FROM Idiom WHERE idiom_order = :order LIMIT 1")
    Idiom getIdiom(String order);
}
