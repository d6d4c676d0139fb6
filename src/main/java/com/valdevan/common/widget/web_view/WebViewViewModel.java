package com.valdevan.common.widget.web_view;

import com.valdevan.common.base.BaseViewModel;

/**
 * The view model of com_activity_web_view's binding. It makes no requests and holds only the base
 * state (loading, finish ...).
 */
public class WebViewViewModel extends BaseViewModel<Void> {
}
