/*
 * Declares the category screen's albums and series lists and its loader image as public final
 * fields, together with the single fragment variable and the static inflate and bind entry points.
 * The fragment goes through the abstract setter so the subclass can observe the fragment's
 * isSeries flag and rebind. getFragment only returns the value last set.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

/**
 * Binding for list_category_fragment: the albums and series lists and the loader image. The
 * fragment fills the lists itself; the binding shows one list or the other from fragment.isSeries.
 */
public abstract class ListCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final ImageView imgLoader;

  @NonNull
  public final RecyclerView series;

  /**
   * Written only through the subclass setFragment. Assigning it directly sets no dirty bit, so no
   * rebind follows.
   */
  @Bindable
  protected ListCategoryFragment mFragment;

  /**
   * Each field is assigned once. The subclass passes its views in parameter order (albums,
   * imgLoader, series), which reads slots 1, 3 and 2.
   */
  protected ListCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView albums, ImageView imgLoader, RecyclerView series) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.imgLoader = imgLoader;
    this.series = series;
  }

  /**
   * The implementation marks the fragment dirty and schedules a rebind. The next pass then
   * observes the new fragment's isSeries flag.
   */
  public abstract void setFragment(@Nullable ListCategoryFragment fragment);

  @Nullable
  public ListCategoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with list_category_fragment. If attachToRoot is true, the
    // layout is added to root.
    return ViewDataBinding.<ListCategoryFragmentBinding>inflateInternal(inflater, R.layout.list_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the inflated layout detached.
    return ViewDataBinding.<ListCategoryFragmentBinding>inflateInternal(inflater, R.layout.list_category_fragment, null, false, component);
  }

  public static ListCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from list_category_fragment, because the result is cast to this
    // type.
    return (ListCategoryFragmentBinding)bind(component, view, R.layout.list_category_fragment);
  }
}
