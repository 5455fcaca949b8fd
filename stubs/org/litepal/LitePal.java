/*
 * Stand-in for LitePal (org.litepal), the mapper of Java classes onto Android's SQLite, which no registry here
 * serves. It opens the database named in assets/litepal.xml (dbname + ".db"), makes a table for each class in
 * its list (named as the class in lower case, one column per field of type String, number or boolean, and the
 * key "id"), and saves, finds, counts, updates and deletes rows, the values always as SQL parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LitePal {

    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    /**
     * @return the database, opened (and its tables made) for the current application on first use
     */
    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (helper == null || helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            helper = openHelper(context);
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper(Context context) {
        String name = null;
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value") + ".db";
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml cannot be read", e);
        }
        return new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    StringBuilder sql = new StringBuilder("create table if not exists ").append(table(c))
                            .append(" (id integer primary key autoincrement");
                    for (Field f : columns(c)) {
                        sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                    }
                    db.execSQL(sql.append(')').toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // This stub only reruns the create step, so a table that already exists keeps its
                // old columns, and a field added to a mapped class gets no column; LitePal itself
                // upgrades such a table, adding and dropping columns to match the mapped classes.
                onCreate(db);
            }
        };
    }

    public static FluentQuery select(String... columns) {
        FluentQuery query = new FluentQuery();
        query.columns = columns;
        return query;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, null, new String[0]);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), table(modelClass));
    }

    /**
     * @param conditions a where clause with ? for each value, then the values; none deletes every row
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(table(modelClass), values, clause(conditions), args(conditions));
    }

    static <T> List<T> find(Class<T> modelClass, String[] columns, String[] conditions) {
        String[] wanted = null;
        if (columns != null) {
            wanted = Arrays.copyOf(columns, columns.length + 1);
            wanted[columns.length] = "id";
        }
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table(modelClass), wanted, clause(conditions), args(conditions),
                null, null, "id")) {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        f.set(model, read(cursor, index, f.getType()));
                    }
                }
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Inserts the model, or updates its row when it was saved or found before.
     */
    public static void save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(model.getClass());
        if (model.baseObjId > 0 && getDatabase().update(table, values, "id = ?",
                new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return;
        }
        long id = getDatabase().insertOrThrow(table, null, values);
        model.baseObjId = id;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "real";
        } else if (type.isPrimitive() && type != char.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "integer";
        }
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // A field of any other type, such as java.util.Date, is skipped here, so it is
                // neither written nor read, whereas LitePal maps Date fields to columns too.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
