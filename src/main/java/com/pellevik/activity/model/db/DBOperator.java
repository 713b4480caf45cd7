/*
 * Stores login users in a local SQLite table named user, with id, username and password columns.
 * Each method opens its own database handle from the shared helper, does its work and closes that
 * handle before returning, so no connection stays open between calls. Delete, existence checks and
 * updates match rows by username, not by id.
 */
package com.pellevik.activity.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellevik.activity.model.entity.LoginUser;

import java.util.ArrayList;
import java.util.List;

public class DBOperator {

    private static final String DATABASE_NAME = "cloud_net_database";

    /**
     * Static, so all instances share one helper; each constructor call replaces it with a new
     * helper for the same database name.
     */
    private static DBHelper dbHelper;

    public DBOperator(Context context){
        dbHelper = new DBHelper(context, DATABASE_NAME);
    }

    /**
     * 清除全部记录
     */
    public void clearRecords(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("user", null, null);
        db.close();
    }

    /**
     * 删除用户名匹配的记录
     */
    public int delete(String[] selectionArgs){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // selectionArgs must hold exactly one username for the single placeholder; the count is
        // zero when nothing matched.
        int count = db.delete("user", "username=?", selectionArgs);
        db.close();
        return count;
    }

    /**
     * 判断登录用户是否存在数据库中
     */
    public boolean exist(String username){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("user", new String[]{"id"},
                "username=?", new String[]{username}, null, null, null);
        int id = -1;
        // With several matching rows id ends as the last row's id; with no match it stays -1, so
        // the result is false.
        while (cursor.moveToNext()){
            id = cursor.getInt(cursor.getColumnIndex("id"));
        }
        cursor.close();
        db.close();
        return id > 0;
    }

    public long insert(LoginUser user){
        long beginTime = System.currentTimeMillis();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Commits only because setTransactionSuccessful runs before endTransaction.
        db.beginTransaction();
        ContentValues values = new ContentValues(2);
        values.put("username", user.getUsername());
        values.put("password", user.getPassword());
        db.insert("user", null,values);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        // Returns elapsed milliseconds for the whole call, not the new row id; the db.insert
        // result is discarded.
        return System.currentTimeMillis() - beginTime;
    }

    public List<LoginUser> query(){
        LoginUser user;
        List<LoginUser> users = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("user", new String[]{"id","username","password"},null,null,null,null,null);
        while (cursor.moveToNext()){
            user = new LoginUser();
            user.setId(cursor.getInt(cursor.getColumnIndex("id")));
            user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
            users.add(user);
        }
        cursor.close();
        db.close();
        return users;
    }

    public boolean update(LoginUser user){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues(2);
        values.put("username", user.getUsername());
        values.put("password", user.getPassword());
        // Matches on the same username it writes, so only the password really changes; true means
        // at least one row was updated.
        int recordId = db.update("user",values,"username=?",new String[]{user.getUsername()});
        db.close();
        return recordId > 0;
    }
}
