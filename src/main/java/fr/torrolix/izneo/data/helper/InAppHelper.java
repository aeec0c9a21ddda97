/*
 * Wraps the Play Billing client for one activity, reporting the outcome of in-app album purchases
 * and subscriptions to an `InAppManager.PurchaseListener`. The constructor builds the client and
 * starts its connection, and the `isClientSetup` flag set by the connection callbacks gates every
 * query. Purchasing runs in order: `getAlbumDetails(String, boolean)` looks up the SKU,
 * `startBillingFlow` launches the store UI and sets `isBuying`, and the client's purchases
 * listener then passes each result to `handlePurchase`. That method consumes consumable SKUs and
 * acknowledges the others before calling the listener.
 */
package fr.torrolix.izneo.data.helper;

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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.manager.InAppManager;

import java.util.ArrayList;
import java.util.List;

public class InAppHelper {

    private final static String TAG = "InAppHelper";

    /**
     * The activity also hosts the billing UI, so it must stay valid until the flow returns.
     */
    private FragmentActivity mActivity;
    private InAppManager.PurchaseListener mPurchaseListener;
    /**
     * Becomes true when the setup callback fires, whatever its result code, and false on
     * disconnect. No reconnect is attempted here.
     */
    private boolean isClientSetup;
    /**
     * Set when a billing flow is launched and cleared on cancel or error. The already-owned and
     * success paths leave it as it is, so callers reset it through `setBuying`.
     */
    private boolean isBuying = false;

    private BillingClient mBillingClient;

    public InAppHelper(FragmentActivity pActivity, InAppManager.PurchaseListener pPurchaseListener) {
        mActivity = pActivity;
        mPurchaseListener = pPurchaseListener;

        initBillingClient(mActivity);
    }

    private void initBillingClient(Activity pActivity) {
        // Response codes 0, 7 and 1 match BillingResponseCode OK, ITEM_ALREADY_OWNED and
        // USER_CANCELED. On OK with a null list, nothing is reported. Pending purchases must be
        // enabled for the builder to accept the client.
        mBillingClient = BillingClient.newBuilder(pActivity).enablePendingPurchases().setListener((billingResult, list) -> {
            if (billingResult.getResponseCode() == 0 && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == 7) {
                Log.d(TAG, "Already owned");
                mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
            } else if (billingResult.getResponseCode() == 1) {
                isBuying = false;
                Log.d(TAG, "Purchase flow canceled by user");
                mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
            } else {
                isBuying = false;
                Log.e(TAG, "An error occured");
                mPurchaseListener.onPurchaseFailed(billingResult.getResponseCode());
            }
        }).build();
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

    public void setBuying(boolean buying) {
        isBuying = buying;
    }

    /**
     * Looks up the price of a single in-app SKU. A price is reported only when the result code is
     * OK and the first entry has a non-empty price. Every other outcome goes to `albumPriceError`
     * with a plain Exception. When the client is not set up, the listener is never called.
     */
    public void getAlbumDetails(AlbumInfo pAlbum, InAppManager.AlbumDetailsListener pAlbumDetailsListener) {
        if (isClientSetup) {
            List<String> skuList = new ArrayList<>();
            skuList.add(pAlbum.getInAppId());
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                if (billingResult != null && billingResult.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null && !TextUtils.isEmpty(skuDetailsList.get(0).getPrice())) {
                    pAlbumDetailsListener.albumPriceReceived(pAlbum, skuDetailsList.get(0).getPrice());
                } else {
                    pAlbumDetailsListener.albumPriceError(pAlbum, new Exception());
                }
            });
        } else {
            displayErrorDialog();
        }
    }

    /**
     * Starts a purchase: it queries the SKU as a subscription or an in-app item and launches the
     * billing flow with the first result. An empty ID or a client that is not ready skips the
     * query. A null ID throws.
     */
    public void getAlbumDetails(String pAlbumId, boolean isSubscribe) {
        if (isClientSetup && !pAlbumId.isEmpty()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(pAlbumId);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(isSubscribe ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                if (billingResult != null && billingResult.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null) {
                    startBillingFlow(skuDetailsList.get(0));
                } else {
                    displayErrorDialog();
                }
            });
        } else {
            displayErrorDialog();
        }
    }

    /**
     * Always gives the listener some text: the store price, the SKU itself when the lookup fails,
     * or "N/A" when the client is not ready or the SKU is empty.
     */
    public void getSubscriptionPrice(String sku, InAppManager.PurchaseListener pPurchaseListener) {
        if (isClientSetup && !sku.isEmpty()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(sku);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                if (billingResult != null && billingResult.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null && !TextUtils.isEmpty(skuDetailsList.get(0).getPrice())) {
                    pPurchaseListener.updateText(skuDetailsList.get(0).getPrice());
                } else {
                    pPurchaseListener.updateText(sku);
                }
            });
        } else {
            pPurchaseListener.updateText("N/A");
        }
    }

    /**
     * `isBuying` is set before the launch, so the purchases listener's cancel and error branches
     * can clear it.
     */
    private void startBillingFlow(SkuDetails pSkuDetails) {
        if (isClientSetup && mActivity != null) {
            isBuying = true;
            BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(pSkuDetails);
            // Launch the billing flow
            mBillingClient.launchBillingFlow(mActivity, billingFlowParamsBuilder.build());
        } else {
            displayErrorDialog();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Called for each purchase that arrives with an OK result.
     */
    private void handlePurchase(Purchase purchase) {
        // Only the last SKU decides whether this is a subscription
        Boolean isSubscription = false;
        for (String pSku : purchase.getSkus()) {
            isSubscription = !pSku.contains("consumable");
        }

        // Purchases that are already acknowledged report nothing. States other than PURCHASED,
        // such as pending, go to the error path.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                // Subscriptions are only acknowledged. Consumables are consumed so the same SKU
                // can be bought again. Either way, the listener receives the response code with
                // the purchase JSON and signature, for example so the server can verify them.
                if (isSubscription) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    mBillingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            billingResult -> mPurchaseListener.onPurchaseSubscribeSucceeded(billingResult.getResponseCode(), purchase.getOriginalJson(), purchase.getSignature())
                    );
                } else {
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    mBillingClient.consumeAsync(
                            consumeParams,
                            (billingResult, outToken) -> mPurchaseListener.onPurchaseSucceeded(billingResult.getResponseCode(), purchase.getOriginalJson(), purchase.getSignature())
                    );
                }
            }
        } else {
            displayErrorDialog();
        }
    }


    private void displayErrorDialog() {
        mActivity.isFinishing();
    }
}
