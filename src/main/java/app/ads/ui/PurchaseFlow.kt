/*
 * Starts the in-app purchase of the remove-ads item for an activity and reacts to the result. When
 * SKU details arrive, onSkuDetailsResponse finds the remove-ads SKU and checks the shared
 * BillingIapService client and the feature levels it supports. It then builds the buy-intent
 * Bundle, runs a BuyIntentCall and, if that returns code 0, opens ProxyBillingActivity with the
 * returned PendingIntent. Failures on that path are handed to billingClient.postPurchasesUpdated
 * rather than thrown. onPurchasesUpdated sorts the outcome: unacknowledged purchases are
 * acknowledged through a PurchaseListener, acknowledged or already-owned ones call
 * BaseActivity.onPurchaseSuccess, and pending, cancelled or failed ones show a toast.
 */
package app.ads.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import app.billing.iab.BillingIapService
import app.util.AppUtilsKt.showToastResource
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import common.utils.AppLog
import com.android.billingclient.api.BillingClientImpl.AcknowledgeCall
import com.android.billingclient.api.BillingClientImpl.AcknowledgeTimeout
import com.android.billingclient.api.BillingClientImpl.BuyIntentCall
import com.android.billingclient.api.BillingResults
import com.android.billingclient.util.BillingHelper
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity supplies the log tag (removeAdsKey), the launching intent that is read for a proxy
 * package, and the context that starts ProxyBillingActivity; it is also what onPurchaseSuccess
 * receives.
 */
class PurchaseFlow(val activity: BaseActivity) : BillingIapService.BillingListener {

