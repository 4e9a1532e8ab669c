/*
 * Hosts the e-sign start screen in Compose and turns the view model's one-off effects into
 * navigation or snackbars. The view model is built with the launcher from the navigation
 * arguments. Content renders its state through EsignInitScreen and sends user actions back to
 * viewModel.action.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.esign.impl.presentation.navigation.EsignNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EsignInitFragment : BaseComposeFragment() {

    private val args by navArgs<EsignInitFragmentArgs>()
    /**
     * The launcher from the navigation arguments is handed to the view model through Koin
     * parameters, so the arguments are read when the view model is first created.
     */
    private val viewModel by viewModel<EsignInitViewModel> { parametersOf(args.launcher) }
    private val navigator: EsignNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so the effect handler and the screen show
        // snackbars on the same host.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit, collection starts once when Content enters composition and is cancelled
        // when it leaves; collectLatest cancels a handler still suspended in showSnackbar when a
        // newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }
        EsignInitScreen(uiState = uiState, onAction = viewModel::action, snackbarHostState = snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: EsignInitEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is EsignInitEffect.OpenEsignBrowserScreen -> navigator.openEsignBrowserScreen(effect.launcher)
            is EsignInitEffect.ShowSnackbar -> {
                // The snackbar type name is carried in the action label
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
            is EsignInitEffect.CloseScreen -> navigator.closeCurrentScreen()
        }
    }
}
