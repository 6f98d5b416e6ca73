package app.ads.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import app.iab.billing.BillingIapService
import app.util.showToast
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import common.log.AppLog
import f.c.a.a.b0
import f.c.a.a.p_2
import f.c.a.a.t
import f.c.a.a.u
import f.c.a.a.v
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

class PurchaseFlow(val activity: BaseActivity) : BillingIapService.BillingListener {

    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
            for (skuDetails in skuDetailsList) {
                val sku: String = skuDetails.sku
                val price: String = skuDetails.b.optString("price")
                AppLog.log(activity.removeAdsKey, "SKU = $sku")
                AppLog.log(activity.removeAdsKey, "Price = $price")
                if (sku == "phoneclean.remove.ads") {
                    // show purchase item flow :
                    AppLog.log(activity.removeAdsKey, "Show Purchase Item flow")
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val iapService = BillingIapService.instance as BillingIapService
                    val activity: Activity = this.activity
                    AppLog.log("BillingIapService1", "purchaseItem")
                    run works@{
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
                            val packageName = skuDetails1.c()
                            for (details in skuDetailsList1) {
                                if (skuType != "play_pass_subs" && details.type != "play_pass_subs" && packageName != details.c()) {
                                    throw IllegalArgumentException("All SKUs must have the same package name.")
                                }
                            }
                        }
                        val builder = f.c.a.a.f_2()
                        builder.a = !skuDetailsList1[0].c().isEmpty()
                        builder.f = skuDetailsList1
                        builder.b = null
                        builder.d = null
                        builder.c = null
                        builder.e = 0
                        builder.g = false
                        val client = iapService.billingClient
                        if (client == null) {
                            return@works
                        }
                        val billingClient = client as f.c.a.a.c_2
                        if (!billingClient.a()) {
                            billingClient.c(p_2.l)
                            return@works
                        }

                        // GoodToGo state : launch billingFlow logic
                        val skuDetailsList3: MutableList<SkuDetails> = ArrayList()
                        skuDetailsList3.addAll(builder.f)
                        val skuDetails1 = skuDetailsList3[0]
                        val skuType = skuDetails1.type
                        if (skuType == "subs" && !billingClient.h) {
                            f.i.b.b.i.g.a.f("BillingClient", "Current client doesn't support subscriptions.")
                            billingClient.c(p_2.n)
                            return@works
                        }
                        val extraParamsPresent = builder.g || builder.b != null || builder.d != null || builder.e != 0 || builder.a
                        if (extraParamsPresent && !billingClient.j) {
                            f.i.b.b.i.g.a.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                            billingClient.c(p_2.g)
                            return@works
                        }
                        if (skuDetailsList3.size > 1 && !billingClient.o) {
                            f.i.b.b.i.g.a.f("BillingClient", "Current client doesn't support multi-item purchases.")
                            billingClient.c(p_2.o)
                            return@works
                        }
                        val logTag = "BillingClient"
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
                        f.i.b.b.i.g.a.e(logTag, "Constructing buy intent for $listSkuId, item type: $skuType")
                        var future: Future<*>? = null
                        when {
                            billingClient.j -> {
                                val isKernelBefore = billingClient.k
                                val isBilling = billingClient.p
                                val libraryVersion = billingClient.b
                                val bundle = Bundle()
                                bundle.putString("playBillingLibraryVersion", libraryVersion)
                                val prorationMode = builder.e
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode)
                                }
                                if (!TextUtils.isEmpty(builder.b)) {
                                    bundle.putString("accountId", builder.b)
                                }
                                if (!TextUtils.isEmpty(builder.d)) {
                                    bundle.putString("obfuscatedProfileId", builder.d)
                                }
                                if (builder.g) {
                                    bundle.putBoolean("vr", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                                }
                                if (!TextUtils.isEmpty(builder.c)) {
                                    bundle.putString("oldSkuPurchaseToken", builder.c)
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
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                                    }
                                    val originalJson = details.a
                                    var offerIdToken = ""
                                    try {
                                        offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                                    } catch (e2: JSONException) {
                                    }
                                    val offerId = details.b.optString("offer_id")
                                    val offerType = details.b.optInt("offer_type")
                                    val serializedDocid = details.b.optString("serializedDocid")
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
                                if (hasOfferIdToken) {
                                    if (!billingClient.m) {
                                        billingClient.c(p_2.h)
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
                                val hasPackageName: Boolean
                                if (!TextUtils.isEmpty(skuDetails1.c())) {
                                    bundle.putString("skuPackageName", skuDetails1.c())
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
                                if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString("proxyPackage", proxyPackage)
                                    try {
                                        bundle.putString(
                                            "proxyPackageVersion",
                                            billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                        )
                                    } catch (e2: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                future = billingClient.e(b0(billingClient, (
                                        if (billingClient.n && hasPackageName) 15
                                        else if (billingClient.k) 9
                                        else if (builder.g) 7
                                        else 6), skuDetails1, skuType, builder, bundle), 5000L, null, billingClient.c)
                            }
                            else -> {
                                future = billingClient.e(v(
                                    billingClient,
                                    skuDetails1,
                                    skuType
                                ), 5000L, null, billingClient.c)
                            }
                        }
                        try {
                            val buyIntentBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val buyResponseCode: Int = f.i.b.b.i.g.a.a(buyIntentBundle, "BillingClient")
                            f.i.b.b.i.g.a.d(buyIntentBundle, "BillingClient")
                            if (buyResponseCode != 0) {
                                val sb = StringBuilder(52)
                                sb.append("Unable to buy item, Error response code: ")
                                sb.append(buyResponseCode)
                                f.i.b.b.i.g.a.f("BillingClient", sb.toString())
                                val e = f.c.a.a.g_2()
                                e.a = buyResponseCode
                                billingClient.c(e)
                                return@works
                            }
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
                            f.i.b.b.i.g.a.f("BillingClient", sb2.toString())
                            billingClient.c(p_2.m)
                            return@works
                        } catch (exception2: CancellationException) {
                            val sb3 = StringBuilder(68 + listSkuId.length)
                            sb3.append("Time out while launching billing flow: ; for sku: ")
                            sb3.append(listSkuId)
                            sb3.append("; try to reconnect")
                            f.i.b.b.i.g.a.f("BillingClient", sb3.toString())
                            billingClient.c(p_2.m)
                            return@works
                        } catch (exception3: Exception) {
                            val sb4 = StringBuilder(69 + listSkuId.length)
                            sb4.append("Exception while launching billing flow: ; for sku: ")
                            sb4.append(listSkuId)
                            sb4.append("; try to reconnect")
                            f.i.b.b.i.g.a.f("BillingClient", sb4.toString())
                            billingClient.c(p_2.l)
                            return@works
                        }
                        // result of a successful launch; it is not passed on
                        val launchResult = p_2.k
                    }
                    return
                }
            }
        } else {
            AppLog.log(activity.removeAdsKey, "Item not available on store! Close App and Retry")
            showToast(R.string.iap_purchase_error)
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchaseList: List<Purchase>?) {
        if (responseCode == 0 && purchaseList != null) {
            val purchase: Purchase = purchaseList.get(0)
            val state =
                if (purchase.c.optInt("purchaseState", 1) != 4) 1
                else 2
            if (state == 1) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    if (BillingIapService.instance == null) {
                        BillingIapService.instance = BillingIapService()
                    }
                    val iapService = BillingIapService.instance as BillingIapService
                    val purchaseToken: String = purchase.purchaseToken
                    val listener = PurchaseListener(activity)
                    val params = f.c.a.a.a()
                    params.a = purchaseToken
                    val client = iapService.billingClient
                    if (client != null) {
                        val billingClient = client as f.c.a.a.c_2
                        if (!billingClient.a()) {
                            listener.a(p_2.l)
                        } else if (TextUtils.isEmpty(params.a)) {
                            f.i.b.b.i.g.a.f("BillingClient", "Please provide a valid purchase token.")
                            val e = p_2.i
                            listener.a(e)
                        } else if (!billingClient.k) {
                            val e = p_2.b
                            listener.a(e)
                        } else if (billingClient.e(u(billingClient, params, listener), 30000L, t(listener), billingClient.b()) == null) {
                            listener.a(billingClient.d())
                        }
                    }
                } else {
                    AppLog.log(activity.removeAdsKey, "BUY DONE ")
                    BaseActivity.onPurchaseSuccess(activity)
                }
            } else {
                val status =
                    if (purchase.c.optInt("purchaseState", 1) == 4) 2
                    else 1
                if (status == 2) {
                    AppLog.log(activity.removeAdsKey, "BUY NOT DONE. PENDING")
                    showToast(R.string.iap_purchase_pending)
                }
            }
        } else if (responseCode == 1) {
            AppLog.log(activity.removeAdsKey, "BUY CANCEL")
            showToast(R.string.iap_purchase_error)
        } else if (responseCode == 7) {
            AppLog.log(activity.removeAdsKey, "BUY ALREADY DONE")
            BaseActivity.onPurchaseSuccess(activity)
        } else {
            AppLog.log(activity.removeAdsKey, "BUY OTHERS ERROR")
            showToast(R.string.iap_purchase_error)
        }
    }
}
