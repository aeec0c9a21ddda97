package fr.torrolix.izneo.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

import fr.torrolix.izneo.TestServer;

/** What the purchase tests share: accounts, finding and tapping views, following starts, Play answers. */
final class Shop {

    static final String PASSWORD = "secret12";

    private Shop() {
    }

    static String login() {
        return "buy" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** A Google Play purchase as the store would hand it over; its signature is not Google's. */
    static Purchase paidPurchase(String productId) throws Exception {
        String json = "{\"orderId\":\"GPA.0000-0000\",\"packageName\":\"fr.torrolix.izneo\",\"productId\":\""
                + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"tok" + UUID.randomUUID() + "\",\"acknowledged\":false}";
        return new Purchase(json, "c2lnbmF0dXJlLW5vdC1mcm9tLWdvb2dsZQ==");
    }

    /**
     * Records on the server replacement a classic subscription that the user holds (as one paid
     * elsewhere, e.g. on the web site, would be); the app's own purchase path is not involved.
     */
    static void serverGrantsSubscription(String login) throws Exception {
        Object store = field(TestServer.start(), "store");
        Map<?, ?> users = (Map<?, ?>) field(store, "users");
        for (Object user : users.values()) {
            if (login.equals(field(user, "login"))) {
                Class<?> subClass = Class.forName("stubserver.Store$Sub");
                Constructor<?> c = subClass.getDeclaredConstructor();
                c.setAccessible(true);
                Object sub = c.newInstance();
                set(sub, "offerId", "1");
                set(sub, "type", "classic");
                set(sub, "endDate", LocalDate.now().plusDays(30).toString());
                @SuppressWarnings("unchecked")
                List<Object> subs = (List<Object>) field(user, "subscriptions");
                subs.add(sub);
                return;
            }
        }
        throw new AssertionError("no such user on the server: " + login);
    }

    /**
     * The screens of earlier tests in this JVM are never destroyed, so they stay registered on the
     * app's (process-wide) event bus; a new test starts as a new process would, without them.
     */
    static void forgetEarlierScreens() throws Exception {
        EventBus bus = EventBus.getDefault();
        Map<?, ?> subscribers = (Map<?, ?>) field(bus, "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            bus.unregister(subscriber);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** The first shown view with this id under the view. */
    static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under the view whose text is this one. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void all(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The first shown view under the activity's window described by this text. */
    static View described(Activity activity, String description) {
        return described(activity.getWindow().getDecorView(), description);
    }

    private static View described(View view, String description) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view, or the nearest of its parents that answers taps. */
    static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing answers a tap on " + view);
        }
        v.performClick();
    }

    /** Taps a series on the home shelves and opens its page once its albums are listed. */
    static SerieActivity openSerie(MainActivity main, String name) {
        if (!Screens.waitFor(() -> text(main, name) != null, 5000)) {
            throw new AssertionError("the home shelves show no " + name);
        }
        // The series shows in several places (slides, shelves): the first that opens it.
        List<TextView> found = new ArrayList<>();
        all(main.getWindow().getDecorView(), name, found);
        for (TextView t : found) {
            tap(t);
            Screens.waitFor(() -> false, 200);
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && SerieActivity.class.getName().equals(next.getComponent().getClassName())) {
                break;
            }
        }
        SerieActivity serie = follow(main, SerieActivity.class);
        if (!Screens.waitFor(() -> find(serie.getWindow().getDecorView(), R.id.tv_action) != null, 5000)) {
            throw new AssertionError("the series page lists no album");
        }
        return serie;
    }

    /** The list row that shows this title. */
    static View row(Activity activity, String title) {
        View v = text(activity, title);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row shows " + title);
        }
        return v;
    }

    /** The window of the dialog shown under this tag. */
    static View dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()) {
            throw new AssertionError("no dialog " + tag);
        }
        return fragment.getDialog().getWindow().getDecorView();
    }

    static void dismiss(FragmentActivity activity, String tag) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null, 1000);
    }

    /** Opens the activity that the given one started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("nothing started " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
