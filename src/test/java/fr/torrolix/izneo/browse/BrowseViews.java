package fr.torrolix.izneo.browse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;

/** What a user of the browse screens does: find what is shown, tap it, follow what it opens. */
final class BrowseViews {

    private BrowseViews() {
    }

    /** The first shown text view under root whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root described as description (image buttons), or null. */
    static View described(View root, CharSequence description) {
        if (description.toString().contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = described(((ViewGroup) root).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until root shows the text, then returns its view. */
    static TextView waitText(View root, String text) {
        Screens.waitFor(() -> text(root, text) != null, 10000);
        TextView view = text(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Waits until the activity shows a view with the id, then returns it. */
    static <T extends View> T waitView(Activity activity, int id) {
        Screens.waitFor(() -> activity.findViewById(id) != null, 5000);
        T view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Taps the view as a finger does: the nearest view up the tree that answers taps gets it. */
    static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners()) {
            assertTrue("nothing answers a tap on " + view, target.getParent() instanceof View);
            target = (View) target.getParent();
        }
        target.performClick();
        Screens.pause(200);
    }

    /** The activity that the last tap asked to start (consumed). */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Brings row position of the list on screen and lets it lay out. */
    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.pause(300);
    }

    /** Every text the list shows, row after row, as it is scrolled through; it is left at its top. */
    static java.util.Set<String> textsThroughout(RecyclerView list) {
        java.util.Set<String> texts = new java.util.HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            collect(list, texts);
        }
        scrollTo(list, 0);
        return texts;
    }

    private static void collect(View view, java.util.Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The fragment shown in the main screen's container. */
    static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }
}
