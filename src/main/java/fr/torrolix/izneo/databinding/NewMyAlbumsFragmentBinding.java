/*
 * Declares the binding type for the new_my_albums_fragment layout. It exposes only that layout's
 * NonSwipeableViewPager and offers static inflate and bind entry points that all resolve to this
 * layout and cast the result to this type.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class NewMyAlbumsFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final fr.torrolix.izneo.widget.NonSwipeableViewPager pager;

    protected NewMyAlbumsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.torrolix.izneo.widget.NonSwipeableViewPager pager
        ) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static NewMyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true. The cast expects this layout's binding to be of this type.
        return (NewMyAlbumsFragmentBinding)ViewDataBinding.inflateInternal(inflater, fr.torrolix.izneo.R.layout.new_my_albums_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewMyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyAlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the returned view is detached.
        return (NewMyAlbumsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_my_albums_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static NewMyAlbumsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewMyAlbumsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view of this layout that is already inflated, instead of
        // inflating a new one.
        return (NewMyAlbumsFragmentBinding)bind(bindingComponent, view, R.layout.new_my_albums_fragment);
    }

}
