/*
 * Single no-argument hook, meant to be invoked after a task finishes.
 */
package com.valdevan.common.utils.launchstarter.task;

/**
 * Task执行完毕之后的回调
 */
public interface TaskCallBack {
    void call();
}
