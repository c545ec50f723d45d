/*
 * A process-wide holder for two executors that the Bluetooth code shares: an unbounded cached pool
 * for one-off tasks and a single-thread scheduler for timed tasks.
 */
package com.renbevex.ess.bluetooth.smartDeviceReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 蓝牙模块的线程池：普通任务（ConnectAPI 的校验）和定时任务（HexClientAPI 的倒计时）
 */
public class HexThreadManager {
    private static HexThreadManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * One thread runs every scheduled task in turn, so a long task delays the next countdown.
     */
    private final ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(1);

    public static HexThreadManager getInstance() {
        if (instance == null) {
            synchronized (HexThreadManager.class) {
                if (instance == null) {
                    instance = new HexThreadManager();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ScheduledExecutorService getScheduledThreadPool() {
        return scheduledThreadPool;
    }
}
