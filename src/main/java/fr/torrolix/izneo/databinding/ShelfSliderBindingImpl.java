/*
 * Implements the shelf binding: a LinearLayout wrapping a RecyclerView, both found as tagged
 * views. The fragment's initSliderRecycler turns the item into a RecyclerConfiguration. That
 * object is registered in observable slot 0, so when it reports a change to all its properties,
 * bit 0x1 is set and the recycler is configured again. The other bits are 0x2 for the item, 0x4
 * for the fragment and 0x8 for a full refresh. executeBindings reacts to any of them through the
 * 0xF mask.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.binding.field.RecyclerConfiguration;
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public class ShelfSliderBindingImpl extends ShelfSliderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Null because both views are tagged for expressions and none is id-only.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final RecyclerView mboundView1;

    public ShelfSliderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots, for the root LinearLayout and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ShelfSliderBindingImpl.sIncludes, ShelfSliderBindingImpl.sViewsWithIds));
    }

    private ShelfSliderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, which holds the RecyclerConfiguration registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (RecyclerView)bindings[1]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit, inside the 0xF mask used by executeBindings.
            this.mDirtyFlags = 8L;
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
        if (fr.torrolix.izneo.BR.item == variableId) {
            this.setItem((ShelfSublistOld)variable);
        }
        else {
            // An id that is neither item nor fragment is reported as not handled.
            if (fr.torrolix.izneo.BR.fragment != variableId) {
                return false;
            }
            this.setFragment((BaseShelvesFragment)variable);
        }
        return true;
    }

    @Override
    public void setItem(@Nullable final ShelfSublistOld item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable final BaseShelvesFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only slot, filled by updateRegistration(0, ...) during binding.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFragmentInitSliderRecyclerItem((RecyclerConfiguration)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeFragmentInitSliderRecyclerItem(final RecyclerConfiguration mFragmentInitSliderRecyclerItem, final int fieldId) {
        // Only an all-properties change from the configuration marks it dirty. Returning true
        // makes the binding schedule a rebind, and any other property id is ignored.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecyclerConfiguration mFragmentInitSliderRecyclerItem = null;
        final ShelfSublistOld item = this.mItem;
        final BaseShelvesFragment fragment = this.mFragment;
        // Any change rebuilds the configuration, because it depends on both item and fragment.
        if ((dirtyFlags & 0xFL) != 0x0L) {
            if (fragment != null) {
                // With no fragment the configuration stays null, and that null is still registered
                // and applied.
                mFragmentInitSliderRecyclerItem = fragment.initSliderRecycler(item);
            }
            // Stops observing the previous configuration in slot 0 and starts observing the new
            // one. A null value leaves the slot unobserved.
            this.updateRegistration(0, mFragmentInitSliderRecyclerItem);
        }
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Applies the configuration to the RecyclerView.
            RecyclerConfiguration.configureRecyclerView(this.mboundView1, mFragmentInitSliderRecyclerItem);
        }
    }
}
