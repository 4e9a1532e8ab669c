/*
 * Hosts the offer status screen in Compose. The view model is built with the launcher from the
 * navigation arguments. It supplies UI state, which OfferStatusScreen renders, and a stream of
 * one-shot effects, which the fragment turns into navigation calls. User actions from the screen
 * go back through viewModel.action.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OfferStatusFragment : BaseComposeFragment() {
    private val navArgs: OfferStatusFragmentArgs by navArgs()
    /**
     * Lazy, so navArgs is first read when the view model is first used, after the fragment's
     * arguments exist.
     */
    private val viewModel: OfferStatusViewModel by viewModel { parametersOf(navArgs.launcher) }
    private val mfsNavigator: MfsRefillExternalNavigator by inject { parametersOf(findNavController()) }
    /**
     * The NavController is looked up only on the first navigator call, which happens from effect
     * handling once the fragment is attached.
     */
    private val navigator by inject<OffersNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once when Content enters composition and cancels it when
        // Content leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        OfferStatusScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: OfferStatusEffect) {
        // Each effect maps to exactly one navigation call, and BackToDestinationId also passes
        // whether the launcher came from a popup.
        when (effect) {
            is OfferStatusEffect.CloseScreen -> navigator.closeScreen(true)
            is OfferStatusEffect.BackToDestinationId ->
                navigator.popBackStackTillDestination(effect.id, navArgs.launcher.isFromPopup)
            is OfferStatusEffect.RetryOfferDetailScreen ->
                navigator.openOfferDetail(OfferStatusEventResult(true))
            is OfferStatusEffect.ShowReplenishBalanceScreen ->
                mfsNavigator.openMfsRefillBalance(R.id.offerDetailFragment)
            OfferStatusEffect.OpenLoyaltyMainScreen -> navigator.openLoyaltyMainFromOffer()
            OfferStatusEffect.OpenLoyaltyOnboardingScreen -> navigator.openLoyaltyOnBoardingFromOffer()
        }
    }
}
