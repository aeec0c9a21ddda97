/*
 * Typed handle on an inflated fragment_review layout. It exposes two images, a rating bar, a
 * RecyclerView and four text views, which callers fill directly because the binding has no
 * variables. A subclass such as FragmentReviewBindingImpl passes in the views already resolved
 * through the protected constructor. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.fragment_review, and the short forms supply the default component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;

public abstract class FragmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RatingBar rbStars;

  /**
   * The list under rv_album_reviews. The binding only holds the reference, so the caller must
   * attach an adapter and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAlbumReviews;

  @NonNull
  public final TextView tvAblumTitle;

  @NonNull
  public final TextView tvAlbumRateAmount;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvSerieName;

  /**
   * Parameters follow name order, which differs from the Impl's slot order: imgAlbum is slot 2 and
   * imgBack is slot 1.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAlbum, ImageView imgBack, RatingBar rbStars, RecyclerView rvAlbumReviews, TextView tvAblumTitle, TextView tvAlbumRateAmount, TextView tvReviews, TextView tvSerieName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.rbStars = rbStars;
    this.rvAlbumReviews = rvAlbumReviews;
    this.tvAblumTitle = tvAblumTitle;
    this.tvAlbumRateAmount = tvAlbumRateAmount;
    this.tvReviews = tvReviews;
    this.tvSerieName = tvSerieName;
  }

  /**
   * root lends layout parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  /**
   * The view must be the root of a fragment_review layout.
   */
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
