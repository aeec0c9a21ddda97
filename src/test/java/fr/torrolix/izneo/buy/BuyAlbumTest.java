/*
 * Drives the series page through buying albums, reaching screens and the server only through the
 * Shop and Server helpers. Each test either connects a fresh account with a random login or stays
 * logged out, opens the series from the home shelves, then taps an album row's action. No store
 * answers, so a paid result is handed to the activity's purchase callback by hand. The test then
 * checks that the wait ends, the failure toast shows and the server still lists the album as not
 * owned. A free album is claimed with no store involved.
 */
package fr.torrolix.izneo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** Buying an album from the series page; a free album claimed and read. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BuyAlbumTest {

    @Test
    public void paidAlbumsOnTheSeriesPageEndUnpaidAndTheServerGrantsNothing() throws Exception {
        // The login is random, so each run connects a new account; the returned User carries the
        // token that Server uses for its checks.
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        View loader = serie.findViewById(R.id.cst_loader);
        // Each pair is a row title and the album id the purchase flow should save; both are paid,
        // unlike Volume 1.
        String[][] albums = {{"Volume 2", "1002"}, {"Volume 3", "1003"}};
        for (String[] album : albums) {
            TextView buy = Shop.row(serie, album[0]).findViewById(R.id.tv_action);
            // No store answers here, so no price is known.
            assertEquals("-", buy.getText().toString());
            buy.performClick();
            // The flow saves the album in preferences before asking the store, so a matching id
            // proves this row's purchase started.
            assertTrue(Screens.waitFor(() -> album[1].equals(Shop.albumBeingBought()), 5000));
            // The short pause lets the loader raised by the click settle before it is checked.
            Screens.pause(300);
            // The store never answers: the page waits.
            assertEquals(View.VISIBLE, loader.getVisibility());

            // A paid answer, as the store would hand it; the server cannot verify it.
            Purchase paid = Shop.paidPurchase(Server.album(album[1], user).getGoogleProductId());
            // Clearing toasts first means the wait below can only be met by a message from this
            // callback, not one left by the previous pass.
            ShadowToast.reset();
            // 0 is the billing OK code, so the page goes on to send the purchase to the server,
            // which refuses it.
            serie.onPurchaseSucceeded(0, paid.getOriginalJson(), paid.getSignature());
            assertTrue(Screens.waitFor(() -> Shop.NOT_COMPLETED.equals(ShadowToast.getTextOfLatestToast()), 5000));
            // The loader ends INVISIBLE, not GONE, so the exact value is checked.
            assertEquals(View.INVISIBLE, loader.getVisibility());
            assertFalse(Server.album(album[1], user).getInUserLibrary());
            // The row is looked up again after the refusal; its buy action still showing means the
            // album is still offered.
            assertEquals(View.VISIBLE, Shop.row(serie, album[0]).findViewById(R.id.tv_action).getVisibility());
        }
    }

    @Test
    public void loggedOutBuyerIsToldToLogInAndNothingStarts() {
        // No account is connected in this test.
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        // A free album and a paid one both meet the same login check.
        for (String album : new String[]{"Volume 1", "Volume 2"}) {
            Shop.row(serie, album).findViewById(R.id.tv_action).performClick();
            Screens.pause(300);
            // dialogSays also dismisses the dialog, so the next pass sees only the dialog raised
            // by its own click.
            assertTrue(Shop.dialogSays("You must be logged in to buy"));
        }
        // Neither click saved an album as being bought, so the store was never asked.
        assertNull(Shop.albumBeingBought());
    }

    @Test
    public void freeAlbumIsClaimedThenOpensInFull() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        TextView free = Shop.row(serie, "Volume 1").findViewById(R.id.tv_action);
        // This album's action shows Free instead of a price; its id is 1001 on the server.
        assertEquals("Free", free.getText().toString());
        free.performClick();
        // Shop.text returns null once no shown text in the row reads Free, the sign that the claim
        // came back.
        assertTrue(Screens.waitFor(() -> Shop.text(Shop.row(serie, "Volume 1"), "Free") == null, 5000));
        assertTrue(Server.album("1001", user).getInUserLibrary());
        // Claiming a free album leaves no album saved as being bought.
        assertNull(Shop.albumBeingBought());

        // The reader fragment's config holds the EpubState; PURCHASED means the album plays in
        // full rather than as a preview.
        assertEquals(EpubState.PURCHASED, Shop.readingRights(Shop.read(serie, "Volume 1")));
    }
}
