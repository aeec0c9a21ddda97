package fr.torrolix.izneo.player.userinterface.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows every touch going to its children to a swipe listener first. The
 * listener only watches: the children (the pager) still receive and handle the touch.
 */
public class GestureDetectorRelativeLayout extends RelativeLayout {

    private OnSwipeTouchListener mOnSwipeListener;

    public GestureDetectorRelativeLayout(Context context) {
        super(context);
    }

    public GestureDetectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDetectorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSwipeListener(OnSwipeTouchListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
