/*
 * Opens the local SQLite database through SQLiteOpenHelper at schema version 1. On first creation,
 * onCreate builds a user table with an auto-increment id, username and password. Raising VERSION
 * makes the helper call onUpgrade, which leaves the table unchanged.
 */
package com.pellevik.activity.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：保存登录过的账号
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public DBHelper(Context context, String dbName) {
        // A null cursor factory means the default cursors are used.
        super(context, dbName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user(id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
