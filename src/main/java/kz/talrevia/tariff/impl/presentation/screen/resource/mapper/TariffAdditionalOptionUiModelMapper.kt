/*
 * Turns a tariff's additional options into AdditionalOptionUiModel items and returns them as an
 * ImmutableList, keeping only options that have a non-empty action and a recognized type.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.mapper

import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails
import kz.talrevia.tariff.impl.presentation.ext.getAdditionalOptionType
import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class TariffAdditionalOptionUiModelMapper :
    Mapper<List<TariffResourceDetails.AdditionalOption>, ImmutableList<AdditionalOptionUiModel>>() {

    override fun map(from: List<TariffResourceDetails.AdditionalOption>): ImmutableList<AdditionalOptionUiModel> {
        // The type is resolved by getAdditionalOptionType during mapping so the filter can then
        // reject UNKNOWN; order is preserved, and if every option is rejected the result is an
        // empty list.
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
