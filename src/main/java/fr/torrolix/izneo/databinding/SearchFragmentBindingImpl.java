/*
 * Implements the search screen binding: it finds the views by slot index, wires the downloads and
 * avatar clicks, and keeps the header and subscription switch in step with the SearchFragment.
 * Setters and observable change notices OR bits into mDirtyFlags under a lock and request a
 * rebind; executeBindings later snapshots and clears the bits, reads the fragment's view model and
 * ObservableBooleans, re-registers on them and updates only the views whose bits are set. The
 * included subscription binding is invalidated, checked and executed together with this one.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.generated.callback.OnClickListener;

public class SearchFragmentBindingImpl extends SearchFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots in all; slot 5, the LinearLayout kept in mboundView5, wraps the included
    // switch_subscription layout, whose binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(5, 
        new String[] {"switch_subscription"},
        new int[] {6},
        new int[] {R.layout.switch_subscription});
    // Maps view ids to slots 7 to 15, which the private constructor casts; slots 0 to 4 are found
    // by their layout tags instead, so any layout change must keep these indices and the casts in
    // step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switcher, 7);
    sViewsWithIds.put(R.id.search_bar, 8);
    sViewsWithIds.put(R.id.close, 9);
    sViewsWithIds.put(R.id.radio_group, 10);
    sViewsWithIds.put(R.id.series, 11);
    sViewsWithIds.put(R.id.authors, 12);
    sViewsWithIds.put(R.id.genres, 13);
    sViewsWithIds.put(R.id.list, 14);
    sViewsWithIds.put(R.id.search_loading, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final LinearLayout mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public SearchFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed local fields: 0 the included subscription binding, 1 the view model's
    // subscriptionSwitchChecked and 2 the fragment's showSubscriptionSwitch, matching the cases of
    // onFieldChange.
    super(bindingComponent, root, 3
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
      , (android.widget.RadioGroup) bindings[10]
      , (android.widget.EditText) bindings[8]
      , (android.widget.ImageView) bindings[15]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
      , (fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) bindings[6]
      , (android.widget.ViewAnimator) bindings[7]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Views located through their tags get the tag cleared, leaving it free for other uses.
    this.downloadsButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.myAccountAvatar.setTag(null);
    setContainedBinding(this.subscription);
    this.textView28.setTag(null);
    this.textView29.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    mCallback5 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit; each mask tested in executeBindings includes it, so every
        // view is refreshed on the next pass.
        mDirtyFlags = 0x10L;
    }
    subscription.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either this binding or the included one counts, and the lock keeps the read
    // consistent with setters on other threads.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (subscription.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than fragment gives false, so a caller can tell the variable does not belong to
    // this layout.
    boolean variableSet = true;
    // 2 is the id of the "fragment" variable
    if (fr.torrolix.izneo.BR.fragment == variableId) {
      setFragment((fr.torrolix.izneo.ui.search.SearchFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable fr.torrolix.izneo.ui.search.SearchFragment Fragment) {
    // Only bit 0x8 is set here; the new fragment's observables are registered when executeBindings
    // next reads them.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    subscription.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or the contained binding; each case ORs
    // its own bit and returns true so a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeSubscription((fr.torrolix.izneo.databinding.SwitchSubscriptionBinding) object, fieldId);
      case 1 :
        return onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeFragmentShowSubscriptionSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 lies in none of the masks of executeBindings; the included binding's views are
   * refreshed by executeBindingsOn at the end of that method.
   */
  private boolean onChangeSubscription(fr.torrolix.izneo.databinding.SwitchSubscriptionBinding Subscription, int fieldId) {
    // 0 means any property changed
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 lies only in mask 0x1a, so a changed checked state redoes just the title colour, the
   * visibility passed for textView29 and the re-registration of this observable.
   */
  private boolean onChangeFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked(androidx.databinding.ObservableBoolean FragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked, int fieldId) {
    if (fieldId == fr.torrolix.izneo.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 lies only in mask 0x1c, which re-reads showSubscriptionSwitch and updates mboundView5.
   */
  private boolean onChangeFragmentShowSubscriptionSwitch(androidx.databinding.ObservableBoolean FragmentShowSubscriptionSwitch, int fieldId) {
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
    // Taking and clearing the bits in one locked step keeps a bit set while views are being
    // updated for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    fr.torrolix.izneo.ui.search.SearchFragment fragment = mFragment;
    fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel fragmentSubscriptionSwitchViewModel = null;
    androidx.databinding.ObservableBoolean fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = null;
    boolean boxBooleanFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = false;
    int androidxDatabindingViewDataBindingSafeUnboxFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedViewFrIzneoIzneoRColorIzneoBlueViewFrIzneoIzneoRColorTextBlack = 0;
    androidx.databinding.ObservableBoolean fragmentShowSubscriptionSwitch = null;
    boolean boxBooleanFragmentShowSubscriptionSwitch = false;

    // 0x1a combines full rebind (0x10), a new fragment (0x8) and a changed checked state (0x2);
    // with no fragment the view model stays null and the chain below ends in false.
    if (((dirtyFlags & 0x1aL) != 0) && (fragment != null)) {
      // read fragment.subscriptionSwitchViewModel
      fragmentSubscriptionSwitchViewModel = fragment.getSubscriptionSwitchViewModel();
    }
    // Example: with no fragment the checked state is false, so textView28 gets text_black and
    // false is passed for textView29; a checked switch gives izneo_blue and true.
    if ((dirtyFlags & 0x1aL) != 0) {

        if (fragmentSubscriptionSwitchViewModel != null) {
          // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked
          fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = fragmentSubscriptionSwitchViewModel.subscriptionSwitchChecked;
        }
        // Re-registering on each pass moves the listener to the current ObservableBoolean, or
        // drops it when that is null, so a replaced view model keeps notifying this binding.
        updateRegistration(1, fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked);


        if (fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked != null) {
          // read fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get()
          boxBooleanFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked = fragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked.get();
        }
      if((dirtyFlags & 0x1aL) != 0) {
        if(boxBooleanFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(fragment.subscriptionSwitchViewModel.subscriptionSwitchChecked.get())
        androidxDatabindingViewDataBindingSafeUnboxFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedViewFrIzneoIzneoRColorIzneoBlueViewFrIzneoIzneoRColorTextBlack = ((boxBooleanFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked) ? (getColorFromResource(textView28, R.color.izneo_blue)) : (getColorFromResource(textView28, R.color.text_black)));
    }
    // 0x1c combines full rebind, a new fragment and a changed showSubscriptionSwitch (0x4); a null
    // fragment or null observable leaves the flag false.
    if ((dirtyFlags & 0x1cL) != 0) {

        if (fragment != null) {
          // read fragment.showSubscriptionSwitch
          fragmentShowSubscriptionSwitch = fragment.getShowSubscriptionSwitch();
        }
        updateRegistration(2, fragmentShowSubscriptionSwitch);


        if (fragmentShowSubscriptionSwitch != null) {
          // read fragment.showSubscriptionSwitch.get()
          boxBooleanFragmentShowSubscriptionSwitch = fragmentShowSubscriptionSwitch.get();
        }
    }
    // Only a full rebind attaches the listeners; they read mFragment at click time, so a new
    // fragment needs no reattachment.
    if ((dirtyFlags & 0x10L) != 0) {

        this.downloadsButton.setOnClickListener(mCallback4);
        this.myAccountAvatar.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView5, boxBooleanFragmentShowSubscriptionSwitch);
    }
    // 0x18 is full rebind or a new fragment; a checked-state change alone leaves the included
    // binding's view model as it is.
    if ((dirtyFlags & 0x18L) != 0) {

        this.subscription.setViewModel(fragmentSubscriptionSwitchViewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.textView28.setTextColor(androidxDatabindingViewDataBindingSafeUnboxFragmentSubscriptionSwitchViewModelSubscriptionSwitchCheckedViewFrIzneoIzneoRColorIzneoBlueViewFrIzneoIzneoRColorTextBlack);
        fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.textView29, boxBooleanFragmentSubscriptionSwitchViewModelSubscriptionSwitchChecked);
    }
    executeBindingsOn(subscription);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id each OnClickListener got in the constructor; an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // fragment.onDownloadsClicked()
        fr.torrolix.izneo.ui.search.SearchFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        // A click that arrives while no fragment is set is ignored.
        if (fragmentJavaLangObjectNull) {




            fragment.onDownloadsClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // fragment.onAvatarClicked()
        fr.torrolix.izneo.ui.search.SearchFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onAvatarClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
