/*
 * Holds the views of one collection row (a settings button plus title and description texts) and
 * builds the row from R.layout.manage_collections_item. The inflate overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The overloads without a parent argument inflate
 * unattached. bind wraps a row that is already inflated, and the concrete subclass supplies the
 * three views through the protected constructor.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ManageCollectionsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton settingsButton;

  @NonNull
  public final android.widget.TextView textViewDescription;

  @NonNull
  public final android.widget.TextView textViewTitle;

  protected ManageCollectionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton settingsButton, android.widget.TextView textViewDescription, android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsButton = settingsButton;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ManageCollectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCollectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. attachToRoot decides whether the row is added to root or only
    // given layout params from it.
    return ViewDataBinding.<ManageCollectionsItemBinding>inflateInternal(inflater, R.layout.manage_collections_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManageCollectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCollectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply until the caller adds the row.
    return ViewDataBinding.<ManageCollectionsItemBinding>inflateInternal(inflater, R.layout.manage_collections_item, null, false, component);
  }

  public static ManageCollectionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageCollectionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the manage_collections_item layout id, then casts
    // the result to this type.
    return (ManageCollectionsItemBinding)bind(component, view, R.layout.manage_collections_item);
  }
}
