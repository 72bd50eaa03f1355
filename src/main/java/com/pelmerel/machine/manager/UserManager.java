/*
 * Eagerly created process-wide holder of the user; getUser returns null until setUser runs, and
 * setUser(null) clears it.
 */
package com.pelmerel.machine.manager;

import com.pelmerel.machine.proj.User;

/**
 * desc: 当前登录用户
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private User user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
