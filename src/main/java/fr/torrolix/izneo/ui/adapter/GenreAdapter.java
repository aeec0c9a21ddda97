/*
 * Lists genre items in a recycler view with a check mark on each selected one. The selection lives
 * in a set owned by the adapter and is toggled by taps, which are also forwarded to an external
 * listener. Items can be replaced through setItems, and setSelectedGenres merges a preset
 * selection into the set. The subscription flag tints the check marks blue.
 */
package fr.torrolix.izneo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.response.SearchFillItem;

import java.util.List;
import java.util.Set;

public class GenreAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called, which getItemCount treats as an empty list.
     */
    private List<SearchFillItem> mItems;
    private GenreAdapterListener mListener;
    private final boolean mIsSubscription;
    /**
     * Selection is matched by SearchFillItem equality, so picks carry over after setItems for new
     * items that compare equal to the old ones.
     */
    private final Set<SearchFillItem> mSelectedItems = new ArraySet<>();

    public GenreAdapter(boolean isSubscription) {
        mIsSubscription = isSubscription;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.genre_filter_item, parent, false);

        return new GenreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GenreHolder) holder).bind(mItems.get(position), mOnItemClickListener, mSelectedItems.contains(mItems.get(position)));
    }

    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps do nothing when no listener is set: the selection toggles only after the
            // listener has been told, so without one the check marks never change.
            if (mListener != null) {
                GenreHolder holder = (GenreHolder) view.getTag();
                mListener.onGenreClicked(holder.mGenre);
                // Example: tapping an unchecked genre adds it to the set and tapping it again
                // removes it; each toggle rebinds the whole list.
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
    public void setListener(GenreAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    private class GenreHolder extends RecyclerView.ViewHolder {

        private final View wrapper;
        private final TextView text;
        private final AppCompatImageView check;
        private SearchFillItem mGenre;

        GenreHolder(View itemView) {
            super(itemView);

            wrapper = itemView;
            text = itemView.findViewById(R.id.text);
            check = itemView.findViewById(R.id.check);
            if (mIsSubscription) {
                check.setColorFilter(ContextCompat.getColor(check.getContext(), R.color.izneo_blue));
            }
        }

        public void bind(SearchFillItem item, View.OnClickListener listener, boolean isSelected) {

            mGenre = item;
            text.setText(item.getName());
            wrapper.setOnClickListener(listener);
            // The tag lets the shared click listener find which holder, and so which genre, was
            // tapped.
            wrapper.setTag(this);

            check.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setSelectedGenres(Set<SearchFillItem> genres) {
        // Adds to the existing selection without clearing it, so genres selected earlier stay
        // checked.
        mSelectedItems.addAll(genres);
        notifyDataSetChanged();
    }

    public interface GenreAdapterListener {
        void onGenreClicked(SearchFillItem genre);
    }
}
