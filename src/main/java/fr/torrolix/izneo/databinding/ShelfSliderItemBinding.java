/*
 * Declares the binding for the shelf_slider_item layout, one card in a home category carousel. It
 * holds two bindable variables: the SliderItemSerializable shown and the HomeCategoryFragment that
 * supplies the card's picture URL and handles clicks. The setters are abstract, and
 * ShelfSliderItemBindingImpl implements them by marking the value dirty and scheduling a rebind.
 * The static factories inflate or bind R.layout.shelf_slider_item through ViewDataBinding, and the
 * default component is used when no component is given.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.SliderItemSerializable;
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment;

public abstract class ShelfSliderItemBinding extends ViewDataBinding {
    @Bindable
    protected HomeCategoryFragment mFragment;
    @Bindable
    protected SliderItemSerializable mItem;

    /**
     * Only the component, root and observable slot count are forwarded, because this class
     * declares no view fields.
     */
    protected ShelfSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable HomeCategoryFragment fragment);

    @Nullable
    public HomeCategoryFragment getFragment() {
        return mFragment;
    }

    public abstract void setItem(@Nullable SliderItemSerializable item);

    @Nullable
    public SliderItemSerializable getItem() {
        return mItem;
    }

    @NonNull
    public static ShelfSliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot keeps LayoutInflater semantics. When it is false, the caller must add the
        // returned root to a parent.
        return ViewDataBinding.<ShelfSliderItemBinding>inflateInternal(inflater, R.layout.shelf_slider_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated detached, with no parent layout parameters.
        return ViewDataBinding.<ShelfSliderItemBinding>inflateInternal(inflater, R.layout.shelf_slider_item, null, false, component);
    }

    public static ShelfSliderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from shelf_slider_item, because lookup is keyed on that layout id.
        return (ShelfSliderItemBinding)bind(component, view, R.layout.shelf_slider_item);
    }
}
