/*
 * Robolectric tests of the account tab's login form, the other ways the login screen opens, and
 * Facebook sign-in. Each check reads the session from the application component, and LoginUi
 * helpers find fields, buttons and dialogs by their visible text. A login is stored with its token
 * and given to the session as a bearer token. A partner link and a Facebook sign-in with no answer
 * must both leave the user logged out.
 */
package fr.torrolix.izneo.login;

import static fr.torrolix.izneo.login.LoginUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.domain.event_bus.Events;
import fr.torrolix.izneo.ui.home.HomeFragment;
import fr.torrolix.izneo.ui.login.LoginFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.register.RegisterSocialFragment;

/** Logging in from the account tab, its other entries, and Facebook sign-in. */
@RunWith(HostRunner.class)
public class LoginTest {

    /**
     * Read again at each check, so it reflects the session as it is at that moment.
     */
    private static Session session() {
        return IzneoApplication.getApplicationComponent().session();
    }

    @Test
    public void logsInWithARegisteredAccountAfterAWrongPassword() {
        String login = uniqueLogin();
        Accounts.register(login, "secret12");
        MainActivity main = Screens.launch();
        selectTab(main, R.id.tab_account);
        View form = waitForMainFragment(main, LoginFragment.class).getView();
        List<EditText> fields = fields(form);
        Button logIn = find(form, Button.class, R.string.login_button);

        // Only the first field is filled, so the password is empty.
        type(fields, login + "@example.org");
        assertFalse("no password yet: the button stays off", logIn.isEnabled());

        // The password is one digit off the registered "secret12", so the server must refuse it
        // and the "LoginDialog" dialog shows the wrong-login message.
        type(fields, login + "@example.org", "secret13");
        logIn.performClick();
        String wrong = main.getString(R.string.login_wrong_login);
        assertTrue(Screens.waitFor(() -> wrong.equals(dialogMessage(main, "LoginDialog")), 4000));
        assertFalse(session().isConnected());

        type(fields, login + "@example.org", "secret12");
        logIn.performClick();
        // A successful login moves the main screen to the home fragment.
        waitForMainFragment(main, HomeFragment.class);
        User stored = PreferencesHelper.retrieveUser(main);
        assertEquals(login, stored.getLogin());
        assertFalse(stored.getToken().isEmpty());
        // The session's bearer token is the stored token prefixed with "Bearer ".
        assertEquals("Bearer " + stored.getToken(), session().getBearerToken());

        // Once logged in, the account tab shows My space instead of the login form.
        selectTab(main, R.id.tab_account);
        waitForMainFragment(main, MySpaceFragment.class);
    }

    @Test
    public void loginOpensOnShowLoginAndFromDeepLinks() {
        MainActivity main = Screens.launch();
        selectTab(main, R.id.tab_catalog);
        // Posting ShowLogin on the events manager must open the login even while the catalogue tab
        // is selected.
        IzneoApplication.getApplicationComponent().eventsManager().post(new Events.ShowLogin());
        waitForMainFragment(main, LoginFragment.class);

        waitForMainFragment(followDeepLink("opensign://"), LoginFragment.class);

        // The partner link drops the session and opens the plain login: nothing reads the partner mode.
        Accounts.connectNewUser(uniqueLogin(), "secret12");
        assertTrue(session().isConnected());
        // Opening this link with a connected user must end the session and remove the stored user.
        waitForMainFragment(followDeepLink("izneo://login/canal"), LoginFragment.class);
        assertFalse(session().isConnected());
        assertNull(PreferencesHelper.retrieveUser(main));
    }

    /** A link opened from outside: MainActivity restarts itself with an extra, which picks the tab. */
    private static MainActivity followDeepLink(String link) {
        // MainActivity handles the link by finishing and starting itself again. The test builds
        // that new instance from the intent it started.
        MainActivity opened = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(opened.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, started(opened, MainActivity.class)).setup().get();
    }

    @Test
    public void facebookSignInWithNoAnswerLeavesTheUserLoggedOut() {
        MainActivity main = Screens.launch();
        selectTab(main, R.id.tab_account);
        View form = waitForMainFragment(main, LoginFragment.class).getView();

        form.findViewById(R.id.btn_facebook_login).performClick();
        endFacebookSignIn(main);
        assertFalse(session().isConnected());
        assertTrue(mainFragment(main) instanceof LoginFragment);
        // A cancelled sign-in opens no error dialog.
        assertNull(dialogMessage(main, "LoginDialog"));

        find(form, TextView.class, R.string.login_register).performClick();
        RegisterSocialFragment social = openModal(main, RegisterSocialFragment.class);
        social.getView().findViewById(R.id.btn_facebook_login_social).performClick();
        endFacebookSignIn(social.requireActivity());
        assertFalse(session().isConnected());
        // The social register screen stays open after the cancelled sign-in.
        assertFalse(social.requireActivity().isFinishing());
    }

    /** Runs the SDK's FacebookActivity, which finds no way to sign in here, and hands its result back. */
    private static void endFacebookSignIn(Activity from) {
        Intent request = started(from, FacebookActivity.class);
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, request).setup().get();
        // The SDK activity finishes by itself, with RESULT_CANCELED, when it cannot sign in.
        assertTrue(Screens.waitFor(facebook::isFinishing, 3000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook).getResultCode());
        // Hands that result to the activity that started the sign-in, as the system would, and the
        // pause then lets the app handle it.
        shadowOf(from).receiveResult(request, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        Screens.pause(300);
    }
}
