/*
 * Presents a subscription offer inside the shared popup frame. newInstance stores the offer id,
 * title, price and days as arguments, setupViews formats them into the heading and the
 * description, and the start button passes the id to a SubscribeListener host. The host check and
 * getListener both use SubscribeListener, so onSubscribe can be called.
 */
package fr.torrolix.izneo.player.userinterface.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class SubscribePopupFragment extends PopUpFragment {

    private static final String ARGUMENT_TITLE = "TITLE";
    private static final String ARGUMENT_PRICE = "PRICE";
    private static final String ARGUMENT_DAYS = "DAYS";
    public static final String ARGUMENT_ID = "ID";

    private String mSubId;

    public static SubscribePopupFragment newInstance(String id,
                                                     String title,
                                                     String price,
                                                     String days) {

        SubscribePopupFragment subFragment = new SubscribePopupFragment();

        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_ID, id);
        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_PRICE, price);
        bundle.putString(ARGUMENT_DAYS, days);

        subFragment.setArguments(bundle);

        return subFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getParentFragment() == null ||  getParentFragment() instanceof SubscribeListener || getActivity() instanceof SubscribeListener) {
            // OK
        }
        else {
            throw new IllegalStateException("Host Activity or Fragment must implement " + SubscribeListener.class.toString() + "!");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View.inflate(getContext(), R.layout.fragment_izneo_subscribe_popup, mContent);

        setupViews(view);
    }

    private void setupViews(View view) {
        TextView title = view.findViewById(R.id.izneo_player_subscribe_title);
        TextView description = view.findViewById(R.id.izneo_player_subscribe_description);
        View start = view.findViewById(R.id.izneo_player_subscribe_start);

        mHelp.setVisibility(View.GONE);

        // INVISIBLE hides the frame title but keeps its space in the layout, unlike the GONE used
        // for the help area.
        mTitle.setVisibility(View.INVISIBLE);

        Font.bold(title);

        // Without arguments, the heading and description keep their layout text and mSubId stays
        // null, which is then what the start button reports.
        if (getArguments() != null) {
            mSubId = getArguments().getString(ARGUMENT_ID);
            String titleText = getArguments().getString(ARGUMENT_TITLE);
            String priceText = getArguments().getString(ARGUMENT_PRICE);
            String daysText = getArguments().getString(ARGUMENT_DAYS);

            title.setText(String.format(getContext().getString(R.string.izneo_player_subscribe_popup_title), titleText));

            // The days value is passed to the format before the price. Tags are stripped from the
            // price first, so "<b>4.99</b>" becomes "4.99".
            description.setText(
                    String.format(
                            getContext().getString(R.string.izneo_player_subscribe_popup_point_4),
                            daysText,
                            priceText.replaceAll("<[^>]*>","")
                    )
            );
        }

        // Reads mSubId at tap time, after the arguments block above has set it.
        start.setOnClickListener(view1 -> getListener().onSubscribe(mSubId));
    }

    @Override
    public SubscribeListener getListener() {
        if (getParentFragment() instanceof SubscribeListener) {
            return (SubscribeListener) getParentFragment();
        }

        return (SubscribeListener) getActivity();
    }
}
