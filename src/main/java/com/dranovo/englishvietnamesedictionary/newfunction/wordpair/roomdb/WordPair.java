/*
 * A Room entity for one row of the WordPair table. It holds two words, each with pronunciation,
 * type, meaning and example, plus an order label and a status string that the DAO filters on.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WordPair {
    /**
     * Room assigns the id on insert when it is 0, and the DAO sorts its lists by it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    // "order" is an SQL keyword, so the column takes another name.
    @ColumnInfo(name = "pair_order")
    public String order;
    public String word1;
    public String pronunc1;
    public String type1;
    public String meaning1;
    public String example1;
    public String word2;
    public String pronunc2;
    public String type2;
    public String meaning2;
    public String example2;
    public String status;
}
