/*
 * Fetches the scoring tariff template from scoringTemplateRepository; the result may be null, so
 * callers must handle it.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffTemplate

internal suspend fun ProductDetailsTariffControllerDelegate.loadScoringTariffTemplate():
ScoringTariffTemplate? {
    return scoringTemplateRepository.getScoringTariffTemplate()
}
