/*
 * Full-screen help page that shows the help list in a toolbar layout and tells its host when the
 * user closes it. After the view is created, the toolbar title and close button are shown and the
 * list is given a linear layout manager and a new HelpAdapter. The host, either the parent
 * fragment when nested or otherwise the activity, receives onCloseHelp through HelpListener.
 */
package fr.torrolix.izneo.player.userinterface.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.util.Font;

public class HelpFragment extends Fragment {

    private RecyclerView mHelpList;
    private View mClose;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The check only runs for a nested fragment. It throws when neither the parent fragment
        // nor the activity implements HelpListener. Without a parent fragment, no check happens
        // here.
        if (getParentFragment() != null
                && !(getParentFragment() instanceof HelpListener)
                && !(getActivity() instanceof HelpListener)) {

            throw new IllegalStateException("Host Activity or Fragment must "
                    + "implement " + HelpListener.class.toString() + "!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_izneo_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews must run first because setupHelpList and setupViewListeners use the views it
        // looks up.
        setupViews(view);
        setupHelpList();
        setupViewListeners();
    }

    private void setupViews(View view) {
        mClose = view.findViewById(R.id.izneo_player_toolbar_close);
        TextView title = view.findViewById(R.id.izneo_player_toolbar_title);
        mHelpList = view.findViewById(R.id.izneo_player_help_list);
        mClose.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        // The title is upper-cased from its string resource rather than styled in the layout.
        title.setText(getString(R.string.izneo_player_help_screen_title).toUpperCase());

        Font.boldCondensed(title);
    }

    private void setupHelpList() {
        mHelpList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHelpList.setItemAnimator(new DefaultItemAnimator());
        mHelpList.setAdapter(new HelpAdapter());
    }

    private void setupViewListeners() {
        setupCloseListener();
    }

    private void setupCloseListener() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onCloseHelp();
            }
        });
    }

    /**
     * Prefers the parent fragment and falls back to casting the activity, which matches the hosts
     * accepted by the check in onActivityCreated.
     */
    private HelpListener getListener() {
        if (getParentFragment() instanceof HelpListener) {
            return (HelpListener) getParentFragment();
        } else {
            return (HelpListener) getActivity();
        }
    }

}
