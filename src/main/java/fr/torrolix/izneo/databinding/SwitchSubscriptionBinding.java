/*
 * Abstract base for the switch_subscription layout binding. It holds the five views found in the
 * layout and the bound SubscriptionSwitchViewModel, and leaves setViewModel to a subclass. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.switch_subscription. The non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.subscription.SubscriptionSwitchViewModel;

public abstract class SwitchSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Space space2;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView subscriptionAll;

  @NonNull
  public final SwitchMaterial subscriptionSwitch;

  @NonNull
  public final TextView textView27;

  @Bindable
  protected SubscriptionSwitchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The views are kept as
   * public final fields for direct access.
   */
  protected SwitchSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space space2, TextView subscription, TextView subscriptionAll,
      SwitchMaterial subscriptionSwitch, TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.space2 = space2;
    this.subscription = subscription;
    this.subscriptionAll = subscriptionAll;
    this.subscriptionSwitch = subscriptionSwitch;
    this.textView27 = textView27;
  }

  public abstract void setViewModel(@Nullable SubscriptionSwitchViewModel viewModel);

  @Nullable
  public SubscriptionSwitchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SwitchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchSubscriptionBinding>inflateInternal(inflater, R.layout.switch_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation passes null and attachToRoot false, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwitchSubscriptionBinding>inflateInternal(inflater, R.layout.switch_subscription, null, false, component);
  }

  public static SwitchSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a switch_subscription layout, since bind resolves the binding
    // by that layout id before the cast.
    return (SwitchSubscriptionBinding)bind(component, view, R.layout.switch_subscription);
  }
}
