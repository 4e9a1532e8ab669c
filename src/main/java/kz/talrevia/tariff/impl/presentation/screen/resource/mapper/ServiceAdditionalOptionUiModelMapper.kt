/*
 * Turns a service's additional options into AdditionalOptionUiModel items and returns them as an
 * ImmutableList, dropping any option whose action is empty or whose type is not recognized.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.mapper

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.tariff.impl.presentation.ext.getAdditionalOptionType
import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class ServiceAdditionalOptionUiModelMapper :
    Mapper<List<ServiceResourceDetails.AdditionalOption>, ImmutableList<AdditionalOptionUiModel>>() {

    override fun map(from: List<ServiceResourceDetails.AdditionalOption>): ImmutableList<AdditionalOptionUiModel> {
        // Mapping runs before filtering because the UNKNOWN check needs the type already resolved
        // by getAdditionalOptionType; both steps keep input order, so an empty input, or one where
        // every option fails, gives an empty list.
        return from.map {
            AdditionalOptionUiModel(
                type = it.type.getAdditionalOptionType(),
                title = it.title,
                subtitle = it.subtitle,
                icon = it.icon,
                action = it.action
            )
        }
            .filter { option ->
                option.action.isNotEmpty() && option.type != AdditionalOptionUiModel.Type.UNKNOWN
            }
            .let { resources ->
                immutableListOf(resources)
            }
    }
}
