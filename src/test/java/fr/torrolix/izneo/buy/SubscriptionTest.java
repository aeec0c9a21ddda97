/*
 * Covers the subscription screens: subscribing from the account page or a series page, being sent
 * to log in when logged out, viewing and cancelling a subscription, and reading subscription
 * albums in full. openAccount opens the account page from the avatar; subscribeScreen waits for
 * the Subscribe button on a detail screen that Shop.follow has already built. Paid attempts inject
 * a forged purchase into the offer fragment's billing callback, then wait past the checking
 * dialog's delay. Subscribed accounts come from Server.connectSubscriber, which stores a classic
 * subscription ending 30 days from today before login.
 */
package fr.torrolix.izneo.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.ui.ModalActivity;
import fr.torrolix.izneo.ui.login.LoginFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment;
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity;

/** Subscribe, view or cancel a subscription; my subscriptions. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SubscriptionTest {

    /**
     * The account page shows inside the main screen; the wait covers its loading.
     */
    private static void openAccount(MainActivity main) {
        Shop.find(main.getWindow().getDecorView(), R.id.my_account_avatar).performClick();
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Available subscriptions") != null, 3000));
    }

    /**
     * Returns the same screen so it can wrap a Shop.follow call inline.
     */
    private static SubscriptionDetailActivity subscribeScreen(SubscriptionDetailActivity detail) {
        assertTrue(Screens.waitFor(() -> Shop.text(detail, "Subscribe") != null, 3000));
        return detail;
    }

    @Test
    public void subscribingFromAccountOrSeriesEndsUnpaidAndTheServerGrantsNothing() throws Exception {
        User user = Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        MainActivity main = Screens.launch();
        // The main screen stays behind the series page, so the account page is later opened on it.
        SerieActivity serie = Shop.openSerie(main, "Les Cartographes");
        Shop.text(serie, "Subscribe").performClick();
        // follow builds the detail screen from the intent the series page started.
        SubscriptionDetailActivity fromSeries = subscribeScreen(Shop.follow(serie, SubscriptionDetailActivity.class));
        openAccount(main);
        Shop.text(main, "Available subscriptions").performClick();
        SubscriptionDetailActivity fromAccount = subscribeScreen(Shop.follow(main, SubscriptionDetailActivity.class));
        // The offer names its price, on a phone too.
        NonSubscribedDetailFragment offer = (NonSubscribedDetailFragment) fromAccount.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The caption is the subscription_detail_caption string with Pass as its argument, and the
        // price is whatever the fragment's info box holds; both must show at the 400dp test width
        // within 3000 ms.
        assertTrue(Screens.waitFor(() -> Shop.text(fromAccount, fromAccount.getString(R.string.subscription_detail_caption, "Pass")) != null
                && Shop.text(fromAccount, offer.getDetailInfoBox().get()) != null, 3000));

        // The screens opened from the account and from the series are checked the same way.
        for (SubscriptionDetailActivity detail : new SubscriptionDetailActivity[]{fromAccount, fromSeries}) {
            Shop.text(detail, "Subscribe").performClick();
            Screens.pause(500);
            // No store answers: the screen stays as it was.
            assertFalse(detail.isFinishing());
            // A paid answer, as the store would hand it; the server cannot verify it.
            Purchase paid = Shop.paidPurchase(detail.getString(R.string.subscription_id_fr));
            NonSubscribedDetailFragment screen = (NonSubscribedDetailFragment) detail.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            // Code 0 with the forged purchase makes the fragment check it, showing a checking
            // dialog.
            screen.handleInAppBillingSubscriptionResponse(0, paid.getOriginalJson(), paid.getSignature());
            Dialog checking = ShadowDialog.getLatestDialog();
            assertTrue(checking.isShowing());
            // The check waits its fixed delay, then leaves the screen open.
            Screens.pause(3500);
            assertFalse(checking.isShowing());
            // The refused check leaves the purchase marked unsuccessful.
            assertFalse(screen.getPurchaseSuccessful());
            assertFalse(detail.isFinishing());
        }
        // Neither attempt subscribed the user, on the server or in the session.
        assertFalse(Server.isSubscribed(user));
        assertFalse(IzneoApplication.getApplicationComponent().session().getConnectedUser().hasSubscription());
    }

    @Test
    public void loggedOutSubscriberIsSentToLogIn() throws Exception {
        // Starts with no screens from earlier tests still listening, so only this test's main
        // screen answers the logged-out tap.
        Shop.forgetEarlierScreens();
        MainActivity main = Screens.launch();
        SerieActivity serie = Shop.openSerie(main, "Les Cartographes");
        Shop.text(serie, "Subscribe").performClick();
        SubscriptionDetailActivity detail = subscribeScreen(Shop.follow(serie, SubscriptionDetailActivity.class));
        Shop.text(detail, "Subscribe").performClick();
        // Logged out, the detail screen closes at once instead of buying.
        assertTrue(detail.isFinishing());
        // The main screen answers with its login screen.
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment && f.isVisible()), 3000));
    }

    @Test
    public void subscriberSeesHisSubscriptionsAndCancelsInThePlayStore() throws Exception {
        String login = Shop.login();
        // A new account holding a subscription that ends 30 days from today.
        Server.connectSubscriber(login);
        MainActivity main = Screens.launch();
        openAccount(main);

        Shop.text(main, "My subscriptions").performClick();
        ModalActivity mine = Shop.follow(main, ModalActivity.class);
        // The expected end date is that same day, written day/month/year.
        String end = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(Screens.waitFor(() -> Shop.text(mine, end) != null, 3000));
        // Exactly one subscription is listed for the new account.
        assertNotNull(Shop.text(mine, "Subscriptions: 1"));
        assertNotNull(Shop.text(mine, "Abonnement Classique"));

        // This entry belongs to the account page on main, still behind the list, so it is tapped
        // there.
        Shop.text(main, "Available subscriptions").performClick();
        SubscriptionDetailActivity detail = Shop.follow(main, SubscriptionDetailActivity.class);
        assertTrue(Screens.waitFor(() -> Shop.text(detail, "Cancel my subscription") != null, 3000));
        // A subscriber sees the cancel action and no Subscribe button.
        assertNull(Shop.text(detail, "Subscribe"));
        // The title string takes the end date as its argument.
        assertNotNull(Shop.text(detail, detail.getString(R.string.subscription_detail_title_subscribed, end)));
        Shop.text(detail, "Cancel my subscription").performClick();
        // Cancelling starts a view intent for the store's subscription management page for this
        // app's subscription_fr product, and the detail screen closes.
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=subscription_fr&package=fr.torrolix.izneo",
                store.getDataString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void subscriberReadsTheAlbumsOfHisSubscriptionInFull() throws Exception {
        Server.connectSubscriber(Shop.login());
        SerieActivity serie = Shop.openSerie(Screens.launch(), "Les Cartographes");
        // The series page splits its albums into those of the subscription and those to buy.
        assertNotNull(Shop.text(serie, "In subscription"));
        assertNotNull(Shop.text(serie, "To buy"));
        View album = Shop.row(serie, "Volume 2");
        // For a subscriber, an album of the subscription offers Download instead of a price.
        assertEquals("Download", ((TextView) Shop.find(album, R.id.tv_action)).getText().toString());
        // The reader config reports PURCHASED, so the album plays in full without being bought.
        assertEquals(EpubState.PURCHASED, Shop.readingRights(Shop.read(serie, "Volume 2")));
    }
}
