/*
 * Handles full-screen lifecycle events for three ad types, picking a branch by kind: 0 is an
 * app-open ad owned by an InterstitialAdManager, 1 is an interstitial owned by the same manager
 * type, and any other value is a rewarded ad owned by a RewardedAdManager. On dismissal or a
 * failed show it clears the holder's ad and showing flag, so a later show() reports Failed until a
 * new ad is stored; on show it sets the flag. Each event goes to the optional result callback
 * first and then to the owner's adHolder, if set. adUnit is the AppOpenAd itself for kind 0 and
 * the ad unit id string otherwise, so a mismatched owner or adUnit makes the casts throw.
 */
package app.ads3

import android.util.Log
import app.ads.state.AdState as AdResult
import app.ads.AdType
import app.base.StateValue
import app.holder.AppOpenAdHolder
import app.holder.InterstitialAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/** 풀스크린 콜백 (kind 0: 앱 오픈형, 1: 전면형, 그 외: 보상형) */
class FullScreenCallback(
    private val owner: StateValue,
    private val callback: ((AdResult) -> Unit)?,
    private val adUnit: Any,
    private val kind: Int,
): FullScreenContentCallback()
{
    /** 광고가 닫혔습니다. */
    override fun onAdDismissedFullScreenContent()
    {
        // Kind values here differ from InterstitialAdManager's own kind: that manager passes 0 for
        // its app-open case and 1 for its interstitial case.
        when (kind)
        {

            0 ->
            {
                (owner as InterstitialAdManager).let {
                    // The holder type must match kind, since the manager's constructor picks the
                    // holder from its own kind.
                    val holder = it.state as AppOpenAdHolder
                    holder.ad = null
                    holder.isShowing = false
                    // The ad is cleared before the result callback fires, so a caller reacting to
                    // Closed already sees an empty holder.
                    callback?.invoke(AdResult.Closed)
                    // Reads the unit id from the AppOpenAd object, because kind 0 is given the ad
                    // rather than its id.
                    it.adHolder?.onAdClosed(AdType.InterstitialAd, (adUnit as AppOpenAd).adUnitId)
                }
            }
            1 ->
            {
                (owner as InterstitialAdManager).let {
                    val holder = it.state as InterstitialAdHolder
                    holder.ad = null
                    holder.isShowing = false
                    callback?.invoke(AdResult.Closed)
                    it.adHolder?.onAdClosed(AdType.InterstitialAd, adUnit as String)
                }
            }
            else ->
            {
                (owner as RewardedAdManager).let {
                    it.helper.ad = null
                    it.helper.isShowing = false
                    callback?.invoke(AdResult.Closed)
                    it.adHolder?.onAdClosed(AdType.InterstitialAd, adUnit as String)
                }
            }
        }
    }

    /** 광고가 표시되는 데 실패했습니다. */
    override fun onAdFailedToShowFullScreenContent(error: AdError)
    {
        when (kind)
        {

            0 ->
            {
                (owner as InterstitialAdManager).let {
                    val holder = it.state as AppOpenAdHolder
                    holder.ad = null
                    holder.isShowing = false
                    callback?.invoke(AdResult.Failed)
                }
                // Only the app-open branch logs the error; the other branches drop it after
                // reporting Failed.
                Log.e(FullScreenCallback::class.java.simpleName, "onAdFailedToShowFullScreenContent() $error")
            }
            1 ->
            {
                (owner as InterstitialAdManager).let {
                    val holder = it.state as InterstitialAdHolder
                    holder.ad = null
                    holder.isShowing = false
                    callback?.invoke(AdResult.Failed)
                }
            }
            else ->
            {
                (owner as RewardedAdManager).let {
                    it.helper.ad = null
                    it.helper.isShowing = false
                    callback?.invoke(AdResult.Failed)
                }
            }
        }
    }

    /** 광고가 표시되었습니다. */
    override fun onAdShowedFullScreenContent()
    {
        when (kind)
        {

            0 ->
            {
                (owner as InterstitialAdManager).let {
                    (it.state as AppOpenAdHolder).isShowing = true
                    callback?.invoke(AdResult.Opened)
                    it.adHolder?.onAdShown(AdType.AppOpenAd, (adUnit as AppOpenAd).adUnitId)
                }
            }
            1 ->
            {
                (owner as InterstitialAdManager).let {
                    (it.state as InterstitialAdHolder).isShowing = true
                    callback?.invoke(AdResult.Opened)
                    it.adHolder?.onAdShown(AdType.InterstitialAd, adUnit as String)
                }
            }
            else ->
            {
                (owner as RewardedAdManager).let {
                    it.helper.isShowing = true
                    callback?.invoke(AdResult.Opened)
                    it.adHolder?.onAdShown(AdType.RewardAd, adUnit as String)
                }
            }
        }
    }

    /** 광고를 클릭했습니다. */
    override fun onAdClicked()
    {
        // Kind 0 falls into the empty branch, so app-open clicks reach no adHolder; rewarded is
        // matched by exactly 2, the value RewardedAdManager passes.
        when (kind)
        {
            1 ->
            {
                (owner as InterstitialAdManager).let {
                    it.adHolder?.onAdClicked(AdType.InterstitialAd, adUnit as String)
                }
            }
            2 ->
            {
                (owner as RewardedAdManager).let {
                    it.adHolder?.onAdClicked(AdType.InterstitialAd, adUnit as String)
                }
            }
            else -> {}
        }
    }

    /** 광고 노출을 기록했습니다. */
    override fun onAdImpression()
    {
        // Same dispatch as onAdClicked: impressions for kind 0, or any value other than 1 and 2,
        // are ignored.
        when (kind)
        {
            1 ->
            {
                (owner as InterstitialAdManager).let {
                    it.adHolder?.onAdImpression(AdType.InterstitialAd, adUnit as String)
                }
            }
            2 ->
            {
                (owner as RewardedAdManager).let {
                    it.adHolder?.onAdImpression(AdType.InterstitialAd, adUnit as String)
                }
            }
            else -> {}
        }
    }
}
