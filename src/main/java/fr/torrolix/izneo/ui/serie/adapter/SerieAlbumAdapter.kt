/*
 * Binds a list of albums to RecyclerView rows, with an optional subscribe row at the top, and
 * turns taps into AlbumAction callbacks on a single listener. When showSubscription is set,
 * adapter positions are one ahead of indexes in items, and getItemCount, getItemViewType,
 * onBindViewHolder and the download callbacks all apply that same shift, so they must agree. As a
 * DownloadListener it writes download progress and state into the matching AlbumModel and asks for
 * that one row to be rebound. onBindViewHolder then reads those fields to show the progress and
 * downloaded overlays. setList and setSub replace the data or the colour mode and rebind every
 * row.
 */
package fr.torrolix.izneo.ui.serie.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.getInAppId
import fr.torrolix.izneo.data.extensions.getSerieTitle
import fr.torrolix.izneo.data.helper.DateHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.databinding.ItemSerieSubscriptionBinding
import fr.torrolix.izneo.databinding.ItemSeriealbumBinding
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel

import org.joda.time.LocalDate

import timber.log.Timber

/**
 * context is used for inflation, resources and Glide, and must be an Activity for download updates
 * to reach the screen; inAppManager supplies prices only for albums that are neither owned nor
 * free.
 */
