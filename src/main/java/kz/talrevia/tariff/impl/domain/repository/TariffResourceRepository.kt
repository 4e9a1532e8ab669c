/*
 * Suspending operations on tariff resources: a details lookup, prolonging by code and listing
 * resource pages.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails

interface TariffResourceRepository {
    /**
     * Unlike the conditions lookups, status here is the typed MyTariffStatus, not a string.
     */
    suspend fun getResourceDetailsByStatusAndType(
        tariffId: String,
        status: MyTariffStatus,
        type: String,
    ): TariffResourceDetails

    suspend fun prolongResource(prolongCode: String): String

    suspend fun getResourcePages(): List<ResourcePage>
}
