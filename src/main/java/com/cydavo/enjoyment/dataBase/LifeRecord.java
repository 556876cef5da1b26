/*
 * Room entity for one row of the life_records table: a titled, categorised text entry with a time
 * string and an optional media type and URI.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "life_records")
public class LifeRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String title;
    public String category;
    public String content;
    public String time;
    public String mediaType;
    public String mediaUri;

    public LifeRecord() {
    }

    /**
     * Ignored by Room, which uses the no-arg constructor; an id of 0 lets insert generate the key.
     */
    @Ignore
    public LifeRecord(long id, String title, String category, String content,
                      String time, String mediaType, String mediaUri) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.content = content;
        this.time = time;
        this.mediaType = mediaType;
        this.mediaUri = mediaUri;
    }
}
