package kz.zalvafen.gamification.asyq.impl.domain.model.subscription

/**
 * The answer to enabling, disabling a subscription or buying attempts: its code and the message
 * shown to the player.
 */
data class AsyqSubscriptionResult(
    val code: String,
    val message: String,
)
