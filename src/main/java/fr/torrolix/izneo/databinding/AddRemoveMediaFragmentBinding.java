/*
 * Exposes the views of add_remove_media_fragment as public fields: a toolbar, two MaterialButtons,
 * a RecyclerView, and the binding of an included loading layout rather than its root view. Callers
 * reach the included views through loadingView. Static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They delegate to
 * ViewDataBinding with R.layout.add_remove_media_fragment.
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
 * Binding for add_remove_media_fragment. It declares no variables.
 */
public abstract class AddRemoveMediaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton collectionSettings;

  /**
   * A nested binding for the included loading layout; the subclass registers it so invalidation,
   * pending checks, lifecycle owner and rebinds reach it through this binding.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final MaterialButton newCollection;

  @NonNull
  public final RecyclerView rlvCollection;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical order of field name, which the subclass must follow when
   * passing array slots.
   */
  protected AddRemoveMediaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton collectionSettings, LoadingLayoutBinding loadingView, MaterialButton newCollection, RecyclerView rlvCollection, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionSettings = collectionSettings;
    this.loadingView = loadingView;
    this.newCollection = newCollection;
    this.rlvCollection = rlvCollection;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddRemoveMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<AddRemoveMediaFragmentBinding>inflateInternal(inflater, R.layout.add_remove_media_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddRemoveMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<AddRemoveMediaFragmentBinding>inflateInternal(inflater, R.layout.add_remove_media_fragment, null, false, component);
  }

  @NonNull
  public static AddRemoveMediaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated add_remove_media_fragment.
    return (AddRemoveMediaFragmentBinding)bind(component, view, R.layout.add_remove_media_fragment);
  }
}