class SerieAlbumAdapter(
    val context: Context,
    val inAppManager: InAppManager?,
    var isSubscription: Boolean,
    private val showSubscription: Boolean,
    private var items: List<AlbumModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DownloadListener {

    /**
     * Receives every row action and the end-of-list signal; while it is null, taps do nothing.
     */
    var listener: SerieAlbumListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The subscribe layout is used only for view type 0 and only when the stored language code
        // is not EN; otherwise view type 0 also gets an album row.
        return if (PreferencesHelper.retrieveLanguage(context)!!.code != "EN" && viewType == 0) {
            val binding =
                ItemSerieSubscriptionBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_serie_subscription, parent, false),
                )
            SubscribeHolder(binding)
        } else {
            val binding =
                ItemSeriealbumBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_seriealbum, parent, false),
                )
            SerieAlbumHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the adapter position to an index in items: with the subscribe row shown, position 3
        // binds items[2] and position 0 gives -1.
        val currentPosition = if (showSubscription) position - 1 else position
        if (holder is SubscribeHolder) {
            holder.tvSubscribeAction.setOnClickListener {
                // The subscribe action carries an empty AlbumModel because the row stands for no
                // album.
                listener?.onActionClick(AlbumModel(), AlbumAction.SUBSCRIBE)
            }
            return
        }
        // A negative index comes only from position 0 with the subscribe row on, so no album is
        // read for it.
        if (currentPosition < 0) {
            return
        }
        if (holder is SerieAlbumHolder) {
            val item = items[currentPosition]
            val imageOfCover = item.getImageForWidth(150)
            Timber.d("image request: ${context.getString(R.string.base_url, "fr")}$imageOfCover")
            // The cover URL is the base_url string formatted with "fr", followed by the image path
            // picked for a width of 150.
            Glide.with(context).load(
                context.getString(
                    R.string.base_url,
                    "fr",
                ) + imageOfCover,
            ).into(holder.imgAlbum)

            holder.imgAlbum.setOnClickListener {
                if (item.inUserLibrary || item.inUserSubscription) {
                    // An owned album opens unless its publication date parses and is after today,
                    // matching when the player icon is shown.
                    val isAfterDate = item.publicationDate?.let {
                        DateHelper.parseSimpleDate(it)?.isAfter(
                            LocalDate(),
                        )
                    } ?: false
                    if (!isAfterDate) {
                        listener?.onActionClick(item, AlbumAction.READ)
                    }
                } else if (item.previewAvailable || item.isAlbumFree()) {
                    listener?.onActionClick(item, AlbumAction.READ)
                }
            }

            holder.tvAlbumName.text = item.getSerieTitle(context)
            holder.tvAlbumName.setOnClickListener {
                // An empty synopsis disables the info action here and on imgAlbumInfos, which is
                // also made invisible below.
                if (item.synopsis != "") {
                    listener?.onActionClick(item, AlbumAction.INFO)
                }
            }

            holder.imgAlbumInfos.setOnClickListener {
                if (item.synopsis != "") {
                    listener?.onActionClick(item, AlbumAction.INFO)
                }
            }

            holder.imgAlbumInfos.visibility = if (item.synopsis != "") VISIBLE else INVISIBLE
            // Banner colour and text are looked up by name from the banner value, e.g. banner X
            // needs both R.color.banner_color_X and R.string.banner_X; getIdentifier returns 0 for
            // a missing name, so a banner lacking either resource is hidden.
            val bannerColorId = context.resources.getIdentifier(
                "banner_color_${item.banner}",
                "color",
                context.packageName,
            )
            val bannerStringId = context.resources.getIdentifier(
                "banner_${item.banner}",
                "string",
                context.packageName,
            )
            if (bannerColorId > 0 && bannerStringId > 0) {
                holder.tvAlbumBanner.visibility = VISIBLE
                holder.tvAlbumBanner.setBackgroundColor(ContextCompat.getColor(context, bannerColorId))
                holder.tvAlbumBanner.text = context.getString(bannerStringId)
            } else {
                holder.tvAlbumBanner.visibility = GONE
            }
            // rate is converted to a float for the star bar, and rateAmount is shown in brackets,
            // e.g. 12 becomes (12).
            holder.rbStars.rating = item.rate.toFloat()
            holder.tvAlbumRateAmount.text =
                "(${item.rateAmount})"

            // The review link is hidden at zero reviews, but its plural text is still set.
            if (item.reviewAmount == 0) {
                holder.tvAlbumReview.visibility = GONE
            } else {
                holder.tvAlbumReview.visibility = VISIBLE
            }
            holder.tvAlbumReview.text = context.resources.getQuantityString(
                R.plurals.reviews,
                item.reviewAmount,
                item.reviewAmount,
            )
            holder.tvAlbumReview.setOnClickListener {
                listener?.onActionClick(item, AlbumAction.REVIEW)
            }

            // Owned or subscribed albums show the download label, free ones the free label, and
            // the rest the in-app price for getInAppId, which is null when inAppManager is null.
            holder.tvAction.text = when {
                item.inUserLibrary || item.inUserSubscription -> context.getString(R.string.my_albums_download)
                item.isAlbumFree() -> {
                    context.getString(R.string.detail_page_album_price_free)
                }
                else -> inAppManager?.getPriceForInApp(item.getInAppId())
            }

            // The colour follows isSubscription, which setSub changes for all rows.
            holder.tvAction.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isSubscription) R.color.izneo_sub_green else R.color.izneo_orange,
                ),
            )
            // An owned album's action downloads it, so the button goes once a download is pending,
            // running or done, and for albums that may only be read online. The future-date check
            // further down overrides it.
            holder.tvAction.visibility = if ((item.downloadState != DownloadState.PENDING) &&
                (item.downloadState != DownloadState.IN_PROGRESS) &&
                (item.downloadState != DownloadState.SUCCEEDED) && !item.onlyRead
            ) {
                VISIBLE
            } else {
                INVISIBLE
            }

            // The same button downloads owned albums and buys the rest, matching the label set
            // above.
            holder.tvAction.setOnClickListener {
                if (item.inUserLibrary || item.inUserSubscription) {
                    listener?.onActionClick(item, AlbumAction.DOWNLOAD)
                } else {
                    listener?.onActionClick(item, AlbumAction.PURCHASE)
                }
            }

            holder.imgShare.setOnClickListener {
                listener?.onActionClick(item, AlbumAction.SHARE)
            }

            holder.imgWishlist.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.inUserWishlist) R.drawable.ic_list_added else R.drawable.ic_list_add,
                ),
            )
            holder.imgWishlist.setOnClickListener {
                listener?.onActionClick(item, AlbumAction.WISHLIST)
            }
            // Wishlist is offered only for albums the user neither owns nor subscribes to and that
            // are not onlyRead.
            holder.imgWishlist.visibility =
                if (item.inUserLibrary || item.inUserSubscription || item.onlyRead) {
                    INVISIBLE
                } else {
                    VISIBLE
                }

            holder.imgLibrary.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.inUserLibrary) R.drawable.ic_library_added else R.drawable.ic_library_add,
                ),
            )
            holder.imgLibrary.setOnClickListener {
                listener?.onActionClick(item, AlbumAction.LIBRARY)
            }
            // The library button appears only for subscription albums, and its icon shows whether
            // the album is already in the library.
            holder.imgLibrary.visibility = if (item.inUserSubscription) VISIBLE else INVISIBLE

            // The player icon is tinted by subscription mode for owned, subscribed or free albums
            // and is white otherwise; its visibility is set separately below.
            holder.imgPlayer
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            item.inUserLibrary || item.inUserSubscription || item.isAlbumFree() -> {
                                if (isSubscription) {
                                    R.drawable.icplayergreen
                                } else {
                                    R.drawable.icplayerorange
                                }
                            }

                            else -> {
                                R.drawable.icplayerwhite
                            }
                        },
                    ),
                )

            // Same date test as the cover tap: an owned album dated after today hides both the
            // player and the action button, overriding the visibility set earlier, while a null or
            // unparsed date counts as not after.
            if (item.inUserLibrary || item.inUserSubscription) {
                val isAfterDate = item.publicationDate?.let {
                    DateHelper.parseSimpleDate(it)?.isAfter(
                        LocalDate(),
                    )
                } ?: false
                if (isAfterDate) {
                    holder.imgPlayer.visibility = INVISIBLE
                    holder.tvAction.visibility = INVISIBLE
                } else {
                    holder.imgPlayer.visibility = VISIBLE
                }
            } else if (item.previewAvailable || item.isAlbumFree()) {
                holder.imgPlayer.visibility = VISIBLE
            } else {
                holder.imgPlayer.visibility = INVISIBLE
            }

            // manage downloading progress
            holder.cstProgress.visibility =
                if ((item.downloadState != DownloadState.PENDING) && (item.downloadState != DownloadState.IN_PROGRESS)) {
                    INVISIBLE
                } else {
                    VISIBLE
                }
            // The bar and percent text are filled on every bind, even while the overlay is hidden;
            // a progress of 40 shows 40%.
            holder.pgDownload.progress = item.downloadProgress
            holder.tvProgress.text = "${item.downloadProgress}%"
            // The downloaded badge shows only for SUCCEEDED, and the progress overlay only for
            // PENDING and IN_PROGRESS, so any other state shows neither.
            holder.cstDownloaded.visibility =
                if (item.downloadState != DownloadState.SUCCEEDED) INVISIBLE else VISIBLE

            // This compares the item index with the item count, so it fires on the last album.
            if (currentPosition == items.size - 1) {
                // Passes the album count without the subscribe row, and fires again on every
                // rebind of the last album.
                listener?.onBottomReached(items.size)
            }
        }
    }

    /**
     * One extra position holds the subscribe row when it is shown.
     */
    override fun getItemCount(): Int = if (showSubscription) items.size + 1 else items.size

    /**
     * Type 0 marks the subscribe row at position 0; every other position is an album row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showSubscription && position == 0) {
            0
        } else {
            1
        }
    }

    enum class AlbumAction { SHARE, READ, PURCHASE, DOWNLOAD, WISHLIST, LIBRARY, REVIEW, INFO, SUBSCRIBE }

    /**
     * Keeps the given list itself, so the download callbacks later write progress and state into
     * these same AlbumModel objects.
     */
    fun setList(list: List<AlbumModel>) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Switches the colour of action buttons and player icons and rebinds every row.
     */
    fun setSub(boolean: Boolean) {
        isSubscription = boolean
        notifyDataSetChanged()
    }

    /**
     * onActionClick gets the tapped album and action; onBottomReached gets the album count when
     * the last album is bound.
     */
    interface SerieAlbumListener {
        fun onActionClick(item: AlbumModel, action: AlbumAction)
        fun onBottomReached(totalItemCount: Int)
    }

    /**
     * Finds the first album whose id equals the download's epubId, stores its progress and
     * requests a rebind of that row on the UI thread, adding one when the subscribe row is shown;
     * the return leaves the whole method after that first match, and without an Activity context
     * the value is stored but nothing is redrawn.
     */
    override fun onDownloadProgressChanged(download: Download) {
        if (download != null) {
            items.forEachIndexed { index, item ->
                if (download.epubId == item.id) {
                    item.downloadProgress = download.progress
                    (context as? Activity)?.runOnUiThread {
                        this.notifyItemChanged(if (showSubscription) index + 1 else index)
                    }
                    return
                }
            }
        }
    }

    /**
     * Same lookup as the progress callback, storing the state that drives the overlays, action
     * button and badge in onBindViewHolder.
     */
    override fun onDownloadStateChanged(download: Download) {
        if (download != null) {
            items.forEachIndexed { index, item ->
                if (download.epubId == item.id) {
                    item.downloadState = download.state
                    (context as? Activity)?.runOnUiThread {
                        this.notifyItemChanged(if (showSubscription) index + 1 else index)
                    }
                    return
                }
            }
        }
    }

    /**
     * Clearing the download history leaves the rows unchanged.
     */
    override fun onDownloadHistoryCleared() {
    }
}
