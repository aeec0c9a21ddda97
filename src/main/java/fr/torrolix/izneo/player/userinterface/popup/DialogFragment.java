/*
 * Shows a generic confirmation popup inside the shared PopUpFragment frame. newInstance packs the
 * identifier, texts, image resource and negative-button flag into the fragment arguments, and
 * onViewCreated reads them back to fill a layout inflated into the base class's content container.
 * The base class finds the title, image and content views first, so this class can only use them
 * after super.onViewCreated has run. Positive and negative taps go to the host listener along with
 * this fragment, and the host can call getIdentifier to tell which dialog was answered.
 */
package fr.torrolix.izneo.player.userinterface.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class DialogFragment extends PopUpFragment {

    private static final String ARGUMENT_IDENTIFIER = "IDENTIFIER";
    private static final String ARGUMENT_TITLE = "TITLE";
    private static final String ARGUMENT_SUBTITLE = "SUBTITLE";
    private static final String ARGUMENT_DESCRIPTION = "DESCRIPTION";
    private static final String ARGUMENT_IMAGE_RESID = "IMAGE_RESID";
    private static final String ARGUMENT_WITH_NEGATIVE = "WITH_NEGATIVE";

    private TextView mNegative;
    private Button mPositive;

    private String mIdentifier;

    /**
     * Keeping every value in the arguments rather than in fields lets it survive the framework
     * recreating the fragment. Pass -1 as imageResId to keep the image hidden.
     */
    public static DialogFragment newInstance(String identifier,
                                             String title,
                                             String subtitle,
                                             String description,
                                             int imageResId,
                                             boolean withNegative) {

        DialogFragment dialogFragment = new DialogFragment();

        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_IDENTIFIER, identifier);
        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_SUBTITLE, subtitle);
        bundle.putString(ARGUMENT_DESCRIPTION, description);
        bundle.putInt(ARGUMENT_IMAGE_RESID, imageResId);
        bundle.putBoolean(ARGUMENT_WITH_NEGATIVE, withNegative);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflates into mContent, which super.onViewCreated has just assigned; because mContent
        // lies inside view, setupViews can then find the dialog's own children through view.
        View.inflate(getContext(), R.layout.fragment_izneo_dialog, mContent);

        setupViews(view);
        setupViewListeners();
    }

    private void setupViews(View view) {
        TextView subtitle = view.findViewById(R.id.izneo_player_dialog_subtitle);
        TextView description = view.findViewById(R.id.izneo_player_dialog_description);
        mPositive = view.findViewById(R.id.izneo_player_dialog_positive);
        mNegative = view.findViewById(R.id.izneo_player_dialog_negative);

        Font.semiBoldSecondary(subtitle);
        Font.regularSecondary(description);
        Font.boldCondensed(mPositive);
        Font.boldCondensed(mNegative);

        String title = "";
        String subtitleText = "";
        String descriptionText = "";
        int imageResId = -1;
        boolean withNegative = false;

        // Stays empty only when the fragment has no arguments; otherwise getString replaces it,
        // and a null identifier given to newInstance comes back as null.
        mIdentifier = "";

        if (getArguments() != null) {
            mIdentifier = getArguments().getString(ARGUMENT_IDENTIFIER);
            title = getArguments().getString(ARGUMENT_TITLE);
            subtitleText = getArguments().getString(ARGUMENT_SUBTITLE);
            descriptionText = getArguments().getString(ARGUMENT_DESCRIPTION);
            imageResId = getArguments().getInt(ARGUMENT_IMAGE_RESID);
            withNegative = getArguments().getBoolean(ARGUMENT_WITH_NEGATIVE);
        }

        mHelp.setVisibility(View.GONE);

        mTitle.setText(title);

        subtitle.setText(subtitleText);
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // subtitle.
        subtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE);

        description.setText(descriptionText);

        mNegative.setVisibility(withNegative ? View.VISIBLE : View.GONE);

        // Any non-negative id shows the image: -1 leaves the image as the base layout set it,
        // while a real drawable id switches the content to the with-image background and displays
        // that drawable.
        if (imageResId > -1) {
            mContent.setBackgroundResource(R.drawable.shape_popup_content_with_image);
            mImage.setImageResource(imageResId);
            mImage.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewListeners() {
        setupPositiveListener();
        setupNegativeListener();
    }

    private void setupPositiveListener() {
        mPositive.setOnClickListener(view -> getListener().onPopUpPositive(this));
    }

    private void setupNegativeListener() {
        mNegative.setOnClickListener(view -> getListener().onPopUpNegative(this));
    }


    public String getIdentifier() {
        return mIdentifier;
    }
}
