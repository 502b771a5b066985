/*
 * One lazily made helper opens new_stat.db, and every data method is synchronized on it. insert
 * adds a row and writes the new row id back into the entity. query reads rows of one status,
 * oldest first. updateStatus and delete take row ids as strings and apply them in one transaction.
 * getCount counts rows of every status.
 */
package com.zennora.reader.jinshu.lib_common.report;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The stat events waiting to be sent, kept in SQLite (table stat: id, status, data) so they
 * survive a restart.
 */
public class NewStatDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "new_stat.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "stat";

    private static volatile NewStatDbHelper instance;

    private NewStatDbHelper() {
        // ReaderApplication.getInstance() must already be available the first time getInstance
        // runs, because the helper's context comes from it.
        super(ReaderApplication.getInstance(), DB_NAME, null, DB_VERSION);
    }

    public static NewStatDbHelper getInstance() {
        // Double-checked locking; the volatile field makes the fully built helper visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (NewStatDbHelper.class) {
                if (instance == null) {
                    instance = new NewStatDbHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, status TEXT NOT NULL DEFAULT '0', data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized long insert(StatEntity entity) {
        ContentValues values = new ContentValues();
        // A null status is stored as "0", the waiting state.
        values.put("status", entity.getStatus() == null ? "0" : entity.getStatus());
        values.put("data", entity.getData());
        // SQLiteDatabase.insert returns -1 on failure, and that value then also becomes the
        // entity's id.
        long id = getWritableDatabase().insert(TABLE, null, values);
        entity.setId(id);
        return id;
    }

    /**
     * Up to limit rows with the status, oldest first.
     */
    public synchronized List<StatEntity> query(int status, int limit) {
        List<StatEntity> list = new ArrayList<>();
        // status is a TEXT column, so the int is bound as its string: status 0 matches '0'. With
        // limit 20, at most the 20 lowest ids come back. The cursor closes when the block ends.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "status", "data"},
                "status = ?", new String[]{String.valueOf(status)}, null, null, "id ASC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                StatEntity entity = new StatEntity();
                entity.setId(cursor.getLong(0));
                entity.setStatus(cursor.getString(1));
                entity.setData(cursor.getString(2));
                list.add(entity);
            }
        }
        return list;
    }

    public synchronized int getCount() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public synchronized void updateStatus(List<String> ids, String status) {
        // Null or empty ids return before the database is opened.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.beginTransaction();
        // One statement runs per id inside a transaction. If any update throws, endTransaction
        // runs without setTransactionSuccessful and every change rolls back. Ids with no matching
        // row change nothing.
        try {
            for (String id : ids) {
                db.update(TABLE, values, "id = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void delete(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String id : ids) {
                db.delete(TABLE, "id = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
