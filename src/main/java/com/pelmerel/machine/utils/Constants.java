package com.pelmerel.machine.utils;

/**
 * desc: 常量
 */
public class Constants {
}
