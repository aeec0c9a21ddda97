package fr.torrolix.izneo.buy;

import static fr.torrolix.izneo.TestServer.field;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.TestServer;
import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig;
import fr.torrolix.izneo.player.userinterface.IzneoPlayerFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** What the purchase tests share: accounts, Play answers, finding and tapping views, following starts. */
final class Shop {

    static final String PASSWORD = "secret12";

    private Shop() {
    }

    static final String NOT_COMPLETED = "The purchase could not be completed";

    /** The album the purchase flow saved before asking the store, or null. */
    static String albumBeingBought() {
        AlbumInfo album = PreferencesHelper.retrievePurchasedAlbum(RuntimeEnvironment.getApplication());
        return album == null ? null : album.getId();
    }

    /** Taps an album's cover on the series page and opens the reader once it shows the album. */
    static PlayerActivity read(SerieActivity serie, String album) {
        row(serie, album).findViewById(R.id.img_album).performClick();
        PlayerActivity player = follow(serie, PlayerActivity.class);
        if (!Screens.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag(READER) != null
                && find(player.getWindow().getDecorView(), R.id.izneo_player_toolbar) != null, 8000)) {
            throw new AssertionError("the reader shows nothing");
        }
        return player;
    }

    private static final String READER = IzneoPlayerFragment.class.toString();

    /** Whether the reader shows the whole album or its preview. */
    static EpubState readingRights(PlayerActivity player) {
        return ((IzneoPlayerConfig) player.getSupportFragmentManager().findFragmentByTag(READER)
                .getArguments().getSerializable("PLAYER_CONFIG")).getEpubState();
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
        Map<?, ?> users = (Map<?, ?>) field(field(TestServer.start(), "store"), "users");
        for (Object user : users.values()) {
            if (login.equals(field(user, "login"))) {
                Constructor<?> c = Class.forName("stubserver.Store$Sub").getDeclaredConstructor();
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
    static void forgetEarlierScreens() {
        Screens.forgetEarlierScreens();
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** The shown views under the view that match, in layout order. */
    static List<View> all(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() == View.VISIBLE) {
            if (match.test(view)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    all(((ViewGroup) view).getChildAt(i), match, found);
                }
            }
        }
        return found;
    }

    private static View first(View view, Predicate<View> match) {
        List<View> found = all(view, match, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    private static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    static View find(View view, int id) {
        return first(view, v -> v.getId() == id);
    }

    static TextView text(View view, String text) {
        return (TextView) first(view, showing(text));
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static View described(Activity activity, String description) {
        return first(activity.getWindow().getDecorView(), v -> description.contentEquals(
                v.getContentDescription() == null ? "" : v.getContentDescription()));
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
        for (View shown : all(main.getWindow().getDecorView(), showing(name), new ArrayList<>())) {
            tap(shown);
            Screens.pause(200);
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && SerieActivity.class.getName().equals(next.getComponent().getClassName())) {
                break;
            }
        }
        SerieActivity serie = follow(main, SerieActivity.class);
        if (!Screens.waitFor(() -> find(serie.getWindow().getDecorView(), R.id.img_album) != null, 5000)) {
            throw new AssertionError("the series page lists no album");
        }
        return serie;
    }

    /** The list row that shows this title, once it is shown. */
    static View row(Activity activity, String title) {
        Screens.waitFor(() -> text(activity, title) != null, 5000);
        View v = text(activity, title);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row shows " + title);
        }
        return v;
    }

    /** Whether the dialog on top says this; it is closed then. */
    static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean says = dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView(), text) != null;
        if (dialog != null) {
            dialog.dismiss();
        }
        Screens.pause(200);
        return says;
    }

    /** Opens the activity of this type that the given one started, as the system would. */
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
