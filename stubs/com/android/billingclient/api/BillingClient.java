// Stand-in for Google Play Billing (not served here): a store that lists every product asked for and owns none; a purchase flow ends cancelled unless a test has set the purchase it completes with.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    private static Purchase nextPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the next purchase flow completes with this purchase (once). */
    public static void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The stub always connects and never calls onBillingServiceDisconnected, whereas the Play
     * service can fail setup or drop the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        mainHandler.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(OK), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(OK);
    }

    /**
     * The stub reports OK for any token, including one that was never purchased.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(OK)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The stub builds even without a listener or an enablePendingPurchases call; Play
         * Billing's build throws IllegalArgumentException in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
