package com.valdevan.common.utils.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 既然它主要外界调用的功能接口，因此我们给它所有需要用到的方法定义一下
 */
public interface ITask
{
    /**
     * 外界的判断当前的任务是否需要在主线程
     */
    boolean runOnMainThread();

    /**
     * 需要wait的task意味着当前task需要提前被执行且被放置在第一个Group批次，并且该Task被阻塞
     * 子线程里的任务默认按照优先级被加入子线程列表中等待被调用
     */
    boolean needWait();

    /**
     * 当前Task依赖的Task数量，如果需要在主线程中执行，需要等依赖的Task执行完毕才能收到回调
     * 这里设置返回需要等待执行的子任务Class
     */
    List<Class<? extends Task>> dependsOn();

    /**
     * 是否只在主进程中执行
     */
    boolean onlyInMainProcess();

    /**
     * 该Task需要运行的线程池
     */
    Executor runOn();

    /**
     * 获取拆分出来的尾巴task，如果有的话
     */
    Runnable getTailRunnable();

    /**
     * task运行完成会触发回调
     */
    void setTaskCallBack(TaskCallBack callBack);

    /**
     * task会调用run方法
     */
    void run();
    /**
     * 任务优先级
     */
    int priority();
    /**
     * 是否要把当前Task运行设置回调
     */
    boolean needCall();
}
