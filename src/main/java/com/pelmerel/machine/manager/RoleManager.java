/*
 * Eagerly created process-wide holder of one int role; getRole returns 0 until setRole runs.
 */
package com.pelmerel.machine.manager;

/**
 * desc: 当前用户在当前公司的角色（1 总负责人 ... 0 未知）
 */
public class RoleManager {

    private static final RoleManager INSTANCE = new RoleManager();
    private int role;

    public static RoleManager getInstance() {
        return INSTANCE;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
