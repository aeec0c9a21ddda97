/*
 * Declares the typed binding for non_subscribed_fragment, with no view fields and no variables, so
 * the class adds only factories. Each inflate overload ends in inflateInternal with
 * R.layout.non_subscribed_fragment, and each bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class NonSubscribedFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the concrete binding passes 0 because
   * nothing is observed.
   */
  protected NonSubscribedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NonSubscribedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonSubscribedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonSubscribedFragmentBinding>inflateInternal(inflater, R.layout.non_subscribed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NonSubscribedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonSubscribedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view that comes back is not attached anywhere.
    return ViewDataBinding.<NonSubscribedFragmentBinding>inflateInternal(inflater, R.layout.non_subscribed_fragment, null, false, component);
  }

  @NonNull
  public static NonSubscribedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonSubscribedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from non_subscribed_fragment.
    return (NonSubscribedFragmentBinding)bind(component, view, R.layout.non_subscribed_fragment);
  }
}
