/*
 * Turns a wrapped status response into a SubscriptionStatus by exact, case-sensitive comparison of
 * the payload's status string with each entry name, falling back to UNKNOWN.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.data.model.SubscriptionStatusApiModel
import kz.zalvafen.ecosystemsub.impl.domain.model.SubscriptionStatus

internal class SubscriptionStatusApiModelMapper : Mapper<DataApiModel<SubscriptionStatusApiModel>, SubscriptionStatus>() {

    /**
     * A null wrapper, null data or null status never equals an entry name, so each of them yields
     * UNKNOWN.
     */
    override fun map(from: DataApiModel<SubscriptionStatusApiModel>?) =
        SubscriptionStatus.entries.firstOrNull { status ->
            status.name == from?.data?.status
        } ?: SubscriptionStatus.UNKNOWN
}
