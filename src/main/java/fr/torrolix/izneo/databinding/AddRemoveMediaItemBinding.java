package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binding for add_remove_media_item, one collection row. It declares no variables.
 */
public abstract class AddRemoveMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView markDoneImageView;

  @NonNull
  public final TextView textViewTitle;

  protected AddRemoveMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView markDoneImageView, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markDoneImageView = markDoneImageView;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddRemoveMediaItemBinding>inflateInternal(inflater, R.layout.add_remove_media_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddRemoveMediaItemBinding>inflateInternal(inflater, R.layout.add_remove_media_item, null, false, component);
  }

  @NonNull
  public static AddRemoveMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRemoveMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated add_remove_media_item.
    return (AddRemoveMediaItemBinding)bind(component, view, R.layout.add_remove_media_item);
  }
}
