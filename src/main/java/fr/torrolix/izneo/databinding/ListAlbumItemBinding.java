/*
 * Holds the two variables of an album row and the static ways to inflate or bind list_album_item.
 * The fragment supplies pictures and text, and the item is the album itself. The setters are
 * abstract so the subclass can set its dirty bits and schedule a rebind. The getters only return
 * the stored fields.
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

/**
 * Binding for list_album_item, one album of a list: cover, banner, title and subtitle.
 */
public abstract class ListAlbumItemBinding extends ViewDataBinding {
  /**
   * These fields are written only by the subclass setters. Assigning one directly sets no dirty
   * bit, so no rebind follows.
   */
  @Bindable
  protected BaseShelvesFragment mFragment;

  @Bindable
  protected AlbumParcelable mItem;

  protected ListAlbumItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the fragment and schedules a rebind but does not observe it. Changes
   * inside the fragment show only after the next rebind.
   */
  public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

  @Nullable
  public BaseShelvesFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation also registers the item in observable slot 0, so the item's own change
   * notifications can trigger a rebind.
   */
  public abstract void setItem(@Nullable AlbumParcelable item);

  @Nullable
  public AlbumParcelable getItem() {
    return mItem;
  }

  @NonNull
  public static ListAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with list_album_item. If attachToRoot is true, the row is added
    // to root.
    return ViewDataBinding.<ListAlbumItemBinding>inflateInternal(inflater, R.layout.list_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned detached.
    return ViewDataBinding.<ListAlbumItemBinding>inflateInternal(inflater, R.layout.list_album_item, null, false, component);
  }

  public static ListAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAlbumItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from list_album_item, because the result is cast to this type.
    return (ListAlbumItemBinding)bind(component, view, R.layout.list_album_item);
  }
}
