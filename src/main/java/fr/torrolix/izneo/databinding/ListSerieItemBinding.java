/*
 * Declares the list_serie_item binding with two bindable variables, the shelves fragment and the
 * series item, plus the same inflate and bind entry points as the other layouts. The getters read
 * the protected fields directly. The abstract setters leave ListSerieItemBindingImpl to store the
 * value, raise a dirty bit, notify observers and request a rebind. The item alone feeds the album
 * count, while the fragment computes cover, badge and title from the item, so both must be set for
 * those views to show data.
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
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

/**
 * Binding for list_serie_item, one series of a list: cover, badge, title and album count.
 */
public abstract class ListSerieItemBinding extends ViewDataBinding {
  /**
   * Null until setFragment runs; while it is null, the cover URL and title stay null and the badge
   * resource stays 0.
   */
  @Bindable
  protected BaseShelvesFragment mFragment;

  @Bindable
  protected SerieParcelable mItem;

  protected ListSerieItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In ListSerieItemBindingImpl, calling this with the same value still marks the views dirty,
   * because no equality check is made.
   */
  public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

  @Nullable
  public BaseShelvesFragment getFragment() {
    return mFragment;
  }

  public abstract void setItem(@Nullable SerieParcelable item);

  @Nullable
  public SerieParcelable getItem() {
    return mItem;
  }

  @NonNull
  public static ListSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSerieItemBinding>inflateInternal(inflater, R.layout.list_serie_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListSerieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListSerieItemBinding>inflateInternal(inflater, R.layout.list_serie_item, null, false, component);
  }

  public static ListSerieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSerieItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListSerieItemBinding)bind(component, view, R.layout.list_serie_item);
  }
}
