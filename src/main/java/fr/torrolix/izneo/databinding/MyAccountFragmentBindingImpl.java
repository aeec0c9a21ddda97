/*
 * Turns the MyAccountFragment variable into view state and click routing. setFragment stores the
 * fragment and sets dirty bit 0x8. Changes from its three observables (the user field, the
 * connected flag and the parental-control flag) arrive through onFieldChange as bits 0x1, 0x2 and
 * 0x4, and invalidateAll sets 0x10. executeBindings tests each group of bits with a mask, rereads
 * only the observables it needs, re-registers them and updates the views. Clicks on twelve views
 * go through numbered listeners into _internalCallbackOnClick, which looks up the current fragment
 * at click time.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the user's login and e-mail from fragment.mUser, switches the connected section and the
 * log-in button on fragment.isUserConnected, and sends each row's click to its fragment handler.
 */
public class MyAccountFragmentBindingImpl extends MyAccountFragmentBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression take the slots after the sixteen tagged views, 16 to
        // 18. That is why mapBindings below needs 19 slots.
        sViewsWithIds.put(fr.torrolix.izneo.R.id.my_account_avatar, 16);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.my_subscriptions_container, 17);
        sViewsWithIds.put(fr.torrolix.izneo.R.id.layout_disconnect, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView15 are the tagged views. In executeBindings they receive text (2,
     * 3), visibility (4, 5, 10) or a click listener (1, 4, 6 to 15).
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public MyAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MyAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for the user field, 1 for the connected flag and 2 for the
        // parental-control flag. These match the cases in onFieldChange and the indexes given to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each tagged view's tag is cleared once the view has been found in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own number, 1 to 12, and passes it back to
        // _internalCallbackOnClick. The number, not the view, picks the fragment method.
        mCallback2 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 6);
        mCallback7 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 7);
        mCallback8 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 8);
        mCallback9 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 9);
        mCallback10 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 10);
        mCallback11 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 11);
        mCallback12 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 12);
        // Called last, after the listeners exist, so the pass it schedules with bit 0x10 can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask that executeBindings tests (0x19, 0x1a, 0x1c and
                // 0x10). A full invalidation therefore rereads every observable and reattaches all
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, whether from invalidateAll, setFragment or an observable change,
            // means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is known. Any other id leaves the binding unchanged and
        // returns false.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.my_account.MyAccountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.my_account.MyAccountFragment Fragment) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 lies in the masks 0x19, 0x1a and 0x1c. A new fragment therefore rereads all
            // three observables and rebinds the text and visibility views, but leaves the
            // listeners alone.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that the fragment property changed, after the bit is
        // already set.
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        // Schedules a later executeBindings pass instead of binding now. Several setFragment calls
        // made before that pass share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, and object is the observable that
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMUser((androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.User>) object, fieldId);
            case 1 :
                return onChangeFragmentIsUserConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentIsParentalControlDisplayed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown indexes are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeFragmentMUser(androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.User> FragmentMUser, int fieldId) {
        // Only the BR._all id marks the user bit. Any other field id returns false and causes no
        // rebind.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsUserConnected(androidx.databinding.ObservableBoolean FragmentIsUserConnected, int fieldId) {
        // Same pattern for the connected flag, using bit 0x2.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsParentalControlDisplayed(androidx.databinding.ObservableBoolean FragmentIsParentalControlDisplayed, int fieldId) {
        // Same pattern for the parental-control flag, using bit 0x4.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving mid-pass then
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one fragment. A null fragment leaves every observable
        // null and every derived value at its default.
        fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
        androidx.databinding.ObservableField<fr.torrolix.izneo.data.entity.model.User> fragmentMUser = null;
        fr.torrolix.izneo.data.entity.model.User fragmentMUserGet = null;
        // Mask 0x19 is 0x10, 0x8 and 0x1: a full invalidation, a new fragment or a user change.
        // Example: if only the user changed, the flags are 0x1. 0x1 & 0x19 is 0x1, so login and
        // e-mail are rebound, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so the visibility steps are
        // skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (fragment != null) {
                    // read fragment.getMUser()
                    fragmentMUser = fragment.getMUser();
                }
                // Points local field 0 at the current user observable and drops the watch on one
                // from an earlier fragment. Later set calls on it then come back as bit 0x1.
                updateRegistration(0, fragmentMUser);
                if (fragmentMUser != null) {
                    // The field may hold null, in which case the text steps below show no login or
                    // e-mail.
                    fragmentMUserGet = fragmentMUser.get();
                }
        }
        androidx.databinding.ObservableBoolean fragmentIsUserConnected = null;
        boolean fragmentIsUserConnectedGet = false;
        // Mask 0x1a is 0x10, 0x8 and 0x2: a full invalidation, a new fragment or a change to the
        // connected flag.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (fragment != null) {
                    // read fragment.isUserConnected()
                    fragmentIsUserConnected = fragment.isUserConnected();
                }
                // Local field 1: a change on this flag sets bit 0x2.
                updateRegistration(1, fragmentIsUserConnected);
                if (fragmentIsUserConnected != null) {
                    // Stays false when the fragment or its flag is missing, which shows the log-in
                    // button below.
                    fragmentIsUserConnectedGet = fragmentIsUserConnected.get();
                }
        }
        androidx.databinding.ObservableBoolean fragmentIsParentalControlDisplayed = null;
        boolean fragmentIsParentalControlDisplayedGet = false;
        // Mask 0x1c is 0x10, 0x8 and 0x4, the parental-control counterpart.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (fragment != null) {
                    // read fragment.isParentalControlDisplayed()
                    fragmentIsParentalControlDisplayed = fragment.isParentalControlDisplayed();
                }
                // Local field 2: a change on this flag sets bit 0x4.
                updateRegistration(2, fragmentIsParentalControlDisplayed);
                if (fragmentIsParentalControlDisplayed != null) {
                    fragmentIsParentalControlDisplayedGet = fragmentIsParentalControlDisplayed.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fragmentMUserGet != null ? fragmentMUserGet.getLogin() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fragmentMUserGet != null ? fragmentMUserGet.getEmail() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The log-in button and the connected section at mboundView5 are set from the same
            // value, so one is visible exactly when the other is gone.
            this.mboundView4.setVisibility(!fragmentIsUserConnectedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView5.setVisibility(fragmentIsUserConnectedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Hidden unless the fragment reports parental control as displayed. A missing fragment
            // counts as hidden.
            this.mboundView10.setVisibility(fragmentIsParentalControlDisplayedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are set only when bit 0x10 is present, that is after invalidateAll. They need
        // no replacing on a fragment change, because each click looks the fragment up again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback11);
            this.mboundView15.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The number comes from the listener built in the constructor: 1 is the close button, 2
        // the log-in button, and 3 to 12 the rows mboundView6 to mboundView15 in order.
        switch(sourceId) {
            case 1: {
                // Reads mFragment at click time. When no fragment is set, the click does nothing.
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onCloseClick();
                }
                break;
            }
            case 2: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onLoginClick();
                }
                break;
            }
            case 3: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onModifyClick();
                }
                break;
            }
            case 4: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionsClicked();
                }
                break;
            }
            case 5: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onShowAvailableSubscriptionsClicked();
                }
                break;
            }
            case 6: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onShowShelvesGenresSelectorClicked();
                }
                break;
            }
            case 7: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    // Case 7 belongs to mboundView10, the row whose visibility follows the
                    // parental-control flag.
                    fragment.parentalControlClicked();
                }
                break;
            }
            case 8: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onMemoryManagementClicked();
                }
                break;
            }
            case 9: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSettingsClick();
                }
                break;
            }
            case 10: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onAboutClick();
                }
                break;
            }
            case 11: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onContactUsClicked();
                }
                break;
            }
            case 12: {
                fr.torrolix.izneo.ui.my_account.MyAccountFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.rateTheAppClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.getMUser()
        flag 1 (0x2L): fragment.isUserConnected()
        flag 2 (0x4L): fragment.isParentalControlDisplayed()
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
