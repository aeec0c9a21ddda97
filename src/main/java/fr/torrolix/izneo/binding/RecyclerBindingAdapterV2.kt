/*
 * Shows a mixed list of albums and series in a RecyclerView, choosing the row layout from each
 * item's runtime type and binding it through data binding plus direct view lookups. Each bind
 * wires click callbacks that report the adapter position, and shows or hides a download progress
 * bar and a cancel icon from the model's download fields. The cancel icon stops downloads through
 * the download manager singleton and pauses series progress display for half a second through a
 * shared flag reset in the given coroutine scope. onDownloadDone relies on the album holder
 * remembered during binding.
 */
package fr.torrolix.izneo.binding

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class RecyclerBindingAdapterV2<T>(private val context: Context,
                                  private val coroutineScope: CoroutineScope,
                                  private val mItemLayout: Int,
                                  private val mAdditionalLayout: Int,
                                  private val items: List<T>?,
                                  variableId: Int,
                                  additionalVariableId: Int,
                                  additionalParameters: Any?,
                                  private val onAlbumSettingsClick: (Int) -> Unit,
                                  private val onSeriesDetailsClick: (Int) -> Unit,
                                  private val onItemClick: (Int, Any?) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Last album holder bound while its model reported progress 1..100; cleared when that same
     * holder is rebound to another state, since holders are recycled across positions.
     */
    private var albumsHolder: BindingHolderAlbums? = null

    /**
     * Read only by the series branch of onBindViewHolder; set to false by a cancel click and back
     * to true after the delay.
     */
    private var isDownloadingAllowed = true

    /**
     * Data binding variable id that receives the row model on every bind.
     */
    private val mVariableId: Int = variableId
    /**
     * Variable id for mAdditionalParameters, set only when those parameters are non-null.
     */
    private val mAdditionalVariableId: Int = additionalVariableId
    private val mAdditionalParameters: Any? = additionalParameters

    companion object {
        private const val NONE = -1
        private const val ALBUMS = 0
        private const val SERIES = 1
    }

    /**
     * Views are nullable lookups, so a layout without one of these ids simply skips the steps that
     * use it.
     */
    class BindingHolderAlbums(v: View) : RecyclerView.ViewHolder(v) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(v)
        val albumTitle: TextView? = v.findViewById(R.id.albumsTitle)
        val albumSettings: ImageButton? = v.findViewById(R.id.album_settings)
        val progress: SeekBar? = v.findViewById(R.id.seekBar_progress)
        val root: RelativeLayout? = v.findViewById(R.id.relativeLayout2)
        val progressDownload: ProgressBar? = v.findViewById(R.id.downloadProgressBar)
        val xIcon: ImageView? = v.findViewById(R.id.xIcon)
        val coverImageView: ImageView? = v.findViewById(R.id.coverImageView)
    }

    class BindingHolderSeries(v: View) : RecyclerView.ViewHolder(v) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(v)
        val albumTitle: TextView? = v.findViewById(R.id.albumsTitle)
        val albumSettings: ImageButton? = v.findViewById(R.id.album_settings)
        val description: TextView? = v.findViewById(R.id.seriesDescription)
        val txtRead: TextView? = v.findViewById(R.id.txt_read)
        val detailsLayout: LinearLayout? = v.findViewById(R.id.detailViewLayout)
        val coverImageView: ImageView? = v.findViewById(R.id.coverImageView)
        val root: RelativeLayout? = v.findViewById(R.id.relativeLayout2)
        val progressDownload: ProgressBar? = v.findViewById(R.id.downloadProgressBar)
        val xIcon: ImageView? = v.findViewById(R.id.xIcon)
    }

    /**
     * The view type comes from getItemViewType, so an item that is neither AlbumModel nor
     * SeriesModel gets NONE and reaches the throwing branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            ALBUMS -> {
                val albumView = LayoutInflater.from(parent.context).inflate(mItemLayout, parent, false)
                holder = BindingHolderAlbums(albumView)
            }
            SERIES -> {
                val seriesView = LayoutInflater.from(parent.context).inflate(mAdditionalLayout, parent, false)
                holder = BindingHolderSeries(seriesView)
            }
            else -> {
                throw Exception("Unsupported type $items")
            }
        }
        return holder
    }

    /**
     * Resets the bar of the album holder last bound to an album with a download in progress.
     */
    fun onDownloadDone() {
        albumsHolder?.progressDownload?.progress = 0
    }

    /**
     * The holder class decides the branch, and the item at the same position is cast to the
     * matching model type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingHolderAlbums) {
            val model = items?.get(position) as AlbumModel
            holder.coverImageView?.setOnClickListener {
                        Timber.d("BindingAdapter onItemClick ${model.title}")
                        // Position is captured at bind time, so the callback reports the index
                        // this row had when it was last bound.
                        onItemClick(position, model)
            }
                holder.binding?.setVariable(mVariableId, model)
                if (mAdditionalParameters != null) {
                    holder.binding?.setVariable(mAdditionalVariableId, mAdditionalParameters)
                }
                holder.albumTitle?.text = getAlbumTitle(model)
                holder.albumSettings?.setOnClickListener { onAlbumSettingsClick(position) }
                // Null page counts fall back to 0, giving an empty seek bar rather than a stale
                // value from a recycled row.
                holder.progress?.max = model.totalPages ?: 0
                holder.progress?.progress = model.lastPageSeen ?: 0

            // Cancels by the album id parsed as Long (null when the id is not numeric), then hides
            // and resets the bar at once instead of waiting for a rebind.
            holder.xIcon?.setOnClickListener {
                reEnableDownloadingInAWhile()
                val downloadManager = DownloadManager.getInstance(context)
                downloadManager.cancel(model.id?.toLongOrNull())
                holder.progressDownload?.visibility = View.GONE
                holder.xIcon?.visibility = View.GONE
                holder.progressDownload?.progress = 0
            }

                //progressbar
                val downloadProgress = model.downloadProgress
                // Progress 1..100 is an active download; -1 shows the bar reset to 0; 101 shows it
                // full at 100; any other value hides the bar and icon.
                if (downloadProgress in 1..100) {
                    holder.progressDownload?.visibility = View.VISIBLE
                    holder.xIcon?.visibility = View.VISIBLE
                } else if (model.downloadProgress == -1) {
                    holder.progressDownload?.progress = 0
                    holder.progressDownload?.visibility = View.VISIBLE
                    holder.xIcon?.visibility = View.VISIBLE
                } else if (model.downloadProgress == 101) {
                    holder.progressDownload?.progress = 100
                    holder.progressDownload?.visibility = View.VISIBLE
                    holder.xIcon?.visibility = View.VISIBLE
                } else {
                    holder.progressDownload?.visibility = View.GONE
                    holder.xIcon?.visibility = View.GONE
                }
                // A succeeded download hides the bar whatever the progress value said above.
                if (model.downloadState == DownloadState.SUCCEEDED) {
                    holder.progressDownload?.visibility = View.GONE
                    holder.xIcon?.visibility = View.GONE
                }
                // Only an active album download keeps the holder reference that onDownloadDone
                // resets.
                if (downloadProgress in 1..100) {
                    albumsHolder = holder
                } else if (albumsHolder === holder) {
                    albumsHolder = null
                }

                // Animates from the bar's current value, so a recycled row glides from its
                // previous progress to the new one.
                if (model.downloadProgress > 0) {
                    holder.progressDownload?.animateProgress(model.downloadProgress)
                }
        }
                else if (holder is BindingHolderSeries) {
                    val model = items?.get(position) as SeriesModel
                    holder.coverImageView?.setOnClickListener {
                        Timber.d("BindingAdapter onItemClick ${model.name}")
                        onItemClick(position, model)
                    }
                    holder.albumTitle?.text = model.name
                    holder.albumSettings?.setOnClickListener { onAlbumSettingsClick(position) }
                    // Fixed French label on every series row.
                    holder.txtRead?.text = "Voir mes tomes"
                    holder.binding?.setVariable(mVariableId, model)
                    holder.detailsLayout?.setOnClickListener { onSeriesDetailsClick(position) }

                    if (mAdditionalParameters != null) {
                        holder.binding?.setVariable(mAdditionalVariableId, mAdditionalParameters)
                    }
                    // Plural unless the user owns exactly one album, so a null count also gives
                    // "tomes".
                    val s = if (model.userAlbumsCount != 1) "tomes" else "tome"
                    // Shows the larger of the total albums count and the user's albums count
                    val max = if (model.albumsCount != null && model.albumsCount.compareTo(model.userAlbumsCount) >= 0) model.albumsCount else model.userAlbumsCount
                    // Example: userAlbumsCount 3 and albumsCount 12 give "3 tomes /12";
                    // userAlbumsCount 15 and albumsCount 12 give "15 tomes /15".
                    holder.description?.text = "${model.userAlbumsCount ?: 1} $s /$max"

                    // Cancels every download of this series by its id and hides the bar; the bar's
                    // progress value is left as it is.
                    holder.xIcon?.setOnClickListener {
                        reEnableDownloadingInAWhile()
                        val downloadManager = DownloadManager.getInstance(context)
                        downloadManager.cancelBySeriesId(model.id)
                        holder.progressDownload?.visibility = View.GONE
                        holder.xIcon?.visibility = View.GONE
                    }

                    //progressbar
                    val downloadProgress = model.downloadProgress
                    // Unlike the album branch, progress shows here only outside the pause after a
                    // cancel, so a rebind within 500 ms hides it even if the model still reports
                    // 1..100.
                    if (downloadProgress in 1..100 && isDownloadingAllowed) {
                        holder.progressDownload?.visibility = View.VISIBLE
                        holder.xIcon?.visibility = View.VISIBLE
                    } else {
                        holder.progressDownload?.visibility = View.GONE
                        holder.xIcon?.visibility = View.GONE
                    }
                    if (model.downloadState == DownloadState.SUCCEEDED) {
                        holder.progressDownload?.visibility = View.GONE
                        holder.xIcon?.visibility = View.GONE
                    }

                    if (model.downloadProgress > 0) {
                        holder.progressDownload?.animateProgress(model.downloadProgress)
                    }
                }
        }

    // Blocks the series progress display for a short while after a cancel
    private fun reEnableDownloadingInAWhile() {
        // Each call launches its own timer, so two quick cancels re-enable display 500 ms after
        // the first one, not the second.
        isDownloadingAllowed = false
        coroutineScope.launch {
            delay(500)
            isDownloadingAllowed = true
        }
    }

    /**
     * Any null side yields -1, so in the series label a null albumsCount or userAlbumsCount makes
     * userAlbumsCount the chosen maximum; with both present, the smart-cast call goes to Int's own
     * compareTo.
     */
    fun Int?.compareTo(other: Int?): Int {
        return if (this != null && other != null) {
            this.compareTo(other)
        } else -1
    }

    // Function used to update progress displaying
    private fun ProgressBar.animateProgress(progressTo: Int) {
        // Animates the "progress" property over 500 ms with deceleration; auto-cancel stops an
        // earlier animator still running on the same bar, so a quick rebind does not leave two
        // animations fighting.
        ObjectAnimator.ofInt(this, "progress", this.progress, progressTo).apply {
            duration = 500
            setAutoCancel(true)
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * Dispatches on the item's runtime class; a null list or an item of another type maps to NONE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)) {
            is AlbumModel -> ALBUMS
            is SeriesModel -> SERIES
            else -> NONE
        }
    }

    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    private fun getAlbumTitle(album: AlbumModel): String {
        // Example: chapter 5 and volume 2 give "C5 " plus the series name; chapter null and volume
        // 2 give "T2 " plus the name; both null give the name alone, so a chapter always wins over
        // a volume.
        val strChapter = if (album.chapter != null) "C${album.chapter} " else ""
        val strVolume = if (album.volume != null) "T${album.volume} " else ""
        return (if (strVolume.isNotEmpty() && strChapter.isEmpty()) strVolume else strChapter) + album.serieName
    }
}
