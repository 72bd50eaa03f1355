package com.pelmerel.machine.widget.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * desc: 时间选择弹窗，按模式选择 年 / 年月日 / 年月日时分，范围为 [startTime, endTime]
 */
public class TimeSelector {

    public enum MODE {Y, YMD, YMDHM}

    public interface ResultHandler {
        void handle(Date time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar now = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler handler, long startTime, long endTime) {
        this.context = context;
        this.handler = handler;
        start.setTimeInMillis(startTime);
        end.setTimeInMillis(endTime);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setNowTime(long time) {
        now.setTimeInMillis(time);
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker year = picker(layout, start.get(Calendar.YEAR), end.get(Calendar.YEAR), now.get(Calendar.YEAR));
        NumberPicker month = mode == MODE.Y ? null : picker(layout, 1, 12, now.get(Calendar.MONTH) + 1);
        NumberPicker day = mode == MODE.Y ? null : picker(layout, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker hour = mode != MODE.YMDHM ? null : picker(layout, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        NumberPicker minute = mode != MODE.YMDHM ? null : picker(layout, 0, 59, now.get(Calendar.MINUTE));
        new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(Calendar.YEAR, year.getValue());
                    if (month != null) {
                        c.set(Calendar.MONTH, month.getValue() - 1);
                        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    if (hour != null) {
                        c.set(Calendar.HOUR_OF_DAY, hour.getValue());
                        c.set(Calendar.MINUTE, minute.getValue());
                    }
                    long time = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), c.getTimeInMillis()));
                    handler.handle(new Date(time));
                })
                .show();
    }

    private NumberPicker picker(LinearLayout layout, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
