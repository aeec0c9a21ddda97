/*
 * Exposes the memory management screen's back image, list and message text, and builds the screen
 * from R.layout.memory_management_activity. Each inflate overload ends in inflateInternal. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the two
 * with no parent argument inflate unattached with a null parent. bind takes a root that is already
 * inflated, and the concrete subclass supplies the three views through the protected constructor.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

/**
 * Binding for memory_management_activity. It declares no variables.
 */
public abstract class MemoryManagementActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView memoryBack;

  @NonNull
  public final RecyclerView memoryList;

  @NonNull
  public final TextView memoryManagementMessage;

  /**
   * Takes the views in field order. The subclass reads them from slots 1, 3 and 2, so changing the
   * order here also means changing those casts.
   */
  protected MemoryManagementActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView memoryBack, RecyclerView memoryList, TextView memoryManagementMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoryBack = memoryBack;
    this.memoryList = memoryList;
    this.memoryManagementMessage = memoryManagementMessage;
  }

  @NonNull
  public static MemoryManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoryManagementActivityBinding>inflateInternal(inflater, R.layout.memory_management_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MemoryManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root has no layout params from a parent until it
    // is added.
    return ViewDataBinding.<MemoryManagementActivityBinding>inflateInternal(inflater, R.layout.memory_management_activity, null, false, component);
  }

  @NonNull
  public static MemoryManagementActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryManagementActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated memory_management_activity.
    return (MemoryManagementActivityBinding)bind(component, view, R.layout.memory_management_activity);
  }
}
