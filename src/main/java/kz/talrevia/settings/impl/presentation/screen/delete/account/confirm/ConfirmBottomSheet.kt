/*
 * Hosts the account-deletion confirmation bottom sheet. It renders ConfirmScreen from the view
 * model's UI state and sends user actions to viewModel.action. It also consumes one-off effects:
 * success closes the dialog through the navigator, and snackbar effects are shown on a
 * SnackbarHostState that the screen also receives.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.delete.account.DeleteAccountNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class ConfirmBottomSheet : BaseBottomSheetComposeFragment() {

    private val viewModel: ConfirmViewModel by viewModel()
    /**
     * Koin's inject is lazy, so findNavController runs only when the navigator is first used, on a
     * success effect, while the fragment is attached.
     */
    private val navigator: DeleteAccountNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // The Unit key starts collection once when Content enters composition, and recomposition
        // does not restart it. collectLatest cancels a running handler, such as a snackbar still
        // on screen, when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        ConfirmScreen(
            uiState,
            viewModel::action,
            snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: ConfirmEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            ConfirmEffect.OnAccountDeleteSuccess -> navigator.closeConfirmDialogOnAccountDeleted()
            is ConfirmEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so effects are handled
                // one at a time.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

}
