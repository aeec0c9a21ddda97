package fr.torrolix.izneo.serie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** What a user of the series screens does: follow what the app opens, find what it shows, tap it. */
final class Pages {

    private static int counter;

    private Pages() {
    }

    /** A login no other test uses (the server keeps its accounts for the whole run). */
    static String login(String prefix) {
        return prefix + (++counter) + Long.toString(System.nanoTime(), 36);
    }

    /** The next activity of that class that the app started, passing over the others; null if none. */
    static Intent started(Class<? extends Activity> type) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    /** The next activity start that the app asked for that matches, passing over the others; null if none. */
    static Intent started(Predicate<Intent> which) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (which.test(i)) {
                return i;
            }
        }
        return null;
    }

    /** Opens, as the system would, the activity of that class that the app just started. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = started(type);
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An outside caller opens a link; MainActivity hands it on and the series page opens. */
    static SerieActivity deepLink(String link) {
        Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return follow(SerieActivity.class);
    }

    /** The shown text view with exactly that text, waiting up to 5 s for it; null if it never shows. */
    static TextView text(Activity activity, String text) {
        TextView[] found = new TextView[1];
        Screens.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 5000);
        return found[0];
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView child) that shows that text. */
    static View row(Activity activity, String text) {
        View v = text(activity, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + ": " + Screens.visibleTexts(activity));
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a view as a finger would: the innermost clickable view around it takes the tap. */
    static void tap(View view) {
        View v = view;
        while (!v.isClickable()) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("nothing takes a tap on " + view);
            }
            v = (View) parent;
        }
        v.performClick();
        Screens.pause(200);
    }

    /** The texts of the shown views with that id, in screen order. */
    static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
