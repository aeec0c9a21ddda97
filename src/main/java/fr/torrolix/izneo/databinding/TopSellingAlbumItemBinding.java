/*
 * Describes the top_selling_album_item layout as a data binding object with two bindable
 * variables: an AlbumParcelable item and a ListCategoryFragment stored under the name viewModel.
 * It has no view fields, so its views are reachable only through the subclass. The getters return
 * the stored values, while the abstract setters leave storing and rebinding to the subclass. The
 * inflate and bind overloads resolve R.layout.top_selling_album_item through ViewDataBinding,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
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
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

public abstract class TopSellingAlbumItemBinding extends ViewDataBinding {
  @Bindable
  protected AlbumParcelable mItem;

  /**
   * Holds a ListCategoryFragment under the variable name viewModel; the subclass calls
   * getAlbumSubtitle, getItemPosition, getBanner and getAlbumPicture on it.
   */
  @Bindable
  protected ListCategoryFragment mViewModel;

  protected TopSellingAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ListCategoryFragment viewModel);

  @Nullable
  public ListCategoryFragment getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass also registers the item for change events, so an all-properties change inside it
   * can trigger a rebind.
   */
  public abstract void setItem(@Nullable AlbumParcelable item);

  @Nullable
  public AlbumParcelable getItem() {
    return mItem;
  }

  @NonNull
  public static TopSellingAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSellingAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopSellingAlbumItemBinding>inflateInternal(inflater, R.layout.top_selling_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static TopSellingAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSellingAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopSellingAlbumItemBinding>inflateInternal(inflater, R.layout.top_selling_album_item, null, false, component);
  }

  public static TopSellingAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopSellingAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopSellingAlbumItemBinding)bind(component, view, R.layout.top_selling_album_item);
  }
}
