package fr.torrolix.izneo.ui.about_app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.binding.ObservableString;
import fr.torrolix.izneo.data.helper.ShareHelper;
import fr.torrolix.izneo.ui.web_view.WebViewActivity;

import org.joda.time.LocalDate;

public class AboutAppViewModel {

    /**
     * Read once from the fragment at construction, so the fragment must be attached when the model
     * is built, as it is during onCreateView.
     */
    private final Context mContext;

    private final ObservableString mVersionBuild = new ObservableString();
    private final ObservableString mCopyright = new ObservableString();

    /**
     * Starts true and is overwritten with the resource value in setupViews during construction.
     */
    public final ObservableBoolean isYoutubeVisible = new ObservableBoolean(true);

    private final Fragment mFragment;

    public AboutAppViewModel(Fragment fragment) {
        this.mContext = fragment.getContext();
        this.mFragment = fragment;

        // All three steps read mContext, so they run only after it is assigned.
        setupViews();
        updateBuildInfo();
        updateCopyright();
    }

    public ObservableString getVersionBuild() {
        return mVersionBuild;
    }

    public ObservableString getCopyright() {
        return mCopyright;
    }

    private void setupViews() {
        isYoutubeVisible.set(mContext.getResources().getBoolean(R.bool.is_youtube_visible));
    }

    private void updateBuildInfo() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // versionCode is the integer build number; with a version name of 2.1 and a code of
            // 45, both go as format arguments to the version-and-build string.
            int build = packageInfo.versionCode;
            String version = packageInfo.versionName;
            mVersionBuild.set(mContext.getString(R.string.about_version_and_build, version, build));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("IzneoAbout", "updateBuildInfo: Build info not retrieved");
        }
    }

    private void updateCopyright() {
        // Joda's LocalDate.now uses the default time zone, so this is the device's current year.
        int year = LocalDate.now().getYear();
        mCopyright.set(mContext.getString(R.string.about_copyright, year));
    }

    public void onTwitterClick() {
            try {
                Intent intentTwitter = ShareHelper.getTwitterIntent(mContext, mContext.getString(R.string.about_twitter_id));
                // Started from the fragment; when no app can handle the intent,
                // ActivityNotFoundException is turned into a short toast.
                mFragment.startActivity(intentTwitter);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, "Aucune application Twitter installée", Toast.LENGTH_SHORT).show();
            }
    }

    public void onInstagramClick() {
        try{
            Intent intentInstagram = ShareHelper.getInstagramIntent(mContext, mContext.getString(R.string.about_instagram_id));
            mFragment.startActivity(intentInstagram);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Aucune application Instagram installée", Toast.LENGTH_SHORT).show();
        }

    }

    public void onFacebookClick() {
        try {
            Intent intentFacebook = ShareHelper.getFacebookIntent(mContext, mContext.getString(R.string.about_facebook_url));
            mFragment.startActivity(intentFacebook);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Aucune application Facebook installée", Toast.LENGTH_SHORT).show();
        }
    }

    public void onFacebookMangaClick() {
            try {
                Intent intentFacebook = ShareHelper.getFacebookIntent(mContext, mContext.getString(R.string.about_facebook_manga_url));
                mFragment.startActivity(intentFacebook);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, "Aucune application Facebook Manga installée", Toast.LENGTH_SHORT).show();
            }
    }

    public void onYoutubeClick() {
            try{
                Intent intentYoutube = ShareHelper.getGoogleIntent(mContext.getString(R.string.about_youtube_url));
                mFragment.startActivity(intentYoutube);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, "Aucune application Youtube installée", Toast.LENGTH_SHORT).show();
            }
    }

    public void onPinterestClick() {
        Intent intentPinterest = ShareHelper.getGoogleIntent(mContext.getString(R.string.about_pinterest_url));
        mFragment.startActivity(intentPinterest);
    }

    public void onGeneralTermsClick() {
        // Each of these four handlers passes WebViewActivity a title string and a second string
        // resource, here the general terms URL.
        WebViewActivity.start(mContext, mContext.getString(R.string.about_general_conditions_and_use), mContext.getString(R.string.general_terms_and_conditions_url));
    }

    public void onLegalMentionsClick() {
        WebViewActivity.start(mContext, mContext.getString(R.string.about_legal_mentions), mContext.getString(R.string.legal_notice));
    }

    public void onPrivacyPolicyClick() {
        WebViewActivity.start(mContext, mContext.getString(R.string.about_privacy_policy), mContext.getString(R.string.privacy_policy));
    }

    public void onGeneralTermsOfUseClick() {
        WebViewActivity.start(mContext, mContext.getString(R.string.about_general_terms_of_use), mContext.getString(R.string.general_terms_of_use_url));
    }

    public boolean isFacebookMangaVisible() {
        // An empty URL resource hides the link.
        return ! TextUtils.isEmpty(mContext.getString(R.string.about_facebook_manga_url));
    }

    public boolean isPinteresVisible() {
        // The link shows only if the URL is non-empty and the is_pinterest_visible flag is true;
        // either failing hides it.
        return !TextUtils.isEmpty(mContext.getString(R.string.about_pinterest_url)) &&
                mContext.getResources().getBoolean(R.bool.is_pinterest_visible);
    }
}
