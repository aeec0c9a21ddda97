/*
 * Binds the login screen's views to a LoginViewModel. It writes the User's login and password into
 * two EditTexts and copies typed text back into that User, switches a ViewAnimator by the
 * isLoading flag, shows or hides one block from isPartnerVisible, and routes six click targets to
 * view-model handlers. Changes arrive through setViewModel or through field-change callbacks on
 * the observed User and ObservableBoolean; each sets a bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. The included loading layout is invalidated, rebound and given the
 * lifecycle owner together with this binding.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the generated click-listener interface so that all six OnClickListener instances call
 * _internalCallbackOnClick, each identified by the integer id it was created with.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding  implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout yields 13 bound slots; slot 11 is the container for the included loading
        // layout, and that layout's binding sits in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(11, 
            new String[] {"loading"},
            new int[] {12},
            new int[] {fr.torrolix.izneo.R.layout.loading});
        // No views are looked up by id alone, so mapBindings fills only the indexed slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ViewAnimator mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final fr.torrolix.izneo.databinding.LoadingBinding mboundView111;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etEmail's text changes: it reads the current text and stores it through
        // setLogin on the view model's User, and it drops the text when either the view model or
        // its User is null. If the User then reports field 5, the change returns through
        // onChangeViewModelMUser as bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.login
            //         is viewModel.mUser.setLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fr.torrolix.izneo.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.mUser
            fr.torrolix.izneo.model.User viewModelMUser = null;
            // viewModel.mUser != null
            boolean viewModelMUserJavaLangObjectNull1 = false;

            // mViewModel is read once into a local, so the null check and the later use see the
            // same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.mUser
                viewModelMUser = viewModel.mUser;

                viewModelMUserJavaLangObjectNull1 = (viewModelMUser) != (null);
                if (viewModelMUserJavaLangObjectNull1) {

                    viewModelMUser.setLogin(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the email listener but calls setPassword. No User field other than 5 is mapped,
        // so etPassword is refreshed from the model only by a whole-User change, a new view model
        // or invalidateAll.
        @Override
        public void onChange() {
            // Inverse of viewModel.mUser.password
            //         is viewModel.mUser.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fr.torrolix.izneo.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.mUser != null
            boolean viewModelMUserJavaLangObjectNull1 = false;
            // viewModel.mUser
            fr.torrolix.izneo.model.User viewModelMUser = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.mUser
                viewModelMUser = viewModel.mUser;

                viewModelMUserJavaLangObjectNull1 = (viewModelMUser) != (null);
                if (viewModelMUserJavaLangObjectNull1) {

                    viewModelMUser.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 13-slot array, using sIncludes to create the
     * included loading binding for slot 12.
     */
    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observable local fields: 0 for the User and 1 for
     * isLoading, matching onFieldChange. The button comes from slot 6 and the email and password
     * fields from slots 3 and 4.
     */
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // The tags placed for mapBindings are no longer needed once the views are captured, so
        // they are cleared.
        this.btnLogin.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ViewAnimator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (fr.torrolix.izneo.databinding.LoadingBinding) bindings[12];
        // Marks the included loading binding as contained by this one.
        setContainedBinding(this.mboundView111);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 5);
        // The id given to each listener selects its case in _internalCallbackOnClick: 1
        // onAboutClick, 2 onForgotPasswordClick, 3 onLoginClick, 4 onRegisterClick, 5
        // onRegisterOrangeClick, 6 onRegisterCanalClick.
        mCallback8 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback12 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 6);
        mCallback10 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback9 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback7 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so listeners and initial values are applied.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it. The masks 0x14, 0x15, 0x16 and 0x1d all contain 0x10, so
     * the next pass reads every value and also reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or in the included loading binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 (viewModel) is accepted; any other id returns false to tell the caller
     * the value was not applied. A value of the wrong type for id 10 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewModel
        if (10 == variableId) {
            setViewModel((fr.torrolix.izneo.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x4. Observers on its User and isLoading are attached in
     * executeBindings through updateRegistration, not here, so they follow the new view model only
     * after the rebind runs.
     */
    @Override
    public void setViewModel(@Nullable fr.torrolix.izneo.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included loading binding uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the User and 1 is the isLoading flag, as registered by updateRegistration
     * in executeBindings. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMUser((fr.torrolix.izneo.model.User) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole User changed and sets 0x1; field 5 (login) sets 0x8; any other
     * field returns false and triggers no rebind. Example: a login-only change sets 0x8, which
     * matches mask 0x1d but not 0x15, so etEmail is refreshed while etPassword keeps its text.
     */
    private boolean onChangeViewModelMUser(fr.torrolix.izneo.model.User ViewModelMUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 5: login
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field 0) from isLoading counts; it sets 0x2 so the
     * ViewAnimator is switched on the next pass.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit meanings: 0x1 User replaced, 0x2 isLoading changed, 0x4 view model set, 0x8 login
     * changed, 0x10 full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change reported while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMUserPassword = null;
        int boundViewModelIsPartnerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMUserLogin = null;
        boolean viewModelIsPartnerVisible = false;
        int boundViewModelIsLoadingViewDisplayedChild1Int0 = 0;
        boolean viewModelIsLoadingViewDisplayedChild = false;
        fr.torrolix.izneo.model.User viewModelMUser = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        fr.torrolix.izneo.ui.login.LoginViewModel viewModel = mViewModel;

        // 0x1f covers all five source bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x14 (view model set or full invalidate): isPartnerVisible becomes VISIBLE or GONE.
            // With a null view model it stays false, so the block is hidden.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPartnerVisible
                        viewModelIsPartnerVisible = viewModel.isPartnerVisible();
                    }
                if((dirtyFlags & 0x14L) != 0) {
                    if(viewModelIsPartnerVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isPartnerVisible ? View.VISIBLE : View.GONE
                    boundViewModelIsPartnerVisibleViewVISIBLEViewGONE = ((viewModelIsPartnerVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1d: mUser is re-read and re-observed as local field 0, so onFieldChange tracks the
            // current User. A null User unregisters the observer and leaves both texts null.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mUser
                        viewModelMUser = viewModel.mUser;
                    }
                    updateRegistration(0, viewModelMUser);


                // The password is read only for mask 0x15, which lacks the login bit 0x8.
                if((dirtyFlags & 0x15L) != 0) {

                        if (viewModelMUser != null) {
                            // read viewModel.mUser.password
                            viewModelMUserPassword = viewModelMUser.getPassword();
                        }
                }

                    if (viewModelMUser != null) {
                        // read viewModel.mUser.login
                        viewModelMUserLogin = viewModelMUser.getLogin();
                    }
            }
            // 0x16: isLoading is re-observed as local field 1 and mapped to child index 1 when
            // true and 0 when false; a null flag gives 0.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingViewDisplayedChild = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelIsLoadingViewDisplayedChild) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? 1 : 0
                    boundViewModelIsLoadingViewDisplayedChild1Int0 = ((viewModelIsLoadingViewDisplayedChild) ? (1) : (0));
            }
        }
        // Only invalidateAll sets 0x10, so click listeners and text watchers are installed on the
        // first bind and after each full invalidate, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback9);
            // The watcher calls the inverse listener, which copies edits back into the User.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
        }
        // TextViewBindingAdapter.setText returns early when the text already matches, so writing
        // back a value the user just typed leaves the field as it is.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelMUserLogin);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelMUserPassword);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setDisplayedChild(boundViewModelIsLoadingViewDisplayedChild1Int0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView8.setVisibility(boundViewModelIsPartnerVisibleViewVISIBLEViewGONE);
        }
        // The included loading binding runs its own pending bindings within this pass.
        executeBindingsOn(mboundView111);
    }

    /**
     * Every listener created in the constructor calls this with its id. The view model is read
     * once, and a click while it is null does nothing. Example: tapping btnLogin runs mCallback9
     * with id 3, which calls onLoginClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fr.torrolix.izneo.ui.login.LoginViewModel viewModel = mViewModel;


        switch(sourceId) {
            case 1: {
                // viewModel.onAboutClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAboutClick();
                }
                break;
            }
            case 2: {
                // viewModel.onForgotPasswordClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotPasswordClick();
                }
                break;
            }
            case 3: {
                // viewModel.onLoginClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClick();
                }
                break;
            }
            case 4: {
                // viewModel.onRegisterClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterClick();
                }
                break;
            }
            case 5: {
                // viewModel.onRegisterOrangeClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterOrangeClick();
                }
                break;
            }
            case 6: {
                // viewModel.onRegisterCanalClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterCanalClick();
                }
                break;
            }
        }
    }
}
