/*
 * Drives an expandable list of filter categories, with each group a category and each child one of
 * its filters. The user's picks are kept in the selection list passed in, which is edited in place
 * and returned by getSelectedFilters. One click listener is shared by every child row. A tap
 * toggles that filter, or, for a category's "none" entry, clears every pick in that category, and
 * then the whole list is rebound. Binding works out each row's checked look from that selection,
 * and the subscription flag turns the accent color blue.
 */
package fr.torrolix.izneo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.filter.Filter;
import fr.torrolix.izneo.data.entity.model.filter.Filters;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter adapter
 */
public class FilterAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<Filters> mFilters;
    /**
     * Shared with the caller: this same list reference is mutated by clicks and handed back by
     * getSelectedFilters, so the caller sees the changes.
     */
    private final List<Filter> mSelectedFilters;
    private final boolean mIsSubscription;

    /**
     * Construct the adapter
     *
     * @param context         Context from where it is created
     * @param filters         the list of filter
     * @param selectedFilters the list of current selected filter
     */
    public FilterAdapter(Context context, List<Filters> filters, List<Filter> selectedFilters, boolean isSubscription) {
        mContext = context;
        mFilters = filters;
        mSelectedFilters = selectedFilters;
        mIsSubscription = isSubscription;
    }

    /**
     * Get currently selected filter
     *
     * @return List<Filter> Filter list
     */
    public List<Filter> getSelectedFilters() {
        return mSelectedFilters;
    }

    @Override
    public int getGroupCount() {
        return mFilters != null ? mFilters.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category whose filter list is null is reported as having no children rather than
        // failing.
        List<Filter> currentSection = mFilters.get(groupPosition).getList();
        return currentSection != null ? currentSection.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mFilters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mFilters.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id does not follow its
        // item when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled one is offered; the holder is stored as the
        // view's tag so reuse skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.filter_header_item, parent, false);

            convertView.setTag(new HeaderViewHolder(convertView));
        }

        String title = mFilters.get(groupPosition).getName();
        HeaderViewHolder holder = (HeaderViewHolder) convertView.getTag();
        holder.bind(title, isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.filter_item, parent, false);

            // The tag also serves the click listener: the child's root view is both the clicked
            // view and the tag carrier, so onClick can recover the bound filter from it.
            convertView.setTag(new ChildViewHolder(convertView));
        }

        Filter filter = (Filter) getChild(groupPosition, childPosition);
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        holder.bind(isLastChild, filter, mOnChildClickedListener);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Listener when a filter child is clicked
     */
    private final View.OnClickListener mOnChildClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The holder comes from the clicked view's tag set in getChildView; example: with "A"
            // and "B" selected in one category, tapping that category's "none" entry removes both,
            // tapping "A" again removes only "A", and tapping an unselected "C" adds it.
            ChildViewHolder holder = (ChildViewHolder) view.getTag();

            if (holder.mFilter.isNone()) {
                removeSelectionForParentCategory(holder.mFilter.getParentCategory());
            } else {
                if (mSelectedFilters.contains(holder.mFilter)) {
                    mSelectedFilters.remove(holder.mFilter);
                } else {
                    // An analytics event is recorded only when a romance filter is being added,
                    // not when it is removed.
                    if (holder.mFilter.isRomance()) {
                        Adjust.trackEvent(new AdjustEvent("mllwzb"));
                    }
                    mSelectedFilters.add(holder.mFilter);
                }
            }
            // A full rebind is needed because one click can change several rows, since a
            // category's "none" row is checked exactly when none of its filters are selected.
            notifyDataSetChanged();
        }
    };

    /**
     * In case of "None" filter is clicked, we remove all the selected filter for this category
     *
     * @param filters The parent category
     */
    private void removeSelectionForParentCategory(Filters filters) {
        // Matches are collected first and removed afterwards, because removing from
        // mSelectedFilters while iterating over it would throw a ConcurrentModificationException.
        List<Filter> itemToRemove = new ArrayList<>();
        for (Filter filter : mSelectedFilters) {
            // Categories are compared by reference, so only filters whose parent is this very
            // Filters instance are removed.
            if (filter.getParentCategory() == filters) {
                itemToRemove.add(filter);
            }
        }
        for (Filter filter : itemToRemove) {
            mSelectedFilters.remove(filter);
        }
    }

    /**
     * Check if we have any selected filter for specific category
     *
     * @param category specific parent category
     * @return boolean true if found any selected filter for this category
     */
    private boolean hasSelectedChildFilter(Filters category) {
        for (Filter filter : mSelectedFilters) {
            if (filter.getParentCategory() == category) {
                return true;
            }
        }
        return false;
    }

    /**
     * Child holder
     */
    private class ChildViewHolder {
        View wrapper;
        TextView title;
        AppCompatImageView check;
        View divider;
        /**
         * The filter last bound to this row, read back by the shared click listener.
         */
        Filter mFilter;

        /**
         * @param itemView the inflated child view
         */
        public ChildViewHolder(View itemView) {
            wrapper = itemView;
            title = itemView.findViewById(R.id.title);
            check = itemView.findViewById(R.id.check);
            divider = itemView.findViewById(R.id.divider);
            // The tint is applied once at creation, since the subscription flag is final for the
            // adapter's life.
            if (mIsSubscription) {
                check.setColorFilter(ContextCompat.getColor(check.getContext(), R.color.izneo_blue));
            }
        }

        /**
         * @param isLastChild Boolean is it the last child to see if draw the divider or not
         * @param filter      the filter associated
         * @param listener    the listener of the view
         */
        public void bind(boolean isLastChild, Filter filter, View.OnClickListener listener) {
            mFilter = filter;
            this.title.setText(filter.getName());
            wrapper.setOnClickListener(listener);

            boolean isItemSelected;
            // The "none" entry has no selection of its own: it counts as selected exactly when its
            // category has no selected filter.
            if (mFilter.isNone()) {
                isItemSelected = !hasSelectedChildFilter(mFilter.getParentCategory());
            } else {
                isItemSelected = mSelectedFilters.contains(mFilter);
            }

            check.setVisibility(isItemSelected ? View.VISIBLE : View.INVISIBLE);
            // Selected rows take the accent color (blue for subscription, orange otherwise) and a
            // semibold font; unselected rows are black and regular.
            title.setTextColor(isItemSelected ? mIsSubscription ? title.getContext().getResources().getColor(R.color.izneo_blue) : title.getContext().getResources().getColor(R.color.izneo_orange)
                    : title.getContext().getResources().getColor(R.color.black));
            title.setTypeface(isItemSelected ? TypefaceUtils.load(title.getContext().getAssets(), title.getContext().getString(R.string.raleway_semibold))
                    : TypefaceUtils.load(title.getContext().getAssets(), title.getContext().getString(R.string.raleway_regular)));
            // The divider is hidden under the last child of each group.
            divider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Header holder
     */
    private class HeaderViewHolder {
        /**
         * Child indices of the header's ViewAnimator: index 0 is displayed when the group is
         * collapsed, index 1 when expanded.
         */
        private static final int COLLAPSED = 0;
        private static final int EXPANDED = 1;

        View wrapper;
        TextView title;
        ViewAnimator animator;
        AppCompatImageView mDown, mUp;

        /**
         * @param itemView the inflated header view
         */
        public HeaderViewHolder(View itemView) {
            wrapper = itemView;
            title = itemView.findViewById(R.id.title);
            animator = itemView.findViewById(R.id.switcher);
            mDown = itemView.findViewById(R.id.header_down);
            mUp = itemView.findViewById(R.id.header_up);
            if (mIsSubscription) {
                mDown.setColorFilter(ContextCompat.getColor(mDown.getContext(), R.color.izneo_blue));
                mUp.setColorFilter(ContextCompat.getColor(mUp.getContext(), R.color.izneo_blue));
            }
        }

        /**
         * @param header     the header title
         * @param isExpanded is the header expanded or not to use the switcher and switch the chevron
         */
        public void bind(String header, boolean isExpanded) {
            // The title is the localized prefix string, a space, then the category name.
            title.setText(title.getContext().getString(R.string.filter_filter_by) + " " + header);
            animator.setDisplayedChild(isExpanded ? EXPANDED : COLLAPSED);
        }
    }
}
