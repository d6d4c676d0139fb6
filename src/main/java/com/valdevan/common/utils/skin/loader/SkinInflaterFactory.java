/*
 * Acts both as an inflater factory and as a registry of skinnable views. Creating views is passed
 * to the AppCompat delegate. The screen registers views and their attributes through the
 * dynamicAdd methods, which apply each attribute at once and keep it. applySkin walks the registry
 * to set everything again, and clean or removeSkinView drop entries so destroyed views are no
 * longer held.
 */
package com.valdevan.common.utils.skin.loader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valdevan.common.utils.skin.attr.base.DynamicAttr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity's inflater factory. Installed before AppCompat's, it creates views through the
 * activity's AppCompat delegate (AppCompat widgets, theme attributes), and it keeps the skinnable
 * views it is given so applySkin can set their skin values again.
 */
public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    private final AppCompatActivity mAppCompatActivity;
    /**
     * LinkedHashMap keeps registration order, so applySkin sets views in the order they were
     * added; views stay strongly referenced until clean or removeSkinView.
     */
    private final Map<View, List<DynamicAttr>> mSkinItemMap = new LinkedHashMap<>();
    private final List<TextView> mFontViews = new ArrayList<>();

    public SkinInflaterFactory(AppCompatActivity appCompatActivity) {
        mAppCompatActivity = appCompatActivity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Null for views AppCompat does not replace: the inflater then creates them itself.
        return mAppCompatActivity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The one-argument overload forwards with a null parent, so both entry points create views
        // the same way.
        return onCreateView(null, name, context, attrs);
    }

    /** Sets every kept view's skin values again. */
    public void applySkin() {
        for (Map.Entry<View, List<DynamicAttr>> entry : mSkinItemMap.entrySet()) {
            for (DynamicAttr attr : entry.getValue()) {
                applyAttr(entry.getKey(), attr);
            }
        }
        for (TextView textView : mFontViews) {
            applyFont(textView);
        }
    }

    public void clean() {
        mSkinItemMap.clear();
        mFontViews.clear();
    }

    public void dynamicAddSkinEnableView(Context context, View view, List<DynamicAttr> pDAttrs) {
        // Adding to a view that is already kept appends to its list, so an attribute added twice
        // is also applied twice on every applySkin.
        List<DynamicAttr> attrs = mSkinItemMap.get(view);
        if (attrs == null) {
            attrs = new ArrayList<>();
            mSkinItemMap.put(view, attrs);
        }
        for (DynamicAttr attr : pDAttrs) {
            attrs.add(attr);
            // Each attribute is applied as soon as it is registered, so the view shows the current
            // skin without waiting for applySkin.
            applyAttr(view, attr);
        }
    }

    public void dynamicAddSkinEnableView(Context context, View view, String attrName, int attrValueResId) {
        List<DynamicAttr> attrs = new ArrayList<>();
        attrs.add(new DynamicAttr(attrName, attrValueResId));
        dynamicAddSkinEnableView(context, view, attrs);
    }

    public void dynamicAddFontEnableView(Context context, TextView textView) {
        if (!mFontViews.contains(textView)) {
            mFontViews.add(textView);
        }
        applyFont(textView);
    }

    /** Releases a view the screen no longer shows. */
    public void removeSkinView(View view) {
        mSkinItemMap.remove(view);
        // Removing from the font list has no effect when the view is not a TextView or was never
        // added.
        mFontViews.remove(view);
    }

    private void applyAttr(View view, DynamicAttr attr) {
        Context context = view.getContext();
        // Names other than these three are skipped without change, as are "textColor" on a view
        // that is not a TextView and "src" on one that is not an ImageView.
        switch (attr.attrName) {
            case "background":
                view.setBackground(ContextCompat.getDrawable(context, attr.refResId));
                break;
            case "textColor":
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColorStateList(context, attr.refResId));
                }
                break;
            case "src":
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(context, attr.refResId));
                }
                break;
        }
    }

    /** The skin's font is the theme's android:fontFamily; a theme without one leaves the view's. */
    private void applyFont(TextView textView) {
        TypedValue value = new TypedValue();
        if (textView.getContext().getTheme().resolveAttribute(android.R.attr.fontFamily, value, true)
                && value.string != null) {
            Typeface current = textView.getTypeface();
            // The view's current style is kept, so a bold view stays bold; with no current
            // typeface, NORMAL is used.
            textView.setTypeface(Typeface.create(value.string.toString(), current == null ? Typeface.NORMAL : current.getStyle()));
        }
    }
}
