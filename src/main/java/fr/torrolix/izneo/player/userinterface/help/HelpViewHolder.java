/*
 * Binds one help entry to a row by toggling between a separator line and a text container. The
 * text container is shown with an icon for HELP_WITH_IMAGE or with the icon kept invisible
 * otherwise. The description is built as a Spannable: HELP entries bold the first case-sensitive
 * occurrence of their highlight string, and both text variants swap the first case-insensitive
 * "Eazycomics" for the logo drawable.
 */
package fr.torrolix.izneo.player.userinterface.help;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class HelpViewHolder extends RecyclerView.ViewHolder {

    private final View mItemView;

    private View mHelpContainer;
    private ImageView mImage;
    private TextView mDescription;
    private View mSeparator;

    public HelpViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;

        setupViews();
    }

    private void setupViews() {
        mHelpContainer = mItemView.findViewById(R.id.izneo_player_help_container);
        mImage = mItemView.findViewById(R.id.izneo_player_help_image);
        mDescription = mItemView.findViewById(R.id.izneo_player_help_description);
        mSeparator = mItemView.findViewById(R.id.izneo_player_separator);

        // The font is applied once per holder because it does not vary between entries.
        Font.regularSecondary(mDescription);
    }

    public void bind(HelpViewModel viewModel) {
        // Each branch sets every visibility it depends on, because a recycled row may previously
        // have shown another type.
        if (viewModel.getType() == HelpViewModelType.SEPARATOR) {
            mHelpContainer.setVisibility(View.GONE);
            mSeparator.setVisibility(View.VISIBLE);
        } else if (viewModel.getType() == HelpViewModelType.HELP_WITH_IMAGE) {
            mHelpContainer.setVisibility(View.VISIBLE);
            mSeparator.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);

            mImage.setImageResource(viewModel.getImageResId());

            String description = mItemView.getContext().getString(viewModel.getStringResId());

            Spannable spanDesc = new SpannableString(description);

            String easyComicsText = "Eazycomics";
            String descriptionLowercase = description.toLowerCase();

            if (descriptionLowercase.contains(easyComicsText.toLowerCase())) {
                final int easyComicsIndex = descriptionLowercase.indexOf(easyComicsText.toLowerCase());
                ImageSpan is = new ImageSpan(mItemView.getContext(), R.drawable.logo_easycomics);
                // The span covers the ten characters of the match, so the logo replaces that word,
                // for example "Eazycomics mode" becomes the logo followed by " mode".
                spanDesc.setSpan(is, easyComicsIndex, easyComicsIndex + easyComicsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mDescription.setText(spanDesc);
        } else {
            mHelpContainer.setVisibility(View.VISIBLE);
            mSeparator.setVisibility(View.GONE);
            // INVISIBLE keeps the icon's width so text-only tips line up with the icon rows.
            mImage.setVisibility(View.INVISIBLE);

            String description = mItemView.getContext().getString(viewModel.getStringResId());
            String descriptionBold = mItemView.getContext().getString(viewModel.getHighlightStringResId());
            Spannable spanDesc = new SpannableString(description);

            String easyComicsText = "Eazycomics";
            String descriptionLowercase = description.toLowerCase();

            // For example, with the description "Tap the edge to turn the page" and the highlight
            // "turn the page", bold covers characters 16 to 29. An empty or absent highlight
            // leaves the text plain.
            if (!TextUtils.isEmpty(descriptionBold) && description.contains(descriptionBold)) {
                final int boldIndex = description.indexOf(descriptionBold);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spanDesc.setSpan(boldSpan, boldIndex, boldIndex + descriptionBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (descriptionLowercase.contains(easyComicsText.toLowerCase())) {
                final int easyComicsIndex = descriptionLowercase.indexOf(easyComicsText.toLowerCase());
                ImageSpan is = new ImageSpan(mItemView.getContext(), R.drawable.logo_easycomics);
                spanDesc.setSpan(is, easyComicsIndex, easyComicsIndex + easyComicsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mDescription.setText(spanDesc);
        }
    }
}
