package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode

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
        val templateDeferred = asyncSafe(onError = { handleError(host, it) }) { templateAsyncBlock() }
        val recommendedDeferred = asyncSafe(onError = { handleError(host, it) }) { recommendedTariffsAsyncBlock(productId) }
        val constructorDeferred = asyncSafe(onError = { handleError(host, it) }) { constructorTariffAsyncBlock(productId) }

        val template = templateDeferred.await()
        val recommendedTariffs = recommendedDeferred.await()
        val constructorTariff = constructorDeferred.await()

        // Content is set even when any result is null, leaving those fields null.
        host.setState(
            host.uiState.value.copy(
                scoringTariffTemplate = template,
                deviceTariffMode = when {
                    // Scoring mode needs at least one recommended tariff; a null result or empty
                    // list falls back to WITHOUT_TARIFF.
                    !recommendedTariffs?.tariffs.isNullOrEmpty() -> DeviceTariffMode.SCORING_TARIFF
                    else -> DeviceTariffMode.WITHOUT_TARIFF
                },
                recommendedTariffId = recommendedTariffs?.tariffs?.firstOrNull()?.id,
                withoutTariff = recommendedTariffs?.withoutTariff,
                preorderInfo = template?.preorderInfo,
                recommendedTariffContent = recommendedTariffs,
                constructorTariffContent = constructorTariff,
                lceState = LCEState.Content,
            ),
        )
        setConstructorDefaultOptions(host, constructorTariff)
    }
}
