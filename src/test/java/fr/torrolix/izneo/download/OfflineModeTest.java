package fr.torrolix.izneo.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.catalog.CatalogFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.offline.OfflineFragment;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment;

/** Offline mode in place of the tabs, and back. */
@RunWith(HostRunner.class)
public class OfflineModeTest {

    @Test
    public void showsTheOfflineScreenInPlaceOfTheTabsAndRefreshesBackOnline() {
        Downloads.launch();
        Screens.setOnline(false);
        MainActivity main = Downloads.reopen();
        // The main screen selects its first tab a second after it starts.
        Screens.pause(1500);
        assertTrue(Downloads.current(main) instanceof OfflineFragment);
        assertTrue(Screens.visibleTexts(main).contains("You are offline. Check your connection and try again."));
        Button retry = retry(main);
        // The label's colour (orange, or blue in subscription mode) must not be the button's.
        assertNotEquals(retry.getCurrentTextColor(),
                retry.getBackgroundTintList().getColorForState(retry.getDrawableState(), Color.TRANSPARENT));

        // Another tab while offline: the offline screen again.
        bottomBar(main).selectTabWithId(R.id.tab_catalog);
        Screens.pause(300);
        assertTrue(Downloads.current(main) instanceof OfflineFragment);

        // Retry while still offline changes nothing.
        retry(main).performClick();
        Screens.pause(300);
        assertTrue(Downloads.current(main) instanceof OfflineFragment);

        Screens.setOnline(true);
        retry(main).performClick();

        assertTrue(Screens.waitFor(() -> Downloads.current(main) instanceof CatalogFragment, 3000));
        assertFalse(IzneoApplication.IS_OFFLINE);

        // A load that fails offline on the wishlist tab: Retry gives the wishlist back.
        failOfflineThenRetry(main, R.id.tab_wishlist);
        assertTrue(Screens.waitFor(() -> Downloads.current(main) instanceof WishlistFragment, 3000));
    }

    @Test
    public void aConnectedUserOfflineGetsMySpaceWithTheDownloads() {
        Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.launch();
        Screens.setOnline(false);
        MainActivity main = Downloads.reopen();
        assertTrue(Screens.waitFor(() -> Downloads.current(main) instanceof MySpaceFragment, 3000));

        // Back online on the account tab, a load that fails offline: Retry gives the user's space
        // again.
        Screens.setOnline(true);
        Screens.pause(1500);
        failOfflineThenRetry(main, R.id.tab_account);
        assertTrue(Screens.waitFor(() -> Downloads.current(main) instanceof MySpaceFragment, 3000));
    }

    /** On this tab, a load fails offline (the screen calls onEnteredToOffline), then Retry. */
    private static void failOfflineThenRetry(MainActivity main, int tabId) {
        bottomBar(main).selectTabWithId(tabId);
        Screens.pause(300);
        main.onEnteredToOffline();
        Screens.pause(300);
        retry(main).performClick();
    }

    private static com.roughike.bottombar.BottomBar bottomBar(MainActivity main) {
        return main.findViewById(R.id.bottom_bar);
    }

    private static Button retry(MainActivity main) {
        View root = Downloads.current(main).requireView();
        return (Button) ((android.view.ViewGroup) root).getChildAt(1);
    }
}
