/*
 * Subclasses override only the defaults they need to change. By default a task runs on a shared
 * cached thread pool at background thread priority, is not waited on, has no dependencies, and
 * runs only in the main process.
 */
package com.valdevan.common.utils.launchstarter.task;

import android.os.Process;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务的基类, 给出 ITask 的默认值: 子线程、不等待、无依赖、只在主进程
 */
public abstract class Task implements ITask {

    /**
     * A single pool for every task: it creates threads on demand and reuses idle ones, so many
     * short startup tasks do not each start a new thread.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private TaskCallBack mTaskCallBack;

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public Executor runOn() {
        return sExecutor;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mTaskCallBack = callBack;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public boolean needCall() {
        return false;
    }
}
