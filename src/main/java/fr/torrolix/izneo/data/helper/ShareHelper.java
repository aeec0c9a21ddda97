package fr.torrolix.izneo.data.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import fr.torrolix.izneo.R;

/**
 * Builds the intents used to share a link or to open a social network page, in the network's app
 * when it is installed and in the browser otherwise.
 */
public class ShareHelper {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    /**
     * Opens the page at url in the Facebook app, or in the browser when the app is missing.
     */
    public static Intent getFacebookIntent(Context context, String url) {
        if (isAppInstalled(context, FACEBOOK_PACKAGE)) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + url));
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens the profile of the Instagram account id, in the app when it is installed.
     */
    public static Intent getInstagramIntent(Context context, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + id));
        if (isAppInstalled(context, INSTAGRAM_PACKAGE)) {
            intent.setPackage(INSTAGRAM_PACKAGE);
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + id));
    }

    /**
     * Opens the profile of the Twitter account id, in the app when it is installed.
     */
    public static Intent getTwitterIntent(Context context, String id) {
        if (isAppInstalled(context, TWITTER_PACKAGE)) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + id));
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + id));
    }

    /**
     * Opens url with whatever app handles it (YouTube, Pinterest, the browser).
     */
    public static Intent getGoogleIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Lets the user pick an app to send url as plain text, with the app name as subject.
     */
    public static void shareUrl(Activity activity, String url) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(sendIntent, ""));
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
