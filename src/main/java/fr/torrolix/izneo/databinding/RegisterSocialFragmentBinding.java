/*
 * Declares the typed handle for the register_social_fragment layout: public final references to
 * its views, including a LoginButton, plus the bindable RegisterSocialFragment variable. All the
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.register_social_fragment. The subclass RegisterSocialFragmentBindingImpl fills the
 * fields and implements setFragment, which callers use after inflating so clicks reach the
 * fragment.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.register.RegisterSocialFragment;

public abstract class RegisterSocialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFacebookLoginSocial;

  @NonNull
  public final ImageView btnRegistrationEmail;

  @NonNull
  public final ImageView icCloseRegistration;

  @NonNull
  public final LoginButton loginFacebookButtonSocial;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvConnexion;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Null until setFragment runs. The subclass reads it only when the email button is clicked, and
   * checks it for null there.
   */
  @Bindable
  protected RegisterSocialFragment mFragment;

  /**
   * Views arrive in alphabetical field order. _localFieldCount is 0 for
   * RegisterSocialFragmentBindingImpl because it tracks no observable value.
   */
  protected RegisterSocialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFacebookLoginSocial, ImageView btnRegistrationEmail,
      ImageView icCloseRegistration, LoginButton loginFacebookButtonSocial, TextView textView2,
      TextView textView7, TextView tvConnexion, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebookLoginSocial = btnFacebookLoginSocial;
    this.btnRegistrationEmail = btnRegistrationEmail;
    this.icCloseRegistration = icCloseRegistration;
    this.loginFacebookButtonSocial = loginFacebookButtonSocial;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.tvConnexion = tvConnexion;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * The implementation stores the fragment and schedules a rebind; no view is updated during the
   * call.
   */
  public abstract void setFragment(@Nullable RegisterSocialFragment fragment);

  @Nullable
  public RegisterSocialFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static RegisterSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root view is
    // not added to it.
    return ViewDataBinding.<RegisterSocialFragmentBinding>inflateInternal(inflater, R.layout.register_social_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterSocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<RegisterSocialFragmentBinding>inflateInternal(inflater, R.layout.register_social_fragment, null, false, component);
  }

  @NonNull
  public static RegisterSocialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSocialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from register_social_fragment, because the lookup
    // goes by that layout id.
    return (RegisterSocialFragmentBinding)bind(component, view, R.layout.register_social_fragment);
  }
}
