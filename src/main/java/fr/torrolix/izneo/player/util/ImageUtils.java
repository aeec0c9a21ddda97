package fr.torrolix.izneo.player.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.torrolix.izneo.player.http.model.BookEasycomicsBox;

/**
 * Bitmap helpers for the player's pages and thumbnails.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Puts two pages next to each other, left then right, as one spread. The spread is as tall as
     * the taller page; the shorter one is centred vertically.
     */
    public static Bitmap combineBitmapsSideBySide(Bitmap left, Bitmap right) {
        int width = left.getWidth() + right.getWidth();
        int height = Math.max(left.getHeight(), right.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(left, 0f, (height - left.getHeight()) / 2f, null);
        canvas.drawBitmap(right, left.getWidth(), (height - right.getHeight()) / 2f, null);
        return result;
    }

    /**
     * Cuts one panel out of a page. The box edges are fractions (0 to 1) of the page's width and
     * height; a box that would be empty keeps at least one pixel.
     */
    public static Bitmap createBitmapPanelCut(Bitmap page, BookEasycomicsBox panel) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        int left = clamp(Math.round(panel.getXmin() * pageWidth), 0, pageWidth - 1);
        int top = clamp(Math.round(panel.getYmin() * pageHeight), 0, pageHeight - 1);
        int right = clamp(Math.round(panel.getXmax() * pageWidth), left + 1, pageWidth);
        int bottom = clamp(Math.round(panel.getYmax() * pageHeight), top + 1, pageHeight);
        return Bitmap.createBitmap(page, left, top, right - left, bottom - top);
    }

    /**
     * @return a bitmap of the given size filled with one colour (a blank page)
     */
    public static Bitmap createBitmapWithColor(int width, int height, int color) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.eraseColor(color);
        return result;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
