/*
 * Loads the service catalog, the subscriber's active services and the service banners from the
 * network data source, and turns each API response into domain models with its mapper. The catalog
 * and active-service calls first read the subscriber number from the session repository and send
 * it with the request. The banner call sends no number.
 */
package kz.zalvafen.service.impl.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.service.impl.data.mapper.ActiveServiceApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceBannerApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceCatalogApiModelMapper
import kz.zalvafen.service.impl.data.source.remote.ServiceCatalogNetworkDataSource
import kz.zalvafen.service.impl.domain.model.ActiveService
import kz.zalvafen.service.impl.domain.model.ServiceBanner
import kz.zalvafen.service.impl.domain.model.ServiceCatalog
import kz.zalvafen.service.impl.domain.repository.ServiceCatalogRepository

internal class DefaultServiceCatalogRepository(
    private val serviceCatalogNetworkDataSource: ServiceCatalogNetworkDataSource,
    private val userSessionRepository: UserSessionRepository,
    private val serviceCatalogApiModelMapper: ServiceCatalogApiModelMapper,
    private val activeServiceApiModelMapper: ActiveServiceApiModelMapper,
    private val serviceBannerApiModelMapper: ServiceBannerApiModelMapper,
) : ServiceCatalogRepository {

    /**
     * A null country code is sent as an empty string, so the data source always gets a non-null
     * value.
     */
    override suspend fun getServiceCatalog(countryCode: String?): ServiceCatalog {
        val msisdnNumber = userSessionRepository.getMsisdnNumber()
        return serviceCatalogApiModelMapper.map(
            serviceCatalogNetworkDataSource.getServiceCatalog(
                msisdn = msisdnNumber,
                countryCode = countryCode.orEmpty(),
            ),
        )
    }

    override suspend fun getActiveServices(): List<ActiveService> {
        val msisdnNumber = userSessionRepository.getMsisdnNumber()
        return activeServiceApiModelMapper.map(serviceCatalogNetworkDataSource.getActiveService(msisdnNumber))
    }

    /**
     * Null is tolerated at every level: no response, no data list or a null entry. A list [a,
     * null, b] yields two banners, and a missing list yields an empty list, never null.
     */
    override suspend fun getServiceBanners(): List<ServiceBanner> =
        serviceCatalogNetworkDataSource.getServiceBanners()
            ?.data
            ?.mapNotNull { banner ->
                banner?.let(serviceBannerApiModelMapper::map)
            }
            .orEmpty()
}
