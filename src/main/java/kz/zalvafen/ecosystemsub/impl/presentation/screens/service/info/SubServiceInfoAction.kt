/*
 * Lists every event the service info screen's controller can receive: closing, reloading,
 * pull-to-refresh, a Yandex auth result, and a button press carrying its ButtonDvo.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal sealed interface SubServiceInfoAction {
    data object OnCloseScreen : SubServiceInfoAction
    data object OnReloadClicked : SubServiceInfoAction
    data object OnRefreshSubServiceInfoInfoPulled : SubServiceInfoAction
    data class OnReceiveYandexAuthResult(val result: YandexAuthServiceResult) : SubServiceInfoAction
    data class OnButtonClicked(val button: ButtonDvo) : SubServiceInfoAction
}
