// Stand-in for the suspend extensions and result classes of the Play Billing KTX artifact
// (com.android.billingclient:billing-ktx, not on Maven Central): each suspends on the callback
// form of the stand-in BillingClient.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, purchases ->
            continuation.resume(PurchasesResult(billingResult, purchases))
        }
    }

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { continuation ->
        acknowledgePurchase(params) { billingResult -> continuation.resume(billingResult) }
    }