    /**
     * Starts at most one purchase per call. The first entry whose SKU is the remove-ads id is
     * bought and the method returns right after, so later entries are never examined. responseCode
     * is not read; only the list decides the branch.
     */
    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
            for (skuDetails in skuDetailsList) {
                // Every SKU in the list, matching or not, has its id and JSON price logged before
                // the match test; optString gives an empty price when the key is absent.
                val sku: String = skuDetails.sku
                val price: String = skuDetails.parsedJson.optString("price")
                AppLog.log(activity.removeAdsKey, "SKU = $sku")
                AppLog.log(activity.removeAdsKey, "Price = $price")
                if (sku == "phoneclean.remove.ads") {
                    // show purchase item flow :
                    AppLog.log(activity.removeAdsKey, "Show Purchase Item flow")
                    // The service is a shared singleton created on first use, here or in
                    // onPurchasesUpdated; the cast below relies on it having just been set.
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val iapService = BillingIapService.instance as BillingIapService
                    // This local, typed as Activity, shadows the property, so the Intent and
                    // startActivity below use the same object.
                    val activity: Activity = this.activity
                    AppLog.log("BillingIapService1", "purchaseItem")
                    // Each return@works leaves only this block. Control still reaches the return
                    // after it, so a failed attempt also ends the method without trying another
                    // SKU.
                    run works@{
                        // The purchase always uses a one-element list that holds just the matched
                        // SKU.
                        val skuDetailsList1 = arrayListOf(skuDetails)
                        if (skuDetailsList1.isEmpty()) {
                            throw IllegalArgumentException("SkuDetails must be provided.")
                        }
                        for (skuDetails in skuDetailsList1) {
                            if (skuDetails == null) {
                                throw IllegalArgumentException("SKU cannot be null.")
                            }
                        }
                        if (skuDetailsList1.size > 1) {
                            val skuDetails1 = skuDetailsList1[0]
                            val skuType = skuDetails1.type
                            for (details in skuDetailsList1) {
                                if (skuType != "play_pass_subs" && details.type != "play_pass_subs" && skuType != details.type) {
                                    throw IllegalArgumentException("SKUs should have the same type.")
                                }
                            }
                            val packageName = skuDetails1.packageName
                            for (details in skuDetailsList1) {
                                if (skuType != "play_pass_subs" && details.type != "play_pass_subs" && packageName != details.packageName) {
                                    throw IllegalArgumentException("All SKUs must have the same package name.")
                                }
                            }
                        }
                        // Parameters are set field by field. The package-name flag follows the
                        // SKU, while the account id, profile id, old purchase token, proration
                        // mode and VR flag are left null, 0 or false.
                        val builder = BillingFlowParams()
                        builder.skuPackageNamePresent = !skuDetailsList1[0].packageName.isEmpty()
                        builder.skuDetailsList = skuDetailsList1
                        builder.obfuscatedAccountId = null
                        builder.obfuscatedProfileId = null
                        builder.oldSkuPurchaseToken = null
                        builder.prorationMode = 0
                        builder.vrPurchaseFlow = false
                        val client = iapService.billingClient
                        // Without a client the attempt ends silently: no result is posted and no
                        // toast is shown.
                        if (client == null) {
                            return@works
                        }
                        val billingClient = client as BillingClientImpl
                        // A client that is not ready reports SERVICE_DISCONNECTED through
                        // postPurchasesUpdated and nothing is launched.
                        if (!billingClient.isReady) {
                            billingClient.postPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
                            return@works
                        }

                        // GoodToGo state : launch billingFlow logic
                        val skuDetailsList3: MutableList<SkuDetails> = ArrayList()
                        skuDetailsList3.addAll(builder.skuDetailsList)
                        val skuDetails1 = skuDetailsList3[0]
                        val skuType = skuDetails1.type
                        // Only the type "subs" needs subscription support; every other type skips
                        // this check.
                        if (skuType == "subs" && !billingClient.subscriptionsSupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.")
                            billingClient.postPurchasesUpdated(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED)
                            return@works
                        }
                        // With the fixed values above, this is true exactly when the SKU has a
                        // non-empty package name. Example: a SKU with a package name on a client
                        // without iabV6Supported posts EXTRA_PARAMS_NOT_SUPPORTED, while an empty
                        // package name passes this check.
                        val extraParamsPresent = builder.vrPurchaseFlow || builder.obfuscatedAccountId != null || builder.obfuscatedProfileId != null || builder.prorationMode != 0 || builder.skuPackageNamePresent
                        if (extraParamsPresent && !billingClient.iabV6Supported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.")
                            billingClient.postPurchasesUpdated(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED)
                            return@works
                        }
                        if (skuDetailsList3.size > 1 && !billingClient.iabV16Supported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.")
                            billingClient.postPurchasesUpdated(BillingResults.MULTI_ITEM_NOT_SUPPORTED)
                            return@works
                        }
                        val logTag = "BillingClient"
                        // Builds a comma-separated text of the SKU entries' string forms for the
                        // log lines. For entries A and B it gives "A, B"; for a single entry no
                        // separator is added.
                        var listSkuId = ""
                        var i = 0
                        while (i < skuDetailsList3.size) {
                            val out = "$listSkuId${skuDetailsList3[i]}"
                            listSkuId = out
                            if (i < skuDetailsList3.size - 1) {
                                listSkuId = "$out, "
                            }
                            i++
                        }
                        BillingHelper.logVerbose(logTag, "Constructing buy intent for $listSkuId, item type: $skuType")
                        var future: Future<*>? = null
                        when {
                            // Clients flagged iabV6Supported get the Bundle-based call. Older ones
                            // fall to the else branch, which passes only the client, the SKU and
                            // its type.
                            billingClient.iabV6Supported -> {
                                // Pending purchases are enabled in the Bundle only when the client
                                // has both iabV9Supported and pendingPurchasesEnabled, as checked
                                // further down.
                                val isKernelBefore = billingClient.iabV9Supported
                                val isBilling = billingClient.pendingPurchasesEnabled
                                val libraryVersion = billingClient.libraryVersion
                                val bundle = Bundle()
                                // The library version key is always written; the keys after it are
                                // added only when their value is non-empty or non-zero.
                                bundle.putString("playBillingLibraryVersion", libraryVersion)
                                val prorationMode = builder.prorationMode
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode)
                                }
                                if (!TextUtils.isEmpty(builder.obfuscatedAccountId)) {
                                    bundle.putString("accountId", builder.obfuscatedAccountId)
                                }
                                if (!TextUtils.isEmpty(builder.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", builder.obfuscatedProfileId)
                                }
                                if (builder.vrPurchaseFlow) {
                                    bundle.putBoolean("vr", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                                }
                                if (!TextUtils.isEmpty(builder.oldSkuPurchaseToken)) {
                                    bundle.putString("oldSkuPurchaseToken", builder.oldSkuPurchaseToken)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                if (isKernelBefore && isBilling) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                // skuDetailsTokens gets an entry only for SKUs that have a token.
                                // The four offer lists get one entry per SKU, empty or 0 when
                                // missing, so they stay index-aligned with the SKU list. The has
                                // flags are OR-ed over all SKUs, so a list is sent if any SKU has
                                // a value.
                                val skuDetailsTokens = ArrayList<String>()
                                val offerIdTokens = ArrayList<String>()
                                val offerIds = ArrayList<String>()
                                val offerTypes = ArrayList<Int>()
                                val serializedDocids = ArrayList<String>()
                                var hasOfferIdToken = false
                                var hasOfferId = false
                                var hasOfferType = false
                                var hasSerializedDocid = false
                                for (details in skuDetailsList3) {
                                    if (!details.parsedJson.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.parsedJson.optString("skuDetailsToken"))
                                    }
                                    val originalJson = details.originalJson
                                    var offerIdToken = ""
                                    // offer_id_token is read from a fresh parse of originalJson.
                                    // If that text is not valid JSON, the token stays empty and
                                    // the SKU counts as having none.
                                    try {
                                        offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                                    } catch (e2: JSONException) {
                                    }
                                    val offerId = details.parsedJson.optString("offer_id")
                                    // optInt yields 0 for a missing offer_type, which leaves
                                    // hasOfferType false.
                                    val offerType = details.parsedJson.optInt("offer_type")
                                    val serializedDocid = details.parsedJson.optString("serializedDocid")
                                    offerIdTokens.add(offerIdToken)
                                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                    offerIds.add(offerId)
                                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                    offerTypes.add(offerType)
                                    hasOfferType = hasOfferType or (offerType != 0)
                                    hasSerializedDocid = hasSerializedDocid or !TextUtils.isEmpty(serializedDocid)
                                    serializedDocids.add(serializedDocid)
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                // An offer-id token needs iabV14Supported. Without it,
                                // FEATURE_NOT_SUPPORTED is posted and no call is made.
                                if (hasOfferIdToken) {
                                    if (!billingClient.iabV14Supported) {
                                        billingClient.postPurchasesUpdated(BillingResults.FEATURE_NOT_SUPPORTED)
                                        return@works
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                }
                                if (hasOfferId) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                                }
                                if (hasOfferType) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                                }
                                if (hasSerializedDocid) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                                }
                                // hasPackageName later decides whether the call may use level 15.
                                val hasPackageName: Boolean
                                if (!TextUtils.isEmpty(skuDetails1.packageName)) {
                                    bundle.putString("skuPackageName", skuDetails1.packageName)
                                    hasPackageName = true
                                } else {
                                    hasPackageName = false
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null)
                                }
                                if (skuDetailsList3.size > 1) {
                                    val additionalSkus = ArrayList<String>(skuDetailsList3.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(skuDetailsList3.size - 1)
                                    for (index in 1 until skuDetailsList3.size) {
                                        additionalSkus.add(skuDetailsList3[index].sku)
                                        additionalSkuTypes.add(skuDetailsList3[index].type)
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                                // When the activity was launched with a PROXY_PACKAGE extra, that
                                // package and its installed version name go into the Bundle. If
                                // the package is not installed, the version is the text "package
                                // not found".
                                if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString("proxyPackage", proxyPackage)
                                    try {
                                        bundle.putString(
                                            "proxyPackageVersion",
                                            billingClient.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                        )
                                    } catch (e2: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // The level passed to BuyIntentCall follows the newest flag the
                                // client supports. Level 15 needs iabV15Supported and a package
                                // name; otherwise 9 is used if iabV9Supported is set, then 7 for a
                                // VR flow, else 6. Example: a client with iabV9Supported but not
                                // iabV15Supported gets 9. The call runs through executeAsync with
                                // 5000 and the UI thread handler.
                                future = billingClient.executeAsync(BuyIntentCall(billingClient, (
                                        if (billingClient.iabV15Supported && hasPackageName) 15
                                        else if (billingClient.iabV9Supported) 9
                                        else if (builder.vrPurchaseFlow) 7
                                        else 6), skuDetails1, skuType, builder, bundle), 5000L, null, billingClient.uiThreadHandler)
                            }
                            else -> {
                                // Older clients get a BuyIntentCall with no Bundle or level, under
                                // the same executeAsync settings.
                                future = billingClient.executeAsync(BuyIntentCall(
                                    billingClient,
                                    skuDetails1,
                                    skuType
                                ), 5000L, null, billingClient.uiThreadHandler)
                            }
                        }
                        try {
                            // Blocks the calling thread for up to 5000 ms while waiting for the
                            // buy-intent Bundle; a timeout or cancellation lands in the catches
                            // below.
                            val buyIntentBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val buyResponseCode: Int = BillingHelper.getResponseCodeFromBundle(buyIntentBundle, "BillingClient")
                            BillingHelper.getDebugMessageFromBundle(buyIntentBundle, "BillingClient")
                            // Any non-zero response code is logged, wrapped in a new BillingResult
                            // and posted, and the purchase screen is not opened.
                            if (buyResponseCode != 0) {
                                val sb = StringBuilder(52)
                                sb.append("Unable to buy item, Error response code: ")
                                sb.append(buyResponseCode)
                                BillingHelper.logWarn("BillingClient", sb.toString())
                                val e = BillingResult()
                                e.responseCode = buyResponseCode
                                billingClient.postPurchasesUpdated(e)
                                return@works
                            }
                            // On code 0, the PendingIntent stored under BUY_INTENT is passed to
                            // ProxyBillingActivity, which this activity starts.
                            val proxyApp = Intent(activity, ProxyBillingActivity::class.java)
                            proxyApp.putExtra(
                                "BUY_INTENT",
                                buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                            )
                            activity.startActivity(proxyApp)
                        } catch (exception: TimeoutException) {
                            val sb2 = StringBuilder(68 + listSkuId.length)
                            sb2.append("Time out while launching billing flow: ; for sku: ")
                            sb2.append(listSkuId)
                            sb2.append("; try to reconnect")
                            BillingHelper.logWarn("BillingClient", sb2.toString())
                            billingClient.postPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                            return@works
                        } catch (exception2: CancellationException) {
                            val sb3 = StringBuilder(68 + listSkuId.length)
                            sb3.append("Time out while launching billing flow: ; for sku: ")
                            sb3.append(listSkuId)
                            sb3.append("; try to reconnect")
                            BillingHelper.logWarn("BillingClient", sb3.toString())
                            billingClient.postPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                            return@works
                        } catch (exception3: Exception) {
                            // Any other exception while getting or reading the Bundle posts
                            // SERVICE_DISCONNECTED.
                            val sb4 = StringBuilder(69 + listSkuId.length)
                            sb4.append("Exception while launching billing flow: ; for sku: ")
                            sb4.append(listSkuId)
                            sb4.append("; try to reconnect")
                            BillingHelper.logWarn("BillingClient", sb4.toString())
                            billingClient.postPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
                            return@works
                        }
                        // result of a successful launch; it is not passed on
                        val launchResult = BillingResults.OK
                    }
                    // Ends the method after the matched SKU, whatever the outcome of the block.
                    return
                }
            }
        } else {
            // A null or empty list logs and shows the purchase-error toast. A non-empty list
            // without the remove-ads SKU only logs its entries.
            AppLog.log(activity.removeAdsKey, "Item not available on store! Close App and Retry")
            showToastResource(R.string.iap_purchase_error)
        }
    }

