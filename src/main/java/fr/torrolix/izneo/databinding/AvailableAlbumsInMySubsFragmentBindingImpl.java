/*
 * Keeps the available-albums screen in step with its fragment. The ViewAnimator's displayed child
 * follows the fragment's isLoading flag, and the RecyclerView is configured from the fragment's
 * RecyclerConfiguration. setFragment and the field-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * affected fragment properties, re-registers observers on them and writes to the views. The
 * included loading layout has its own binding, which is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class AvailableAlbumsInMySubsFragmentBindingImpl extends AvailableAlbumsInMySubsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The view at slot 1 (the animator) holds the "loading" include, whose
        // binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {3},
            new int[] {R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // filter_container has an id but no expressions, so it is only found by id; it lands at
        // slot 4, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.filter_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ViewAnimator animator;
    @Nullable
    private final fr.torrolix.izneo.databinding.LoadingBinding loadingBinding;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AvailableAlbumsInMySubsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-element array indexed as laid out in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AvailableAlbumsInMySubsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding watches: slot 0 for the
        // RecyclerConfiguration and slot 1 for the isLoading ObservableBoolean, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (org.apmem.tools.layouts.FlowLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Views that carry binding expressions have a marker tag from the layout, which is cleared
        // once the view has been captured.
        this.rootLayout.setTag(null);
        this.animator = (android.widget.ViewAnimator) bindings[1];
        this.animator.setTag(null);
        this.loadingBinding = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[3];
        // Links the include's binding to this one as its container.
        setContainedBinding(this.loadingBinding);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate-all bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices because both masks tested in executeBindings, 0xd and 0xe,
                // contain it, so every fragment-derived value is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its own expressions are also re-evaluated on the next
        // pass.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs the include as well.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: the fragment variable
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new fragment refreshes both the recycler
            // configuration and the loading state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the configuration and 1 is
        // the loading flag. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentRecyclerConfiguration((fr.torrolix.izneo.binding.field.RecyclerConfiguration) object, fieldId);
            case 1 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentRecyclerConfiguration(fr.torrolix.izneo.binding.field.RecyclerConfiguration FragmentRecyclerConfiguration, int fieldId) {
        // Only a change reported with BR._all marks the configuration dirty. A change to a single
        // named property returns false and triggers no rebind.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so each set() to a new value ends up
        // marking 0x2 here.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. Changes arriving during the
            // update then set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment fragment = mFragment;
        fr.torrolix.izneo.binding.field.RecyclerConfiguration fragmentRecyclerConfiguration = null;
        boolean fragmentIsLoading = false;
        androidx.databinding.ObservableBoolean fragmentIsLoading1 = null;
        int animatorAndroidxDatabindingViewDataBindingSafeUnboxRecyclerViewVisibleViewGoneViewInvisibleAnimatorDisplayedChildInt0 = 0;

        // 0xf covers every input bit. With none of them set, only the include is executed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means the configuration (0x1), the fragment (0x4) or invalidate-all (0x8) is
            // dirty; for example, an isLoading change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (fragment != null) {
                    // read fragment.recyclerConfiguration
                    fragmentRecyclerConfiguration = fragment.getRecyclerConfiguration();
                }
                // Even a null value is registered. This moves slot 0 off any previous
                // configuration, so a replaced fragment's object is no longer observed.
                updateRegistration(0, fragmentRecyclerConfiguration);
            }

            // 0xe means isLoading (0x2), the fragment (0x4) or invalidate-all (0x8) is dirty.
            if ((dirtyFlags & 0xeL) != 0) {

                if (fragment != null) {
                    // read fragment.isLoading
                    fragmentIsLoading1 = fragment.isLoading();
                }
                updateRegistration(1, fragmentIsLoading1);


                // With no fragment or no flag, fragmentIsLoading stays false, which selects child
                // 0 below.
                if (fragmentIsLoading1 != null) {
                    // read fragment.isLoading.get()
                    fragmentIsLoading = fragmentIsLoading1.get();
                }
                if(fragmentIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsLoading) ? 1 : 0
                animatorAndroidxDatabindingViewDataBindingSafeUnboxRecyclerViewVisibleViewGoneViewInvisibleAnimatorDisplayedChildInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsLoading)) ? (1) : (0));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The displayed child is index 1 while loading and 0 otherwise; for example, isLoading
            // true gives setDisplayedChild(1).
            this.animator.setDisplayedChild(animatorAndroidxDatabindingViewDataBindingSafeUnboxRecyclerViewVisibleViewGoneViewInvisibleAnimatorDisplayedChildInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // configureRecyclerView receives null when there is no fragment or it returns no
            // configuration.
            fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.recyclerView, fragmentRecyclerConfiguration);
        }
        // The include is executed on every pass, after this layout's own views have been updated.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.recyclerConfiguration
        flag 1 (0x2L): fragment.isLoading
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): fragment.isLoading is false
        flag 5 (0x20L): fragment.isLoading is true
    flag mapping end*/
}
