// Stand-in for XUpdate (com.xuexiang.xupdate), not served by any registry: only what this app calls.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Update check: fetches the update URL off the main thread, hands the body to the parser and, when
 * the entity says there is an update, shows the prompt on the main thread. A failed request, an
 * unparsable body or no update shows nothing.
 */
public class XUpdate {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mUpdateUrl;
        private IUpdateParser mUpdateParser;
        private Drawable mTopDrawable;
        private int mThemeColor;
        private int mButtonTextColor;
        private float mWidthRatio;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            mUpdateParser = updateParser;
            return this;
        }

        public Builder promptTopDrawable(Drawable topDrawable) {
            mTopDrawable = topDrawable;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            mThemeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            mButtonTextColor = buttonTextColor;
            return this;
        }

        /**
         * Share of the screen width the prompt takes.
         */
        public Builder promptWidthRatio(float widthRatio) {
            mWidthRatio = widthRatio;
            return this;
        }

        /**
         * This stub sends the request through its own OkHttpClient and needs no prior setup,
         * unlike XUpdate, which requires global initialisation with an IUpdateHttpService before a
         * check can run.
         */
        public void update() {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(mUpdateUrl).build();
            sClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 请求失败不提示
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        UpdateEntity entity = mUpdateParser.parseJson(response.body().string());
                        if (entity != null && entity.isHasUpdate()) {
                            mainHandler.post(() -> showPrompt(entity));
                        }
                    } catch (Exception e) {
                        // 解析失败不提示
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private void showPrompt(UpdateEntity entity) {
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            float density = mContext.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            ImageView top = new ImageView(mContext);
            top.setImageDrawable(mTopDrawable);
            top.setAdjustViewBounds(true);
            top.setScaleType(ImageView.ScaleType.FIT_XY);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(mContext);
            title.setText("是否升级到" + entity.getVersionName() + "版本？");
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            title.setPadding(padding, padding, padding, padding / 2);
            root.addView(title);

            TextView content = new TextView(mContext);
            content.setText(entity.getUpdateContent());
            content.setTextColor(Color.DKGRAY);
            content.setPadding(padding, 0, padding, padding);
            root.addView(content);

            Dialog dialog = new Dialog(mContext);

            Button button = new Button(mContext);
            button.setText("升级");
            button.setTextColor(mButtonTextColor);
            GradientDrawable buttonBg = new GradientDrawable();
            buttonBg.setColor(mThemeColor);
            buttonBg.setCornerRadius(4 * density);
            button.setBackground(buttonBg);
            // This stub only hands the download URL to the system, so nothing is downloaded,
            // checked against size or md5, or installed by the app. XUpdate instead downloads the
            // APK itself, shows the progress in the prompt and then starts the install.
            button.setOnClickListener(v -> {
                // 交给系统(浏览器或下载)打开下载地址
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                if (!entity.isForce()) {
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(padding, 0, padding, padding);
            buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(button, buttonParams);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            // 强制更新不能关闭
            dialog.setCancelable(!entity.isForce());
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mWidthRatio > 0) {
                int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                window.setLayout((int) (screenWidth * mWidthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
