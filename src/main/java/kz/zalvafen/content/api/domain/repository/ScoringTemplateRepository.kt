/*
 * Declares suspending lookups for the scoring status, tariff and payment-error templates. Every
 * result is nullable, so callers must handle null, unlike the non-null router lookup.
 */
package kz.zalvafen.content.api.domain.repository

import kz.zalvafen.content.api.domain.model.scoring.payment.ScoringErrorPaymentTemplate
import kz.zalvafen.content.api.domain.model.scoring.status.ScoringStatusTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffTemplate

interface ScoringTemplateRepository {
    suspend fun getScoringStatusTemplate(): ScoringStatusTemplate?
    suspend fun getScoringTariffTemplate(): ScoringTariffTemplate?
    suspend fun getScoringErrorPaymentTemplate(): ScoringErrorPaymentTemplate?
}
