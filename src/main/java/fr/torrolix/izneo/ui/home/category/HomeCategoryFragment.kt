/*
 * Shows one home category as a vertical list of shelf rows, for either the subscription area or
 * the regular home area, as chosen by a fragment argument. On view creation it first shows any
 * shelf cached in ShelfHandler under "homeAbo" or "home", so content appears at once. It then
 * starts the injected view model, which reports back through onSuccess, onFailure and hideLoading.
 * onSuccess writes the fresh shelf to the same cache key, publishes it to the observable shelf
 * field and calls getData, whose callback reloads or removes one adapter row. The layout binding
 * calls initShelvesRecycler to build the adapter, and visibility changes drive a webtoon popup and
 * a category analytics event.
 */
package fr.torrolix.izneo.ui.home.category

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import fr.torrolix.izneo.BR
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.binding.RecyclerBindingAdapter
import fr.torrolix.izneo.binding.field.RecyclerConfiguration
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.RedirectHelper
import fr.torrolix.izneo.data.helper.ShelfHandler
import fr.torrolix.izneo.data.response.ErrorResponseParcelable
import fr.torrolix.izneo.data.tracking.AirshipTracker
import fr.torrolix.izneo.databinding.HomeCategoryFragmentBinding
import fr.torrolix.izneo.di.home_category.DaggerHomeCategoryComponent
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.ui.BaseShelvesFragment
import fr.torrolix.izneo.ui.adapter.ShelvesAdapter
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.dialog.WebtoonDialogFragment
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.offline.OfflineFragment
import fr.torrolix.izneo.ui.serie.SerieActivity
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import fr.torrolix.izneo.widget.OnCustomAdapterClickListener

import javax.inject.Inject

import timber.log.Timber

class HomeCategoryFragment : BaseShelvesFragment() {

    /**
     * Observable so the bound layout refreshes whenever setShelf or onSuccess stores a new shelf.
     */
    val shelf = ObservableField<ParcelableShelf>()

    /**
     * Nulled in onDestroy, and every view access uses safe calls, so view model callbacks that
     * arrive afterwards change nothing.
     */
    private var binding: HomeCategoryFragmentBinding? = null
    /**
     * Assigned only by initShelvesRecycler; while it is null, getData's callback skips row
     * updates.
     */
    private var mAdapter: ShelvesAdapter<ShelfSublistOld>? = null
    /**
     * Lets trackCategory send at most one event per fragment instance.
     */
    private var mIsTracked: Boolean = false
    /**
     * Set in onViewCreated before the view model starts, so onSuccess writes the cache entry under
     * the same key that was read.
     */
    private var shelfKey: String = ""

    /**
     * Filled by the Dagger component in onCreate, which must run before onViewCreated calls
     * initialize.
     */
    @Inject
    lateinit var viewModel: CategoryFragmentViewModel

    /**
     * Used by the update dialogs; the confirm action opens the store listing through
     * RedirectHelper.
     */
    private val mOnDialogClickListener = MessageDialog.MessageDialogListener {
        RedirectHelper.launchMarketActivity(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHomeCategoryComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)
        // Assigning the property calls the overridden setUserVisibleHint with false, so the
        // webtoon popup check runs but no tracking happens until a later true.
        userVisibleHint = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = HomeCategoryFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // init reads this.binding, so the binding must be stored first for the spinner to show.
        init()
        // Gives the layout expressions access to this fragment, including initShelvesRecycler and
        // shelf.
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.init(arguments?.getParcelable<ShelvesCategoryParcelable>(ARG_SHELVE_ORDINAL))
        val isSubscription = arguments?.getBoolean(ARG_IS_SUBSCRIPTION) == true

        // For example, a subscription tab reads and writes cache key "homeAbo", and any other tab
        // uses "home".
        val shelfTypeKey = if (isSubscription) "homeAbo" else "home"
        shelfKey = shelfTypeKey
        // On a cache hit the spinner is hidden at once; the view model is still initialized below,
        // so a fresh result replaces the cached shelf.
        if (ShelfHandler.instance.cache.containsKey(shelfTypeKey)) {
            shelf.set(ShelfHandler.instance.cache[shelfTypeKey])
            getData(ShelfHandler.instance.cache[shelfTypeKey], isSubscription)
            binding?.homeCatalogLoading?.root?.visibility = View.INVISIBLE
        }

        // Without a context the view model is never initialized, and on a cache miss the spinner
        // stays visible.
        context?.let {
            viewModel.initialize(
                it,
                isSubscription,
                this@HomeCategoryFragment::onSuccess,
                this@HomeCategoryFragment::onFailure,
                this@HomeCategoryFragment::hideLoading
            )
        }

        onOptionsClickListener = RecyclerBindingAdapter.SettingsClickListener { position: Int, item: Any ->
            showOptionsBottomSheet(position, item)
        }
    }

