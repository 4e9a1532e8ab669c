/*
 * Defines the contract for the detailing screen's tooltip tour: load the onboarding, check
 * readiness, launch it, and react to tooltip buttons and content scroll. The methods receive the
 * screen's state flow and a setState callback instead of holding state themselves, so the caller
 * remains the only owner of UI state.
 */
package kz.zalvafen.detailing.impl.presentation.screen.onboarding.controller

import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingUiState
import kz.zalvafen.onboarding.api.domain.model.Onboarding

internal interface DetailingOnboardingController {

    suspend fun getOnboarding(): Onboarding?

    fun isOnboardingReady(
        uiState: StateFlow<DetailingUiState>
    ): Boolean

    fun launchOnboarding(
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    )

    suspend fun handleTooltipCloseButtonClick(
        tooltipDvo: DetailingTooltipDvo,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    )

    suspend fun handleTooltipButtonClick(
        tooltipDvo: DetailingTooltipDvo,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    )

    /**
     * Not a suspend function, so the caller can invoke it directly from a scroll callback.
     */
    fun handleTooltipContentScroll(
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    )
}
