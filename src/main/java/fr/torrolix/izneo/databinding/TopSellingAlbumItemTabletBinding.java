/*
 * Declares the data binding for the tablet top-selling album row. It exposes the title container
 * view and holds two bindable variables, the list fragment and the album item. Their setters are
 * abstract, so a concrete subclass must store the value and refresh the views. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * top_selling_album_item_tablet layout. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

public abstract class TopSellingAlbumItemTabletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleContainer;

  @Bindable
  protected ListCategoryFragment mFragment;
  public ListCategoryFragment getFragment() {
    return mFragment;
  }
  public abstract void setFragment(@Nullable ListCategoryFragment fragment);

  @Bindable
  protected AlbumParcelable mItem;
  public AlbumParcelable getItem() {
    return mItem;
  }
  public abstract void setItem(@Nullable AlbumParcelable item);

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable slots the subclass
   * may register through updateRegistration.
   */
  protected TopSellingAlbumItemTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static TopSellingAlbumItemTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopSellingAlbumItemTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so the caller decides whether the inflated
    // row is added to the container.
    return ViewDataBinding.<TopSellingAlbumItemTabletBinding>inflateInternal(inflater, R.layout.top_selling_album_item_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static TopSellingAlbumItemTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopSellingAlbumItemTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated row is never attached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<TopSellingAlbumItemTabletBinding>inflateInternal(inflater, R.layout.top_selling_album_item_tablet, null, false, component);
  }

  public static TopSellingAlbumItemTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopSellingAlbumItemTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a top_selling_album_item_tablet layout,
    // because bind looks the binding up by that layout id.
    return (TopSellingAlbumItemTabletBinding)bind(component, view, R.layout.top_selling_album_item_tablet);
  }
}
