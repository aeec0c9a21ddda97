/*
 * Connects the forgot-password layout's single button to its fragment. One click listener forwards
 * to _internalCallbackOnClick, which calls onValidateClick on whatever fragment is set at that
 * moment. Dirty bits record a new fragment (0x1) and a full invalidation (0x2). The only binding
 * work is attaching the listener, which happens on a full invalidation.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.generated.callback.OnClickListener;

public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the e-mail field; slot 0 is the root and slot 1 the tagged button, so
        // mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.email, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    private final View.OnClickListener mCallback1;

    // State variables
    private long mDirtyFlags = -1L;

    public ForgotPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first pass with 0x2 set, so the listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The start value -1L already has every bit set; this assignment narrows it to the
                // full invalidation bit alone.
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
        // Other variable ids return false; a value that is not a ForgotPasswordFragment fails the
        // cast.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings acts on 0x2 alone, so a new fragment queues a
            // pass that changes no view. Clicks pick up the fragment when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set during the pass cause another
            // pass.
            mDirtyFlags = 0;
        }
        // fragment
        fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment fragment = mFragment;
        // Example: after construction dirtyFlags is 0x2, so the listener is set; after setFragment
        // alone it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment fragment = mFragment;



        // sourceId is not checked, so every call runs the validate action; only a listener with id
        // 1 is created here.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // The fragment is read at click time; if none is set, the click does nothing.
            fragment.onValidateClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
