/*
 * Builds the fixed content of the help screen and feeds it to a RecyclerView. The list holds
 * fifteen entries: five text tips with a bold highlight, a separator, five icon-and-text entries,
 * another separator and three more icon-and-text entries. All rows share the item_help layout, and
 * HelpViewHolder switches which parts are visible according to each entry's HelpViewModelType.
 */
package fr.torrolix.izneo.player.userinterface.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing changes the list after construction, so getItemCount is always fifteen and no change
 * notifications are needed.
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpViewHolder> {

    private final List<HelpViewModel> mHelpList = new ArrayList<>();


    public HelpAdapter() {
        // -1 marks an unused resource. HELP entries have no image (the holder hides it), and they
        // are the only entries whose highlight string is read.
        mHelpList.add(new HelpViewModel(-1, R.string.izneo_player_help_turn_page, R.string.izneo_player_help_turn_page_highlight, HelpViewModelType.HELP));
        mHelpList.add(new HelpViewModel(-1, R.string.izneo_player_help_menu, R.string.izneo_player_help_menu_highlight, HelpViewModelType.HELP));
        mHelpList.add(new HelpViewModel(-1, R.string.izneo_player_help_panel, R.string.izneo_player_help_panel_highlight, HelpViewModelType.HELP));
        mHelpList.add(new HelpViewModel(-1, R.string.izneo_player_help_zoom, R.string.izneo_player_help_zoom_highlight, HelpViewModelType.HELP));
        mHelpList.add(new HelpViewModel(-1, R.string.izneo_player_help_scroll_direction, R.string.izneo_player_help_scroll_direction_highlight, HelpViewModelType.HELP));

        // Separators carry no resources. The holder reads only their type, so the three -1 values
        // are never resolved.
        mHelpList.add(new HelpViewModel(-1, -1, -1, HelpViewModelType.SEPARATOR));

        // For HELP_WITH_IMAGE entries, the highlight id is never read by the holder, so -1 is
        // harmless there.
        mHelpList.add(new HelpViewModel(R.drawable.icon_easycomics, R.string.izneo_player_help_easycomics, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_thumbnails, R.string.izneo_player_help_thumbnails, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_settings, R.string.izneo_player_help_settings, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_page_double, R.string.izneo_player_help_double_page, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_page_single, R.string.izneo_player_help_single_page, -1, HelpViewModelType.HELP_WITH_IMAGE));

        mHelpList.add(new HelpViewModel(-1, -1, -1, HelpViewModelType.SEPARATOR));

        mHelpList.add(new HelpViewModel(R.drawable.icon_share, R.string.izneo_player_help_share, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_buy, R.string.izneo_player_help_buy, -1, HelpViewModelType.HELP_WITH_IMAGE));
        mHelpList.add(new HelpViewModel(R.drawable.icon_wishlist, R.string.izneo_player_help_wishlist, -1, HelpViewModelType.HELP_WITH_IMAGE));
    }


    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help, parent, false);

        return new HelpViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        holder.bind(mHelpList.get(position));
    }

    @Override
    public int getItemCount() {
        return mHelpList.size();
    }

}
