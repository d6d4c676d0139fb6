/*
 * Task base class whose runOnMainThread returns true, so subclasses run on the main thread unless
 * they override it.
 */
package com.valdevan.common.utils.launchstarter.task;

/**
 * 这个类把runOnMainThread强制为true
 */
public abstract class MainTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
