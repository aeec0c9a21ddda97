/*
 * Gives a two-page pager on the fragment's child fragment manager, with MyLibraryFragmentV2 on
 * page 0 and MyLibraryFragment on page 1.
 */
package fr.torrolix.izneo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import fr.torrolix.izneo.ui.my_albums.MyLibraryFragment
import fr.torrolix.izneo.ui.my_albums.MyLibraryFragmentV2

class MyAlbumsPagerAdapter(fragment: Fragment, private val mIsSubscription: Boolean) :
    FragmentStatePagerAdapter(fragment.childFragmentManager) {
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gets MyLibraryFragment.
        return if (position == 0) MyLibraryFragmentV2() else MyLibraryFragment()
    }

    override fun getCount(): Int {
        return 2
    }
}
