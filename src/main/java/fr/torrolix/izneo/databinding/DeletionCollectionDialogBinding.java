/*
 * Declares the binding for the collection deletion dialog. Its public final fields hold the bottom
 * bar, the delete and dismiss buttons, the empty-collection image and two text views, all set once
 * by the constructor. Every inflate and bind overload resolves to
 * R.layout.deletion_collection_dialog through the library, using DataBindingUtil's default
 * component unless one is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.torrolix.izneo.R;

public abstract class DeletionCollectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final ImageView emptyCollectionImage;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView txtConfirm;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views are stored as given.
   */
  protected DeletionCollectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat bottomBar, MaterialButton buttonDelete,
      MaterialButton buttonDismiss, ImageView emptyCollectionImage, TextView textView31,
      TextView txtConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.buttonDelete = buttonDelete;
    this.buttonDismiss = buttonDismiss;
    this.emptyCollectionImage = emptyCollectionImage;
    this.textView31 = textView31;
    this.txtConfirm = txtConfirm;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
   */
  @NonNull
  public static DeletionCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletionCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DeletionCollectionDialogBinding>inflateInternal(inflater, R.layout.deletion_collection_dialog, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DeletionCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletionCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DeletionCollectionDialogBinding>inflateInternal(inflater, R.layout.deletion_collection_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeletionCollectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletionCollectionDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a deletion_collection_dialog layout; the result is cast to this
    // type.
    return (DeletionCollectionDialogBinding)bind(bindingComponent, view, R.layout.deletion_collection_dialog);
  }
}
