/*
 * Declares the views of the filter_layout dialog and the static ways to obtain them: inflate
 * builds a new tree from the layout, and bind wraps a tree that is already inflated. The layout
 * has no variables, so the binding only exposes view references. loadingView is itself a binding
 * for the included loading layout and carries its own views.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.torrolix.izneo.R;

/**
 * Binding for filter_layout, the library filter dialog. It declares no variables.
 */
public abstract class FilterLayoutBinding extends ViewDataBinding {
  /**
   * The apply and dismiss buttons, the header dismiss button and the list are plain references;
   * this binding attaches no listeners or adapters to them.
   */
  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final ImageButton dismissButtonLibrary;

  /**
   * A nested binding for the included loading layout, so its views are reached through it rather
   * than directly.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All fields are final and set once here, from the view array mapped by the subclass.
   */
  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonApply, MaterialButton buttonDismiss, ImageButton dismissButtonLibrary, LoadingLayoutBinding loadingView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonDismiss = buttonDismiss;
    this.dismissButtonLibrary = dismissButtonLibrary;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is inflated detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, null, false, component);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated filter_layout.
    return (FilterLayoutBinding)bind(component, view, R.layout.filter_layout);
  }
}
