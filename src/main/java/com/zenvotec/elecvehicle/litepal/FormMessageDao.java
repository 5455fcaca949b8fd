/*
 * Stores and reads pushed messages in the formmessage table, mixing raw DbManager queries and
 * inserts with LitePal updates on the same table. saveMessage always writes state 0, markAsRead
 * sets matching rows to 1, and both finders return only rows still at 0, so marking a type as read
 * hides it from later queries. The two finders map cursor rows into FormMessage objects the same
 * way and differ only in their filters.
 */
package com.zenvotec.elecvehicle.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvotec.elecvehicle.config.DbHelper;

import app.util.BaseDao;
import app.util.DbManager;
import app.util.PrefUtils;

import java.util.ArrayList;

import org.litepal.LitePal;

public class FormMessageDao extends BaseDao {

    private static final String TABLE_NAME = "formmessage";

    private static FormMessageDao instance;
    public static FormMessageDao getInstance() {
        if (instance == null) {
            instance = new FormMessageDao();
        }
        return instance;
    };

    /**
     * Returns unread messages of type 601 for one user whose timestamp starts with the given
     * prefix, newest first by timestamp text; an empty list comes back when nothing matches or the
     * query fails.
     */
    public ArrayList<FormMessage> findUnreadInfoMessages(String timestamp, long uid) {
        ArrayList<FormMessage> list = new ArrayList<FormMessage>();
        Cursor cursor = null;
        try {
            // The prefix gets a trailing %, so a timestamp argument of 20 matches every stored
            // timestamp beginning with 20, and any % or _ inside the argument also acts as a
            // wildcard. All arguments are bound as strings.
            cursor = DbManager.getInstance().query(true, TABLE_NAME, null, "timestamp like ?  and uid = ?  and state = ? and type = ?", new String[]{timestamp + "%", String.valueOf(uid), "0","601"}, null, null,
                FormMessageColumns.COLUMN_TIMESTAMP + " desc", null);
            // The count check guarantees moveToFirst lands on a row; the loop then reads one
            // message per row and stops when moveToNext reports no further row.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (true) {
                    FormMessage message = new FormMessage();
                    message.setUid(cursor.getLong(cursor.getColumnIndex(FormMessageColumns.COLUMN_UID)));
                    message.setTitle(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_TITLE)));
                    message.setAlert(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_ALERT)));
                    message.setExtra(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_EXTRA)));
                    message.setMsg(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_MSG)));
                    message.setTimestamp(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_TIMESTAMP)));
                    message.setLpn(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_LPN)));
                    message.setVid(cursor.getLong(cursor.getColumnIndex(FormMessageColumns.COLUMN_VID)));
                    message.setLon(cursor.getDouble(cursor.getColumnIndex(FormMessageColumns.COLUMN_LON)));
                    message.setLat(cursor.getDouble(cursor.getColumnIndex(FormMessageColumns.COLUMN_LAT)));
                    message.setType(cursor.getInt(cursor.getColumnIndex(FormMessageColumns.COLUMN_TYPE)));
                    list.add(message);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so a failure part-way returns the messages already read
            // instead of throwing.
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Inserts the message as unread unless a row with the same uid, timestamp and type already
     * exists; a repeated push is dropped without touching the existing row, so its read state is
     * kept.
     */
    public void saveMessage(FormMessage formMessage) {
        ContentValues values = new ContentValues();
        values.put(FormMessageColumns.COLUMN_UID, formMessage.getUid());
        values.put(FormMessageColumns.COLUMN_TITLE, formMessage.getTitle());
        values.put(FormMessageColumns.COLUMN_ALERT, formMessage.getAlert());
        values.put(FormMessageColumns.COLUMN_EXTRA, formMessage.getExtra());
        values.put(FormMessageColumns.COLUMN_MSG, formMessage.getMsg());
        values.put(FormMessageColumns.COLUMN_TIMESTAMP, formMessage.getTimestamp());
        values.put(FormMessageColumns.COLUMN_LPN, formMessage.getLpn());
        values.put(FormMessageColumns.COLUMN_VID, formMessage.getVid());
        values.put(FormMessageColumns.COLUMN_LON, formMessage.getLon());
        values.put(FormMessageColumns.COLUMN_LAT, formMessage.getLat());
        values.put(FormMessageColumns.COLUMN_TYPE, formMessage.getType());
        values.put(FormMessageColumns.COLUMN_STATE, 0);
        boolean isExists = DbManager.getInstance().existsByThreeColumns(TABLE_NAME, FormMessageColumns.COLUMN_UID,
            String.valueOf(formMessage.getUid()), FormMessageColumns.COLUMN_TIMESTAMP, formMessage.getTimestamp(), FormMessageColumns.COLUMN_TYPE , String.valueOf(formMessage
                .getType()));
        if (!isExists) {
            DbManager.getInstance().insert(values, TABLE_NAME);
        }

    }

    /**
     * Names used both in the ContentValues written by saveMessage and in the cursor reads of the
     * finders, so renaming one side alone breaks the mapping.
     */
    public interface FormMessageColumns extends DbHelper.DbColumns{
        String COLUMN_ALERT = "alert";
        String COLUMN_EXTRA = "extra";
        String COLUMN_MSG = "msg";
        String COLUMN_TIMESTAMP = "timestamp";
        String COLUMN_LPN = "lpn";
		String COLUMN_VID = "vid";
		String COLUMN_LON = "lon";
        String COLUMN_LAT = "lat";
        String COLUMN_TYPE = "type";
        String COLUMN_STATE = "state";
        String COLUMN_UID = "uid";
        String COLUMN_TITLE = "title";
    }

    /**
     * Marks every message of this user and type as read, across all timestamps and vehicles; rows
     * already at state 1 stay at 1.
     */
    public void markAsRead(long uid, int type) {
        ContentValues values = new ContentValues();
        values.put(FormMessageColumns.COLUMN_STATE, 1);
        LitePal.updateAll(FormMessage.class, values, "uid = ? and type = ?", String.valueOf(uid), String.valueOf(type));
    }


    /**
     * Like findUnreadInfoMessages, but for types up to 306 and only for the vehicle whose id is
     * stored under the preference key vid; when that key is unset, 0 is used and only rows with
     * vid 0 match.
     */
    public ArrayList<FormMessage> findMessages(String timestamp, long uid) {
        ArrayList<FormMessage> list = new ArrayList<FormMessage>();
        Cursor cursor = null;
        try {
            cursor = DbManager.getInstance().query(true, TABLE_NAME, null, "timestamp like ?  and uid = ?  and state = ? and type <= ? and vid = ?", new String[]{timestamp + "%", String.valueOf(uid), "0","306",String.valueOf(PrefUtils.getLong("vid",0L))}, null, null,
                    FormMessageColumns.COLUMN_TIMESTAMP + " desc", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (true) {
                    FormMessage message = new FormMessage();
                    message.setUid(cursor.getLong(cursor.getColumnIndex(FormMessageColumns.COLUMN_UID)));
                    message.setTitle(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_TITLE)));
                    message.setAlert(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_ALERT)));
                    message.setExtra(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_EXTRA)));
                    message.setMsg(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_MSG)));
                    message.setTimestamp(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_TIMESTAMP)));
                    message.setLpn(cursor.getString(cursor.getColumnIndex(FormMessageColumns.COLUMN_LPN)));
                    message.setVid(cursor.getLong(cursor.getColumnIndex(FormMessageColumns.COLUMN_VID)));
                    message.setLon(cursor.getDouble(cursor.getColumnIndex(FormMessageColumns.COLUMN_LON)));
                    message.setLat(cursor.getDouble(cursor.getColumnIndex(FormMessageColumns.COLUMN_LAT)));
                    message.setType(cursor.getInt(cursor.getColumnIndex(FormMessageColumns.COLUMN_TYPE)));
                    list.add(message);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
