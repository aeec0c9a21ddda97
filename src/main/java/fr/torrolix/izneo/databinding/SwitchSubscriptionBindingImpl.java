/*
 * Keeps the switch_subscription views in step with a SubscriptionSwitchViewModel. Its
 * ObservableBoolean subscriptionSwitchChecked picks opposite text colors for subscription and
 * subscriptionAll, and clicks on textView27 call onSubscriptionAboutClicked. setViewModel and the
 * observable's callback set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings takes those bits, rereads the flag and recolors both texts. For example, a true
 * flag makes subscription white and subscriptionAll black, while a false flag or no view model
 * swaps them.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class SwitchSubscriptionBindingImpl extends SwitchSubscriptionBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 0-3 are the root and the three expression-bound TextViews,
        // and slots 4 and 5 are the switch and the space, found only by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.subscription_switch, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.space2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SwitchSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the indexes 0-5 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwitchSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local id, 0, for subscriptionSwitchChecked, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscription.setTag(null);
        this.subscriptionAll.setTag(null);
        this.textView27.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Starts fully dirty, so the first pass sets both colors and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both guard masks, 0x7 and 0x4, so on its own it triggers every
                // update.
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
        if (fr.torrolix.izneo.BR.viewModel == variableId) {
            setViewModel((fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 hits the 0x7 mask, so the next pass reads subscriptionSwitchChecked from the new
            // view model and moves the listener onto it. The click listener is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionSwitchChecked(androidx.databinding.ObservableBoolean ViewModelSubscriptionSwitchChecked, int fieldId) {
        // Only BR._all signals a new value. Returning true lets a rebind be requested.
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
        boolean viewModelSubscriptionSwitchCheckedGet = false;
        int subscriptionTextColor = 0;
        fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSubscriptionSwitchChecked = null;
        int subscriptionAllTextColor = 0;

        // Any of the three bits reruns this block. subscriptionSwitchChecked is read as a public
        // field, not through a getter.
        if (((0x7L & dirtyFlags) != 0)) {
                // read viewModel.subscriptionSwitchChecked
                viewModelSubscriptionSwitchChecked = (viewModel != null) ? viewModel.subscriptionSwitchChecked : null;
                updateRegistration(0, viewModelSubscriptionSwitchChecked);



                if (viewModelSubscriptionSwitchChecked != null) {
                    // read viewModel.subscriptionSwitchChecked.get()
                    viewModelSubscriptionSwitchCheckedGet = viewModelSubscriptionSwitchChecked.get();
                }
            // Bits 0x8-0x40 only record which colors were chosen in the local copy, and nothing
            // below tests them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSubscriptionSwitchCheckedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read subscriptionSwitchChecked.get() ? @color/white : @color/black
                subscriptionTextColor = viewModelSubscriptionSwitchCheckedGet ? getColorFromResource(subscription, R.color.white) : getColorFromResource(subscription, R.color.black);
                // read subscriptionSwitchChecked.get() ? @color/black : @color/white
                subscriptionAllTextColor = viewModelSubscriptionSwitchCheckedGet ? getColorFromResource(subscriptionAll, R.color.black) : getColorFromResource(subscriptionAll, R.color.white);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both colors come from the same boolean in one pass, so the two TextViews always get
            // opposite colors, each resolved through its own view's context.
            this.subscription.setTextColor(subscriptionTextColor);
            this.subscriptionAll.setTextColor(subscriptionAllTextColor);
        }
        // The listener is attached only on a full invalidate, because mCallback7 is fixed and
        // fetches mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView27.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local once, so the null check and the call see the same object
        // even if setViewModel runs on another thread.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubscriptionAboutClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionSwitchChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): _all
        flags 3-6 (0x8L-0x40L): text colors depending on subscriptionSwitchChecked.get()
    flag mapping end*/
}
