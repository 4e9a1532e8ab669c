/*
 * Assembles a domain Service from its API model by passing each nested part to the matching mapper
 * injected through the constructor. Plain strings default to an empty string. Nested objects stay
 * null when the API omits them, and lists default to empty with null entries dropped, so callers
 * can tell an absent section from an empty one. ServiceDetailApiModelMapper calls it once per
 * service item.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ServiceApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.Service
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceApiModelMapper(
    private val buttonSheetApiModelMapper: ButtonSheetApiModelMapper,
    private val priceApiModelMapper: PriceApiModelMapper,
    private val scrollInfoApiModelMapper: ScrollInfoApiModelMapper,
    private val showConditionsApiModelMapper: ShowConditionsApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val resourceApiModelMapper: ResourceApiModelMapper,
    private val statusInfoApiModelMapper: StatusInfoApiModelMapper,
) : Mapper<ServiceApiModel, Service>() {
    override fun map(from: ServiceApiModel): Service {
        // Each from.let block returns null from the lambda before its mapper runs if the field is
        // null, just like from.price?.let. For example, buttons [b1, null] give a single Button,
        // and a missing statusInfo leaves statusInfo null.
        return Service(
            id = from.id ?: "",
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            buttonSheet = from.buttonSheet?.let { buttonSheetApiModelMapper.map(it) },
            price = from.let { priceApiModelMapper.map(it.price ?: return@let null) },
            scrollInfo = from.let { scrollInfoApiModelMapper.map(it.scrollInfo ?: return@let null) },
            showConditions = from.let { showConditionsApiModelMapper.map(it.showConditions ?: return@let null) },
            buttons = (from.buttons ?: emptyList()).filterNotNull().map { buttonApiModelMapper.map(it) },
            resources = (from.resources ?: emptyList()).filterNotNull().map { resourceApiModelMapper.map(it) },
            statusInfo = from.statusInfo?.let { statusInfoApiModelMapper.map(it) },
            description = from.description ?: "",
            bannerUrl = from.bannerUrl ?: "",
        )
    }
}
