/*
 * Helpers that turn library items into display values: a banner drawable picked from the item's
 * banner text, a picture string for a parution UUID, and a subtitle of volume, chapter and title.
 * The methods do not call each other. The picture and subtitle helpers read the fragment's
 * context, so their output depends on the fragment being attached.
 */
package fr.torrolix.izneo

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import fr.torrolix.izneo.data.entity.LibraryRecyclerItem
import fr.torrolix.izneo.data.extensions.getAlbumPicture
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModelMarker
import timber.log.Timber

abstract class BaseShelvesFragment : Fragment() {
    @DrawableRes
    fun getBanner(album: LibraryRecyclerItem): Int = 0

    /**
     * Matches the banner text exactly, so "new" gives banner_news. Null, empty or unlisted text
     * yields 0, meaning no drawable.
     */
    fun getBanner(album: LibraryModelMarker): Int {
        album.obtainBanner()?.let {
            if (it.toString().isNotEmpty()) {
                return when (it.toString()){
                    "abo" -> R.drawable.banner_abo
                    "eazy" -> R.drawable.banner_eazycomics
                    "new" -> R.drawable.banner_news
                    "soon" -> R.drawable.banner_upcoming
                    "staff" -> R.drawable.banner_coupsdecoeur
                    else -> 0
                }
            }
        }

        return 0
    }


    fun getAlbumPicture(albumParutionUUID:String?): String?{
        return if (albumParutionUUID == null) null else getAlbumPicture(context, albumParutionUUID)
    }

    fun getAlbumSubtitle(album: AlbumModel): String {
        Timber.d("getALbumSubtitle $album")
        val firstSeparator = " - "

        // For volume 3, chapter 12 and title "X", first and second give "<abbreviation>.3 - C.12 -
        // X".
        val first = if (album.volume.toString().isNotEmpty()) "${context?.getString(R.string.album_volume_abbreviation)}.${album.volume}$firstSeparator" else ""
        val second = if (album.chapter.toString().isNotEmpty()) "C.${album.chapter}$firstSeparator" else ""

        return first + second + album.title
    }
}
