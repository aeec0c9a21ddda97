/*
 * Exposes the e-mail edit screen's four id-bearing views plus a fragment variable that the
 * layout's expressions read. A subclass stores the fragment in setFragment, and getFragment
 * returns whatever was last stored. The inflate overloads build a tree from
 * edit_email_profile_fragment and the bind overloads wrap an existing one; each short form adds
 * DataBindingUtil's default component before forwarding to the longer one.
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
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment;

/**
 * Binding for edit_email_profile_fragment: the new e-mail, its confirmation and the change button.
 */
public abstract class EditEmailProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmailChange;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailConfirmation;

  @Bindable
  protected EditEmailProfileFragment mFragment;

  /**
   * The subclass passes 1 as _localFieldCount, the one observable it watches, and casts each view
   * from its bindings array before calling here.
   */
  protected EditEmailProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEmailChange, ImageButton buttonBack, EditText email, EditText emailConfirmation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailChange = btnEmailChange;
    this.buttonBack = buttonBack;
    this.email = email;
    this.emailConfirmation = emailConfirmation;
  }

  /**
   * An implementation must also mark the binding dirty and request a rebind; storing the field
   * alone would leave the views showing the old fragment's state.
   */
  public abstract void setFragment(@Nullable EditEmailProfileFragment fragment);

  @Nullable
  public EditEmailProfileFragment getFragment() {
    // Null until setFragment has been called, or after it was called with null.
    return mFragment;
  }

  @NonNull
  public static EditEmailProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditEmailProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<EditEmailProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_email_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditEmailProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditEmailProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment.
    return ViewDataBinding.<EditEmailProfileFragmentBinding>inflateInternal(inflater, R.layout.edit_email_profile_fragment, null, false, component);
  }

  public static EditEmailProfileFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditEmailProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup receives this layout's id and its result is cast to this type.
    return (EditEmailProfileFragmentBinding)bind(component, view, R.layout.edit_email_profile_fragment);
  }
}
