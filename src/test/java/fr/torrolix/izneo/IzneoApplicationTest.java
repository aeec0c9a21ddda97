/*
 * Checks that the application Robolectric creates under HostRunner is the app's own class, that
 * its component starts with a session that is not connected, and that a user written to
 * preferences becomes the connected session once the components are rebuilt. Each assertion asks
 * the component for its session again, so it reads the session that exists at that moment.
 */
package fr.torrolix.izneo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.data.session.Session;

@RunWith(HostRunner.class)
public class IzneoApplicationTest {

    @Test
    public void startsWithItsComponentAndRestoresTheStoredUser() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof IzneoApplication);
        assertNotNull(IzneoApplication.getApplicationComponent());

        Session fresh = IzneoApplication.getApplicationComponent().session();
        assertFalse(fresh.isConnected());

        User user = new User();
        user.setId("42");
        user.setLogin("reader");
        user.setToken("tok-42");
        PreferencesHelper.saveUser(user, context);
        // The stored user counts only once reInitComponents rebuilds the component, as at an app
        // start; the session read above is not reused below.
        IzneoApplication.reInitComponents();

        Session restored = IzneoApplication.getApplicationComponent().session();
        assertTrue(restored.isConnected());
        assertEquals("reader", restored.getConnectedUser().getLogin());
        // The bearer string is the stored token with a "Bearer " prefix: tok-42 gives "Bearer
        // tok-42".
        assertEquals("Bearer tok-42", restored.getBearerToken());
    }
}
