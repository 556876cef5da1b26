/*
 * Maps one mood check-in to a row of Room's "mood" table. The all-field constructor is marked
 * @Ignore, so Room reads rows through the empty one and its public fields.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room row for one mood check-in. Room builds it through the no-arg constructor.
 */
@Entity(tableName = "mood")
public class Mood {
    /**
     * Room treats an id of 0 on insert as unset and lets SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String mood;
    public int energy;
    public String tool;
    public String note;
    public String date;

    public Mood() {
    }

    @Ignore
    public Mood(long id, String mood, int energy, String tool, String note, String date) {
        this.id = id;
        this.mood = mood;
        this.energy = energy;
        this.tool = tool;
        this.note = note;
        this.date = date;
    }
}
