/*
 * Groups a Cursor with two int indices in final fields that are set once at construction.
 */
package app.thread;

import android.database.Cursor;

public class CursorRow {
    public final int firstIndex;

    public final int secondIndex;

    public final Cursor cursor;

    public CursorRow(int firstIndex, int secondIndex, Cursor cursor) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.cursor = cursor;
    }
}
