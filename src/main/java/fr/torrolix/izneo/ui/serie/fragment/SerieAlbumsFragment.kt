/*
 * Shows one kind of a series' albums as a scrolling list, driven by the host SerieActivity's view
 * model, and turns taps on each album's buttons into view-model calls, downloads, the reader or
 * other screens. newInstance stores the kind in the arguments, onCreate injects the session, and
 * onViewCreated builds the adapter and starts observing the album list and the bottom loader. Each
 * new list asks the host's in-app manager for store prices, which come back through
 * albumPriceReceived and redraw the adapter. The adapter listens to download events from onResume
 * until onStop. Every host call goes through a safe cast to SerieActivity, so under another host
 * those calls do nothing.
 */
package fr.torrolix.izneo.ui.serie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.ShareHelper
import fr.torrolix.izneo.data.manager.InAppManager.AlbumDetailsListener
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.databinding.FragmentSeriealbumsBinding
import fr.torrolix.izneo.di.serie.serie_albums.DaggerSerieComponent
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter.AlbumAction
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter.SerieAlbumListener
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity
import javax.inject.Inject
import timber.log.Timber

class SerieAlbumsFragment : Fragment(), SerieAlbumListener, AlbumDetailsListener {
    /**
     * Set in onCreateView and cleared in onDestroy, so the rest of the code reads it through safe
     * calls.
     */
    private var binding: FragmentSeriealbumsBinding? = null

    private lateinit var mSerieAlbumAdapter: SerieAlbumAdapter
    /**
     * Assigned only in setUpBindings when the ARG_TYPE argument is present, which is why
     * onBottomReached checks isInitialized first.
     */
    private lateinit var mType: String

