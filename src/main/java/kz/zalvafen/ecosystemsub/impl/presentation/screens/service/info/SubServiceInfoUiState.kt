/*
 * Immutable snapshot of the service info screen state. By default it is loading, not refreshing,
 * with empty texts and no sections or buttons.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoSectionDvo

/**
 * The view model replaces this whole object to change the state. ImmutableList keeps the section
 * and button lists stable for Compose.
 */
internal data class SubServiceInfoUiState(
    val lceState: LCEState = LCEState.Loading,
    val isRefreshing: Boolean = false,
    val isButtonLoading: Boolean = false,
    val yandexAccountState: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val bannerUrl: String = String.empty,
    val sections: ImmutableList<ServiceInfoSectionDvo> = ImmutableList(),
    val buttons: ImmutableList<ButtonDvo> = immutableListOf(),
)
