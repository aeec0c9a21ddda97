/*
 * Binds this layout variant to a SubscribedDetailFragment. The root ViewAnimator shows child 1
 * while the fragment's isLoading is true and child 0 otherwise. Two unnamed TextViews and
 * tvTextAboveDetails follow three ObservableField<String>s, and tvOrangeButtonBottom clicks call
 * onCancelSubscriptionClick. Observable callbacks and setFragment only set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits,
 * rereads only the values whose mask is hit, updates the matching views, and finishes with the
 * included loading binding.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscribedDetailFragmentBindingSw600dpImpl extends SubscribedDetailFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0-5 are tagged views, 6 holds the included loading binding placed inside the
        // LinearLayout at slot 5, and 7-9 are views found only through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {fr.torrolix.izneo.R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.iv_subscription_image, 7);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.iv_izneo_logo, 8);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.cv_info, 9);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final fr.torrolix.izneo.databinding.LoadingBinding mboundView51;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public SubscribedDetailFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 here must equal the IncludedLayouts size, because the constructor below reads
        // indexes up to 9 and a shorter array would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscribedDetailFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local ids, matching the cases in onFieldChange: detailInfoBox 0,
        // subscriptionText 1, subscriptionDetailText 2 and isLoading 3. Each null leaves a
        // base-class view field empty in this variant.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[9]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , null
            );
        // mapBindings has already located every tagged view, so each kept view has its tag cleared
        // after the cast.
        this.mboundView0 = (android.widget.ViewAnimator) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // The included loading layout has its own binding, and setContainedBinding makes it a
        // child of this one.
        this.mboundView51 = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView51);
        this.tvOrangeButtonBottom.setTag(null);
        this.tvTextAboveDetails.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Starts fully dirty, so the first pass sets all three texts, the click listener and the
        // displayed child even before a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x20 alone already satisfies every guard
                // in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the loading
        // view.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included loading binding
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.fragment is accepted, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so the next pass fetches every observable from
            // the new fragment and moves the listeners onto them.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding about the new fragment, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration. The casts rely on ids 0-2
        // holding ObservableField and id 3 an ObservableBoolean, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDetailInfoBox((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeFragmentSubscriptionText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeFragmentSubscriptionDetailText((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is BR._all, meaning the observable's whole value changed. Any other
     * id returns false, and no rebind follows.
     */
    private boolean onChangeFragmentDetailInfoBox(androidx.databinding.ObservableField<java.lang.String> FragmentDetailInfoBox, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSubscriptionText(androidx.databinding.ObservableField<java.lang.String> FragmentSubscriptionText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSubscriptionDetailText(androidx.databinding.ObservableField<java.lang.String> FragmentSubscriptionDetailText, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which only the 0x38 mask contains, so a loading flip rereads isLoading alone and
     * leaves the texts untouched.
     */
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentDetailInfoBoxGet = null;
        int fragmentIsLoadingViewAnimatorDisplayedCho = 0;
        java.lang.String fragmentSubscriptionDetailTextGet = null;
        java.lang.String fragmentSubscriptionTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentDetailInfoBox = null;
        boolean fragmentIsLoadingGet = false;
        fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> fragmentSubscriptionDetailText = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentSubscriptionText = null;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;

        // Mask 0x31 means detailInfoBox (0x1), a new fragment (0x10) or a full invalidate (0x20).
        // For example, a detailInfoBox change leaves only 0x1, which misses 0x32, 0x34 and 0x38,
        // so only this block and the mboundView3 update run.
        if (((0x31L & dirtyFlags) != 0)) {
                // read fragment.detailInfoBox
                fragmentDetailInfoBox = (fragment != null) ? fragment.getDetailInfoBox() : null;
                // Moves the listener for local id 0 to the current observable, or drops it when
                // there is none. In that case the text is set to null.
                updateRegistration(0, fragmentDetailInfoBox);


                if (fragmentDetailInfoBox != null) {
                    // read fragment.detailInfoBox.get()
                    fragmentDetailInfoBoxGet = fragmentDetailInfoBox.get();
                }
        }
        if (((0x32L & dirtyFlags) != 0)) {
                // read fragment.subscriptionText
                fragmentSubscriptionText = (fragment != null) ? fragment.getSubscriptionText() : null;
                updateRegistration(1, fragmentSubscriptionText);


                if (fragmentSubscriptionText != null) {
                    // read fragment.subscriptionText.get()
                    fragmentSubscriptionTextGet = fragmentSubscriptionText.get();
                }
        }
        if (((0x34L & dirtyFlags) != 0)) {
                // read fragment.subscriptionDetailText
                fragmentSubscriptionDetailText = (fragment != null) ? fragment.getSubscriptionDetailText() : null;
                updateRegistration(2, fragmentSubscriptionDetailText);


                if (fragmentSubscriptionDetailText != null) {
                    // read fragment.subscriptionDetailText.get()
                    fragmentSubscriptionDetailTextGet = fragmentSubscriptionDetailText.get();
                }
        }
        // Example: isLoading becomes true, its handler sets 0x8, this block reads true and child 1
        // is displayed. A null fragment or a null ObservableBoolean leaves the value false, which
        // shows child 0.
        if (((0x38L & dirtyFlags) != 0)) {
                // read fragment.isLoading
                fragmentIsLoading = (fragment != null) ? fragment.isLoading() : null;
                updateRegistration(3, fragmentIsLoading);



                if (fragmentIsLoading != null) {
                    // read fragment.isLoading.get()
                    fragmentIsLoadingGet = fragmentIsLoading.get();
                }
            // Bits 0x40 and 0x80 only mark the branch taken in the local copy, and nothing
            // afterwards tests them.
            if((dirtyFlags & 0x38L) != 0) {
                if(fragmentIsLoadingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (fragmentIsLoadingGet) {
                    fragmentIsLoadingViewAnimatorDisplayedCho = 1;
                } else {
                    fragmentIsLoadingViewAnimatorDisplayedCho = 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Each view update is guarded by the same mask as its read, so a value is applied only
            // in a pass that just read it.
            this.mboundView0.setDisplayedChild(fragmentIsLoadingViewAnimatorDisplayedCho);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fragmentSubscriptionTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fragmentDetailInfoBoxGet);
        }
        // The listener is set only on a full invalidate. mCallback6 never changes and looks up
        // mFragment when clicked, so a new fragment needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvOrangeButtonBottom.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextAboveDetails, fragmentSubscriptionDetailTextGet);
        }
        // Runs the included loading binding's pending updates after this binding's own.
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment is read once into a local before the null test, so a setFragment(null) from
        // another thread cannot clear it between the check and the call. sourceId is not examined
        // because 1 is the only callback id.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onCancelSubscriptionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.detailInfoBox
        flag 1 (0x2L): fragment.subscriptionText
        flag 2 (0x4L): fragment.subscriptionDetailText
        flag 3 (0x8L): fragment.isLoading
        flag 4 (0x10L): fragment
        flag 5 (0x20L): _all
        flag 6 (0x40L): fragment.isLoading.get() is false
        flag 7 (0x80L): fragment.isLoading.get() is true
    flag mapping end*/
}
