package com.pelmerel.machine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc: Application，持有全局的 SharedPreferences
 */
public class App extends Application {

    public static SharedPreferences spf;

    @Override
    public void onCreate() {
        super.onCreate();
        spf = getSharedPreferences("machine", Context.MODE_PRIVATE);
    }
}
