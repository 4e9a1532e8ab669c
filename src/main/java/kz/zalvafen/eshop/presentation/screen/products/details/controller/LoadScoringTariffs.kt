package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringTariffType

/**
 * Fetches the scoring template, the recommended tariffs and the constructor tariff in parallel
 * and applies them to the UI state.
 */
internal suspend fun ProductDetailsTariffControllerDelegate.getScoringTariffs(
    host: ProductDetailsControllerDelegateHost,
    productId: Int,
) {
    // All three requests start before the first await, so they run concurrently; coroutineScope
    // returns only after every child finishes.
    coroutineScope {
        val templateDeferred = asyncSafe(onError = { handleScoringTemplateError(host, it) }) { loadScoringTariffTemplate() }
        val recommendedDeferred = asyncSafe(onError = { handleRecommendedTariffsError(host, it) }) { loadRecommendedTariffs(productId) }
        val constructorDeferred = asyncSafe(onError = { handleConstructorTariffError(host, it) }) { loadConstructorTariff(productId) }

        val template = templateDeferred.await()
        val recommendedTariffs = recommendedDeferred.await()
        // A constructor tariff with an empty tree is treated as absent.
        val constructorTariff = constructorDeferred.await()?.takeIf { it.tariffsTree.isNotEmpty() }
        // When both kinds exist, the constructor tariff is preferred.
        val scoringTariffType = if (constructorTariff == null) ScoringTariffType.RECOMMENDED else ScoringTariffType.CONSTRUCTOR

        // Content is set even when any result is null, leaving those fields null.
        host.setState(
            host.uiState.value.copy(
                scoringTariffTemplate = template,
                selectedTariffMode = when {
                    // Scoring mode needs a constructor tariff or at least one recommended tariff;
                    // otherwise it falls back to WITHOUT_TARIFF.
                    constructorTariff == null && recommendedTariffs?.tariffs.isNullOrEmpty() -> DeviceTariffMode.WITHOUT_TARIFF
                    else -> DeviceTariffMode.SCORING_TARIFF
                },
                selectedScoringTariffType = scoringTariffType,
                selectedTariffId = recommendedTariffs?.tariffs?.firstOrNull()?.id,
                withoutTariff = recommendedTariffs?.withoutTariff,
                preorderInfo = template?.preorderInfo,
                recommendedTariffs = recommendedTariffs,
                constructorTariff = constructorTariff,
                lceState = LCEState.Content,
            ),
        )
        // Defaults are applied after the main state is set, because they read and copy it.
        if (scoringTariffType == ScoringTariffType.CONSTRUCTOR) with(host) { setConstructorDefaultOptions(constructorTariff) }
    }
}
