/*
 * Runs a one-product in-app purchase that turns ads off. initPurchase stores the screen's
 * activity, context and two views, builds a BillingClient and connects to the store. A successful
 * connection calls queryPurchase, which looks up the product whose id is the remove_ads string and
 * opens the store's purchase screen. Completed purchases come back through
 * purchasesUpdatedListener, pass to handlePurchase and then to acknowledgePurchase, whose result
 * clears the show-ads preference and hides the views. The stored activity, context and views are
 * shared by these asynchronous callbacks, which run after initPurchase has returned.
 */
package com.example.animalsoundsringtone.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.animalsoundsringtone.R;

import java.util.ArrayList;
import java.util.List;

public class BillingClass {


    /**
     * Rebuilt on every initPurchase call; queryPurchase and acknowledgePurchase use whichever
     * client the most recent call created.
     */
    BillingClient billingClient;
    SharePrefs preferenceManager;
    /**
     * Hidden together once a purchase is acknowledged; when removeAds is null neither view is
     * touched.
     */
    TextView removeAds;

    Activity activity;
    Context context;

    LinearLayout linearLayout;

    public void initPurchase(Activity activity, Context context, TextView removeAds, LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        this.removeAds = removeAds;
        this.activity = activity;
        this.context = context;
        preferenceManager = SharePrefs.init(context);
        // enablePendingPurchases lets purchases that are not yet paid reach the listener;
        // handlePurchase skips them until their state becomes purchased.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // A freshly built client is not yet connected, so this test passes on every call and
        // startConnection always runs.
        if (!this.billingClient.isReady()) {
        this.billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
                // Code 0 is BillingResponseCode.OK; any other setup result ends the flow silently,
                // and onBillingServiceDisconnected does nothing, so no reconnection is attempted.
                if (result.getResponseCode() == 0) {
                    BillingClass.this.queryPurchase();
                }
            }

            public void onBillingServiceDisconnected() {
            }
        });
    }
}

void queryPurchase() {
        // One-element array so the anonymous listener can store a result; a plain local would have
        // to be effectively final.
        final SkuDetails[] skuDetails = {null};
        try {
            List<String> skuList = new ArrayList<>();
            // Exactly one product id is queried, so at most one SkuDetails entry is expected back
            // and the first is used.
            skuList.add(this.context.getString(R.string.remove_ads));
            SkuDetailsParams.Builder skuDetailsQuery = SkuDetailsParams.newBuilder();
            // "inapp" is the one-time product type, as opposed to "subs" for subscriptions.
            skuDetailsQuery.setSkusList(skuList).setType("inapp");
            this.billingClient.querySkuDetailsAsync(skuDetailsQuery.build(), new SkuDetailsResponseListener() {
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                // A null or empty list, as when the store does not know the id or the query fails,
                // shows a long toast (duration 1 is LENGTH_LONG) instead of opening the purchase
                // screen.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    skuDetails[0] = skuDetailsList.get(0);
                        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[0]).build();
                        // The outcome of the purchase arrives later through
                        // purchasesUpdatedListener, not from this call's return value.
                        BillingClass.this.billingClient.launchBillingFlow(BillingClass.this.activity, purchaseParams).getResponseCode();
                } else {
                    Toast.makeText(BillingClass.this.context, "No Product Found", 1).show();
                }
            }
        });
    } catch (Exception e) {
        // Only exceptions thrown while building or sending the query land here; the callback runs
        // later, outside this try.
        e.printStackTrace();
    }
}


    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Only an OK result with a non-null list is processed; cancellations and errors
            // reported at this stage end without a message.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    BillingClass.this.handlePurchase(purchase);
                }
            }
        }
    };

    /**
     * On success, or code 7 (item already owned), the show-ads flag is saved as false and the
     * views hidden, so ads stay off on later launches through SharePrefs. Codes 1, 3, 8, -1, -3
     * and 2 only show a toast, and any other code does nothing.
     */
    private void acknowledgePurchase(String purchaseToken, String tag) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    BillingClass.this.preferenceManager.setShowAds(false);
                  if(removeAds!=null){
                      removeAds.setVisibility(View.INVISIBLE);
                      linearLayout.setVisibility(View.GONE);}
                } else if (billingResult.getResponseCode() == 7) {
                    BillingClass.this.preferenceManager.setShowAds(false);
                    if(removeAds!=null){
                        removeAds.setVisibility(View.INVISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                    Toast.makeText(activity, "Already owned", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == 1) {
                    Toast.makeText(activity, "User Cancelled", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == 3) {
                    Toast.makeText(activity, "Billing unavailable", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == 8) {
                    Toast.makeText(activity, "Item not owned", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == -1) {
                    Toast.makeText(activity, "Service Disconnected", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == -3) {
                    Toast.makeText(activity, "Service timeout", Toast.LENGTH_SHORT).show();
                } else if (billingResult.getResponseCode() == 2) {
                    Toast.makeText(activity, "Service unavailable", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void handlePurchase(Purchase purchase) {

        // State 1 is PURCHASED; pending purchases and ones already acknowledged are skipped, so a
        // repeated delivery of the same purchase is not acknowledged twice.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            acknowledgePurchase(purchase.getPurchaseToken(), "");
        }

    }
}
