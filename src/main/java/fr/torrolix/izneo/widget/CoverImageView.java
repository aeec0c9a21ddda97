/*
 * Adds no behaviour to AppCompatImageView; its three constructors pass the context, attributes and
 * default style straight through, so it can be built in code or inflated from XML.
 */
package fr.torrolix.izneo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows an album or series cover.
 */
public class CoverImageView extends AppCompatImageView {

    public CoverImageView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout.
     */
    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
