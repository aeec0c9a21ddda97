package fr.torrolix.izneo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import fr.torrolix.izneo.data.helper.ShelfHandler;
import fr.torrolix.izneo.data.response.ErrorResponseParcelable;
import fr.torrolix.izneo.notification.KillNotificationsService;
import fr.torrolix.izneo.ui.SplashScreenActivity;
import fr.torrolix.izneo.ui.main.MainActivity;

/**
 * What the tests and the start command do as the device would: launch from the launcher, let the
 * main thread and the server's answers run, read what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity, waits past the splash delay and opens what it starts. */
    public static MainActivity launch() {
        prepareHost();
        // A new process: no deep link has opened the app yet, no error dialog is up, no shelves
        // are cached.
        MainActivity.IS_OPENED_FROM_DEEPLINK = false;
        ErrorResponseParcelable.DIALOG_DISPLAYED = false;
        ShelfHandler.getInstance().getCache().clear();
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, 5000)
                ? shadowOf(splash.get()).getNextStartedActivity() : null;
        if (next == null) {
            throw new AssertionError("the splash screen opened nothing");
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Opens the main screen with an intent from outside, such as a deep link. */
    public static MainActivity open(Intent intent) {
        prepareHost();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The server replacement, this machine's network and the system's service binding. */
    public static void prepareHost() {
        forgetEarlierScreens();
        TestServer.start();
        bindServicesAsTheSystemDoes();
        setOnline(true);
    }

    /**
     * A new process: the main screens that earlier tests opened no longer hear the app's events.
     */
    public static void forgetEarlierScreens() {
        EventBus bus = EventBus.getDefault();
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The system hands a bound service's binder and name to the connection; Robolectric hands
     * nulls unless told which service answers.
     */
    static void bindServicesAsTheSystemDoes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KillNotificationsService.class);
        IBinder binder = Robolectric.buildService(KillNotificationsService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The network that the app sees: this machine's, with internet access, or none. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The reader asks the network's state, the rest of the app its capabilities.
        NetworkInfo info = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                info.getType(), info.getSubtype(), true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * A machine busy with other work (test runs side by side) runs the app's threads slower: a
     * wait gives up only after this many times the time given, which is what a free machine needs.
     */
    public static final int LOADED_MACHINE = 3;

    /**
     * Runs the main looper until the condition holds or the time is up; true if it held. The main
     * thread's clock runs at least as far as a free machine runs it in that time (see pause).
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis * LOADED_MACHINE;
        for (long step = 0; System.currentTimeMillis() < end || step < millis / 20; step++) {
            if (step(condition)) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Lets the app run for this long as a free machine runs it: 100 ms of the main thread's clock
     * a step, and a real 20 ms between steps for its other threads. A loaded machine takes longer
     * over the same steps, so the clock always runs as far.
     */
    public static void pause(long millis) {
        for (long step = 0; step < millis / 20; step++) {
            step(() -> false);
        }
    }

    private static boolean step(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        if (condition.getAsBoolean()) {
            return true;
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /** The texts of the visible text views under the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
