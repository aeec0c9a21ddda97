/*
 * Provides one home category page per entry of the given list, each a new category fragment
 * created with the subscription flag and titled with the entry's name.
 */
package fr.torrolix.izneo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.ui.home.category.HomeCategoryFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final List<ShelvesCategoryParcelable> mCategoryList;
    private final boolean mIsSubscription;

    public HomePagerAdapter(@NonNull Fragment fragment, List<ShelvesCategoryParcelable> shelvesCategoryParcelableList, boolean isSubscription) {
        // The child fragment manager ties the page fragments and their saved state to the host
        // fragment.
        super(fragment.getChildFragmentManager());
        mCategoryList = shelvesCategoryParcelableList;
        mIsSubscription = isSubscription;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeCategoryFragment.newInstance(mCategoryList.get(position), mIsSubscription);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList.get(position).getName();
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so getItem and getPageTitle, which index the list directly,
        // are not asked for any position.
        return mCategoryList != null ? mCategoryList.size() : 0;
    }
}
