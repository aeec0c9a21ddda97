/*
 * Shows the signed-in user's wishlist in a paged RecyclerView and lets the user read, buy, share,
 * inspect, unmark or clear albums. After the view is created, setupViews wires the static controls
 * and loadWishlist asks the view model for the first page; its success callback stores the albums
 * in mAlbums and calls showList, which builds a fresh adapter whose listener handles every
 * per-album action. Albums ticked for deletion pile up in mAlbumsToDelete and are only sent to the
 * view model when the fragment pauses. A purchase reported by the shared InAppManager removes the
 * bought album through the same chained deletion used by "delete all".
 */
package fr.torrolix.izneo.ui.wishlist

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.facebook.appevents.codeless.internal.PathComponent

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.ShareHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.databinding.WishlistFragmentBinding
import fr.torrolix.izneo.di.wishlist.DaggerWishlistComponent
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.ui.adapter.WishlistAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_account.MyAccountFragment
import fr.torrolix.izneo.ui.player.PlayerActivity
import fr.torrolix.izneo.ui.purchase.PurchaseActivity
import fr.torrolix.izneo.ui.search.SearchFragment
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity
import fr.torrolix.izneo.widget.HorizontalDividerItemDecoration

import java.lang.ref.WeakReference

import javax.inject.Inject

import timber.log.Timber

class WishlistFragment : Fragment(), InAppManager.PurchaseSuccessListener {

    @Inject
    lateinit var viewModel: WishlistViewModel
    /**
     * Nulled in onDestroyView, so every view access goes through binding?.apply and late network
     * callbacks become no-ops once the view is gone.
     */
    var binding: WishlistFragmentBinding? = null
    var mWishlistAdapter: WishlistAdapter? = null
    /**
     * Current page of albums, in reverse of the order the server returns them; deleteAlbums walks
     * it by index.
     */
    var mAlbums = mutableListOf<AlbumModel?>()
    /**
     * Albums ticked for removal in the adapter; held until onPause so unticking before leaving
     * undoes the choice without a network call.
     */
    private val mAlbumsToDelete: MutableList<AlbumModel> = ArrayList()
    private var mInAppManager: InAppManager? = null
    private var mRefresh = false
    /**
     * Set when a buy starts and read back in onPurchaseSuccess, because the purchase callback does
     * not say which album was bought.
     */
    private var mAlbumToPurchase: AlbumModel? = null
    var mFragmentWeakReference: WeakReference<Fragment>? = null
    /**
     * Start index sent with each page request: reset to 0 on a full reload, and set to the
     * adapter's item count when the list reaches its bottom.
     */
    private var offset = 0
    var justOne = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerWishlistComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
        // The host activity must be a PurchaseActivity or this cast throws; the fragment shares
        // its InAppManager and registers for purchase results.
        mInAppManager = (requireContext() as PurchaseActivity).inAppManager
        mInAppManager?.registerPurchaseListener(this)
        mFragmentWeakReference = WeakReference(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashHelper.logPage(
            CrashHelper.PageLevel.MY_ACCOUNT,
            CrashHelper.PageName.WISHLIST
        )
        binding = WishlistFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadWishlist()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Sends the pending deletions when the user leaves the screen, then clears them so a later
        // pause does not send them again.
        onDelete(mAlbumsToDelete)
        mAlbumsToDelete.clear()
    }

    private fun onDelete(listAlbumToDelete: List<AlbumModel>) {
        for (i in listAlbumToDelete.indices) {
            // Each call to deleteAlbum also shows the loader and starts a full reload of the
            // wishlist.
            deleteAlbum(listAlbumToDelete[i].id)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so only one resume triggers the refresh.
        if (mRefresh) {
            mRefresh = false
            loadWishlist()
        }
    }

    private fun setupViews() {
        // Starts with an empty adapter so the list has one attached before data arrives; showList
        // replaces it once the albums are loaded.
        mWishlistAdapter = WishlistAdapter()
        binding?.apply {
            catalogueButton.setOnClickListener { (activity as MainActivity).openHomeTab() }
            wishlistList.layoutManager = LinearLayoutManager(activity)
            wishlistList.itemAnimator = DefaultItemAnimator()
            wishlistList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .colorResId(R.color.light_grey)
                    .margin(resources.getDimension(R.dimen.divider_margin_side).toInt())
                    .sizeResId(R.dimen.divider_height)
                    .build()
            )
            wishlistList.adapter = mWishlistAdapter
            Glide.with(requireContext())
                .load(R.drawable.loader)
                .into(DrawableImageViewTarget(wishlistLoading))
            textConnecter.setOnClickListener {
                val newIntent = Intent(requireActivity(), MainActivity::class.java)
                // CLEAR_TOP returns to an existing MainActivity instance and removes the
                // activities above it; the extra is read by MainActivity.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                newIntent.putExtra("EXTRA_OPEN_SIGNIN", true)
                startActivity(newIntent)
            }

            myAvatarWishlist.setOnClickListener {
                onAvatarClicked()
            }
            wishlistSearch.setOnClickListener {
                onSearchClicked()
            }
            displayAvatar()
        }
    }

