/*
 * Fills the body resource with three values: the version name, the Android release, and the maker
 * and model joined by a space. It then offers the draft through a chooser. A missing version name
 * becomes an empty string, and a missing mail app becomes a toast.
 */
package fr.torrolix.izneo.data.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import fr.torrolix.izneo.R;

import javax.inject.Inject;

/**
 * Opens the user's mail app on a message to the support address, with the app version and the
 * device filled in. Nothing is sent by the app itself.
 */
public class ContactUsSender {

    @Inject
    public ContactUsSender() {
    }

    public void runContactUs(FragmentActivity pActivity) {
        if (pActivity == null) {
            return;
        }
        // ACTION_SENDTO with a bare mailto: uri limits the choice to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{pActivity.getString(R.string.contact_us_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, pActivity.getString(R.string.contact_us_subject));
        intent.putExtra(Intent.EXTRA_TEXT, pActivity.getString(R.string.contact_us_body, getVersionName(pActivity), Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL));
        try {
            // Any ActivityNotFoundException from starting the chooser is caught, and the toast
            // below is shown instead of the app crashing.
            pActivity.startActivity(Intent.createChooser(intent, pActivity.getString(R.string.contact_us_chooser)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(pActivity, R.string.contact_us_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads versionName from this app's own package info. The exception path returns "", so the
     * body placeholder is still filled.
     */
    private String getVersionName(Context pContext) {
        try {
            return pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
