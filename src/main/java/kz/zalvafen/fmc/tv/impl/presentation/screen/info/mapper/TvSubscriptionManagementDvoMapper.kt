/*
 * Maps an optional TvSubscriptionManagement to its display form by copying title and description
 * unchanged.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.domain.model.TvSubscriptionManagement
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvSubscriptionManagementDvo

class TvSubscriptionManagementDvoMapper :
    Mapper<TvSubscriptionManagement?, TvSubscriptionManagementDvo?>() {
    override fun map(from: TvSubscriptionManagement?): TvSubscriptionManagementDvo? {
        // A null input returns null through the safe call, so when there is no
        // subscription-management data, no Dvo is built.
        return from?.run {
            TvSubscriptionManagementDvo(
                title = title,
                description = description
            )
        }
    }
}
