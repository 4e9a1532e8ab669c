/*
 * Lists the events the Yandex connection screen reacts to: a tap on one of its buttons, or the
 * result returned by Yandex authorization.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal sealed interface YandexConnectionAction {

    data class OnButtonClicked(
        val button: ButtonDvo,
    ) : YandexConnectionAction

    data class OnReceiveYandexAuthResult(
        val result: YandexAuthServiceResult,
    ) : YandexConnectionAction
}
