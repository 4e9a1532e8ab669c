/*
 * Maps API buttons to domain buttons, dropping null entries and returning an empty list for a null
 * input; titles default to empty strings.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceConditionsButtonApiModelMapper : Mapper<List<ServiceConditionsApiModel.Button?>, List<ServiceConditions.Button>>() {
    override fun map(from: List<ServiceConditionsApiModel.Button?>?): List<ServiceConditions.Button> {
        from ?: return emptyList()

        val apiButtons = from.filterNotNull()

        return apiButtons.map { button ->
            button.run {
                ServiceConditions.Button(
                    title = title.orEmpty(),
                    action = action?.let { runCatching { ServiceConditions.Button.Action.valueOf(it.uppercase()) }.getOrNull() } ?: ServiceConditions.Button.Action.UNKNOWN,
                    type = type?.let { runCatching { ServiceConditions.Button.Type.valueOf(it.uppercase()) }.getOrNull() } ?: ServiceConditions.Button.Type.UNKNOWN,
                )
            }
        }
    }
}
