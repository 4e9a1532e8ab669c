/*
 * Hosts the email editor's Compose screen and ties it to its view model and navigator. The view
 * model's state drives EmailEditorScreen, and user actions go back through viewModel::action.
 * One-off effects go to handleEffect, which navigates or shows snackbars on a host that the screen
 * also uses.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.email.EmailNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmailEditorFragment : BaseComposeFragment() {

    private val args: EmailEditorFragmentArgs by navArgs()
    /**
     * Koin receives args.launcher as a parameter when the lazy view model is first created.
     */
    private val viewModel by viewModel<EmailEditorViewModel>(
        parameters = { parametersOf(args.launcher) }
    )
    private val navigator : EmailNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so effects and the screen use the same
        // instance.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, the collector starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        EmailEditorScreen(state.value, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(effect: EmailEditorEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            EmailEditorEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is EmailEditorEffect.ShowSnackbar -> {
                // The snackbar type's enum name becomes the action label text.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
            is EmailEditorEffect.OpenOtpScreen -> navigator.openOtpScreen(effect.launcher)
        }
    }

}
