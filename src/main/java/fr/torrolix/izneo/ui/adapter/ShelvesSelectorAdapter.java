/*
 * List of shelf categories the user can toggle on and off, each row showing a remote image, the
 * name and a selected or unselected check mark. The selection lives in an ArraySet owned by the
 * adapter; setSelectedShelves replaces it, and a row click both notifies the listener and flips
 * that shelf's membership before redrawing every row. Rows find their shelf through the holder
 * stored as the view tag.
 */
package fr.torrolix.izneo.ui.adapter;

import android.app.Service;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShelvesSelectorAdapter extends RecyclerView.Adapter {

	private List<ShelvesCategoryParcelable> mItems;
	/**
	 * Membership uses ShelvesCategoryParcelable equality, so a shelf from another list counts as
	 * selected if it equals one stored here.
	 */
	private final Set<ShelvesCategoryParcelable> mSelectedItems;
	private ShelvesSelectorListener mListener;
	private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			// Without a listener the click neither reports nor toggles the selection.
			if (mListener != null) {
				final ShelvesSelectorAdapterHolder holder = (ShelvesSelectorAdapterHolder) view.getTag();
				mListener.onShelfClicked(holder.mShelf);
				// The listener sees the shelf before its selection flips.
				onShelfClicked(holder.mShelf);
			}
		}
	};

	public ShelvesSelectorAdapter(final List<ShelvesCategoryParcelable> items) {
		mItems = new ArrayList<>();
		// The constructor copies the given list, whereas setItems keeps the caller's list itself.
		mItems.addAll(items);
		mSelectedItems = new ArraySet<>();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.shelves_selector_item, parent, false);
		return new ShelvesSelectorAdapterHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((ShelvesSelectorAdapterHolder) holder).bind(mItems.get(position), mOnItemClickListener, mSelectedItems.contains(mItems.get(position)));
	}

	private void onShelfClicked(final ShelvesCategoryParcelable shelf) {
		if (mSelectedItems.contains(shelf)) {
			mSelectedItems.remove(shelf);
		} else {
			mSelectedItems.add(shelf);
		}
		// Redraws all rows, not only the clicked one, so each check mark matches the set.
		notifyDataSetChanged();
	}

	public void setItems(final List<ShelvesCategoryParcelable> items) {
		mItems = items;
		notifyDataSetChanged();
	}

	public void setListener(final ShelvesSelectorListener listener) {
		mListener = listener;
	}

	@Override
	public int getItemCount() {
		return mItems != null ? mItems.size() : 0;
	}

	public void setSelectedShelves(final Set<ShelvesCategoryParcelable> selectedShelves) {
		// Clearing first makes the given set replace the selection instead of adding to it.
		mSelectedItems.clear();
		mSelectedItems.addAll(selectedShelves);
		notifyDataSetChanged();
	}

	public interface ShelvesSelectorListener {
		void onShelfClicked(final ShelvesCategoryParcelable shelf);
	}

	private class ShelvesSelectorAdapterHolder extends RecyclerView.ViewHolder {

		private final View wrapper;
		private ShelvesCategoryParcelable mShelf;
		private final AppCompatImageView image;
		private final TextView text;
		private final AppCompatImageView check;

		ShelvesSelectorAdapterHolder(final View view) {
			super(view);
			wrapper = view;
			image = view.findViewById(R.id.iv_shelf_image);
			text = view.findViewById(R.id.tv_shelf_caption);
			check = view.findViewById(R.id.iv_shelf_selector);
		}

		public void bind(final ShelvesCategoryParcelable shelf, final View.OnClickListener listener, final boolean selected) {
			mShelf = shelf;
			Glide.with(image.getContext())
					.load(getShelfImage(mShelf.getId()))
					.placeholder(R.drawable.carousel_placeholder)
					.transform(new CenterCrop(), new RoundedCorners(16))
					.into(image);
			text.setText(mShelf.getName());
			wrapper.setOnClickListener(listener);
			// The click listener reads this holder back from the tag to find the shelf.
			wrapper.setTag(this);
			check.setImageDrawable(ContextCompat.getDrawable(IzneoApplication.getContext(), selected ? R.drawable.shelf_selected : R.drawable.shelf_unselected));
			// Unselected marks are drawn slightly faded, at 80% opacity.
			check.setAlpha(selected ? 1f : 0.8f);
		}
	}

	private String getShelfImage(String id) {
		// Fills the shelf_images_url string resource with the lower-cased language code and the
		// shelf id, in that order.
		String url = IzneoApplication.getContext().getString(R.string.shelf_images_url, IzneoApplication.getApplicationComponent().language().getCodeLowerCased(), id);
		Log.d("ShelvesSelectorAdapter", "shelf image url " + url);
		return url;
	}
}
