/*
 * Keeps one static SQLite connection and table name that every method shares. The methods run
 * statements on that table and read single values, a row count and the key at a row position.
 * databaseIden must succeed first; before that the other methods hit a null database, and that
 * exception, like any other, is caught and logged as a warning rather than thrown. persComposition
 * closes the connection when it is no longer needed.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import velnoNor.optionInstance.util.AppLogger;

public class globalStac {
    static final String logTag = globalStac.class.getName();
    static String ownerName = "";
    static String tableName = "";//创建的表名

    /**
     * Writable handle from the helper, assigned by databaseIden and read by every statement
     * method.
     */
    private static SQLiteDatabase database;
    static final int dbVersion = 1;
    private static DatabaseOpenHelper dbHelper;
    //打开数据库并记录表名  tableName：表名
    public static boolean databaseIden(String ownerName, String tableName) {
        //需要有可用的 Context
        if (creaPrSplitter.currentContext()!= null) {
            globalStac.ownerName = ownerName;
            globalStac.tableName = tableName;
            globalStac.dbHelper = new DatabaseOpenHelper(creaPrSplitter.currentContext());
            // getWritableDatabase lets the helper create or upgrade the database file before
            // returning the handle.
            globalStac.database = globalStac.dbHelper.getWritableDatabase();
            return true;
        }
        return false;
    }


    public static void exceptionOpeAtomic(){
        try {
            // The table name is appended directly to the statement text, so it must be a valid SQL
            // identifier.
            String sql = StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{}) + globalStac.tableName;
            globalStac.database.execSQL(sql);
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
    }

    public static void polyAtomCont(String identifier , String value){
        try {
            String sql = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32) + globalStac.tableName + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32);
            // identifier and value are bound as parameters in that order rather than concatenated.
            globalStac.database.execSQL(sql, new Object[]{identifier,value});
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
    }

    public static void syDeclaration(String identifier) {
        try {
            String sql = StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{}) + globalStac.tableName + StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{});
            // Only identifier is bound here; errors are logged and swallowed like the others.
            globalStac.database.execSQL(sql, new Object[]{identifier});
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
    }

    public static String configurationPixel(String identifier) {
            String value = null;
            try {
                String sql = StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{}) + globalStac.tableName + StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{});
                Cursor cursor = globalStac.database.rawQuery(sql, new String[]{identifier});
                // Only the first row's value is kept; finding a second row logs a warning and
                // stops the loop.
                while (cursor.moveToNext()) {
                    if (value != null) {
                        AppLogger.warn(logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32));
                        break;
                    }
                    value = cursor.getString(cursor.getColumnIndex(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32)));
                }
                cursor.close();
            } catch (Exception e) {
                AppLogger.warn(logTag, e.getMessage());
            }
            // No row, a null column value or an error all yield an empty string, never null.
            return ((value == null) ? "" : value);
        }

    public static int temArg() {
        int count = 0;
        try {
            String sql = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -32, new byte[]{}) + globalStac.tableName;
            Cursor cursor = globalStac.database.rawQuery(sql, null);
            // Only the first row's named column is read; with no row or an error the count stays
            // 0.
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32)));
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
        return count;
    }

    public static String businessNe(int index) {
            String key = null;
            try {
                String sql = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -32, new byte[]{}) + globalStac.tableName + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -32);
                Cursor cursor = globalStac.database.rawQuery(sql, null);
                // Out-of-range positions return null before any row is read; with 3 rows, index 3
                // or -1 returns null.
                if (index < 0 || index >= cursor.getCount()) {
                    cursor.close();
                    return null;
                }
                int currIndex = 0;
                // Rows are walked in cursor order until the position matches, so index 2 reads the
                // third row.
                while (cursor.moveToNext()) {
                    if (currIndex == index) {
                        key = cursor.getString(cursor.getColumnIndex(StringDecryptor.decryptWithSeed((byte) -32, new byte[]{}, new byte[]{})));
                        break;
                    }
                    currIndex ++ ;
                }
                cursor.close();
            } catch (Exception e) {
                AppLogger.warn(logTag, e.getMessage());
            }
            // Null is also returned when the query or read fails.
            return key;
        }

    /**
     * 释放数据库资源
     */
    public static void persComposition() {
        // The null check makes a call before databaseIden do nothing; after closing, the static
        // field still refers to the closed connection.
        if (globalStac.database != null) {
            globalStac.database.close();
        }
    }
}
