/*
 * Room database joining the four entity tables under schema version 3, with dao() as its single
 * access point.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(
        entities = {Wish.class, Ledger.class, Mood.class, LifeRecord.class},
        version = 3,
        exportSchema = false
)
public abstract class ManfuDatabase extends RoomDatabase {
    public abstract ManfuDao dao();
}
