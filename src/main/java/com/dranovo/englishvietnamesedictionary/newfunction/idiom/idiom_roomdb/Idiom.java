package com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Idiom {
    @PrimaryKey
    public int id;
    // "order" is an SQL keyword, so the column takes another name.
    @ColumnInfo(name = "idiom_order")
    public String order;
    public String idiom;
    public String en_meaning;
    public String vi_meaning;
    public String example;
    public String context_use;
    public String status;
}
