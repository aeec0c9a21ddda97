/*
 * Binds the password screen to its fragment with a three-bit dirty mask, yet only two things are
 * bound: the progress bar's visibility and the change button's click. The three password fields
 * are mapped by id and carry no expressions, so no code here reads their text or writes it.
 * Setting the fragment or a change in its isLoading observable raises a bit and schedules
 * executeBindings, which refreshes the bar and, only after invalidateAll, attaches the click
 * callback.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The change button calls onValidate and the progress bar follows fragment.isLoading.
 */
public class EditPasswordProfileFragmentBindingImpl extends EditPasswordProfileFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 hold the id-only views; slots 1 and 2 are the button and progress bar,
        // which get their slots from binding tags.
        sViewsWithIds.put(fr.torrolix.izneo.R.id.button_back, 3);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.et_old_pass, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.et_new_pass, 5);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.et_confirm_new_pass, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no public field; its visibility follows fragment.isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EditPasswordProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7: the root, the button, the progress bar and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditPasswordProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for isLoading. The password fields are passed as slots 6, 5, 4; swapping
        // two of them would compile and run but wire the wrong EditText to each public field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings read from these views.
        this.btnPassChange.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x7 and 0x4 tests, so the first pass sets the bar's
                // visibility and attaches the click listener.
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
        // Only the fragment id is accepted; any other id returns false.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment Fragment) {
        // Stored before raising the flag so the scheduled pass sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 re-reads and re-registers isLoading and updates the bar, but 0x2 & 0x4 is 0,
            // so the listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings.
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        // Only a BR._all notification counts. Example: isLoading changes, 0x1 is set and true is
        // returned, and the next pass runs the 0x7 block only, since 0x1 & 0x4 is 0.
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
            // Snapshot and clear under the lock, so a change during this pass triggers another
            // one.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one fragment.
        fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;
        boolean fragmentIsLoadingGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    // read fragment.isLoading()
                    fragmentIsLoading = fragment.isLoading();
                }
                // Called even with null, so switching fragments stops watching the old observable
                // and starts watching the new one.
                updateRegistration(0, fragmentIsLoading);
                if (fragmentIsLoading != null) {
                    fragmentIsLoadingGet = fragmentIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no fragment or no observable, fragmentIsLoadingGet stays false and the bar is
            // GONE.
            this.mboundView2.setVisibility(fragmentIsLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener reads mFragment when clicked, so it need not be replaced when the
            // fragment changes.
            this.btnPassChange.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the change button; without a fragment the click is ignored.
        switch(sourceId) {
            case 1: {
                fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onValidate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isLoading()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
