package rewards

/** A reward the user earned from a rewarded ad: its type and amount as the ad unit gives them. */
data class Reward(val type: String, val amount: Int)
