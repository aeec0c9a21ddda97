/*
 * Shows a pop-up whose details text has two highlighted phrases, each in a semi-bold font and its
 * own color, over a regular font for the rest. onCreate locks the screen to portrait on every API
 * level except O, then runs setupLayout before setupDetails. That order matters because
 * setupDetails writes into the binding that setupLayout creates. The layout calls back into the
 * activity set on the binding, which is how onCloseClicked is reached, and onDestroy drops the
 * binding.
 */
package fr.torrolix.izneo.ui.subscription;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.ActivitySubscriptionPopupBinding;
import fr.torrolix.izneo.ui.BaseActivity;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class SubscriptionPopUpActivity extends BaseActivity {

    private ActivitySubscriptionPopupBinding binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SubscriptionPopUpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is for equality with O only, so the levels below and above O both get
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setupLayout();
        setupDetails();
    }

    private void setupLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_popup);
        // Handing the activity to the binding lets expressions in the layout call its public
        // methods, such as onCloseClicked.
        binding.setSubscriptionPoUpActivity(this);
    }

    private void setupDetails() {
        String detailsString = getString(R.string.subscription_popup_details);
        String subString = getString(R.string.subscription_popup_details_highlight_subscription);
        String allString = getString(R.string.subscription_popup_details_highlight_all);

        Typeface regularFont = TypefaceUtils.load(getAssets(), getString(R.string.raleway_regular));
        Typeface semiBoldFont = TypefaceUtils.load(getAssets(), getString(R.string.raleway_semibold));

        SpannableString detailsTextSpan = new SpannableString(detailsString);
        // The regular font span covers the whole string, from 0 to its length. The semi-bold spans
        // added below lie on top of it over their own ranges.
        detailsTextSpan.setSpan(new CalligraphyTypefaceSpan(regularFont), 0, detailsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // indexOf finds only the first occurrence, and -1 skips the highlight entirely. For
        // example, with details "Try Sub now" and phrase "Sub", the span runs from 4 to 7, with
        // the end exclusive.
        int subOffsetStart = detailsString.indexOf(subString);
        if (subOffsetStart > -1) {
            detailsTextSpan.setSpan(new CalligraphyTypefaceSpan(semiBoldFont), subOffsetStart, subOffsetStart + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailsTextSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.izneo_blue)), subOffsetStart, subOffsetStart + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int allOffsetStart = detailsString.indexOf(allString);
        if (allOffsetStart > -1) {
            detailsTextSpan.setSpan(new CalligraphyTypefaceSpan(semiBoldFont), allOffsetStart, allOffsetStart + allString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailsTextSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.izneo_orange)), allOffsetStart, allOffsetStart + allString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // SPANNABLE keeps the text as a spannable buffer in the view, so the spans set above stay
        // attached.
        binding.subscriptionDetails.setText(detailsTextSpan, TextView.BufferType.SPANNABLE);
    }

    public void onCloseClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after destruction stops the activity from holding the inflated views
        // through the binding.
        binding = null;
    }
}
