/*
 * Exposes the subscription_details text view of activity_subscription_popup and holds a
 * SubscriptionPopUpActivity variable the layout can reference. The variable is read through the
 * getter but written only through the abstract setter, so the concrete subclass can mark it dirty
 * and schedule a rebind. Static inflate and bind methods fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They delegate to
 * ViewDataBinding with R.layout.activity_subscription_popup.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.subscription.SubscriptionPopUpActivity;

public abstract class ActivitySubscriptionPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscriptionDetails;

  @Bindable
  protected SubscriptionPopUpActivity mSubscriptionPoUpActivity;

  protected ActivitySubscriptionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subscriptionDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionDetails = subscriptionDetails;
  }

  /**
   * Implementations store the value and request a rebind; null is allowed and leaves the layout
   * with no activity to call.
   */
  public abstract void setSubscriptionPoUpActivity(
      @Nullable SubscriptionPopUpActivity subscriptionPoUpActivity);

  /**
   * Returns whatever was last set, or null before any set call.
   */
  @Nullable
  public SubscriptionPopUpActivity getSubscriptionPoUpActivity() {
    return mSubscriptionPoUpActivity;
  }

  @NonNull
  public static ActivitySubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionPopupBinding>inflateInternal(inflater, R.layout.activity_subscription_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is detached and gets no container layout parameters.
    return ViewDataBinding.<ActivitySubscriptionPopupBinding>inflateInternal(inflater, R.layout.activity_subscription_popup, null, false, component);
  }

  public static ActivitySubscriptionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through R.layout.activity_subscription_popup and casts it to this type.
    return (ActivitySubscriptionPopupBinding)bind(component, view, R.layout.activity_subscription_popup);
  }
}
