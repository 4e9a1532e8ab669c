package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller

import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupUiState
import kz.zalvafen.onboarding.api.domain.model.Onboarding

/**
 * Implementations keep no screen state of their own. They read the current state from uiState and
 * publish every change through setState as a full copy. The tooltip click handlers and
 * getOnboarding are suspend functions, so callers must run them inside a coroutine.
 */
interface AutoRefillOnboardingController {

    /**
     * Отображение онбординга для экрана настройки Автопополнения
     * */
    fun launchOnboarding(
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    )

    /**
     * Обработка нажатия на кнопку онбординга в тултипе
     * */
    suspend fun handleTooltipButtonClick(
        tooltipDvo: AutoRefillTooltipDvo,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    )

    /**
     * Обработка нажатия на кнопку закрытия тултипа
     * */
    suspend fun handleTooltipCloseButtonClick(
        tooltipDvo: AutoRefillTooltipDvo,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    )

    /**
     * Обработка скролла контента для переинициализации тултипа
     * */
    fun handleTooltipContentScroll(
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    )

    /**
     * Получение данных для отображения онбординга
     * */
    suspend fun getOnboarding(): Onboarding?

    /**
     * Проверка доступности данных для отображения онбординга
     * */
    fun isOnboardingReady(uiState: StateFlow<AutoRefillSetupUiState>): Boolean
}
