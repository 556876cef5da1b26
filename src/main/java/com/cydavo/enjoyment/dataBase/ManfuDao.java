/*
 * Room data-access interface whose implementation Room generates, giving list, insert, lookup and
 * delete calls for the wish, ledger, mood and life_records tables, plus update for all but mood.
 * Delete and update find rows by primary key, so the object passed in must carry the id it was
 * stored under.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ManfuDao {

    /**
     * Every list query sorts by id descending, so the highest id comes first.
     */
    @Query("SELECT * FROM wish ORDER BY id DESC")
    List<Wish> wishes();

    @Insert
    void insertWish(Wish wish);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM wish WHERE id=:id")
    Wish wish(long id);

    @Delete
    void deleteWish(Wish wish);

    @Update
    void updateWish(Wish wish);

    @Query("SELECT * FROM ledger ORDER BY id DESC")
    List<Ledger> ledgers();

    @Insert
    void insertLedger(Ledger ledger);

    @Query("SELECT * FROM ledger WHERE id=:id")
    Ledger ledger(long id);

    @Delete
    void deleteLedger(Ledger ledger);

    @Update
    void updateLedger(Ledger ledger);

    @Query("SELECT * FROM mood ORDER BY id DESC")
    List<Mood> moods();

    @Insert
    void insertMood(Mood mood);

    @Query("SELECT * FROM mood WHERE id=:id")
    Mood mood(long id);

    @Delete
    void deleteMood(Mood mood);

    @Query("SELECT * FROM life_records ORDER BY id DESC")
    List<LifeRecord> records();

    @Insert
    void insertLifeRecord(LifeRecord record);

    @Query("SELECT * FROM life_records WHERE id=:id")
    LifeRecord record(long id);

    @Delete
    void deleteRecord(LifeRecord record);

    @Update
    void updateRecord(LifeRecord record);
}
