/*
 * Holds references to the eight views of the new-collection layout and offers inflate and bind
 * factories for it. The views are a toolbar, a background image, a title, a text input layout with
 * its edit field, a bottom bar and two buttons. It declares no binding variables, so callers use
 * it only to reach those views.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.torrolix.izneo.R;

public abstract class NewCollectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes in each view it pulled from the inflated layout. They are kept in final
   * fields for the life of the binding.
   */
  protected NewCollectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomBar, MaterialButton buttonApply, MaterialButton buttonDismiss,
      TextInputEditText editText, ImageView imageViewBg, TextInputLayout textInputLayout,
      Toolbar toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.buttonApply = buttonApply;
    this.buttonDismiss = buttonDismiss;
    this.editText = editText;
    this.imageViewBg = imageViewBg;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  /**
   * Overloads without a component use DataBindingUtil's default. All of them inflate the
   * new_collection_layout resource.
   */
  @NonNull
  public static NewCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<NewCollectionLayoutBinding>inflateInternal(inflater, R.layout.new_collection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<NewCollectionLayoutBinding>inflateInternal(inflater, R.layout.new_collection_layout, null, false, component);
  }

  @NonNull
  public static NewCollectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCollectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general binding type for a view already inflated from this layout, and the
    // cast narrows it.
    return (NewCollectionLayoutBinding)bind(component, view, R.layout.new_collection_layout);
  }
}
