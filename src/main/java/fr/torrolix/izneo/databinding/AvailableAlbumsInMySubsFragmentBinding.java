/*
 * Declares the binding for the available_albums_in_my_subs_fragment layout. It exposes the
 * layout's FlowLayout and stores the fragment the layout is bound to, while a subclass implements
 * setFragment and does the view updates. Instances come from the static inflate overloads, which
 * create the views from the layout resource, or from bind, which attaches to a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment;

import org.apmem.tools.layouts.FlowLayout;

public abstract class AvailableAlbumsInMySubsFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument, so it refers to the same FlowLayout for the
   * binding's whole lifetime.
   */
  @NonNull
  public final FlowLayout filterContainer;

  /**
   * Holds the last value passed to setFragment; getFragment returns null until one is set.
   */
  @Bindable
  protected AvailableAlbumsInMySubsFragment mFragment;

  protected AvailableAlbumsInMySubsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout filterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
  }

  public abstract void setFragment(@Nullable AvailableAlbumsInMySubsFragment fragment);

  @Nullable
  public AvailableAlbumsInMySubsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AvailableAlbumsInMySubsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableAlbumsInMySubsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvailableAlbumsInMySubsFragmentBinding>inflateInternal(inflater, R.layout.available_albums_in_my_subs_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableAlbumsInMySubsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableAlbumsInMySubsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<AvailableAlbumsInMySubsFragmentBinding>inflateInternal(inflater, R.layout.available_albums_in_my_subs_fragment, null, false, component);
  }

  public static AvailableAlbumsInMySubsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableAlbumsInMySubsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout's id, so view is expected to be the root of an
    // available_albums_in_my_subs_fragment inflation.
    return (AvailableAlbumsInMySubsFragmentBinding)bind(component, view, R.layout.available_albums_in_my_subs_fragment);
  }
}
