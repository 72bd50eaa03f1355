package com.pelmerel.machine.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * desc: 工具方法
 */
public class Utils {

    /**
     * 切换软键盘的显示与隐藏
     */
    public static void showOrHide(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean matchMobile(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * 按段比较版本号：version1 较新返回正数，相同返回 0，较旧返回负数
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int a = i < v1.length ? Integer.parseInt(v1[i].trim()) : 0;
            int b = i < v2.length ? Integer.parseInt(v2[i].trim()) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 整数去掉小数点，如 12.0 显示 12
     */
    public static String doubleTrans(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * 保留两位小数
     */
    public static String double2Str(Double d) {
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * 复用的输入框去掉上一行的监听（存在 tag 中），之后再设文字
     */
    public static void unwatch(EditText et) {
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
    }

    /**
     * 加上本行的监听，并存入 tag 供 unwatch 去掉
     */
    public static void watch(EditText et, TextWatcher watcher) {
        et.setTag(watcher);
        et.addTextChangedListener(watcher);
    }
}
