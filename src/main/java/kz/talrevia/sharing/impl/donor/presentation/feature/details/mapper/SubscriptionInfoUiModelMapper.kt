/*
 * Copies title, subtitle and icon one-to-one from SubscriptionInfo into SubscriptionInfoUiModel
 * through the shared Mapper base, with no formatting or checks applied.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper

import kz.talrevia.sharing.impl.donor.domain.model.SubscriptionInfo
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.SubscriptionInfoUiModel
import kz.zalvafen.core.domain.formatter.Mapper

class SubscriptionInfoUiModelMapper : Mapper<SubscriptionInfo, SubscriptionInfoUiModel>() {
    override fun map(from: SubscriptionInfo) = SubscriptionInfoUiModel(
        title = from.title,
        subtitle = from.subtitle,
        icon = from.icon
    )
}
