/*
 * Turns a received onboarding into a sequence of home-screen tooltips and steps through them in
 * step order, in response to host actions. Each tooltip is published to the host's UI state only
 * after the block it points at has left loading. The next or close buttons, the close icon, and
 * exhausting the steps all end the sequence. Ending it clears the tooltip state and reports the
 * onboarding code and the step reached to the repository. The onboarding code is kept in a field
 * between the receive action and that final call.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.onboarding.hints

import kotlinx.coroutines.flow.first

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeUiState
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipBlockCode
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipDvo
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.api.presentation.analytics.OnboardingAnalytics

class HomeOnboardingHintsControllerDelegate(
    private val onboardingRepository: OnboardingRepository,
    private val onboardingAnalytics: OnboardingAnalytics,
) : HomeControllerDelegate {

    /**
     * Replaced only when a received onboarding yields at least one usable tooltip, so
     * closeOnboarding reports the last such onboarding, or the page code if none arrived.
     */
    private var onboardingCode: String = HOME_ONBOARDING_PAGE_CODE

    override fun HomeControllerDelegateHost.actionDelegate(action: HomeAction) {
        // Actions not listed here are left to other delegates and ignored.
        when (action) {
            is HomeAction.OnOnboardingHintsReceived -> onOnboardingHintsReceived(this, action)
            is HomeAction.OnHintButtonClicked -> onHintButtonClicked(this, action.tooltip)
            is HomeAction.OnHintCloseButtonClicked -> onHintCloseButtonClicked(this, action.tooltip)
            // Scrolling hides the tooltip but keeps tooltip and tooltips in state.
            HomeAction.OnHintContentScrolled -> setState {
                copy(
                    showTooltip = false,
                )
            }
            else -> Unit
        }
    }

    private fun onOnboardingHintsReceived(
        host: HomeControllerDelegateHost,
        action: HomeAction.OnOnboardingHintsReceived,
    ) {
        val onboarding = action.onboarding
        val tooltips = onboarding.steps
            .mapNotNull { step ->
                val blockCode = HomeTooltipBlockCode.getBlockCodeOrDefault(step.blockCode)
                // Steps whose block code maps to UNKNOWN are dropped, since no anchor exists for
                // them.
                if (blockCode == HomeTooltipBlockCode.UNKNOWN) {
                    return@mapNotNull null
                }
                HomeTooltipDvo(
                    tooltipItem = DefaultTooltipItem(
                        text = step.description,
                        bottomText = "${step.step}/${onboarding.steps.size}",
                        buttonText = step.button?.text.orEmpty(),
                    ),
                    action = step.button?.action.orEmpty(),
                    step = step.step,
                    blockCode = blockCode,
                )
            }
        // With no usable tooltips, neither state nor onboardingCode changes and nothing is shown.
        if (tooltips.isEmpty()) return
        onboardingCode = onboarding.onboardingCode
        host.setState {
            copy(
                tooltips = ImmutableList(tooltips),
            )
        }
        // The sequence starts at the lowest step number, not at the first list element.
        tooltips.minByOrNull { it.step }?.let { firstTooltip ->
            showTooltip(host, firstTooltip)
        }
    }

    private fun onHintButtonClicked(host: HomeControllerDelegateHost, tooltip: HomeTooltipDvo) {
        onboardingAnalytics.onOnboardingButtonClick(
            page = HOME_ONBOARDING_PAGE_CODE,
            blockCode = tooltip.blockCode.name.lowercase(),
            action = tooltip.action,
        )
        // Other action strings only produce the analytics event and leave the tooltip as it is.
        when (tooltip.action) {
            HOME_ONBOARDING_ACTION_NEXT -> advanceToNextTooltip(host, tooltip)
            HOME_ONBOARDING_ACTION_CLOSE -> finishTooltips(host, tooltip.step)
        }
    }

    private fun onHintCloseButtonClicked(host: HomeControllerDelegateHost, tooltip: HomeTooltipDvo) {
        onboardingAnalytics.onOnboardingButtonClick(
            page = HOME_ONBOARDING_PAGE_CODE,
            blockCode = tooltip.blockCode.name.lowercase(),
            action = HOME_ONBOARDING_ACTION_SKIP,
        )
        // The close icon ends the whole sequence, reporting the step of the tooltip it was on.
        finishTooltips(host, tooltip.step)
    }

    private fun advanceToNextTooltip(host: HomeControllerDelegateHost, after: HomeTooltipDvo) {
        // Reads the list from state, so after finishTooltips has cleared it no next tooltip is
        // found; for example, with steps 1, 3 and 5, after step 1 the next is 3.
        val next = host.uiState.value.tooltips
            .filter { it.step > after.step }
            .minByOrNull { it.step }
        // Pressing next on the last step ends the sequence, just like close.
        if (next == null) {
            finishTooltips(host, after.step)
            return
        }
        showTooltip(host, next)
    }

    /**
     * Сразу прячет текущий тултип, дожидается загрузки анчора для [tooltip]
     * и только тогда помещает тултип в [HomeUiState.tooltip].
     */
    private fun showTooltip(host: HomeControllerDelegateHost, tooltip: HomeTooltipDvo) {
        host.setState { copy(tooltip = null, showTooltip = false) }
        host.coroutineScope.launchSafe {
            // Suspends until a state emission satisfies isAnchorReady, which may be the current
            // value.
            host.uiState.first { state -> isAnchorReady(state, tooltip.blockCode) }
            host.setState { copy(tooltip = tooltip, showTooltip = true) }
        }
    }

    private fun finishTooltips(host: HomeControllerDelegateHost, step: Int) {
        host.setState {
            copy(
                tooltips = ImmutableList(),
                tooltip = null,
                showTooltip = false,
            )
        }
        host.coroutineScope.launchSafe {
            // Runs after the state is cleared, so the UI hides the tooltips without waiting for
            // this call.
            onboardingRepository.closeOnboarding(onboardingCode, step)
        }
    }

    private fun isAnchorReady(state: HomeUiState, blockCode: HomeTooltipBlockCode): Boolean =
        when (blockCode) {
            HomeTooltipBlockCode.BALANCE -> state.balance.state != State.LOADING
            // A null tariffCards counts as not ready, so the tariff tooltip waits until the cards
            // exist and have loaded.
            HomeTooltipBlockCode.TARIFF -> state.tariffCards?.let { it.state != State.LOADING } ?: false
            HomeTooltipBlockCode.UNKNOWN -> false
        }

}

/**
 * Sent as the analytics page whatever onboarding code was received.
 */
private const val HOME_ONBOARDING_PAGE_CODE = "home"

private const val HOME_ONBOARDING_ACTION_NEXT = "next"

private const val HOME_ONBOARDING_ACTION_CLOSE = "close"

private const val HOME_ONBOARDING_ACTION_SKIP = "skip"