    private fun loadWishlist() {
        showLoading()
        offset = 0
        binding?.apply {
            // Signed-out users get the connect panel and no request is made.
            if (viewModel.getSession().isConnected) {
                Adjust.trackEvent(AdjustEvent("m399qh"))
                viewModel.getWishlist(offset, { albumList ->
                    Timber.d("OnGetAlbums:: $albumList")
                    if (albumList.albums.isNotEmpty()) {
                        constrNoConnect.visibility = View.GONE
                        constrNullItems.visibility = View.GONE
                        constrWishlistMenu.visibility = View.VISIBLE
                        mAlbums = albumList.albums.toMutableList()
                        // Shows the albums in reverse of the server order.
                        mAlbums.reverse()
                        // Title uses singular for exactly one album, e.g. 1 gives "1 album" and 5
                        // gives "5 albums".
                        if (mAlbums.size == 1)
                            wishlistTitle.text = mAlbums.size.toString() + " album"
                        else
                            wishlistTitle.text = mAlbums.size.toString() + " albums"
                    } else {
                        constrNoConnect.visibility = View.GONE
                        constrWishlistMenu.visibility = View.GONE
                        constrNullItems.visibility = View.VISIBLE
                        showMessage()
                        wishlistTitle.text = mAlbums.size.toString() + " albums"
                    }
                    wishlistLoading.visibility = View.GONE
                    // Runs for both a filled and an empty result, replacing the adapter each time.
                    showList()
                }, { showMessage() })
            } else {
                constrNoConnect.visibility = View.VISIBLE
                constrNullItems.visibility = View.GONE
                constrWishlistMenu.visibility = View.GONE
                wishlistLoading.visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        binding?.apply {
            wishlistLoading.visibility = View.VISIBLE
            wishlistList.visibility = View.GONE
        }
    }

    fun showMessage() {
        binding?.apply {
            wishlistLoading.visibility = View.GONE
            wishlistList.visibility = View.GONE
        }
    }

    fun showList() {
        binding?.apply {
            wishlistLoading.visibility = View.GONE
            wishlistList.visibility = View.VISIBLE
            // A new adapter is created on every load, with the fresh mAlbums list and the listener
            // below, then attached at the end of this block.
            mWishlistAdapter =
                WishlistAdapter(
                    mAlbums,
                    requireContext(),
                    mInAppManager,
                    object : WishlistAdapter.WishlistAdapterListener {
                        override fun onBuyAlbum(album: AlbumModel?) {
                            // Remembered before the purchase starts; the purchase is prepared only
                            // when an InAppManager is present.
                            mAlbumToPurchase = album
                            mInAppManager?.let { viewModel.prepareToBuy(album?.id, it) }
                        }

                        override fun onRead(album: AlbumModel?) {
                            val download = album?.let {
                                // The album's previewAvailable value is passed with the session,
                                // so the player is given the album's preview state.
                                Download(
                                    context,
                                    viewModel.getSession(),
                                    album,
                                    album.previewAvailable
                                )
                            }
                            PlayerActivity.start(requireActivity(), download)
                        }

                        override fun onOpenInfo(album: AlbumModel?) {
                            if (album != null) {
                                album.id?.let {
                                    AlbumInfoPopupActivity.start(
                                        requireActivity(),
                                        it
                                    )
                                }
                            }
                        }

                        override fun onSelectedToDeletedAlbum(
                            album: AlbumModel?,
                            isDelete: Boolean?
                        ) {
                            // A null flag counts as unticking; removing a null or absent album
                            // leaves the list unchanged.
                            if (isDelete == true) {
                                if (album != null) {
                                    mAlbumsToDelete.add(album)
                                }
                            } else {
                                mAlbumsToDelete.remove(album)
                            }
                        }

                        override fun onShareMenu(albumModel: AlbumModel?) {
                            if (albumModel != null)
                                shareAlbum(albumModel)
                        }

                        override fun onBottomReach() {
                            // Next page starts after what is already shown, e.g. 20 items loaded
                            // gives offset 20; failures are ignored and new albums are appended.
                            offset = mWishlistAdapter?.itemCount ?: 0
                            Adjust.trackEvent(AdjustEvent("m399qh"))
                            viewModel.getWishlist(offset, {
                                mWishlistAdapter?.addAlbums(it.albums)
                            }, { })
                        }
                    })
            // The listener is reattached each time showList runs, replacing the previous one.
            toolbarMenu.setOnClickListener {
                val popupMenu = PopupMenu(it.context, it)
                popupMenu.inflate(R.menu.wishlist_delete_all)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // setForceShowIcon exists only from Android 10 (API 29), so older devices show
                    // the menu without icons.
                    popupMenu.setForceShowIcon(true)
                }
                popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.action_delete_all -> {
                            val dialog = Dialog(requireActivity())
                            dialog.setContentView(R.layout.alert_delete_dialog)
                            dialog.window?.setBackgroundDrawable(
                                ColorDrawable(Color.TRANSPARENT)
                            )
                            dialog.setCancelable(true)

                            val btnAnnuler = dialog.findViewById<Button>(R.id.btn_annuler)
                            val btnValidate = dialog.findViewById<Button>(R.id.btn_vider)
                            btnValidate?.setOnClickListener {
                                // Starts the chained deletion from the first album of mAlbums.
                                deleteAlbums(0)
                                dialog.dismiss()
                            }
                            btnAnnuler?.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }

                    // Returning true marks the menu click as handled, for any item.
                    true
                }
                popupMenu.show()
            }
            wishlistList.adapter = mWishlistAdapter
        }
    }

