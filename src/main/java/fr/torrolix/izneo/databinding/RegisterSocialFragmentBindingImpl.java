/*
 * Binds register_social_fragment to a RegisterSocialFragment through one click handler: the email
 * registration image calls onRegisterClick on the current fragment. No observable values are
 * registered. mDirtyFlags only carries 0x1 for a set fragment and 0x2 for full invalidation, and
 * executeBindings acts on 0x2 alone to attach the listener. Because the handler reads mFragment at
 * click time, setFragment takes effect without re-attaching anything.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.generated.callback.OnClickListener;

public class RegisterSocialFragmentBindingImpl extends RegisterSocialFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. There are 10 slots: the root at 0, the tagged email button at 1,
        // and views found by id at 2 to 9.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_connexion, 2);
        sViewsWithIds.put(R.id.ic_close_registration, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.btn_facebook_login_social, 5);
        sViewsWithIds.put(R.id.login_facebook_button_social, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * One listener, built around this binding with source id 1, and attached to
     * btnRegistrationEmail in executeBindings.
     */
    private final View.OnClickListener mCallback70;

    // State variables
    private long mDirtyFlags = -1L;

    public RegisterSocialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the binding tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterSocialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields is why onFieldChange below returns false for every event.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Only the email button and the root carried binding tags, so only their tags are cleared.
        this.btnRegistrationEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        // Sets 0x2, replacing the all-ones starting value, so the first pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the id of the "fragment" variable
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.register.RegisterSocialFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable fr.torrolix.izneo.ui.register.RegisterSocialFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so the rebind this schedules changes no
            // view. The new fragment is picked up at the next click.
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
            mDirtyFlags = 0;
        }
        // fragment
        fr.torrolix.izneo.ui.register.RegisterSocialFragment fragment = mFragment;
        // 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after any later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRegistrationEmail.setOnClickListener(mCallback70);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fr.torrolix.izneo.ui.register.RegisterSocialFragment fragment = mFragment;



        // A click before setFragment, or after the fragment is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onRegisterClick();
        }
    }
}
