/*
 * Exposes the ten views of activity_serie_infos as public fields: the root ConstraintLayout, close
 * and read-more images, and text views for language, target, summary, read-more label, publisher,
 * genre and author. Static inflate and bind methods pass DataBindingUtil.getDefaultComponent()
 * when no component is given. They delegate to ViewDataBinding with R.layout.activity_serie_infos,
 * which returns the concrete subclass that fills the constructor.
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

public abstract class ActivitySerieInfosBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, filled from slot 0 by the subclass, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout actSerieInfos;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReadMore;

  @NonNull
  public final TextView tvAuthorValue;

  @NonNull
  public final TextView tvGenreValue;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvPublisherValue;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvSummaryValue;

  @NonNull
  public final TextView tvTarget;

  /**
   * Parameters are in alphabetical order of field name, which differs from the order of the array
   * slots the subclass reads, so callers must match by name, not position.
   */
  protected ActivitySerieInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actSerieInfos, ImageView imgClose, ImageView imgReadMore, TextView tvAuthorValue, TextView tvGenreValue, TextView tvLang, TextView tvPublisherValue, TextView tvReadMore, TextView tvSummaryValue, TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actSerieInfos = actSerieInfos;
    this.imgClose = imgClose;
    this.imgReadMore = imgReadMore;
    this.tvAuthorValue = tvAuthorValue;
    this.tvGenreValue = tvGenreValue;
    this.tvLang = tvLang;
    this.tvPublisherValue = tvPublisherValue;
    this.tvReadMore = tvReadMore;
    this.tvSummaryValue = tvSummaryValue;
    this.tvTarget = tvTarget;
  }

  @NonNull
  public static ActivitySerieInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySerieInfosBinding>inflateInternal(inflater, R.layout.activity_serie_infos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySerieInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ActivitySerieInfosBinding>inflateInternal(inflater, R.layout.activity_serie_infos, null, false, component);
  }

  @NonNull
  public static ActivitySerieInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieInfosBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through R.layout.activity_serie_infos and casts the result to this
    // type.
    return (ActivitySerieInfosBinding)bind(component, view, R.layout.activity_serie_infos);
  }
}
