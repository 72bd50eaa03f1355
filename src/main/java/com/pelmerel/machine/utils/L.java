/*
 * Logging entry points whose methods discard their argument, producing no output.
 */
package com.pelmerel.machine.utils;

/**
 * desc: Log日志（不输出）
 */
public class L {

    public static void d(Object object) {
    }

    public static void e(Object object) {
    }
}
