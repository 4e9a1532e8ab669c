/*
 * Hosts the set-password Compose screen in a fragment. It renders the view model's state, sends
 * user actions back to the view model, and turns one-off effects into navigation or snackbar
 * messages. The launcher navigation argument is used both to create the view model and, through
 * effects, to open the pin-code screen.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.auth.impl.presentation.navigation.SetPasswordNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SetPasswordFragment : BaseComposeFragment() {

    private val args: SetPasswordFragmentArgs by navArgs()
    /**
     * The launcher argument is passed as a Koin parameter, so the navigation arguments must be
     * readable when the view model is first accessed.
     */
    private val viewModel: SetPasswordViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: SetPasswordNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Because it is keyed on Unit, this collector starts once when Content enters composition
        // and is cancelled when Content leaves it.
        LaunchedEffect(Unit) {
            // collectLatest cancels an unfinished handler, such as a snackbar that is still
            // showing, when a newer effect arrives.
            viewModel.effect.collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }

        SetPasswordScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(effect: SetPasswordEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is SetPasswordEffect.OpenPinCodeScreen -> navigator.openPinCode(effect.launcher)
            is SetPasswordEffect.CloseScreen -> navigator.closeScreen()
            is SetPasswordEffect.ShowSnackbar -> {
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
