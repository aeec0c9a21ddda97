/*
 * Shows search suggestions, one row per SeriesInfo, with each row's name passed through
 * StringHelper.highlightText together with the current search text. A single shared click listener
 * reads the series back from the clicked row's tag and forwards it to the registered
 * SearchFillAdapterListener. setItems refreshes the whole list, while setSearchText only stores
 * the text, so the new text shows up on the next bind.
 */
package fr.torrolix.izneo.ui.adapter;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.SeriesInfo;
import fr.torrolix.izneo.data.helper.StringHelper;

import java.util.List;

public class SearchFillItemAdapter extends RecyclerView.Adapter {

	/**
	 * Shared by every row; if no listener is set, clicks are ignored.
	 */
	private final OnClickListener mOnItemClickedListener = new OnClickListener() {
		@Override
		public void onClick(final View view) {
			if (mListener != null) {
				mListener.onSearchFillItemClicked((SeriesInfo) view.getTag());
			}
		}
	};
	private List<SeriesInfo> mItems;
	private SearchFillAdapterListener mListener;
	/**
	 * Starts empty so rows bound before any setSearchText call still get a search text.
	 */
	private String mSearchText = "";

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.search_item, parent, false);
		return new SearchFillItemHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((SearchFillItemHolder) holder).bind(mItems.get(position), mOnItemClickedListener, mSearchText);
	}

	@Override
	public int getItemCount() {
		// Null items, as before the first setItems call, give an empty list.
		return mItems != null ? mItems.size() : 0;
	}

	public void setItems(List<SeriesInfo> items) {
		mItems = items;
		notifyDataSetChanged();
	}

	public void setListener(SearchFillAdapterListener listener) {
		mListener = listener;
	}

	public void setSearchText(String searchText) {
		mSearchText = searchText;
	}

	public String getSearchText() {
		return mSearchText;
	}

	public interface SearchFillAdapterListener {
		void onSearchFillItemClicked(SeriesInfo series);
	}

	private static class SearchFillItemHolder extends RecyclerView.ViewHolder {

		TextView text;

		public SearchFillItemHolder(View itemView) {
			super(itemView);
			text = itemView.findViewById(R.id.text);
		}

		public void bind(SeriesInfo series, OnClickListener listener, String searchText) {
			text.setText(StringHelper.highlightText(series.getName(), searchText));
			// The tag carries the series so the shared click listener can recover which row was
			// clicked.
			itemView.setTag(series);
			itemView.setOnClickListener(listener);
		}
	}

}
