/*
 * Describes the tomes_of_the_series_recycler_item layout as a data binding object with eight views
 * as final fields and two bindable variables, an AlbumModel item and a BaseShelvesFragment. The
 * getters return the stored variables. setFragment and setItem are abstract, so the concrete
 * subclass can store the value and schedule a rebind in one step. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.tomes_of_the_series_recycler_item, and those
 * lacking a component use DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.BaseShelvesFragment;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.widget.CoverImageView;

public abstract class TomesOfTheSeriesRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton albumSettings;

  @NonNull
  public final TextView albumsTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoverImageView coverImageView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final SeekBar seekBarProgress;

  @NonNull
  public final ImageView xIcon;

  /**
   * Written by the subclass's setFragment together with its dirty bit; assigning the field
   * directly would skip that bit and leave the views unchanged.
   */
  @Bindable
  protected BaseShelvesFragment mFragment;

  /**
   * Same rule as mFragment: go through setItem so the cover and banner are recomputed.
   */
  @Bindable
  protected AlbumModel mItem;

  protected TomesOfTheSeriesRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton albumSettings, TextView albumsTitle, CardView cardView,
      CoverImageView coverImageView, ProgressBar downloadProgressBar, FrameLayout frameRoot,
      SeekBar seekBarProgress, ImageView xIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSettings = albumSettings;
    this.albumsTitle = albumsTitle;
    this.cardView = cardView;
    this.coverImageView = coverImageView;
    this.downloadProgressBar = downloadProgressBar;
    this.frameRoot = frameRoot;
    this.seekBarProgress = seekBarProgress;
    this.xIcon = xIcon;
  }

  /**
   * Null is accepted; with no fragment the subclass binds a null picture and a banner of 0.
   */
  public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

  @Nullable
  public BaseShelvesFragment getFragment() {
    return mFragment;
  }

  public abstract void setItem(@Nullable AlbumModel item);

  @Nullable
  public AlbumModel getItem() {
    return mItem;
  }

  @NonNull
  public static TomesOfTheSeriesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TomesOfTheSeriesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete binding for this layout and inflates it under root, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<TomesOfTheSeriesRecyclerItemBinding>inflateInternal(inflater, R.layout.tomes_of_the_series_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static TomesOfTheSeriesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TomesOfTheSeriesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TomesOfTheSeriesRecyclerItemBinding>inflateInternal(inflater, R.layout.tomes_of_the_series_recycler_item, null, false, component);
  }

  public static TomesOfTheSeriesRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TomesOfTheSeriesRecyclerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from this layout; the cast assumes the view came from it.
    return (TomesOfTheSeriesRecyclerItemBinding)bind(component, view, R.layout.tomes_of_the_series_recycler_item);
  }
}
