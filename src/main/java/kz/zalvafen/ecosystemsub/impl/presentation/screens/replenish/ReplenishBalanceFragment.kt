/*
 * Renders the balance top-up bottom sheet from the view model's state, sends user actions back
 * through viewModel::action, and turns the view model's one-off effects into navigator calls.
 * State is collected with collectAsStateWithLifecycle, so collection follows the fragment's
 * lifecycle. Effects travel on a separate stream, so each one is handled once rather than replayed
 * with the state.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ReplenishBalanceFragment : BaseBottomSheetComposeFragment() {

    private val viewModel by viewModel<ReplenishBalanceViewModel>()
    private val navigator by inject<EcosystemSubNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so recomposition does not restart the effect collector; it runs until
        // Content leaves the composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        ReplenishBalanceScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: ReplenishBalanceEffect) {
        // Each Open effect passes its own launcher to the matching navigator method; CloseScreen
        // just navigates back.
        when (effect) {
            is ReplenishBalanceEffect.CloseScreen -> navigator.navigateBack()
            is ReplenishBalanceEffect.OpenAutoRefillBalanceScreen -> navigator.navigateToAutoRefillBalanceScreen(effect.launcher)
            is ReplenishBalanceEffect.OpenMfsRefillBalanceScreen -> navigator.navigateToMfsRefillBalanceScreen(effect.launcher)
            is ReplenishBalanceEffect.OpenTrustPaymentScreen -> navigator.navigateToTrustPaymentScreen(effect.launcher)
        }
    }
}
