/*
 * Stretch image view that hands all of its touches to a GestureDetector and forwards double taps
 * to an optional listener set through setOnDoubleTapListener.
 */
package com.dalvaza.android2016.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalvaza.android2016.ui.widget.StretchImageView;

public class DoubleTapImageView  extends StretchImageView {

    GestureDetector gestureDetector;
    private OnDoubleTapListener mDoubleTapListener;


    public DoubleTapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result decides whether the event is consumed, and the superclass touch
        // handling is skipped.
        return gestureDetector.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here claims the gesture, so the detector keeps receiving the later
            // events it needs to recognise a double tap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // When no listener is set, the double tap is still consumed.
            if (mDoubleTapListener != null) {
                mDoubleTapListener.onDoubleTap(e);
            }
            return true;
        }
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        mDoubleTapListener = listener;
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent e);
    }
}
