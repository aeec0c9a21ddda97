/*
 * Feeds the page-picker carousel with one ThumbnailViewHolder per row. In double mode a row is a
 * spread; otherwise it is a single page or thumbnail. The adapter holds the album, the current
 * page mode and the selected row, and passes all three into every bind. Changing the mode triggers
 * a full rebind because the row count changes. Changing the selection restyles the already-created
 * holders without rebinding them.
 */
package fr.torrolix.izneo.player.userinterface.thumbnails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.userinterface.PageMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter du carousel de sélection des pages.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    private BookAlbum mBookAlbum;
    private ThumbnailsAdapterListener mListener;
    private PageMode mPageMode;
    private int mSelectedPosition;

    /**
     * Every holder ever created is kept here so that a selection change can restyle the rows
     * directly. Entries are only ever added.
     */
    private List<ThumbnailViewHolder> mViewHolders;

    public ThumbnailsAdapter(BookAlbum pBookAlbum, PageMode pPageMode, int selectedPosition, ThumbnailsAdapterListener listener) {
        mBookAlbum = pBookAlbum;
        mPageMode = pPageMode;
        mSelectedPosition = selectedPosition;
        mListener = listener;
        mViewHolders = new ArrayList<>();
    }

    /**
     * Met à jour le mode d'affichage.
     *
     * @param pageMode le nouveau mode
     */
    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        // A full refresh is needed because switching modes changes both the item count and what
        // each row shows.
        notifyDataSetChanged();
    }

    /**
     * Met à jour la position sélectionnée par l'utilisateur.
     *
     * @param selectedPosition la position de la page sélectionnée
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        // Each holder compares the new selection with its own bound position, so only the matching
        // row is highlighted.
        for (ThumbnailViewHolder viewHolder : mViewHolders) {
            viewHolder.setSelectedPosition(selectedPosition);
        }
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Crée une nouvelle vue.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumbnail, parent, false);
        ThumbnailViewHolder thumbnailViewHolder = new ThumbnailViewHolder(layout, mPageMode, mListener);
        // Registered here so that setSelectedPosition can reach this holder later.
        mViewHolders.add(thumbnailViewHolder);
        return thumbnailViewHolder;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        holder.bind(mBookAlbum, mPageMode, position, mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        // With no album or no page list the carousel is empty.
        if (mBookAlbum == null || mBookAlbum.getPages() == null)
            return 0;
        // The double-mode count uses the same formula as the holder's realPageCount, and the two
        // must stay in step. In single mode there is one row per thumbnail when thumbnails exist,
        // otherwise one row per page.
        if (mPageMode == PageMode.DOUBLE) {
            final int pageCount = (int) Math.ceil(mBookAlbum.getPages().size() / 2.);
            return mBookAlbum.hasOddPages(mPageMode) ? pageCount + 1 : pageCount;
        } else
            return mBookAlbum.isThumbnailsAvailable() ? mBookAlbum.getThumbnails().size() : mBookAlbum.getPages().size();
    }
}
