package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The engine's key-value database: file {@code globalStac.ownerName}, table {@code globalStac.tableName}. */
class DatabaseOpenHelper extends SQLiteOpenHelper {

    DatabaseOpenHelper(Context context) {
        super(context, globalStac.ownerName, null, globalStac.dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onOpen(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + globalStac.tableName + " (key TEXT PRIMARY KEY, value TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
