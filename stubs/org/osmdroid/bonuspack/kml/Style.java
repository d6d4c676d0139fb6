// Stand-in for osmbonuspack (org.osmdroid.bonuspack), not served by any registry: only what this app calls.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

/**
 * How a shape read by OverlayFactory is drawn: its outline colour and width and its fill colour.
 * The icon is for point features, which this app does not draw, so it is not kept.
 */
public class Style {

    private final int mOutlineColor;
    private final float mOutlineWidth;
    private final int mFillColor;

    public Style(Bitmap icon, int outlineColor, float outlineWidth, int fillColor) {
        mOutlineColor = outlineColor;
        mOutlineWidth = outlineWidth;
        mFillColor = fillColor;
    }

    public int getOutlineColor() {
        return mOutlineColor;
    }

    public float getOutlineWidth() {
        return mOutlineWidth;
    }

    public int getFillColor() {
        return mFillColor;
    }
}
