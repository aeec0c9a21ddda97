/*
 * Base adapter for lists that mix section headers and items: each entry reports isSectionHeader,
 * which picks view type 0 or 1, and subclasses supply the header and item holder factories.
 * Binding casts the holder to the matching type and hands it the entry at that position.
 */
package fr.torrolix.izneo.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<IH extends SectionAdapter.ViewHolder, HH extends SectionAdapter.ViewHolder> extends RecyclerView.Adapter<SectionAdapter.ViewHolder> {

	public static final int TYPE_SECTION_HEADER = 0;
	public static final int TYPE_SECTION_ITEM = 1;

	/**
	 * Filled by copying the constructor argument, so later additions or removals in the caller's
	 * list are not seen here.
	 */
	protected final List<SectionAdapterItem> mItems = new ArrayList<>();

	public SectionAdapter(final List<SectionAdapterItem> items){
		mItems.addAll(items);
	}

	@NonNull
	@Override
	public SectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Any view type other than TYPE_SECTION_HEADER gets an item holder.
		return (viewType == TYPE_SECTION_HEADER ? createHeaderHolder(parent) : createItemHolder(parent));
	}

	protected abstract HH createHeaderHolder(ViewGroup parent);

	protected abstract IH createItemHolder(ViewGroup parent);

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// The casts are unchecked; they hold because onCreateViewHolder created the holder for
		// this same view type.
		if (getItemViewType(position) == TYPE_SECTION_HEADER) {
			bindHeaderHolder((HH) holder, position);
		} else if (getItemViewType(position) == TYPE_SECTION_ITEM) {
			bindItemHolder((IH) holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).isSectionHeader() ? TYPE_SECTION_HEADER : TYPE_SECTION_ITEM;
	}

	protected void bindHeaderHolder(HH holder, int position) {
		holder.bind(mItems.get(position));
	}

	protected void bindItemHolder(IH holder, int position) {
		holder.bind(mItems.get(position));
	}

	public static abstract class ViewHolder<I extends SectionAdapterItem> extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
		}

		public abstract void bind(I item);
	}

	public interface SectionAdapterItem {
		boolean isSectionHeader();
	}
}
