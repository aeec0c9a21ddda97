package fr.torrolix.izneo.data.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

public class RedirectHelper {

    /**
     * Opens this app's page in the store app. Without a store app, or without a context, nothing
     * happens.
     */
    public static void launchMarketActivity(Context pContext) {
        if (pContext == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            pContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.d("launchMarketActivity: no store app %s", e.getMessage());
        }
    }
}
