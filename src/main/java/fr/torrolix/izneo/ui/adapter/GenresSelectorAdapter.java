/*
 * Shows genre items as selectable chips, drawn orange with white text when selected and in greys
 * otherwise. Under a flexbox layout manager, each chip grows to share its row. The selection is a
 * set owned by the adapter. It is toggled on tap only after the external listener has been told,
 * and setSelectedGenres replaces it wholesale.
 */
package fr.torrolix.izneo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.response.SearchFillItem;

import java.util.List;
import java.util.Set;

public class GenresSelectorAdapter extends RecyclerView.Adapter {

    /**
     * Set at construction and replaceable through setItems; null counts as an empty list.
     */
    private List<SearchFillItem> mItems;
    private GenresSelectorAdapterListener mListener;
    private final Set<SearchFillItem> mSelectedItems = new ArraySet<>();

    public GenresSelectorAdapter(List<SearchFillItem> searchFillItemList) {
        this.mItems = searchFillItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.genres_selector_item, parent, false);
        return new GenreSelectorHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GenreSelectorHolder) holder).bind(mItems.get(position), mOnItemClickListener, mSelectedItems.contains(mItems.get(position)));
    }

    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a listener a tap is ignored entirely, including the selection toggle.
            if (mListener != null) {
                GenreSelectorHolder holder = (GenreSelectorHolder)view.getTag();
                mListener.onGenreClicked(holder.mGenre);
                // The listener hears about the tap before the set toggles, so inside its callback
                // the genre still has its previous selection state.
                onGenreClicked(holder.mGenre);
            }
        }
    };

    private void onGenreClicked(SearchFillItem genre) {
        if (mSelectedItems.contains(genre)) {
            mSelectedItems.remove(genre);
        } else {
            mSelectedItems.add(genre);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<SearchFillItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Set listener
     *
     * @param listener listener which will be notified of selected genre
     */
    public void setListener(GenresSelectorAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    private class GenreSelectorHolder extends RecyclerView.ViewHolder {

        private final View wrapper;
        private final TextView text;
        private SearchFillItem mGenre;

        GenreSelectorHolder(View itemView) {
            super(itemView);

            wrapper = itemView;
            text = itemView.findViewById(R.id.tv_genre_name);
        }

        public void bind(SearchFillItem item, View.OnClickListener listener, boolean isSelected) {

            mGenre = item;
            text.setText(item.getName());
            wrapper.setOnClickListener(listener);
            // The tag lets the shared listener map a tapped view back to its holder and genre.
            wrapper.setTag(this);

            ViewGroup.LayoutParams params = text.getLayoutParams();
            // A flex grow of 1 makes chips on a flexbox row share the leftover width; layout
            // params of any other type are left unchanged.
            if (params instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) params).setFlexGrow(1.0f);
            }

            // Both branches set the text and background colors, so a recycled chip never keeps the
            // look of the genre it showed before.
            if (isSelected) {
                text.setTextColor(ContextCompat.getColor(IzneoApplication.getContext(), R.color.white));
                text.setBackgroundColor(ContextCompat.getColor(IzneoApplication.getContext(), R.color.izneo_orange));
            } else {
                text.setTextColor(ContextCompat.getColor(IzneoApplication.getContext(), R.color.skip_grey));
                text.setBackgroundColor(ContextCompat.getColor(IzneoApplication.getContext(), R.color.select_all_grey));
            }
        }
    }

    public void setSelectedGenres(Set<SearchFillItem> genres) {
        // The set is cleared first, so the given genres become the whole selection; with A
        // selected, passing {B, C} leaves B and C checked and A unchecked.
        mSelectedItems.clear();
        mSelectedItems.addAll(genres);
        notifyDataSetChanged();
    }

    public interface GenresSelectorAdapterListener {
        void onGenreClicked(SearchFillItem genre);
    }
}