    /**
     * Only the Details option is offered in the bottom sheet.
     */
    private val optionsList = listOf(SnackbarOptions.Details)

    private fun showOptionsBottomSheet(position: Int, item: Any) {
        context?.let {
            // Both click listeners route to onSnackbarOptionClick, so a tap in either list opens
            // the same details action.
            LibraryFilterBottomSheetDialog(it,
                optionsList,
                R.style.BottomSheetDialogHandleInside,
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        onSnackbarOptionClick(position, item, option)
                    }
                },
                object : OnCustomAdapterClickListener {
                    override fun onItemClick(option: SnackbarOptions) {
                        onSnackbarOptionClick(position, item, option)
                    }
                }).apply {
                setContentView(R.layout.library_album_settings_bottom_sheet)

                val filterList = findViewById<ListView>(R.id.filter_list_primary)
                filterList?.let { initPrimaryListView(it) }
                val filterListSecondary = findViewById<ListView>(R.id.filter_list)
                filterListSecondary?.let { initListView(it) }

                findViewById<View>(R.id.divider_line)?.visibility = View.GONE
                show()
            }
        }
    }

    private fun onSnackbarOptionClick(position: Int, item: Any, snackbarOption: SnackbarOptions) {

        // The item must be a SerieParcelable; any other type throws ClassCastException here.
        val serie = item as SerieParcelable

        // Details and DetailsLibrary open the series screen by id, and every other option does
        // nothing.
        when (snackbarOption) {

            SnackbarOptions.Details, SnackbarOptions.DetailsLibrary -> context?.let {
                SerieActivity.startWithSeries(it, serie.id)
            }
            else -> return

        }
    }

    private fun setShelf(value: ParcelableShelf?) {
        shelf.set(value)
    }

    /**
     * Passed to the view model as its loading-finished callback.
     */
    internal fun hideLoading() {
        binding?.homeCatalogLoading?.root?.visibility = View.INVISIBLE
    }

    private fun init() {
        binding?.homeCatalogLoading?.root?.visibility = View.VISIBLE
    }

    internal fun onSuccess(shelf: ParcelableShelf) {
        // Re-read from the arguments, since only shelfKey is kept as a field.
        val isSubscription = arguments?.getBoolean(ARG_IS_SUBSCRIPTION) == true

        // The next instance with the same key shows this shelf immediately instead of waiting on
        // the spinner.
        ShelfHandler.instance.cache[shelfKey] = shelf

        setShelf(shelf)

        binding?.homeCatalogLoading?.root?.visibility = View.INVISIBLE
        getData(shelf, isSubscription)
    }


    internal fun onFailure(t: Throwable) {
        Timber.d("Initialize OnFailure $t")
        // Offline errors go to the host activity, which must implement OfflineListener or the cast
        // throws. Other errors show an error dialog whose action restarts through MainActivity,
        // and they clear the saved album list.
        when (OfflineFragment.isOfflineError(t)) {
            true -> if (OfflineFragment.isOfflineError(t) && activity != null)
                (requireActivity() as OfflineFragment.OfflineListener).onEnteredToOffline()
            false -> {
                ErrorResponseParcelable().showErrorDialog(activity) {
                    activity?.let { MainActivity.startAfterTokenExpiredOrLogout(it) }
                }
                PreferencesHelper.saveAlbumToClear(emptyList(), context)
            }
        }
        // The spinner is hidden on both error paths.
        binding?.homeCatalogLoading?.root?.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()

        // Reports the category id to Airship on every resume, not just the first.
        arguments?.getParcelable<ShelvesCategoryParcelable>(ARG_SHELVE_ORDINAL)?.let { AirshipTracker.Event.changeShelf(it.id) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        val category: ShelvesCategoryParcelable? = arguments?.getParcelable(ARG_SHELVE_ORDINAL)
        // The popup needs a webtoon category, an attached activity and an unset preference. The
        // flag is saved before showing, so the popup appears once per stored preference, whatever
        // the visibility value.
        if (category != null && category.isWebtoon && activity != null && !PreferencesHelper.retrieveWebtoonPopupShown(activity as Context)) {
            PreferencesHelper.saveWebtoonPopupShown(requireContext(), true)
            WebtoonDialogFragment.newInstance().show(childFragmentManager, "WebtoonDialogFragment")
        }

        if (isVisibleToUser) {
            trackCategory(category)
        }
    }

    /**
     * Flags are tested in a fixed order and the first match wins, so a category with both isAll
     * and isBD sends only the isAll event. If no flag matches, mIsTracked is still set and no
     * event is ever sent for this instance.
     */
    private fun trackCategory(category: ShelvesCategoryParcelable?) {
        category?.let {
            if (!mIsTracked) {
                mIsTracked = true
                if (it.isAll) {
                    Adjust.trackEvent(AdjustEvent("wml639"))
                } else if (it.isBD) {
                    Adjust.trackEvent(AdjustEvent("hi2h6u"))
                } else if (it.isMangas) {
                    Adjust.trackEvent(AdjustEvent("r6ji1j"))
                } else if (it.isComics) {
                    Adjust.trackEvent(AdjustEvent("t50ipv"))
                } else if (it.isGraphicNovel) {
                    Adjust.trackEvent(AdjustEvent("vf55hj"))
                } else if (it.isKids) {
                    Adjust.trackEvent(AdjustEvent("s1gn57"))
                } else if (it.isWebtoon) {
                    Adjust.trackEvent(AdjustEvent("nj5j5r"))
                } else if (it.isCatalogEn) {
                    Adjust.trackEvent(AdjustEvent("nj6j7r"))
                }
            }
        }
    }

    /**
     * versionName is parsed as a Float, so an installed "3.1" against a minimum of "3.2" shows a
     * non-cancelable update dialog. Only NameNotFoundException is caught, so a non-numeric version
     * throws.
     */
    private fun checkCurrentVersion(minVersion: String) {
        try {
            val packageName = context?.packageName
            val info = context?.let { packageName?.let { it1 -> it.packageManager?.getPackageInfo(it1, 0) } }
            val version = info?.versionName?.toFloat()
            val minVersionF = minVersion.toFloat()

            if (version != null && version < minVersionF) {
                val message = MessageDialog.newInstance(context?.getString(R.string.update_please_update))
                message.setListener(mOnDialogClickListener)
                message.isCancelable = false
                message.show(childFragmentManager, "DialogUpdate")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * The callback may bring a new shelf, a row position and a removal flag, and a position of -1
     * means no row changes. The row update is posted to the recycler so it runs after the current
     * layout pass.
     */
    private fun getData(item: ParcelableShelf?, subArea: Boolean) {
        viewModel.getData(item, subArea) { shelf, position, isRemoved ->
            shelf?.let { setShelf(it) }

            if (mAdapter != null && position > -1) {
                binding?.rvHome?.post { if (isRemoved) mAdapter?.removeAt(position) else mAdapter?.reloadAt(position) }
            }
        }
    }

    /**
     * Same check as the other overload, but it takes a non-null context and throws
     * NullPointerException when versionName is null.
     */
    private fun checkCurrentVersion(context: Context, minVersion: String) {
        try {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!.toFloat()
            val minVersionF = minVersion.toFloat()

            if (version < minVersionF) {
                val message = MessageDialog.newInstance(context.getString(R.string.update_please_update))
                message.setListener(mOnDialogClickListener)
                message.isCancelable = false
                message.show(childFragmentManager, "DialogUpdate")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

    }

    // DATA BINDINGS //
    fun initShelvesRecycler(shelf: ParcelableShelf?): RecyclerConfiguration {

        // A null shelf yields a configuration with no adapter. Otherwise the sublist is copied
        // into a new ArrayList, so adapter removals leave the shelf's own list unchanged.
        val sublist = shelf?.let { ArrayList(it.shelvesSublist) } ?: return RecyclerConfiguration(null, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        // A new adapter replaces the old one each time the layout rebinds with a new shelf.
        mAdapter = ShelvesAdapter(BR.item, sublist, BR.fragment, this)
        return RecyclerConfiguration(mAdapter, LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the binding outlives the view until
        // the fragment itself is destroyed.
        binding = null
    }

    companion object {

        private const val ARG_SHELVE_ORDINAL = "ARG_SHELVE_ORDINAL"
        private const val LOAD_ONLY_CURRENT_READINGS = "LOAD_ONLY_CURRENT_READINGS"
        private const val ARG_IS_SUBSCRIPTION = "ARG_IS_SUBSCRIPTION"

        @JvmStatic
        fun newInstance(shelve: ShelvesCategoryParcelable?, isSubscription: Boolean): HomeCategoryFragment {
            val args = Bundle().apply {
                putParcelable(ARG_SHELVE_ORDINAL, shelve)
                putBoolean(ARG_IS_SUBSCRIPTION, isSubscription)
            }
            return HomeCategoryFragment().apply { arguments = args }
        }
    }

}
