package fr.torrolix.izneo.data.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.torrolix.izneo.util.RateLimitedFunctionKt;

public class AppHelper {

    /**
     * True when no network with internet access is active.
     */
    public static boolean isOffLine(Context pContext) {
        return !RateLimitedFunctionKt.isInternetConnectionAvailable(pContext);
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    public static void hideKeyboard(Activity pActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = pActivity.getCurrentFocus();
        if (view == null) {
            view = pActivity.getWindow().getDecorView();
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
