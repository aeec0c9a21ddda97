/*
 * Declares the typed binding for the my_albums_fragment layout, giving direct access to the filter
 * container, the album list and the search field, plus a bindable fragment variable. The static
 * inflate and bind factories without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads hand the my_albums_fragment resource to the base class,
 * which builds the concrete binding. setFragment is left abstract so the implementation can mark
 * the fragment dirty and request a rebind, while getFragment only returns the stored field.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment;

import org.apmem.tools.layouts.FlowLayout;

public abstract class MyAlbumsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout filterContainer;

  @NonNull
  public final RecyclerView myAlbumsList;

  @NonNull
  public final EditText search;

  @Bindable
  protected MyAlbumsFragment mFragment;

  /**
   * The base class records the root and how many observable fields it tracks; the three views
   * arrive already looked up from the inflated layout.
   */
  protected MyAlbumsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout filterContainer, RecyclerView myAlbumsList, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.myAlbumsList = myAlbumsList;
    this.search = search;
  }

  /**
   * Must be called before views reflect any fragment state; until then mFragment is null.
   */
  public abstract void setFragment(@Nullable MyAlbumsFragment fragment);

  @Nullable
  public MyAlbumsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root also supplies the layout
    // params.
    return ViewDataBinding.<MyAlbumsFragmentBinding>inflateInternal(inflater, R.layout.my_albums_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the view detached and without parent layout params.
    return ViewDataBinding.<MyAlbumsFragmentBinding>inflateInternal(inflater, R.layout.my_albums_fragment, null, false, component);
  }

  @NonNull
  public static MyAlbumsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAlbumsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from my_albums_fragment for the cast to hold.
    return (MyAlbumsFragmentBinding)bind(component, view, R.layout.my_albums_fragment);
  }
}
