package fr.torrolix.izneo.manager;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.helper.InAppHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.model.AlbumInfo;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps InAppHelper for album purchases and subscriptions. It also keeps a per-sku price cache and
 * the list of skus whose price was already requested, and passes purchase success on to registered
 * listeners.
 */
public class InAppManager {
    private FragmentActivity mActivity;
    private ApiServiceV8 mApiServiceV8;
    private Session mSession;
    public List<PurchaseSuccessListener> mPurchaseSuccessListeners;
    private InAppHelper inAppHelper;
    private HashMap<String, String> mDictPrice = new HashMap<>();
    private ArrayList<String> mPending = new ArrayList<>();

    public interface PurchaseSuccessListener {
        void onPurchaseSuccess();
        void onPurchaseUserCanceled();
    }

    public interface PurchaseListener {
        void updateText(String text);
        void onPurchaseSucceeded(int a, String sku, String b);
        void onPurchaseSubscribeSucceeded(int a, String sku, String b);
        void onPurchaseFailed(int buyResult);
    }

    public interface AlbumDetailsListener {
        /**
         * Callback on price received for in app album
         *
         * @param alb Album for which the price is retrieved
         * @param price Price retrieved from inapp manager
         */
        void albumPriceReceived(AlbumInfo alb, String price);

        /**
         * Callback on price error
         *
         * @param alb Album for which the price is retrieved
         * @param e Exception thrown by inapp manager
         */
        void albumPriceError(AlbumInfo alb, Exception e);
    }

