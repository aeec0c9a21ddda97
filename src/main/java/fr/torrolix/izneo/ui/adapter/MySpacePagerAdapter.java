package fr.torrolix.izneo.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2;

/**
 * Pager with a single page. getItem ignores the position and builds a fresh MyLibraryFragmentV2
 * each time it is called.
 */
public class MySpacePagerAdapter extends FragmentStatePagerAdapter {

	public MySpacePagerAdapter(final Fragment fragment) {
		super(fragment.getChildFragmentManager());
	}

	@Nullable
	@Override
	public Fragment getItem(final int position) {
		return new MyLibraryFragmentV2();
	}

	@Override
	public int getCount() {
		return 1;
	}
}
