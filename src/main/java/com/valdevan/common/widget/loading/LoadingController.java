/*
 * Swaps a page's view for one of two overlays: a loading row, or a state panel with an image, a
 * message and an optional button. The constructor moves the view into a new frame and caches the
 * overlay's child views. After that, the show methods and dismissLoading only change visibility,
 * text and listeners on those cached views, so they can be called in any order and any number of
 * times. Every text, image and listener is read from the Builder at the moment a show method runs.
 */
package com.valdevan.common.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevan.m_common.R;

/**
 * Puts the loading, error, network-error and empty states over a page's view: the view is moved
 * into a frame that also holds the state layout (com_widget_loading_state), and each state hides
 * the view behind its own image, message and button. The view must be in a parent already.
 */
public class LoadingController {
    /**
     * The Builder is kept after build, so a setter called on the same Builder later changes what
     * the next show call displays.
     */
    private final Builder builder;
    private final View contentView;
    private final View loadingLl;
    private final TextView loadingMsgTv;
    private final View stateLl;
    private final ImageView stateIv;
    private final TextView stateMsgTv;
    private final TextView stateTodoTv;

    /**
     * Each construction wraps the view's current position again, so building a second controller
     * for the same view nests a second frame inside the first.
     */
    private LoadingController(Builder builder) {
        this.builder = builder;
        this.contentView = builder.contentView;

        // The frame takes the view's place (index and layout params) in its parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // The index and the params are read before removal. Re-adding the frame at that index with
        // the view's own params keeps the sibling order and the space the view had.
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The view must leave its old parent before the frame can take it, because Android refuses
        // to add a view that still has a parent.
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(builder.context);
        // Inside the frame the view fills the whole area, whatever its own params said; those
        // params now belong to the frame.
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflating with frame as parent but attachToRoot false lets the layout's root params be
        // read as frame params. The layout is added by hand on the next line, after the view, so
        // it draws on top.
        View stateLayout = LayoutInflater.from(builder.context).inflate(R.layout.com_widget_loading_state, frame, false);
        frame.addView(stateLayout);
        parent.addView(frame, index, params);

        // These lookups expect com_widget_loading_state to hold all six ids. They are cached once
        // and shared by every show method.
        loadingLl = stateLayout.findViewById(R.id.loadingLl);
        loadingMsgTv = stateLayout.findViewById(R.id.loadingMsgTv);
        stateLl = stateLayout.findViewById(R.id.stateLl);
        stateIv = stateLayout.findViewById(R.id.stateIv);
        stateMsgTv = stateLayout.findViewById(R.id.stateMsgTv);
        stateTodoTv = stateLayout.findViewById(R.id.stateTodoTv);
    }

    /**
     * Hides the view and the state panel before the loading row appears. A null or empty loading
     * message hides the text view, and the rest of the loading row still shows.
     */
    public void showLoading() {
        contentView.setVisibility(View.GONE);
        stateLl.setVisibility(View.GONE);
        loadingLl.setVisibility(View.VISIBLE);
        loadingMsgTv.setText(builder.loadingMessage);
        loadingMsgTv.setVisibility(TextUtils.isEmpty(builder.loadingMessage) ? View.GONE : View.VISIBLE);
    }

    public void showError() {
        // Error and network error share the error image and the retry text; only the message and
        // the listener differ.
        showState(builder.errorImageResource, builder.errorMessage, builder.retryText, builder.errorRetryListener);
    }

    public void showNetworkError() {
        showState(builder.errorImageResource, builder.networkErrorMessage, builder.retryText, builder.networkErrorRetryListener);
    }

    /**
     * Unlike the error states, this state has no default message or button text, so any unset
     * value reaches showState as null.
     */
    public void showEmpty() {
        showState(builder.emptyImageResource, builder.emptyMessage, builder.emptyTodoText, builder.emptyTodoListener);
    }

    /** Hides the states and shows the page's view again. */
    public void dismissLoading() {
        loadingLl.setVisibility(View.GONE);
        stateLl.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /** A state without an image shows none; one without a listener shows no button. */
    private void showState(int imageResource, String message, String todoText, OnClickListener listener) {
        contentView.setVisibility(View.GONE);
        loadingLl.setVisibility(View.GONE);
        stateLl.setVisibility(View.VISIBLE);
        // 0, the value an image field keeps when its setter was never called, hides the image
        // instead of loading a resource.
        if (imageResource != 0) {
            stateIv.setImageResource(imageResource);
            stateIv.setVisibility(View.VISIBLE);
        } else {
            stateIv.setVisibility(View.GONE);
        }
        stateMsgTv.setText(message);
        if (listener != null) {
            stateTodoTv.setText(todoText);
            // A new lambda replaces the previous click listener on each call, so the button runs
            // the listener of the state shown last. When the button is hidden, the old listener
            // stays attached but cannot be clicked.
            stateTodoTv.setOnClickListener(v -> listener.onClick());
            stateTodoTv.setVisibility(View.VISIBLE);
        } else {
            stateTodoTv.setVisibility(View.GONE);
        }
    }

    /**
     * The button's view is not passed to the callback; it takes no arguments.
     */
    @FunctionalInterface
    public interface OnClickListener {
        void onClick();
    }

    public static class Builder {
        private final Context context;
        private final View contentView;
        private String loadingMessage;
        /**
         * Image fields left at 0 mean no image; see showState.
         */
        private int errorImageResource;
        /**
         * Only these three texts have defaults; loadingMessage, emptyMessage and emptyTodoText
         * stay null until they are set.
         */
        private String errorMessage = "加载失败";
        private String networkErrorMessage = "网络异常，请检查网络";
        private String retryText = "重试";
        private int emptyImageResource;
        private String emptyMessage;
        private String emptyTodoText;
        private OnClickListener errorRetryListener;
        private OnClickListener networkErrorRetryListener;
        private OnClickListener emptyTodoListener;

        public Builder(Context context, View contentView) {
            this.context = context;
            this.contentView = contentView;
        }

        /** The error and network-error image. */
        public Builder setErrorImageResoruce(int errorImageResource) {
            this.errorImageResource = errorImageResource;
            return this;
        }

        public Builder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public Builder setEmptyViewImageResource(int emptyImageResource) {
            this.emptyImageResource = emptyImageResource;
            return this;
        }

        public Builder setEmptyMessage(String emptyMessage) {
            this.emptyMessage = emptyMessage;
            return this;
        }

        /**
         * Text and listener are set together; passing a null listener hides the button even when
         * text is given.
         */
        public Builder setOnEmptyTodoClickListener(String todoText, OnClickListener listener) {
            this.emptyTodoText = todoText;
            this.emptyTodoListener = listener;
            return this;
        }

        public Builder setOnErrorRetryClickListener(OnClickListener listener) {
            this.errorRetryListener = listener;
            return this;
        }

        public Builder setOnNetworkErrorRetryClickListener(OnClickListener listener) {
            this.networkErrorRetryListener = listener;
            return this;
        }

        /**
         * The view moves into the frame right here, so this must run on the UI thread like any
         * change to the view tree.
         */
        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
