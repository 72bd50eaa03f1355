/*
 * Holds one process-wide SharedPreferences handle, opened in onCreate. A static initializer
 * registers ClassicsFooter as the default load-more footer for SmartRefreshLayout.
 */
package com.pelmerel.machine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * desc: Application，持有全局的 SharedPreferences
 */
public class App extends Application {

    /**
     * Null until onCreate has run, so code that reads it earlier sees null.
     */
    public static SharedPreferences spf;

    static {
        // 列表的上拉加载更多需要一个 Footer，刷新控件本身不带默认的
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        spf = getSharedPreferences("machine", Context.MODE_PRIVATE);
    }
}
