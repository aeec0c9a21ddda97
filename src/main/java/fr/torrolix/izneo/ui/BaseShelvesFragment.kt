/*
 * Supplies a base fragment whose helpers are called from data-bound shelf layouts, and which
 * builds the horizontal lists and the slider carousel those layouts show. initSelectionRecycler
 * and initSliderRecycler each wrap a RecyclerBindingAdapter and a layout manager in a
 * RecyclerConfiguration, and they pass the fragment itself to the adapter as the binding variable.
 * Item layouts then call back into the fragment for image URLs, subtitles and banners. Clicks on
 * items open SerieActivity, ListActivity or WebViewActivity. The category stored by init is reused
 * when opening lists, so subclasses should call init before any "see all" click or event slide.
 */
package fr.torrolix.izneo.ui

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.torrolix.izneo.BR
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.RecyclerBindingAdapter
import fr.torrolix.izneo.binding.field.RecyclerConfiguration
import fr.torrolix.izneo.data.entity.LibraryRecyclerItem
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.AlbumParcelable
import fr.torrolix.izneo.data.entity.model.DetailedSerie
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.entity.model.SliderItemSerializable
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.list.ListActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.web_view.WebViewActivity
import fr.torrolix.izneo.widget.MyCarouselLayoutManager

import timber.log.Timber

open class BaseShelvesFragment : Fragment() {

    /**
     * Given to every series adapter built in initSelectionRecycler, including the placeholder one,
     * so subclasses must set it before building those lists.
     */
    protected var onOptionsClickListener: RecyclerBindingAdapter.SettingsClickListener? = null
    /**
     * Set to false by the first animateListUpdate call, so only that first update skips the fade.
     */
    private var mFirstLoad = true
    private var mShelvesCategory: ShelvesCategoryParcelable? = null
    private var mDetailedSerie: DetailedSerie? = null

    @SuppressWarnings("WeakerAccess")
    protected var onAlbumClickListener : RecyclerBindingAdapter.OnItemClickListener<AlbumParcelable> =
        RecyclerBindingAdapter.OnItemClickListener { view, item ->

        }

    /**
     * Opens the series screen for the clicked item, and does nothing if the fragment is no longer
     * attached to a context.
     */
    protected val mOnSerieClickedListener: RecyclerBindingAdapter.OnItemClickListener<SerieParcelable> =
        RecyclerBindingAdapter.OnItemClickListener { _, item ->
            context?.let { SerieActivity.startWithSeries(it, item.id) }
        }

    fun onSeeAllClicked(albums: AlbumModel) {

    }

    fun onSeeAllClicked(selection: SelectionParcelable) {
        // The last argument joins the category name and the selection title with an underscore,
        // for example "Comics_New"; it reads "null_..." if init was never called.
        ListActivity.start(
            context,
            mShelvesCategory,
            selection,
            "${mShelvesCategory?.name}_${selection.title}"
        )
    }

    fun getAlbumSubtitle(album: AlbumParcelable): String {
        // Builds an optional volume prefix and an optional chapter prefix. For example, volume
        // "3", chapter "12" and title "Saga" give "<abbr>.3 - C.12 - Saga", while empty volume and
        // chapter give just the title.
        val volume =
            (if (album.volume.isNotEmpty()) (if (album.volume.isNotEmpty()) "${context?.getString(R.string.album_volume_abbreviation)}.${album.volume} - " else "")
            else "") + if (album.chapter.isNotEmpty() && album.chapter.isNotEmpty()) "C.${album.chapter} - " else ""

        return volume + album.title
    }

