package fr.torrolix.izneo.data.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import fr.torrolix.izneo.R;

/**
 * Intents for the social links and for sharing a link. The social intents target the social app;
 * starting one without that app installed throws ActivityNotFoundException, which callers handle.
 */
public class ShareHelper {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    /**
     * Opens the page in the Facebook app when installed, otherwise as a plain link.
     */
    public static Intent getFacebookIntent(Context pContext, String pUrl) {
        if (isAppInstalled(pContext, FACEBOOK_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + pUrl));
            intent.setPackage(FACEBOOK_PACKAGE);
            return intent;
        }
        return getGoogleIntent(pUrl);
    }

    public static Intent getInstagramIntent(Context pContext, String pInstagramId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=" + pInstagramId));
        if (isAppInstalled(pContext, INSTAGRAM_PACKAGE)) {
            intent.setPackage(INSTAGRAM_PACKAGE);
        }
        return intent;
    }

    public static Intent getTwitterIntent(Context pContext, String pTwitterId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + pTwitterId));
        if (isAppInstalled(pContext, TWITTER_PACKAGE)) {
            intent.setPackage(TWITTER_PACKAGE);
        }
        return intent;
    }

    /**
     * A plain link, opened by whichever app handles it (usually the browser).
     */
    public static Intent getGoogleIntent(String pUrl) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
    }

    /**
     * Lets the user pick an app to share the link with.
     */
    public static void shareUrl(Activity pActivity, String pUrl) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, pActivity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, pUrl);
        pActivity.startActivity(Intent.createChooser(sendIntent, null));
    }

    private static boolean isAppInstalled(Context pContext, String pPackageName) {
        try {
            pContext.getPackageManager().getPackageInfo(pPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
