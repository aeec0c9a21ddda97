/*
 * Gives typed access to the views of the activity_album_infos layout, plus static ways to get a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_album_infos, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The library picks the concrete binding class, and the result comes back cast to this
 * type. The final fields are set once by the protected constructor, in the order a subclass passes
 * the views. The layout declares no bound variables, so these fields are the whole public surface.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import fr.torrolix.izneo.R;

public abstract class ActivityAlbumInfosBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of the mapped views, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout actActivityAlbumInfos;

  @NonNull
  public final Button buttonConfirmRate;

  @NonNull
  public final Button buttonReviewReportAnnuler;

  @NonNull
  public final Button buttonReviewReportPoster;

  @NonNull
  public final ImageButton buttonSendReview;

  @NonNull
  public final ConstraintLayout containerReview;

  @NonNull
  public final EditText editReportText;

  @NonNull
  public final TextInputEditText editReviewText;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReadMore;

  /**
   * Two separate RatingBar views are exposed: this one, found by the id ratingBar, and rbStars
   * below, found by rb_stars.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar rbStars;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textReviewProblem;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumRateAmount;

  @NonNull
  public final TextView tvAlbumReview;

  @NonNull
  public final TextView tvAuthorValue;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvSummaryValue;

  @NonNull
  public final ImageView userImageReview;

  protected ActivityAlbumInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actActivityAlbumInfos, Button buttonConfirmRate, Button buttonReviewReportAnnuler, Button buttonReviewReportPoster, ImageButton buttonSendReview, ConstraintLayout containerReview, EditText editReportText, TextInputEditText editReviewText, ImageView imageView5, ImageView imgClose, ImageView imgReadMore, RatingBar ratingBar, RatingBar rbStars, ScrollView scrollView2, ScrollView scrollView3, Spinner spinner, TextView textReviewProblem, TextView tvAlbumName, TextView tvAlbumRateAmount, TextView tvAlbumReview, TextView tvAuthorValue, TextView tvReadMore, TextView tvSummaryValue, ImageView userImageReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actActivityAlbumInfos = actActivityAlbumInfos;
    this.buttonConfirmRate = buttonConfirmRate;
    this.buttonReviewReportAnnuler = buttonReviewReportAnnuler;
    this.buttonReviewReportPoster = buttonReviewReportPoster;
    this.buttonSendReview = buttonSendReview;
    this.containerReview = containerReview;
    this.editReportText = editReportText;
    this.editReviewText = editReviewText;
    this.imageView5 = imageView5;
    this.imgClose = imgClose;
    this.imgReadMore = imgReadMore;
    this.ratingBar = ratingBar;
    this.rbStars = rbStars;
    this.scrollView2 = scrollView2;
    this.scrollView3 = scrollView3;
    this.spinner = spinner;
    this.textReviewProblem = textReviewProblem;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumRateAmount = tvAlbumRateAmount;
    this.tvAlbumReview = tvAlbumReview;
    this.tvAuthorValue = tvAuthorValue;
    this.tvReadMore = tvReadMore;
    this.tvSummaryValue = tvSummaryValue;
    this.userImageReview = userImageReview;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil. With attachToRoot true the
   * inflated tree is added to root; otherwise root only supplies layout parameters and may be
   * null.
   */
  @NonNull
  public static ActivityAlbumInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumInfosBinding>inflateInternal(inflater, R.layout.activity_album_infos, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout parameters from a
   * container; the caller must add it.
   */
  @NonNull
  public static ActivityAlbumInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumInfosBinding>inflateInternal(inflater, R.layout.activity_album_infos, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_album_infos instead of inflating a new one;
   * the view should be that layout's root.
   */
  @NonNull
  public static ActivityAlbumInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumInfosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumInfosBinding)bind(component, view, R.layout.activity_album_infos);
  }
}
