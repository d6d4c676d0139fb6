// Stand-in for osmbonuspack (org.osmdroid.bonuspack), not served by any registry: only what this app calls.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

/**
 * How a line read by OverlayFactory is drawn: its outline colour and width. The icon (point
 * features) and the fill colour (areas) are for shapes this app does not draw, so they are not kept.
 */
public class Style {

    private final int mOutlineColor;
    private final float mOutlineWidth;

    public Style(Bitmap icon, int outlineColor, float outlineWidth, int fillColor) {
        mOutlineColor = outlineColor;
        mOutlineWidth = outlineWidth;
    }

    public int getOutlineColor() {
        return mOutlineColor;
    }

    public float getOutlineWidth() {
        return mOutlineWidth;
    }
}
