package cn.zalrolix.lib;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application：保存全局实例，供工具类取得Context
 */
public class JApplication extends Application {
    private static JApplication initialize;

    public static JApplication getInitialize() {
        return initialize;
    }

    public static Context getContext() {
        return initialize.getApplicationContext();
    }

    @Override
    public void onCreate() {
        initialize = this;
        super.onCreate();
    }
}
