/*
 * Hosts the IIN approval Compose screen. Content collects the view model's UI state with lifecycle
 * awareness and hands it to IinScreen, with the view model's action function as the event
 * callback. One-off effects from the view model are collected separately and routed by
 * handleEffect to the navigator, which opens the result screen, opens the sign screen or closes
 * this screen.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IinFragment : BaseComposeFragment() {

    private val args: IinFragmentArgs by navArgs()
    private val viewModel: IinViewModel by viewModel()
    private val navigator: TariffContractNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }

        // remember keyed on viewModel keeps one callback reference across recompositions, so
        // IinScreen is not given a new function each time.
        val onAction = remember(viewModel) { viewModel::action }
        IinScreen(
            uiState = state,
            onAction = onAction,
        )
    }

    private fun handleEffect(effect: IinEffect) {
        when (effect) {
            is IinEffect.OpenIinRefresh -> {
                navigator.openResult(effect.launcher)
            }

            is IinEffect.OpenSign -> {
                // The tariff id comes from this screen's own launcher argument, not from the
                // effect.
                navigator.openSign(
                    SignLauncher(tariffId = args.launcher.tariffId)
                )
            }

            is IinEffect.Back -> {
                navigator.closeScreen()
            }
        }
    }
}
