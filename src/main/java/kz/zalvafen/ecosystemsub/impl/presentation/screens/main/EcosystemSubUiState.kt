/*
 * Holds the whole subscription screen state: the load, error or status phase, the pull-to-refresh,
 * button and status-polling progress flags, the mapped subscription, the Yandex link flag and the
 * mapped sections. The defaults describe the initial loading screen.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal data class EcosystemSubUiState(
    val lceState: LCEState = LCEState.Loading,
    val isPullingActive: Boolean = false,
    val isRefreshing: Boolean = false,
    val isButtonLoading: Boolean = false,
    val subscription: SubscriptionDvo = SubscriptionDvo(),
    val isYandexServiceConnected: Boolean = false,
    val sections: ImmutableList<Any> = immutableListOf(),
)
