/*
 * Holds the views and the variable for the subscriptions-list layout: it exposes the RecyclerView
 * and a nullable MySubscriptionsViewModel. Setting the model is left to the subclass through
 * setViewModel. Every inflate and bind overload targets the same layout resource. Overloads that
 * take no component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel;

public abstract class MySubscriptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mySubscriptionsList;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected MySubscriptionsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected MySubscriptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mySubscriptionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySubscriptionsList = mySubscriptionsList;
  }

  public abstract void setViewModel(@Nullable MySubscriptionsViewModel viewModel);

  @Nullable
  public MySubscriptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MySubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, and attaches it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<MySubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.my_subscriptions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MySubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<MySubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.my_subscriptions_fragment, null, false, component);
  }

  @NonNull
  public static MySubscriptionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySubscriptionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns the general binding type for this layout on the given view, and the cast
    // narrows it.
    return (MySubscriptionsFragmentBinding)bind(component, view, R.layout.my_subscriptions_fragment);
  }
}
