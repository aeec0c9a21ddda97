/*
 * Declares the data binding for the shelves_selector_fragment layout. It holds the scroll view and
 * shelf list that subclasses find by id, plus the fragment variable their rebinds read. Every
 * static inflate and bind call ends in ViewDataBinding with R.layout.shelves_selector_fragment, so
 * callers get a working subclass without naming one. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() and forward to the overloads marked deprecated.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment;

/**
 * Binding for shelves_selector_fragment (default and sw600dp): the shelf list in its scroll view and
 * the select-all and OK controls.
 */
public abstract class ShelvesSelectorFragmentBinding extends ViewDataBinding {
  /**
   * Never null: the subclass constructor passes in the view found under R.id.parent_scroll.
   */
  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final RecyclerView rvShelves;

  @Bindable
  protected ShelvesSelectorFragment mFragment;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observables the subclass may register.
   */
  protected ShelvesSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView parentScroll, RecyclerView rvShelves) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentScroll = parentScroll;
    this.rvShelves = rvShelves;
  }

  /**
   * Subclasses store the value, set a dirty bit and schedule a rebind, so the views catch up on
   * the next pass rather than at once.
   */
  public abstract void setFragment(@Nullable ShelvesSelectorFragment fragment);

  @Nullable
  public ShelvesSelectorFragment getFragment() {
    return mFragment;
  }

  /**
   * When root is given, it supplies the layout params for the XML root. attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static ShelvesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelvesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelvesSelectorFragmentBinding>inflateInternal(inflater, R.layout.shelves_selector_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and the caller must attach
   * it.
   */
  @NonNull
  public static ShelvesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelvesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShelvesSelectorFragmentBinding>inflateInternal(inflater, R.layout.shelves_selector_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, rather than inflating a new one.
   */
  public static ShelvesSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelvesSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShelvesSelectorFragmentBinding)bind(component, view, R.layout.shelves_selector_fragment);
  }
}
