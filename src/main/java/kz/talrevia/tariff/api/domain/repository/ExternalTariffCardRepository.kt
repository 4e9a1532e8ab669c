/*
 * Suspending contract returning a list of TariffCard values, possibly empty.
 */
package kz.talrevia.tariff.api.domain.repository

import kz.talrevia.tariff.api.domain.model.TariffCard

interface ExternalTariffCardRepository {
    suspend fun getTariffCards(): List<TariffCard>
}
