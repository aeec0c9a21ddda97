/*
 * Covers buying from the two entries outside the series page: the main screen's wishlist tab and
 * the reader's buy menu. Every paid attempt ends through paidAnswerIsRefused: it waits for the
 * flow to save the album id, then hands the host a paid purchase that the server rejects. It then
 * expects the failure toast and no album in the user's library. The logged-out test instead
 * expects the login dialog, a redirect from the reader to the main screen and no album saved.
 */
package fr.torrolix.izneo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** Buying an album from its other entries: the wishlist and the reader. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BuyElsewhereTest {

    /** The store never answers; the test hands over a paid purchase, which the server refuses. */
    private static void paidAnswerIsRefused(PurchaseActivity host, User user, String albumId) throws Exception {
        // The flow saves the album before asking the store, so this wait confirms the tap started
        // a purchase of the expected id.
        assertTrue(Screens.waitFor(() -> albumId.equals(Shop.albumBeingBought()), 5000));
        // The product id comes from the server's album info, so the purchase names the product the
        // app would request.
        Purchase paid = Shop.paidPurchase(Server.album(albumId, user).getGoogleProductId());
        // Reset so the toast wait sees only the message caused by this answer.
        ShadowToast.reset();
        // MainActivity and PlayerActivity both come in as PurchaseActivity, so one helper drives
        // either host's callback.
        host.onPurchaseSucceeded(0, paid.getOriginalJson(), paid.getSignature());
        assertTrue(Screens.waitFor(() -> Shop.NOT_COMPLETED.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(Server.album(albumId, user).getInUserLibrary());
    }

    @Test
    public void wishlistAlbumsEndUnpaidAndStayWished() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        // Albums 1002 and 1005 are wished before the main screen starts, so the wishlist tab loads
        // them.
        Server.addToWishlist(user, "1002", "1005");
        MainActivity main = Screens.launch();
        ((BottomBar) main.findViewById(R.id.bottom_bar)).selectTabWithId(R.id.tab_wishlist);
        // Each wishlist entry is found by the price text it shows, paired with its album id.
        String[][] albums = {{"4.99 €", "1002"}, {"6.99 €", "1005"}};
        for (String[] album : albums) {
            // The tab loads asynchronously, so the price is awaited before it is tapped; tapping
            // it starts the purchase.
            assertTrue(Screens.waitFor(() -> Shop.text(main, album[0]) != null, 5000));
            Shop.text(main, album[0]).performClick();
            paidAnswerIsRefused(main, user, album[1]);
            // A refused purchase leaves the album on the wishlist.
            assertTrue(Server.album(album[1], user).getInUserWishlist());
        }
    }

    /** The reader's buy menu and the confirmation it asks for. */
    private static void buyFromReader(PlayerActivity player) {
        // clickMenuItem returns whether the item was handled; the confirmation then shows inside
        // the player's own window, so it is searched by id under the decor view.
        assertTrue(shadowOf(player).clickMenuItem(R.id.menu_buy));
        assertTrue(Screens.waitFor(() -> Shop.find(player.getWindow().getDecorView(), R.id.izneo_player_dialog_positive) != null, 3000));
        Shop.find(player.getWindow().getDecorView(), R.id.izneo_player_dialog_positive).performClick();
    }

    @Test
    public void readerBuysThePreviewedAlbumWhichEndsUnpaid() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        for (String[] album : new String[][]{{"Volume 2", "1002"}, {"Volume 3", "1003"}}) {
            // The reader is opened from the same series page on each pass.
            PlayerActivity player = Shop.read(serie, album[0]);
            buyFromReader(player);
            paidAnswerIsRefused(player, user, album[1]);
            // Only a purchase the server grants closes the reader.
            assertFalse(player.isFinishing());
            // Finished by hand so the next pass opens a new reader.
            player.finish();
        }
    }

    @Test
    public void loggedOutReaderIsSentToLogIn() {
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        PlayerActivity player = Shop.read(serie, "Volume 2");
        // Its subscription offer asks to log in first.
        player.onIzneoPlayerSubscribe("1");
        Screens.pause(300);
        assertTrue(Shop.dialogSays("You must be logged in to buy"));
        // With the login dialog already dismissed, the buy menu's confirmation is accepted, which
        // here leads to login instead of a purchase.
        buyFromReader(player);
        Application app = RuntimeEnvironment.getApplication();
        // The need-login flag in preferences is awaited for up to 3000 ms.
        assertTrue(Screens.waitFor(() -> PreferencesHelper.ifNeedLogin(app), 3000));
        // follow throws unless the reader started MainActivity, so reaching the assertion already
        // proves the redirect.
        assertNotNull(Shop.follow(player, MainActivity.class));
        // No album was saved as being bought, so the store was never asked.
        assertEquals(null, Shop.albumBeingBought());
    }
}
