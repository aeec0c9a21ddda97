/*
 * Caps the width this LinearLayout measures to, using a pixel size read from the maxWidthDp styled
 * attribute. onMeasure shrinks the size in the width spec to the cap, keeps the spec's mode, and
 * then measures normally.
 */
package fr.torrolix.izneo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.torrolix.izneo.R;

public class LinearLayoutMaxWidth extends LinearLayout {
    private final int maxWidth;

    public LinearLayoutMaxWidth(Context context) {
        this(context, null);
    }

    public LinearLayoutMaxWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutMaxWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.LinearLayoutMaxWidth);
            // If the attribute is missing, the cap is Integer.MAX_VALUE, which no spec size
            // exceeds. Instances built without attrs get 0, which also means no cap.
            maxWidth = a.getDimensionPixelSize(R.styleable.LinearLayoutMaxWidth_maxWidthDp, Integer.MAX_VALUE);
            a.recycle();
        } else {
            maxWidth = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 600 px cap with a spec of 1080 AT_MOST becomes 600 AT_MOST, while a spec
        // of 400 is left unchanged.
        if (maxWidth > 0 && maxWidth < widthSize) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
