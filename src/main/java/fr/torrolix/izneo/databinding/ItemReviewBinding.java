/*
 * Holds typed references to the six id-bearing views of the review item layout and offers static
 * ways to inflate that layout or attach to an already inflated one. Every inflate overload ends in
 * inflateInternal with R.layout.item_review, and both bind overloads end in the base bind call
 * with the same layout. Each short overload passes the DataBindingUtil default component on to its
 * deprecated twin.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cstSuper;

  @NonNull
  public final ImageView imgReadMore;

  @NonNull
  public final ImageView imgReviewUser;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewUser;

  /**
   * Subclasses pass in the views already found in the layout; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cstSuper, ImageView imgReadMore, ImageView imgReviewUser, TextView tvReadMore, TextView tvReview, TextView tvReviewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cstSuper = cstSuper;
    this.imgReadMore = imgReadMore;
    this.imgReviewUser = imgReviewUser;
    this.tvReadMore = tvReadMore;
    this.tvReview = tvReview;
    this.tvReviewUser = tvReviewUser;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set application-wide through DataBindingUtil and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_review layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReviewBinding)bind(component, view, R.layout.item_review);
  }
}
