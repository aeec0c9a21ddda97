/*
 * A single process-wide object that holds the session, the repository and one in-app purchase
 * manager, and passes purchase calls and results between screens and that manager.
 * initInAppManager has to run first: it adds the caller's callbacks to two shared listener sets
 * and creates the manager. Each purchase response the manager reports through its last constructor
 * callback goes out to every registered handler. A failure shows a toast and gives each failure
 * listener a suspend block that waits, then reports a user cancel. Before init, calls through the
 * nullable manager do nothing, while calls that reach the lateinit repository throw.
 */
package fr.torrolix.izneo.data.extensions

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.data.session.Session

import java.util.HashMap

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

import timber.log.Timber

object SettingsHolder {

    /**
     * Every init call adds a handler here; because this is a set, adding the same lambda instance
     * again keeps one entry, and nothing in this object ever removes one.
     */
    internal val purchaseListeners: MutableSet<(Int, String, String, (Int, String, String) -> Unit) -> Unit> =
        mutableSetOf()
    /**
     * Each listener gets a suspend block that does nothing until the listener launches it itself.
     */
    internal val purchaseFailedListeners: MutableSet<(suspend () -> Unit) -> Unit> = mutableSetOf()
    var session: Session? = null
        private set
    private lateinit var repository: MainRepository

    /**
     * A count of milliseconds, turned into a Duration where the cancel block waits.
     */
    private const val DELAY_BEFORE_PURCHASE_CANCELLED: Int = 200
    var inAppManager: InAppManager? = null
    /**
     * Stored only so a later init can check isDestroyed and decide whether to build a new manager.
     */
    private var managerActivity: FragmentActivity? = null

    fun initInAppManager(
        activity: FragmentActivity,
        repository: MainRepository,
        session: Session,
        handleInAppResponse: (Int, String, String, (Int, String, String) -> Unit) -> Unit,
        onPurchaseFailed: (suspend () -> Unit) -> Unit
    ) {
        purchaseListeners.add(handleInAppResponse)
        purchaseFailedListeners.add(onPurchaseFailed)
        this.session = session
        this.repository = repository

        // The manager is built on the first call, and again once the activity it was built with has
        // been destroyed. Other calls still add listeners and replace session and repository here,
        // but the existing manager keeps the activity, repository and session it was built with.
        if (inAppManager == null || managerActivity?.isDestroyed == true) {
            managerActivity = activity
            inAppManager = InAppManager(activity,
                repository,
                session,
                object : InAppManager.PurchaseListener {
                    override fun onPurchaseSucceeded(
                        responseCode: Int,
                        inAppPurchaseData: String,
                        inAppPurchaseSignature: String
                    ) {
                        // Only the manager is told here; the handlers in purchaseListeners are
                        // reached through the last lambda passed to the constructor.
                        inAppManager?.purchaseSucceed()
                    }

                    override fun onPurchaseSubscribeSucceeded(
                        responseCode: Int,
                        inAppPurchaseData: String,
                        inAppPurchaseSignature: String
                    ) {
                    }

                    override fun onPurchaseFailed(responseCode: Int) {
                        // This uses the activity the manager was built with, even after later
                        // calls pass a new one.
                        Toast.makeText(activity, "Cancel", Toast.LENGTH_SHORT).show()
                        purchaseFailedListeners.forEach { listener ->
                            listener.invoke(
                                suspend {
                                    // inAppManager is read when the block runs, not when it is
                                    // built, so if the manager was rebuilt in the meantime, the
                                    // new manager's listeners get the cancel.
                                    delay(DELAY_BEFORE_PURCHASE_CANCELLED.milliseconds)
                                    inAppManager?.mPurchaseSuccessListeners?.forEach {
                                        it.onPurchaseUserCanceled()
                                    }
                                }
                            )
                        }
                    }

                    override fun updateText(price: String) {
                    }
                },
                { _: Int, _: String, _: String, _: (Int, String, String) -> Unit ->
                },
                { responseCode: Int, inAppPurchaseData: String, inAppPurchaseSignature: String, onSuccess: (Int, String, String) -> Unit ->
                    purchaseListeners.forEach {
                        it.invoke(
                            responseCode,
                            inAppPurchaseData,
                            inAppPurchaseSignature,
                            onSuccess
                        )
                    }
                }
            )
        }
        Timber.d("PURCHASEFLOW: PurchaseActivityViewModel init step 2 $inAppManager")
    }

    /**
     * These forwarders do nothing while inAppManager is null, with no error or return value to
     * show it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        inAppManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun registerPurchaseListener(listener: InAppManager.PurchaseSuccessListener) {
        inAppManager?.registerPurchaseListener(listener)
    }

    fun subscribe(subscriptionId: String) {
        inAppManager?.subscribe(subscriptionId)
    }

    suspend fun buyAlbum(epubId: String) {
        inAppManager?.buyAlbum(epubId)
    }

    /**
     * Sends the same cancel notice as the delayed block in onPurchaseFailed, but at once.
     */
    fun onPurchaseCancelled() {
        inAppManager?.mPurchaseSuccessListeners?.forEach {
            it.onPurchaseUserCanceled()
        }
    }

    suspend fun sendInAppResponse(
        context: Context,
        inAppPurchaseData: String,
        inAppPurchaseSignature: String
    ): HashMap<String, String> {
        // The album id, price and currency come from whatever album was last stored in
        // preferences, not from the purchase data, so the stored album must match this purchase.
        val albumInfo = PreferencesHelper.retrievePurchasedAlbum(context)
        val albumId = albumInfo.id
        val amount = albumInfo.price
        val currency = albumInfo.currency
        return repository.sendInAppResponse(
            albumId,
            inAppPurchaseData,
            inAppPurchaseSignature,
            amount,
            currency,
            session?.bearerToken
        )
    }

    suspend fun sendSubscribeResponse(
        context: Context,
        inAppPurchaseData: String,
        inAppPurchaseSignature: String
    ): HashMap<String, String> {
        // The subscription id is likewise read from stored state, not from the purchase data.
        val subscriptionId = SubscriptionsHelper.getSubscriptionId(context)
        return repository.sendSubscribeResponse(
            subscriptionId,
            inAppPurchaseData,
            inAppPurchaseSignature,
            session?.bearerToken
        )
    }

    /**
     * If no session has been set, a null bearer token is passed on to the repository.
     */
    suspend fun getUserDetails(): UserDetailsResponse = repository.getUserDetails(session?.bearerToken)
}
