// Stand-in for the BottomBar library's com.roughike.bottombar.BottomBar, written for this project.
// It holds only the members the app calls. It is a horizontal row of equally wide tabs.
//
// The tabs come from the XML resource named by the layout attribute app:bb_tabXmlResource
// (declared in stubs/res/values/bottombar_attrs.xml), e.g. res/xml/bottombar_tabs.xml:
//   <tabs>
//       <tab id="@+id/tab_news" icon="@drawable/ic_news" title="@string/tab_news" />
//       <tab id="@+id/tab_catalog" icon="@drawable/ic_catalog" title="Catalog" />
//   </tabs>
// Each attribute may carry an android: prefix or none. id is an id reference (required), icon a
// drawable reference (optional), title a string reference or literal text (optional).
//
// Behaviour: the first tab starts selected. setOnTabSelectListener calls the new listener at once
// with the current tab's id. After that the listener is called only when the selection changes
// (a click on another tab, selectTabWithId or selectTabAtPosition); selecting the current tab
// again does nothing. An unknown id or an out-of-range position is logged and ignored.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends android.widget.LinearLayout {

    private static final String TAG = "BottomBar";
    private static final String ATTR_TAB_XML = "bb_tabXmlResource";
    private static final int INACTIVE_COLOR = 0xFF9E9E9E;

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentPosition = -1;
    private int activeColor;
    private OnTabSelectListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        activeColor = themeColor(context, android.R.attr.colorPrimary, Color.BLACK);
        int xmlRes = readTabXmlAttribute(context, attrs);
        if (xmlRes != 0) {
            loadTabs(xmlRes);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && currentPosition >= 0) {
            listener.onTabSelected(tabs.get(currentPosition).getId());
        }
    }

    public void selectTabWithId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                selectTabAtPosition(i);
                return;
            }
        }
        Log.w(TAG, "selectTabWithId: no tab with id " + tabId);
    }

    public void selectTabAtPosition(int position) {
        selectTabAtPosition(position, false);
    }

    /** animate is accepted and ignored: the stand-in does not animate. */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= tabs.size()) {
            Log.w(TAG, "selectTabAtPosition: no tab at position " + position);
            return;
        }
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        applyColors();
        if (listener != null) {
            listener.onTabSelected(tabs.get(position).getId());
        }
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Colour of the selected tab's title and icon. The others are grey. */
    public void setActiveTabColor(int color) {
        activeColor = color;
        applyColors();
    }

    private void applyColors() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setColor(i == currentPosition ? activeColor : INACTIVE_COLOR);
        }
    }

    /** The app's R class does not exist when this is compiled, so the attribute is found by name. */
    private static int readTabXmlAttribute(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int attrId = context.getResources().getIdentifier(ATTR_TAB_XML, "attr", context.getPackageName());
        if (attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            try {
                int res = a.getResourceId(0, 0);
                if (res != 0) {
                    return res;
                }
            } finally {
                a.recycle();
            }
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (ATTR_TAB_XML.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void loadTabs(int xmlRes) {
        Context context = getContext();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(context, parser);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("BottomBar: cannot read the tab XML resource " + xmlRes, e);
        } finally {
            parser.close();
        }
        if (!tabs.isEmpty()) {
            currentPosition = 0;
        }
        applyColors();
    }

    private void addTab(Context context, XmlResourceParser parser) {
        int id = View.NO_ID;
        Drawable icon = null;
        CharSequence title = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            int ref = parser.getAttributeResourceValue(i, 0);
            String value = parser.getAttributeValue(i);
            if ("id".equals(name)) {
                id = ref != 0 ? ref : idByName(context, value);
            } else if ("icon".equals(name) && ref != 0) {
                icon = context.getResources().getDrawable(ref, context.getTheme());
            } else if ("title".equals(name)) {
                title = ref != 0 ? context.getResources().getText(ref) : value;
            }
        }
        if (id == View.NO_ID || id == 0) {
            id = View.generateViewId();
        }
        final BottomBarTab tab = new BottomBarTab(context, id, icon, title);
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(position);
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** An id written as plain text ("tab_news" or "@+id/tab_news" left uncompiled). */
    private static int idByName(Context context, String value) {
        if (value == null) {
            return View.NO_ID;
        }
        String name = value.substring(value.indexOf('/') + 1);
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
