/*
 * Declares the binding type for the subscription row layout, with a MyAccountViewModel and a
 * Subscription as bindable variables that a subclass stores and turns into view updates. The
 * static inflate and bind overloads all resolve R.layout.user_details_subscription_item, and use
 * DataBindingUtil's default component when none is given.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.Subscription;
import fr.torrolix.izneo.ui.my_account.MyAccountViewModel;

public abstract class UserDetailsSubscriptionItemBinding extends ViewDataBinding {
  /**
   * The fields are protected so the subclass setters can store into them; each getter returns the
   * last stored value, or null before any set.
   */
  @Bindable
  protected MyAccountViewModel mViewModel;

  @Bindable
  protected Subscription mItem;

  protected UserDetailsSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(MyAccountViewModel viewModel);

  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(Subscription item);

  public Subscription getItem() {
    return mItem;
  }

  @NonNull
  public static UserDetailsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailsSubscriptionItemBinding>inflateInternal(inflater, R.layout.user_details_subscription_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is not added to any parent.
    return ViewDataBinding.<UserDetailsSubscriptionItemBinding>inflateInternal(inflater, R.layout.user_details_subscription_item, null, false, component);
  }

  public static UserDetailsSubscriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailsSubscriptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from user_details_subscription_item.
    return (UserDetailsSubscriptionItemBinding)bind(component, view, R.layout.user_details_subscription_item);
  }
}
