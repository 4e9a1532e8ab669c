/*
 * Declares a suspending call that returns the list of tariff cards, implemented elsewhere.
 */
package kz.talrevia.tariff.api.card.domain.repository

import kz.talrevia.tariff.api.card.domain.model.TariffCard

interface ExternalTariffCardRepository {
    suspend fun getTariffCards(): List<TariffCard>
}
