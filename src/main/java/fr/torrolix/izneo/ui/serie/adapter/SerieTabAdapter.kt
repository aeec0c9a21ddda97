/*
 * Supplies one SerieAlbumsFragment per tab title to a ViewPager2, choosing each fragment's album
 * list type by matching the title against localized singular and plural resource strings.
 * getItemCount and createFragment both read the current tabs list, so the titles decide both how
 * many pages exist and what each page loads.
 */
package fr.torrolix.izneo.ui.serie.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.ui.serie.fragment.SerieAlbumsFragment

class SerieTabAdapter(fragmentActivity: FragmentActivity, var tabs: List<String>) :
    FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * The checks run in the order volumes, chapters, others, subscription, so a title containing
     * both a volume word and a chapter word becomes volumes, and a title that matches none falls
     * back to to-buy. For example, a title containing the plural chapter string yields chapters. A
     * position outside tabs throws from the list access.
     */
    override fun createFragment(position: Int): Fragment {
        // The album list type is derived from the localized tab title
        val tab: String =
            if (tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_volume_single))
                || tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_volume_plural))
            ) {
                "volumes"

            } else if (tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_chapter_single))
                || tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_chapter_plural))
            ) {
                "chapters"
            } else if (tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_other_single))
                || tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_other_plural))
            ) {
                "others"
            } else if (tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_subscription_single))
                || tabs[position].contains(IzneoApplication.context
                    .getString(R.string.serie_subscription_plural))
            ) {
                "subscription"
            } else {
                "to-buy"
            }

        return SerieAlbumsFragment.newInstance(tab)
    }

}
