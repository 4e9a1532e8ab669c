/*
 * Hosts the scoring-start Compose screen inside a fragment and passes the navigation argument
 * launcher to the view model when it is created. The screen renders the view model's state and
 * sends user actions back through action. One-off effects from the view model become navigation
 * calls or snackbars.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init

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
import kz.zalvafen.scoring.impl.presentation.navigation.ScoringNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScoringInitFragment : BaseComposeFragment() {

    private val args: ScoringInitFragmentArgs by navArgs()

    /**
     * The factory lambda runs only on first access of viewModel, so args are read lazily from the
     * fragment's arguments at that point.
     */
    private val viewModel: ScoringInitViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ScoringNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once, without restarting on recomposition. collectLatest
        // cancels a handler that is still running, such as a snackbar being shown, when a newer
        // effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ScoringInitScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: ScoringInitEffect, snackbarHostState: SnackbarHostState) {
        when(effect) {
            is ScoringInitEffect.OpenScoringStatusScreen -> {
                navigator.openScoringStatus(effect.launcher)
            }

            is ScoringInitEffect.OpenCatalog -> {
                navigator.openCatalog()
            }

            is ScoringInitEffect.ShowSnackbar -> {
                // The snackbar type's name is passed as the actionLabel argument of showSnackbar.
                // This call suspends until the snackbar is dismissed.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }
        }
    }
}
