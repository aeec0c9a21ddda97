/*
 * Keeps the catalog category screen in step with its CatalogCategoryFragment. The filters button
 * shows one of two drawables depending on the fragment's isSubscription flag and forwards clicks
 * to onFiltersClick. The catalog list is configured from the fragment's RecyclerConfiguration.
 * setFragment and the observable callbacks only set dirty bits and request a rebind;
 * executeBindings then clears the bits, re-reads just the affected properties, moves the observers
 * and updates the views. The click listener is built once in the constructor and attached on the
 * invalidate-all pass, and it reads the current fragment only when a click happens.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class CatalogCategoryFragmentBindingImpl extends CatalogCategoryFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views referenced only by id take slots 3 to 5. Slots 0 to 2 (root, filters button,
        // catalog list) are the views with binding expressions.
        sViewsWithIds.put(R.id.filter_result, 3);
        sViewsWithIds.put(R.id.filter_container, 4);
        sViewsWithIds.put(R.id.catalog_loading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView filtersButton;
    // listeners
    private final android.view.View.OnClickListener filtersClickListener;

    public CatalogCategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: three expression views plus the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are used here, slot 0 for isSubscription and slot 1 for the
        // RecyclerConfiguration, the reverse of their bit order in the sibling available-albums
        // binding.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (org.apmem.tools.layouts.FlowLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.catalogList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filtersButton = (android.widget.ImageView) bindings[1];
        this.filtersButton.setTag(null);
        setRootTag(root);
        // listeners
        filtersClickListener = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and
        // schedules the first pass, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in masks 0xd and 0xe and is the only bit that attaches the
                // listener, so it drives a complete first bind.
                mDirtyFlags = 0x8L;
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
            setFragment((fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new fragment refreshes both the drawable and the
            // list configuration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsSubscription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentRecyclerConfiguration((fr.torrolix.izneo.binding.field.RecyclerConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsSubscription(androidx.databinding.ObservableBoolean FragmentIsSubscription, int fieldId) {
        // ObservableBoolean notifies with BR._all, so each change of the subscription flag marks
        // 0x1.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentRecyclerConfiguration(fr.torrolix.izneo.binding.field.RecyclerConfiguration FragmentRecyclerConfiguration, int fieldId) {
        // Only a whole-object change (BR._all) marks the configuration dirty. Changes to a single
        // named property are ignored.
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
            // The bits are snapshotted and cleared under the lock, so updates arriving mid-pass
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentIsSubscription = false;
        android.graphics.drawable.Drawable fragmentIsSubscriptionFiltersButtonDrawable = null;
        fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment fragment = mFragment;
        fr.torrolix.izneo.binding.field.RecyclerConfiguration fragmentRecyclerConfiguration = null;
        androidx.databinding.ObservableBoolean fragmentIsSubscription1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means isSubscription (0x1), the fragment (0x4) or invalidate-all (0x8) changed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (fragment != null) {
                    // read fragment.isSubscription
                    fragmentIsSubscription1 = fragment.isSubscription();
                }
                // Registering even null detaches slot 0 from the previous fragment's flag.
                updateRegistration(0, fragmentIsSubscription1);


                if (fragmentIsSubscription1 != null) {
                    // read fragment.isSubscription.get()
                    fragmentIsSubscription = fragmentIsSubscription1.get();
                }
                // With no fragment or no flag, fragmentIsSubscription stays false, which selects
                // R.drawable.filters.
                if(fragmentIsSubscription) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read fragment.isSubscription ? ic_filters_subscription : filters
                fragmentIsSubscriptionFiltersButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.filtersButton.getContext(), fragmentIsSubscription ? R.drawable.ic_filters_subscription : R.drawable.filters);
            }

            // 0xe means the configuration (0x2), the fragment (0x4) or invalidate-all (0x8)
            // changed.
            if ((dirtyFlags & 0xeL) != 0) {

                if (fragment != null) {
                    // read fragment.getRecyclerConfiguration()
                    fragmentRecyclerConfiguration = fragment.getRecyclerConfiguration();
                }
                // Re-registering moves slot 1 to the current configuration, or off it entirely
                // when null.
                updateRegistration(1, fragmentRecyclerConfiguration);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list is reconfigured only when its inputs changed, and receives null when there
            // is no fragment or it returns no configuration.
            fr.torrolix.izneo.binding.field.RecyclerConfiguration.configureRecyclerView(this.catalogList, fragmentRecyclerConfiguration);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only once per invalidate-all. Because it reads mFragment at
            // click time, a new fragment needs no reattachment.
            this.filtersButton.setOnClickListener(filtersClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, isSubscription true shows ic_filters_subscription; false or no fragment
            // shows filters.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.filtersButton, fragmentIsSubscriptionFiltersButtonDrawable);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked, since this binding creates only one listener, with id 1.
        fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before a fragment is set, or after it is cleared, does nothing.
        if (fragmentJavaLangObjectNull) {


            fragment.onFiltersClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isSubscription
        flag 1 (0x2L): fragment.recyclerConfiguration
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): fragment.isSubscription is false (filters drawable)
        flag 5 (0x20L): fragment.isSubscription is true (ic_filters_subscription drawable)
    flag mapping end*/
}
