package fr.torrolix.izneo.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.notification.IzneoNotificationManager;
import fr.torrolix.izneo.player.cache.PageCache;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** What the reader's tests do as a user: find and tap views, follow the screens the app opens. */
final class Reader {

    private Reader() {
    }

    /**
     * The app's process starts now. The page cache, the download manager and the notification
     * manager are one instance per process and the tests of one JVM share them, each test's app
     * with its own files: they start afresh here, and the notification manager is made as the
     * application's onCreate makes it.
     */
    static void newProcess() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{PageCache.class, DownloadManager.class, IzneoNotificationManager.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        IzneoNotificationManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** A returning user (Accounts.connectNewUser) whose app process starts now. */
    static User returningUser(String login) throws ReflectiveOperationException {
        User user = Accounts.connectNewUser(login, "secret12");
        newProcess();
        return user;
    }

    /**
     * Offline as a device is: no internet capability (Screens.setOnline) and no connected active
     * network, which is what the app's isOnline() reads.
     */
    static void offline() {
        Screens.setOnline(false);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.DISCONNECTED));
    }

    static TextView text(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest of its parents that answers taps. */
    static void tap(View view) {
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) throw new AssertionError("nothing answers a tap on " + view);
        target.performClick();
        Screens.pause(200);
    }

    /** The next screen that the activity opened, of the given class, started as the system does. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && (next[0].getComponent() == null || !type.getName().equals(next[0].getComponent().getClassName())));
            return next[0] != null;
        }, 3000);
        if (next[0] == null) throw new AssertionError(from.getClass().getSimpleName() + " opened no " + type.getSimpleName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** The activity turned once: the system makes it again from its saved state. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T turned(T activity) {
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        Screens.pause(300);
        return controller.get();
    }

    /** The system's part once an activity finishes: it is paused, stopped and destroyed. */
    static void closed(Activity activity) {
        if (!activity.isFinishing()) throw new AssertionError(activity.getClass().getSimpleName() + " did not finish");
        CONTROLLERS.remove(activity).pause().stop().destroy();
        Screens.pause(200);
    }

    /** Opens a series from the home screen's "Nouveautés" shelf. */
    static SerieActivity openSeries(MainActivity main, String name) {
        Screens.waitFor(() -> text(main.getWindow().getDecorView(), "Kaze no Michi") != null, 5000);
        View shelfItem = text(main.getWindow().getDecorView(), "Kaze no Michi");
        while (!(shelfItem.getParent() instanceof RecyclerView)) shelfItem = (View) shelfItem.getParent();
        RecyclerView shelf = (RecyclerView) shelfItem.getParent();
        if (text(shelf, name) == null) shelf.scrollToPosition(shelf.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> text(shelf, name) != null, 2000);
        tap(text(shelf, name));
        return follow(main, SerieActivity.class);
    }

    /** The row of the series page's album list that shows the label (e.g. "Volume 1"). */
    static View albumRow(SerieActivity serie, String label) {
        RecyclerView[] list = new RecyclerView[1];
        if (!Screens.waitFor(() -> (list[0] = serie.findViewById(R.id.rv_serie_albums)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1, 5000)) {
            throw new AssertionError("the series page lists no album");
        }
        RecyclerView albums = list[0];
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            albums.scrollToPosition(i);
            Screens.pause(100);
            for (int c = 0; c < albums.getChildCount(); c++) {
                if (text(albums.getChildAt(c), label) != null) return albums.getChildAt(c);
            }
        }
        throw new AssertionError("no album " + label + " on the series page");
    }

    /** Taps an album's cover on the series page and opens the reader it starts. */
    static PlayerActivity read(SerieActivity serie, String label) {
        tap(albumRow(serie, label).findViewById(R.id.img_album));
        return follow(serie, PlayerActivity.class);
    }

    static ViewPager pager(Activity player) {
        return player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_pager);
    }

    /** The page view the pager shows now (the one nearest its scroll position). */
    static View page(ViewPager pager) {
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (Math.abs(child.getLeft() - pager.getScrollX()) < pager.getWidth() / 2) shown = child;
        }
        return shown;
    }

    /** True once the pager shows the page at the position with its decrypted image. */
    static boolean pageShown(ViewPager pager, int position) {
        View page = pager == null || pager.getCurrentItem() != position ? null : page(pager);
        SubsamplingScaleImageView image = page == null ? null : page.findViewById(fr.torrolix.izneo.player.R.id.izneo_page_image);
        return image != null && image.hasImage();
    }

    /** Draws a frame (the page views are ready once drawn), then taps the page shown at x (0..1 of its width). */
    static void tapPage(Activity player, float x) {
        View page = page(pager(player));
        draw(player);
        View image = page.findViewById(fr.torrolix.izneo.player.R.id.izneo_page_image);
        long now = SystemClock.uptimeMillis();
        float px = image.getWidth() * x, py = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        drawing(player, 1000);
    }

    /** Draws the window as the device does on each frame (page turns move on drawing). */
    static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Screens.pause, drawing a frame at each step. */
    static void drawing(Activity activity, long millis) {
        for (long step = 0; step < millis / 20; step++) {
            draw(activity);
            Screens.pause(20);
        }
    }

    /** Screens.waitFor, drawing a frame at each step. */
    static boolean showing(Activity activity, BooleanSupplier condition, long millis) {
        return Screens.waitFor(() -> {
            draw(activity);
            return condition.getAsBoolean();
        }, millis);
    }

    /** Touches the view at x (0..1 of its width), as a finger lifted at once. */
    static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        float px = view.getWidth() * x, py = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        Screens.pause(600);
    }

    /** The reading position the server keeps for the user (book/{id} data.current), read as the reader does; -1 if unknown. */
    @SuppressWarnings("unchecked")
    static double savedPage(String albumId, String token) {
        try {
            HashMap<String, Object> reply = (HashMap<String, Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> Accounts.repository().loadBookmark(albumId, "fr", token, cont));
            return (Double) ((Map<String, Object>) reply.get("data")).get("current");
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
