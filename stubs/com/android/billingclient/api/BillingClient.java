// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library, not on
// Maven Central; the Play Store can't be reached here). It answers as a store where nothing has
// been paid: setup succeeds, product queries answer the products of its catalogue (the ids the
// app's Remote Config defaults name, at the prices its "subscription_items" shows; the unlimited
// photo price is a placeholder), purchase queries return empty lists, and a purchase flow ends
// with BILLING_UNAVAILABLE, reported to the purchases listener as the real client does. Only a
// test's own call to setPurchasesForTest puts a purchase into the answers: the purchase flow for
// its product then completes with it, and consuming it takes it out.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real client, which answers its listeners later after reaching the Play Store service,
 * each callback here runs on the calling thread before the triggering call returns, and
 * onBillingServiceDisconnected is never called.
 */
public abstract class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }

    /** Purchases by product type; empty unless a test sets some. */
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** Test hook, not part of the real API: the purchases queryPurchasesAsync answers for a type. */
    public static synchronized void setPurchasesForTest(String productType, List<Purchase> purchases) {
        testPurchases.put(productType, new ArrayList<>(purchases));
    }

    static synchronized List<Purchase> purchasesFor(String productType) {
        List<Purchase> purchases = testPurchases.get(productType);
        return purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    /** The store's catalogue: product id to price in micros (US dollars). */
    private static final Map<String, Long> CATALOGUE = new HashMap<>();

    static {
        CATALOGUE.put("aos_pov.consumable.guestpackage25", 4_990_000L);
        CATALOGUE.put("aos_pov.consumable.guestpackage50", 12_990_000L);
        CATALOGUE.put("aos_pov.consumable.guestpackage100", 29_990_000L);
        CATALOGUE.put("aos_pov.consumable.guestpackage175", 49_990_000L);
        CATALOGUE.put("aos_pov.consumable.guestpackage250", 79_990_000L);
        CATALOGUE.put("aos_pov.consumable.guestpackage.more250", 159_990_000L);
        CATALOGUE.put("aos_pov.consumable.premiumfilters.2.99", 2_990_000L);
        CATALOGUE.put("aos_pov.consumable.unlimitedphoto", 1_990_000L);
    }

    static ProductDetails catalogueProduct(String productId, String productType) {
        Long micros = CATALOGUE.get(productId);
        if (micros == null) {
            return null;
        }
        try {
            // Always US dollars in US format, e.g. 4_990_000 micros gives $4.99, where the real
            // store uses the user's own currency and locale.
            String price = String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0);
            String offer = "{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + micros
                    + ",\"priceCurrencyCode\":\"USD\"}";
            // Name and title are the bare product id and the description is empty; a subscription
            // gets the product id as base plan id and offer token, and one pricing phase with no
            // billing period or recurrence mode.
            return new ProductDetails("{\"productId\":\"" + productId + "\",\"type\":\"" + productType
                    + "\",\"name\":\"" + productId + "\",\"title\":\"" + productId + "\",\"description\":\"\","
                    + (ProductType.SUBS.equals(productType)
                        ? "\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + productId + "\",\"offerIdToken\":\""
                            + productId + "\",\"pricingPhases\":[" + offer + "]}]}"
                        : "\"oneTimePurchaseOfferDetails\":" + offer + "}"));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The test purchase of this product, if a test set one. */
    static synchronized Purchase testPurchaseOf(String productType, String productId) {
        for (Purchase purchase : purchasesFor(productType)) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    /** Takes a consumed purchase out of the test purchases; false if no test purchase has the token. */
    static synchronized boolean consumeTestPurchase(String purchaseToken) {
        for (List<Purchase> purchases : testPurchases.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchases.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    static synchronized boolean isTestPurchase(String purchaseToken) {
        for (List<Purchase> purchases : testPurchases.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build() never requires it, whereas the real builder throws when
         * pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new UnpaidBillingClient(listener);
        }
    }

    /** The unpaid store described at the top of this file. */
    private static final class UnpaidBillingClient extends BillingClient {
        private boolean ready;
        private final PurchasesUpdatedListener purchasesListener;

        UnpaidBillingClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public boolean isReady() { return ready; }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void endConnection() { ready = false; }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // No purchase screen opens and the activity and offer token are ignored; the listener
            // hears the outcome before this returns, while the real client returns once the flow
            // starts and reports later.
            List<Purchase> bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList()) {
                ProductDetails details = item.productDetails();
                Purchase purchase = testPurchaseOf(details.getProductType(), details.getProductId());
                if (purchase != null) {
                    bought.add(purchase);
                }
            }
            BillingResult result = bought.isEmpty()
                    ? result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available in this build")
                    : result(BillingResponseCode.OK, "");
            purchasesListener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought);
            return result;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchasesFor(params.getProductType()));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails item = catalogueProduct(product.getProductId(), product.getProductType());
                if (item != null) {
                    details.add(item);
                }
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            int code = consumeTestPurchase(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            listener.onConsumeResponse(result(code, ""), params.getPurchaseToken());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // Nothing is marked acknowledged: querying again still gives the purchase's own JSON
            // value for acknowledged, unlike the real store.
            int code = isTestPurchase(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            listener.onAcknowledgePurchaseResponse(result(code, ""));
        }
    }
}
