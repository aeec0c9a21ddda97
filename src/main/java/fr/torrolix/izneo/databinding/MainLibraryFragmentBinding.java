/*
 * Gives typed access to the library screen's views and provides the factory methods that build
 * them. Every inflate overload ends in inflateInternal with R.layout.main_library_fragment. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the forms
 * without a parent inflate with no parent and no attachment. bind wraps a view that is already
 * inflated, and the concrete subclass fills the final fields through the protected constructor.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

/**
 * Binding for main_library_fragment, the library screen: the search field and its clear button,
 * the library and search lists, and the included loading overlay. It declares no variables.
 */
public abstract class MainLibraryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icClearText;

  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Subclasses pass the views in this fixed order. loadingView is the included layout's own
   * binding, not a plain view.
   */
  protected MainLibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView icClearText, LoadingLayoutBinding loadingView, RecyclerView rvHome, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.icClearText = icClearText;
    this.loadingView = loadingView;
    this.rvHome = rvHome;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component set through DataBindingUtil applies
    // here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainLibraryFragmentBinding>inflateInternal(inflater, R.layout.main_library_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied. The
    // caller must add the returned root itself.
    return ViewDataBinding.<MainLibraryFragmentBinding>inflateInternal(inflater, R.layout.main_library_fragment, null, false, component);
  }

  @NonNull
  public static MainLibraryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLibraryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_library_fragment.
    return (MainLibraryFragmentBinding)bind(component, view, R.layout.main_library_fragment);
  }
}
