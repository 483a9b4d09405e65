/*
 * Indexes cached files in a SQLite table mapping each URL to a file path and its insert time in
 * milliseconds. init() must run first to open the database and create the table on first use; the
 * query methods then look rows up by URL or list the newest ones. Rows are inserted without
 * checking for an existing URL, so one URL can have several rows.
 */
package com.zenvotia.module.webapi.helper.rescache.cache;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvotia.module.webapi.helper.rescache.cache.bean.DiskCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class DiskCacheDB {
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "ResCache";
    public static final String TABLE_CACHE_INFO = "cache_info";

    public static final String CLOUMN_ID = "_id";
    public static final String CLOUMN_PATH = "path";
    public static final String CLOUMN_URL = "url";
    public static final String CLOUMN_DATE = "date";

    public static final String SQL_CREATE_CACHE_INFO_TABLE = "create table "
            + TABLE_CACHE_INFO + " (" + CLOUMN_ID
            + " integer primary key autoincrement," + CLOUMN_URL
            + " text," + CLOUMN_PATH
            + " text," + CLOUMN_DATE
            + " text)";

    /**
     * Projection shared by every query; getLastCachePath reads path and url from it by column
     * name.
     */
    public static final String[] COLUMNS_CACHE_INFO = {CLOUMN_ID, CLOUMN_PATH,
            CLOUMN_URL, CLOUMN_DATE};
    public Application mApplication;
    public SQLiteDatabase mSQLiteDatabase;

    private void createCacheInfoTable() {
        mSQLiteDatabase.execSQL(SQL_CREATE_CACHE_INFO_TABLE);
    }

    public void addCache(String url, String path) {
        ContentValues values = new ContentValues();
        values.put(CLOUMN_URL, url);
        values.put(CLOUMN_PATH, path);
        // Milliseconds go into a text column; ordering compares them as text, which matches
        // numeric order while the values have the same number of digits.
        values.put(CLOUMN_DATE, System.currentTimeMillis());
        mSQLiteDatabase.insert(TABLE_CACHE_INFO, null, values);
    }

    public void clear() {
        mSQLiteDatabase.execSQL("delete from " + TABLE_CACHE_INFO);
    }

    public boolean contain(String url) {
        Cursor cursor = mSQLiteDatabase.query(TABLE_CACHE_INFO,
                COLUMNS_CACHE_INFO, CLOUMN_URL + "=?", new String[]{url}, null, null, null);
        // Any matching row counts, so duplicate rows still report true.
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return found;
    }

    public String getCachePath(String url) {
        Cursor cursor = mSQLiteDatabase.query(TABLE_CACHE_INFO,
                COLUMNS_CACHE_INFO, CLOUMN_URL + "=?", new String[]{url}, null, null, null);
        String path = null;
        // Takes only the first matching row; with duplicate rows no ORDER BY fixes which one that
        // is.
        if (cursor != null && cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndex(CLOUMN_PATH));
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    public List<DiskCacheInfo> getLastCachePath(int num) {
        Cursor cursor = mSQLiteDatabase.query(TABLE_CACHE_INFO,
                COLUMNS_CACHE_INFO, null, null, null, null, CLOUMN_DATE + " desc " + "limit " + num);
        // Stays null when no rows match, so callers get null rather than an empty list.
        List<DiskCacheInfo> pathInfos = null;
        if (cursor != null && cursor.getCount() > 0) {
            pathInfos = new ArrayList<>();
            while (cursor.moveToNext()) {
                pathInfos.add(new DiskCacheInfo().setPath(cursor.getString(cursor.getColumnIndex(CLOUMN_PATH))).setUrl(cursor.getString(cursor.getColumnIndex(CLOUMN_URL))));
            }
        }
        return pathInfos;
    }

    public void init(Application application) {
        mApplication = application;
        mSQLiteDatabase = mApplication.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // A new database reports version 0, so the table is created once, and setting version 1
        // afterwards keeps later opens from recreating it.
        if (mSQLiteDatabase.getVersion() == 0) {
            createCacheInfoTable();
        }
        mSQLiteDatabase.setVersion(DB_VERSION);
    }

    public int removeCache(String path) {
        return mSQLiteDatabase.delete(TABLE_CACHE_INFO, CLOUMN_URL + "=?", new String[]{path});
    }


}
