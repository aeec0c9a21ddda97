/*
 * Robolectric tests of what the main screen shows or opens at launch: with a connected user, with
 * the need-login preference on, from an "openalbum" deep link, and when the daily refresh meets a
 * token the server refuses. Each test first prepares accounts or preferences, then starts
 * MainActivity through Screens. It then polls either the screen's visible texts or the shadow's
 * queue of started intents. Intents without a component are skipped in that queue.
 */
package fr.torrolix.izneo.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

@RunWith(HostRunner.class)
public class MainScreenTest {

    /**
     * Shared by every test of the class; incrementAndGet yields 1, 2, 3… across calls.
     */
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    private static String newLogin() {
        // For example "main1" followed by the nanoTime digits; the counter keeps two calls made in
        // the same nanosecond distinct.
        return "main" + ACCOUNTS.incrementAndGet() + System.nanoTime();
    }

    @Test
    public void launcherReachesTheHomeShelvesOfAConnectedUser() {
        // The user is connected before launch, so the screen opens on the home shelves rather than
        // the login tab.
        Accounts.connectNewUser(newLogin(), "secret1");
        MainActivity main = Screens.launch();

        // Polls for up to 10000 ms, because the shelves arrive from the server after launch.
        assertTrue("home shelves from the server",
                Screens.waitFor(() -> Screens.visibleTexts(main).contains("See all"), 10000));
        // Checked only once "See all" is visible, so the shelf titles are already bound.
        assertTrue(Screens.visibleTexts(main).contains("Nouveautés"));
    }

    @Test
    public void launcherShowsTheLoginTabWhenNoUserIsConnectedAndLoginIsRequired() {
        Context context = RuntimeEnvironment.getApplication();
        // The need-login preference is turned on before launch; the test then expects the login
        // tab and no shelf.
        PreferencesHelper.saveNeedLogin(context, true);
        MainActivity main = Screens.launch();

        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(main).contains("Log in"), 5000));
        assertFalse(Screens.visibleTexts(main).contains("See all"));
    }

    @Test
    public void openAlbumDeepLinkOpensTheSeriesPage() {
        // The album id 1002 travels as the host of the custom openalbum scheme.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("openalbum://1002"));
        MainActivity main = Screens.open(link);

        Intent started;
        do {
            // Each call pops one started intent; the loop stops at the first SerieActivity intent,
            // or at null once the queue is empty, which then fails the assertion.
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null
                || !SerieActivity.class.getName().equals(started.getComponent().getClassName())));
        assertNotNull("the series page is opened", started);
    }

    @Test
    public void dailyRefreshLogsOutWhenTheServerRefusesTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        User stale = new User();
        stale.setId("999");
        stale.setLogin("gone");
        // A token the server does not know, so the refresh request is refused.
        stale.setToken("no-such-token");
        PreferencesHelper.saveUser(stale, context);
        // A timestamp of 0 puts the last refresh at the epoch, so the daily refresh falls due at
        // this launch.
        PreferencesHelper.saveUserRefreshTimeStamp(context, 0L);
        // Run after the preferences are written, so the launch below works against the stored
        // stale user.
        IzneoApplication.reInitComponents();

        MainActivity main = Screens.launch();
        // A one-element array lets the lambda hand back the intent, since captured locals must be
        // effectively final.
        Intent[] restart = new Intent[1];
        assertTrue("the main screen restarts after the failed refresh", Screens.waitFor(() -> {
            // Every poll drains all intents started so far and keeps the last one that targets
            // MainActivity.
            for (Intent started = shadowOf(main).getNextStartedActivity(); started != null;
                    started = shadowOf(main).getNextStartedActivity()) {
                if (started.getComponent() != null
                        && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                    restart[0] = started;
                }
            }
            return restart[0] != null;
        }, 10000));
        // Starts the restarted screen with its own intent, as the system would, before checking
        // that the session is gone.
        Robolectric.buildActivity(MainActivity.class, restart[0]).setup();
        assertFalse(IzneoApplication.getApplicationComponent().session().isConnected());
    }
}
