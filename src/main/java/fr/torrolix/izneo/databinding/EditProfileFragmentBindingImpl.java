/*
 * Keeps the edit-profile screen in step with its fragment. A single long of dirty bits records
 * what changed, and executeBindings consumes them on the next pass: it refreshes the birth date
 * text and, on a full invalidation, attaches the click listeners. The fragment's birth date
 * ObservableField is watched through local field 0, so a change to it raises bit 0x1 and schedules
 * a pass. Five click listeners carry ids 1 to 5, and each forwards to _internalCallbackOnClick,
 * which reads mFragment at click time and calls the matching fragment method.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows fragment.mBirthDate and sends the back, birth date, e-mail, password and delete rows to
 * the fragment.
 */
public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_user_email needs an id lookup, and it lands in slot 6. Slots 0 to 5 hold the
        // tagged bound views, which is why mapBindings is asked for 7 slots.
        sViewsWithIds.put(fr.torrolix.izneo.R.id.tv_user_email, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public EditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-entry array indexed by slot; the
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which holds the birth date field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only to locate this view; clearing it leaves the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so later bind or DataBindingUtil.getBinding calls on
        // that view return it instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 back, 2 birth
        // date, 3 e-mail, 4 password, 5 delete.
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 5);
        // Schedules the first binding pass, after every field, including the listeners, has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. That is enough because 0x4 falls inside the
                // 0x7 text mask and also triggers the listener block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.edit_profile.EditProfileFragment) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.edit_profile.EditProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the birth date from the new fragment without
            // reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the @Bindable fragment property are told of the change before the rebind is
        // queued.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        // This queues executeBindings rather than running it, so several setFragment calls before
        // the next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the birth date ObservableField registered in executeBindings;
                // no other id is observed.
                return onChangeFragmentMBirthDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMBirthDate(androidx.databinding.ObservableField<java.lang.String> FragmentMBirthDate, int fieldId) {
        // Only whole-object notifications count, which is what ObservableField.set sends.
        // Returning true makes the base class request a rebind.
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> fragmentMBirthDate = null;
        java.lang.String fragmentMBirthDateGet = null;
        // Mask 0x7 covers a birth date change, a new fragment and a full invalidation. For
        // example, after setFragment alone dirtyFlags is 0x2: this block runs and the listener
        // block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    // read fragment.getMBirthDate()
                    fragmentMBirthDate = fragment.getMBirthDate();
                }
                // This runs even when the field is null, so a listener left on a previous
                // fragment's field is dropped.
                updateRegistration(0, fragmentMBirthDate);
                // A null fragment or a null field leaves the value null, and the text view then
                // shows empty.
                if (fragmentMBirthDate != null) {
                    fragmentMBirthDateGet = fragmentMBirthDate.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fragmentMBirthDateGet);
        }
        // Listeners are attached only on a full invalidation because they do not depend on the
        // fragment; they look it up when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // mFragment is read at click time, so a click before any fragment is set, or after
                // setFragment(null), is ignored.
                fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClick();
                }
                break;
            }
            case 2: {
                fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBirthDateClick();
                }
                break;
            }
            case 3: {
                fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onModifyEmailClick();
                }
                break;
            }
            case 4: {
                fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onModifyPassClick();
                }
                break;
            }
            case 5: {
                fr.torrolix.izneo.ui.edit_profile.EditProfileFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onDeleteUserClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.getMBirthDate()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
