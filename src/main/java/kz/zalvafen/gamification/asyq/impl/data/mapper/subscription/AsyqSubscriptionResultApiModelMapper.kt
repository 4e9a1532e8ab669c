/*
 * Turns a subscription-result response into the domain result, keeping only its code and message.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.subscription

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqSubscriptionResultApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqSubscriptionResult

internal class AsyqSubscriptionResultApiModelMapper :
    Mapper<AsyqSubscriptionResultApiModel, AsyqSubscriptionResult>() {

    /**
     * A null response or a missing field yields empty strings, never null.
     */
    override fun map(from: AsyqSubscriptionResultApiModel?): AsyqSubscriptionResult {
        return AsyqSubscriptionResult(
            code = from?.code.orEmpty(),
            message = from?.message.orEmpty()
        )
    }
}
