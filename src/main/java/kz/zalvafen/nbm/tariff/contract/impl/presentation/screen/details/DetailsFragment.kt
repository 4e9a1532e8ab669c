/*
 * Hosts the details screen in Compose. It renders the view model's state, sends user actions to
 * the view model, and turns each emitted effect into navigation or a snackbar. State is collected
 * with lifecycle awareness. Effects are observed in one coroutine that lives as long as Content
 * stays in composition, and each effect is passed to handleEffect, which can suspend while a
 * snackbar is shown.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DetailsFragment : BaseComposeFragment() {
    private val viewModel by viewModel<DetailsViewModel>()
    private val navigator by inject<TariffContractNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so one host survives recomposition. It is shared by the effect handler, which
        // posts snackbars, and the screen, which displays them.
        val snackbarHostState = remember { SnackbarHostState() }
        // The constant Unit key starts effect collection once each time Content enters
        // composition, not again on every recomposition.
        LaunchedEffect(key1 = Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        DetailsScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: DetailsEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is DetailsEffect.Back -> navigator.closeScreen()
            is DetailsEffect.OpenUrl -> navigator.openUrl(url = effect.url)
            is DetailsEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is clicked,
                // so this call returns only after then.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources = resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is DetailsEffect.OpenFile -> navigator.openFile(uri = effect.uri)
        }
    }
}
