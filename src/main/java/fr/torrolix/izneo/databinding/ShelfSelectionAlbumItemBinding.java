/*
 * Gives typed access to the shelf_selection_album_item layout. It exposes the albumsTitle view and
 * holds two bindable variables, a BaseShelvesFragment and an AlbumParcelable, whose setters a
 * subclass supplies. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the concrete binding. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). The getters only return the last value given to a setter,
 * so they read null until setFragment or setItem has run.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class ShelfSelectionAlbumItemBinding extends ViewDataBinding {
    /**
     * Found by its id when the layout is mapped; executeBindings in the implementation never
     * writes to it, so callers set its text themselves.
     */
    public final TextView albumsTitle;

    @Bindable
    protected BaseShelvesFragment mFragment;

    @Bindable
    protected AlbumParcelable mItem;

    /**
     * _localFieldCount tells ViewDataBinding how many observable variables the subclass may
     * register listeners on.
     */
    protected ShelfSelectionAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView albumsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumsTitle = albumsTitle;
    }

    public abstract void setFragment(@Nullable BaseShelvesFragment Fragment);

    @Nullable
    public BaseShelvesFragment getFragment() {
        return mFragment;
    }

    public abstract void setItem(@Nullable AlbumParcelable item);

    @Nullable
    public AlbumParcelable getItem() {
        return mItem;
    }

    @NonNull
    public static ShelfSelectionAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false only lends the parent's layout parameters to the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfSelectionAlbumItemBinding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item, root, attachToRoot, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view gets no layout parameters from a container and
        // stays detached.
        return ViewDataBinding.<ShelfSelectionAlbumItemBinding>inflateInternal(inflater, fr.torrolix.izneo.R.layout.shelf_selection_album_item, null, false, component);
    }
    @NonNull
    public static ShelfSelectionAlbumItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShelfSelectionAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout, because bind builds its binding from
        // the layout id given here.
        return (ShelfSelectionAlbumItemBinding)bind(component, view, fr.torrolix.izneo.R.layout.shelf_selection_album_item);
    }
}
