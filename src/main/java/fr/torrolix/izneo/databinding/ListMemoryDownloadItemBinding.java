/*
 * Gives typed access to the list_memory_download_item layout through the data binding library.
 * Each inflate overload builds the view tree from R.layout.list_memory_download_item, and each
 * bind overload wraps a view that was already inflated. The forms without a component pass
 * DataBindingUtil's default component to the forms that take one, so every path ends in
 * inflateInternal or the base bind. The layout declares no variables and no id'd views, so the
 * binding exposes nothing but its root.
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

/**
 * Binding for list_memory_download_item. It has no views with ids and no variables.
 */
public abstract class ListMemoryDownloadItemBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; ListMemoryDownloadItemBindingImpl
   * passes 0 because it observes nothing.
   */
  protected ListMemoryDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListMemoryDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMemoryDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ListMemoryDownloadItemBinding>inflateInternal(inflater, R.layout.list_memory_download_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMemoryDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMemoryDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMemoryDownloadItemBinding>inflateInternal(inflater, R.layout.list_memory_download_item, null, false, component);
  }

  @NonNull
  public static ListMemoryDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMemoryDownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_memory_download_item.
    return (ListMemoryDownloadItemBinding)bind(component, view, R.layout.list_memory_download_item);
  }
}
