/*
 * Gives typed access to the shelf_selection_album_item_v2 layout. Seven views located at inflation
 * are exposed as public final fields. Two bindable variables, a LibraryRecyclerAdapter and an
 * AlbumModel, are held for the subclass whose setters fill them. Static inflate and bind pass the
 * layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The getters return the last value set, or null before any
 * setter call.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.ui.adapter.LibraryRecyclerAdapter;
import fr.torrolix.izneo.widget.CoverImageView;

public abstract class ShelfSelectionAlbumItemV2Binding extends ViewDataBinding {
    /**
     * Only coverImageView among these is written by executeBindings in the implementation. The
     * button, title, progress bar, seek bar, layout and icon are left to callers.
     */
    public final ImageButton albumSettings;
    public final TextView albumsTitle;
    public final CoverImageView coverImageView;
    public final ProgressBar downloadProgressBar;
    public final RelativeLayout relativeLayout2;
    public final SeekBar seekBarProgress;
    public final ImageView xIcon;

    /**
     * Supplies the cover picture and banner drawable. No listener is registered on it, so changes
     * inside it show only after a setter call or invalidateAll.
     */
    @Bindable
    protected LibraryRecyclerAdapter mAdapter;

    /**
     * Not observed by the implementation, so only calling setItem again refreshes the cover and
     * banner.
     */
    @Bindable
    protected AlbumModel mItem;

    /**
     * The subclass passes views in this parameter order, taken from its binding slots, and each is
     * stored in the matching public field.
     */
    protected ShelfSelectionAlbumItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton albumSettings, TextView albumsTitle, CoverImageView coverImageView
        , ProgressBar downloadProgressBar, RelativeLayout relativeLayout2, SeekBar seekBarProgress
        , ImageView xIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumSettings = albumSettings;
        this.albumsTitle = albumsTitle;
        this.coverImageView = coverImageView;
        this.downloadProgressBar = downloadProgressBar;
        this.relativeLayout2 = relativeLayout2;
        this.seekBarProgress = seekBarProgress;
        this.xIcon = xIcon;
    }

    public abstract void setAdapter(@Nullable LibraryRecyclerAdapter Adapter);

    @Nullable
    public LibraryRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable AlbumModel item);

    @Nullable
    public AlbumModel getItem() {
        return mItem;
    }

    @NonNull
    public static ShelfSelectionAlbumItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false only lends the parent's layout parameters to the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives the layout id and returns the binding registered for
        // shelf_selection_album_item_v2.
        return ViewDataBinding.<ShelfSelectionAlbumItemV2Binding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root stays detached and gets no layout parameters
        // from a container.
        return ViewDataBinding.<ShelfSelectionAlbumItemV2Binding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item_v2, null, false, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout, since bind selects the binding by this
        // layout id.
        return (ShelfSelectionAlbumItemV2Binding)bind(component, view, fr.torrolix.izneo.R.layout.shelf_selection_album_item_v2);
    }
}
