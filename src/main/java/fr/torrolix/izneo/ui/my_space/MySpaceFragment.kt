/*
 * Backs the My Space screen: onCreate injects the view model, then onCreateView inflates the
 * binding and runs init, which reads that view model. The layout reads this fragment's observable
 * fields, such as the pager configuration and the empty-downloads flag. The session state from the
 * view model decides whether the pager adapter and the avatar are set up. Between onResume and
 * onStop the fragment listens to the DownloadManager and refreshes the download state on each
 * state change or history clear.
 */
package fr.torrolix.izneo.ui.my_space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.binding.field.PagerConfiguration
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.helper.AppHelper
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.manager.download.DownloadListener
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.databinding.MySpaceFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.my_space.DaggerMySpaceComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.DrawerView
import fr.torrolix.izneo.ui.adapter.MySpacePagerAdapter
import fr.torrolix.izneo.ui.home.HomeScreen
import javax.inject.Inject

class MySpaceFragment : BaseFragment(), DownloadListener, HomeScreen {

    companion object {
        /**
         * Always attaches an empty Bundle as arguments.
         */
        @JvmStatic fun newInstance() = MySpaceFragment().apply { arguments = Bundle() }
        const val TAG: String = "MySpaceFragment"
    }

    /**
     * Nullable so it can be cleared in onDestroy; it is only forced with !! inside onCreateView,
     * right after inflation.
     */
    private var binding: MySpaceFragmentBinding? = null
    @Inject lateinit var viewModel: MySpaceViewModel

    // Starts with an empty configuration, so the pager binding always has one
    val pagerConfiguration = ObservableField<PagerConfiguration>(PagerConfiguration())
    /**
     * Written only through setSubscriptionSelected, which also passes the new value to
     * displayMenuDot.
     */
    val isSubscriptionSelected = ObservableBoolean(false)
    val isDownloadEmpty = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerMySpaceComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = MySpaceFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions access to this fragment's fields and handlers.
        binding!!.fragment = this
        init()
        return binding!!.root
    }

    private fun init() {
        isLoggedIn.set(viewModel.isUserConnectedToSession())
        setPager()
        updateDownloadsState()
        displayMenuDot()
        displayAvatarImage()

        // Set to false only when the manager exists and reports at least one succeeded download; a
        // null manager or an empty list gives true.
        isDownloadEmpty.set(
            if (DownloadManager.getInstance(context)?.getDownloadsSucceeded(context).isNullOrEmpty())
                true else false)
    }

    /**
     * Returns early with no request when logged out, without a context, or once the binding is
     * gone; otherwise Glide loads the session user's avatar URL, requested with 500 and French,
     * and crops it to a circle.
     */
    private fun displayAvatarImage() {
        if (!viewModel.isUserConnectedToSession()) return
        val context = context ?: return
        val avatar = binding?.myAccountAvatar ?: return
        Glide.with(context)
            .load(viewModel.getUserFromSession()?.getAvatarUrl(
                context,
                500,
                Language.FRENCH
            ))
            .circleCrop()
            .into(avatar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the host activity, so a host that is not a DrawerView throws a ClassCastException
        // here.
        setDrawerView(requireActivity() as DrawerView)
    }

    override fun onResume() {
        super.onResume()
        AppHelper.hideKeyboard(requireActivity())
        // Read from the global flag on each resume rather than once in init.
        isOffline.set(IzneoApplication.IS_OFFLINE)
        updateDownloadsState()
        // Paired with removal in onStop, so download callbacks reach this fragment only between
        // onResume and onStop.
        DownloadManager.getInstance(context)?.addDownloadListener(this)
    }

    fun onSubscriptionSelected(isSubscriptionSelected: Boolean) {
        setSubscriptionSelected(isSubscriptionSelected)
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.getInstance(context)?.removeDownloadListener(this)
    }

    /**
     * Both callbacks recompute the whole download state and ignore the download passed in.
     */
    override fun onDownloadStateChanged(download: Download) = updateDownloadsState()

    override fun onDownloadHistoryCleared() = updateDownloadsState()

    /**
     * Progress updates are ignored; only state changes and history clears trigger a refresh.
     */
    override fun onDownloadProgressChanged(download: Download) {}

    /**
     * When logged out, the field keeps its initial empty PagerConfiguration, so no adapter is set.
     */
    private fun setPager() {
        if (viewModel.isUserConnectedToSession()) {
            pagerConfiguration.set(PagerConfiguration().also {
                it.adapter = MySpacePagerAdapter(this)
            })
        }
    }

    private fun setSubscriptionSelected(isSelected: Boolean) {
        isSubscriptionSelected.set(isSelected)
        displayMenuDot(isSubscriptionSelected.get())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference, so later binding?. reads such as the one in
        // displayAvatarImage do nothing.
        binding = null
    }

    /**
     * HomeScreen hooks left empty on this screen; the two getters below return null.
     */
    override fun onScrollRightClicked() {}
    override fun onSubscriptionSwitchCheckChanged(isChecked: Boolean) {}

    override fun getMenuDot(): ImageView? = null
    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? = null
    override fun hideMenuDot() {}


}
