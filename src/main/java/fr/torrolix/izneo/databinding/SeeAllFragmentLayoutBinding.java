/*
 * Declares the typed handle for see_all_fragment_layout: a toolbar, a RecyclerView and the
 * included loading layout's binding, with no bindable variables. Instances come from the inflate
 * or bind factories, which end in ViewDataBinding.inflateInternal or bind with this layout and the
 * default binding component unless one is passed.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

public abstract class SeeAllFragmentLayoutBinding extends ViewDataBinding {
  /**
   * A binding rather than a view; SeeAllFragmentLayoutBindingImpl forwards lifecycle owner,
   * invalidation and execution to it.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the subclass, which passes slots 1, 3 and 2 in that order.
   */
  protected SeeAllFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayoutBinding loadingView, RecyclerView rlv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rlv = rlv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SeeAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeAllFragmentLayoutBinding>inflateInternal(inflater, R.layout.see_all_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SeeAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeAllFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller adds the root view.
    return ViewDataBinding.<SeeAllFragmentLayoutBinding>inflateInternal(inflater, R.layout.see_all_fragment_layout, null, false, component);
  }

  public static SeeAllFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeAllFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a see_all_fragment_layout layout.
    return (SeeAllFragmentLayoutBinding)bind(component, view, R.layout.see_all_fragment_layout);
  }
}
