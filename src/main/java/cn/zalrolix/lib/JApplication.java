/*
 * Stores the running Application in a static field during onCreate so static helpers can get an
 * application Context; calling getContext before that throws NullPointerException.
 */
package cn.zalrolix.lib;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application：保存全局实例，供工具类取得Context
 */
public class JApplication extends Application {
    private static JApplication instance;

    public static JApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
