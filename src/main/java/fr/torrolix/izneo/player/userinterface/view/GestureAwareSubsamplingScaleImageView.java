package fr.torrolix.izneo.player.userinterface.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * A zoomable page image that also passes its touches to a GestureDetector of the caller's choice
 * (taps on the page sides, double taps for panel reading), before its own pan and zoom handling.
 */
public class GestureAwareSubsamplingScaleImageView extends SubsamplingScaleImageView {

    private GestureDetector mGestureDetector;

    public GestureAwareSubsamplingScaleImageView(Context context) {
        super(context);
    }

    public GestureAwareSubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
