/*
 * Converts the available-subscriptions response into domain subscription options. Each game
 * service becomes one option, and its buttons are delegated to the injected ButtonApiModelMapper.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.subscription

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqAvailableSubscriptionsApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqAvailableSubscriptions

internal class AsyqAvailableSubscriptionsApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<AsyqAvailableSubscriptionsApiModel, AsyqAvailableSubscriptions>() {

    override fun map(from: AsyqAvailableSubscriptionsApiModel?): AsyqAvailableSubscriptions {
        return AsyqAvailableSubscriptions(
            subscriptionOptions = mapGameServices(from?.gameServices)
        )
    }

    private fun mapGameServices(
        services: List<AsyqAvailableSubscriptionsApiModel.GameService?>?
    ): List<AsyqAvailableSubscriptions.SubscriptionOption> {
        // A null service list gives an empty list. A null service still becomes an option with
        // empty title and description and serviceId 0. mapNotNull drops any button for which the
        // button mapper returns null.
        return services?.map { model ->
            AsyqAvailableSubscriptions.SubscriptionOption(
                title = model?.title.orEmpty(),
                description = model?.description.orEmpty(),
                serviceId = model?.serviceId ?: 0,
                buttons = model?.buttons?.mapNotNull { button ->
                    buttonApiModelMapper.map(button)
                } ?: emptyList()
            )
        } ?: emptyList()
    }
}
