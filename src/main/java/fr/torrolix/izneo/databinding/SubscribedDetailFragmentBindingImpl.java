package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds this layout to a SubscribedDetailFragment. The root ViewAnimator shows child 1 while
 * fragment.isLoading is true and child 0 otherwise, three texts follow the fragment's
 * ObservableField<String>s, and unsubscribeButton clicks go to the fragment.
 */
public class SubscribedDetailFragmentBindingImpl extends SubscribedDetailFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots. Slots 0-2 and 12-14 are expression-bound views, 3 holds the
        // included loading binding, and 4-11 are the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The loading layout sits inside the LinearLayout in slot 2, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"loading"},
            new int[] {3},
            new int[] {fr.torrolix.izneo.R.layout.loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView4, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView2, 5);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView3, 6);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView5, 7);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView4, 8);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.imageView6, 9);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView6, 10);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.textView5, 11);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @Nullable
    private final fr.torrolix.izneo.databinding.LoadingBinding mboundView21;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public SubscribedDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must match the IncludedLayouts size, because the constructor below reads indexes
        // up to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SubscribedDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: detailInfoBox (0), subscriptionText (1),
        // subscriptionDetailText (2) and isLoading (3). The nulls fill base-class view slots that
        // this layout does not have.
        super(bindingComponent, root, 4
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.ViewAnimator) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[3];
        // The included loading binding becomes a child of this one, so executeBindings can run it
        // after this layout's own work.
        setContainedBinding(this.mboundView21);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.tvTextAboveDetails.setTag(null);
        this.unsubscribeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the three texts, the click listener and
        // the displayed child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x20 (_all) is enough, because every guard mask below (0x31,
                // 0x32, 0x34, 0x38, 0x20) contains that bit.
                mDirtyFlags = 0x20L;
        }
        // The loading binding keeps its own flags, so it has to be invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied work in the included loading binding also counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is "fragment". Any other id is left unset and reported with false.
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
            // A new fragment may expose different observables, so bit 0x10 (in all four read
            // masks) forces every one to be fetched and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Each handler reacts only to fieldId 0, a change to the observable's value, and sets its own
     * bit from 0x1 to 0x8.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // then sets fresh bits for the next pass instead of being lost.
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

        // 0x31 covers detailInfoBox (0x1), fragment (0x10) and all (0x20).
        if (((0x31L & dirtyFlags) != 0)) {
                // read fragment.detailInfoBox
                fragmentDetailInfoBox = (fragment != null) ? fragment.getDetailInfoBox() : null;
                updateRegistration(0, fragmentDetailInfoBox);


                if (fragmentDetailInfoBox != null) {
                    // read fragment.detailInfoBox.get()
                    fragmentDetailInfoBoxGet = fragmentDetailInfoBox.get();
                }
        }
        // 0x32 covers subscriptionText (0x2), fragment and all.
        if (((0x32L & dirtyFlags) != 0)) {
                // read fragment.subscriptionText
                fragmentSubscriptionText = (fragment != null) ? fragment.getSubscriptionText() : null;
                updateRegistration(1, fragmentSubscriptionText);


                if (fragmentSubscriptionText != null) {
                    // read fragment.subscriptionText.get()
                    fragmentSubscriptionTextGet = fragmentSubscriptionText.get();
                }
        }
        // 0x34 covers subscriptionDetailText (0x4), fragment and all.
        if (((0x34L & dirtyFlags) != 0)) {
                // read fragment.subscriptionDetailText
                fragmentSubscriptionDetailText = (fragment != null) ? fragment.getSubscriptionDetailText() : null;
                updateRegistration(2, fragmentSubscriptionDetailText);


                if (fragmentSubscriptionDetailText != null) {
                    // read fragment.subscriptionDetailText.get()
                    fragmentSubscriptionDetailTextGet = fragmentSubscriptionDetailText.get();
                }
        }
        // 0x38 covers isLoading changed (0x8), fragment replaced (0x10) and full invalidate (0x20).
        if (((0x38L & dirtyFlags) != 0)) {
                // read fragment.isLoading
                fragmentIsLoading = (fragment != null) ? fragment.isLoading() : null;
                // Local id 3 must match case 3 in onFieldChange. With no fragment,
                // fragmentIsLoadingGet stays false and content child 0 is shown.
                updateRegistration(3, fragmentIsLoading);



                if (fragmentIsLoading != null) {
                    // read fragment.isLoading.get()
                    fragmentIsLoadingGet = fragmentIsLoading.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(fragmentIsLoadingGet) {
                        // Bits 0x80 and 0x40 only record which branch was taken; nothing below
                        // reads them.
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
            this.mboundView0.setDisplayedChild(fragmentIsLoadingViewAnimatorDisplayedCho);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A missing fragment or field passes a null string to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, fragmentSubscriptionTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, fragmentDetailInfoBoxGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextAboveDetails, fragmentSubscriptionDetailTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full invalidate. mCallback50 reads mFragment at click time, so
            // replacing the fragment needs no new listener.
            this.unsubscribeButton.setOnClickListener(mCallback50);
        }
        executeBindingsOn(mboundView21);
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



        // mFragment is read once into a local, so the null check and the call see the same object.
        // Clicks made before a fragment is set do nothing.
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
