/*
 * Gives typed access to the player layout's two views, plus static inflate and bind helpers. Every
 * overload ends in ViewDataBinding with R.layout.activity_player and uses DataBindingUtil's
 * default component when none is passed. The protected constructor stores the views once, and they
 * are never reassigned.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Exposes the views of the activity_player layout: the container the player fragment goes into
 * and the loading image. The layout declares no bound variables.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout playerFragmentContainer;
    @NonNull
    public final ImageView playerProgress;

    /**
     * Receives the container from slot 1 and the loader from slot 2 of the subclass's mapped
     * views; the subclass keeps the root itself, not this class.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout playerFragmentContainer
        , ImageView playerProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerFragmentContainer = playerFragmentContainer;
        this.playerProgress = playerProgress;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes no parent, so the inflated tree is unattached and gets no parent layout parameters.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_player instead of inflating a new one.
     */
    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPlayerBinding)bind(bindingComponent, view, R.layout.activity_player);
    }

}
