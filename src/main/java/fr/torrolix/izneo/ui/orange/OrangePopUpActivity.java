/*
 * Shows a popup whose title depends on the OrangePopUp value carried by the launching intent.
 * start packs that value as an extra, and onCreate closes the activity at once when it is absent.
 * Otherwise onCreate inflates the data-bound layout, binds the activity itself as view model, then
 * sets the title. setupLayout must run before setupViews because the title is written through
 * mBinding. The layout's close and validate views call back into the activity, and validating
 * hands the same value on to OrangePopUpWebActivity.
 */
package fr.torrolix.izneo.ui.orange;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.ActivityOrangePopupBinding;
import fr.torrolix.izneo.ui.BaseActivity;

/**
 * This activity displays the Orange info popup.
 * Validating it will switch to the {@link OrangePopUpWebActivity}
 */
public class OrangePopUpActivity extends BaseActivity {

    private static final String EXTRA_ORANGE_POPUP = "ORANGE_POPUP";

    /**
     * The enum travels as a Serializable extra, read back with getSerializableExtra in onCreate.
     */
    public static void start(Activity activity, OrangePopUp orangePopUp) {
        Intent intent = new Intent(activity, OrangePopUpActivity.class);
        intent.putExtra(EXTRA_ORANGE_POPUP, orangePopUp);
        activity.startActivity(intent);
    }

    private OrangePopUp mOrangePopup;

    private ActivityOrangePopupBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every API level except Android 8.0 (O).
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Without the extra there is nothing to show, so the activity finishes without ever
        // setting a layout.
        if(getIntent() == null || getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(EXTRA_ORANGE_POPUP)) {
            finish();
        } else {
            mOrangePopup = (OrangePopUp) getIntent().getSerializableExtra(EXTRA_ORANGE_POPUP);
            setupLayout();
            setupViews();
        }
    }

    /**
     * Get the layout and bind it to the viewModel
     */
    private void setupLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_orange_popup);
        mBinding.setViewModel(this);
    }

    /**
     * Setup the title of the popup
     */
    private void setupViews() {
        // Any value other than EURO, including NONE or null, gets the free title.
        @StringRes int titleRes = mOrangePopup == OrangePopUp.EURO ?
                R.string.orange_popin_title_euro : R.string.orange_popin_title_free;
        final String title = getString(titleRes);
        // "1er" is checked before "1st"; a title containing neither is shown as plain text.
        if (title.contains("1er")) {
            setupTitleSuperscript(title, "1er");
        } else if (title.contains("1st")) {
            setupTitleSuperscript(title, "1st");
        } else {
            mBinding.orangePopupTitle.setText(title);
        }
    }

    /**
     * Shows the two characters following the first one of {@code sup} as a smaller superscript
     */
    private void setupTitleSuperscript(String text, String sup) {
        try {
            // The first character of sup stays normal: for "le 1er mois", indexOf gives 3, so
            // supIndex is 4 and the span 4..6 covers "er".
            int supIndex = text.indexOf(sup) + 1;
            SpannableString spannableString = new SpannableString(text);
            SuperscriptSpan superscriptSpan = new SuperscriptSpan();
            spannableString.setSpan(superscriptSpan, supIndex
                    , supIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans share the same range, so the raised letters are also shrunk to 65% size.
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.65f);
            spannableString.setSpan(relativeSizeSpan, supIndex, supIndex + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.orangePopupTitle.setText(spannableString);
        } catch (Exception e) {
            mBinding.orangePopupTitle.setText(text);
        }
    }

    /**
     * Bound to the close view
     */
    @SuppressWarnings("unused")
    public void onCloseClicked() {
        finish();
    }

    /**
     * Bound to the validation button
     */
    @SuppressWarnings("unused")
    public void onValidateClicked() {
        // Finishing after the start keeps this popup out of the back stack.
        OrangePopUpWebActivity.start(this, mOrangePopup);
        finish();
    }
}
