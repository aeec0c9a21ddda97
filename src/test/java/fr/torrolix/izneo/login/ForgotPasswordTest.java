/*
 * Robolectric test of the password reset asked for from the login screen's "forgot password" link,
 * through the modal screen it opens. It registers an account, then sends three requests and
 * expects the "e-mail sent" dialog exactly once.
 */
package fr.torrolix.izneo.login;

import static fr.torrolix.izneo.login.LoginUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment;
import fr.torrolix.izneo.ui.login.LoginFragment;
import fr.torrolix.izneo.ui.main.MainActivity;

/** Asking for a password reset from the login screen. */
@RunWith(HostRunner.class)
public class ForgotPasswordTest {

    @Test
    public void sendsTheResetOnlyForAKnownAddress() {
        String login = uniqueLogin();
        Accounts.register(login, "secret12");
        MainActivity main = Screens.launch();
        selectTab(main, R.id.tab_account);
        View loginForm = waitForMainFragment(main, LoginFragment.class).getView();
        find(loginForm, TextView.class, R.string.login_forgot_password).performClick();
        ForgotPasswordFragment forgot = openModal(main, ForgotPasswordFragment.class);
        EditText email = forgot.getView().findViewById(R.id.email);
        Button send = find(forgot.getView(), Button.class, R.string.forgot_password_button);

        // Three sends in a row: a blank address, an address no account uses, then the registered
        // one. Only the last may open a dialog.
        email.setText("   ");
        send.performClick();
        email.setText("nobody-" + login + "@example.org");
        send.performClick();
        email.setText(login + "@example.org");
        send.performClick();

        String sent = main.getString(R.string.forgot_password_email_sent);
        // Waits up to 4 s for the "MessageDialog" dialog to show the sent message.
        assertTrue(Screens.waitFor(() -> sent.equals(dialogMessage(forgot.requireActivity(), "MessageDialog")), 4000));
        // The pause lets a late answer to an earlier send open its own dialog, which would make
        // the count 2.
        Screens.pause(300);
        assertEquals("only the known address gets a message", 1, ShadowDialog.getShownDialogs().size());
    }
}