    fun getSerieSubtitle(serie: SerieParcelable): String {
        // An empty amount gives an empty string. Otherwise the amount is parsed as an Int to
        // choose the singular or plural label, so "1" gives "1 " plus the singular label and "5"
        // gives "5 " plus the plural label.
        return if (serie.amount.isEmpty()) "" else "${serie.amount} ${if (serie.amount.toInt() == 1) context?.getString(R.string.common_album_singular) else context?.getString(
            R.string.common_album_plural
        )}"
    }

    open fun getAlbumPicture(albumId: String): String {
        // Joins the base URL resource, formatted with "fr", with the album image path and the
        // "-w200.jpg" suffix.
        return context?.getString(R.string.base_url, "fr")
            .plus("images/album/")
            .plus(albumId)
            .plus("-w200.jpg")
    }

    fun getSerieCoverUrl(serieId: String): String {
        return context?.getString(R.string.base_url, "fr")
            .plus("images/serie/")
            .plus(serieId)
            .plus("-w200.jpg")
    }

    fun getSerieFullTitle(serieParcelable: SerieParcelable): String {
        // Prefers the series title and falls back to the item title when the series title is
        // empty. Any exception thrown while reading them gives an empty string.
        return try {
            if (serieParcelable.serieTitle.isEmpty()) {
                serieParcelable.title
            } else {
                serieParcelable.serieTitle
            }
        } catch (error: Exception) {
            ""
        }
    }

    fun getBadgerSerie(serieParcelable: SerieParcelable): Int {
        // Maps the numeric banner code to a drawable: 6, 2, 7, 3 and 4 each have their own banner,
        // and any other value gives 0, meaning no banner.
        return if (serieParcelable.banner != -1 && serieParcelable.banner == 6) {
            R.drawable.banner_eazycomics
        } else if (serieParcelable.banner != null && serieParcelable.banner == 2) {
            R.drawable.banner_news
        } else if (serieParcelable.banner != null && serieParcelable.banner == 7) {
            R.drawable.banner_coupsdecoeur
        } else if (serieParcelable.banner != null && serieParcelable.banner == 3) {
            R.drawable.banner_upcoming
        } else if (serieParcelable.banner != null && serieParcelable.banner == 4) {
            R.drawable.banner_abo
        } else {
            0
        }
    }

    fun getBadgerSerieVisible(serieParcelable: SerieParcelable): Int {
        // INVISIBLE rather than GONE, so the badge keeps its layout space when there is no banner.
        return if (getBadgerSerie(serieParcelable) == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun getBanner(album: LibraryRecyclerItem): Int {
        // The same string-to-drawable mapping as the AlbumParcelable overload, applied to the
        // banner's string form. Both an unknown value and an empty one give 0.
        return if (album.banner.toString().length > 0) {
            when (album.banner.toString()) {
                "new" -> R.drawable.banner_news
                "soon" -> R.drawable.banner_upcoming
                "eazy" -> R.drawable.banner_eazycomics
                "staff" -> R.drawable.banner_coupsdecoeur
                "abo" -> R.drawable.banner_abo
                else -> 0
            }
        } else {
            0
        }
    }

    fun getBanner(album: AlbumParcelable): Int {
        return if (album.banner.length > 0) {
            when (album.banner) {
                "new" -> R.drawable.banner_news
                "soon" -> R.drawable.banner_upcoming
                "eazy" -> R.drawable.banner_eazycomics
                "staff" -> R.drawable.banner_coupsdecoeur
                "abo" -> R.drawable.banner_abo
                else -> 0
            }
        } else {
            0
        }
    }

    fun initSelectionRecycler(selection: SelectionParcelable): RecyclerConfiguration {
        val configuration: RecyclerConfiguration =
            if (selection.albums != null && selection.albums.isNotEmpty()) {
                val adapter: RecyclerBindingAdapter<AlbumParcelable> =
                    RecyclerBindingAdapter<AlbumParcelable>(
                        R.layout.shelf_selection_album_item,
                        BR.item,
                        ArrayList(selection.albums),
                        BR.fragment,
                        this@BaseShelvesFragment
                    )
                adapter.setTOnItemClickListener(onAlbumClickListener)
                RecyclerConfiguration(adapter, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            } else if (selection.series != null && selection.series.isNotEmpty()) {
                val adapter: RecyclerBindingAdapter<SerieParcelable> =
                    RecyclerBindingAdapter<SerieParcelable>(
                        R.layout.shelf_selection_serie_item, if((selection.title == "Reprendre mes dernières lectures")) R.layout.shelf_selection_serie_item_new else -1,
                        BR.item,
                        ArrayList(selection.series),
                        BR.fragment,
                        this
                    )
                adapter.setSettingsListener(onOptionsClickListener)
                // The listener captures the context current at setup. If the fragment is detached
                // at that moment, null is set and clicks go unhandled.
                adapter.setTOnItemClickListener(context?.let { getSerieClickListener(it) })
                RecyclerConfiguration(adapter, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            } else {
                // Placeholder item so the shelf is still displayed
                val serieParcelable = SerieParcelable()
                val series: ArrayList<SerieParcelable> = ArrayList<SerieParcelable>()
                series.add(serieParcelable)
                val adapter: RecyclerBindingAdapter<SerieParcelable> =
                    RecyclerBindingAdapter<SerieParcelable>(
                        R.layout.shelf_selection_serie_item, if((selection.title == "Reprendre mes dernières lectures")) R.layout.shelf_selection_serie_item_new else -1,
                        BR.item,
                        series,
                        BR.fragment,
                        this
                    )
                adapter.setSettingsListener(onOptionsClickListener)
                adapter.setTOnItemClickListener(context?.let { getSerieClickListener(it) })
                RecyclerConfiguration(adapter, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            }

        Timber.tag("RecyclerConfiguration").d("config $configuration")
        return configuration
    }

    protected fun getSerieClickListener(context: Context) : RecyclerBindingAdapter.OnItemClickListener<SerieParcelable> {
        return RecyclerBindingAdapter.OnItemClickListener { _, item -> SerieActivity.startWithSeries(context, item.id) }
    }

    fun initSliderRecycler(shelfSublist: ShelfSublistOld): RecyclerConfiguration {
        val adapter = RecyclerBindingAdapter(
            R.layout.shelf_slider_item,
            BR.item,
            ArrayList(shelfSublist.mainslider),
            BR.fragment,
            this
        )
        // Infinite looping is enabled only when there are at least two slides, so a single slide
        // is not repeated.
        if (shelfSublist.mainslider.size > 1) {
            adapter.setIsInfiniteLoop(true)
        }

        // The carousel receives the slide width from the dimension resource and the host
        // activity's display width, in pixels. Each falls back to 0 when it cannot be obtained.
        val layoutManager = MyCarouselLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
            context?.resources?.getDimension(R.dimen.slider_item_width) ?: 0f,
            (context as BaseActivity?)?.windowManager?.defaultDisplay?.width ?: 0
        )

        return RecyclerConfiguration(adapter, layoutManager)
    }

    fun getSeriePicture(serieId: String?): String {
        // A null serieId gives a URL with an empty id segment, i.e. ending in
        // "images/serie/-w200.jpg".
        return context?.getString(R.string.base_url, "fr")
            .plus("images/serie/")
            .plus(serieId ?: "")
            .plus("-w200.jpg")
    }

    fun getSliderPicture(slideId: String): String {
        return context?.getString(R.string.base_url, "fr")
            .plus("images/OperationSlideApp/")
            .plus(slideId)
            .plus(".jpg")
    }

    fun setDetailedSerie(detailedSerie: DetailedSerie?) {
        mDetailedSerie = detailedSerie
    }

    /**
     * Picks an action by substring, in this order: "openalbum", "openwebtoon", "openevent", then
     * any http link. An https URL that contains "openalbum" therefore opens the album, not the web
     * view.
     */
    fun openSliderItemDetail(item: SliderItemSerializable) {

        Timber.tag("BaseShelvesFragment").d("openSliderItemDetail url %s", item.linkedUrl)

        val url: String = item.linkedUrl
        if (url.isNotEmpty()) {
            if (url.contains("openalbum")) {
                // Trailing empty segments are dropped, so "x/openalbum/123/" and "x/openalbum/123"
                // both give "123" as the album id.
                url.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().let { parts ->
                    if (parts.isNotEmpty()) {
                        val albumId = parts[parts.size - 1]
                        Timber.tag("BaseShelvesFragment").d("openSliderItemDetail opening album %s", albumId)
                        context?.let {
                            SerieActivity.startWithAlbum(
                                it,
                                albumId
                            )
                        }
                    }
                }
            } else if (url.contains("openwebtoon")) {
                Timber.tag("BaseShelvesFragment").d("openSliderItemDetail opening webtoon")
                url.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().let { parts ->
                    if (parts.size > 2) {
                        // For webtoons the id is the second-to-last segment. For example,
                        // "x/openwebtoon/456/7" opens album "456"; at least three segments are
                        // needed.
                        val albumId = parts[parts.size - 2]
                        context?.let {
                            SerieActivity.startWithAlbum(
                                it,
                                albumId
                            )
                        }
                    }
                }

            } else if (url.contains("openevent")) {
                url.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().let {
                    if (it.size > 2) {
                        // For example, "x/openevent/42" builds an "event" selection with itemId
                        // "42", titled after the slide, and opens it in the category list.
                        val itemId = it[it.size - 1]

                        val selection = SelectionParcelable().apply {
                            reference = "event"
                            this.itemId = itemId
                            this.title = item.title
                        }
                        ListActivity.start(
                            context,
                            mShelvesCategory,
                            selection,
                            "${mShelvesCategory?.name}_${selection.title}"
                        )
                    }

                }

            } else if (url.contains("https") || url.contains("http")) {
                // Reached only when no open* keyword matched. Any URL containing "http" is shown
                // in the in-app web view, titled after the slide.
                WebViewActivity.start(context, item.title, url, true)
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected fun animateListUpdate(view: View, runnable: Runnable?) {
        // The runnable is expected to change the view's content; posting it defers it until after
        // the current frame.
        if (mFirstLoad) {
            // No animation, but make sure the runnable is called.
            mFirstLoad = false
            view.post(runnable)
            return
        }

        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 250
        // Clearing the animation on fade-in end leaves the view fully opaque with no animation
        // attached.
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = 250
        // Runs the update only once the view is fully faded out, and then fades it back in. The
        // content changes while the view is invisible, and the whole transition lasts about 500
        // ms.
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.post(runnable)
                view.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        // Starts the two-step fade; the runnable runs only when the fade-out ends.
        view.startAnimation(fadeOut)
    }

    @SuppressWarnings("WeakerAccess")
    protected fun init(category: ShelvesCategoryParcelable?) {
        // Stores the category used when opening lists, both for "see all" and for event slides.
        mShelvesCategory = category
    }

    companion object {
        @SuppressWarnings("WeakerAccess")
        @JvmStatic
        @BindingAdapter("setText")
        fun setText(textView: TextView, text: String?) {
            // Null or empty text leaves the current text in place. Equal text is skipped, so the
            // TextView is not reassigned on each rebind.
            if (text != null && text.isNotEmpty() && textView.text != text) {
                textView.text = text
            }
        }
    }


}
