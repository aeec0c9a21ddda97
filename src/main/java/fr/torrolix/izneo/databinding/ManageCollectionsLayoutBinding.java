/*
 * Exposes the collection-management screen's new-collection button, collections list and toolbar,
 * and builds that screen from R.layout.manage_collections_layout. The inflate overloads form two
 * pairs: one pair takes a parent and an attach flag, and the other takes neither. In each pair,
 * the form without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated form, which calls inflateInternal. bind works on a view that is already inflated, and
 * the concrete subclass fills the final fields.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.torrolix.izneo.R;

/**
 * Binding for manage_collections_layout. It declares no variables.
 */
public abstract class ManageCollectionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton newCollection;

  @NonNull
  public final RecyclerView rlvCollection;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views come in field order, not in the order of the layout's slot numbers. The subclass
   * casts each slot to the matching parameter.
   */
  protected ManageCollectionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton newCollection, RecyclerView rlvCollection, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCollection = newCollection;
    this.rlvCollection = rlvCollection;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ManageCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is not yet in the hierarchy.
    return ViewDataBinding.<ManageCollectionsLayoutBinding>inflateInternal(inflater, R.layout.manage_collections_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManageCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageCollectionsLayoutBinding>inflateInternal(inflater, R.layout.manage_collections_layout, null, false, component);
  }

  @NonNull
  public static ManageCollectionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCollectionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated manage_collections_layout.
    return (ManageCollectionsLayoutBinding)bind(component, view, R.layout.manage_collections_layout);
  }
}
