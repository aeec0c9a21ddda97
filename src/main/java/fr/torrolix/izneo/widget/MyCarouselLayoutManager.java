/*
 * Lays out a horizontal RecyclerView as a centered carousel. Side padding of half the screen width
 * minus half the item width lets the first and last items reach the middle. Each scroll rescales
 * every visible child by its distance from the center. A child whose scale passes 0.97 and differs
 * from the last one reported goes to the listener as the new center item. The first layout jumps
 * once to the requested start position.
 */
package fr.torrolix.izneo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyCarouselLayoutManager extends LinearLayoutManager {
    private final float mShrinkAmount = 0.20f;
    private final float mShrinkDistance = 0.85f;
    private float mItemWidth;
    private int mScreenWidth;
    private short mPositionToScroll;
    private boolean mIsScrolled = false;
    private CenterItemListener mListener;
    private View mChild;

    public MyCarouselLayoutManager(Context context) {
        super(context);
    }

    public MyCarouselLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyCarouselLayoutManager(Context context, int orientation, boolean reverseLayout, float itemWidth, int screenWidth, short positionToScroll) {
        super(context, orientation, reverseLayout);
        this.mItemWidth = itemWidth;
        this.mScreenWidth = screenWidth;
        this.mPositionToScroll = positionToScroll;
    }

    public MyCarouselLayoutManager(Context context, int orientation, boolean reverseLayout, float itemWidth, int screenWidth) {
        this(context, orientation, reverseLayout, itemWidth, screenWidth, (short) 0);
    }

    public MyCarouselLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        float mid = (float) getWidth() / 2.0f;
        float d1 = mShrinkDistance * mid;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f;
            // For example, with a width of 1000, mid is 500 and d1 is 425. A child centered at 700
            // has d = 200 and a scale of about 0.906. Any child 425 or more away gets the minimum
            // scale of 0.8.
            float d = Math.min(d1, Math.abs(mid - childMid));
            // Scale shrinks linearly from 1 at the center to (1 - mShrinkAmount) at distance d1
            float scale = 1 + (((1 - mShrinkAmount) - 1) * (d - 0) / (d1 - 0));
            child.setScaleX(scale);
            child.setScaleY(scale);
            // A scale above 0.97 means d is under 15% of d1. mChild keeps a child that stays near
            // the center from being reported again on every scroll.
            if (scale > 0.97 && mListener != null && mChild != child) {
                mChild = child;
                mListener.onNewCenterItem(child);
            }
        }
        return scrolled;
    }

    public void setListener(CenterItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getPaddingLeft() {
        // Only the constructors that take itemWidth and screenWidth set these fields; otherwise
        // both are 0 and the padding is 0. For example, a screen of 1080 and an item of 600 give
        // 240 px on each side.
        return Math.round(mScreenWidth / 2.0f - mItemWidth / 2.0f);
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero-distance scroll applies the scaling to freshly laid-out children without moving
        // them.
        scrollHorizontallyBy(0, recycler, state);
        // The flag limits the jump to mPositionToScroll to the first layout, so later relayouts
        // keep the current scroll position.
        if (!mIsScrolled) {
            scrollToPosition(mPositionToScroll);
            mIsScrolled = true;
        }
    }

    public interface CenterItemListener {
        void onNewCenterItem(View item);
    }
}
