/*
 * Two-page pager: position 1 shows genre selection, any other position shows shelf selection, and
 * both tabs have empty titles.
 */
package fr.torrolix.izneo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.torrolix.izneo.ui.shelves_genres_selector.GenresSelectorFragment;
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesSelectorFragment;

public class ShelvesGenresSelectorPagerAdapter extends FragmentStatePagerAdapter {

	public ShelvesGenresSelectorPagerAdapter(@NonNull final FragmentManager fm) {
		super(fm);
	}

	@NonNull
	@Override
	public Fragment getItem(final int position) {
		// Position 0 falls through to the shelves page.
		if (position == 1) {
			return GenresSelectorFragment.newInstance();
		} else {
			return ShelvesSelectorFragment.newInstance();
		}
	}

	@Override
	public int getItemPosition(@NonNull final Object object) {
		// PagerAdapter calls getItemPosition for each live page on notifyDataSetChanged, so this
		// refreshes existing pages in place; the inherited result keeps them instead of recreating
		// them.
		if (object instanceof ShelvesSelectorFragment) {
			((ShelvesSelectorFragment) object).refresh();
		} else if (object instanceof GenresSelectorFragment) {
			((GenresSelectorFragment) object).refresh();
		}
		return super.getItemPosition(object);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(final int position) {
		return "";
	}
}
