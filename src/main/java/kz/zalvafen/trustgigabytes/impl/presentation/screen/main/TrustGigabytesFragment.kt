/*
 * Hosts the trust-gigabytes Compose screen. It collects the view model's UI state with lifecycle
 * awareness, renders it, and passes user actions straight to viewModel.action. On first
 * composition it subscribes to results posted under the confirm fragment's class name and forwards
 * each one as an OnResult action. It then collects one-time effects and shows them through a
 * snackbar host state that is remembered across recompositions.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TrustGigabytesFragment : BaseComposeFragment() {

    private val viewModel by viewModel<TrustGigabytesViewModel>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keying on Unit starts the result subscription and effect collection once, not again on
        // each recomposition that state changes cause.
        LaunchedEffect(Unit) {
            initObserving()
            // one-time effect
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        TrustGigabytesScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(effect: TrustGigabytesEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is TrustGigabytesEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed in the actionLabel slot, not as readable
                // button text; showSnackbar suspends until this snackbar is dismissed or its
                // action is performed.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }
        }
    }

    private fun initObserving() {
        // The key must match the one the confirm screen posts under, its class name, or results
        // are never delivered; collection is bound to the view lifecycle, not the fragment's.
        navigationResultManager.observeResult(ConfirmTrustGigabytesFragment::class.java.name)
            .onEach {
                viewModel.action(TrustGigabytesAction.OnResult(it))
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
