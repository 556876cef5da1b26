package com.cydavo.enjoyment;

import com.cydavo.enjoyment.dataBase.AppData;

import java.lang.reflect.Field;

/**
 * AppData keeps its Room database in a static field, which outlives one test's application: each
 * test starts from a fresh store.
 */
final class TestStore {
    private TestStore() {
    }

    static void reset() throws Exception {
        Field database = AppData.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
        AppData.records.clear();
        AppData.wishes.clear();
        AppData.ledgers.clear();
        AppData.moods.clear();
    }
}
