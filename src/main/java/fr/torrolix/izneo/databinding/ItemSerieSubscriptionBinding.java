/*
 * Gives typed access to tvSubscribeAction, the only id-bearing view of the series subscription
 * item layout. It also offers static helpers that inflate R.layout.item_serie_subscription or bind
 * to an existing view. Each short overload passes the DataBindingUtil default component on to the
 * deprecated overload that takes an explicit one.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ItemSerieSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubscribeAction;

  /**
   * tvSubscribeAction comes from the subclass, which locates it in the inflated layout.
   */
  protected ItemSerieSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSubscribeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubscribeAction = tvSubscribeAction;
  }

  @NonNull
  public static ItemSerieSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerieSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerieSubscriptionBinding>inflateInternal(inflater, R.layout.item_serie_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSerieSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerieSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSerieSubscriptionBinding>inflateInternal(inflater, R.layout.item_serie_subscription, null, false, component);
  }

  @NonNull
  public static ItemSerieSubscriptionBinding bind(@NonNull View view) {
    // view must be the root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerieSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSerieSubscriptionBinding)bind(component, view, R.layout.item_serie_subscription);
  }
}
