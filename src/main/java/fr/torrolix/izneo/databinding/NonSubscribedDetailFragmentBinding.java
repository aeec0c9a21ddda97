/*
 * Abstract binding for the non_subscribed_detail_fragment layout. Its constructor stores the
 * eleven view references a subclass passes in. The fragment is kept in a protected @Bindable field
 * that only the abstract setFragment writes. The static inflate and bind helpers all target this
 * layout and cast the result to this type.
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

public abstract class NonSubscribedDetailFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button button;
    /**
     * Holds null when built by NonSubscribedDetailFragmentBindingImpl, which passes no view here,
     * so check it before use.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvInfo;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView imageView6;
    /**
     * Also null when built by NonSubscribedDetailFragmentBindingImpl; check it before use.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShelfImage;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;

    protected NonSubscribedDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , androidx.cardview.widget.CardView cvInfo
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , androidx.appcompat.widget.AppCompatImageView ivShelfImage
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        ) {
        // Passes the slot count up so the base class can track that many observables;
        // NonSubscribedDetailFragmentBindingImpl passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cvInfo = cvInfo;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.ivShelfImage = ivShelfImage;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
    /**
     * Abstract so the subclass can store the fragment, mark its dirty bit and schedule a rebind in
     * one call.
     */
    public abstract void setFragment(@Nullable fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment Fragment);
    @Nullable
    public fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment getFragment() {
        // Returns null until setFragment is first called.
        return mFragment;
    }
    @Bindable
    @Nullable
    protected fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment mFragment;

    @NonNull
    public static NonSubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NonSubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true. The cast
        // expects this layout's binding to be of this type.
        return (NonSubscribedDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, fr.torrolix.izneo.R.layout.non_subscribed_detail_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NonSubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NonSubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the returned view is detached.
        return (NonSubscribedDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.non_subscribed_detail_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static NonSubscribedDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NonSubscribedDetailFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view of this layout that is already inflated, instead of inflating one.
        return (NonSubscribedDetailFragmentBinding)bind(bindingComponent, view, R.layout.non_subscribed_detail_fragment);
    }

}
