/*
 * Declares the typed binding for the my_albums_item layout, exposing its download progress wheel
 * and two bindable variables: the album shown and the fragment that owns the list. Each variable
 * has an abstract setter, so an implementation can schedule a rebind, and a getter that only
 * returns the stored field. The inflate and bind factories without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads give the
 * my_albums_item resource to the base class to build the concrete binding.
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

import com.todddavies.components.progressbar.ProgressWheel;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment;

public abstract class MyAlbumsItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWheel myAlbumsDownloadProgress;

  @Bindable
  protected DetailedAlbumParcelable mItem;

  @Bindable
  protected MyAlbumsFragment mFragment;

  /**
   * The progress wheel arrives already looked up from the inflated layout; the base class records
   * the root and the observed field count.
   */
  protected MyAlbumsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWheel myAlbumsDownloadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAlbumsDownloadProgress = myAlbumsDownloadProgress;
  }

  /**
   * Both item and fragment start as null until their setters run, so bound expressions see null.
   */
  public abstract void setItem(@Nullable DetailedAlbumParcelable item);

  @Nullable
  public DetailedAlbumParcelable getItem() {
    return mItem;
  }

  /**
   * Gives an item view access to the fragment.
   */
  public abstract void setFragment(@Nullable MyAlbumsFragment fragment);

  @Nullable
  public MyAlbumsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item view is added to root at once.
    return ViewDataBinding.<MyAlbumsItemBinding>inflateInternal(inflater, R.layout.my_albums_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, with no layout params from a parent.
    return ViewDataBinding.<MyAlbumsItemBinding>inflateInternal(inflater, R.layout.my_albums_item, null, false, component);
  }

  @NonNull
  public static MyAlbumsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from my_albums_item for the cast to hold.
    return (MyAlbumsItemBinding)bind(component, view, R.layout.my_albums_item);
  }
}
