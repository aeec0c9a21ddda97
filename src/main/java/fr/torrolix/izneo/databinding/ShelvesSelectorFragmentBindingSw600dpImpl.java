/*
 * Binds the sw600dp variant of shelves_selector_fragment, with the same views, slots and flag
 * scheme as the default binding. mDirtyFlags carries 0x1 for an isLoading change, 0x2 for
 * setFragment and 0x4 for invalidateAll. executeBindings clears the bits under the lock, then acts
 * on them. Any bit makes it refresh the progress bar from the current fragment's
 * ObservableBoolean. Only 0x4 wires the select-all and OK click callbacks, which read mFragment
 * when clicked.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends select-all to onSelectAllClick and OK to onOkClick; the progress bar follows
 * fragment.isLoading.
 */
public class ShelvesSelectorFragmentBindingSw600dpImpl extends ShelvesSelectorFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view and shelf list go to slots 4 and 5. The four views kept privately fill
        // slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.parent_scroll, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.rv_shelves, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ShelvesSelectorFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once into a six-entry array, big enough for slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShelvesSelectorFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the isLoading observable that executeBindings registers in slot
        // 0.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view is held in a field, the tag that located it is no longer needed and is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        // This sets only 0x4, replacing the all-ones initial field value, so the first pass wires
        // listeners and sets the bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices, since 0x4 satisfies both the 0x7 and the 0x4 tests
                // in executeBindings.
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
        // Only BR.fragment is recognised. Any other id returns false and leaves the binding
        // unchanged.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // This 0x2 bit triggers a fresh read of isLoading from the new fragment. The click
            // listeners are not re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable this binding registers.
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        // An ObservableBoolean change arrives as BR._all. Answering true makes the base class
        // request a rebind with bit 0x1 set.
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
            // Taking and zeroing the flags together means bits set by a concurrent change survive
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;
        boolean fragmentIsLoadingGet = false;
        // Example: after setFragment alone, dirtyFlags is 0x2. 0x2 & 0x7 is non-zero, so
        // visibility is refreshed. 0x2 & 0x4 is zero, so listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    // read fragment.isLoading()
                    fragmentIsLoading = fragment.isLoading();
                }
                // Passing null unregisters whatever observable slot 0 watched before. A non-null
                // value moves the watch to it.
                updateRegistration(0, fragmentIsLoading);
                if (fragmentIsLoading != null) {
                    fragmentIsLoadingGet = fragmentIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Here isLoading true shows the bar and false hides it with GONE, so it takes no
            // space. A missing fragment counts as false.
            this.mboundView3.setVisibility(fragmentIsLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment at the moment of the click and ignores the click when it is
        // null.
        switch(sourceId) {
            case 1: {
                fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSelectAllClick();
                }
                break;
            }
            case 2: {
                fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onOkClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isLoading()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
