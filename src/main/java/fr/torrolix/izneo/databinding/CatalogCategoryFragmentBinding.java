/*
 * Declares the binding for the catalog_category_fragment layout. It exposes four views of that
 * layout (the catalog RecyclerView, the loading ImageView, the filter FlowLayout and the
 * filter-result TextView) and stores the bound CatalogCategoryFragment, while a subclass
 * implements setFragment and the view updates. Instances come from the static inflate overloads or
 * from bind on a view already inflated from this layout. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment;

import org.apmem.tools.layouts.FlowLayout;

public abstract class CatalogCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final ImageView catalogLoading;

  @NonNull
  public final FlowLayout filterContainer;

  @NonNull
  public final TextView filterResult;

  /**
   * Holds the last value passed to setFragment; getFragment returns null until one is set.
   */
  @Bindable
  protected CatalogCategoryFragment mFragment;

  /**
   * The subclass passes the views it found in the inflated tree. Each one is stored once here and
   * never reassigned.
   */
  protected CatalogCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogList, ImageView catalogLoading,
      FlowLayout filterContainer, TextView filterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogList = catalogList;
    this.catalogLoading = catalogLoading;
    this.filterContainer = filterContainer;
    this.filterResult = filterResult;
  }

  public abstract void setFragment(@Nullable CatalogCategoryFragment fragment);

  @Nullable
  public CatalogCategoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CatalogCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogCategoryFragmentBinding>inflateInternal(inflater, R.layout.catalog_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is returned detached, and adding it to a parent is up to the
    // caller.
    return ViewDataBinding.<CatalogCategoryFragmentBinding>inflateInternal(inflater, R.layout.catalog_category_fragment, null, false, component);
  }

  public static CatalogCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved through this layout's id, so view is expected to be the root of a
    // catalog_category_fragment inflation.
    return (CatalogCategoryFragmentBinding)bind(component, view, R.layout.catalog_category_fragment);
  }
}
