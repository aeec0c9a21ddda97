/*
 * Exposes typed references to the sixteen id-bearing views of the series album item layout: six
 * image views, two ConstraintLayout panels, a ProgressBar, a RatingBar and six TextViews. Static
 * inflate overloads build R.layout.item_seriealbum, optionally under a parent, and bind overloads
 * attach to a view that is already inflated. In each pair, the short form forwards the
 * DataBindingUtil default component to the deprecated form.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ItemSeriealbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cstDownloaded;

  @NonNull
  public final ConstraintLayout cstProgress;

  @NonNull
  public final ProgressBar downloadItemProgress;

  @NonNull
  public final TextView downloadItemProgressText;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgAlbumInfos;

  @NonNull
  public final ImageView imgAlbumLibrary;

  @NonNull
  public final ImageView imgAlbumPlay;

  @NonNull
  public final ImageView imgAlbumShare;

  @NonNull
  public final ImageView imgAlbumWishlist;

  @NonNull
  public final RatingBar rbStars;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAlbumBanner;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumRateAmount;

  @NonNull
  public final TextView tvAlbumReview;

  /**
   * The sixteen view arguments must arrive in the order of the fields below; swapping two of the
   * same type still compiles but wires the wrong view to a field.
   */
  protected ItemSeriealbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cstDownloaded, ConstraintLayout cstProgress, ProgressBar downloadItemProgress, TextView downloadItemProgressText, ImageView imgAlbum, ImageView imgAlbumInfos, ImageView imgAlbumLibrary, ImageView imgAlbumPlay, ImageView imgAlbumShare, ImageView imgAlbumWishlist, RatingBar rbStars, TextView tvAction, TextView tvAlbumBanner, TextView tvAlbumName, TextView tvAlbumRateAmount, TextView tvAlbumReview) {
    // The base class takes the root and the count of observed fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cstDownloaded = cstDownloaded;
    this.cstProgress = cstProgress;
    this.downloadItemProgress = downloadItemProgress;
    this.downloadItemProgressText = downloadItemProgressText;
    this.imgAlbum = imgAlbum;
    this.imgAlbumInfos = imgAlbumInfos;
    this.imgAlbumLibrary = imgAlbumLibrary;
    this.imgAlbumPlay = imgAlbumPlay;
    this.imgAlbumShare = imgAlbumShare;
    this.imgAlbumWishlist = imgAlbumWishlist;
    this.rbStars = rbStars;
    this.tvAction = tvAction;
    this.tvAlbumBanner = tvAlbumBanner;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumRateAmount = tvAlbumRateAmount;
    this.tvAlbumReview = tvAlbumReview;
  }

  @NonNull
  public static ItemSeriealbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, adding it is
    // left to the caller while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriealbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, cast to this type.
    return ViewDataBinding.<ItemSeriealbumBinding>inflateInternal(inflater, R.layout.item_seriealbum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeriealbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriealbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemSeriealbumBinding>inflateInternal(inflater, R.layout.item_seriealbum, null, false, component);
  }

  @NonNull
  public static ItemSeriealbumBinding bind(@NonNull View view) {
    // For a view that is already inflated; view must be the root of an item_seriealbum layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriealbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeriealbumBinding)bind(component, view, R.layout.item_seriealbum);
  }
}
