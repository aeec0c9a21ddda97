/*
 * Each public method maps a style to an asset path and passes it to apply, which asks get for the
 * Typeface and sets it only when one came back. get keeps loaded typefaces in a static map keyed
 * by path. A failed load stores nothing, so it is logged and retried on the next call for that
 * path.
 */
package fr.torrolix.izneo.player.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's typefaces, read from the app's assets. Each method sets one on a TextView (buttons
 * included); a null view is left alone. Typefaces are loaded once and kept.
 */
public final class Font {

    private static final String BOLD = "fonts/Player-Bold.ttf";
    private static final String BOLD_CONDENSED = "fonts/DINPro-CondBold.otf";
    private static final String LIGHT = "fonts/Player-Light.ttf";
    private static final String LIGHT_CONDENSED = "fonts/Player-LightCondensed.ttf";
    private static final String REGULAR_SECONDARY = "fonts/Raleway-Regular.ttf";
    private static final String SEMI_BOLD_SECONDARY = "fonts/Raleway-SemiBold.ttf";
    /**
     * The same file as BOLD, so both names share one cache entry.
     */
    private static final String BOLD_SECONDARY = "fonts/Player-Bold.ttf";

    /**
     * Read and written only inside the synchronized get, so concurrent callers never load into it
     * at once.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Font() {
    }

    public static void bold(TextView view) {
        apply(view, BOLD);
    }

    public static void boldCondensed(TextView view) {
        apply(view, BOLD_CONDENSED);
    }

    public static void light(TextView view) {
        apply(view, LIGHT);
    }

    public static void lightCondensed(TextView view) {
        apply(view, LIGHT_CONDENSED);
    }

    public static void regularSecondary(TextView view) {
        apply(view, REGULAR_SECONDARY);
    }

    public static void semiBoldSecondary(TextView view) {
        apply(view, SEMI_BOLD_SECONDARY);
    }

    public static void boldSecondary(TextView view) {
        apply(view, BOLD_SECONDARY);
    }

    /**
     * A view whose font fails to load keeps its current typeface.
     */
    private static void apply(TextView view, String path) {
        if (view == null) {
            return;
        }
        Typeface typeface = get(view.getContext(), path);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * @return the typeface of the asset at path, or null if it cannot be read
     */
    public static synchronized Typeface get(Context context, String path) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException for a missing or unreadable asset; the
                // catch below handles that.
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                CACHE.put(path, typeface);
            } catch (RuntimeException e) {
                // Nothing is cached here, so the next call for this path reads the asset again.
                Logger.error("Font " + path + " could not be loaded: " + e.getMessage());
            }
        }
        return typeface;
    }
}
