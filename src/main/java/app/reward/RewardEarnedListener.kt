package app.reward

import app.ads3.RewardedAdManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import rewards.Reward

/**
 * Passes an earned reward to the manager's reward handler. [kind] is R8's merge index (16); the
 * same body appears in app.listeners.ListenerAdapter.onUserEarnedReward.
 */
class RewardEarnedListener(
    private val manager: RewardedAdManager,
    private val kind: Int,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // The type and amount are passed on as given. kind is not read, so every instance forwards
        // a reward the same way.
        manager.clickHandler.invoke(Reward(reward.type, reward.amount))
    }
}
