/*
 * Adds Yandex authorization handling to the view model: only a Success is acted on, by logging
 * activation, marking the link LINKED and cached, then refreshing isYandexServiceConnected.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection

internal suspend fun EcosystemSubViewModel.process(result: YandexAuthServiceResult) {
    if (result !is YandexAuthServiceResult.Success) return
    with(ecosystemSubAnalytics) { yandexPlusActivated() }
    ecosystemSubRepository.setYandexConnectionStatus(YandexConnection.Status.LINKED)
    ecosystemSubRepository.setYandexLinked(true)
    fetchYandexConnectionState()
}
