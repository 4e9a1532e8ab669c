/*
 * Lists the three states a subscription status check can report.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

internal enum class SubscriptionStatus {
    IN_PROGRESS,
    CONNECTED,
    UNKNOWN
}
