/*
 * Ties the shelf_selection_serie_item_new layout to a BaseShelvesFragment and a SerieParcelable,
 * and exposes two of the layout's views, the albumSettings button and the cover image. Every
 * static inflate or bind overload ends in a call that carries
 * R.layout.shelf_selection_serie_item_new; the short forms first supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can mark changes
 * and schedule rebinding, while the getters return the protected fields.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class ShelfSelectionSerieItemNewBinding extends ViewDataBinding {
  /**
   * Exposed for callers to wire up; the subclass in this package binds no value or listener to it.
   */
  @NonNull
  public final ImageButton albumSettings;

  /**
   * Receives the series picture when the subclass rebinds.
   */
  @NonNull
  public final ImageView cover;

  @Bindable
  protected BaseShelvesFragment mFragment;

  @Bindable
  protected SerieParcelable mItem;

  protected ShelfSelectionSerieItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton albumSettings, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSettings = albumSettings;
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
  public static ShelfSelectionSerieItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionSerieItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ShelfSelectionSerieItemNewBinding>inflateInternal(inflater, R.layout.shelf_selection_serie_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfSelectionSerieItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionSerieItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the view.
    return ViewDataBinding.<ShelfSelectionSerieItemNewBinding>inflateInternal(inflater, R.layout.shelf_selection_serie_item_new, null, false, component);
  }

  @Nullable
  public static ShelfSelectionSerieItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ShelfSelectionSerieItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of creating a new one.
    return (ShelfSelectionSerieItemNewBinding)bind(component, view, R.layout.shelf_selection_serie_item_new);
  }
}
