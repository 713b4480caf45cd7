/*
 * Account row read from the local database: id, username and password, each with a getter and
 * setter.
 */
package com.pellevik.activity.model.entity;

/**
 * 保存在本地数据库中的登录账号
 */
public class LoginUser {

    private int id;

    private String username;

    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 下拉列表显示账号
     */
    @Override
    public String toString() {
        // An adapter that shows items by toString lists each account by its username. A null
        // username makes this return null.
        return username;
    }
}
