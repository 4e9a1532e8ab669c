/*
 * Maps a nullable list of API additional options to domain options. A null list gives an empty
 * list and null entries are dropped. Missing type, title, icon and action become empty strings,
 * while subtitle keeps its null.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.service.impl.data.model.ServiceResourceDetailsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class AdditionalOptionApiModelMapper : Mapper<List<ServiceResourceDetailsApiModel.AdditionalOption?>, List<ServiceResourceDetails.AdditionalOption>>() {
    override fun map(from: List<ServiceResourceDetailsApiModel.AdditionalOption?>?): List<ServiceResourceDetails.AdditionalOption> = from.orEmpty()
        .mapNotNull { apiModel ->
            apiModel?.run {
                ServiceResourceDetails.AdditionalOption(
                    type = type.orEmpty(),
                    title = title.orEmpty(),
                    subtitle = subtitle,
                    icon = icon.orEmpty(),
                    action = action.orEmpty(),
                )
            }
        }
}
