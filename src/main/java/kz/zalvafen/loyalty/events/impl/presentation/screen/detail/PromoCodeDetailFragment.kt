/*
 * Hosts the promo code detail Compose screen. It builds the view model from the launcher in the
 * navigation arguments, renders its UI state and sends user actions back to it. One-off effects
 * from the view model become navigation calls, and a navigation result stored under a status key
 * is relayed into the view model as an action.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.loyalty.events.impl.presentation.navigation.MainEventsNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromoCodeDetailFragment : BaseComposeFragment() {
    private val navigator: MainEventsNavigation by inject { parametersOf(findNavController()) }
    private val navArgs: PromoCodeDetailFragmentArgs by navArgs()

    /**
     * The launcher is passed as a construction parameter, so the navigation arguments must be
     * readable when the view model is first requested.
     */
    private val viewModel by viewModel<PromoCodeDetailViewModel> { parametersOf(navArgs.launcher) }
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, this runs once while Content stays in composition. The result observer is
        // launched on the view lifecycle first, because collecting effects suspends the effect for
        // as long as effects are collected.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult("PROMOCODE_STATUS_KEY")
                .onEach { viewModel.action(PromoCodeDetailAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            viewModel.effect.collectLatest { handleEffect(it) }
        }
        PromoCodeDetailScreen(uiState = state, onAction = viewModel::action)
    }

    private fun handleEffect(effect: PromoCodeDetailEffect) {
        when (effect) {
            is PromoCodeDetailEffect.OpenInfoScreen -> navigator.openPromoCodeInfoScreen(effect.launcher)
            PromoCodeDetailEffect.CloseScreen -> navigator.closeScreen()
            is PromoCodeDetailEffect.OpenPartnerInfoScreen -> navigator.openPartnerInfoScreen(effect.launcher)
        }
    }
}
