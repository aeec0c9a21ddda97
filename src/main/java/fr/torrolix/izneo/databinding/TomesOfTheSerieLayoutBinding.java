/*
 * Wraps the tomes_of_the_serie_layout view hierarchy as a data binding object whose final fields
 * expose its toolbar, sort button, recycler list and included loading layout. Every inflate and
 * bind overload ends in a ViewDataBinding call that resolves the layout by
 * R.layout.tomes_of_the_serie_layout, and the concrete subclass created there fills the fields
 * through the protected constructor. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TomesOfTheSerieLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included loading layout, not a plain View, so the views inside the
   * include are reached through that binding's own fields.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rlvTomesOfTheSerie;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final Toolbar toolbar;

  protected TomesOfTheSerieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayoutBinding loadingView, RecyclerView rlvTomesOfTheSerie, MaterialButton sortButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rlvTomesOfTheSerie = rlvTomesOfTheSerie;
    this.sortButton = sortButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TomesOfTheSerieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TomesOfTheSerieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params are applied to the
    // inflated view without adding it to the root.
    return ViewDataBinding.<TomesOfTheSerieLayoutBinding>inflateInternal(inflater, R.layout.tomes_of_the_serie_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TomesOfTheSerieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TomesOfTheSerieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<TomesOfTheSerieLayoutBinding>inflateInternal(inflater, R.layout.tomes_of_the_serie_layout, null, false, component);
  }

  public static TomesOfTheSerieLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TomesOfTheSerieLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout instead of inflating again; the cast assumes
    // the view came from tomes_of_the_serie_layout.
    return (TomesOfTheSerieLayoutBinding)bind(component, view, R.layout.tomes_of_the_serie_layout);
  }
}
