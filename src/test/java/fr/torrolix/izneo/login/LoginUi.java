package fr.torrolix.izneo.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.roughike.bottombar.BottomBar;

import java.util.UUID;

import org.robolectric.Robolectric;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.ModalActivity;
import fr.torrolix.izneo.ui.main.MainActivity;

/** What a user does on the login, register and password screens, and what they see there. */
final class LoginUi {

    private LoginUi() {
    }

    static String uniqueLogin() {
        return "lg" + UUID.randomUUID().toString().substring(0, 8);
    }

    static void selectTab(MainActivity main, int tabId) {
        ((BottomBar) main.findViewById(R.id.bottom_bar)).selectTabWithId(tabId);
    }

    static Fragment mainFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /** Waits until the main screen shows a fragment of that class, and returns it. */
    static <T extends Fragment> T waitForMainFragment(MainActivity main, Class<T> type) {
        Screens.waitFor(() -> type.isInstance(mainFragment(main)) && mainFragment(main).getView() != null, 4000);
        Fragment f = mainFragment(main);
        if (!type.isInstance(f)) {
            throw new AssertionError("main screen shows " + f + ", not a " + type.getSimpleName());
        }
        return type.cast(f);
    }

    /** The visible view of that class whose text is the string. */
    static <T extends TextView> T find(View root, Class<T> type, int text) {
        T found = find(root, type, root.getContext().getString(text));
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " \"" + root.getContext().getString(text) + "\"");
        }
        return found;
    }

    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The form's text fields, top to bottom. */
    static java.util.List<EditText> fields(View view) {
        java.util.List<EditText> out = new java.util.ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static void type(java.util.List<EditText> fields, String... values) {
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    /** The last activity of that class that the app started from this one (others are dropped). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Follows the start of a ModalActivity and returns the fragment that it shows. */
    static <T extends Fragment> T openModal(Activity from, Class<T> type) {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, started(from, ModalActivity.class)).setup().get();
        Screens.waitFor(() -> type.isInstance(modal.getSupportFragmentManager().findFragmentById(R.id.container)), 2000);
        return type.cast(modal.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** The message of the dialog shown under that tag, or null when none is showing. */
    static String dialogMessage(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null
                || !((DialogFragment) f).getDialog().isShowing()) {
            return null;
        }
        TextView message = ((DialogFragment) f).getDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
