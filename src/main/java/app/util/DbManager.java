/*
 * Fetches LitePal's SQLiteDatabase on every call and runs queries, inserts, two-column updates and
 * row counts on it; the instance is made on the first getInstance call.
 */
package app.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * 本地数据库: plain SQL access to the same database and tables that LitePal maps; values go in as parameters.
 */
public class DbManager {

    private static DbManager instance;

    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return LitePal.getDatabase();
    }

    /**
     * Passes straight through to SQLiteDatabase.query; the caller owns the returned Cursor and
     * must close it.
     */
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return db().query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * @return the new row's id, or -1 when it could not be written
     */
    public long insert(ContentValues values, String table) {
        return db().insert(table, null, values);
    }

    /**
     * Updates the rows whose two columns hold the two values.
     */
    public int update(String table, ContentValues values, String column1, String value1, String column2, String value2) {
        // Column names go into the where text as given, and the values are bound to the ?
        // placeholders, so values need no quoting. Columns id and user give "id = ? and user = ?".
        // Returns the number of rows changed.
        return db().update(table, values, column1 + " = ? and " + column2 + " = ?", new String[]{value1, value2});
    }

    public boolean existsByTwoColumns(String table, String column1, String value1, String column2, String value2) {
        // queryNumEntries counts the rows matching the where text, so one or many matches give
        // true and none gives false.
        return DatabaseUtils.queryNumEntries(db(), table, column1 + " = ? and " + column2 + " = ?",
                new String[]{value1, value2}) > 0;
    }

    public boolean existsByThreeColumns(String table, String column1, String value1, String column2, String value2,
                                        String column3, String value3) {
        return DatabaseUtils.queryNumEntries(db(), table, column1 + " = ? and " + column2 + " = ? and " + column3 + " = ?",
                new String[]{value1, value2, value3}) > 0;
    }
}
