/*
 * Gives typed access to the shelf_selection_album_item_library layout. Eight views located at
 * inflation are exposed as public final fields. Two bindable variables, a BaseShelvesAdapter and
 * an AlbumModel, are held for the subclass whose setters fill them. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The getters return only the last value set, which is null
 * before any setter call.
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

import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.ui.adapter.BaseShelvesAdapter;
import fr.torrolix.izneo.widget.CoverImageView;

public abstract class ShelfSelectionAlbumItemLibraryBinding extends ViewDataBinding {
    /**
     * Of these views, only coverImageView is written by executeBindings in the implementation.
     * Callers drive the settings button, progress bar, seek bar, title and icon themselves.
     */
    public final ImageButton albumSettings;
    public final TextView albumsTitle;
    public final CardView cardView;
    public final CoverImageView coverImageView;
    public final ProgressBar downloadProgressBar;
    public final FrameLayout frameRoot;
    public final SeekBar seekBarProgress;
    public final ImageView xIcon;

    /**
     * Source of the cover picture and banner drawable. The implementation registers no listener on
     * it, so changes inside it show only after setAdapter, setItem or invalidateAll.
     */
    @Bindable
    protected BaseShelvesAdapter mAdapter;

    /**
     * Plain value with no listener registered, so only calling setItem again refreshes the views.
     */
    @Bindable
    protected AlbumModel mItem;

    /**
     * The subclass fills these parameters from its binding slots, in this order, and the
     * constructor stores each one in the matching public field.
     */
    protected ShelfSelectionAlbumItemLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton albumSettings, TextView albumsTitle, CardView cardView, CoverImageView coverImageView
        , ProgressBar downloadProgressBar, FrameLayout frameRoot, SeekBar seekBarProgress
        , ImageView xIcon
    ) {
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

    public abstract void setAdapter(@Nullable BaseShelvesAdapter Adapter);

    @Nullable
    public BaseShelvesAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable AlbumModel item);

    @Nullable
    public AlbumModel getItem() {
        return mItem;
    }

    @NonNull
    public static ShelfSelectionAlbumItemLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false only lends the parent's layout parameters to the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal takes the layout id, so the binding returned is the one registered for
        // shelf_selection_album_item_library.
        return ViewDataBinding.<ShelfSelectionAlbumItemLibraryBinding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item_library, root, attachToRoot, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root stays detached and gets no layout parameters
        // from a container.
        return ViewDataBinding.<ShelfSelectionAlbumItemLibraryBinding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item_library, null, false, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout; bind looks the binding up by this
        // layout id.
        return (ShelfSelectionAlbumItemLibraryBinding)bind(component, view, fr.torrolix.izneo.R.layout.shelf_selection_album_item_library);
    }
}
