/*
 * Helpers for shelf adapters that turn library models into an album picture, a banner drawable
 * resource and a subtitle string. Subclasses supply the RecyclerView behaviour and call these
 * while binding rows.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.LibraryRecyclerItem
import fr.torrolix.izneo.data.extensions.getAlbumPicture
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.LibraryModelMarker
import timber.log.Timber

abstract class BaseShelvesAdapter(
    private val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null id returns null without calling the picture lookup.
     */
    fun getAlbumPicture(id: String?) : String? {
        return id?.let { getAlbumPicture(context, it) }
    }

    /**
     * The banner is matched as text. For example "new" gives R.drawable.banner_news, while an
     * empty or unmatched value gives 0.
     */
    fun getBanner(album: LibraryModelMarker): Int {
        if (album.obtainBanner().toString().isNotEmpty()) {
            return when (album.obtainBanner().toString()) {
                "abo" -> R.drawable.banner_abo
                "new" -> R.drawable.banner_news
                "eazy" -> R.drawable.banner_eazycomics
                "soon" -> R.drawable.banner_upcoming
                "staff" -> R.drawable.banner_coupsdecoeur
                else -> 0
            }
        }
        return 0
    }

    /**
     * Volume 2, chapter 5 and title T give the volume abbreviation followed by ".2 - C.5 - T". An
     * empty volume or chapter drops its prefix.
     */
    fun getAlbumSubtitle(album: AlbumModel): String {
        Timber.d("getALbumSubtitle $album")
        val volume = if (album.volume.toString()
                .isNotEmpty()
        ) "${context?.getString(R.string.album_volume_abbreviation)}.${album.volume} - " else ""

        val chapter = if (album.chapter.toString()
                .isNotEmpty() && album.chapter.toString().isNotEmpty()
        ) "C.${album.chapter} - " else ""

        return volume + chapter + album.title
    }

    fun getBanner(album: LibraryRecyclerItem): Int {
        return 0
    }

}
