/*
 * Takes an AsyncTask and returns without calling any method on it.
 */
package cn.zalrolix.lib.utils;

import android.os.AsyncTask;

/**
 * 线程管理：调用方传入的任务已由AsyncTask.execute()放入其线程池运行，这里不再次启动
 */
public class JThreadPoolUtil {

    public static void execute(AsyncTask<?, ?, ?> task) {
        // 任务已在AsyncTask的串行线程池中排队，无需再处理
    }
}
