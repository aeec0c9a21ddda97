/*
 * Drives the register form: it reads the fragment's User, its email and password confirmations and
 * its loading flag into the views, and five InverseBindingListener objects write edits back.
 * Setters and observable callbacks only OR bits into mDirtyFlags. A later requestRebind, or a true
 * return from onFieldChange, leads the library to run executeBindings. That method swaps the flags
 * to zero under the lock and refreshes only the views whose bits are set. The User and the
 * ObservableBoolean are registered as local fields 0 and 1, so their change events come back
 * through onFieldChange. The included loading layout is a child binding that is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.generated.callback.OnClickListener;

/**
 * Binds register_fragment to a RegisterFragment. Five text fields are two-way, the register button
 * calls onValidate, and the ViewAnimator follows the fragment's loading flag. Dirty bits: 0x1
 * whole User replaced, 0x2 isLoading toggled, 0x4 fragment set, 0x8 User login property, 0x10 full
 * invalidation.
 */
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total number of binding slots. setIncludes records that the view in slot 8
        // holds the include tagged loading, whose binding lands in slot 9 and is built from
        // R.layout.loading.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(8, 
            new String[] {"loading"},
            new int[] {9},
            new int[] {R.layout.loading});
        // Views without binding expressions are found by id and take slots 10 to 23. These come
        // after the tagged views in slots 0 to 8 and the include in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.tv_connexion, 11);
        sViewsWithIds.put(R.id.ic_close_registration, 12);
        sViewsWithIds.put(R.id.textView7, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.textView10, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.til_pass, 18);
        sViewsWithIds.put(R.id.textView12, 19);
        sViewsWithIds.put(R.id.textInputLayout, 20);
        sViewsWithIds.put(R.id.switch1, 21);
        sViewsWithIds.put(R.id.textView13, 22);
        sViewsWithIds.put(R.id.textView14, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Chooses its displayed child by index from the loading flag: child 0 when the flag is false
     * or null, child 1 when it is true.
     */
    @NonNull
    private final android.widget.ViewAnimator mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Child binding for the included layout, taken from slot 9. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final fr.torrolix.izneo.databinding.LoadingBinding mboundView81;
    /**
     * One click listener, built around this binding with source id 1. It is attached to the
     * register button in executeBindings only on full invalidation.
     */
    private final View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailConfirmationRegistrationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.mEmailConfirmation
            //         is fragment.setMEmailConfirmation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailConfirmationRegistration);
            // fragment
            fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {



                fragment.setMEmailConfirmation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the email field into the fragment's current User, and drops the edit if either the
     * fragment or its User is null. The User is fetched anew on each change, so a User replaced
     * later still receives edits.
     */
    private InverseBindingListener emailRegistrationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.mUser.email
            //         is fragment.mUser.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailRegistration);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUser1 = null;
            // fragment.mUser != null
            boolean fragmentMUserJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentMUser1 = fragment.getMUser();

                fragmentMUserJavaLangObjectNull = (fragmentMUser1) != (null);
                if (fragmentMUserJavaLangObjectNull) {




                    fragmentMUser1.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, but writes to User.setPassword. The password is kept on the
     * User rather than on the fragment.
     */
    private InverseBindingListener etPasswordRegistrationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.mUser.password
            //         is fragment.mUser.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordRegistration);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUser1 = null;
            // fragment.mUser != null
            boolean fragmentMUserJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentMUser1 = fragment.getMUser();

                fragmentMUserJavaLangObjectNull = (fragmentMUser1) != (null);
                if (fragmentMUserJavaLangObjectNull) {




                    fragmentMUser1.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the login field into the User. If setLogin notifies the login property,
     * onChangeFragmentMUser sets 0x8 and the login text is set again.
     * TextViewBindingAdapter.setText skips a text that already matches, so the round trip does not
     * loop.
     */
    private InverseBindingListener loginRegistrationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.mUser.login
            //         is fragment.mUser.setLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginRegistration);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
            // fragment.mUser
            fr.torrolix.izneo.data.entity.model.User fragmentMUser1 = null;
            // fragment.mUser != null
            boolean fragmentMUserJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentMUser1 = fragment.getMUser();

                fragmentMUserJavaLangObjectNull = (fragmentMUser1) != (null);
                if (fragmentMUserJavaLangObjectNull) {




                    fragmentMUser1.setLogin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores the confirmation on the fragment itself, not on the User, which matches the
     * getMPasswordConfirmation read in executeBindings.
     */
    private InverseBindingListener passwordConfirmationRegistrationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.mPasswordConfirmation
            //         is fragment.setMPasswordConfirmation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordConfirmationRegistration);
            // fragment
            fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {



                fragment.setMPasswordConfirmation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 24-slot array from the binding tags,
     * the include table and the id table above.
     */
    public RegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent's field order, so the numbers jump: for example, slot 7 is
     * the register button and slot 2 is the login field. The 2 is the count of observable local
     * fields, the User and the loading flag.
     */
    private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Switch) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnRegister.setTag(null);
        this.emailConfirmationRegistration.setTag(null);
        this.emailRegistration.setTag(null);
        this.etPasswordRegistration.setTag(null);
        this.loginRegistration.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ViewAnimator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[9];
        // Makes the included binding route its rebind requests through this one, so both run in
        // the same pass.
        setContainedBinding(this.mboundView81);
        this.passwordConfirmationRegistration.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        // Sets 0x10, so the first pass attaches every listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated at the same time, so its views are filled in the same
        // pass.
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting for
        // hasPendingBindings to turn false waits for both layouts.
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "fragment" variable
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.register.RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x4 makes the next pass re-read the User, the loading flag and both confirmations,
     * and re-register the two observables. notifyPropertyChanged tells anyone observing this
     * binding that the fragment property changed.
     */
    public void setFragment(@Nullable fr.torrolix.izneo.ui.register.RegisterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so it observes with the same lifecycle as this
        // binding.
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the User
        // and 1 for the loading flag. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMUser((fr.torrolix.izneo.data.entity.model.User) object, fieldId);
            case 1 :
                return onChangeFragmentIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for any User property other than the whole object or login returns false and
     * schedules no rebind.
     */
    private boolean onChangeFragmentMUser(fr.torrolix.izneo.data.entity.model.User FragmentMUser, int fieldId) {
        // 0 means every property changed; login is the User's only bindable property
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == fr.torrolix.izneo.BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports its change as BR._all, which sets 0x2. Any other field id is
     * ignored.
     */
    private boolean onChangeFragmentIsLoading(androidx.databinding.ObservableBoolean FragmentIsLoading, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragmentMUser.email
        java.lang.String fragmentMUserEmail = null;
        // fragmentIsLoadingJavaLangObjectNullBooleanGetFragmentIsLoading
        int fragmentIsLoadingJavaLangObjectNullBooleanGetFragmentIsLoading = 0;
        // fragmentMPasswordConfirmation
        java.lang.String fragmentMPasswordConfirmation = null;
        // fragment
        fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;
        // fragmentMUser.login
        java.lang.String fragmentMUserLogin = null;
        // fragmentMEmailConfirmation
        java.lang.String fragmentMEmailConfirmation = null;
        // fragmentMUser
        fr.torrolix.izneo.data.entity.model.User fragmentMUser = null;
        // fragmentMUser.password
        java.lang.String fragmentMUserPassword = null;
        // fragmentIsLoading != null
        boolean fragmentIsLoadingJavaLangObjectNull = false;
        // fragment.isLoading()
        androidx.databinding.ObservableBoolean fragmentIsLoading = null;
        // fragmentMUser != null
        boolean fragmentMUserJavaLangObjectNull = false;


        // 0x1d = 0x10|0x8|0x4|0x1: the User is re-read when it is replaced, when its login
        // changes, when the fragment changes, or on full invalidation.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (fragment != null) {
                    // read fragment.mUser
                    fragmentMUser = fragment.getMUser();
                }
                // Re-registering on each such pass moves the change listener from the previous
                // User to the current one, or drops it when the fragment or its User is null.
                updateRegistration(0, fragmentMUser);


                fragmentMUserJavaLangObjectNull = (fragmentMUser) != (null);
                if (fragmentMUserJavaLangObjectNull) {


                    // Email and password are read only for 0x15 (User replaced, fragment set or
                    // full invalidation), and the matching setText calls use the same mask.
                    // Example: with flags 0x8, the 0x1d test passes but 0x8 & 0x15 is 0, so only
                    // loginRegistration is updated.
                    if ((dirtyFlags & 0x15L) != 0) {
                        fragmentMUserEmail = fragmentMUser.getEmail();
                        fragmentMUserPassword = fragmentMUser.getPassword();
                    }
                    fragmentMUserLogin = fragmentMUser.getLogin();
                }
        }
        // 0x16 = 0x10|0x4|0x2: the loading flag is re-read and re-registered when it toggles, when
        // the fragment changes, or on full invalidation.
        if ((dirtyFlags & 0x16L) != 0) {



                if (fragment != null) {
                    // read fragment.isLoading()
                    fragmentIsLoading = fragment.isLoading();
                }
                updateRegistration(1, fragmentIsLoading);


                fragmentIsLoadingJavaLangObjectNull = (fragmentIsLoading) != (null);
                if (fragmentIsLoadingJavaLangObjectNull) {


                    // The flag becomes the child index: true gives 1 and false gives 0. A null
                    // flag or a null fragment leaves the default 0.
                    fragmentIsLoadingJavaLangObjectNullBooleanGetFragmentIsLoading = fragmentIsLoading.get() ? 1 : 0;
                }
                // records which branch of the loading state was taken
                dirtyFlags |= fragmentIsLoadingJavaLangObjectNullBooleanGetFragmentIsLoading != 0 ? 0x40L : 0x20L;
        }
        // The confirmations are plain fragment fields with no observer, so they are refreshed only
        // when the fragment is set (0x4) or on full invalidation (0x10). Changing them on the
        // fragment afterwards leaves the views as they were.
        if ((dirtyFlags & 0x14L) != 0) {



                if (fragment != null) {
                    // read fragment.mPasswordConfirmation
                    fragmentMPasswordConfirmation = fragment.getMPasswordConfirmation();
                    // read fragment.mEmailConfirmation
                    fragmentMEmailConfirmation = fragment.getMEmailConfirmation();
                }
        }
        // Listeners are attached only on full invalidation. They read mFragment when they fire, so
        // a later setFragment needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnRegister.setOnClickListener(mCallback51);
            TextViewBindingAdapter.setTextWatcher(this.emailConfirmationRegistration, null, null, null, emailConfirmationRegistrationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailRegistration, null, null, null, emailRegistrationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPasswordRegistration, null, null, null, etPasswordRegistrationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginRegistration, null, null, null, loginRegistrationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordConfirmationRegistration, null, null, null, passwordConfirmationRegistrationandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.emailConfirmationRegistration, fragmentMEmailConfirmation);
            TextViewBindingAdapter.setText(this.passwordConfirmationRegistration, fragmentMPasswordConfirmation);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.emailRegistration, fragmentMUserEmail);
            TextViewBindingAdapter.setText(this.etPasswordRegistration, fragmentMUserPassword);
        }
        // Login uses the wider 0x1d mask, so it is the only field refreshed when just the login
        // property changes.
        if ((dirtyFlags & 0x1dL) != 0) {

            TextViewBindingAdapter.setText(this.loginRegistration, fragmentMUserLogin);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setDisplayedChild(fragmentIsLoadingJavaLangObjectNullBooleanGetFragmentIsLoading);
        }
        // Runs the included layout's pending bindings in the same pass, after this layout's views
        // are set.
        executeBindingsOn(mboundView81);
    }

    /**
     * sourceId is not checked because the register button is the only view wired to this listener.
     * A click with no fragment set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fr.torrolix.izneo.ui.register.RegisterFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onValidate();
        }
    }
}
