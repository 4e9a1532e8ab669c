/*
 * Maps one subscription-info entry. The donor mapper applies it to every entry in the list.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.SubscriptionInfoApiModel
import kz.talrevia.sharing.impl.donor.domain.model.SubscriptionInfo
import kz.zalvafen.core.domain.formatter.Mapper

class SubscriptionInfoApiModelMapper : Mapper<SubscriptionInfoApiModel, SubscriptionInfo>() {

    /**
     * Получение UI модели [SubscriptionInfo] из данных [SubscriptionInfoApiModel]
     */
    override fun map(from: SubscriptionInfoApiModel): SubscriptionInfo {
        // Each of the three fields falls back to an empty string when null, so the domain model
        // holds non-null text even when the response omits a field.
        return SubscriptionInfo(
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            icon = from.icon ?: "",
        )
    }
}
