/*
 * Lists the albums whose downloads succeeded and lets the user delete the selected ones. onCreate
 * logs the page, injects the session and view model, inflates the layout, then binds the views
 * before loading, because loadDownloads writes to the views that setupViews looks up.
 * loadDownloads builds the adapter once and later only hands it fresh lists. A selection change in
 * the adapter calls onRemove, which deletes the selected downloads and reloads. The view model
 * supplies album details on demand.
 */
package fr.torrolix.izneo.ui.memory_management

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.di.memory_management.DaggerMemoryManagementComponent
import fr.torrolix.izneo.ui.BaseActivity
import fr.torrolix.izneo.ui.adapter.MemoryManagementAdapter
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject

class MemoryManagementActivity : BaseActivity() {

    @Inject
    lateinit var mSession: Session

    @Inject
    lateinit var viewModel: MemoryManagementViewModel
    private val context: Context = this@MemoryManagementActivity
    var mRecyclerView: RecyclerView? = null
    private var mMemoryManagementAdapter: MemoryManagementAdapter? = null
    private var mMessage: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashHelper.logPage(
            CrashHelper.PageLevel.MY_ACCOUNT,
            CrashHelper.PageName.MEMORY_MANAGEMENT
        )
        // Injection must come before loadDownloads, which reads the lateinit session and view
        // model; reading them earlier would throw.
        DaggerMemoryManagementComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build().inject(this)

        setContentView(R.layout.memory_management_activity)
        setupViews()
        loadDownloads()
    }

    private fun setupViews() {
        val backButton = findViewById<View>(R.id.memory_back)!!
        mRecyclerView = findViewById(R.id.memory_list)
        mMessage = findViewById(R.id.memory_management_message)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.itemAnimator = DefaultItemAnimator()
        backButton.setOnClickListener { finish() }
    }

    private fun loadDownloads() {
        // A disconnected user sees only the message, and no adapter is created.
        if (!mSession.isConnected) {
            showMessage()
        } else {
            val downloadManager = DownloadManager.getInstance(context)
            // If the manager is null, the list is empty, so the message view is shown.
            var downloads = downloadManager?.getDownloadsSucceeded(context) ?: emptyList()
            val query = ""
            if (!TextUtils.isEmpty(query)) {
                downloads = searchDownloads(downloads)
            }
            // Reusing the adapter keeps the RecyclerView bound to one instance across the reloads
            // that onRemove triggers.
            if (mMemoryManagementAdapter == null) {
                mMemoryManagementAdapter =
                    MemoryManagementAdapter(downloads, object : MemoryManagementAdapter.MemoryManagementAdapterListener {
                        override fun onMemorySelectionChanged() {
                            onRemove()
                        }

                        override fun onGetInfoForAlbum(
                            albumId: String,
                            onSuccess: (albumInfo: AlbumInfo) -> Unit
                        ) {
                            // Null album info from the view model is dropped, so the adapter's
                            // onSuccess runs only with a value.
                            viewModel.onGetInfoForAlbum(albumId, { it?.let(onSuccess) })
                        }
                    })
                mRecyclerView?.adapter = mMemoryManagementAdapter
            } else {
                mMemoryManagementAdapter?.updateDownloadsAlbums(downloads)
            }
            if (downloads.isEmpty()) {
                showMessage()
            } else {
                showList()
            }
        }
    }

    /**
     * Keeps a download when the accent-stripped, lower-cased title or series of its detailed album
     * contains the query. Downloads whose details the adapter does not hold are left out. An empty
     * title or series counts as no match for that field.
     */
    private fun searchDownloads(inputs: List<Download>): List<Download> {
        val result: MutableList<Download> = ArrayList()
        val query = normalize("")
        val queryLowerCase = query.lowercase(Locale.getDefault())
        for (input in inputs) {
            val detailedAlbum = mMemoryManagementAdapter?.getDetailedAlbum(input.epubId)
            if (detailedAlbum != null) {
                var titleContains = false
                if (!TextUtils.isEmpty(detailedAlbum.mTitle)) {
                    val title = normalize(detailedAlbum.mTitle)
                    titleContains = title.lowercase(Locale.getDefault()).contains(queryLowerCase)
                }
                var serieContains = false
                if (!TextUtils.isEmpty(detailedAlbum.mSerie)) {
                    val serie = normalize(detailedAlbum.mSerie)
                    serieContains = serie.lowercase(Locale.getDefault()).contains(queryLowerCase)
                }
                if (titleContains || serieContains) {
                    result.add(input)
                }
            }
        }
        return result
    }

    // Strips diacritics so that searches ignore accents
    private fun normalize(s: String): String {
        // NFD splits an accented letter into its base letter plus a combining mark, so "é" becomes
        // "e" followed by U+0301. The regex then removes those marks.
        val decomposed = Normalizer.normalize(s, Normalizer.Form.NFD)
        val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        return decomposed.replace(pattern, "")
    }

    private fun showMessage() {
        mMessage?.visibility = View.VISIBLE
        // INVISIBLE keeps the list's layout space while the message is shown.
        mRecyclerView?.visibility = View.INVISIBLE
    }

    private fun showList() {
        mMessage?.visibility = View.INVISIBLE
        mRecyclerView?.visibility = View.VISIBLE
    }

    private fun onRemove() {
        // Deletes every selected download, looking up the manager once per item. A null adapter
        // yields nothing to delete.
        for (download in mMemoryManagementAdapter?.selectedDownloads ?: emptyList()) {
            DownloadManager.getInstance(context)?.delete(context, download)
        }
        // Reloading refreshes the adapter and switches to the message view if no downloads remain.
        loadDownloads()
    }

    companion object {
        /**
         * Starts this screen from the given activity with no extras.
         */
        fun start(starterActivity: Activity) {
            val starter = Intent(starterActivity, MemoryManagementActivity::class.java)
            starterActivity.startActivity(starter)
        }
    }
}
