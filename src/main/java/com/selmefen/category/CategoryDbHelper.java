/*
 * Creates the Category table in the AddCategory.db file, at schema version 1, when
 * SQLiteOpenHelper first opens a database that does not yet exist.
 */
package com.selmefen.category;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class CategoryDbHelper extends SQLiteOpenHelper {
    private final String createSql;
    private final String renameSql;
    private String copySql;
    private String dropSql;

    public CategoryDbHelper(Context context) {
        super(context, "AddCategory.db", null, 1);
        // Only createSql is executed in this class; position is not null but not unique, so rows
        // may share a position.
        createSql = "CREATE TABLE Category(id integer primary key autoincrement,title text not null,position integer not null)";
        renameSql = "ALTER TABLE Category RENAME TO Category_A";
        copySql = "INSERT INTO Category select * from Category_A";
        dropSql = "DROP TABLE Category";
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    /**
     * Writes an info log entry with an empty message and leaves the schema unchanged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.i("\u6570\u636e\u5e93\u66f4\u65b0", "");
    }
}
