/*
 * Maps the subscription management block into its domain form, turning a missing title or
 * description into an empty string.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvSubscriptionManagementApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvSubscriptionManagement

internal class TvSubscriptionManagementApiModelMapper : Mapper<TvSubscriptionManagementApiModel, TvSubscriptionManagement>() {

    /**
     * Input must be non-null, and TvInfoApiModelMapper calls this only when the block is present.
     */
    override fun map(from: TvSubscriptionManagementApiModel): TvSubscriptionManagement =
        TvSubscriptionManagement(
            title = from.title.orEmpty(),
            description = from.description.orEmpty(),
        )
}
