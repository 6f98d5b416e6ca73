// Stand-in for the Play Billing library's client (BillingClientImpl of billing 4.0.0). No store is here:
// startConnection reports BILLING_UNAVAILABLE, the client never becomes ready, so no purchase is owned and
// none completes; each request answers as the library does while disconnected. The public fields and the
// calls below are the members that the app's inlined purchase flow (app/ads/ui/PurchaseFlow.kt) reads.
// Only a test may make a store answer: setOwnedPurchasesForTest.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.util.BillingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    private static final String TAG = "BillingClient";
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** The purchases a test's store owns; null (the default): no store answers. */
    @Nullable
    private static List<Purchase> ownedPurchasesForTest;

    /** The library version told to the store with each buy intent. */
    public final String libraryVersion = "4.0.0";
    public final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final boolean pendingPurchasesEnabled;
    // What the store's billing service supports; learnt when it connects, so all false while none answers.
    public boolean subscriptionsSupported;
    /** In-app billing API 6: buy intents with extra params. */
    public boolean iabV6Supported;
    /** API 9: acknowledgement, pending purchases. */
    public boolean iabV9Supported;
    /** API 14: offer id tokens. */
    public boolean iabV14Supported;
    /** API 15: the SKU's package name in the buy intent. */
    public boolean iabV15Supported;
    /** API 16: multi-item purchases. */
    public boolean iabV16Supported;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = DISCONNECTED;
    private ExecutorService executor;

    BillingClientImpl(Context context, boolean pendingPurchasesEnabled, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.purchasesUpdatedListener = listener;
    }

    /**
     * For tests only (the app never calls it): with a list, a store answers that owns exactly these
     * purchases and offers no product; null restores the default, no store. Tests reset it when done.
     */
    @VisibleForTesting
    public static void setOwnedPurchasesForTest(@Nullable List<Purchase> purchases) {
        ownedPurchasesForTest = purchases;
    }

    @Override
    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(BillingResults.OK);
        } else if (ownedPurchasesForTest != null) {
            connectionState = CONNECTED;
            listener.onBillingSetupFinished(BillingResults.OK);
        } else {
            connectionState = DISCONNECTED;
            BillingHelper.logWarn(TAG, "Billing service unavailable on device.");
            listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
        }
    }

    @Override
    public void endConnection() {
        connectionState = CLOSED;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
        } else {
            listener.onSkuDetailsResponse(BillingResults.OK, new ArrayList<>());
        }
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, Collections.emptyList());
        } else {
            List<Purchase> owned = ownedPurchasesForTest;
            listener.onQueryPurchasesResponse(BillingResults.OK,
                    owned == null ? new ArrayList<>() : new ArrayList<>(owned));
        }
    }

    /** Hands a result of the purchase flow to the PurchasesUpdatedListener on the main thread. */
    public void postPurchasesUpdated(BillingResult result) {
        uiThreadHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
    }

    /**
     * Runs a request to the store off the main thread; when it is not done by its time, it is cancelled and
     * onTimeout runs on the handler. Answers null when the request cannot start.
     */
    @Nullable
    public <T> Future<T> executeAsync(Callable<T> callable, long timeoutMillis, @Nullable Runnable onTimeout,
            Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            Future<T> future = executor.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingHelper.logWarn(TAG, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            BillingHelper.logWarn(TAG, "Async task throws exception " + e);
            return null;
        }
    }

    /** The handler of the calling thread's looper, or the main thread's. */
    public Handler callbackHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? uiThreadHandler : new Handler(looper);
    }

    /** The result for a request that could not start. */
    public BillingResult connectionStateResult() {
        return isReady() ? BillingResults.INTERNAL_ERROR : BillingResults.SERVICE_DISCONNECTED;
    }

    /** The store's answer to a request: no billing service is here to take it. */
    private static Bundle noStoreAnswer() {
        Bundle bundle = new Bundle();
        bundle.putInt(BillingHelper.RESPONSE_CODE, BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString(BillingHelper.DEBUG_MESSAGE, BillingResults.BILLING_UNAVAILABLE.getDebugMessage());
        return bundle;
    }

    /** Asks the store for a buy intent, with extra params or without; the answer holds no intent here. */
    public static final class BuyIntentCall implements Callable<Bundle> {
        public BuyIntentCall(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String skuType,
                BillingFlowParams params, Bundle extraParams) {
        }

        public BuyIntentCall(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
        }

        @Override
        public Bundle call() {
            return noStoreAnswer();
        }
    }

    /** Asks the store to acknowledge a purchase and tells the listener its answer. */
    public static final class AcknowledgeCall implements Callable<Void> {
        private final AcknowledgePurchaseResponseListener listener;

        public AcknowledgeCall(BillingClientImpl client, AcknowledgePurchaseParams params,
                AcknowledgePurchaseResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public Void call() {
            Bundle answer = noStoreAnswer();
            BillingResult result = new BillingResult(BillingHelper.getResponseCodeFromBundle(answer, TAG),
                    BillingHelper.getDebugMessageFromBundle(answer, TAG));
            listener.onAcknowledgePurchaseResponse(result);
            return null;
        }
    }

    /** Tells the listener that the acknowledgement took too long. */
    public static final class AcknowledgeTimeout implements Runnable {
        private final AcknowledgePurchaseResponseListener listener;

        public AcknowledgeTimeout(AcknowledgePurchaseResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
        }
    }
}
