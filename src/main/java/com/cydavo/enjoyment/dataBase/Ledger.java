/*
 * Room entity for one row of the ledger table, holding an amount with its type, category, pay,
 * remark, date and optional media reference as public columns.
 */
package com.cydavo.enjoyment.dataBase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "ledger")
public class Ledger {
    /**
     * Left at 0, the key counts as unset and insert assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String type;
    public String category;
    public double amount;
    public String pay;
    public String remark;
    public String date;
    public String mediaType;
    public String mediaUri;

    public Ledger() {
    }

    /**
     * Hidden from Room, which builds rows through the no-arg constructor; pass id 0 for a new
     * entry.
     */
    @Ignore
    public Ledger(long id, String type, String category, double amount, String pay,
                  String remark, String date, String mediaType, String mediaUri) {
        this.id = id;
        this.type = type;
        this.category = category;
        this.amount = amount;
        this.pay = pay;
        this.remark = remark;
        this.date = date;
        this.mediaType = mediaType;
        this.mediaUri = mediaUri;
    }
}
