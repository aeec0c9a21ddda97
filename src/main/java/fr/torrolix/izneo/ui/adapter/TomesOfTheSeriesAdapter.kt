/*
 * Shows the tomes of a series as a RecyclerView list, treating each item as an AlbumModel. Each
 * row is bound two ways: through data binding variables and through views looked up directly in
 * the holder. Besides the title and reading progress, a row can show a download progress bar with
 * a cancel icon. Two fields carry state between binds: downloadingHolder, the last row bound with
 * an active download, and isDownloadingAllowed, which goes false for a short time after a cancel.
 * Callers refresh rows with notifyTomesListChangedAt and report a finished download with
 * onDownloadDone.
 */
package fr.torrolix.izneo.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TomesOfTheSeriesAdapter<T>(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val mItemLayout: Int,
    private val mItems: List<T>?,
    private val mVariableId: Int,
    private val mAdditionalVariableId: Int,
    private val mAdditionalParameters: Any?,
    private val isCurrentReadings: Boolean = false,
    private val onAlbumSettingsClick: (position: Int) -> Unit,
    private val onCancelDownloadClick: () -> Unit,
    private val onItemClick: (item: Any) -> Unit
) :
    RecyclerView.Adapter<TomesOfTheSeriesAdapter.BindingHolderAlbums>() {

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    private var mTOnItemClickListener: OnItemClickListener<T>? = null
    /**
     * The holder last bound to an album with a download in progress, so onDownloadDone resets that
     * holder's download bar.
     */
    private var downloadingHolder: BindingHolderAlbums? = null
    /**
     * False for 500 ms after a cancel, so any rebind in that window keeps the bar hidden even if
     * the album still reports progress between 1 and 100.
     */
    private var isDownloadingAllowed = true

    /**
     * A null position redraws the whole list; a number redraws only that row.
     */
    fun notifyTomesListChangedAt(position: Int? = null) {
        position?.let {
            notifyItemChanged(it)
        } ?: run {
            notifyDataSetChanged()
        }
    }

    /**
     * Only sets the bar's value back to zero; the next bind of that row decides whether the bar
     * stays visible.
     */
    fun onDownloadDone() {
        downloadingHolder?.progressDownload?.progress = 0
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolderAlbums =
        BindingHolderAlbums(
            LayoutInflater.from(parent.context)
                .inflate(mItemLayout, parent, false))

    override fun onBindViewHolder(holder: BindingHolderAlbums, position: Int) {
        val album = mItems?.get(position) as AlbumModel
        Timber.d("onBindViewHolder ${album}")
        holder.binding?.apply {
            if (mItems?.get(position) != null) {
                root?.setOnClickListener {
                    onItemClick(album)
                }
            }
            setVariable(mVariableId, album)
            if (mAdditionalParameters != null) {
                setVariable(mAdditionalVariableId, mAdditionalParameters)
            }
        }
        holder.albumTitle?.apply {
            text = getAlbumTitle(album)
        }
        holder.albumSettings?.setOnClickListener {
            // Passes the position the row had when it was bound, not when it is clicked.
            onAlbumSettingsClick(position)
        }
        holder.progress?.apply {
            // A null totalPages gives a max of 0, so the bar shows as empty.
            max = album.totalPages ?: 0
            progress = album.lastPageSeen ?: 0
        }
        holder.txtRead?.apply {
            text = if (isCurrentReadings) {
                "Continuer"
            } else {
                // A null lastPageSeen counts as page 1, which gives "Lire"; a lastPageSeen of 5
                // gives "Continuer".
                if ((album.lastPageSeen ?: 1) > 1) {
                    "Continuer"
                } else {
                    "Lire"
                }
            }
        }
        // x icon
        holder.xIcon?.setOnClickListener {
            // Blocks downloads first, so rows rebound by the callbacks below don't show the bar
            // again while the cancel is still taking effect.
            reEnableDownloadingInAWhile()
            DownloadManager.getInstance(context).cancel(album.id?.toLongOrNull())
            onCancelDownloadClick.invoke()
            holder.progressDownload?.visibility = View.GONE
            holder.xIcon?.visibility = View.GONE
        }

        // PROGRESS BAR
        // hide / show progress if not in progress
        if (album.downloadProgress in 1..100 && isDownloadingAllowed) {
            // Progress 0 or 101 hides the bar, and so does any cancel in the last 500 ms.
            holder.progressDownload?.visibility = View.VISIBLE
            holder.xIcon?.visibility = View.VISIBLE
        } else {
            holder.progressDownload?.visibility = View.GONE
            holder.xIcon?.visibility = View.GONE
        }

        // hide progress if succeeded
        if (album.downloadState == DownloadState.SUCCEEDED) {
            // A succeeded download hides the bar even when its progress is still between 1 and
            // 100.
            holder.progressDownload?.visibility = View.GONE
            holder.xIcon?.visibility = View.GONE
        }
        if (album.downloadProgress in 1..100) {
            downloadingHolder = holder
        } else if (downloadingHolder === holder) {
            // A recycled holder that now shows an album with no active download is dropped, so
            // onDownloadDone does not reset an unrelated row.
            downloadingHolder = null
        }
        // update progress bar
        if (album.downloadProgress > 0) {
            holder.progressDownload?.let {
                // Runs even while the bar is hidden, so the bar already holds the current value
                // when it is shown.
                animateProgress(it, album.downloadProgress)
            }
        }
    }

    private fun reEnableDownloadingInAWhile() {
        isDownloadingAllowed = false
        coroutineScope.launch {
            delay(500)
            isDownloadingAllowed = true
        }
    }

    /**
     * When either side is null the result is -1, so a null counts as smaller, even when both sides
     * are null.
     */
    fun Int?.compareTo(other: Int?): Int {
        return if (this != null && other != null) {
            this.compareTo(other)
        } else {
            -1
        }
    }

    private fun animateProgress(progressDownload: ProgressBar, progressTo: Int) {
        // Animates from the bar's current value to progressTo by calling the bar's setProgress
        // through the "progress" property name.
        ObjectAnimator.ofInt(progressDownload, "progress", progressTo).apply {
            duration = 100
        }.start()
    }

    override fun getItemCount(): Int {
        return mItems?.size ?: 0
    }

    class BindingHolderAlbums(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * bind gives null if the layout is not a data binding layout; the nullable fields let
         * layouts without these views skip those steps.
         */
        val binding: ViewDataBinding? = DataBindingUtil.bind(v)
        val albumTitle: TextView? = v.findViewById(R.id.albumsTitle)
        val albumSettings: ImageButton? = v.findViewById(R.id.album_settings)
        val progress: SeekBar? = v.findViewById(R.id.seekBar_progress)
        val txtRead: TextView? = v.findViewById(R.id.txt_read)
        val progressDownload: ProgressBar? = v.findViewById(R.id.downloadProgressBar)
        val xIcon: ImageView? = v.findViewById(R.id.xIcon)
    }

    fun setTOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        mTOnItemClickListener = onItemClickListener
    }

    /**
     * A chapter prefix wins over a volume prefix: chapter 3 with volume 2 and serie "X" gives "C3
     * X", volume 2 alone gives "T2 X", and neither gives "X".
     */
    private fun getAlbumTitle(album: AlbumModel): String {
        val chapter = if (album.chapter != null) {
            "C${album.chapter} "
        } else {
            ""
        }
        val volume = if (album.volume != null) {
            "T${album.volume} "
        } else {
            ""
        }
        var albumTitle = ""
        albumTitle = chapter

        if (volume.isNotEmpty() && chapter.isEmpty()) {
            albumTitle = volume
        }

        albumTitle += album.serieName
        return albumTitle
    }
}
