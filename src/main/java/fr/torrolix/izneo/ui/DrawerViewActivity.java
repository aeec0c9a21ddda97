/*
 * Adds drawer handling to the purchase activity: subclasses supply the DrawerLayout, and the
 * methods here open, close and query its left and right sides. Opening either side hides the soft
 * keyboard, and the right side also swaps in the given fragment under a fixed tag. A back press
 * closes the right drawer, then the left, and leaves the screen only when neither is open.
 */
package fr.torrolix.izneo.ui;

import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity;

public abstract class DrawerViewActivity extends PurchaseActivity implements DrawerView {

    /**
     * Tag under which the right-drawer fragment is added, so each new fragment replaces the
     * previous one.
     */
    protected static final String FRAGMENT_TAG_DRAWER = "DRAWER_FRAGMENT";

    protected abstract DrawerLayout getDrawer();

    @Override
    public void showDrawerFragmentOnRight(Fragment fragment) {
        DrawerLayout drawer = getDrawer();
        drawer.openDrawer(Gravity.RIGHT, true);
        // Unlocking after opening lets the user also swipe the right drawer shut.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        toggleHideKeyboard(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.right_drawer_fragment_container, fragment, FRAGMENT_TAG_DRAWER).commit();
    }

    @Override
    public void showDrawerFragmentOnLeft() {
        toggleHideKeyboard(false);
        getDrawer().openDrawer(Gravity.LEFT, true);
    }

    @Override
    public void closeLeftDrawer() {
        getDrawer().closeDrawer(Gravity.LEFT);
    }

    public boolean isRightDrawerOpen() {
        return getDrawer().isDrawerOpen(Gravity.RIGHT);
    }
    public boolean isLeftDrawerOpen() {
        return getDrawer().isDrawerOpen(Gravity.LEFT);
    }

    @Override
    public void onBackPressed() {
        if (isRightDrawerOpen()) {
            closeRightDrawer();
        } else if (isLeftDrawerOpen()) {
            closeLeftDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passing true shows the keyboard only when a view has focus; every other case hides it, using
     * the focused view's window token, or null when nothing has focus.
     */
    public void toggleHideKeyboard(boolean open) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        View view = getCurrentFocus();
        if(open && view != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY );
        } else {
            IBinder windowToken = (view != null) ? view.getWindowToken() : null;
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
