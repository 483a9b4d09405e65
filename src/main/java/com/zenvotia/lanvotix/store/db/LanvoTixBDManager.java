/*
 * Stores events in the SQLite table, each row holding the Gson JSON of its params, the params'
 * opTime as created, and REPORT_NO as report. A fetch reads the oldest REPORT_NO or REPORT_ING
 * rows and marks them REPORT_ING. The caller then deletes those rows by id or sets their status.
 * Most failures raise errorCount, and isBDEnable turns false once the count passes 3, which
 * LanvoTixDataManager uses to fall back to memory until resetBDEnable zeroes it. Public methods
 * synchronize on this instance, so calls from different threads run one at a time.
 */
package com.zenvotia.lanvotix.store.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;
import com.zenvotia.lanvotix.bean.LanvoTixParams;
import com.zenvotia.lanvotix.store.LanvoTixRow;
import com.zenvotia.lanvotix.store.ILanvoTixData;
import com.zenvotia.lanvotix.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LanvoTixBDManager implements ILanvoTixData{

    public static final String TAG = "LanvoTixBDManager";
    public static LanvoTixBDManager sLanvoTixHelper;


    public LanvoTixBD mLanvoTixBD;

    public Gson mGson;

    /**
     * Counts failed inserts, queries, updates and deletes since construction or the last
     * resetBDEnable; clear failures are not counted.
     */
    public int errorCount;

    public LanvoTixBDManager() {
        mGson = new Gson();
        mLanvoTixBD = new LanvoTixBD();
    }

    /**
     * Reads the cursor's current position only, and looks columns up by name so the column order
     * of the select does not matter.
     */
    private LanvoTixRow createLanvoTixByCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int id = cursor.getInt(cursor.getColumnIndex(LanvoTixBD.VALUE_ID));
        String content = cursor.getString(cursor.getColumnIndex(LanvoTixBD.VALUE_CONTENT));
        String version = cursor.getString(cursor.getColumnIndex(LanvoTixBD.VALUE_VERSION));
        int created = cursor.getInt(cursor.getColumnIndex(LanvoTixBD.VALUE_CREATED));
        int report = cursor.getInt(cursor.getColumnIndex(LanvoTixBD.VALUE_REPORT));

        LanvoTixRow row = new LanvoTixRow();
        row.setId(id);
        row.setContent(content);
        row.setVersion(version);
        row.setCreated(created);
        row.setReport(report);

        return row;
    }

    private <T extends BaseLanvoTixParams> ContentValues createContentValueByLanvoTixParams(T params) {
        ContentValues values = new ContentValues();
        // Every row gets this same fixed version string, whatever the params contain.
        values.put(LanvoTixBD.VALUE_VERSION, "3.0.0.24");
        values.put(LanvoTixBD.VALUE_CREATED, params.opTime);
        values.put(LanvoTixBD.VALUE_REPORT, LanvoTixBD.REPORT_NO);
        // The whole params object is serialized; removeLanvoTixList later parses this back as
        // LanvoTixParams to log its opTime.
        values.put(LanvoTixBD.VALUE_CONTENT, mGson.toJson(params));
        return values;
    }

    /**
     * Runs one UPDATE per row, so a failure on one row adds one error and the loop goes on,
     * leaving earlier rows changed and the failed one unchanged.
     */
    private synchronized void updateLanvoTixListReportStatus(List<LanvoTixRow> list, int reportStatus) {
        if (list != null && list.size() > 0) {
            for (LanvoTixRow row : list) {
                ContentValues values = new ContentValues();
                values.put(LanvoTixBD.VALUE_REPORT, reportStatus);
                try {
                    mLanvoTixBD.getWritableDatabase().update(LanvoTixBD.TABLE_NAME, values,
                            LanvoTixBD.VALUE_ID + "=?",
                            new String[]{row.getId() + ""});
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCount++;
                }
            }
        }
    }


    @Override
    public synchronized void clear() {
        try {
            mLanvoTixBD.getWritableDatabase().execSQL("delete from " + LanvoTixBD.TABLE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized int getLanvoTixCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = mLanvoTixBD.getReadableDatabase().rawQuery("select count(*) from " +
                    LanvoTixBD.TABLE_NAME, null);
            // count(*) always yields exactly one row, so moving to the first row and reading
            // column 0 gives the total.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    @Override
    public synchronized List<LanvoTixRow> getLanvoTixList(int count) {
        SQLiteDatabase sqLiteDatabase = mLanvoTixBD.getReadableDatabase();

        // Rows already marked REPORT_ING are selected again, so a batch that was handed out but
        // never removed comes back in the next fetch. For example, count 50 returns at most the 50
        // oldest pending or in-flight rows.
        String sql = "select * from " + LanvoTixBD.TABLE_NAME +
                " where " + LanvoTixBD.VALUE_REPORT + " in('" + LanvoTixBD.REPORT_NO + "','" + LanvoTixBD.REPORT_ING + "') " +
                "order by " + LanvoTixBD.VALUE_CREATED + " asc " +
                "limit " + count;
        List<LanvoTixRow> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LanvoTixRow row = createLanvoTixByCursor(cursor);
                    list.add(row);
                }
                cursor.close();
            }
            // Marking happens after the rows are built, so the returned objects still carry the
            // report value they had before this call.
            updateLanvoTixListReportStatus(list, LanvoTixBD.REPORT_ING);
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public synchronized int getLanvoTixNoReportCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            // Counts only REPORT_NO rows, so rows handed out in a batch but not yet removed are
            // left out.
            cursor = mLanvoTixBD.getReadableDatabase().rawQuery("select count(*) from " + LanvoTixBD.TABLE_NAME + " where " + LanvoTixBD.VALUE_REPORT + "=" + LanvoTixBD.REPORT_NO, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return count;
    }

    public synchronized boolean isBDEnable() {
        // For example, 3 errors keep the database in use, while a fourth switches
        // LanvoTixDataManager to the memory cache.
        return errorCount <= 3;
    }

    @Override
    public synchronized void removeLanvoTixList(List<LanvoTixRow> list) {
        if (list != null && list.size() > 0) {
            try {
                Tools.log(TAG, "删除埋点");
                for (LanvoTixRow row : list) {
                    // The parse only feeds the log line below. An exception here, in the delete,
                    // or in logging ends the loop, leaves the later rows stored, and counts a
                    // single error.
                    LanvoTixParams params = mGson.fromJson(row.getContent(), LanvoTixParams.class);
                    int flag = mLanvoTixBD.getWritableDatabase().delete(LanvoTixBD.TABLE_NAME, LanvoTixBD.VALUE_ID + "=?",
                            new String[]{row.getId() + ""});
                    // Deleting by primary key affects 0 or 1 row, so 0 means the row was already
                    // gone, and that also counts as an error.
                    if (flag != 1) {
                        errorCount++;
                    }
                    Tools.log(TAG, "删除埋点 = " + params.opTime + "  " + (flag == 1 ? "成功" : "失败") + "， flag = " + flag);
                }
                Tools.log(TAG, "删除埋点完成");
            } catch (Exception e) {
                e.printStackTrace();
                errorCount++;
                Tools.log(TAG, "删除埋点失败");
            }


        }
    }

    /**
     * Zeroing the count makes isBDEnable true again, so LanvoTixDataManager routes calls back to
     * the database.
     */
    public synchronized void resetBDEnable() {
        errorCount = 0;
    }

    @Override
    public synchronized <T extends BaseLanvoTixParams> void saveLanvoTix(T params) {
        // A null params is ignored without touching the database or errorCount.
        if (params == null) {
            return;
        }
        try {
            mLanvoTixBD.getWritableDatabase().insert(LanvoTixBD.TABLE_NAME, null, createContentValueByLanvoTixParams(params));
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
        }

    }

    @Override
    public synchronized void updateLanvoTixReportStatus(LanvoTixRow operrow, int status) {
        // Unlike the other operations, exceptions here are neither caught nor counted, so they
        // reach the caller and leave errorCount unchanged.
        ContentValues values = new ContentValues();
        values.put(LanvoTixBD.VALUE_REPORT, status);
        mLanvoTixBD.getWritableDatabase().update(LanvoTixBD.TABLE_NAME, values,
                LanvoTixBD.VALUE_ID + "=?",
                new String[]{operrow.getId() + ""});
    }
}
