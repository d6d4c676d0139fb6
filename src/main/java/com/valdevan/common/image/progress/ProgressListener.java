package com.valdevan.common.image.progress;

/**
 * The range of progress is set by whoever reports it.
 */
public interface ProgressListener {
    /**
     * 当进度发生变化时回调
     *
     * @param progress 当前进度
     */
    void onProgress(int progress);
}
