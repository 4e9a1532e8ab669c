/*
 * Hosts a Compose screen whose state and one-time effects come from a view model that is built
 * with the launcher from the navigation arguments. Content collects the state with lifecycle
 * awareness and sends user actions back to the view model. It routes each effect either to the
 * navigator or to a snackbar host that it shares with the screen.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VLinkFragment : BaseComposeFragment() {

    private val args by navArgs<VLinkFragmentArgs>()
    /**
     * The launcher is passed to the view model's factory, so the arguments must be readable when
     * the view model is first used.
     */
    private val viewModel by viewModel<VLinkViewModel> {
        parametersOf(args.launcher)
    }
    private val navigator by inject<TariffContractNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The host is remembered so that recompositions keep the same instance.
        val snackbarHostState = remember { SnackbarHostState() }
        // With Unit as its key, this effect starts collecting once and does not restart on
        // recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) {
                handleEffect(it, snackbarHostState)
            }
        }

        VLinkScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * This is a suspend function because showSnackbar suspends until the snackbar closes.
     */
    private suspend fun handleEffect(effect: VLinkEffect, snackbarHostState: SnackbarHostState) {
        // For a snackbar, the type's enum name is passed as the action label.
        when (effect) {
            is VLinkEffect.Close -> navigator.closeScreen()
            is VLinkEffect.OpenCheck -> navigator.openCheck(effect.launcher)
            is VLinkEffect.OpenYoungError -> navigator.openResult(effect.launcher)
            is VLinkEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources), effect.snackbarType.name
            )
        }
    }
}