    /**
     * Routes a purchase result by response code: 0 with a list, 1, 7, or anything else. Example:
     * code 0 with a null list skips the first branch and falls to the final else, which shows the
     * error toast.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchaseList: List<Purchase>?) {
        if (responseCode == 0 && purchaseList != null) {
            // Only the first purchase is examined; any others in the list are ignored.
            val purchase: Purchase = purchaseList.get(0)
            // state is 2 only when purchaseState is 4. The key defaults to 1 when missing, so a
            // purchaseState of 0 or an absent key gives state 1.
            val state =
                if (purchase.parsedJson.optInt("purchaseState", 1) != 4) 1
                else 2
            if (state == 1) {
                // A missing acknowledged key counts as acknowledged, so such a purchase goes
                // straight to onPurchaseSuccess.
                if (!purchase.parsedJson.optBoolean("acknowledged", true)) {
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val iapService = BillingIapService.instance as BillingIapService
                    val purchaseToken: String = purchase.purchaseToken
                    // Every outcome of the acknowledgement, including the early refusals below, is
                    // reported to this listener rather than handled here.
                    val listener = PurchaseListener(activity)
                    val params = AcknowledgePurchaseParams()
                    params.purchaseToken = purchaseToken
                    val client = iapService.billingClient
                    // With no client nothing further happens: the purchase is neither acknowledged
                    // nor reported as a success.
                    if (client != null) {
                        val billingClient = client as BillingClientImpl
                        // Checks run in order: readiness, then a non-empty token, then
                        // iabV9Supported. The first check that fails reports its result and the
                        // call is skipped. Only when all pass is AcknowledgeCall started, with
                        // 30000 and an AcknowledgeTimeout on the same listener. If executeAsync
                        // returns null, the listener gets connectionStateResult().
                        if (!billingClient.isReady) {
                            listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED)
                        } else if (TextUtils.isEmpty(params.purchaseToken)) {
                            BillingHelper.logWarn("BillingClient", "Please provide a valid purchase token.")
                            val e = BillingResults.INVALID_PURCHASE_TOKEN
                            listener.onAcknowledgePurchaseResponse(e)
                        } else if (!billingClient.iabV9Supported) {
                            val e = BillingResults.API_VERSION_LESS_THAN_9
                            listener.onAcknowledgePurchaseResponse(e)
                        } else if (billingClient.executeAsync(AcknowledgeCall(billingClient, params, listener), 30000L, AcknowledgeTimeout(listener), billingClient.callbackHandler()) == null) {
                            listener.onAcknowledgePurchaseResponse(billingClient.connectionStateResult())
                        }
                    }
                } else {
                    // A purchase that is acknowledged and not pending is reported through
                    // BaseActivity.onPurchaseSuccess.
                    AppLog.log(activity.removeAdsKey, "BUY DONE ")
                    BaseActivity.onPurchaseSuccess(activity)
                }
            } else {
                // This branch is reached only when purchaseState is 4, so status is always 2 and
                // the pending toast always shows.
                val status =
                    if (purchase.parsedJson.optInt("purchaseState", 1) == 4) 2
                    else 1
                if (status == 2) {
                    AppLog.log(activity.removeAdsKey, "BUY NOT DONE. PENDING")
                    showToastResource(R.string.iap_purchase_pending)
                }
            }
        } else if (responseCode == 1) {
            // Code 1 is logged as a cancel but shows the same error toast as other failures.
            AppLog.log(activity.removeAdsKey, "BUY CANCEL")
            showToastResource(R.string.iap_purchase_error)
        } else if (responseCode == 7) {
            // Code 7 is logged as already bought and handled like a completed purchase.
            AppLog.log(activity.removeAdsKey, "BUY ALREADY DONE")
            BaseActivity.onPurchaseSuccess(activity)
        } else {
            // Every other code ends here, and so does code 0 without a list.
            AppLog.log(activity.removeAdsKey, "BUY OTHERS ERROR")
            showToastResource(R.string.iap_purchase_error)
        }
    }
}
