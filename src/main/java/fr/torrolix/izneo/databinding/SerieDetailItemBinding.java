/*
 * Declares the typed handle for one serie_detail_item row, which exposes no view fields and
 * carries two bindable variables: the AlbumParcelable shown and the BaseShelvesFragment that
 * supplies its picture and banner. Callers inflate or bind it, then call setItem and setFragment,
 * implemented in SerieDetailItemBindingImpl; the views change only when pending bindings run.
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
import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class SerieDetailItemBinding extends ViewDataBinding {
  /**
   * Queried for the album picture and banner; while null the row's images receive null and 0.
   */
  @Bindable
  protected BaseShelvesFragment mFragment;

  /**
   * The Impl also sets this object as the tag of the row's root view.
   */
  @Bindable
  protected AlbumParcelable mItem;

  /**
   * No view has an id, so only the root, the local field count and the component reach the base
   * class.
   */
  protected SerieDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

  @Nullable
  public BaseShelvesFragment getFragment() {
    return mFragment;
  }

  public abstract void setItem(@Nullable AlbumParcelable item);

  @Nullable
  public AlbumParcelable getItem() {
    return mItem;
  }

  @NonNull
  public static SerieDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerieDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SerieDetailItemBinding>inflateInternal(inflater, R.layout.serie_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SerieDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerieDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<SerieDetailItemBinding>inflateInternal(inflater, R.layout.serie_detail_item, null, false, component);
  }

  public static SerieDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SerieDetailItemBinding)bind(component, view, R.layout.serie_detail_item);
  }
}
