/*
 * Room queries over the WordPair table: all pairs or those of one status, both in id order, one
 * pair by its order label, and inserts.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WordPairDao {
    @Query("SELECT * FROM WordPair ORDER BY id")
    List<WordPair> getWordPairList();

    /**
     * With LIMIT 1 and no ORDER BY, one of several rows that share an order may come back; no
     * match gives null.
     */
    @Query("SELECT * FROM WordPair WHERE pair_order = :order LIMIT 1")
    WordPair getWordPair(String order);

    // Room fills the list as an ArrayList, which WordPairFragment casts to.
    @Query("SELECT * FROM WordPair WHERE status = :status ORDER BY id")
    List<WordPair> getUnknownWordPairList(String status);

    @Insert
    void insertWordPair(WordPair wordPair);
}
