/*
 * Drives the category screen's two lists from the fragment's isSeries ObservableBoolean.
 * setFragment stores the fragment, sets bit 0x2 and requests a rebind. executeBindings reads
 * isSeries, registers it in observable slot 0 and gives the two lists opposite visibility. A later
 * change to isSeries comes back through onFieldChange, sets bit 0x1 and triggers the same pass, so
 * the lists follow the flag's current value.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Shows the series list when fragment.isSeries is true and the albums list otherwise.
 */
public class ListCategoryFragmentBindingImpl extends ListCategoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is the loader image, found by id. Slot 0 is the root, 1 the albums list and 2 the
        // series list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_loader, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two tagged lists and the loader image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is fragment.isSeries.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The two lists were found by binding tag, so their tags are reset once mapped. The loader
        // image was found by id, and its tag is left alone.
        this.albums.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.series.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits apart from the isSeries (0x1) and fragment (0x2) bits, so a full
                // refresh still passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: the fragment variable
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            // A non-null value of another type makes this cast throw a ClassCastException.
            setFragment((fr.torrolix.izneo.ui.list.category.ListCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.list.category.ListCategoryFragment Fragment) {
        // The fragment itself is not observed. Swapping it triggers a pass that moves the slot 0
        // registration onto the new fragment's isSeries.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsSeries((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsSeries(androidx.databinding.ObservableBoolean FragmentIsSeries, int fieldId) {
        // ObservableBoolean.set reports its change as _all, so setting the flag marks the lists
        // dirty. Notifications under other ids are ignored.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.list.category.ListCategoryFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean fragmentIsSeries = null;
        boolean fragmentIsSeriesGet = false;

        // Any of the three bits recomputes the value. For example, isSeries.set(true) gives flags
        // 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.isSeries
                    fragmentIsSeries = fragment.isSeries();
                }
                // Registering inside the pass keeps the listener on whichever isSeries object is
                // current. A null here, when no fragment is set, leaves nothing registered in slot
                // 0.
                updateRegistration(0, fragmentIsSeries);


                // With no fragment or no flag the value stays false, so the albums list is shown
                // and the series list is hidden. Once the flag is true, this pass reads true and
                // the arguments swap.
                if (fragmentIsSeries != null) {
                    // read fragment.isSeries.get()
                    fragmentIsSeriesGet = fragmentIsSeries.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The two calls always receive opposite values computed from the same read.
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.albums, !fragmentIsSeriesGet);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.series, fragmentIsSeriesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isSeries
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
