/*
 * Immutable state for the Yandex connection screen, which the view model replaces through copy
 * calls. Every field defaults to false or empty, so the first state holds no text, image or
 * buttons until data is loaded.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal data class YandexConnectionUiState(
    val isLoading: Boolean = false,
    val isYandexLinked: Boolean = false,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val imgUrl: String = String.empty,
    val buttons: ImmutableList<ButtonDvo> = immutableListOf(),
)
