/*
 * Hosts the Compose screen for renaming a device and connects it to a view model built from the
 * navigation argument's launcher. Content collects UI state with lifecycle awareness, forwards
 * user actions to the view model, and starts collecting view model effects. Those effects show
 * snackbars, close the screen, or open an info page. The snackbar host state is remembered in
 * composition and shared by the screen and the effect handler.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiRenameDeviceNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ImeiRenameDeviceFragment : BaseComposeFragment() {

    private val args: ImeiRenameDeviceFragmentArgs by navArgs()
    /**
     * The view model gets args.launcher as a Koin parameter, so the navigation arguments are read
     * when viewModel is first accessed.
     */
    private val viewModel: ImeiRenameDeviceViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ImeiRenameDeviceNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts the effect collection once when it enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            this@ImeiRenameDeviceFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        RenameDeviceScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: ImeiRenameDeviceEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is ImeiRenameDeviceEffect.ShowSnackbar -> {
                // The call suspends until the snackbar is dismissed. The snackbar type's name is
                // passed in the actionLabel position.
                snackbarHostState.showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType.name,
                )
            }

            is ImeiRenameDeviceEffect.CloseScreen -> navigator.closeScreen()
            is ImeiRenameDeviceEffect.OpenInfo -> navigator.openInfoPage(effect.launcher)
        }
    }
}
