// Stand-in for the BottomBar library's com.roughike.bottombar.OnTabSelectListener, written for
// this project. It holds only the member the app calls.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    /** tabId is the id given to the tab in the tab XML (e.g. R.id.tab_news). */
    void onTabSelected(int tabId);
}
