/*
 * Holds a RecyclerView's layout manager and adapter as bindable properties and applies them
 * through the "configuration" attribute. Each setter stores its value and notifies its own BR id,
 * so expressions bound to the getters are refreshed. configureRecyclerView reads both getters each
 * time the binding hands it the holder.
 */
package fr.torrolix.izneo.binding.field;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.data.BR;

/**
 * Observable holder for a RecyclerView's adapter and layout manager, applied to a list through the
 * "configuration" layout attribute.
 */
public class RecyclerConfiguration extends BaseObservable {

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    /**
     * An empty holder leaves both fields null until the setters fill them.
     */
    public RecyclerConfiguration() {
    }

    public RecyclerConfiguration(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    @Bindable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    /**
     * Sets the layout manager before the adapter, and hands each one over even when it is null.
     */
    @BindingAdapter("configuration")
    public static void configureRecyclerView(RecyclerView recyclerView, RecyclerConfiguration configuration) {
        // Bindings run once before their variables are set, with a null configuration.
        if (configuration == null) {
            return;
        }
        recyclerView.setLayoutManager(configuration.getLayoutManager());
        recyclerView.setAdapter(configuration.getAdapter());
    }
}
