/*
 * Declares the binding for the current readings layout. Its public final fields hold the title
 * row, the see-all button, the list, the empty-state image and text, and the nested loading
 * binding, all set once by the constructor. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.current_readings_layout. Overloads without a component use
 * DataBindingUtil's default one.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

public abstract class CurrentReadingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSeeAll;

  @NonNull
  public final ImageView emptyCurrentReadingsImage;

  @NonNull
  public final TextView emptyCurrentReadingsText;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * A binding for an included layout rather than a view; that layout's views are reached through
   * it.
   */
  @NonNull
  public final LoadingLayoutBinding loadingView;

  @NonNull
  public final RecyclerView rlvCurrentReadings;

  @NonNull
  public final TextView textViewTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable registration slots the
   * subclass uses.
   */
  protected CurrentReadingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSeeAll, ImageView emptyCurrentReadingsImage,
      TextView emptyCurrentReadingsText, LinearLayout layoutTitle, LoadingLayoutBinding loadingView,
      RecyclerView rlvCurrentReadings, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeeAll = buttonSeeAll;
    this.emptyCurrentReadingsImage = emptyCurrentReadingsImage;
    this.emptyCurrentReadingsText = emptyCurrentReadingsText;
    this.layoutTitle = layoutTitle;
    this.loadingView = loadingView;
    this.rlvCurrentReadings = rlvCurrentReadings;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Equivalent to inflating with no parent and attachToRoot false; the caller adds the returned
   * root itself.
   */
  @NonNull
  public static CurrentReadingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentReadingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CurrentReadingsLayoutBinding>inflateInternal(inflater, R.layout.current_readings_layout, null, false, bindingComponent);
  }

  /**
   * When root is given but attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static CurrentReadingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentReadingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CurrentReadingsLayoutBinding>inflateInternal(inflater, R.layout.current_readings_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CurrentReadingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentReadingsLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a current_readings_layout; the result is cast to this type.
    return (CurrentReadingsLayoutBinding)bind(bindingComponent, view, R.layout.current_readings_layout);
  }
}
