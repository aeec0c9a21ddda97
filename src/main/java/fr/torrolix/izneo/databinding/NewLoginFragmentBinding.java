/*
 * Gives the login layout's code direct references to its sixteen views, and carries a nullable,
 * bindable LoginFragment variable. The views include email and password edit fields with their
 * input layouts, a login button, a close icon and two sign-in controls. Setting the fragment is
 * left to a subclass; this class only holds it and returns it through getFragment. Every inflate
 * and bind factory targets the new_login_fragment resource, using DataBindingUtil's default
 * component unless one is passed in.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.login.LoginFragment;

public abstract class NewLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFacebookLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView icCloseLogin;

  @NonNull
  public final LoginButton loginFacebookButton;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietPass;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * This is null until the subclass's setFragment stores a fragment, and getFragment returns it as
   * it is.
   */
  @Bindable
  protected LoginFragment mFragment;

  /**
   * The views arrive in the same order as the fields are declared and are stored as they are.
   * _localFieldCount is forwarded so the base class can size its observer slots.
   */
  protected NewLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFacebookLogin, Button btnLogin, ImageView icCloseLogin,
      LoginButton loginFacebookButton, TextView textView15, TextView textView16, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextInputEditText tietEmail,
      TextInputEditText tietPass, TextInputLayout tilEmail, TextInputLayout tilPass, View view,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnLogin = btnLogin;
    this.icCloseLogin = icCloseLogin;
    this.loginFacebookButton = loginFacebookButton;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tietEmail = tietEmail;
    this.tietPass = tietPass;
    this.tilEmail = tilEmail;
    this.tilPass = tilPass;
    this.view = view;
    this.view2 = view2;
  }

  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates the login layout with the default component, and attaches it to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewLoginFragmentBinding>inflateInternal(inflater, R.layout.new_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<NewLoginFragmentBinding>inflateInternal(inflater, R.layout.new_login_fragment, null, false, component);
  }

  @NonNull
  public static NewLoginFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the login layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is narrowed here to this type.
    return (NewLoginFragmentBinding)bind(component, view, R.layout.new_login_fragment);
  }
}
