/*
 * Runs a step-by-step tooltip tour over the blocks of the detailing screen. getOnboarding loads
 * the onboarding for the "detailing" page and stores its code in onboardingPageCode, which
 * finishTooltip later passes to closeOnboarding. The caller checks isOnboardingReady, then calls
 * launchOnboarding to start at step 1. After that, each tooltip button either moves to the next
 * step through scrollToTooltip or ends the tour through finishTooltip. Every UI change is a copy
 * of uiState.value passed to the caller's setState, so the controller keeps no UI state of its own
 * beyond the page code.
 */
package kz.zalvafen.detailing.impl.presentation.screen.onboarding.controller

import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingUiState
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.api.domain.usecase.GetOnboardingUseCase
import kz.zalvafen.onboarding.api.presentation.analytics.OnboardingAnalytics

internal class DefaultDetailingOnboardingController(
    private val onboardingRepository: OnboardingRepository,
    private val getOnboardingUseCase: GetOnboardingUseCase,
    private val onboardingAnalytics: OnboardingAnalytics,
) : DetailingOnboardingController {

    /**
     * Written only by getOnboarding and read only by finishTooltip, so getOnboarding must run
     * before a close for closeOnboarding to get the loaded code.
     */
    private var onboardingPageCode: String? = null

    // Any failure while loading is treated as "no onboarding".
    override suspend fun getOnboarding(): Onboarding? {
        return runCatching {
            getOnboardingUseCase
                .invoke(pageCode = DETAILING_ONBOARDING_PAGE_CODE)
                .also {
                    // Overwritten on each successful load, set to null when the page has no
                    // onboarding, and left unchanged when the load throws.
                    onboardingPageCode = it?.onboardingCode
                }
        }
            .getOrNull()
    }

    override fun isOnboardingReady(uiState: StateFlow<DetailingUiState>): Boolean {
        // Only blocks that carry a tooltip are checked; a screen with no tooltip blocks at all
        // returns false, so the tour never launches.
        val blocks = uiState
            .value
            .blocks
            .filter {
                it.tooltipDvo != null
            }

        if (blocks.isEmpty()) {
            return false
        }

        // Each tooltip block except UNKNOWN needs detailingCostsHistory loaded. For example,
        // HISTORY and CATEGORY_LIST tooltips with the history still null give false, while a lone
        // UNKNOWN tooltip gives true.
        return blocks.all { block ->
            when (block.blockCode) {
                DetailingPriorityBlockCode.HISTORY -> {
                    uiState
                        .value
                        .detailingCostsHistory != null
                }

                DetailingPriorityBlockCode.QUICK_FILTERS -> {
                    uiState
                        .value
                        .detailingCostsHistory != null
                }

                DetailingPriorityBlockCode.CATEGORY_LIST -> {
                    uiState
                        .value
                        .detailingCostsHistory != null
                }

                DetailingPriorityBlockCode.CATEGORY_SOLO -> {
                    uiState
                        .value
                        .detailingCostsHistory != null
                }

                DetailingPriorityBlockCode.UNKNOWN -> true
            }
        }
    }

    override fun launchOnboarding(
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        // Does nothing if no block has a tooltip for step 1.
        scrollToTooltip(
            step = DETAILING_ONBOARDING_START_STEP,
            uiState = uiState,
            setState = setState
        )
    }

    override suspend fun handleTooltipCloseButtonClick(
        tooltipDvo: DetailingTooltipDvo,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        // The close button is always logged as "skip", whatever the tooltip's own action is.
        onboardingAnalytics.onOnboardingButtonClick(
            page = DETAILING_ONBOARDING_PAGE_CODE,
            blockCode = tooltipDvo.blockCode,
            action = DETAILING_ONBOARDING_ACTION_SKIP,
        )
        finishTooltip(
            step = tooltipDvo.step,
            uiState = uiState,
            setState = setState,
        )
    }

    override suspend fun handleTooltipButtonClick(
        tooltipDvo: DetailingTooltipDvo,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        onboardingAnalytics.onOnboardingButtonClick(
            page = DETAILING_ONBOARDING_PAGE_CODE,
            blockCode = tooltipDvo.blockCode,
            action = tooltipDvo.action,
        )

        // Actions other than "next" and "close" are logged but change no state.
        when (tooltipDvo.action) {
            DETAILING_ONBOARDING_ACTION_NEXT -> {
                // The current tooltip is hidden before looking up step + 1. If no block has that
                // step, scrollToTooltip returns early and the tooltip stays hidden without
                // closeOnboarding being called.
                setState(
                    uiState
                        .value
                        .copy(
                            shouldShowTooltip = false,
                            nextTooltipIndex = null
                        )
                )

                scrollToTooltip(
                    step = tooltipDvo.step + 1,
                    uiState = uiState,
                    setState = setState
                )
            }

            DETAILING_ONBOARDING_ACTION_CLOSE -> {
                finishTooltip(
                    step = tooltipDvo.step,
                    uiState = uiState,
                    setState = setState
                )
            }
        }
    }

    override fun handleTooltipContentScroll(
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        // scrollToTooltip leaves shouldShowTooltip false for every block but HISTORY, so those
        // tooltips appear only after the screen reports a content scroll.
        setState(
            uiState
                .value
                .copy(
                    shouldShowTooltip = true
                )
        )
    }

    /**
     * Finds the first block whose tooltip has the given step, then stores the list index to scroll
     * to as nextTooltipIndex and the step as activeTooltipStep.
     */
    private fun scrollToTooltip(
        step: Int,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        val blocks = uiState.value.blocks

        // blockIndex holds the matching block itself, and its position is found later with
        // indexOf. If no tooltip has this step, the method returns with the state unchanged.
        val blockIndex = blocks
            .firstOrNull {
                it.tooltipDvo?.step == step
            }
            ?: return

        when (blockIndex.blockCode) {
            // HISTORY is the only case that shows its tooltip at once, without waiting for a
            // content scroll.
            DetailingPriorityBlockCode.HISTORY -> {
                blocks
                    .indexOf(
                        element = blockIndex
                    )
                    .takeIf {
                        it != -1
                    }
                    ?.let {
                        setState(
                            uiState
                                .value
                                .copy(
                                    shouldShowTooltip = true,
                                    nextTooltipIndex = it,
                                    activeTooltipStep = step,
                                )
                        )
                    }
            }

            // The solo category tooltip is anchored to the category list block.
            DetailingPriorityBlockCode.CATEGORY_SOLO -> {
                // For example, blocks [HISTORY, CATEGORY_LIST, CATEGORY_SOLO] with the solo
                // tooltip at step 3 give nextTooltipIndex 1. Without a CATEGORY_LIST block the
                // step is skipped and the state is unchanged.
                val categoryListIndex = blocks
                    .indexOfFirst {
                        it.blockCode == DetailingPriorityBlockCode.CATEGORY_LIST
                    }
                    .takeIf {
                        it != -1
                    }
                    ?: return

                setState(
                    uiState
                        .value
                        .copy(
                            shouldShowTooltip = false,
                            nextTooltipIndex = categoryListIndex,
                            activeTooltipStep = step
                        )
                )
            }

            else -> {
                // QUICK_FILTERS, CATEGORY_LIST and UNKNOWN scroll to their own index and keep the
                // tooltip hidden until handleTooltipContentScroll runs.
                blocks
                    .indexOf(
                        element = blockIndex
                    )
                    .let {
                        if (it == -1) {
                            return
                        }

                        return@let it
                    }
                    .also {
                        setState(
                            uiState
                                .value
                                .copy(
                                    shouldShowTooltip = false,
                                    nextTooltipIndex = it,
                                    activeTooltipStep = step
                                )
                        )
                    }
            }
        }
    }

    private suspend fun finishTooltip(
        step: Int,
        uiState: StateFlow<DetailingUiState>,
        setState: (DetailingUiState) -> Unit,
    ) {
        // The tooltip fields are cleared before the repository call, so the UI is reset even if
        // closeOnboarding then throws.
        setState(
            uiState
                .value
                .copy(
                    shouldShowTooltip = false,
                    nextTooltipIndex = null,
                    activeTooltipStep = null
                )
        )

        // Receives the step the user was on when the tour ended, not the last step of the tour.
        onboardingRepository.closeOnboarding(
            pageCode = onboardingPageCode.orEmpty(),
            step = step
        )
    }
}

/**
 * Used to load the onboarding and as the analytics page name; closing uses the code from the
 * loaded onboarding instead.
 */
private const val DETAILING_ONBOARDING_PAGE_CODE =
    "detailing"

private const val DETAILING_ONBOARDING_START_STEP =
    1

/**
 * Compared against tooltipDvo.action in handleTooltipButtonClick.
 */
private const val DETAILING_ONBOARDING_ACTION_NEXT =
    "next"

private const val DETAILING_ONBOARDING_ACTION_CLOSE =
    "close"

/**
 * Sent only to analytics, from the close button handler.
 */
private const val DETAILING_ONBOARDING_ACTION_SKIP =
    "skip"
