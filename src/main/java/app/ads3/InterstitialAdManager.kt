/*
 * Loads and shows one full-screen ad type chosen at construction. Kind 0 uses the interstitial API
 * with an InterstitialAdHolder, and any other kind uses the app-open API with an AppOpenAdHolder.
 * load only starts the request, and show can display an ad only once one is in the holder's ad
 * field; otherwise show reports Failed at once. Before showing, show attaches a FullScreenCallback
 * and a PaidEventListener to the ad.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import app.ads.state.AdStateTracker as AdHolder
import app.ads.state.AdState as AdResult
import app.base.StateValue
import app.callback.AdCallback
import app.holder.AppOpenAdHolder
import app.holder.InterstitialAdHolder
import app.paid.PaidEventListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** 전면형 광고 관리자 (kind 0: 전면형, 그 외: 앱 오픈형) */
class InterstitialAdManager private constructor(private val context: Context,
	val kind: Int,
	val state: AdHolder,
): StateValue(state)
{
	/**
	 * Only kind 0 gets an InterstitialAdHolder, and every other kind gets an AppOpenAdHolder.
	 * show() and FullScreenCallback cast state based on this choice.
	 */
	constructor(context: Context, kind: Int) : this(context, kind, if (kind != 0) AppOpenAdHolder() else InterstitialAdHolder())

	/** 로드 */
	override fun load(adId: String, callback: AdCallback) = when
	{

		kind != 0 ->
		{
			val request = AdRequest.Builder().build()
			val loadCallback = AppOpenLoadCallback(callback, this, adId)
			AppOpenAd.load(context, adId, request, loadCallback)
		}
		else ->
		{
			val adRequest = AdRequest.Builder().build()
			val loadCallback = InterstitialLoadCallback(callback, this, adId)
			InterstitialAd.load(context, adId, adRequest, loadCallback)
		}
	}

	/** 보여주기 */
	override fun show(activity: Activity, onResult: ((AdResult) -> Unit)?)
	{
		when
		{
			// The manager's non-zero kind maps to FullScreenCallback kind 0, and the AppOpenAd
			// object itself is passed as the ad unit.
			kind != 0 -> (state as AppOpenAdHolder).ad?.let { ad ->
				ad.fullScreenContentCallback = FullScreenCallback(this, onResult, ad, 0)
				ad.onPaidEventListener = PaidEventListener(7, this, ad)
				ad.show(activity)
			} ?: onResult?.invoke(AdResult.Failed)
			else -> (state as InterstitialAdHolder).ad?.let { ad ->
				val adUnitId = ad.adUnitId
				ad.fullScreenContentCallback = FullScreenCallback(this, onResult, adUnitId, 1)
				ad.onPaidEventListener = PaidEventListener(6, this, adUnitId)
				ad.show(activity)
			} ?: onResult?.invoke(AdResult.Failed)
		}
	}
}