	/**
	 * Constructor
	 * @param activity      activity
	 * @param apiServiceV8 V8 API Call Object
	 * @param session       user session object
	 * @param listener      purchase listener
	 */
	public InAppManager(FragmentActivity activity, ApiServiceV8 apiServiceV8, Session session, PurchaseListener listener) {
        mActivity = activity;
        mApiServiceV8 = apiServiceV8;
        mSession = session;
        // Copy-on-write lets listeners register or unregister while purchaseSucceed is looping,
        // without a ConcurrentModificationException.
        mPurchaseSuccessListeners = new CopyOnWriteArrayList<>();
        inAppHelper = new InAppHelper(activity, listener);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        inAppHelper.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isBuying() {
        return inAppHelper.isBuying();
    }

    /**
     * Register a purchase listener
     *
     * @param p Purchase listener to register
     */
    public void registerPurchaseListener(PurchaseSuccessListener p) {
        // Don't add the same listener twice
        if (mPurchaseSuccessListeners.contains(p) != true) {
            mPurchaseSuccessListeners.add(p);
        }
    }

    /**
     * Remove a purchase listener
     *
     * @param p Purchase listener to remove
     */
    public void unregisterPurchaseListener(PurchaseSuccessListener p) {
        mPurchaseSuccessListeners.remove(p);
    }

    /**
     * Get album infos
     *
     * @param alb album for which price is asked
     * @param l callback when the price is discovered
     */
    public void getAlbumDetails(AlbumInfo alb, AlbumDetailsListener l) {
        inAppHelper.getAlbumDetails(alb, l);
    }

	/**
	 * Request the price of an album unless it is already known or pending
	 *
	 * @param alb album for which price is asked
	 * @param l   callback when the price is discovered
	 */
    public void cachePrice(AlbumInfo alb, AlbumDetailsListener l) {
        // "-" is what getPriceForInApp returns for an unknown sku, so anything else means the
        // price is already cached.
        if (getPriceForInApp(alb.getInAppId()).equals("-") != true) {
            return;
        }

        // No inapp id no need to query
        if (alb.getInAppId().equals("")) {
            return;
        }

        // Request in progress don't make another one
        if (mPending.contains(alb.getInAppId())) {
            // Skus are never removed from mPending in this class, so each sku is requested at most
            // once per InAppManager, whatever the outcome.
            return;
        }

        // Add to pending request
        mPending.add(alb.getInAppId());

        // Query the price
        inAppHelper.getAlbumDetails(alb, l);
    }

    /**
     * Get the PVP for an album for which the request has been made
     *
     * @param sku Album's inAppId
     *
     * @return The cached price, "-" otherwise.
     */
    public String getPriceForInApp(String sku) {
        // Any sku without a cached price gives "-", which callers and cachePrice treat as
        // "unknown".
        if (mDictPrice.containsKey(sku))
            return mDictPrice.get(sku);
        return "-";
    }

	/**
	 * Request subscription price for the given product
	 *
	 * @param sku product
	 */
	public void getSubPrice(String sku, PurchaseListener listener) {
		inAppHelper.getSubscriptionPrice(sku, listener);
	}

    /**
     * Set the price into a cache
     *
     * @param sku Album's inAppId
     * @param price PVP
     */
    public void setPriceForInApp(String sku, String price) {
        // Overwrites any earlier price for the sku. Once a price is set here, cachePrice stops
        // querying that sku.
        mDictPrice.put(sku, price);
    }

    /**
     * Buy an album
     *
     * @param inAppID product ID
     */
    public void buyAlbum(String inAppID) {
        // The Adjust event is tracked before the login check, so logged-out attempts are counted
        // too.
        AdjustEvent event = new AdjustEvent("l8nya1");
        Adjust.trackEvent(event);
        if (mSession.isConnected()) {
            // Only the id is known here, so the album details are fetched from the API before
            // billing starts.
            makeAlbumDetailCall(inAppID);
        } else {
            displayNotLoggedInDialog();
        }
    }

    /**
     * Buy an album
     *
     * @param album product
     */
    public void buyAlbum(AlbumInfo album) {
        AdjustEvent event = new AdjustEvent("l8nya1");
        Adjust.trackEvent(event);
        if (mSession.isConnected()) {
            // The album is already known, so billing starts without an API call.
            doBillingFlow(album);
        } else {
            displayNotLoggedInDialog();
        }
    }

    /**
     * Subscribe to a product
     *
     * @param sku product
     */
    public void subscribe(String sku) {
        // true asks for the subscription flow; doBillingFlow passes false for album purchases.
        inAppHelper.getAlbumDetails(sku, true);
    }

    /**
     * Notify user that the purchase has succeed to all listeners
     */
    public void purchaseSucceed() {
        // The buying flag is cleared before notifying, so listeners already see isBuying() as
        // false.
        inAppHelper.setBuying(false);
        for (PurchaseSuccessListener p : mPurchaseSuccessListeners) {
            // registerPurchaseListener does not reject null, so null entries are skipped here.
            if (p != null) {
                p.onPurchaseSuccess();
            }
        }
    }

    /**
     * Process buy flow
     *
     * @param album album that the user wants to purchase
     */
    private void doBillingFlow(AlbumInfo album) {
        // If the billing client is not set up, the call returns without saving the album or
        // starting a purchase.
        if (inAppHelper.isClientSetup()) {
            // The album is saved to preferences before the store flow starts.
            PreferencesHelper.savePurchasedAlbum(album, mActivity);
			inAppHelper.getAlbumDetails(album.getInAppId(), false);
        }
    }

    /**
     * Make api call to retrieve album details
     *
     * @param albumID ID of the album
     */
    private void makeAlbumDetailCall(final String albumID) {

        // Query api
        final Call<AlbumInfo> call = mApiServiceV8.getInfosForAlbum(albumID, mSession.getBearerToken());

        // enqueue is asynchronous. On Android, Retrofit delivers these callbacks on the main
        // thread by default.
        call.enqueue(new Callback<AlbumInfo>() {
            @Override
            public void onResponse(final Call<AlbumInfo> call, Response<AlbumInfo> response) {

                final AlbumInfo albumInfo = response.body();
                // body() is null for non-2xx responses. These are only logged and no listener is
                // told.
                if (albumInfo != null) {
                    doBillingFlow(albumInfo);
                } else {
                    Log.e(TAG, "Network error when retrieving album details");
                }
            }

            @Override
            public void onFailure(Call<AlbumInfo> call, Throwable t) {
                // Transport failures are only logged; the purchase is not started.
                Log.e(TAG, "Could not retrieve album details");
            }
        });
    }

    /**
     * Display the not logged in dialog
     */
    private void displayNotLoggedInDialog() {
        // No dialog is shown once the activity is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        MessageDialog.newInstance(mActivity.getString(R.string.in_app_must_be_logged_in)).show(mActivity.getSupportFragmentManager(), "LoggedIN");
    }

    private static final String TAG = "InAppManager";
}
