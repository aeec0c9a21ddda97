/*
 * Declares the binding for the shelf_slider layout, a horizontal shelf of items. It holds two
 * bindable variables: the ShelfSublistOld being shown and the BaseShelvesFragment that turns it
 * into a recycler configuration. The setters are abstract, and ShelfSliderBindingImpl implements
 * them by marking the value dirty and scheduling a rebind. The static factories inflate or bind
 * R.layout.shelf_slider through ViewDataBinding, and the default component is used when none is
 * passed.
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
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld;
import fr.torrolix.izneo.ui.BaseShelvesFragment;

public abstract class ShelfSliderBinding extends ViewDataBinding {
    @Bindable
    protected BaseShelvesFragment mFragment;
    @Bindable
    protected ShelfSublistOld mItem;

    /**
     * No view fields are declared here, so the constructor only forwards the component, root and
     * observable slot count.
     */
    protected ShelfSliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable BaseShelvesFragment fragment);

    @Nullable
    public BaseShelvesFragment getFragment() {
        return mFragment;
    }

    public abstract void setItem(@Nullable ShelfSublistOld item);

    @Nullable
    public ShelfSublistOld getItem() {
        return mItem;
    }

    @NonNull
    public static ShelfSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has LayoutInflater semantics. When it is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ShelfSliderBinding>inflateInternal(inflater, R.layout.shelf_slider, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ShelfSliderBinding>inflateInternal(inflater, R.layout.shelf_slider, null, false, component);
    }

    public static ShelfSliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from shelf_slider, because lookup is keyed on that layout id.
        return (ShelfSliderBinding)bind(component, view, R.layout.shelf_slider);
    }
}
