/*
 * Runs submitted tasks on one shared thread pool built at class load, and offers a sleep that
 * swallows interruption.
 */
package com.norridex.lib.commom.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理工具类
 */
public class ThreadUtil {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final int KEEP_ALIVE = 30;

    private static ExecutorService service;

    static {
        // With 4 processors there are 5 core threads and 25 queue slots, then growth to up to 9
        // threads. Beyond that, execute rejects the task, and the extra threads end after 30 idle
        // seconds.
        service = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(CORE_POOL_SIZE * 5));
    }

    /**
     * @param runnable
     */
    public static void execute(Runnable runnable) {
        service.execute(runnable);
    }

    /**
     * sleep
     *
     * @parameters time
     */
    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // 中断被忽略
        }
    }


}
