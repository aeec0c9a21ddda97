/*
 * Abstract binding for the image_dialog_fragment layout that exposes no view fields, only two
 * bindable variables: an ImageDialogFragment stored as the view model and a View. The static
 * inflate and bind overloads pass R.layout.image_dialog_fragment to
 * ViewDataBinding.inflateInternal or bind, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the concrete class can store
 * each value and schedule a rebind, while the getters read the stored fields.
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

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.dialog.ImageDialogFragment;

public abstract class ImageDialogFragmentBinding extends ViewDataBinding {
  /**
   * Holds the ImageDialogFragment itself under the viewModel variable; null until setViewModel is
   * called.
   */
  @Bindable
  protected ImageDialogFragment mViewModel;

  /**
   * Separate bindable View variable with its own abstract setter; getView returns it as stored.
   */
  @Bindable
  protected View mView;

  /**
   * No view references are passed, so the layout's views are reached only through its binding
   * expressions or the root view.
   */
  protected ImageDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ImageDialogFragment viewModel);

  @Nullable
  public ImageDialogFragment getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageDialogFragmentBinding>inflateInternal(inflater, R.layout.image_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied, and the caller attaches the
    // returned root view.
    return ViewDataBinding.<ImageDialogFragmentBinding>inflateInternal(inflater, R.layout.image_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ImageDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageDialogFragmentBinding)bind(component, view, R.layout.image_dialog_fragment);
  }
}
