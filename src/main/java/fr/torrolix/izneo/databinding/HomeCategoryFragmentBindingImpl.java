/*
 * Drives the home category screen's shelves list from a HomeCategoryFragment. It observes the
 * fragment's ObservableField of ParcelableShelf and, on each change, passes the current shelf to
 * fragment.initShelvesRecycler and applies the resulting RecyclerConfiguration to the list. The
 * included loading binding is wired in as a child: invalidation, the pending check, the lifecycle
 * owner and the binding passes are all forwarded to it. Flag 0x1 marks a shelf change, 0x2 a new
 * fragment and 0x4 a full invalidation.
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
 * The shelves list is configured from fragment.initShelvesRecycler(fragment.shelf), so each new
 * shelf set on the fragment rebuilds the list.
 */
public class HomeCategoryFragmentBindingImpl extends HomeCategoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // loading is included in the root (0) at slot 2; the list is slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"loading"},
            new int[] {2},
            new int[] {R.layout.loading});
        // Both the list and the included loader are found by tag or include, not by id, so no id
        // table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is fragment.shelf.
        super(bindingComponent, root, 1
            , (fr.torrolix.izneo.databinding.LoadingBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Registers the loader as a child of this binding, so the loader's rebind requests go
        // through this binding.
        setContainedBinding(this.homeCatalogLoading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the list's tag, since the tag only located the view during mapping.
        this.rvHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of this screen also refreshes the loader.
        homeCatalogLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the loader has work, even when this binding's own
        // flags are clear.
        if (homeCatalogLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: the fragment variable
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.home.category.HomeCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.home.category.HomeCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x2 falls within the 0x7 mask, so the new fragment's shelf is observed and the
            // list reconfigured.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        homeCatalogLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the shelf field registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeFragmentShelf((androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.ParcelableShelf>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentShelf(androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.ParcelableShelf> FragmentShelf, int fieldId) {
        // Only BR._all, used by ObservableField when its value is set, marks flag 0x1; other ids
        // cause no rebind.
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
        fr.torrolix.izneo.ui.home.category.HomeCategoryFragment fragment = mFragment;
        androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.ParcelableShelf> fragmentShelf = null;
        fr.torrolix.izneo.data.entity.model.ParcelableShelf fragmentShelfGet = null;
        fr.torrolix.izneo.binding.field.RecyclerConfiguration fragmentInitShelvesRecyclerFragmentShelf = null;

        // Example: the fragment sets a new shelf, onChangeFragmentShelf sets 0x1, the mask
        // matches, and the shelf is re-read and a new configuration is built.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.shelf
                    fragmentShelf = fragment.getShelf();
                }
                // Moves observation slot 0 to the current fragment's field, or clears it when
                // there is no fragment.
                updateRegistration(0, fragmentShelf);


                if (fragmentShelf != null) {
                    // read fragment.shelf.get()
                    fragmentShelfGet = fragmentShelf.get();
                }


                if (fragment != null) {
                    // read fragment.initShelvesRecycler(fragment.shelf.get())
                    fragmentInitShelvesRecyclerFragmentShelf = fragment.initShelvesRecycler(fragmentShelfGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no fragment the configuration stays null and is still passed, so
            // configureRecyclerView is reached on every dirty pass.
            fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.rvHome, fragmentInitShelvesRecyclerFragmentShelf);
        }
        // Runs after this binding's own updates on every pass, whatever the flags, so the loader's
        // pending changes are applied too.
        executeBindingsOn(homeCatalogLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.shelf
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
