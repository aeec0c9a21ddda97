/*
 * Robolectric tests of registering by e-mail: the login screen opens a social register modal,
 * which in turn opens the e-mail form in another modal. The form checks its fields before any call
 * and shows an error toast or a field error. The server refuses a taken name with the
 * "RegisterDialog" dialog. A successful register connects the session, stores the user, finishes
 * the form and starts the genre selector and the main screen.
 */
package fr.torrolix.izneo.login;

import static fr.torrolix.izneo.login.LoginUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.ui.login.LoginFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.ui.register.RegisterFragment;
import fr.torrolix.izneo.ui.register.RegisterSocialFragment;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity;

/** Registering an account with an e-mail, from the login screen. */
@RunWith(HostRunner.class)
public class RegisterTest {

    private static boolean connected() {
        return IzneoApplication.getApplicationComponent().session().isConnected();
    }

    /** Login screen → Register → "Register with e-mail": the form that RegisterSocialFragment opens. */
    private static RegisterFragment openForm(MainActivity main) {
        selectTab(main, R.id.tab_account);
        View login = waitForMainFragment(main, LoginFragment.class).getView();
        find(login, TextView.class, R.string.login_register).performClick();
        RegisterSocialFragment social = openModal(main, RegisterSocialFragment.class);
        ArrayList<View> byEmail = new ArrayList<>();
        // Matches views whose content description contains the text. get(0) throws when no view
        // matches, which fails the test.
        social.getView().findViewsWithText(byEmail, main.getString(R.string.register_email),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        byEmail.get(0).performClick();
        return openModal(social.requireActivity(), RegisterFragment.class);
    }

    @Test
    public void registersWithEmailAndOpensTheConnectedApp() {
        MainActivity main = Screens.launch();
        RegisterFragment form = openForm(main);
        List<EditText> fields = fields(form.getView());
        Button register = find(form.getView(), Button.class, R.string.register_button);
        String login = uniqueLogin(), email = login + "@example.org";

        // The fields in order are name, e-mail, e-mail confirmation, password and password
        // confirmation. Here the confirmation ends in ".orj", so the toast must be about the
        // e-mail confirmation.
        type(fields, login, email, login + "@example.orj", "secret12", "secret12");
        register.performClick();
        // Read without waiting: the field checks run on the click itself, before any server call.
        assertEquals(main.getString(R.string.register_error_email_confirmation), ShadowToast.getTextOfLatestToast());

        type(fields, login, email, email, "secret12", "secret12");
        register.performClick();
        assertTrue(Screens.waitFor(RegisterTest::connected, 4000));
        assertEquals(main.getString(R.string.register_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(email, PreferencesHelper.retrieveUser(main).getEmail());
        // A successful register finishes the form's modal activity.
        assertTrue(form.requireActivity().isFinishing());

        // started drops every intent before the one it returns. The genre selector is started
        // before the main screen, so it must be looked up first, or the main screen's intent would
        // already be gone.
        started(form.requireActivity(), ShelvesGenresSelectorActivity.class);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class,
                started(form.requireActivity(), MainActivity.class)).setup().get();
        selectTab(restarted, R.id.tab_account);
        waitForMainFragment(restarted, MySpaceFragment.class);
    }

    @Test
    public void formRefusesEachBadEntryAndTheServerATakenName() {
        String taken = uniqueLogin();
        Accounts.register(taken, "secret12");
        MainActivity main = Screens.launch();
        RegisterFragment form = openForm(main);
        List<EditText> fields = fields(form.getView());
        Button register = find(form.getView(), Button.class, R.string.register_button);
        String login = uniqueLogin(), email = login + "@example.org";

        // With every field empty, the first field carries the empty-field error and no toast is
        // shown.
        register.performClick();
        assertEquals(main.getString(R.string.register_error_empty_field), fields.get(0).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        type(fields, login, "not-an-address", "not-an-address", "secret12", "secret12");
        register.performClick();
        assertEquals(main.getString(R.string.register_error_email_structure), ShadowToast.getTextOfLatestToast());

        // "abc" fails the password rule, and "secret21" below fails the password confirmation.
        type(fields, login, email, email, "abc", "abc");
        register.performClick();
        assertEquals(main.getString(R.string.register_error_password_structure), ShadowToast.getTextOfLatestToast());

        type(fields, login, email, email, "secret12", "secret21");
        register.performClick();
        assertEquals(main.getString(R.string.register_error_password_confirmation), ShadowToast.getTextOfLatestToast());

        // Every field is valid, but the name belongs to the account registered at the start. The
        // server's refusal must leave the user logged out and the form open.
        type(fields, taken, email, email, "secret12", "secret12");
        register.performClick();
        String refused = main.getString(R.string.register_unsuccessful);
        assertTrue(Screens.waitFor(() -> refused.equals(dialogMessage(form.requireActivity(), "RegisterDialog")), 4000));
        assertFalse(connected());
        assertFalse(form.requireActivity().isFinishing());
    }
}