    private fun shareAlbum(album: AlbumModel) {
        ShareHelper.shareUrl(
            requireActivity(),
            resources.getString(R.string.base_url) + album.url
        )
    }

    suspend fun prepareToBuy(albumId: String?) {
        // A null id skips the purchase.
        if (albumId != null) {
            mInAppManager?.buyAlbum(albumId)
        }
    }

    private fun deleteAlbum(deleteId: String?) {
        showLoading()
        Adjust.trackEvent(AdjustEvent("m399qh"))
        // Success sets justOne to 1 and failure reloads the wishlist; a reload is also started
        // right after the request is sent.
        viewModel.deleteAlbum(deleteId, {
            justOne = 1
        }, { loadWishlist() })
        justOne = 0
        mAlbums.clear()
        loadWishlist()
    }

    private fun deleteAlbums(deletePosition: Int) {
        // Deletes one album per call and starts the next only from the success callback, so
        // requests run one after another: with 3 albums the calls go 0, 1, 2, then 3 fails the
        // check, clears mAlbums and reloads. A failure at any step stops the chain and reloads.
        if (deletePosition < mAlbums.size) {
            showLoading()
            Adjust.trackEvent(AdjustEvent("m399qh"))
            viewModel.deleteAlbums(mAlbums[deletePosition]?.id, {
                deleteAlbums(deletePosition + 1)

            }, { loadWishlist() })
        } else {
            mAlbums.clear()
            loadWishlist()
        }
    }

    override fun onPurchaseUserCanceled() {
    }

    override fun onPurchaseSuccess() {
        mAlbumToPurchase?.let {
            // Replacing mAlbums with just the bought album makes deleteAlbums(0) remove only that
            // album and then reload.
            mAlbums = mutableListOf(it)
            deleteAlbums(0)
            // Cleared so a repeated success callback does not remove anything again.
            mAlbumToPurchase = null
        }
    }

    private fun onAvatarClicked() {
        // The host activity must be a MainActivity, or the cast throws.
        val mainActivity = mFragmentWeakReference?.get()
            ?.requireActivity() as MainActivity
        // Hides the bottom bar for the account screen; the search screen keeps it visible.
        mainActivity.toggleBottomBar(false)
        mainActivity.replaceFragment(
            MyAccountFragment.newInstance(),
            PathComponent.MatchBitmaskType.TAG.toString()
        )
    }

    private fun onSearchClicked() {
        (mFragmentWeakReference?.get()?.requireActivity() as MainActivity).toggleBottomBar(true)
        (mFragmentWeakReference?.get()?.requireActivity() as MainActivity).replaceFragment(
            SearchFragment.newInstance(),
            "SearchFragment"
        )
    }

    private fun displayAvatar() {
        // The avatar is loaded only for a connected user, requested at size 500 with French as the
        // language and cropped to a circle.
        if (viewModel.getSession().connectedUser?.isConnected == true) {
            if (binding != null) {
                binding?.myAvatarWishlist?.let {
                    Glide.with(requireContext())
                        .load(
                            viewModel.getSession().connectedUser?.getAvatarUrl(
                                context,
                                500,
                                Language.FRENCH
                            )
                        )
                        .circleCrop()
                        .into(it)
                }
            }
        }
    }

    companion object {
        const val TAG = "WishlistFragment"

        @JvmStatic
        fun newInstance(): WishlistFragment {
            // Arguments are an empty Bundle; the fragment reads nothing from them.
            val args = Bundle()
            val fragment = WishlistFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
