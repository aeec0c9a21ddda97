/*
 * Declares the typed binding for offline_fragment, which carries a single layout variable: the
 * OfflineViewModel kept in mViewModel. Subclasses implement setViewModel, and getViewModel returns
 * whatever is stored. Every inflate overload ends in inflateInternal with
 * R.layout.offline_fragment, and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import fr.torrolix.izneo.ui.offline.OfflineViewModel;

/**
 * Base binding for R.layout.offline_fragment. The layout has no id'd views; it only binds the
 * OfflineViewModel variable.
 */
public abstract class OfflineFragmentBinding extends ViewDataBinding {
  /**
   * Protected, so subclasses can store into it. It starts out null, so getViewModel returns null
   * until a model has been set.
   */
  @Bindable
  protected OfflineViewModel mViewModel;

  protected OfflineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OfflineViewModel viewModel);

  @Nullable
  public OfflineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<OfflineFragmentBinding>inflateInternal(inflater, R.layout.offline_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfflineFragmentBinding>inflateInternal(inflater, R.layout.offline_fragment, null, false, component);
  }

  public static OfflineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from offline_fragment.
    return (OfflineFragmentBinding)bind(component, view, R.layout.offline_fragment);
  }
}
