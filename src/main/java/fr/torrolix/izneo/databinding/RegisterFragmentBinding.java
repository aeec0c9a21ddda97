/*
 * Declares the typed handle for the register_fragment layout: one public final reference per view
 * that has an id, plus the bindable RegisterFragment variable. All the static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.register_fragment. The subclass RegisterFragmentBindingImpl fills these fields and
 * implements setFragment. Callers inflate or bind first, then call setFragment so the layout's
 * expressions have a fragment to read.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.register.RegisterFragment;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText emailConfirmationRegistration;

  @NonNull
  public final EditText emailRegistration;

  @NonNull
  public final TextInputEditText etPasswordRegistration;

  @NonNull
  public final ImageView icCloseRegistration;

  @NonNull
  public final EditText loginRegistration;

  @NonNull
  public final TextInputEditText passwordConfirmationRegistration;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextView tvConnexion;

  /**
   * Read by the subclass's bindings, inverse listeners and click handler each time they run. It
   * stays null until setFragment is called, and every use of it in the subclass checks for null
   * first.
   */
  @Bindable
  protected RegisterFragment mFragment;

  /**
   * Receives views the subclass has already located in the inflated tree, in alphabetical field
   * order rather than layout order. _localFieldCount is the number of observable slots the
   * subclass tracks, which is 2 for RegisterFragmentBindingImpl.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, ConstraintLayout constraintLayout, EditText emailConfirmationRegistration,
      EditText emailRegistration, TextInputEditText etPasswordRegistration,
      ImageView icCloseRegistration, EditText loginRegistration,
      TextInputEditText passwordConfirmationRegistration, Switch switch1,
      TextInputLayout textInputLayout, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView7, TextView textView8,
      TextView textView9, TextInputLayout tilPass, TextView tvConnexion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.constraintLayout = constraintLayout;
    this.emailConfirmationRegistration = emailConfirmationRegistration;
    this.emailRegistration = emailRegistration;
    this.etPasswordRegistration = etPasswordRegistration;
    this.icCloseRegistration = icCloseRegistration;
    this.loginRegistration = loginRegistration;
    this.passwordConfirmationRegistration = passwordConfirmationRegistration;
    this.switch1 = switch1;
    this.textInputLayout = textInputLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tilPass = tilPass;
    this.tvConnexion = tvConnexion;
  }

  /**
   * The implementation stores the fragment, marks it dirty and schedules a rebind, so views are
   * not updated during this call.
   */
  public abstract void setFragment(@Nullable RegisterFragment fragment);

  /**
   * Returns whatever was last passed to setFragment, including null.
   */
  @Nullable
  public RegisterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
    // parameters and the binding's root view is not added to it.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from register_fragment, because
    // ViewDataBinding.bind looks up the binding by that layout id.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
