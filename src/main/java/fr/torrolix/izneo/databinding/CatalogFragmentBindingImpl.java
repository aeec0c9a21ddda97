/*
 * Binds the catalog screen's layout to a CatalogFragment. It mirrors three ObservableBoolean
 * values exposed by the fragment onto tab and text visibility, a text color, a container's
 * visibility and a ViewAnimator child, and it routes four click listeners back to fragment
 * methods. setFragment, invalidateAll and onFieldChange each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and recomputes only the branches
 * whose mask they hit. The two included layouts are child bindings that are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

/**
 * Also the target of the click callbacks: each listener built in the constructor carries a source
 * id from 1 to 4, and _internalCallbackOnClick switches on that id.
 */
public class CatalogFragmentBindingImpl extends CatalogFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * There are 20 binding slots in all. The view in slot 0 includes the loading layout, whose
     * binding lands in slot 13. The view in slot 5 includes switch_subscription, whose binding
     * lands in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each mapped to a slot from 14 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {13},
            new int[] {fr.torrolix.izneo.R.layout.loading});
        sIncludes.setIncludes(5, 
            new String[] {"switch_subscription"},
            new int[] {12},
            new int[] {fr.torrolix.izneo.R.layout.switch_subscription});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.notification_icon, 14);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView9, 15);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.catalog_tablayout_container, 16);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.pager, 17);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.container, 18);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.list_shelfs, 19);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator loadingAnimator;
    /**
     * Child binding for the included loading layout, taken from slot 13. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all dereference it.
     */
    @Nullable
    private final fr.torrolix.izneo.databinding.LoadingBinding loadingBinding;
    /**
     * Slot 5 container; its visibility follows fragment.showSubscriptionSwitch.
     */
    @NonNull
    private final android.widget.LinearLayout subscriptionSwitchContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * Maps every tagged, included and id-listed view under root into a 20-slot array in one pass,
     * then hands the array to the private constructor.
     */
    public CatalogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CatalogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots. Slot 0 is the subscription child,
        // 1 is subscriptionSwitchChecked, 2 is isLoading and 3 is showSubscriptionSwitch, matching
        // the cases in onFieldChange. The cast order decides which slot fills which base-class
        // field.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (fr.torrolix.izneo.widget.NonSwipeableViewPager) bindings[17]
            , (fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.catalogScrollRight.setTag(null);
        this.catalogScrollRightSubscription.setTag(null);
        this.catalogTablayout.setTag(null);
        this.catalogTablayout1.setTag(null);
        this.catalogTablayout2.setTag(null);
        this.catalogTablayoutSubscription.setTag(null);
        this.homeSearch.setTag(null);
        this.loadingAnimator = (android.widget.ViewAnimator) bindings[0];
        this.loadingAnimator.setTag(null);
        this.loadingBinding = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[13];
        // Makes the included binding contained by this one, so the rebinds it requests are
        // scheduled through this parent.
        setContainedBinding(this.loadingBinding);
        this.subscriptionSwitchContainer = (android.widget.LinearLayout) bindings[5];
        this.subscriptionSwitchContainer.setTag(null);
        this.myAccountAvatar.setTag(null);
        setContainedBinding(this.subscription);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // These source ids are the case labels in _internalCallbackOnClick: 1 is profile, 2 is
        // search, and 3 and 4 both scroll right.
        mCallback29 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback30 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback28 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        // Runs last so every field is assigned before the first pass. That pass then reads all
        // fragment values and attaches the listeners and tab layouts.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing into them. Every mask tested in
     * executeBindings contains 0x20, so the next pass rebuilds everything. Both children are
     * invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        subscription.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either child has a pass queued. The binding's own flags are read
     * under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscription.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.fragment and casts the value to CatalogFragment. Any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.catalog.CatalogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 lies in the 0x32, 0x34, 0x38 and 0x30 masks. The next pass therefore re-reads all
     * three observables and hands the new view model to the subscription child. With a null
     * fragment, every observable reads as false.
     */
    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.catalog.CatalogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    /**
     * Gives both child bindings the same lifecycle owner as this parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscription.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot. A true result means a dirty bit was set; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) object, fieldId);
            case 1 :
                return onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragmentShowSubscriptionSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts as a change here and in the three handlers below.
     * Notifications for other field ids return false and leave the flags alone.
     */
    private boolean onChangeSubscription(fr.torrolix.izneo.databinding.SwitchSubscriptionBinding Subscription, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: sets bit 0x2, which feeds the 0x32 branch.
     */
    private boolean onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked(androidx.databinding.ObservableBoolean FragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets bit 0x4, which feeds the 0x34 branch.
     */
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets bit 0x8, which feeds the 0x38 branch.
     */
    private boolean onChangeFragmentShowSubscriptionSwitch(androidx.databinding.ObservableBoolean FragmentShowSubscriptionSwitch, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets bits for the
     * next pass. Example: with only isLoading changed, dirtyFlags is 0x4. The 0x3e test passes,
     * and of the inner tests only 0x34 does, so the sole view update is setDisplayedChild.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one fragment reference.
        fr.torrolix.izneo.ui.catalog.CatalogFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = null;
        int subscriptionSwitchViewModelSubscriptionSwitchCheckedViewTextColorRes58292632TextColorTextColorBlackViewTextColorIzneoBlue = 0;
        boolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1 = false;
        fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel fragmentSubscriptionSwitchViewModel = null;
        boolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked2 = false;
        boolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked3 = false;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;
        androidx.databinding.ObservableBoolean fragmentShowSubscriptionSwitch = null;
        boolean fragmentIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = false;
        int fragmentIsLoadingDisplayedChild = 0;
        boolean fragmentShowSubscriptionSwitchAndroidxDatabindingViewDataBindingSafeUnboxFragmentShowSubscriptionSwitch = false;

        // 0x3e covers bits 1 to 5: an observable change, a new fragment or a full invalidation.
        if ((dirtyFlags & 0x3eL) != 0) {



                // Bits 1, 4 and 5. A null fragment, view model or observable leaves the checked
                // value false.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (fragment != null) {
                            // read fragment.subscriptionSwitchViewModel
                            fragmentSubscriptionSwitchViewModel = fragment.getSubscriptionSwitchViewModel();
                        }


                        if (fragmentSubscriptionSwitchViewModel != null) {
                            // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
                            fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = fragmentSubscriptionSwitchViewModel.subscriptionSwitchChecked;
                        }
                        // Points registration slot 1 at the current observable, or clears it when
                        // null. Later changes then arrive as onFieldChange slot 1.
                        updateRegistration(1, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked);


                        if (fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked != null) {
                            // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
                            fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1 = fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked.get();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get() ? @color/izneo_blue : @color/text_black
                        subscriptionSwitchViewModelSubscriptionSwitchCheckedViewTextColorRes58292632TextColorTextColorBlackViewTextColorIzneoBlue = ((fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1) ? (getColorFromResource(textView10, R.color.izneo_blue)) : (getColorFromResource(textView10, R.color.text_black)));
                        // read !fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
                        fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked2 = !fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1;
                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
                        fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked3 = fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked1;
                }

                // Bits 2, 4 and 5. A true value selects loadingAnimator child 1; false or null
                // selects child 0.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (fragment != null) {
                            // read fragment.isLoading
                            fragmentIsLoading = fragment.isLoading();
                        }
                        // Slot 2 registration, with the same rule as slot 1.
                        updateRegistration(2, fragmentIsLoading);


                        if (fragmentIsLoading != null) {
                            // read fragment.isLoading.get()
                            fragmentIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading = fragmentIsLoading.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(fragmentIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read fragment.isLoading.get() ? 1 : 0
                        fragmentIsLoadingDisplayedChild = ((fragmentIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxFragmentIsLoading) ? (1) : (0));
                }

                // Bits 3, 4 and 5. A null observable reads as false.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (fragment != null) {
                            // read fragment.showSubscriptionSwitch
                            fragmentShowSubscriptionSwitch = fragment.getShowSubscriptionSwitch();
                        }
                        updateRegistration(3, fragmentShowSubscriptionSwitch);


                        if (fragmentShowSubscriptionSwitch != null) {
                            // read fragment.showSubscriptionSwitch.get()
                            fragmentShowSubscriptionSwitchAndroidxDatabindingViewDataBindingSafeUnboxFragmentShowSubscriptionSwitch = fragmentShowSubscriptionSwitch.get();
                        }
                }
        }


        // Runs only on a full invalidation, that is, construction or invalidateAll. A new fragment
        // needs no re-attach, because each listener reads mFragment at click time. Both tab
        // layouts are tied to the same pager.
        if ((dirtyFlags & 0x20L) != 0) {

                    this.catalogScrollRight.setOnClickListener(mCallback29);
                    this.catalogScrollRightSubscription.setOnClickListener(mCallback30);
                    this.catalogTablayout.setupWithViewPager(pager);
                    this.catalogTablayoutSubscription.setupWithViewPager(pager);
                    this.homeSearch.setOnClickListener(mCallback28);
                    this.myAccountAvatar.setOnClickListener(mCallback27);
        }
        // When checked is false, catalogTablayout1 gets true, catalogTablayout2 and textView11 get
        // false, and textView10 gets text_black. When checked is true, the three booleans flip and
        // the color is izneo_blue.
        if ((dirtyFlags & 0x32L) != 0) {

            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.catalogTablayout1, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked2);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.catalogTablayout2, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked3);
            this.textView10.setTextColor(subscriptionSwitchViewModelSubscriptionSwitchCheckedViewTextColorRes58292632TextColorTextColorBlackViewTextColorIzneoBlue);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.textView11, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.loadingAnimator.setDisplayedChild(fragmentIsLoadingDisplayedChild);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.subscriptionSwitchContainer, fragmentShowSubscriptionSwitchAndroidxDatabindingViewDataBindingSafeUnboxFragmentShowSubscriptionSwitch);
        }
        // Bits 4 and 5 only: a change of the checked value alone does not resend the view model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.subscription.setViewModel(fragmentSubscriptionSwitchViewModel);
        }
        // Children run on every pass, after setViewModel, so they apply the new view model in this
        // same pass.
        executeBindingsOn(subscription);
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment once into a local and calls the fragment only if it is
        // non-null. Clicks before setFragment, or after it is set to null, do nothing. Ids 3 and 4
        // share onScrollRightClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment.onProfileClicked();
                fr.torrolix.izneo.ui.catalog.CatalogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.onProfileClicked();
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onProfileClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment.onScrollRightClicked()
                fr.torrolix.izneo.ui.catalog.CatalogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.onScrollRightClicked()
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onScrollRightClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment.onScrollRightClicked()
                fr.torrolix.izneo.ui.catalog.CatalogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.onScrollRightClicked()
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onScrollRightClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment.onSearchClicked();
                fr.torrolix.izneo.ui.catalog.CatalogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.onSearchClicked();
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onSearchClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
        flag 2 (0x4L): fragment.isLoading
        flag 3 (0x8L): fragment.showSubscriptionSwitch
        flag 4 (0x10L): fragment
        flag 5 (0x20L): null
        flag 6 (0x40L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get() is false
        flag 7 (0x80L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get() is true
        flag 8 (0x100L): fragment.isLoading.get() is false
        flag 9 (0x200L): fragment.isLoading.get() is true
    flag mapping end*/
}
