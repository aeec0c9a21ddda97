/*
 * Supplies one tab page per shelf category: each page is a new ListCategoryFragment built from the
 * category at that position plus the shared reference and top-selling flag, and the tab title is
 * the category name. Pages are kept in the host fragment's child fragment manager.
 */
package fr.torrolix.izneo.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

import java.util.List;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

	private final List<ShelvesCategoryParcelable> mCategoryList;
	private final String mReference;
	private final boolean mShouldDisplayAsTopSelling;

	public ListPagerAdapter(final Fragment fragment, final List<ShelvesCategoryParcelable> categoryList, final String reference, final boolean shouldDisplayAsTopSelling) {
		super(fragment.getChildFragmentManager());
		mCategoryList = categoryList;
		mReference = reference;
		mShouldDisplayAsTopSelling = shouldDisplayAsTopSelling;
		notifyDataSetChanged();
	}

	@Nullable
	@Override
	public Fragment getItem(final int position) {
		return ListCategoryFragment.newInstance(mCategoryList.get(position), mReference, mShouldDisplayAsTopSelling);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(final int position) {
		return mCategoryList.get(position).getName();
	}

	@Override
	public int getCount() {
		// A null category list gives zero pages instead of failing.
		return mCategoryList != null ? mCategoryList.size() : 0;
	}
}
