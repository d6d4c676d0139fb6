/*
 * Drives a countdown for the splash skip label. Each handled message shows the seconds left in
 * skipText, decrements time, and posts another message one second later; when time reaches 0 it
 * routes to the map and finishes. skip jumps there early.
 */
package com.valdevan.main.vm;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.valdevan.common.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

    public ObservableField<String> skipText = new ObservableField<>();

    public SplashViewModel() {

    }

    private int time = 3;


    public void skip() {
        LogUtils.i("点击了");
        // Drops any pending countdown message so the handler does not navigate a second time.
        mHandler.removeMessages(1);
        pushNamed("/map/MapActivity");
        finish();
    }

    public void switchRole(int role) {
        pushNamed("/map/MapActivity");
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With time starting at 3, the label shows 3s, 2s and 1s, and the fourth message
            // navigates.
            if (time == 0) {
                pushNamed("/map/MapActivity");
                finish();
            } else {
                skipText.set("跳过" + time + "s");
                time--;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
}
