/*
 * Declares the binding for the shelf_selection_series_item layout, which shows one series row. It
 * keeps final references to ten of the row's views and two bindable variables: the SeriesModel
 * shown and the BaseShelvesAdapter that supplies its pictures. The setters are abstract.
 * ShelfSelectionSeriesItemBindingImpl implements them by storing the value and scheduling a
 * rebind, so views change on the next binding pass. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.shelf_selection_series_item, and the
 * default component is used when none is given.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.domain.entity.SeriesModel;
import fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter;
import fr.torrolix.izneo.widget.CoverImageView;

public abstract class ShelfSelectionSeriesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton albumSettings;
    @NonNull
    public final TextView albumsTitle;
    @NonNull
    public final CoverImageView coverImageView;
    @NonNull
    public final LinearLayout detailViewLayout;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final ImageView seriesBadge;
    @NonNull
    public final TextView seriesDescription;
    @NonNull
    public final TextView txtRead;
    @NonNull
    public final ImageView xIcon;
    /**
     * Series currently shown by the row. Only the setter changes it, and the binding pass reads it
     * to get the cover EAN and the banner.
     */
    @Bindable
    protected SeriesModel mItem;
    /**
     * Adapter consulted during binding to turn the item into a banner drawable id and a cover URL.
     * While it is null, no picture values are computed.
     */
    @Bindable
    protected BaseShelvesAdapter mAdapter;

    /**
     * The views arrive already located by the concrete subclass. _localFieldCount is the number of
     * observable slots the binding tracks; the Impl passes 0.
     */
    protected ShelfSelectionSeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton albumSettings, TextView albumsTitle, CoverImageView coverImageView,
            LinearLayout detailViewLayout, ProgressBar downloadProgressBar, RelativeLayout relativeLayout2,
            ImageView seriesBadge, TextView seriesDescription, TextView txtRead, ImageView xIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumSettings = albumSettings;
        this.albumsTitle = albumsTitle;
        this.coverImageView = coverImageView;
        this.detailViewLayout = detailViewLayout;
        this.downloadProgressBar = downloadProgressBar;
        this.relativeLayout2 = relativeLayout2;
        this.seriesBadge = seriesBadge;
        this.seriesDescription = seriesDescription;
        this.txtRead = txtRead;
        this.xIcon = xIcon;
    }

    /**
     * Implementations store the value and mark it dirty instead of updating views. Call
     * executePendingBindings when the row must show the new series at once, as in a list adapter's
     * bind step.
     */
    public abstract void setItem(@Nullable SeriesModel item);

    @Nullable
    public SeriesModel getItem() {
        return mItem;
    }

    public abstract void setAdapter(@Nullable BaseShelvesAdapter adapter);

    @Nullable
    public BaseShelvesAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ShelfSelectionSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSelectionSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater.inflate. When it is false, root is used only
        // for layout parameters and the caller adds the view itself.
        return ViewDataBinding.<ShelfSelectionSeriesItemBinding>inflateInternal(inflater, R.layout.shelf_selection_series_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfSelectionSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSelectionSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view with no layout parameters from
        // a parent.
        return ViewDataBinding.<ShelfSelectionSeriesItemBinding>inflateInternal(inflater, R.layout.shelf_selection_series_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_selection_series_item layout, because the
     * lookup is keyed on that layout id.
     */
    public static ShelfSelectionSeriesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfSelectionSeriesItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfSelectionSeriesItemBinding)bind(component, view, R.layout.shelf_selection_series_item);
    }
}
