/*
 * Ties the shelf_selection layout to two bindable values, a BaseShelvesFragment and a
 * SelectionParcelable, and exposes the layout's RecyclerView. Every static inflate or bind
 * overload ends in a call that carries R.layout.shelf_selection; the shorter forms first fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the longer ones. Both setters are
 * abstract, so the concrete subclass decides how a new value marks the views for rebinding, while
 * the getters here return the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.SelectionParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class ShelfSelectionBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so callers can keep this view reference for the whole
   * life of the binding.
   */
  @NonNull
  public final RecyclerView rlvSelection;

  @Bindable
  protected BaseShelvesFragment mFragment;

  @Bindable
  protected SelectionParcelable mItem;

  protected ShelfSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvSelection = rlvSelection;
  }

  /**
   * Left abstract because storing the value must also flag it as changed and schedule a rebind,
   * and only the subclass tracks those flags.
   */
  public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

  @Nullable
  public BaseShelvesFragment getFragment() {
    return mFragment;
  }

  public abstract void setItem(@Nullable SelectionParcelable item);

  @Nullable
  public SelectionParcelable getItem() {
    return mItem;
  }

  @NonNull
  public static ShelfSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with a null root, nothing is
    // attached.
    return ViewDataBinding.<ShelfSelectionBinding>inflateInternal(inflater, R.layout.shelf_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller adds it to a view tree
    // itself.
    return ViewDataBinding.<ShelfSelectionBinding>inflateInternal(inflater, R.layout.shelf_selection, null, false, component);
  }

  @Nullable
  public static ShelfSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ShelfSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (ShelfSelectionBinding)bind(component, view, R.layout.shelf_selection);
  }
}
