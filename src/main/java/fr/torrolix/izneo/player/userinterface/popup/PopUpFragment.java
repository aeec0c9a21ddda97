/*
 * Provides the common popup frame that the other popups build on. It inflates a layout with a
 * title, an image, a content container, a help area and two close controls, finds those views for
 * subclasses, and routes taps to a PopUpListener. Subclasses call super.onViewCreated first and
 * then inflate their own layout into mContent. The listener is looked up again on each tap, and
 * the parent fragment is preferred over the activity.
 */
package fr.torrolix.izneo.player.userinterface.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class PopUpFragment extends Fragment {

    protected View mClose;
    protected View mDismiss;
    protected RelativeLayout mContent;

    protected TextView mTitle;
    protected ImageView mImage;

    protected View mHelp;
    private TextView mHelpTitle;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no parent fragment the check passes without looking at the activity; with a parent
        // fragment, either that parent or the activity must implement PopUpListener.
        if (getParentFragment() == null ||  getParentFragment() instanceof PopUpListener || getActivity() instanceof PopUpListener) {
            // OK
        }
        else {
            throw new IllegalStateException("Host Activity or Fragment must implement " + PopUpListener.class.toString() + "!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_izneo_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        setupViewListeners();
    }

    /**
     * This method and setupViewListeners are private, so same-named methods in subclasses do not
     * override them, and onViewCreated here always runs these versions.
     */
    private void setupViews(View view) {
        mHelp = view.findViewById(R.id.izneo_player_help_container);
        mHelpTitle = view.findViewById(R.id.izneo_player_help_title);
        mDismiss = view.findViewById(R.id.izneo_player_popup_dismiss);
        mTitle = view.findViewById(R.id.izneo_player_popup_title);
        mClose = view.findViewById(R.id.izneo_player_popup_close);
        mImage = view.findViewById(R.id.izneo_player_popup_image);
        mContent = view.findViewById(R.id.izneo_player_popup_content);

        Font.boldCondensed(mHelpTitle);
        Font.boldCondensed(mTitle);
    }

    private void setupViewListeners() {
        setupHelpListener();
        setupDismissListener();
        setupCloseListener();
    }

    private void setupHelpListener() {
        mHelp.setOnClickListener(view -> getListener().onPopUpHelp(this));
    }

    private void setupDismissListener() {
        // The dismiss view and the close button report the same onPopUpClose event.
        mDismiss.setOnClickListener(view -> getListener().onPopUpClose(this));
    }

    private void setupCloseListener() {
        mClose.setOnClickListener(view -> getListener().onPopUpClose(this));
    }

    protected PopUpListener getListener() {
        if (getParentFragment() instanceof PopUpListener) {
            return (PopUpListener) getParentFragment();
        }

        return (PopUpListener) getActivity();
    }
}
