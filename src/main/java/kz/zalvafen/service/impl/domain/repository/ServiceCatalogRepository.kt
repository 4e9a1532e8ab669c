/*
 * Declares suspending reads for the service catalog, its promotional banners and the user's active
 * services; getServiceCatalog may be called without a country code, which then defaults to null.
 */
package kz.zalvafen.service.impl.domain.repository

import kz.zalvafen.service.impl.domain.model.ActiveService
import kz.zalvafen.service.impl.domain.model.ServiceBanner
import kz.zalvafen.service.impl.domain.model.ServiceCatalog

interface ServiceCatalogRepository {
    suspend fun getServiceCatalog(countryCode: String? = null): ServiceCatalog

    suspend fun getServiceBanners(): List<ServiceBanner>

    suspend fun getActiveServices(): List<ActiveService>
}
