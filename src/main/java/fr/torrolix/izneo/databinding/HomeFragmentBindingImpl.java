/*
 * Concrete binding for home_fragment that maps the inflated view tree into a 15-slot array, keeps
 * a 64-bit dirty mask, and pushes the HomeFragment's state into the views. setFragment,
 * invalidateAll and the onChange handlers only set bits and request a rebind; executeBindings
 * later snapshots the mask, reads the fragment's observables, moves listener registrations to the
 * current observables and updates only the views whose bits are set. Bits 0–5 come from observable
 * changes in slots 0–5, bit 6 from a new fragment and bit 7 from a full refresh. The included
 * switch_subscription and loading bindings are invalidated, checked, given the lifecycle owner and
 * executed together with this one. Clicks on the two scroll-right images come back through
 * _internalCallbackOnClick.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root LinearLayout) contains the switch_subscription include stored in slot 9,
        // and slot 3 (the ViewAnimator) contains the loading include stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"switch_subscription"},
            new int[] {9},
            new int[] {fr.torrolix.izneo.R.layout.switch_subscription});
        sIncludes.setIncludes(3, 
            new String[] {"loading"},
            new int[] {10},
            new int[] {fr.torrolix.izneo.R.layout.loading});
        // Views that have ids but no binding expressions are given slots 11–14 so mapBindings can
        // still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.my_account_avatar, 11);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.home_search, 12);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.notification_icon, 13);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView9, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ViewAnimator whose displayed child follows fragment.isLoading: child 0 when false, child 1
     * when true.
     */
    @NonNull
    private final android.widget.ViewAnimator mboundView3;
    /**
     * Binding of the loading include inside mboundView3, taken from slot 10.
     */
    @NonNull
    private final fr.torrolix.izneo.databinding.LoadingBinding mboundView31;
    /**
     * Click listener with source id 1 for homeScrollRight; mCallback61 uses id 2 for
     * homeScrollRightSubscription, and both forward to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array, using sIncludes and
        // sViewsWithIds to place each view or include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0–5 in onFieldChange; array
        // slots map to fields, e.g. slot 1 is textView10, slot 2 is textView11 and slot 14 is
        // textView9.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (fr.torrolix.izneo.widget.NonSwipeableViewPager) bindings[8]
            , (fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, once the references are
        // stored.
        this.homeScrollRight.setTag(null);
        this.homeScrollRightSubscription.setTag(null);
        this.homeTablayout.setTag(null);
        this.homeTablayoutSubscription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ViewAnimator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[10];
        // Registers the include as a child binding so it is tracked along with this one.
        setContainedBinding(this.mboundView31);
        this.pager.setTag(null);
        setContainedBinding(this.subscription);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback60 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback61 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7, yet every read and update mask in executeBindings (0xfe, 0xc4,
                // 0xc8, 0xd0, 0xe2, 0xc0) includes 0x80, so a full refresh runs every block; e.g.
                // 0x80 & 0xc4 = 0x80, which is nonzero.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state and must be refreshed separately.
        subscription.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is under the lock; the included bindings are then checked without
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscription.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable belongs to this layout; any other id returns false so the
        // caller knows the variable was not set.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.home.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 6 (0x40) is part of every read mask, so a new fragment makes executeBindings
            // re-read all of its observables and move every registration to them.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the owner and need it passed on explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        subscription.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or the contained-binding slot; each
        // handler reacts only to BR._all, sets its own bit and returns true so the base class
        // schedules a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) object, fieldId);
            case 1 :
                return onChangeFragmentPagerConfigurationGet((fr.torrolix.izneo.binding.field.PagerConfiguration) object, fieldId);
            case 2 :
                return onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFragmentShowSubscriptionSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFragmentPagerConfiguration((androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) when the included subscription binding reports a change to all its
     * properties.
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
     * Sets bit 1 (0x2), which is in mask 0xe2, so a change inside the current PagerConfiguration
     * reconfigures the pager.
     */
    private boolean onChangeFragmentPagerConfigurationGet(fr.torrolix.izneo.binding.field.PagerConfiguration Fragment_pagerConfigurationGet, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), in mask 0xc4, which re-reads the checked state and recolors textView10 and
     * toggles textView11.
     */
    private boolean onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked(androidx.databinding.ObservableBoolean Fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8), in mask 0xc8, which switches the ViewAnimator's displayed child.
     */
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean Fragment_isLoading, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10), in mask 0xd0, which updates the visibility of the subscription include.
     */
    private boolean onChangeFragmentShowSubscriptionSwitch(androidx.databinding.ObservableBoolean Fragment_showSubscriptionSwitch, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), in mask 0xe2; replacing the value held by the ObservableField re-reads it
     * and re-registers slot 1 to the new PagerConfiguration.
     */
    private boolean onChangeFragmentPagerConfiguration(androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration> Fragment_pagerConfiguration, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the fragment or any link in a read chain is null: false, 0 and null
        // are then pushed to the views.
        boolean fragment_isLoadingInt = false;
        fr.torrolix.izneo.ui.home.HomeFragment fragment = mFragment;
        fr.torrolix.izneo.binding.field.PagerConfiguration fragment_pagerConfigurationGet = null;
        androidx.databinding.ObservableBoolean fragment_isLoading = null;
        androidx.databinding.ObservableBoolean fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked = null;
        int fragment_isLoadingViewAnimatorDisplayedChildIntViewMboundView3Int1Viewutils0 = 0;
        fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel fragment_subscriptionSwitchViewModel = null;
        boolean fragment_subscriptionSwitchViewModelSubscriptionSwitchCheckedViewBoolean = false;
        androidx.databinding.ObservableBoolean fragment_showSubscriptionSwitch = null;
        boolean fragment_showSubscriptionSwitchGet = false;
        androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration> fragment_pagerConfiguration = null;
        int subscriptionSwitchViewModelSubscriptionSwitchCheckedIzneoBlueTextColorBlack = 0;

        // 0xfe covers bits 1–7; bit 0 alone does not need any fragment values read.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc4 = bits 2, 6 and 7: a change in the checked state, a new fragment or a full
            // refresh.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (fragment != null) {
                        // read fragment.subscriptionSwitchViewModel
                        fragment_subscriptionSwitchViewModel = fragment.getSubscriptionSwitchViewModel();
                    }

                    if (fragment_subscriptionSwitchViewModel != null) {
                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
                        fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked = fragment_subscriptionSwitchViewModel.subscriptionSwitchChecked;
                    }
                    // Moves slot 2's listener to the current checked-state observable; passing
                    // null drops the listener on the old one.
                    updateRegistration(2, fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked);


                    if (fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked != null) {
                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
                        fragment_subscriptionSwitchViewModelSubscriptionSwitchCheckedViewBoolean = fragment_subscriptionSwitchViewModelSubscriptionSwitchChecked.get();
                    }
                // Bits 9 (checked) and 8 (unchecked) record which branch of the color choice was
                // taken in this pass.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(fragment_subscriptionSwitchViewModelSubscriptionSwitchCheckedViewBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked ? @color/izneo_blue : @color/text_black
                    subscriptionSwitchViewModelSubscriptionSwitchCheckedIzneoBlueTextColorBlack = ((fragment_subscriptionSwitchViewModelSubscriptionSwitchCheckedViewBoolean) ? (getColorFromResource(textView10, R.color.izneo_blue)) : (getColorFromResource(textView10, R.color.text_black)));
            }

            // 0xc8 = bits 3, 6 and 7; e.g. isLoading true gives displayed child 1, false or no
            // fragment gives 0.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (fragment != null) {
                        // read fragment.isLoading
                        fragment_isLoading = fragment.isLoading();
                    }
                    // Slot 3 now listens to the current isLoading observable, or to nothing if
                    // there is none.
                    updateRegistration(3, fragment_isLoading);


                    if (fragment_isLoading != null) {
                        // read fragment.isLoading.get()
                        fragment_isLoadingInt = fragment_isLoading.get();
                    }
                // Bits 11 (loading) and 10 (not loading) record which branch of the child index
                // choice was taken.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(fragment_isLoadingInt) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read fragment.isLoading ? 1 : 0
                    fragment_isLoadingViewAnimatorDisplayedChildIntViewMboundView3Int1Viewutils0 = ((fragment_isLoadingInt) ? (1) : (0));
            }
            // 0xd0 = bits 4, 6 and 7; slot 4 is re-registered to the current
            // showSubscriptionSwitch observable.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (fragment != null) {
                        // read fragment.showSubscriptionSwitch
                        fragment_showSubscriptionSwitch = fragment.getShowSubscriptionSwitch();
                    }
                    updateRegistration(4, fragment_showSubscriptionSwitch);


                    if (fragment_showSubscriptionSwitch != null) {
                        // read fragment.showSubscriptionSwitch.get()
                        fragment_showSubscriptionSwitchGet = fragment_showSubscriptionSwitch.get();
                    }
            }
            // 0xe2 = bits 1, 5, 6 and 7; two registrations are kept, slot 5 on the ObservableField
            // and slot 1 on the PagerConfiguration it holds, so both replacing the value and a
            // change inside it trigger a rebind.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (fragment != null) {
                        // read fragment.pagerConfiguration
                        fragment_pagerConfiguration = fragment.getPagerConfiguration();
                    }
                    updateRegistration(5, fragment_pagerConfiguration);


                    if (fragment_pagerConfiguration != null) {
                        // read fragment.pagerConfiguration.get()
                        fragment_pagerConfigurationGet = fragment_pagerConfiguration.get();
                    }
                    updateRegistration(1, fragment_pagerConfigurationGet);
            }
        }
        // Runs only on a full refresh: click listeners are attached and both tab layouts are
        // linked to the same pager once, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.homeScrollRight.setOnClickListener(mCallback60);
            this.homeScrollRightSubscription.setOnClickListener(mCallback61);
            this.homeTablayout.setupWithViewPager(this.pager);
            this.homeTablayoutSubscription.setupWithViewPager(this.pager);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Index 1 selects the ViewAnimator's second child while loading, index 0 the first
            // otherwise.
            this.mboundView3.setDisplayedChild(fragment_isLoadingViewAnimatorDisplayedChildIntViewMboundView3Int1Viewutils0);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Receives null when there is no fragment, no field or no value in it.
            fr.torrolix.izneo.binding.field.PagerConfiguration.configureViewPager(this.pager, fragment_pagerConfigurationGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Applies the isVisible adapter to the include's root view with the current
            // showSubscriptionSwitch value.
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.subscription.getRoot(), fragment_showSubscriptionSwitchGet);
        }
        // 0xc0 = bits 6 and 7 only, so the view model is handed to the include when the fragment
        // changes or on a full refresh, not when the checked state changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.subscription.setViewModel(fragment_subscriptionSwitchViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // izneo_blue when the switch is checked, text_black when unchecked or when the view
            // model chain is null; textView11 gets the same checked value through isVisible.
            this.textView10.setTextColor(subscriptionSwitchViewModelSubscriptionSwitchCheckedIzneoBlueTextColorBlack);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.textView11, fragment_subscriptionSwitchViewModelSubscriptionSwitchCheckedViewBoolean);
        }
        // Included bindings run after this one so they see the view model set just above in the
        // same pass.
        executeBindingsOn(subscription);
        executeBindingsOn(mboundView31);
    }
    /**
     * sourceId 1 comes from homeScrollRight and 2 from homeScrollRightSubscription; both call
     * onScrollRightClicked, and nothing happens while no fragment is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                fr.torrolix.izneo.ui.home.HomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onScrollRightClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                fr.torrolix.izneo.ui.home.HomeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onScrollRightClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): fragment.pagerConfiguration.get()
        flag 2 (0x4L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
        flag 3 (0x8L): fragment.isLoading
        flag 4 (0x10L): fragment.showSubscriptionSwitch
        flag 5 (0x20L): fragment.pagerConfiguration
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
        flag 8 (0x100L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked ? @color/izneo_blue : @color/text_black
        flag 9 (0x200L): fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked ? @color/izneo_blue : @color/text_black
        flag 10 (0x400L): fragment.isLoading.get() ? 1 : 0
        flag 11 (0x800L): fragment.isLoading.get() ? 1 : 0
    flag mapping end*/
}
