/*
 * Gives typed access to the genres_selector_fragment layout, shared by the default and sw600dp
 * variants. It exposes the legal check box and the genre list, and holds the
 * GenresSelectorFragment that the layout's expressions call into. Each subclass implements
 * setFragment to store that fragment and schedule a rebind. The static inflate and bind overloads
 * resolve to ViewDataBinding with the layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment;

/**
 * Binding for genres_selector_fragment (default and sw600dp): the genre chips, the terms check box
 * and the select-all and OK controls.
 */
public abstract class GenresSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox acbLegal;

  @NonNull
  public final RecyclerView rvGenres;

  /**
   * Written by the subclasses' setFragment and read both in executeBindings and at click time; it
   * may be null.
   */
  @Bindable
  protected GenresSelectorFragment mFragment;

  /**
   * The subclasses pass the check box and list from binding slots 5 and 4 in that order.
   */
  protected GenresSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox acbLegal, RecyclerView rvGenres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbLegal = acbLegal;
    this.rvGenres = rvGenres;
  }

  /**
   * Both shown variants store the fragment, set dirty flag 0x2, notify BR.fragment and request a
   * rebind.
   */
  public abstract void setFragment(@Nullable GenresSelectorFragment fragment);

  @Nullable
  public GenresSelectorFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static GenresSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects whichever subclass matches the current configuration, default or
    // sw600dp.
    return ViewDataBinding.<GenresSelectorFragmentBinding>inflateInternal(inflater, R.layout.genres_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GenresSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenresSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<GenresSelectorFragmentBinding>inflateInternal(inflater, R.layout.genres_selector_fragment, null, false, component);
  }

  public static GenresSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenresSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (GenresSelectorFragmentBinding)bind(component, view, R.layout.genres_selector_fragment);
  }
}
