// Stand-in for PhotoView (com.bm.library), not served by any registry: only what this app calls.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image can be pinch-zoomed once enable() is called.
 */
public class PhotoView extends AppCompatImageView {

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private boolean mEnabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The first pinch starts from the image as the scale type placed it.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(mMatrix);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    /**
     * Turns on pinch zoom of the image.
     */
    public void enable() {
        mEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // The ImageView still sees the touch, so clicks and long presses keep working.
        super.onTouchEvent(event);
        return true;
    }
}
