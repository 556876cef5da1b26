/*
 * Maps one wish to a row of Room's "wish" table, including its optional attached media. Room reads
 * rows through the empty constructor and the public fields.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room row for one wish. Room builds it through the no-arg constructor.
 */
@Entity(tableName = "wish")
public class Wish {
    /**
     * An id of 0 on insert lets SQLite assign a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String name;
    public String desc;
    public String due;
    public String budget;
    public int progress;
    public String status;
    /**
     * MediaBinder shows nothing for null or "none" and plays "video". It shows any other type as
     * an image, if mediaUri is not blank.
     */
    public String mediaType;
    public String mediaUri;

    public Wish() {
    }

    @Ignore
    public Wish(long id, String name, String desc, String due, String budget, int progress,
                String status, String mediaType, String mediaUri) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.due = due;
        this.budget = budget;
        this.progress = progress;
        this.status = status;
        this.mediaType = mediaType;
        this.mediaUri = mediaUri;
    }
}
