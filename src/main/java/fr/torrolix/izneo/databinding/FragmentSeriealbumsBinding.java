/*
 * Typed handle on fragment_seriealbums. It holds a RecyclerView, a ConstraintLayout under
 * cst_bottom_loader and an ImageView under img_loader, and it has no variables. A subclass such as
 * FragmentSeriealbumsBindingImpl fills the three fields through the protected constructor. Every
 * static inflate or bind overload routes to ViewDataBinding with R.layout.fragment_seriealbums.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

public abstract class FragmentSeriealbumsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cstBottomLoader;

  @NonNull
  public final ImageView imgLoader;

  /**
   * Held by reference only. The caller must attach an adapter and a layout manager before it
   * displays any items.
   */
  @NonNull
  public final RecyclerView rvSerieAlbums;

  /**
   * Parameters are in alphabetical name order, not slot order. The Impl passes slot 2, then slot
   * 3, then slot 1.
   */
  protected FragmentSeriealbumsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cstBottomLoader, ImageView imgLoader, RecyclerView rvSerieAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cstBottomLoader = cstBottomLoader;
    this.imgLoader = imgLoader;
    this.rvSerieAlbums = rvSerieAlbums;
  }

  /**
   * root lends layout parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSeriealbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriealbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriealbumsBinding>inflateInternal(inflater, R.layout.fragment_seriealbums, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentSeriealbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriealbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriealbumsBinding>inflateInternal(inflater, R.layout.fragment_seriealbums, null, false, component);
  }

  /**
   * The view must be the root of a fragment_seriealbums layout.
   */
  @NonNull
  public static FragmentSeriealbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriealbumsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeriealbumsBinding)bind(component, view, R.layout.fragment_seriealbums);
  }
}
