/*
 * Typed handle on an inflated fragment_edit_language layout: it holds the confirm button, six
 * radio buttons and a bindable EditLanguageViewModel slot. A subclass such as
 * FragmentEditLanguageBindingImpl fills the view fields through the protected constructor and
 * implements setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_edit_language. The short forms
 * supply the default binding component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.language.EditLanguageViewModel;

/**
 * Binding for fragment_edit_language: one radio button per language and the confirm button.
 * EditLanguageFragment manages the checked states itself.
 */
public abstract class FragmentEditLanguageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonValider;

  @NonNull
  public final RadioButton rbBritish;

  @NonNull
  public final RadioButton rbFrance;

  @NonNull
  public final RadioButton rbGerman;

  @NonNull
  public final RadioButton rbItaly;

  @NonNull
  public final RadioButton rbNetherlands;

  @NonNull
  public final RadioButton rbSpain;

  @Bindable
  protected EditLanguageViewModel mViewModel;

  /**
   * Receives each view already resolved by id. The Impl passes them in this parameter order, not
   * in the slot order of its id table: rbFrance gets slot 1 and rbBritish slot 2.
   */
  protected FragmentEditLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonValider, RadioButton rbBritish, RadioButton rbFrance, RadioButton rbGerman, RadioButton rbItaly, RadioButton rbNetherlands, RadioButton rbSpain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonValider = buttonValider;
    this.rbBritish = rbBritish;
    this.rbFrance = rbFrance;
    this.rbGerman = rbGerman;
    this.rbItaly = rbItaly;
    this.rbNetherlands = rbNetherlands;
    this.rbSpain = rbSpain;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind. A null argument is
   * accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable EditLanguageViewModel viewModel);

  @Nullable
  public EditLanguageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default binding component is used here. root lends layout parameters, and the inflated
   * view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditLanguageBinding>inflateInternal(inflater, R.layout.fragment_edit_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * container.
   */
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditLanguageBinding>inflateInternal(inflater, R.layout.fragment_edit_language, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. It must be the root of a fragment_edit_language layout
   * for the result to be this type.
   */
  public static FragmentEditLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditLanguageBinding)bind(component, view, R.layout.fragment_edit_language);
  }
}
