/*
 * Ties the shelf_selection_serie_item layout to a BaseShelvesFragment and a SerieParcelable, and
 * exposes the layout's cover ImageView. Every static inflate or bind overload ends in a call that
 * carries R.layout.shelf_selection_serie_item; the short forms first supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can flag changes
 * and schedule rebinding, while the getters return the protected fields.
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

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class ShelfSelectionSerieItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass loads the series picture into this view.
   */
  @NonNull
  public final ImageView cover;

  @Bindable
  protected BaseShelvesFragment mFragment;

  @Bindable
  protected SerieParcelable mItem;

  protected ShelfSelectionSerieItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  /**
   * Abstract because a new value must also set a change bit and request a rebind, which only the
   * subclass tracks.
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
  public static ShelfSelectionSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ShelfSelectionSerieItemBinding>inflateInternal(inflater, R.layout.shelf_selection_serie_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfSelectionSerieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionSerieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the view.
    return ViewDataBinding.<ShelfSelectionSerieItemBinding>inflateInternal(inflater, R.layout.shelf_selection_serie_item, null, false, component);
  }

  @Nullable
  public static ShelfSelectionSerieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ShelfSelectionSerieItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of creating a new one.
    return (ShelfSelectionSerieItemBinding)bind(component, view, R.layout.shelf_selection_serie_item);
  }
}
