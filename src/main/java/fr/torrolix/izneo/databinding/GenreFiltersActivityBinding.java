/*
 * Gives typed access to the genre_filters_activity layout through its list and toolbar fields. The
 * static inflate and bind overloads all resolve to ViewDataBinding with that layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants that take one.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

/**
 * Binding for genre_filters_activity: the toolbar and the genre list.
 */
public abstract class GenreFiltersActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A concrete subclass passes in the views it pulled from its mapped binding slots; the fields
   * are final and are set only here.
   */
  protected GenreFiltersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GenreFiltersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that set no global component need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreFiltersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through unchanged, so attaching the view to a
    // parent is decided by the caller.
    return ViewDataBinding.<GenreFiltersActivityBinding>inflateInternal(inflater, R.layout.genre_filters_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GenreFiltersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenreFiltersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<GenreFiltersActivityBinding>inflateInternal(inflater, R.layout.genre_filters_activity, null, false, component);
  }

  public static GenreFiltersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenreFiltersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a GenreFiltersActivityBinding subclass.
    return (GenreFiltersActivityBinding)bind(component, view, R.layout.genre_filters_activity);
  }
}
