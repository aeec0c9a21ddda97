/*
 * Concrete binding for activity_subscription_popup that wires a click on the ImageView in slot 1
 * to the bound activity's onCloseClicked. The constructor collects three views, creates one click
 * listener with id 1 and calls invalidateAll; the first executeBindings pass then attaches that
 * listener. Bit 0x2 stands for that initial pass and bit 0x1 for a change of the activity
 * variable. Only 0x2 triggers work, because the click reads the current activity at click time
 * rather than at bind time.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class ActivitySubscriptionPopupBindingImpl extends ActivitySubscriptionPopupBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only subscription_details has an id entry; mapBindings still fills slot 0 with the root
        // FrameLayout and slot 1 with the ImageView, so it needs three slots.
        sViewsWithIds.put(R.id.subscription_details, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySubscriptionPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-pass bit, so the next executeBindings attaches the click
                // listener.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves state unchanged; a value of the wrong type throws
        // ClassCastException at this cast.
        if (fr.torrolix.izneo.BR.subscriptionPoUpActivity == variableId) {
            setSubscriptionPoUpActivity((fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionPoUpActivity(@Nullable fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity SubscriptionPoUpActivity) {
        this.mSubscriptionPoUpActivity = SubscriptionPoUpActivity;
        // Sets the variable bit; since executeBindings acts only on 0x2, this rebind changes no
        // view, and the new activity takes effect on the next click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.subscriptionPoUpActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flags are 0x2, so the pass attaches mCallback1 to
        // mboundView1; after setSubscriptionPoUpActivity they are 0x1 and the pass does nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subscriptionPoUpActivity
        fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity subscriptionPoUpActivity = mSubscriptionPoUpActivity;
        // subscriptionPoUpActivity != null
        boolean subscriptionPoUpActivityJavaLangObjectNull = false;



        // The field was copied to a local first, so the null test and the call use the same
        // reference; with no activity set, a click does nothing.
        subscriptionPoUpActivityJavaLangObjectNull = (subscriptionPoUpActivity) != (null);
        if (subscriptionPoUpActivityJavaLangObjectNull) {


            subscriptionPoUpActivity.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionPoUpActivity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
