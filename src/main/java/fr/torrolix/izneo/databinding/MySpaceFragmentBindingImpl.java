/*
 * Binds the my-space layout to a MySpaceFragment. It colors the title from the fragment's
 * subscription switch, passes the fragment's pager configuration to the view pager, and sends
 * avatar clicks back to the fragment. setFragment and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits in one step and
 * reapplies only the views whose inputs changed. Three observable slots are used: 0 for the
 * PagerConfiguration value, 1 for the switch boolean and 2 for the field holding the
 * configuration.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class MySpaceFragmentBindingImpl extends MySpaceFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    /**
     * mapBindings collects four views into an array indexed 0 to 3: root, title, avatar and pager.
     * The private constructor unpacks that array.
     */
    public MySpaceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observable slots that onFieldChange and updateRegistration
     * use. The click callback gets id 1 and is built before invalidateAll, so the first pass can
     * attach it.
     */
    private MySpaceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (fr.torrolix.izneo.widget.NonSwipeableViewPager) bindings[3]
            );
        this.bibliotTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAccountAvatar.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This replaces all bits with 0x10, the full-refresh bit. Every mask tested in executeBindings
     * includes 0x10, so the next pass rebinds every view and attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only the fragment variable id is accepted. For any other id nothing is stored and false is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.my_space.MySpaceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is stored before bit 0x8 is set, so the rebind this call asks for reads the new
     * value. A null fragment is allowed: the title then gets the black color, the pager gets a
     * null configuration and clicks are dropped.
     */
    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.my_space.MySpaceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    /**
     * Each observable slot maps to its own bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4.
     * Returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentPagerConfigurationGet((fr.torrolix.izneo.binding.field.PagerConfiguration) object, fieldId);
            case 1 :
                return onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentPagerConfiguration((androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the bit; any other property id returns false. The same rule
     * holds in the two handlers below.
     */
    private boolean onChangeFragmentPagerConfigurationGet(fr.torrolix.izneo.binding.field.PagerConfiguration FragmentPagerConfigurationGet, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked(androidx.databinding.ObservableBoolean FragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPagerConfiguration(androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration> FragmentPagerConfiguration, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while the views are
        // being updated therefore sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedGet = false;
        fr.torrolix.izneo.ui.my_space.MySpaceFragment fragment = mFragment;
        fr.torrolix.izneo.binding.field.PagerConfiguration fragmentPagerConfigurationGet = null;
        int bibliotTextColorFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedBibliotTextColor = 0;
        androidx.databinding.ObservableBoolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = null;
        fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel fragmentSubscriptionSwitchViewModel = null;
        androidx.databinding.ObservableField<fr.torrolix.izneo.binding.field.PagerConfiguration> fragmentPagerConfiguration = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a means fragment (0x8), switch boolean (0x2) or full refresh (0x10). A null at
            // any link in fragment, view model or boolean leaves the flag false. Registering slot
            // 1 again with the current boolean, or with null, moves the listener off an object
            // from an earlier fragment.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (fragment != null) {
                        // read fragment.getSubscriptionSwitchViewModel()
                        fragmentSubscriptionSwitchViewModel = fragment.getSubscriptionSwitchViewModel();
                    }


                    if (fragmentSubscriptionSwitchViewModel != null) {
                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
                        fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = fragmentSubscriptionSwitchViewModel.subscriptionSwitchChecked;
                    }
                    updateRegistration(1, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked);


                    if (fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked != null) {
                        // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
                        fragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedGet = fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(fragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get() ? @color/izneo_blue : @color/text_black
                    bibliotTextColorFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedBibliotTextColor = fragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedGet ? getColorFromResource(bibliotTitle, R.color.izneo_blue) : getColorFromResource(bibliotTitle, R.color.text_black);
            }
            // 0x1d means fragment, configuration field (0x4), configuration value (0x1) or full
            // refresh. Example: a new value set into the field raises 0x4. Since 0x4 & 0x1d is
            // nonzero the pager is reconfigured, and since 0x4 & 0x1a is zero the title color is
            // left alone.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (fragment != null) {
                        // read fragment.pagerConfiguration
                        fragmentPagerConfiguration = fragment.getPagerConfiguration();
                    }
                    updateRegistration(2, fragmentPagerConfiguration);


                    if (fragmentPagerConfiguration != null) {
                        // read fragment.pagerConfiguration.get()
                        fragmentPagerConfigurationGet = fragmentPagerConfiguration.get();
                    }
                    // Both the field and the PagerConfiguration it holds are observed, in slots 2
                    // and 0. Replacing the value and changing it in place both re-run
                    // configureViewPager.
                    updateRegistration(0, fragmentPagerConfigurationGet);
            }
        }
        // The color is written only under the same bits that computed it, so the local default of
        // 0 is never applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.bibliotTitle.setTextColor(bibliotTextColorFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedBibliotTextColor);
        }
        // The listener object never changes, so it is attached only on a full refresh and not when
        // the fragment is swapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.myAccountAvatar.setOnClickListener(mCallback59);
        }
        // configureViewPager gets null when the fragment, the field or its value is null.
        if ((dirtyFlags & 0x1dL) != 0) {

            fr.torrolix.izneo.binding.field.PagerConfiguration.configureViewPager(this.pager, fragmentPagerConfigurationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        fr.torrolix.izneo.ui.my_space.MySpaceFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is not tested because the only callback here is the avatar's, with id 1. With
        // no fragment bound, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.onAvatarClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
