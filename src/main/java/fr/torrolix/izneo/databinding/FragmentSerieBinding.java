/*
 * Typed handle on an inflated fragment_serie layout. It exposes eleven views: the
 * CoordinatorLayout root, an app bar with its toolbar, a TabLayout, a ViewPager2, two images, a
 * rating bar and three text views. The layout has no variables, so callers fill these views and
 * wire them up themselves. The static inflate and bind overloads all route to ViewDataBinding with
 * R.layout.fragment_serie. A subclass such as FragmentSerieBindingImpl fills the fields through
 * the protected constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fr.torrolix.izneo.R;

public abstract class FragmentSerieBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout htabAppbar;

  /**
   * Unlike the other fields, this is the layout's root view itself. It is slot 0 of the Impl's
   * bindings array, the same view the Impl receives as root.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final TabLayout htabTabs;

  @NonNull
  public final Toolbar htabToolbar;

  /**
   * The pager under htab_viewpager. The binding sets no adapter, and a ViewPager2 shows no pages
   * until the caller gives it one.
   */
  @NonNull
  public final ViewPager2 htabViewpager;

  @NonNull
  public final ImageView imgSerieHeader;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final RatingBar rbSerie;

  @NonNull
  public final TextView tvAlbumRateAmount;

  @NonNull
  public final TextView tvContinueReading;

  @NonNull
  public final TextView tvSerieInfos;

  /**
   * Parameters follow name order. The Impl maps them from its id table; for example, htabAppbar is
   * slot 1 and htabViewpager is slot 10.
   */
  protected FragmentSerieBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout htabAppbar, CoordinatorLayout htabMaincontent, TabLayout htabTabs, Toolbar htabToolbar, ViewPager2 htabViewpager, ImageView imgSerieHeader, ImageView imgSort, RatingBar rbSerie, TextView tvAlbumRateAmount, TextView tvContinueReading, TextView tvSerieInfos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htabAppbar = htabAppbar;
    this.htabMaincontent = htabMaincontent;
    this.htabTabs = htabTabs;
    this.htabToolbar = htabToolbar;
    this.htabViewpager = htabViewpager;
    this.imgSerieHeader = imgSerieHeader;
    this.imgSort = imgSort;
    this.rbSerie = rbSerie;
    this.tvAlbumRateAmount = tvAlbumRateAmount;
    this.tvContinueReading = tvContinueReading;
    this.tvSerieInfos = tvSerieInfos;
  }

  /**
   * root lends layout parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerieBinding>inflateInternal(inflater, R.layout.fragment_serie, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must place the returned root.
   */
  @NonNull
  public static FragmentSerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerieBinding>inflateInternal(inflater, R.layout.fragment_serie, null, false, component);
  }

  /**
   * The view must be the root of a fragment_serie layout.
   */
  @NonNull
  public static FragmentSerieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerieBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSerieBinding)bind(component, view, R.layout.fragment_serie);
  }
}
