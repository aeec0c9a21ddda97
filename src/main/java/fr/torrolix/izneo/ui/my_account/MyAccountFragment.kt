/*
 * Backs the account screen: dependencies are injected in onCreate, and the inflated layout
 * receives the fragment itself as its fragment variable, so layout binding expressions can reach
 * its observables and click methods. After the view is created, the fragment wires the disconnect
 * dialog, loads the session avatar with Glide and asks the view model for user details. The
 * success callback fills the observables, and the stored language preference decides subscription
 * button and container visibility. Disconnecting clears downloads, preferences and the session,
 * then restarts MainActivity. Open dialogs and the binding are released in onDestroy.
 */
package fr.torrolix.izneo.ui.my_account

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.binding.ObservableString
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.entity.model.Subscription
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.enums.ParentalControl
import fr.torrolix.izneo.data.helper.ContactUsSender
import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.RedirectHelper
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.MyAccountFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.my_account.DaggerMyAccountFragmentComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.DrawerViewActivity
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.about_app.AboutAppFragment
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsFragment
import fr.torrolix.izneo.ui.settings.SettingsFragment
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity

import java.util.Objects

import javax.inject.Inject

/**
 * Expects a MainActivity host: onStop and onModifyClick cast the activity to it unconditionally,
 * and that cast throws under any other host.
 */
class MyAccountFragment : BaseFragment() {

    /**
     * Injected in onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var mCountryOfResidencyUtils: CountryOfResidencyUtils

    @Inject
    lateinit var mContactUsSender: ContactUsSender

    @Inject
    lateinit var viewModel : MyAccountViewModel

    /**
     * Set in onCreateView and nulled in onDestroy, which is why later accesses go through safe
     * calls.
     */
    private var binding: MyAccountFragmentBinding? = null

    /**
     * Filled only when the view model reports a connected session; otherwise it stays null, which
     * showSubscriptions treats as having no subscriptions.
     */
    val mUser = ObservableField<User>()
    private val mLanguage = ObservableField<Language>()
    /**
     * Holds index 0 of the user's subscription list, and only when that list is non-empty.
     */
    private val mFirstSubs = ObservableField<Subscription>()
    private val mRole = ObservableField<String>()

    /**
     * True only when the role is non-null and not empty, so a role of "" counts as no role.
     */
    private val hasRole = ObservableField<Boolean>()
    val hasSubscriptions = ObservableBoolean(false)
    /**
     * Starts true and is only switched to false when the user has no subscriptions and the HMS
     * string resource equals "izneo".
     */
    private val showSubscriptionsButton = ObservableBoolean(true)
    val isUserConnected = ObservableBoolean(false)
    /**
     * False only when the user's parental control resolves to MATURE.
     */
    val isParentalControlDisplayed = ObservableBoolean(false)
    private val countryName = ObservableString()

    /**
     * Rebuilt on every tap of the disconnect row; the two button fields point into the current
     * instance.
     */
    private var disconnectDialog: Dialog? = null
    private var btnAnnuler: Button? = null
    private var btnDisconnect: Button? = null

