/*
 * Converts rent-router form content from the API into RentRouterContent. Every missing string
 * becomes empty and a missing field list becomes an empty list. Each field goes through
 * mapRentRouterFieldApiModel, and only the first button is handed to buttonApiModelMapper.
 */
package kz.zalvafen.eshop.data.mapper.verification

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.verification.RentRouterContentApiModel
import kz.zalvafen.eshop.data.model.verification.RentRouterFieldApiModel
import kz.zalvafen.eshop.domain.model.verification.RentRouterContent
import kz.zalvafen.eshop.domain.model.verification.RentRouterField

class RentRouterApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
): Mapper<RentRouterContentApiModel, RentRouterContent>() {

    override fun map(from: RentRouterContentApiModel?): RentRouterContent {
        // The button argument is positional, so it must keep the fourth parameter slot. A null or
        // empty buttons list passes null to buttonApiModelMapper.
        return RentRouterContent(
            title = from?.title ?: "",
            fields = from?.fields?.map { mapRentRouterFieldApiModel(it) } ?: emptyList(),
            privacy = from?.privacy ?: "",
            buttonApiModelMapper.map(from?.buttons?.firstOrNull()),
            subtitle = from?.subtitle ?: "",
            iconUrl = from?.iconUrl ?: ""
        )
    }

    private fun mapRentRouterFieldApiModel(from: RentRouterFieldApiModel?): RentRouterField {
        return RentRouterField(
            code = from?.code ?: "",
            label = from?.label ?: "",
            type = from?.type ?: "",
            placeholder = from?.placeholder ?: ""
        )
    }
}
