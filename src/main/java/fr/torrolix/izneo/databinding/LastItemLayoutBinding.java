package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binding for last_item_layout, the trailing row of the library list. It has no views with ids
 * and no variables.
 */
public abstract class LastItemLayoutBinding extends ViewDataBinding {
  protected LastItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LastItemLayoutBinding>inflateInternal(inflater, R.layout.last_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LastItemLayoutBinding>inflateInternal(inflater, R.layout.last_item_layout, null, false, component);
  }

  @NonNull
  public static LastItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LastItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated last_item_layout.
    return (LastItemLayoutBinding)bind(component, view, R.layout.last_item_layout);
  }
}
