/*
 * Copies each inner resource of a service, field for field, into an InnerResourceUiModel and wraps
 * the list with immutableListOf, with no filtering or reordering.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.mapper

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.tariff.impl.presentation.screen.resource.model.InnerResourceUiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class ServiceInnerResourceUiModelMapper :
    Mapper<List<ServiceResourceDetails.InnerResource>, ImmutableList<InnerResourceUiModel>>() {

    override fun map(from: List<ServiceResourceDetails.InnerResource>): ImmutableList<InnerResourceUiModel> {
        // Nothing is checked here, so null expirationDate or valueIcon pass through as null, and
        // remaining and total stay the exact strings the domain model holds; an empty input gives
        // an empty list.
        return from.map {
            InnerResourceUiModel(
                id = it.id,
                title = it.title,
                expirationDate = it.expirationDate,
                remaining = it.remaining,
                total = it.total,
                valueIcon = it.valueIcon
            )
        }
            .let { resources ->
                immutableListOf(resources)
            }
    }
}
