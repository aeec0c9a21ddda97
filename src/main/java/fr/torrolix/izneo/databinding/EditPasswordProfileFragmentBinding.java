/*
 * Exposes the password screen's five id-bearing views and a fragment variable for the layout's
 * expressions. setFragment is left to the subclass, which must store the value and request a
 * rebind, and getFragment returns the stored value. The inflate overloads create a tree from
 * edit_password_profile_fragment and the bind overloads wrap an existing one; the short forms add
 * DataBindingUtil's default component and forward to the longer ones.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment;

/**
 * Binding for edit_password_profile_fragment: the old, new and confirmed passwords and the change
 * button.
 */
public abstract class EditPasswordProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPassChange;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final EditText etConfirmNewPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etOldPass;

  @Bindable
  protected EditPasswordProfileFragment mFragment;

  /**
   * The three password fields come in confirm, new, old order, which is the reverse of the slots
   * 6, 5 and 4 that the subclass reads them from; the subclass passes 1 as _localFieldCount for
   * its one observable.
   */
  protected EditPasswordProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPassChange, ImageButton buttonBack, EditText etConfirmNewPass, EditText etNewPass, EditText etOldPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPassChange = btnPassChange;
    this.buttonBack = buttonBack;
    this.etConfirmNewPass = etConfirmNewPass;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
  }

  /**
   * Implementations must also flag the binding dirty and schedule a rebind, otherwise the views
   * keep the previous fragment's state.
   */
  public abstract void setFragment(@Nullable EditPasswordProfileFragment fragment);

  @Nullable
  public EditPasswordProfileFragment getFragment() {
    // Null until setFragment stores a fragment, or after it stores null.
    return mFragment;
  }

  @NonNull
  public static EditPasswordProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPasswordProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is only given root's layout parameters and is not added to
    // it.
    return ViewDataBinding.<EditPasswordProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_password_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditPasswordProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPasswordProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment.
    return ViewDataBinding.<EditPasswordProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_password_profile_fragment, null, false, component);
  }

  public static EditPasswordProfileFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPasswordProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is given this layout's id and the result is cast to this type.
    return (EditPasswordProfileFragmentBinding)bind(component, view, R.layout.edit_password_profile_fragment);
  }
}
