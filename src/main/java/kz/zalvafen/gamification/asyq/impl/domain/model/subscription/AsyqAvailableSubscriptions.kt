/*
 * Holds the offered subscription options, each pairing texts and an Int service id with core
 * Button models.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.subscription

import kz.zalvafen.core.domain.model.button.Button

data class AsyqAvailableSubscriptions(
    val subscriptionOptions: List<SubscriptionOption>
) {

    data class SubscriptionOption(
        val title: String,
        val description: String,
        val serviceId: Int,
        val buttons: List<Button>
    )
}