    private var dialog: Dialog? = null

    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because init, displayAvatar and loadUserData all use the
        // injected view model.
        DaggerMyAccountFragmentComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent).build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // The binding is assigned here, so the non-null assertion on the return line holds.
         binding = MyAccountFragmentBinding.inflate(inflater, container, false)
        binding?.fragment = this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The avatar comes from the session user rather than the loaded details, so it can appear
        // before loadUserData's callback fires.
        init()

        displayAvatar()

        loadUserData()
        loadLanguage()
    }

    private fun init() {
        // Dismissing the previous instance first keeps repeated taps from stacking several
        // dialogs.
        binding?.layoutDisconnect?.setOnClickListener { _ ->
            disconnectDialog?.dismiss()
            disconnectDialog = Dialog(requireActivity()).apply {
                setContentView(R.layout.alert_disconnect_dialog)
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(true)
            }

            btnAnnuler = disconnectDialog?.findViewById(R.id.btn_annuler_disconnect)
            btnDisconnect = disconnectDialog?.findViewById(R.id.btn_disconnect)

            // The dialog is dismissed before the disconnect flow starts, because that flow
            // restarts the activity.
            btnDisconnect?.setOnClickListener { _ ->
                disconnectDialog?.dismiss()
                onDisconnectClick()
            }

            btnAnnuler?.setOnClickListener { _ -> disconnectDialog?.dismiss() }

            disconnectDialog?.show()
        }


    }

    //region private load user data

    private fun loadUserData() {
        // On failure, the subscription button is still re-evaluated with the stored language, so
        // the screen falls back to the no-subscription state.
        viewModel.loadUserData(::onSuccessLoadingUserData) {
            showSubscriptions(
                PreferencesHelper.retrieveLanguage(context)
            )
        }
    }

    fun onSuccessLoadingUserData(userResponse: UserDetailsResponse) {
        // When no session is connected, the observables keep their previous values, but the
        // language-driven visibility below still runs.
        if (viewModel.isUserConnectedToSession()) {

            mUser.set(userResponse.toUser())

            viewModel.setConnectedUser(context, userResponse.toUser(), false)
            this.mRole.set(mUser.get()?.userRole)
            this.hasRole.set(mRole.get() != null && !TextUtils.isEmpty(mRole.get()))
            this.countryName.set(mCountryOfResidencyUtils.getCountryName(mUser.get()?.countryCode))


            this.isUserConnected.set(true)

            // For example, a stored value resolving to MATURE hides the parental control entry;
            // any other level shows it.
            this.isParentalControlDisplayed.set(
                ParentalControl.MATURE !=
                    ParentalControl.fromStringValue(mUser.get()?.parentalControl)
            )

            // This local shadows the field, and the field is only ever set to true here, so a
            // later reload with an empty list keeps an earlier true.
            val hasSubscriptions =
                (mUser.get()?.subscriptions != null && mUser.get()?.subscriptions?.isNotEmpty() == true)

            if (hasSubscriptions) {
                this.hasSubscriptions.set(true)
                mFirstSubs.set(mUser.get()?.subscriptions?.get(0))
            }
        }

        showSubscriptions(PreferencesHelper.retrieveLanguage(context))

        // requireNonNull throws if no language is stored; the code "EN" hides the subscriptions
        // container, and any other code shows it.
        if (Objects.requireNonNull(PreferencesHelper.retrieveLanguage(context)).code != "EN") {
            binding?.mySubscriptionsContainer?.visibility = View.VISIBLE
        } else {
            binding?.mySubscriptionsContainer?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the language on every resume, so a preference changed while the fragment was
        // paused is reflected.
        loadLanguage()
    }
    //endregion

    //region Helpers
    fun reloadData() {
        // Logs the page visit before reloading both the user data and the avatar.
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.MY_ACCOUNT)
        reloadUserDataIfNeeded()
    }

    private fun loadLanguage() {
        val language = PreferencesHelper.retrieveLanguage(context)
        mLanguage.set(language)
        showSubscriptions(language)
    }

    private fun showSubscriptions(lg: Language) {
        // The isAdded guard is needed because getString requires an attached context, and the view
        // model callback can arrive after detachment.
        if (isAdded) {
            if (viewModel.isUserConnectedToSession() && mUser.get() != null &&
                mUser.get()?.subscriptions != null &&
                mUser.get()?.subscriptions?.isNotEmpty() == true
            ) {
                showSubscriptionsButton.set(true)
            } else if (getString(R.string.HMS) == "izneo") {
                showSubscriptionsButton.set(false)
            }
        }
    }

    /**
     * Returning null from these overrides tells BaseFragment that this screen has no menu dot and
     * no subscription switch.
     */
    override fun getMenuDot(): ImageView? {
        return null
    }

    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? {
        return null
    }

    override fun onScrollRightClicked() {

    }

    override fun onSubscriptionSwitchCheckChanged(checked: Boolean) {
    }

    /**
     * Reloads the user data and the avatar.
     */
    private fun reloadUserDataIfNeeded() {
        loadUserData()
        displayAvatar()
    }
    //endregion Helpers

    //region onClick
    fun rateTheAppClick() {
        RedirectHelper.launchMarketActivity(context)
    }

    fun onLoginClick() {
        if (activity is MainActivity) {
            (activity as MainActivity).closeLeftDrawer()
            (activity as MainActivity).openMySpaceTab()
        }
    }

    fun onAboutClick() {
        ModalActivity.start(context, AboutAppFragment::class.java, R.string.about_main_title)
    }

    private fun onDisconnectClick() {
        // getInstance may return null, in which case no downloads are deleted.
        val downloadManager = DownloadManager.getInstance(IzneoApplication.context)

        if (downloadManager != null) {
            downloadManager.deleteAllDownloads(IzneoApplication.context)
        }
        // Saving an empty list resets the stored albums-to-clear preference.
        val albumsToClear = ArrayList<String>()
        PreferencesHelper.saveAlbumToClear(albumsToClear, context)
        PreferencesHelper.saveNeedLogin(context, false)
        context?.let { viewModel.disconnectSession(it) }
        mDialog?.dismiss()
        // The main activity is restarted after logout, so no screen keeps the old session's state.
        activity?.let { MainActivity.startAfterTokenExpiredOrLogout(it) }
    }
    //endregion onClick

    fun onMemoryManagementClicked() {
        activity?.let { MemoryManagementActivity.start(it) }
    }

    fun onContactUsClicked() {
        mContactUsSender.runContactUs(activity)
    }

    fun onSubscriptionsClicked() {
        ModalActivity.start(context, MySubscriptionsFragment::class.java, R.string.my_space_subscription_title)
    }

    fun parentalControlClicked() {
        if (mUser.get() != null) {
            // Only non-MATURE levels show a snackbar, whose message is filled with the localized
            // name of the level.
            val parentalControl = ParentalControl.fromStringValue(mUser.get()?.parentalControl)
            if (parentalControl != ParentalControl.MATURE) {
                val subTitle =
                    activity?.getString(R.string.parent_control_message)
                        ?.let { String.format(it, parentalControl.getName(context)) }
                val snackbar = activity?.let {
                    Snackbar.make(
                        it.findViewById(android.R.id.content),
                        subTitle.toString(),
                        Snackbar.LENGTH_LONG
                    )
                }
                val sbView = snackbar?.view
                val textView = sbView?.findViewById<TextView>(R.id.snackbar_text)
                // Raised to three lines so the formatted message can wrap instead of being cut at
                // the default limit.
                textView?.maxLines = 3
                snackbar?.show()
            }
        }
    }

    fun onShowAvailableSubscriptionsClicked() {
        SubscriptionDetailActivity.start(context)
    }

    fun onModifyClick() {
        // The drawer is closed only for DrawerViewActivity hosts, but the cast that follows
        // requires a MainActivity.
        if (activity is DrawerViewActivity) {
            (activity as DrawerViewActivity).closeLeftDrawer()
        }
        (activity as MainActivity).replaceFragment(
            EditProfileFragment(),
            context?.getString(R.string.edit_profile_main_title).toString()
        )
    }

    /**
     * Loads only for a connected session, requesting the session user's avatar URL with size 500
     * and French as the language argument, then crops it to a circle.
     */
    private fun displayAvatar() {
        if (viewModel.isUserConnectedToSession()) {
            context?.let { context ->
                binding?.myAccountAvatar?.let { myAccountAvatar ->
                    Glide.with(context)
                        .load(viewModel.getUserFromSession()?.getAvatarUrl(context, 500, Language.FRENCH))
                        .circleCrop()
                        .into(myAccountAvatar)
                }
            }
        }
    }

    fun onShowShelvesGenresSelectorClicked() {
        ShelvesGenresSelectorActivity.start(activity)
    }

    fun onCloseClick() {
        activity?.onBackPressed()
    }

    fun onSettingsClick() {
        ModalActivity.start(context, SettingsFragment::class.java, R.string.settings_title)
    }

    /**
     * Restores the host's bottom bar whenever this screen stops.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).toggleBottomBar(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Showing dialogs are dismissed here so their windows do not outlive the fragment.
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

         disconnectDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        // Clearing the binding and dialog references lets the view hierarchy be released after
        // destruction.
        binding = null
        dialog = null
        disconnectDialog = null

    }


    companion object {

        @JvmStatic
        fun newInstance(): MyAccountFragment {
            // The fragment is created with an empty arguments bundle, so it reads nothing from it.
            val args = Bundle()

            val fragment = MyAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
