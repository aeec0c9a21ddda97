/*
 * Checks the subscription-mode switch on the home and catalogue tabs and the welcome pop-up, for a
 * subscriber and for an account without one. started reads the activities a screen has launched
 * and answers whether one of the given type was among them. Reading consumes them, so each later
 * check sees only newer starts. The subscriber test flips the switch on each tab, checks the saved
 * preference and which titles show, opens and closes the explainer, then relaunches to confirm the
 * welcome is not repeated.
 */
package fr.torrolix.izneo.buy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity;

/** The subscription-mode switch on home and catalogue, and the welcome pop-up. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SubscriptionModeTest {

    /**
     * getNextStartedActivity removes each intent it returns, so the loop consumes the starts it
     * reads up to the first match.
     */
    private static boolean started(Activity from, Class<?> type) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
                next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when the switch is absent or hidden, since Shop.find walks only shown views.
     */
    private static CompoundButton modeSwitch(Activity activity) {
        return (CompoundButton) Shop.find(activity.getWindow().getDecorView(), R.id.subscription_switch);
    }

    @Test
    public void subscriberSwitchesHomeAndCatalogueAndIsWelcomedOnce() {
        // The subscription is on the server before login, so the app starts with a subscribed
        // user.
        Server.connectSubscriber(Shop.login());
        MainActivity main = Screens.launch();
        // A home shelf title marks the page as loaded before the pop-up and switch are checked.
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Nouveautés") != null, 5000));
        assertTrue(started(main, SubscriptionPopUpActivity.class));

        // Subscription mode first: only series with albums in the subscription.
        assertTrue(modeSwitch(main).isChecked());
        // This series is missing in subscription mode and must appear once the switch is off.
        assertNull(Shop.text(main, "Jardin de Minuit"));
        modeSwitch(main).performClick();
        // Flipping the switch writes the mode to preferences at once.
        assertFalse(PreferencesHelper.retrieveSubscriptionSwitch(main));
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Jardin de Minuit") != null, 5000));

        // The catalogue keeps the mode, and switching back lists only shelves with subscription albums.
        ((BottomBar) main.findViewById(R.id.bottom_bar)).selectTabWithId(R.id.tab_catalog);
        // The catalogue's switch is another view, looked up again; Manga is listed while the mode
        // is off.
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Manga") != null && modeSwitch(main) != null, 5000));
        assertFalse(modeSwitch(main).isChecked());
        modeSwitch(main).performClick();
        assertTrue(PreferencesHelper.retrieveSubscriptionSwitch(main));
        // Turning the mode back on drops the Manga shelf while BD stays.
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Manga") == null && Shop.text(main, "BD") != null, 5000));

        // "What is it?" explains the modes; its close control ends it.
        Shop.text(main, "What is it?").performClick();
        SubscriptionPopUpActivity about = Shop.follow(main, SubscriptionPopUpActivity.class);
        assertNotNull(Shop.text(about, about.getString(R.string.subscription_popup_details)));
        // Shop.tap climbs from the view described Close to the nearest parent with a click
        // listener.
        Shop.tap(Shop.described(about, "Close"));
        assertTrue(about.isFinishing());

        // The welcome pop-up shows once.
        MainActivity again = Screens.launch();
        // The pause gives the new screen time to start the pop-up if it were going to.
        Screens.pause(1000);
        assertFalse(started(again, SubscriptionPopUpActivity.class));
    }

    @Test
    public void noSwitchNorWelcomeWithoutSubscription() {
        Accounts.connectNewUser(Shop.login(), Shop.PASSWORD);
        MainActivity main = Screens.launch();
        assertTrue(Screens.waitFor(() -> Shop.text(main, "Nouveautés") != null, 5000));
        // Without a subscription the switch is not shown at all.
        assertNull(modeSwitch(main));
        assertFalse(started(main, SubscriptionPopUpActivity.class));
    }
}
