/*
 * Implements the series-row binding. The constructor finds twelve views in one pass over the
 * layout: three tagged for expressions and nine located by id. mDirtyFlags records what changed,
 * with 0x1 for the item, 0x2 for the adapter and 0x4 for a full refresh. setItem and setAdapter
 * set their bit and request a rebind. executeBindings then takes the bits, asks the adapter for
 * the banner drawable and the cover URL, and pushes them into the banner ImageView and the cover
 * view. No observable objects are registered, so field-change callbacks never trigger work.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.BindingAdapters;
import fr.torrolix.izneo.domain.entity.SeriesModel;
import fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter;
import fr.torrolix.izneo.widget.CoverImageView;

public class ShelfSelectionSeriesItemBindingImpl extends ShelfSelectionSeriesItemBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views that have an id but no
     * expression. Slots 3 to 11 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes, guarded by synchronized(this) because setters may run on another
     * thread than the binding pass.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.relativeLayout2,3);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.downloadProgressBar,4);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.xIcon,5);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.album_settings,6);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.series_badge,7);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.detailViewLayout,8);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.txt_read,9);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.albumsTitle,10);
        ShelfSelectionSeriesItemBindingImpl.sViewsWithIds.put(R.id.seriesDescription,11);
    }

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView2;

    public ShelfSelectionSeriesItemBindingImpl(final DataBindingComponent bindingComponent,
                                               final View root) {
        // 12 is the size of the bindings array: slots 0 to 2 for the tagged root, cover and banner
        // views, plus the nine id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, ShelfSelectionSeriesItemBindingImpl.sIncludes, ShelfSelectionSeriesItemBindingImpl.sViewsWithIds));
    }

    private ShelfSelectionSeriesItemBindingImpl(final DataBindingComponent bindingComponent,
                                                final View root, final Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds. The cover view sits in slot 1
        // because it is a tagged expression view, not an id-mapped one.
        super(bindingComponent, root, 0,(ImageButton) bindings[6], (TextView) bindings[10], (CoverImageView) bindings[1], (LinearLayout) bindings[8], (ProgressBar) bindings[4], (RelativeLayout) bindings[3], (ImageView) bindings[7], (TextView) bindings[11], (TextView) bindings[9], (ImageView) bindings[5]);
        // Sets every bit until invalidateAll below replaces them with the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the marker tags mapBindings used to find these views, so the views' tags are free
        // for other use.
        this.coverImageView.setTag(null);
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        (this.mboundView2 = (ImageView)bindings[2]).setTag(null);
        // Stores this binding on the root so a later bind or getBinding on the same view finds it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit. It falls inside the 0x7 mask, so the next pass recomputes
            // everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (fr.torrolix.izneo.BR.item == variableId) {
            this.setItem((SeriesModel)variable);
        }
        else if (fr.torrolix.izneo.BR.adapter == variableId) {
            this.setAdapter((BaseShelvesAdapter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final SeriesModel item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own item property. requestRebind schedules
        // executeBindings rather than running it, so a setItem followed by setAdapter costs one
        // pass.
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable final BaseShelvesAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Bits are read and cleared together under the lock. A setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String coverUrl = null;
        final SeriesModel item = this.mItem;
        final BaseShelvesAdapter adapter = this.mAdapter;
        int adapterBannerInt = 0;
        // Both outputs depend on item and adapter together, so any of the three bits recomputes
        // both. For example, setItem alone gives 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            String coverEan = null;
            if (item != null) {
                // A null item leaves coverEan null, and the adapter still receives null for both
                // calls.
                coverEan = item.obtainCoverEan();
            }
            if (adapter != null) {
                // Without an adapter the banner stays 0 and the cover URL stays null.
                adapterBannerInt = adapter.getBanner(item);
            }
            if (adapter != null) {
                coverUrl = adapter.getAlbumPicture(coverEan);
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The placeholder drawable is resolved from the cover view's own context on every
            // pass.
            BindingAdapters.loadImageV6WithPlaceHolder(this.coverImageView, coverUrl, AppCompatResources.getDrawable(this.coverImageView.getContext(), R.drawable.album_slider_placeholder));
            BindingAdapters.setSrc(this.mboundView2, adapterBannerInt);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because no observable slots were registered.
        return false;
    }
}
