/*
 * Gives typed access to the home_category_fragment layout: the shelves RecyclerView and the
 * binding of the included loading layout. It holds the HomeCategoryFragment whose shelf drives the
 * list's configuration. Subclasses implement setFragment to store the fragment and schedule a
 * rebind. The static inflate and bind overloads resolve to ViewDataBinding with the layout id, and
 * those without a component use DataBindingUtil.getDefaultComponent().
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
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment;

/**
 * Binding for home_category_fragment: the shelves list, configured from fragment.shelf, and the
 * included loader.
 */
public abstract class HomeCategoryFragmentBinding extends ViewDataBinding {
  /**
   * The loader is a child binding of its own, not a plain view, so its bindings run through this
   * binding.
   */
  @NonNull
  public final LoadingBinding homeCatalogLoading;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Read in executeBindings both to observe shelf and to call initShelvesRecycler; it may be null.
   */
  @Bindable
  protected HomeCategoryFragment mFragment;

  protected HomeCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingBinding homeCatalogLoading, RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCatalogLoading = homeCatalogLoading;
    this.rvHome = rvHome;
  }

  /**
   * The shown implementation stores the fragment, sets dirty flag 0x2, notifies BR.fragment and
   * requests a rebind.
   */
  public abstract void setFragment(@Nullable HomeCategoryFragment fragment);

  @Nullable
  public HomeCategoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static HomeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed straight to inflateInternal with this layout
    // id.
    return ViewDataBinding.<HomeCategoryFragmentBinding>inflateInternal(inflater, R.layout.home_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned view.
    return ViewDataBinding.<HomeCategoryFragmentBinding>inflateInternal(inflater, R.layout.home_category_fragment, null, false, component);
  }

  public static HomeCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a HomeCategoryFragmentBinding subclass.
    return (HomeCategoryFragmentBinding)bind(component, view, R.layout.home_category_fragment);
  }
}
