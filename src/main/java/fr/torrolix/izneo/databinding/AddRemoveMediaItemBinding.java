/*
 * Exposes three views of add_remove_media_item, a ConstraintLayout background, a mark-done
 * ImageView and a title TextView, as public fields. Static inflate and bind methods either create
 * the layout or attach to an already inflated item root. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which delegate to
 * ViewDataBinding with R.layout.add_remove_media_item.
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

public abstract class AddRemoveMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemBackground;

  @NonNull
  public final android.widget.ImageView markDoneImageView;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Called only by a subclass that has already found these views in the inflated item;
   * _localFieldCount is the number of observed fields it tracks.
   */
  protected AddRemoveMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemBackground, android.widget.ImageView markDoneImageView, android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBackground = itemBackground;
    this.markDoneImageView = markDoneImageView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the item is not added to it.
    return ViewDataBinding.<AddRemoveMediaItemBinding>inflateInternal(inflater, R.layout.add_remove_media_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item root is detached and gets no container layout parameters.
    return ViewDataBinding.<AddRemoveMediaItemBinding>inflateInternal(inflater, R.layout.add_remove_media_item, null, false, component);
  }

  public static AddRemoveMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRemoveMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.add_remove_media_item and casts it to this type.
    return (AddRemoveMediaItemBinding)bind(component, view, R.layout.add_remove_media_item);
  }
}
