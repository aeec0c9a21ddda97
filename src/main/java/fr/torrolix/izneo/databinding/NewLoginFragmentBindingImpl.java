/*
 * Connects the login layout two ways to a LoginFragment and to the User that fragment holds.
 * executeBindings copies the user's login and password into the two edit fields. The text watchers
 * it installs copy every edit back through setLogin and setPassword. setFragment, User
 * notifications reaching onFieldChange, and invalidateAll each raise a bit in mDirtyFlags under
 * synchronized(this); executeBindings takes and clears those bits in one step and refreshes only
 * what they cover. Three clickable views share numbered OnClickListener callbacks that all land in
 * _internalCallbackOnClick, which calls the fragment's register, forgot-password or login handler.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Implementing the Listener interface lets one method, _internalCallbackOnClick, serve all three
 * click listeners, told apart by their source id.
 */
public class NewLoginFragmentBindingImpl extends NewLoginFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 6 to 16 by view id. Slot 0 is the root and slots 1 to 5 are the views with
        // bound expressions, which is why mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_close_login, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView16, 8);
        sViewsWithIds.put(R.id.til_email, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.til_pass, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.btn_facebook_login, 15);
        sViewsWithIds.put(R.id.login_facebook_button, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public NewLoginFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views in an array indexed by slot, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 watches the fragment's User. Each cast
        // takes a view from a fixed slot, so these indices must stay in step with sViewsWithIds
        // and the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views; the root gets its own
        // tag from setRootTag.
        this.btnLogin.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.tietEmail.setTag(null);
        this.tietPass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        // Each listener keeps its source id and passes it to _internalCallbackOnClick. As wired in
        // executeBindings, 3 belongs to btnLogin, 1 to textView3 and 2 to textView5.
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        // Starts with a full invalidate, so the first pass installs the listeners and watchers and
        // fills both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask in executeBindings, so setting only this bit refreshes
                // everything; assigning rather than OR-ing is enough.
                mDirtyFlags = 0x8L;
        }
        // Schedules a pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "fragment"
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.login.LoginFragment) variable);
        }
        else {
            // Any other variable id is refused with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.login.LoginFragment Fragment) {
        // The reference is stored before the bit is raised, so the pass that the bit triggers
        // reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is inside both 0xf and 0xb, so the next pass re-reads mUser, its login and its
            // password from the new fragment.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's fragment property that it changed.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the User registered in executeBindings; no other slot exists, so any
                // other id returns false.
                return onChangeFragmentMUser((fr.torrolix.izneo.data.entity.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMUser(fr.torrolix.izneo.data.entity.model.User FragmentMUser, int fieldId) {
        // 0: the whole user changed, 6: its login changed
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result reports that bindings must be re-run.
            return true;
        }
        else if (fieldId == fr.torrolix.izneo.BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other User property id schedules nothing, so the password field is refreshed only by
        // a whole-user change, a new fragment or a full invalidate.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so a change that arrives during this
            // pass sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // mFragment is read once so the whole pass works on a single fragment.
        fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
        java.lang.String fragmentMUserLogin = null;
        fr.torrolix.izneo.data.entity.model.User fragmentMUser = null;
        java.lang.String fragmentMUserPassword = null;

        // 0xf covers every input bit. Example: the login changes and onChangeFragmentMUser sets
        // 0x4, so dirtyFlags is 0x4. This block runs and reads the login, but 0x4 & 0xb is 0, so
        // the password is neither read nor written to its field.
        if ((dirtyFlags & 0xfL) != 0) {



                if (fragment != null) {
                    // read fragment.mUser
                    fragmentMUser = fragment.getMUser();
                }
                // Moves the slot 0 observation onto the current user, or drops it when the
                // fragment or its user is null, so later User notifications reach onFieldChange.
                updateRegistration(0, fragmentMUser);


                // With no user, the login stays null and the email field is set to null below.
                if (fragmentMUser != null) {
                    // read fragment.mUser.login
                    fragmentMUserLogin = fragmentMUser.getLogin();
                }
                // 0xb leaves out 0x4, the login-only bit.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (fragmentMUser != null) {
                            // read fragment.mUser.password
                            fragmentMUserPassword = fragmentMUser.getPassword();
                        }
                }
        }
        // Only a full invalidate installs the click listeners and text watchers. The callbacks
        // read mFragment when they fire, so a new fragment needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogin.setOnClickListener(mCallback3);
            this.textView3.setOnClickListener(mCallback1);
            this.textView5.setOnClickListener(mCallback2);
            // After each edit the watcher calls emailTextAttrChanged, which stores the text as the
            // user's login; the before-change and on-change hooks stay unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
            // Same wiring for the password field, through passwordTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // If setLogin leads to a login notification, this writes back the string the user just
            // typed. TextViewBindingAdapter.setText leaves a view alone when its text is
            // unchanged, so the cursor stays put and no loop starts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietEmail, fragmentMUserLogin);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietPass, fragmentMUserPassword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback received in the constructor; ids other than 1 to 3
        // match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // fragment
                fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click is dropped.
                if (fragmentJavaLangObjectNull) {




                    // Source 1 is textView3.
                    fragment.onRegisterClick();
                }
                break;
            }
            case 2: {
                // fragment
                fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Source 2 is textView5.
                    fragment.onForgotPasswordClick();
                }
                break;
            }
            case 3: {
                // fragment
                fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Source 3 is btnLogin.
                    fragment.onLoginClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in tietEmail and pushes the current text into the fragment's
        // User through setLogin.
        @Override
        public void onChange() {
            // Inverse of fragment.mUser.login
            //         is fragment.mUser.setLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietEmail);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
            // fragment.mUser != null
            boolean fragmentMUserJavaLangObjectNull = false;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUser = null;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUserAndroidDatabindingInverseobservableReadAllTrue = null;
            // fragment != null
            fragmentJavaLangObjectNull = (fragment) != (null);



            // If the fragment or its user is null, the typed text stays only in the view and is
            // not stored.
            if (fragmentJavaLangObjectNull) {




                // The user is fetched when the text changes, so edits go to whichever User the
                // fragment holds now, even one that no pass has registered yet.
                fragmentMUserAndroidDatabindingInverseobservableReadAllTrue = fragment.getMUser();

                fragmentMUser = fragmentMUserAndroidDatabindingInverseobservableReadAllTrue;
                fragmentMUserJavaLangObjectNull = (fragmentMUser) != (null);
                if (fragmentMUserJavaLangObjectNull) {




                    fragmentMUser.setLogin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the email listener for tietPass, writing through setPassword.
        @Override
        public void onChange() {
            // Inverse of fragment.mUser.password
            //         is fragment.mUser.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietPass);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            fr.torrolix.izneo.ui.login.LoginFragment fragment = mFragment;
            // fragment.mUser != null
            boolean fragmentMUserJavaLangObjectNull = false;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUser = null;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUserAndroidDatabindingInverseobservableReadAllTrue = null;
            // fragment != null
            fragmentJavaLangObjectNull = (fragment) != (null);



            // A missing fragment or user again leaves the text only in the view.
            if (fragmentJavaLangObjectNull) {




                fragmentMUserAndroidDatabindingInverseobservableReadAllTrue = fragment.getMUser();

                fragmentMUser = fragmentMUserAndroidDatabindingInverseobservableReadAllTrue;
                fragmentMUserJavaLangObjectNull = (fragmentMUser) != (null);
                if (fragmentMUserJavaLangObjectNull) {




                    fragmentMUser.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.mUser
        flag 1 (0x2L): fragment
        flag 2 (0x4L): fragment.mUser.login
        flag 3 (0x8L): null
    flag mapping end*/
}
