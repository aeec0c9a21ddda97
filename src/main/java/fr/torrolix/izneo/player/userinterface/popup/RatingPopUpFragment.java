/*
 * Asks the user for a star rating inside the shared popup frame and hands the value to a
 * RatingListener host. Only the first change made by the user is taken: the listener is removed,
 * the close controls are disabled, and the value is delivered 250 ms later.
 */
package fr.torrolix.izneo.player.userinterface.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class RatingPopUpFragment extends PopUpFragment {

    private AppCompatRatingBar mRatingBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the same rule as the base check, but against RatingListener, since getListener
        // casts to that type.
        if (getParentFragment() == null || getParentFragment() instanceof RatingListener || getActivity() instanceof RatingListener) {
            // OK
        }
        else {
            throw new IllegalStateException("Host Activity or Fragment must implement " + RatingListener.class.toString() + "!");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View.inflate(getContext(), R.layout.fragment_izneo_rating_popup, mContent);

        setupViews(view);
        setupRatingListener();
    }

    private void setupViews(View view) {
        TextView description = view.findViewById(R.id.izneo_player_rating_description);
        mRatingBar = view.findViewById(R.id.izneo_player_rating_bar);

        Font.regularSecondary(description);

        mRatingBar.setStepSize(1);

        mHelp.setVisibility(View.GONE);

        mTitle.setText(R.string.izneo_player_dialog_title_rating);
    }

    private void setupRatingListener() {
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                // Whole-star steps plus this floor mean a drag to 0 is raised to 1, and 1 is then
                // reported. The setRating call re-enters this listener with fromUser false, so it
                // does nothing on that pass.
                if (rating < 1) {
                    mRatingBar.setRating(1);
                }

                mDismiss.setClickable(false);
                mClose.setClickable(false);

                mRatingBar.setOnRatingBarChangeListener(null);
                // The bar is read when the delayed action runs, so the host gets the raised value.
                mRatingBar.postDelayed(() -> getListener().onRating(mRatingBar.getRating()), 250);
            }
        });
    }

    @Override
    protected RatingListener getListener() {
        if (getParentFragment() instanceof RatingListener) {
            return (RatingListener) getParentFragment();
        }

        return (RatingListener) getActivity();
    }
}
