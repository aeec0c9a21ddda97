/*
 * Holds a pager adapter as a bindable property and installs it on any ViewPager whose layout sets
 * the pagerConfiguration attribute; setAdapter tells bound views to apply the new one.
 */
package fr.torrolix.izneo.binding.field;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.torrolix.izneo.data.BR;

public class PagerConfiguration extends BaseObservable {

    private FragmentStatePagerAdapter adapter;

    public PagerConfiguration() {
    }

    public PagerConfiguration(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Bindable
    public FragmentStatePagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        // Notifies only the adapter property, so only bindings that read getAdapter run again.
        notifyPropertyChanged(BR.adapter);
    }

    @BindingAdapter("pagerConfiguration")
    public static void configureViewPager(ViewPager pager, PagerConfiguration configuration) {
        pager.setAdapter(configuration.getAdapter());
    }
}
