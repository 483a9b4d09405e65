/*
 * Opens the SQLite database holding the event table and creates that table on first open. The
 * table name is also passed as the database name, so the file shares that name. The context comes
 * from the static BuriedPointer.sApplication, which must be set before the first database access.
 * With DB_VERSION at 1 and an empty onUpgrade, raising the version would keep the old table as it
 * is.
 */
package com.zenvotia.lanvotix.store.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvotia.lanvotix.BuriedPointer;

public class LanvoTixBD  extends SQLiteOpenHelper {

    public static final String TABLE_NAME    = "LanvoTix";
    public static final String VALUE_ID      = "_id";
    public static final String VALUE_CONTENT = "content";
    public static final String VALUE_VERSION = "version";
    public static final String VALUE_CREATED = "created";
    public static final String VALUE_REPORT  = "report";

    public static final int DB_VERSION   = 1;
    /**
     * Rows set to REPORT_DONE are excluded from both fetched batches and the unreported count.
     */
    public static final int REPORT_DONE  = 0;
    public static final int REPORT_ING   = 1;
    /**
     * Every newly saved row starts as REPORT_NO. getLanvoTixList moves rows it hands out to
     * REPORT_ING.
     */
    public static final int REPORT_NO    = 2;//埋点集后,默认值

    /**
     * _id autoincrements, giving each saved event a unique key that removal and status updates
     * match on.
     */
    public final String CREATE_TABLE = "create table " + TABLE_NAME + "(" +
            VALUE_ID + " integer primary key autoincrement," +
            VALUE_CONTENT + " text ," +
            VALUE_VERSION + " text," +
            VALUE_CREATED + " ingeter," +
            VALUE_REPORT + " ingeter)";

    public LanvoTixBD() {
        super(BuriedPointer.sApplication, TABLE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
