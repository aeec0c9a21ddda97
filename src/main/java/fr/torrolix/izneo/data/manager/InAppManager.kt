/*
 * Wraps an InAppHelper for album and subscription purchases, tracking an Adjust event before each
 * album purchase and starting billing only when the Session is connected. Album prices are
 * memoized by in-app id, filled through setPriceForInApp, and a pending list keeps cachePrice from
 * requesting the same id twice. The suspend buyAlbum first loads album info from MainRepository,
 * then runs the shared billing flow. Success listeners are kept without duplicates and notified by
 * purchaseSucceed.
 */
package fr.torrolix.izneo.data.manager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.helper.InAppHelper
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.session.Session
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

class InAppManager(private val mActivity: FragmentActivity, private val repository: MainRepository, private val mSession: Session, purchaseListener: PurchaseListener?) {

    interface PurchaseSuccessListener {
        fun onPurchaseSuccess()
        fun onPurchaseUserCanceled()
    }

    interface AlbumDetailsListener {
        fun albumPriceReceived(album: AlbumInfo, price: String)
        fun albumPriceError(album: AlbumInfo, error: Exception)
    }

    interface PurchaseListener {
        fun onPurchaseFailed(responseCode: Int)
        fun onPurchaseSubscribeSucceeded(responseCode: Int, inAppPurchaseData: String?, inAppPurchaseSignature: String?)
        fun onPurchaseSucceeded(responseCode: Int, inAppPurchaseData: String?, inAppPurchaseSignature: String?)
        fun updateText(price: String?)
    }

    private val inAppHelper = InAppHelper(mActivity, purchaseListener)
    /**
     * CopyOnWriteArrayList lets a listener unregister itself while purchaseSucceed iterates,
     * without a ConcurrentModificationException.
     */
    var mPurchaseSuccessListeners: MutableList<PurchaseSuccessListener> = CopyOnWriteArrayList()
    private val mDictPrice = HashMap<String, String>()
    /**
     * Ids already requested by cachePrice; this class only adds to it, so each id is requested at
     * most once per manager.
     */
    private val mPending = ArrayList<String>()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        inAppHelper.onActivityResult(requestCode, resultCode, data)
    }

    fun isBuying(): Boolean {
        return inAppHelper.isBuying
    }

    fun registerPurchaseListener(purchaseListener: PurchaseSuccessListener) {
        if (!mPurchaseSuccessListeners.contains(purchaseListener)) {
            mPurchaseSuccessListeners.add(purchaseListener)
        }
    }

    fun unregisterPurchaseListener(purchaseListener: PurchaseSuccessListener) {
        mPurchaseSuccessListeners.remove(purchaseListener)
    }

    fun getAlbumDetails(album: AlbumInfo?, listener: AlbumDetailsListener?) {
        inAppHelper.getAlbumDetails(album, listener)
    }

    fun cachePrice(album: AlbumInfo, listener: AlbumDetailsListener?) {
        // Skips the request when a price is known, the id is empty, or a request is pending; e.g.
        // a second call for one id before its price is stored returns at the pending check.
        if (getPriceForInApp(album.getInAppId()) != "-") {
            return
        }
        if (album.getInAppId() == "") {
            return
        }
        if (mPending.contains(album.getInAppId())) {
            return
        }
        mPending.add(album.getInAppId())
        inAppHelper.getAlbumDetails(album, listener)
    }

    fun getPriceForInApp(inAppId: String): String? {
        // "-" is the no-price marker that cachePrice compares against.
        val result = if (mDictPrice.containsKey(inAppId)) mDictPrice[inAppId] else "-"
        Timber.d("inAppId: $inAppId, result $result")
        return result
    }

    fun getSubPrice(id: String?, purchaseListener: PurchaseListener?) {
        inAppHelper.getSubscriptionPrice(id, purchaseListener)
    }

    fun setPriceForInApp(inAppId: String, price: String) {
        mDictPrice[inAppId] = price
    }

    /**
     * onDone runs only when the fetch succeeds and doBillingFlow finds the billing client set up.
     */
    suspend fun buyAlbum(albumId: String?, onDone: (() -> Unit)? = null) {
        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
        Adjust.trackEvent(adjustEvent)

        if (mSession.isConnected) {
            makeAlbumDetailCall(albumId) { onDone?.invoke() }
        } else {
            displayNotLoggedInDialog()
        }
    }

    /**
     * Variant for an album already in hand, so no repository call is made and the billing
     * completion is ignored.
     */
    fun buyAlbum(album: AlbumInfo?) {
        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
        Adjust.trackEvent(adjustEvent)

        if (mSession.isConnected) {
            doBillingFlow(album) {}
        } else {
            displayNotLoggedInDialog()
        }
    }

    fun subscribe(subscriptionId: String?) {
        inAppHelper.getAlbumDetails(subscriptionId, true)
    }

    fun purchaseSucceed() {
        // The buying flag is cleared before notifying, so isBuying reads false inside listener
        // callbacks.
        inAppHelper.isBuying = false
        for (listener in mPurchaseSuccessListeners) {
            listener.onPurchaseSuccess()
        }
    }

    private fun doBillingFlow(detailedAlbum: AlbumInfo?, onDone: () -> Unit) {
        // When the billing client is not set up, nothing is saved and onDone is never called.
        if (inAppHelper.isClientSetup()) {
            PreferencesHelper.savePurchasedAlbum(detailedAlbum, mActivity)
            // Passes false for an album purchase, whereas subscribe passes true.
            inAppHelper.getAlbumDetails(detailedAlbum?.getInAppId(), false)
            onDone()
        }
    }

    private suspend fun makeAlbumDetailCall(albumId: String?, onDone: () -> Unit) {
        Timber.d("makeAlbumDetailCall albumId: $albumId")
        try {
            val bearerToken = mSession.bearerToken
            // A null albumId is sent as an empty string.
            val album = repository.getInfoForAlbum(albumId.orEmpty(), bearerToken)
            doBillingFlow(album) { onDone() }
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate; any other failure is
            // only logged, and onDone is skipped.
            if (e is CancellationException) {
                throw e
            }
            Timber.e("Could not retrieve album details")
        }
    }

    private fun displayNotLoggedInDialog() {
        if (mActivity.isFinishing) {
            return
        }
    }
}
