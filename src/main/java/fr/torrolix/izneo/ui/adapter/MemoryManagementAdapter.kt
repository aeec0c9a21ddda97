/*
 * Shows downloaded albums as a checkable list and keeps the user's selection and the fetched album
 * details in adapter-level state that every holder shares. The host hands in the downloads and a
 * listener. Each bind loads the cover and shows the title and series from a cache keyed by epub
 * id. On a cache miss the holder asks the listener for the album info and fills the cache when the
 * callback arrives. Checkbox clicks edit the shared selection, rebind the row and tell the
 * listener that the selection changed.
 */
package fr.torrolix.izneo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable
import fr.torrolix.izneo.data.helper.AlbumConverter
import fr.torrolix.izneo.data.manager.download.Download

class MemoryManagementAdapter(private var mDownloads: List<Download>, private val mListener: MemoryManagementAdapterListener) : RecyclerView.Adapter<MemoryManagementAdapter.MemoryViewHolder>() {
    /**
     * Membership is tested with contains and remove, so it follows Download equality; bind reads
     * it and the checkbox listener edits it.
     */
    private val mSelectedDownloads: MutableList<Download?> = mutableListOf()
    /**
     * Filled only by onGetInfoForAlbumSuccess; read by loadAlbumDetail and getDetailedAlbum.
     */
    private val mEpubIdDetails: MutableMap<String, DetailedAlbumParcelable> = mutableMapOf()

    /**
     * The selection is cleared before the list is swapped, so no download from the old list stays
     * selected.
     */
    fun updateDownloads(downloads: List<Download>) {
        this.deselectAll()
        this.mDownloads = downloads
    }

    val selectedDownloads: List<Download>
        get() = mSelectedDownloads.filterNotNull()

    /**
     * Compares counts only: 3 downloads with 3 selected gives true, and an empty list with nothing
     * selected also gives true.
     */
    val isAllSelected: Boolean
        get() = mDownloads.size == mSelectedDownloads.size

    fun selectAll() {
        mSelectedDownloads.clear()
        mSelectedDownloads.addAll(mDownloads)
        notifyDataSetChanged()
    }

    fun deselectAll() {
        mSelectedDownloads.clear()
        notifyDataSetChanged()
    }


    /**
     * Null until a details response for this epub id has come back while a holder was still
     * showing that download.
     */
    fun getDetailedAlbum(epubId: String): DetailedAlbumParcelable? {
        return mEpubIdDetails[epubId]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoryViewHolder {
        return MemoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.memory_management_item, parent, false))
    }

    override fun onBindViewHolder(holder: MemoryViewHolder, position: Int) {
        holder.bind(position, mDownloads[position])
    }

    override fun getItemCount(): Int {
        return mDownloads.size
    }

    inner class MemoryViewHolder(private val mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        private var mCheck: AppCompatCheckBox? = null
        private var mCover: ImageView? = null
        private var mCoverSecondary: ImageView? = null
        private var mCoverOverlay: View? = null
        private var mSerie: TextView? = null
        private var mTitle: TextView? = null
        private var mPosition = 0
        private var mDownload: Download? = null

        init {
            setupViews()
            setupViewListeners()

        }

        private fun setupViews() {
            mCheck = mItemView.findViewById<View>(R.id.memory_item_check) as AppCompatCheckBox
            mCover = mItemView.findViewById<View>(R.id.memory_item_cover) as ImageView
            mCoverSecondary = mItemView.findViewById<View>(R.id.memory_item_cover_secondary) as ImageView
            mCoverOverlay = mItemView.findViewById(R.id.memory_item_cover_overlay)
            mSerie = mItemView.findViewById<View>(R.id.memory_item_serie) as TextView
            mTitle = mItemView.findViewById<View>(R.id.memory_item_title) as TextView
        }

        private fun setupViewListeners() {
            mCheck?.setOnClickListener {
                // A new entry is added only when the box is checked and the download is absent.
                // Every other case removes it, which keeps duplicates out and the counts in
                // isAllSelected meaningful.
                if (mCheck?.isChecked == true && !mSelectedDownloads.contains(mDownload)) {
                    mSelectedDownloads.add(mDownload)
                } else {
                    mSelectedDownloads.remove(mDownload)
                }
                // Rebinding the row refreshes the cover overlay, which bind shows or hides from
                // the selection.
                notifyItemChanged(mPosition)
                mListener.onMemorySelectionChanged()
            }
        }

        fun bind(position: Int, download: Download?) {
            mPosition = position
            mDownload = download
            mCover?.let {
                Glide.with(it.context)
                    .load(mDownload?.coverUrl)
                    .placeholder(R.drawable.big_album_placeholder)
                    .into(it)
            }
            mCoverSecondary?.let { coverSecondary ->
                Glide.with(coverSecondary.context)
                    .load(mDownload?.coverUrl)
                    .placeholder(R.drawable.big_album_placeholder)
                    .into(coverSecondary)
            }

            // The overlay is hidden for selected downloads and visible for the rest.
            mCoverOverlay?.visibility = if (mSelectedDownloads.contains(mDownload)) View.INVISIBLE else View.VISIBLE

            mSerie?.text = mDownload?.serie
            mTitle?.text = mDownload?.title
            mCheck?.isChecked = mSelectedDownloads.contains(mDownload)
            // This runs last because it overwrites the series and title set just above, either
            // from the cache or with blanks.
            loadAlbumDetail()
        }

        private fun loadAlbumDetail() {
            var detailedAlbumParcelable: DetailedAlbumParcelable? = null
            mDownload?.epubId?.let { epubId ->
                if (mEpubIdDetails.contains(epubId)) {
                    detailedAlbumParcelable = mEpubIdDetails[epubId]
                }
            }
            if (detailedAlbumParcelable != null) {
                mTitle?.text = detailedAlbumParcelable!!.title
                mSerie?.text = detailedAlbumParcelable!!.serie
            } else {
                // The texts stay blank until the details arrive. If the download has no epub id,
                // no request is sent and they stay blank. Each bind that misses the cache sends a
                // new request.
                mTitle?.text = ""
                mSerie?.text = ""
                mDownload?.epubId?.let { epubId ->
                    mListener.onGetInfoForAlbum(epubId, this::onGetInfoForAlbumSuccess);
                }
            }
        }

        fun onGetInfoForAlbumSuccess(response: AlbumInfo) {
            val album = AlbumConverter.toDetailedAlbum(
                response
            )
            // The result is cached and shown only if the holder still holds a download whose epub
            // id equals the returned album id. A late response for an earlier binding is dropped
            // and is not cached.
            mDownload?.epubId?.let { epubId ->
                // The holder may have been rebound to another album while the request was running
                if (mDownload?.epubId == album.id) {
                    mEpubIdDetails[epubId] = album
                    mTitle?.text = album.title
                    mSerie?.text = album.serie
                }
            }
        }
    }

    /**
     * The host fetches album info and passes it to the given callback, and it is told after every
     * checkbox toggle.
     */
    interface MemoryManagementAdapterListener {
        fun onGetInfoForAlbum(albumId: String, onSuccess: (albumInfo: AlbumInfo) -> Unit)
        fun onMemorySelectionChanged()
    }

    /**
     * Has the same effect as updateDownloads: the selection is cleared and then the list is
     * replaced.
     */
    fun updateDownloadsAlbums(download: List<Download>) {
        this.deselectAll()
        this.mDownloads = download
    }
}
