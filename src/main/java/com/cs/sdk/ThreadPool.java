/*
 * Holds one process-wide cached thread pool, created at class load and shared by every caller.
 */
package com.cs.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return pool;
    }
}
