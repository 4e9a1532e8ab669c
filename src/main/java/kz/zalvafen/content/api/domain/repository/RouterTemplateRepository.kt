/*
 * Declares one suspending lookup whose non-null result means implementations return or throw.
 */
package kz.zalvafen.content.api.domain.repository

import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryTemplate

interface RouterTemplateRepository {
    suspend fun getRentRouterDayDeliveryTemplate(): RentRouterDayDeliveryTemplate
}
