/*
 * Drives the offer status screen. On creation it copies the launcher's image link, title, subtitle
 * and buttons into the UI state. Each user action then becomes a one-shot effect, with analytics
 * logged along the way. State and effects are held by the delegated DefaultScreenController, which
 * this class writes through setState and setEffectSafely.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.gamification.offers.impl.presentation.analytics.OffersAnalytics

internal class OfferStatusViewModel(
    private val offerStatusLauncher: OfferStatusLauncher,
    private val offersAnalytics: OffersAnalytics
) : ViewModel(),
    ScreenController<OfferStatusAction, OfferStatusUiState, OfferStatusEffect> by DefaultScreenController(
        OfferStatusUiState()
    ) {

    init {
        // Runs at construction, so the launcher's data must already be complete when the view
        // model is created.
        setupUiState()
    }

    override fun action(action: OfferStatusAction) {
        // Every action, including retry and the loyalty ones, first logs the connection-status
        // event with the launcher title, so it fires once per tap.
        offersAnalytics.trackOnForYouConnectionStatus(offerStatusLauncher.title)
        when (action) {
            OfferStatusAction.OnBackClicked -> {
                // то есть "закрыть"
                offersAnalytics.onForYouCancelClick(offerStatusLauncher.id)
                setEffectSafely(OfferStatusEffect.CloseScreen)
            }
            OfferStatusAction.BackToDestinationId -> {
                // Logs the same cancel event as the close path, but the effect carries the
                // launcher's destinationId so the receiver knows where to return.
                offersAnalytics.onForYouCancelClick(offerStatusLauncher.id)
                setEffectSafely(OfferStatusEffect.BackToDestinationId(offerStatusLauncher.destinationId))
            }
            OfferStatusAction.OnRetryClicked -> {
                // то есть "обновить"
                setEffectSafely(OfferStatusEffect.RetryOfferDetailScreen)
            }
            OfferStatusAction.OnTopUpClicked -> {
                offersAnalytics.onForYouReplenishClick(offerStatusLauncher.id)
                setEffectSafely(OfferStatusEffect.ShowReplenishBalanceScreen)
            }
            OfferStatusAction.OnLoyaltyMainClicked -> {
                setEffectSafely(OfferStatusEffect.OpenLoyaltyMainScreen)
            }
            OfferStatusAction.OnLoyaltyOnboardingClicked -> {
                setEffectSafely(OfferStatusEffect.OpenLoyaltyOnboardingScreen)
            }
        }
    }

    private fun setupUiState() {
        // run lets the launcher's fields be read unqualified; each launcher button is copied into
        // a display object with its title, action and style.
        val stateBuff = offerStatusLauncher.run {
            OfferStatusUiState(
                iconUrl = imageLink,
                status = title,
                description = subtitle,
                buttons = immutableListOf(buttons.map { OfferStatusButtonDataDvo(it.title, it.action, it.style) })
            )
        }
        // This is the only state update in this class, and it happens once, during init.
        setState(stateBuff)

        offerStatusLauncher.buttons.run {
            // If any button's action is ShowTopUpBalance, the no-balance view event is logged;
            // firstOrNull stops at the first match, so it is logged once even when several buttons
            // match.
            firstOrNull { it.action == OfferStatusButtonActionType.ShowTopUpBalance }
                ?.let {
                    offersAnalytics.forYouNoBalanceView(offerStatusLauncher.id)
                }
        }
    }
}
