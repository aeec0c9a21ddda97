/*
 * Operations a screen exposes for opening and closing its left and right drawers.
 */
package fr.torrolix.izneo.ui;

import androidx.fragment.app.Fragment;

public interface DrawerView {
    void closeLeftDrawer();
    void closeRightDrawer();
    void showDrawerFragmentOnRight(Fragment fragment);
    void showDrawerFragmentOnLeft();
}
