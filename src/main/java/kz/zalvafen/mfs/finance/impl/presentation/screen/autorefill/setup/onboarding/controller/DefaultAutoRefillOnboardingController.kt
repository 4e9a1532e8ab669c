/*
 * Drives a step-by-step tooltip tour on the auto-refill setup screen through screen state that the
 * caller passes in as a StateFlow plus a setter. getOnboarding loads the onboarding and remembers
 * its code, and launchOnboarding then targets the block whose tooltip has step 1. Button clicks
 * are reported to analytics, then either move on to the next step or hide the tooltip and pass the
 * step the user stopped at to the repository. Every state change is a copy of the current uiState
 * value, so each write starts from the latest state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller

import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupUiState
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.api.domain.usecase.GetOnboardingUseCase
import kz.zalvafen.onboarding.api.presentation.analytics.OnboardingAnalytics

internal class DefaultAutoRefillOnboardingController(
    private val onboardingRepository: OnboardingRepository,
    private val getOnboardingUseCase: GetOnboardingUseCase,
    private val onboardingAnalytics: OnboardingAnalytics,
) : AutoRefillOnboardingController {

    /** Идентификатор страницы онбординга Автопополнения */
    private var onboardingPageCode: String? = null

    /**
     * Получение данных онбординга для экрана Автопополнения
     * */
    override suspend fun getOnboarding(): Onboarding? {
        // If the use case throws, the result is null and the stored page code stays as it was. If
        // the use case returns null, the stored code is also reset to null.
        return runCatching {
            val onboarding = getOnboardingUseCase(AUTO_REFILL_ONBOARDING_PAGE_CODE)
            // Kept so that finishTooltip can close the same onboarding later. getOnboarding has to
            // run before any close for this to be set.
            onboardingPageCode = onboarding?.onboardingCode
            onboarding
        }.getOrNull()
    }

    /**
     * Отображение тултипов на экране Автопополнения
     * */
    override fun launchOnboarding(
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        // This only marks the target block. Nothing changes if no block's tooltip has step 1.
        scrollToTooltip(
            step = AUTO_REFILL_ONBOARDING_START_STEP,
            uiState = uiState,
            setState = setState,
        )
    }

    /**
     * Обработка нажатия на кнопку закрытия тултипа
     * */
    override suspend fun handleTooltipCloseButtonClick(
        tooltipDvo: AutoRefillTooltipDvo,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        // The close button is always reported with the skip action, whatever action the tooltip
        // carries.
        onboardingAnalytics.onOnboardingButtonClick(
            page = AUTO_REFILL_ONBOARDING_PAGE_CODE,
            blockCode = tooltipDvo.blockCode,
            action = AUTO_REFILL_ONBOARDING_ACTION_SKIP,
        )
        finishTooltip(
            lastStep = tooltipDvo.step,
            uiState = uiState,
            setState = setState,
        )
    }

    /**
     * Обработка нажатия на кнопку тултипа
     * */
    override suspend fun handleTooltipButtonClick(
        tooltipDvo: AutoRefillTooltipDvo,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        onboardingAnalytics.onOnboardingButtonClick(
            page = AUTO_REFILL_ONBOARDING_PAGE_CODE,
            blockCode = tooltipDvo.blockCode,
            action = tooltipDvo.action,
        )
        // Any action other than next or close is only reported to analytics and changes no state.
        when (tooltipDvo.action) {
            AUTO_REFILL_ONBOARDING_ACTION_NEXT -> {
                // The tooltip is hidden and the index is cleared first, so if no block has the
                // next step the tour ends hidden. For example, a click on step 2 then looks for
                // step 3.
                setState(
                    uiState.value.copy(
                        shouldShowTooltip = false,
                        nextTooltipIndex = null,
                    )
                )
                scrollToTooltip(
                    step = tooltipDvo.step + 1,
                    uiState = uiState,
                    setState = setState,
                )
            }

            AUTO_REFILL_ONBOARDING_ACTION_CLOSE -> {
                finishTooltip(
                    lastStep = tooltipDvo.step,
                    uiState = uiState,
                    setState = setState,
                )
            }
        }
    }

    /**
     * Проверка доступности данных для отображения онбординга
     * */
    override fun isOnboardingReady(uiState: StateFlow<AutoRefillSetupUiState>): Boolean {
        // True once at least one block carries tooltip data.
        return uiState.value.blocks.any { it.tooltipDvo != null }
    }

    /**
     * Обработка скролла контента для переинициализации тултипа
     * */
    override fun handleTooltipContentScroll(
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        // Shows the tooltip again without touching nextTooltipIndex, so it reappears on the block
        // already targeted.
        setState(
            uiState.value.copy(
                shouldShowTooltip = true,
            )
        )
    }

    /**
     * Прекращение показа тултипа
     * */
    private suspend fun finishTooltip(
        lastStep: Int,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        setState(
            uiState.value.copy(
                shouldShowTooltip = false,
                nextTooltipIndex = null,
            )
        )
        // Passes the step the user stopped on, for example 2 if the tour was closed on the second
        // tooltip.
        onboardingRepository.closeOnboarding(
            pageCode = onboardingPageCode.orEmpty(),
            step = lastStep,
        )
    }

    /**
     * Скроллинг к месту отображения шага онбодринга
     * */
    private fun scrollToTooltip(
        step: Int,
        uiState: StateFlow<AutoRefillSetupUiState>,
        setState: (AutoRefillSetupUiState) -> Unit,
    ) {
        val blocks = uiState.value.blocks
        // If several blocks share a step, the first one wins.
        val tooltipBlockDvo = blocks.firstOrNull { block ->
            block.tooltipDvo?.step == step
        }
        if (tooltipBlockDvo == null) return

        // indexOf matches by equality. For blocks [no tooltip, step 1] and step 1, the index is 1,
        // which becomes nextTooltipIndex.
        val index = blocks.indexOf(tooltipBlockDvo).takeIf { it != -1 } ?: return

        setState(
            uiState.value.copy(
                shouldShowTooltip = true,
                nextTooltipIndex = index,
            )
        )
    }
}

/**
 * Steps are numbered from 1. The action strings are compared with the tooltip's action field.
 */
private const val AUTO_REFILL_ONBOARDING_START_STEP = 1
private const val AUTO_REFILL_ONBOARDING_ACTION_NEXT = "next"
private const val AUTO_REFILL_ONBOARDING_ACTION_CLOSE = "close"
private const val AUTO_REFILL_ONBOARDING_ACTION_SKIP = "skip"

/**
 * Идентификатор страницы онбординга Автопополнения
 * */
const val AUTO_REFILL_ONBOARDING_PAGE_CODE = "autopay"
