/*
 * Shows an AbstractList of items in a RecyclerView through data binding, with an optional header
 * row at position 0 and an optional endless looping mode. Each row is inflated and wrapped in a
 * BindingHolder that keeps its binding. The row then gets its item, plus an optional shared extra
 * object, via setVariable, and item and settings taps go to listeners set beforehand.
 */
package fr.torrolix.izneo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

import java.util.AbstractList;

public class RecyclerBindingAdapter<T> extends RecyclerView.Adapter<RecyclerBindingAdapter.BindingHolder> {
    private SettingsClickListener listener;
    private boolean mIsInfiniteLoop;
    private AbstractList<T> mItems;
    private int mAdditionalVariableId;
    private Object mAdditionalParameters;
    private int mItemLayout;
    /**
     * -1 means no alternate layout, so onCreateViewHolder falls back to mItemLayout; the
     * five-argument constructor leaves it at -1.
     */
    private int mNewItemLayout = -1;
    private int mVariableId;
    private boolean mShouldDisplayHeader;
    private int mHeaderLayout;
    private int mHeaderVariableId;
    private Object mHeaderViewModel;
    private OnItemClickListener<T> mTOnItemClickListener;

    public RecyclerBindingAdapter(int layoutId, int variableId, AbstractList<T> items, int mAdditionalVariableId, Object mAdditionalParameters) {
        mItemLayout = layoutId;
        mVariableId = variableId;
        mItems = items;
        this.mAdditionalVariableId = mAdditionalVariableId;
        this.mAdditionalParameters = mAdditionalParameters;
    }

    /**
     * Passes 0 and null as extra variable id and parameters, so onBindViewHolder sets no extra
     * variable.
     */
    public RecyclerBindingAdapter(int mItemLayout, int mNewItemLayout, int mVariableId, AbstractList<T> mItems) {
        this(mItemLayout, mNewItemLayout, mVariableId, mItems, 0, null);

    }

    public RecyclerBindingAdapter(int layoutId, int mNewItemLayout, int variableId, AbstractList<T> items, int mAdditionalVariableId, Object mAdditionalParameters) {
        mItemLayout = layoutId;
        this.mNewItemLayout = mNewItemLayout;
        mVariableId = variableId;
        mItems = items;
        this.mAdditionalVariableId = mAdditionalVariableId;
        this.mAdditionalParameters = mAdditionalParameters;
    }

    /**
     * Rebinds everything because toggling looping switches getItemCount between Integer.MAX_VALUE
     * and the real count for a non-empty list.
     */
    public void setIsInfiniteLoop(boolean shouldLoop) {
        mIsInfiniteLoop = shouldLoop;
        notifyDataSetChanged();
    }

    public void setSettingsListener(SettingsClickListener listener) {
        this.listener = listener;
    }

    public void setTOnItemClickListener(OnItemClickListener<T> mTOnItemClickListener) {
        this.mTOnItemClickListener = mTOnItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a header, and only after addHeader has been called.
        if (mShouldDisplayHeader && position == 0) {
            return ViewType.HEADER;
        }
        return ViewType.CONTENT;
    }

    public void addHeader(int layout, int variableId, Object viewModel) {
        mShouldDisplayHeader = true;
        mHeaderLayout = layout;
        mHeaderVariableId = variableId;
        mHeaderViewModel = viewModel;
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Content rows use mNewItemLayout when one was given; header rows ignore this choice and
        // use mHeaderLayout.
        int layout = (mNewItemLayout == -1) ? mItemLayout : mNewItemLayout;

        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType == ViewType.HEADER ? mHeaderLayout : layout, parent, false);
        return new BindingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int rawPosition) {
        // In looping mode the adapter position wraps onto the list: with 3 items, raw position 7
        // binds as 7 % 3 = 1.
        int position = (mIsInfiniteLoop && mItems != null && !mItems.isEmpty()) ? rawPosition % mItems.size() : rawPosition;

        if (getItemViewType(position) == ViewType.HEADER) {
            holder.getBinding().setVariable(mHeaderVariableId, mHeaderViewModel);
        } else {

            // The header shifts data by one: with a header, position 1 binds mItems.get(0);
            // without one, positions map directly.
            int dataPosition = position - (mShouldDisplayHeader ? 1 : 0);
            T item = mItems.get(dataPosition);
            // The listener field is read at tap time, so one set after binding still gets clicks;
            // it receives the data index, not the adapter position.
            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mTOnItemClickListener != null) {
                    mTOnItemClickListener.onItemClick(dataPosition, item);
                }
            });
            holder.getBinding().setVariable(mVariableId, item);
            // The extra variable is set only when parameters were given, so adapters built with
            // null leave it unbound.
            if (mAdditionalParameters != null) {
                holder.getBinding().setVariable(mAdditionalVariableId, mAdditionalParameters);

            }
            // Only item layouts containing an album_settings view get a settings handler; it
            // reports the wrapped position and the item.
            if (holder.settingsButton != null) {
                holder.settingsButton.setOnClickListener(v -> listener.onSettingsClick(position, item));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Looping over a non-empty list reports Integer.MAX_VALUE and adds no header row; otherwise
        // a null list counts as zero.
        return (mIsInfiniteLoop && mItems != null && !mItems.isEmpty()) ? Integer.MAX_VALUE : ((mItems != null) ? mItems.size() : 0) + (mShouldDisplayHeader ? 1 : 0);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ImageView settingsButton;
        private final ViewDataBinding binding;

        public BindingHolder(View root) {
            super(root);
            // The holder keeps the binding of the inflated root so onBindViewHolder can set
            // variables without binding again.
            binding = DataBindingUtil.bind(root);

            settingsButton = root.findViewById(R.id.album_settings);

        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public interface SettingsClickListener {
        void onSettingsClick(int position, Object item);
    }

    private static class ViewType {
        final static int HEADER = 0;

        final static int CONTENT = 1;
    }

}
