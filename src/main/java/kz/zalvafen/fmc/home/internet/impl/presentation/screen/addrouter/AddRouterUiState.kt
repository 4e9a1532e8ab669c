package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

/**
 * UI состояние экрана добавления роутера
 *
 * @param lceState состояние загрузки и ошибки
 * @param title заголовок
 * @param caption описание
 * @param steps список шагов
 * @param buttons список кнопок
 */
internal data class AddRouterUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val caption: String = String.empty,
    val steps: ImmutableList<RouterOnboarding.Step> = ImmutableList(),
    val buttons: ImmutableList<ButtonDvo.MainButton> = ImmutableList(),
)
