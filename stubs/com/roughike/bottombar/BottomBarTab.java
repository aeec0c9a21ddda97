// Stand-in for the BottomBar library's com.roughike.bottombar.BottomBarTab, written for this
// project. One tab of a BottomBar: an icon above a title. Its view id is the tab id.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    private final ImageView icon;
    private final TextView title;

    BottomBarTab(Context context, int tabId, Drawable iconDrawable, CharSequence titleText) {
        super(context);
        setId(tabId);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(4 * density);
        setPadding(pad, pad, pad, pad);

        icon = new ImageView(context);
        icon.setImageDrawable(iconDrawable);
        int iconSize = Math.round(24 * density);
        addView(icon, new LayoutParams(iconSize, iconSize));
        if (iconDrawable == null) {
            icon.setVisibility(GONE);
        }

        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (TextUtils.isEmpty(titleText)) {
            title.setVisibility(GONE);
        }
    }

    /** Tints the title and the icon. */
    void setColor(int color) {
        title.setTextColor(color);
        icon.setColorFilter(color);
    }
}
