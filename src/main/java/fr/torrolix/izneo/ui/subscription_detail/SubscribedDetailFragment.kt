/*
 * Shows the user's current subscription. After Dagger injection in onCreate, the view model
 * supplies the subscription list, and the first entry's end date and name fill observable fields.
 * The data-bound layout reads those fields through the fragment reference it is given. Cancelling
 * opens the Play Store subscription page and then closes the host activity.
 */
package fr.torrolix.izneo.ui.subscription_detail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.databinding.SubscribedDetailFragmentBinding
import fr.torrolix.izneo.di.subscription.subscribed_detail.DaggerSubscribedDetailComponent

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime

class SubscribedDetailFragment : Fragment() {
    @Inject
    lateinit var viewModel: SubscribedDetailViewModel
    var binding: SubscribedDetailFragmentBinding? = null
    val subscriptionText = ObservableField<String>()
    val subscriptionDetailText = ObservableField<String>()
    val detailInfoBox = ObservableField<String>()

    private var isLoading = ObservableBoolean(false)

    fun isLoading(): ObservableBoolean { return isLoading }
    fun setLoading(isLoading: ObservableBoolean) { this.isLoading = isLoading }

    companion object {
        const val TAG = "SubscribedDetailFragment"

        @JvmStatic
        fun newInstance(): SubscribedDetailFragment {
            val args = Bundle()
            val f = SubscribedDetailFragment()
            f.arguments = args
            return f
        }

        /**
         * Formats the date as day/month/four-digit year in the default locale, so day 5 of month 3
         * starts "05/03/". If formatting throws, it prints the trace and returns an empty string,
         * so the title shows a blank date instead of crashing.
         */
        private fun getDateFormat(date: DateTime): String {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                return sdf.format(date.toDate())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onViewCreated reads viewModel, because reading a
        // lateinit property before it is set throws.
        DaggerSubscribedDetailComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.SUBSCRIBED_PAGE)
        val layout = SubscribedDetailFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's expressions read the observable fields and call
        // onCancelSubscriptionClick.
        layout.setFragment(this)
        binding = layout
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either check fails, both subscription texts stay unset, while the info box below is
        // still filled.
        if (viewModel.isConnectedAndHasSubscription() && viewModel.getUserSubscriptions().firstOrNull() != null) {
            subscriptionText.set(context?.getString(R.string.subscription_detail_title_subscribed,
                viewModel.getUserSubscriptions().firstOrNull()?.endDate?.let {
                    getDateFormat(it)
                }))

            subscriptionDetailText.set(context?.getString(R.string.subscription_info_above_box,
                viewModel.getUserSubscriptions().firstOrNull()?.name))
        }

        // Set on every view creation whatever the subscription state, with a fixed price string.
        detailInfoBox.set(SubscriptionsHelper.getSubscriptionInfoBox(context, "9€99"))
    }

    fun onCancelSubscriptionClick() {
        // The query names this app's subscription id and package, so the store opens that
        // subscription's management page; the user is then left in the store.
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + SubscriptionsHelper.getSubscriptionId(context) + "&package=fr.torrolix.izneo")))
        activity?.finish()
    }
}
