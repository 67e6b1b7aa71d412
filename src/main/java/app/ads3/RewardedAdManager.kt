/*
 * Loads rewarded ads through RewardedLoadCallback and shows the ad in its RewardedAdHolder.
 * FullScreenCallback with kind 2 clears that ad after dismissal or a failed show. With no ad held,
 * show reports Failed immediately instead of showing anything.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import app.ads.state.AdState as AdResult
import app.base.StateValue
import app.callback.AdCallback
import rewards.Reward
import app.holder.RewardedAdHolder
import app.paid.PaidEventListener
import app.reward.RewardEarnedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

/** 보상형 광고 매니저 */
class RewardedAdManager private constructor(private val context: Context,
	val helper: RewardedAdHolder,
): StateValue(helper)
{
	constructor(context: Context) : this(context, RewardedAdHolder())

	/**
	 * A val holding a lambda that ignores its Reward, so it cannot be swapped out after
	 * construction.
	 */
	val clickHandler: (Reward) -> Unit = {}

	/** 로드 */
	override fun load(adId: String, callback: AdCallback)
	{
		val adRequest = AdRequest.Builder().build()
		val loadCallback = RewardedLoadCallback(callback, this, adId)
		RewardedAd.load(context, adId, adRequest, loadCallback)
	}

	/** 보여주기 */
	override fun show(activity: Activity, onResult: ((AdResult) -> Unit)?)
	{
		helper.ad?.let { ad ->
			val adUnitId = ad.adUnitId
			ad.fullScreenContentCallback = FullScreenCallback(this, onResult, adUnitId, 2)
			ad.onPaidEventListener = PaidEventListener(8, this, adUnitId)
			ad.show(activity, RewardEarnedListener(this, 16))
		} ?: onResult?.invoke(AdResult.Failed)
	}
}
