/*
 * Fetches the router rental day-delivery template from the eshop template network source and maps
 * it into a domain model in one suspending call.
 */
package kz.zalvafen.content.impl.data.repository

import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryTemplate
import kz.zalvafen.content.api.domain.repository.RouterTemplateRepository
import kz.zalvafen.content.impl.data.mapper.RentRouterDayDeliveryTemplateApiModelMapper
import kz.zalvafen.content.impl.data.source.remote.EshopTemplateNetworkDataSource

internal class DefaultRouterTemplateRepository(
    private val eshopTemplateNetworkDataSource: EshopTemplateNetworkDataSource,
    private val rentRouterDayDeliveryTemplateApiModelMapper: RentRouterDayDeliveryTemplateApiModelMapper
) : RouterTemplateRepository {

    /**
     * The safe-call chain hands the mapper null when the response, its data or its template is
     * null, yet the non-null return type means a template always comes back.
     */
    override suspend fun getRentRouterDayDeliveryTemplate(): RentRouterDayDeliveryTemplate {
        return rentRouterDayDeliveryTemplateApiModelMapper.map(
            eshopTemplateNetworkDataSource.getRentRouterDeliveryTemplate()?.data?.template
        )
    }
}
