/*
 * Builds one catalog category page per entry of the given list, each a new category fragment
 * carrying the subscription flag, with the entry's name as its tab title.
 */
package fr.torrolix.izneo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.ui.catalog.category.CatalogCategoryFragment;

import java.util.List;

/**
 * Adapter for catalog viewpager
 */
public class CatalogPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ShelvesCategoryParcelable> mCategoryList;
    private final boolean mIsSubscription;

    /**
     * @param fragment     the parent fragment whose child fragment manager is used
     * @param categoryList the list of category
     */
    public CatalogPagerAdapter(@NonNull Fragment fragment, List<ShelvesCategoryParcelable> categoryList,
                               boolean isSubscription) {
        // Using the parent fragment's child manager ties the page fragments and their saved state
        // to that parent fragment.
        super(fragment.getChildFragmentManager());
        mCategoryList = categoryList;
        mIsSubscription = isSubscription;
    }

    @Override
    public Fragment getItem(int position) {
        return CatalogCategoryFragment.newInstance(mCategoryList.get(position), mIsSubscription);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList.get(position).getName();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem and getPageTitle, which index the list
        // directly, are not asked for any position.
        return mCategoryList != null ? mCategoryList.size() : 0;
    }
}
