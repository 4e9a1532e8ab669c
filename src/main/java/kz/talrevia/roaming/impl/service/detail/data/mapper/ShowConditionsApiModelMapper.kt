/*
 * Converts a show conditions API model into a domain ShowConditions, turning a null button or url
 * into an empty string; ServiceApiModelMapper invokes it only when showConditions is present.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ShowConditionsApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.ShowConditions
import kz.zalvafen.core.domain.formatter.Mapper

class ShowConditionsApiModelMapper : Mapper<ShowConditionsApiModel, ShowConditions>() {
    override fun map(from: ShowConditionsApiModel): ShowConditions {
        return ShowConditions(
            button = from.button ?: "",
            url = from.url ?: ""
        )
    }
}
