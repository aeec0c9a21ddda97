/*
 * Wraps a Play Billing client for one activity; the constructor starts the connection, and every
 * query and purchase checks the isClientSetup flag first. Price lookups hand SKU prices to
 * listeners passed by callers. The purchase path queries SKU details and launches the billing
 * flow, then acknowledges or consumes each purchase before reporting to the PurchaseListener given
 * at construction. Most failures end in a generic error dialog on the activity.
 */
package fr.torrolix.izneo.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.manager.InAppManager;
import fr.torrolix.izneo.model.AlbumInfo;
import fr.torrolix.izneo.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class InAppHelper {
    private static final String TAG = "InAppHelper";
    private FragmentActivity mActivity;
    private BillingClient mBillingClient;
    /**
     * Set true when the setup callback runs and false on disconnect; while it is false, queries
     * show the error dialog or report "N/A".
     */
    private boolean isClientSetup;
    /**
     * Set true by startBillingFlow; the purchase listener clears it on user cancel and on generic
     * errors, and callers can read or reset it.
     */
    private boolean isBuying = false;
    private InAppManager.PurchaseListener mPurchaseListener;

    public InAppHelper(FragmentActivity activity, InAppManager.PurchaseListener listener) {
        mActivity = activity;
        mPurchaseListener = listener;
        initBillingClient(activity);
    }

    /**
     * Every purchase update arrives in this listener: an OK result with a list handles each
     * purchase, and every other outcome passes its response code to onPurchaseFailed.
     */
    private void initBillingClient(Activity activity){
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // An OK result with a null list falls through to the last branch and is
                    // reported as a failure carrying the OK code.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    }
                    else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // Shows its own dialog in addition to notifying the listener.
                        MessageDialog.newInstance("Already owned").show(mActivity.getSupportFragmentManager(), "Error");
                        Log.d(TAG,"Already owned");
                        mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
                    }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        isBuying = false;
                        Log.d(TAG,"Purchase flow canceled by user");
                        mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
                    }
                    else {
                        isBuying = false;
                        Log.e(TAG,"An error occured");
                        mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
                    }
                }).build();


        // The connection is asynchronous, so until onBillingSetupFinished runs, isClientSetup
        // stays false and queries show the error dialog.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                isClientSetup = true;
            }
            @Override
            public void onBillingServiceDisconnected() {
                isClientSetup = false;
                displayErrorDialog();
            }
        });
    }

    public boolean isClientSetup() {
        return isClientSetup;
    }

    public boolean isBuying() {
        return isBuying;
    }

    public void setBuying(boolean bying) {
        isBuying = bying;
    }

    /**
     * Looks up the price of one in-app product by the album's in-app id. Any non-OK reply, empty
     * list or empty price goes to albumPriceError with a bare Exception.
     */
    public void getAlbumDetails(AlbumInfo info, InAppManager.AlbumDetailsListener listener) {
        if (isClientSetup) {
            List<String> skuList = new ArrayList<> ();
            skuList.add(info.getInAppId());
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null && !TextUtils.isEmpty(skuDetailsList.get(0).getPrice())) {
                            listener.albumPriceReceived(info, skuDetailsList.get(0).getPrice());
                        } else {
                        listener.albumPriceError(info, new Exception());
                        }
                    });
        }
        else {
            displayErrorDialog();
        }
    }
    /**
     * Starts a purchase by querying the SKU as a subscription or an in-app product and opening the
     * billing flow for the first detail returned. An empty id or a client that is not ready shows
     * the error dialog.
     */
    public void getAlbumDetails(String idInApp, boolean isSubscriptionBuy) {
        if (isClientSetup && !idInApp.isEmpty()) {
            List<String> skuList = new ArrayList<> ();
            skuList.add(idInApp);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(isSubscriptionBuy ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null) {
                            startBillingFlow(skuDetailsList.get(0));
                        } else {
                            displayErrorDialog();
                        }
                    });
        }
        else {
            displayErrorDialog();
        }
    }

    /**
     * Delivers a subscription price through updateText; a failed lookup shows the SKU id itself,
     * and an unready client or empty id shows "N/A".
     */
    public void getSubscriptionPrice(String idInApp, InAppManager.PurchaseListener listener) {
        if (isClientSetup && !idInApp.isEmpty()) {
            List<String> skuids = new ArrayList<> ();
            skuids.add(idInApp);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuids).setType(BillingClient.SkuType.SUBS);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    (billingResult, skuDetailsList) -> {
                        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null && !TextUtils.isEmpty(skuDetailsList.get(0).getPrice())) {
                            listener.updateText(skuDetailsList.get(0).getPrice());
                        } else {
                            listener.updateText(idInApp);
                        }
                    });
        }
        else {
            listener.updateText("N/A");
        }
    }
    /**
     * isBuying is set before the launch; the outcome arrives later in the listener built in
     * initBillingClient.
     */
    private void startBillingFlow(SkuDetails skuDetail) {
        if (isClientSetup && mActivity != null) {
            isBuying = true;
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(skuDetail);
            mBillingClient.launchBillingFlow(mActivity, params.build());
        }
        else {
            displayErrorDialog();
        }
    }

    /**
     * Only PURCHASED purchases go further; already acknowledged ones are skipped with no callback,
     * and pending or other states show the error dialog.
     */
    private void handlePurchase(Purchase purchase) {
        Boolean subscription = false;
        // Each SKU overwrites the flag, so with several SKUs the last one decides; a SKU without
        // "consumable" in its id counts as a subscription.
        for (String sku : purchase.getSkus()) {
             subscription = !sku.contains("consumable");
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                // Subscriptions are acknowledged so that they stay owned; consumables are
                // consumed, which confirms them and lets them be bought again. Both callbacks
                // forward the response code, the original JSON and the signature, even when that
                // code is not OK.
                if (subscription) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    Purchase finalPurchase = purchase;
                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                        mPurchaseListener.onPurchaseSubscribeSucceeded(billingResult.getResponseCode(), finalPurchase.getOriginalJson(), finalPurchase.getSignature());
                    });
                } else {
                    Purchase finalPurchase1 = purchase;
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    ConsumeResponseListener listener = (billingResult, outToken) -> {
                        mPurchaseListener.onPurchaseSucceeded(billingResult.getResponseCode(), finalPurchase1.getOriginalJson(), finalPurchase1.getSignature());
                    };
                    mBillingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else {
            displayErrorDialog();
        }
    }
    /**
     * Does nothing; purchase results arrive through the listener set in initBillingClient.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }
    /**
     * Shows the shared generic error message, but nothing once the activity is finishing.
     */
    private void displayErrorDialog() {
        if (mActivity.isFinishing())
            return;
        MessageDialog.newInstance(mActivity.getString(R.string.common_error_occured)).show(mActivity.getSupportFragmentManager(), "Error");
    }
}
