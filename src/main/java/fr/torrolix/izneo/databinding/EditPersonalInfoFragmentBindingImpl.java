/*
 * Wires three click handlers to the fragment and binds nothing else: no view shows fragment state,
 * so the dirty mask only controls when listeners are attached. Setting the fragment raises bit 0x1
 * and schedules a pass, but executeBindings acts only on bit 0x2, which invalidateAll sets. Each
 * listener looks up mFragment when clicked, so a fragment set after the first pass still receives
 * every click.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends the back button to onBackClicked, the birth date field to onBirthDateClick and the profile
 * row to onEditProfileClick.
 */
public class EditPersonalInfoFragmentBindingImpl extends EditPersonalInfoFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.torrolix.izneo.R.id.my_account_avatar, 4);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.btn_modifier, 5);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.et_pseudo, 6);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.text_error, 7);
        // Slots 4 to 8 are views with ids but no expressions; slots 1 to 3 are the clickable views
        // found through their binding tags.
        sViewsWithIds.put(fr.torrolix.izneo.R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageButton in slot 1 has no public field; its click goes to onBackClicked through
     * source id 1.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * The TextView in slot 3 has no public field; its click goes to onEditProfileClick through
     * source id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public EditPersonalInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9: the root, the three clickable views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditPersonalInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered. The base receives slot 5 as
        // btnModifier, 2 as etBirthdate, 6 as etPseudo, 4 as myAccountAvatar, 8 as progressBar and
        // 7 as textError.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding tags that mapBindings read from the bound views.
        this.etBirthdate.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes the listeners
                // attach.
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
        // Only the fragment id is accepted; any other id returns false.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the pass it schedules changes no view;
            // the listeners already read mFragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this is never given a field to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a request during this pass is not lost.
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment fragment = mFragment;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll; the same three listener objects then stay attached
            // for any later fragment.
            this.mboundView1.setOnClickListener(mCallback1);
            this.etBirthdate.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mFragment at click time, so a click before setFragment or after it is
        // set to null is ignored.
        switch(sourceId) {
            case 1: {
                fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClicked();
                }
                break;
            }
            case 2: {
                fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBirthDateClick();
                }
                break;
            }
            case 3: {
                fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onEditProfileClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
