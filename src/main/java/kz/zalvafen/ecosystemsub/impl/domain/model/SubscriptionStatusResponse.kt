/*
 * Pairs a subscription status with the integer retryAfter value that comes with it.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

internal data class SubscriptionStatusResponse(
    val retryAfter: Int,
    val status: SubscriptionStatus,
)
