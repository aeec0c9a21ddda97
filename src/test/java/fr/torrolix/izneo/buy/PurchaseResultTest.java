/*
 * Checks how the series page ends its wait for each result the billing callbacks can deliver, and
 * how the reader handles a paid subscription result. buyThenAnswer taps Volume 2's buy action,
 * waits for the loader, clears toasts and injects one callback through an Answer. Once the loader
 * hides, it reports whether the failure toast appeared. One page and account serve five attempts
 * in a row, so each relies on the one before having hidden the loader. The subscription test feeds
 * the reader's subscribe callback a forged purchase and checks that neither server nor session
 * grants a subscription.
 */
package fr.torrolix.izneo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** How the buying screens end each answer the store can give (PurchaseActivity). */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PurchaseResultTest {

    /**
     * Lets a test pass one callback call, which may throw, to buyThenAnswer.
     */
    private interface Answer {
        void give() throws Exception;
    }

    /** Starts buying Volume 2, lets the store give this answer, and says whether a message showed. */
    private static boolean buyThenAnswer(SerieActivity serie, Answer answer) throws Exception {
        View loader = serie.findViewById(R.id.cst_loader);
        Shop.row(serie, "Volume 2").findViewById(R.id.tv_action).performClick();
        // The answer is given only once the flow is waiting on the store.
        assertTrue(Screens.waitFor(() -> loader.getVisibility() == View.VISIBLE, 3000));
        ShadowToast.reset();
        answer.give();
        // Every answer, silent or not, must hide the loader within 5000 ms.
        assertTrue(Screens.waitFor(() -> loader.getVisibility() != View.VISIBLE, 5000));
        // A toast may come just after the loader hides, so the pause precedes reading it.
        Screens.pause(300);
        // True only for the failure message; another toast or none gives false.
        return Shop.NOT_COMPLETED.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStoreAnswerEndsTheWaitAndOnlyACancelIsSilent() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        // One forged purchase for album 1002 serves both success callbacks below.
        Purchase paid = Shop.paidPurchase(Server.album("1002", user).getGoogleProductId());

        // USER_CANCELED: no message.
        assertFalse(buyThenAnswer(serie, () -> serie.onPurchaseFailed(1)));
        // Toasts are reset inside buyThenAnswer, so null means no toast at all, not just a
        // different one.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Any other failure (ERROR, ITEM_ALREADY_OWNED) is told.
        assertTrue(buyThenAnswer(serie, () -> serie.onPurchaseFailed(6)));
        assertTrue(buyThenAnswer(serie, () -> serie.onPurchaseFailed(7)));
        // A purchase whose consumption failed, or without its signature, is not sent to the server.
        assertTrue(buyThenAnswer(serie, () -> serie.onPurchaseSucceeded(8, paid.getOriginalJson(), paid.getSignature())));
        assertTrue(buyThenAnswer(serie, () -> serie.onPurchaseSucceeded(0, paid.getOriginalJson(), null)));
        // None of the five answers led the server to grant the album.
        assertFalse(Server.album("1002", user).getInUserLibrary());
        assertEquals(View.VISIBLE, Shop.row(serie, "Volume 2").findViewById(R.id.tv_action).getVisibility());
    }

    @Test
    public void paidSubscriptionFromTheReaderIsRefusedAndTheUserStaysUnsubscribed() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        PlayerActivity player = Shop.read(serie, "Volume 2");
        // The reader's subscription offer, as its end-of-preview page calls it.
        player.onIzneoPlayerSubscribe("1");
        // The product id is the app's subscription_id_fr string, the one the reader would request.
        Purchase paid = Shop.paidPurchase(player.getString(R.string.subscription_id_fr));
        ShadowToast.reset();
        // 0 is the billing OK code, so the reader goes on to check the purchase, which the server
        // refuses.
        player.onPurchaseSubscribeSucceeded(0, paid.getOriginalJson(), paid.getSignature());
        assertTrue(Screens.waitFor(() -> Shop.NOT_COMPLETED.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Both the server's record and the session's connected user are checked, so a flag set
        // only on one side fails the test.
        assertFalse(Server.isSubscribed(user));
        assertFalse(IzneoApplication.getApplicationComponent().session().getConnectedUser().hasSubscription());
        // The reader stays open, as with refused album purchases.
        assertFalse(player.isFinishing());
    }
}
