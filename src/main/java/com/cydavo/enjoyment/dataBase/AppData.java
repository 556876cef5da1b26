/*
 * Keeps a process-wide, in-memory copy of four Room tables (life records, wishes, ledgers, moods)
 * and sends each add, update and delete through the DAO of one lazily built database. Each write
 * method calls ensureLoaded, changes one row, then calls refresh, which reloads all four lists so
 * the static lists match the tables once the call returns. Lookups search those lists first and
 * fall back to a DAO query by id. The month totals read only the cached ledgers, so they reflect
 * the last refresh.
 */
package com.cydavo.enjoyment.dataBase;

import android.content.Context;

import androidx.room.Room;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppData {
    /**
     * Type and status values are compared with equals against stored strings, so a value must
     * match one of these constants exactly for the month totals and the wish status rules to apply
     * to it.
     */
    public static final String TYPE_INCOME = "\u6536\u5165";
    public static final String TYPE_EXPENSE = "\u652f\u51fa";
    public static final String STATUS_PROGRESS = "\u8fdb\u884c\u4e2d";
    public static final String STATUS_WAITING = "\u5f85\u5b9e\u73b0";
    public static final String STATUS_DONE = "\u5df2\u5b9e\u73b0";
    public static final String STATUS_CANCEL = "\u53d6\u6d88";

    /**
     * These caches are refilled in place by refresh. Because the list objects themselves never
     * change, references held elsewhere see the new contents after each reload, and anything added
     * to them directly is lost on the next refresh.
     */
    public static final List<LifeRecord> records = new ArrayList<>();
    public static final List<Wish> wishes = new ArrayList<>();
    public static final List<Ledger> ledgers = new ArrayList<>();
    public static final List<Mood> moods = new ArrayList<>();

    /**
     * Stays null until the first ensureLoaded call. While it is null, refresh does nothing and the
     * find methods return null once the cache search misses.
     */
    private static ManfuDatabase database;

    private AppData() {
    }

    public static void ensureLoaded(Context context) {
        if (database == null) {
            // Built once from the application context, so the static field keeps no activity
            // alive. Main-thread queries are allowed, so DAO calls here run on the caller's
            // thread. A schema version change with no migration drops and recreates the tables.
            database = Room.databaseBuilder(context.getApplicationContext(),
                            ManfuDatabase.class, "manfu_room.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        // Runs on every call, not only the first, so each write method reloads the cache both
        // before and after its change.
        refresh();
    }

    public static void refresh() {
        if (database == null) {
            return;
        }
        // Each list is cleared and then refilled from its table, in the order the DAO returns the
        // rows.
        records.clear();
        records.addAll(database.dao().records());
        wishes.clear();
        wishes.addAll(database.dao().wishes());
        ledgers.clear();
        ledgers.addAll(database.dao().ledgers());
        moods.clear();
        moods.addAll(database.dao().moods());
    }

    public static void addRecord(Context context, String title, String category, String content,
                                 String time, String mediaType, String mediaUri) {
        ensureLoaded(context);
        // The new row's id is the current time in milliseconds. A null or blank time becomes
        // today's date.
        database.dao().insertLifeRecord(new LifeRecord(id(), title, category, content,
                emptyTo(time, today()), mediaType, mediaUri));
        refresh();
    }

    public static void updateRecord(Context context, long id, String title, String category, String content,
                                    String time, String mediaType, String mediaUri) {
        ensureLoaded(context);
        // An unknown id ends the call with no write. Otherwise the object found is edited in place
        // and then stored; it is either the cached instance or a freshly queried row.
        LifeRecord item = findRecord(id);
        if (item == null) {
            return;
        }
        item.title = title;
        item.category = category;
        item.content = content;
        item.time = emptyTo(time, today());
        item.mediaType = mediaType;
        item.mediaUri = mediaUri;
        database.dao().updateRecord(item);
        refresh();
    }

    public static void deleteRecord(Context context, long id) {
        ensureLoaded(context);
        LifeRecord item = findRecord(id);
        if (item == null) {
            return;
        }
        database.dao().deleteRecord(item);
        refresh();
    }

    public static void addWish(Context context, String name, String desc, String due,
                               String budget, int progress, String status,
                               String mediaType, String mediaUri) {
        ensureLoaded(context);
        database.dao().insertWish(new Wish(id(), name, desc, emptyTo(due, today()),
                budget, clamp(progress), normalStatus(status), mediaType, mediaUri));
        refresh();
    }

    public static void updateWish(Context context, long id, String name, String desc, String due,
                                  String budget, int progress, String status,
                                  String mediaType, String mediaUri) {
        ensureLoaded(context);
        Wish item = findWish(id);
        if (item == null) {
            return;
        }
        item.name = name;
        item.desc = desc;
        item.due = emptyTo(due, today());
        item.budget = budget;
        item.progress = clamp(progress);
        item.status = normalStatus(status);
        item.mediaType = mediaType;
        item.mediaUri = mediaUri;
        database.dao().updateWish(item);
        refresh();
    }

    public static void updateWishStatus(Context context, long id, String status) {
        ensureLoaded(context);
        Wish item = findWish(id);
        if (item == null) {
            return;
        }
        item.status = normalStatus(status);
        // normalStatus has already turned a blank status or the in-progress constant into the
        // waiting status. Marking a wish done forces progress to 100. Cancelling lowers progress
        // only when it is 100 or more: progress 100 becomes 50, while progress 70 stays 70.
        if (STATUS_DONE.equals(item.status)) {
            item.progress = 100;
        } else if (STATUS_CANCEL.equals(item.status) && item.progress >= 100) {
            item.progress = 50;
        }
        database.dao().updateWish(item);
        refresh();
    }

    public static void deleteWish(Context context, long id) {
        ensureLoaded(context);
        Wish item = findWish(id);
        if (item == null) {
            return;
        }
        database.dao().deleteWish(item);
        refresh();
    }

    public static void addLedger(Context context, String type, String category, double amount,
                                 String pay, String remark, String date,
                                 String mediaType, String mediaUri) {
        ensureLoaded(context);
        // The amount is stored as given, with no sign or range check. Only the type string tells
        // income from expense.
        database.dao().insertLedger(new Ledger(id(), type, category, amount, pay, remark,
                emptyTo(date, today()), mediaType, mediaUri));
        refresh();
    }

    public static void updateLedger(Context context, long id, String type, String category, double amount,
                                    String pay, String remark, String date,
                                    String mediaType, String mediaUri) {
        ensureLoaded(context);
        Ledger item = findLedger(id);
        if (item == null) {
            return;
        }
        item.type = type;
        item.category = category;
        item.amount = amount;
        item.pay = pay;
        item.remark = remark;
        item.date = emptyTo(date, today());
        item.mediaType = mediaType;
        item.mediaUri = mediaUri;
        database.dao().updateLedger(item);
        refresh();
    }

    public static void deleteLedger(Context context, long id) {
        ensureLoaded(context);
        Ledger item = findLedger(id);
        if (item == null) {
            return;
        }
        database.dao().deleteLedger(item);
        refresh();
    }

    public static void addMood(Context context, String mood, int energy, String tool,
                               String note, String date) {
        ensureLoaded(context);
        // Energy is stored as given and is not clamped the way wish progress is.
        database.dao().insertMood(new Mood(id(), mood, energy, tool, note, emptyTo(date, today())));
        refresh();
    }

    public static void deleteMood(Context context, long id) {
        ensureLoaded(context);
        Mood item = findMood(id);
        if (item == null) {
            return;
        }
        database.dao().deleteMood(item);
        refresh();
    }

    public static LifeRecord findRecord(long id) {
        // A linear search of the cache. On a miss the table is queried directly, which finds rows
        // written since the last refresh.
        for (LifeRecord item : records) {
            if (item.id == id) {
                return item;
            }
        }
        return database == null ? null : database.dao().record(id);
    }

    public static Wish findWish(long id) {
        for (Wish item : wishes) {
            if (item.id == id) {
                return item;
            }
        }
        return database == null ? null : database.dao().wish(id);
    }

    public static Ledger findLedger(long id) {
        for (Ledger item : ledgers) {
            if (item.id == id) {
                return item;
            }
        }
        return database == null ? null : database.dao().ledger(id);
    }

    public static Mood findMood(long id) {
        for (Mood item : moods) {
            if (item.id == id) {
                return item;
            }
        }
        return database == null ? null : database.dao().mood(id);
    }

    /**
     * Sums the cached ledgers of the current month (dated yyyy-MM-dd) whose type equals TYPE_INCOME.
     */
    public static double monthIncome() {
        double total = 0;
        // The first eight characters of a yyyy-MM-dd date keep the year, the month and both
        // dashes. Ledgers dated on the 5th and on the 25th of the current month therefore share
        // this prefix and are both counted. A ledger with a null date is skipped.
        String month = today().substring(0, 8);
        for (Ledger item : ledgers) {
            if (TYPE_INCOME.equals(item.type) && item.date != null && item.date.startsWith(month)) {
                total += item.amount;
            }
        }
        return total;
    }

    /**
     * Works like monthIncome but sums ledgers whose type equals TYPE_EXPENSE.
     */
    public static double monthExpense() {
        double total = 0;
        String month = today().substring(0, 8);
        for (Ledger item : ledgers) {
            if (TYPE_EXPENSE.equals(item.type) && item.date != null && item.date.startsWith(month)) {
                total += item.amount;
            }
        }
        return total;
    }

    public static String normalStatus(String status) {
        // Null, whitespace-only and in-progress statuses all collapse to the waiting status. Any
        // other value, including strings that match no constant, is returned unchanged.
        if (status == null || status.trim().isEmpty() || STATUS_PROGRESS.equals(status)) {
            return STATUS_WAITING;
        }
        return status;
    }

    public static String today() {
        // A new formatter is created on each call. The fixed pattern produces the yyyy-MM-dd form
        // that the empty-value defaults and the month prefix depend on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static int clamp(int value) {
        // Limits the value to the range 0 to 100, so 130 becomes 100 and -5 becomes 0.
        return Math.max(0, Math.min(100, value));
    }

    private static String emptyTo(String value, String fallback) {
        // Whitespace-only input counts as empty, but a non-blank value is returned untrimmed.
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    private static long id() {
        return System.currentTimeMillis();
    }
}
