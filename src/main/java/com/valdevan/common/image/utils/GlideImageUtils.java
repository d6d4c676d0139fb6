package com.valdevan.common.image.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 加载图片
 */
public class GlideImageUtils {

    /**
     * Loads a drawable resource decoded at sizePx by sizePx.
     */
    public static void loadImageLocal(Context context, int resId, ImageView imageView, int sizePx) {
        Glide.with(context).load(resId).override(sizePx).into(imageView);
    }

    /**
     * Loads a path or URL with its corners rounded by radius px (0 leaves them square);
     * centerCrop first crops the image to fill the view.
     */
    public static void loadImageCorner(Context context, String path, ImageView imageView, boolean centerCrop, int radius) {
        RequestBuilder<Drawable> request = Glide.with(context).load(path);
        if (centerCrop && radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        } else if (centerCrop) {
            request = request.transform(new CenterCrop());
        } else if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(imageView);
    }
}
