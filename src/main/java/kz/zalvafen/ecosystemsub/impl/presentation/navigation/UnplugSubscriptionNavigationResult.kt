/*
 * Data-less marker sent back after a subscription is unplugged.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.navigation

internal object UnplugSubscriptionNavigationResult