    /**
     * Filled by the Dagger injection in onCreate and handed to every Download built in
     * onActionClick.
     */
    @Inject
    lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any view exists, so the session is ready before an action can
        // fire.
        DaggerSerieComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentSeriealbumsBinding.bind(inflater.inflate(R.layout.fragment_seriealbums, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBindings()
    }

    override fun onResume() {
        super.onResume()

        // mSerieAlbumAdapter is already assigned here because onViewCreated runs before onResume.
        DownloadManager.getInstance(context)?.addDownloadListener(mSerieAlbumAdapter)

        if (PreferencesHelper.retrieveRefreshSerie(requireContext())) {
            (activity as? SerieActivity)?.serieViewModel?.reloadCategories("old")
            PreferencesHelper.saveRefreshLibrary(requireContext(), false)
        }
    }

    override fun onStop() {
        super.onStop()

        DownloadManager.getInstance(context)?.removeDownloadListener(mSerieAlbumAdapter)
    }

    private fun setUpBindings() {
        // Glide plays the loader drawable in imgLoader.
        Glide.with(this).load(R.drawable.loader)
            .into(DrawableImageViewTarget(binding?.imgLoader))

        // The subscription display flag defaults to true when the host or its view model is
        // missing, and the list starts empty until the observer below fills it.
        mSerieAlbumAdapter = SerieAlbumAdapter(requireContext(), (activity as? SerieActivity)?.inAppManager, false, (activity as? SerieActivity)?.serieViewModel?.shouldShowSub() ?: true, emptyList() )
        mSerieAlbumAdapter.listener = this

        binding?.rvSerieAlbums?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.rvSerieAlbums?.adapter = mSerieAlbumAdapter

        // Without a type nothing is observed, so the list stays empty and the bottom loader never
        // changes.
        val type = arguments?.getString(ARG_TYPE)

        if (type != null) {

            mType = type

            // For example, newInstance("subscription") puts the adapter in subscription mode, and
            // any other type clears it.
            mSerieAlbumAdapter.setSub(mType == "subscription")
            (activity as? SerieActivity)?.serieViewModel?.getAlbumsForType(mType)?.observe(viewLifecycleOwner, { list ->
                Timber.d("list -> ${list}")
                mSerieAlbumAdapter.setList(list)
                // Ask the store for each album's price; results arrive in albumPriceReceived
                for (album in list) {
                    // Only the two store product ids are copied, since the price lookup needs
                    // nothing else.
                    val albumInfo = AlbumInfo()
                    albumInfo.googleProductId = album.googleProductId
                    albumInfo.huaweiProductId = album.huaweiProductId

                    (activity as? SerieActivity)?.inAppManager?.cachePrice(albumInfo, this)
                }
            })

            (activity as? SerieActivity)?.serieViewModel?.liveBottomLoading?.observe(viewLifecycleOwner, { loading ->
                binding?.cstBottomLoader?.visibility =  if (loading) View.VISIBLE else View.INVISIBLE
            })
        }
    }

    /**
     * The adapter reports the number of items it already shows, and that count is passed on with
     * the type to request the next page.
     */
    override fun onBottomReached(totalItemCount: Int) {
        if (::mType.isInitialized) {
            (activity as? SerieActivity)?.serieViewModel?.getNext(mType, totalItemCount)
        }
    }

    override fun onActionClick(item: AlbumModel, action: AlbumAction) {
        // Counts as logged out when the host or its view model is absent.
        val isConnected = (activity as? SerieActivity)?.serieViewModel?.isLoggedIn() ?: false
        when (action) {
            AlbumAction.WISHLIST -> {
                Timber.d("onActionClick WISHLIST")
                // Wishlist and purchase share this gate and show the same login-required dialog.
                if (!isConnected) {
                    MessageDialog.newInstance(getString(R.string.in_app_must_be_logged_in))
                        .show(requireActivity().supportFragmentManager, "LoggedIN")
                } else {
                    (activity as? SerieActivity)?.serieViewModel?.onWishlistClick(mType, item)
                }
            }
            AlbumAction.LIBRARY -> {
                (activity as? SerieActivity)?.serieViewModel?.onLibraryClick(mType, item)
                // Marks the library for a later refresh after it has changed.
                PreferencesHelper.saveRefreshLibrary(requireContext(), true)

            }
            AlbumAction.REVIEW -> {
                (activity as? SerieActivity)?.serieViewModel?.onReviewSelected(item)
            }
            AlbumAction.PURCHASE -> {
                if (!isConnected) {
                    MessageDialog.newInstance(getString(R.string.in_app_must_be_logged_in))
                        .show(requireActivity().supportFragmentManager, "LoggedIN")
                } else {
                    (activity as? SerieActivity)?.serieViewModel?.buyAlbum(mType, item)
                }
            }

            AlbumAction.INFO -> {
                // Opens the info popup only for albums with an id.
                item.id?.let {
                    AlbumInfoPopupActivity.start(requireActivity(), it)
                }
            }

            AlbumAction.DOWNLOAD -> {
                // The flag passed is true only when the album is neither in the user's library nor
                // in their subscription.
                DownloadManager.getInstance(context)?.start(context, Download(context, session, "${item.id}",
                        !item.inUserLibrary && !item.inUserSubscription, item))
            }

            AlbumAction.READ -> {
                // Here free albums also clear the flag, and the string templates turn a null id,
                // ean or title into the text "null".
                val download = Download(context, session, "${item.id}", "${item.ean}", "${item.title}",
                    item.serieName,
                                !item.inUserLibrary && !item.inUserSubscription && !item.isAlbumFree(), "null", item)

                val downloads = DownloadManager.getInstance(context)?.getDownloadsSucceeded(context)

                downloads?.let {
                    // Finds a finished download whose epubId matches this album.
                    val downloaded = it.find { download ->
                        download.epubId == item.id
                    }

                    // A match marks the new Download as SUCCEEDED and copies the stored json into
                    // it before the player starts.
                    downloaded?.let {
                        download.state = DownloadState.SUCCEEDED
                        download.json = it.json
                    }
                }
                PlayerActivity.start(requireActivity(), download)
            }

            AlbumAction.SHARE -> {
                // The link is the clean_base_url string resource followed by the album's url.
                ShareHelper.shareUrl(requireActivity(), resources.getString(R.string.clean_base_url) + item.url)
            }

            AlbumAction.SUBSCRIBE -> {
                SubscriptionDetailActivity.start(context)
            }

            else -> {}
        }
    }

    override fun albumPriceReceived(album: AlbumInfo, price: String) {
        // Returns early once the fragment is no longer attached to a SerieActivity.
        val serieActivity = activity as? SerieActivity ?: return
        // The price is stored under the album's in-app id, with an empty id or price when either
        // is null.
        serieActivity.inAppManager?.setPriceForInApp(album?.getInAppId() ?: "", price ?: "")
        // Redrawing the adapter is posted to the UI thread, as adapter changes must run there.
        serieActivity.runOnUiThread {
            mSerieAlbumAdapter.notifyDataSetChanged()
        }
    }

    override fun albumPriceError(album: AlbumInfo, e: Exception) {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        private const val ARG_TYPE = "ARG_TYPE"

        @JvmStatic
        fun newInstance(type: String): SerieAlbumsFragment {
            val fragment = SerieAlbumsFragment()
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

}
