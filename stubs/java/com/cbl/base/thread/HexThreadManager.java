/* Stand-in for the maker's base library com.cbl (not served by any registry): thread pools for background work and a hand-off to the main looper. */
package com.cbl.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HexThreadManager {
    private static ThreadPollProxy threadPollProxy;
    private static ExecutorService singleThreadPool;
    private static Handler mainHandler;

    /**
     * The shared pool for background tasks.
     */
    public static synchronized ThreadPollProxy getThreadPollProxy() {
        if (threadPollProxy == null) {
            threadPollProxy = new ThreadPollProxy();
        }
        return threadPollProxy;
    }

    /**
     * Runs the task on one background thread, tasks one after another.
     */
    public static void singleThreadPoolRun(Runnable runnable) {
        synchronized (HexThreadManager.class) {
            if (singleThreadPool == null) {
                singleThreadPool = Executors.newSingleThreadExecutor();
            }
        }
        singleThreadPool.execute(runnable);
    }

    /**
     * Posts the task to the main looper, also when called on the main thread.
     */
    public static void runTaskOnMainThread(Runnable runnable) {
        synchronized (HexThreadManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    public static class ThreadPollProxy {
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public void execute(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
