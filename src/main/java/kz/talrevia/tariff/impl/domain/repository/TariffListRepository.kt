/*
 * Suspending fetch of the available tariffs, wrapped in one AvailableTariffs object.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs

interface TariffListRepository {
    suspend fun getAvailableTariffs(): AvailableTariffs
}
