/*
 * Hosts the password-entry Compose screen inside a fragment. It reads the launcher from the
 * navigation arguments, passes it to the Koin-built view model, draws the screen from the view
 * model's collected UI state, and sends user actions back to the view model. One-shot effects from
 * the view model are collected while the composable is active and become navigator calls or
 * snackbars.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.auth.impl.presentation.navigation.EnterPasswordNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnterPasswordFragment : BaseComposeFragment() {
    private val args: EnterPasswordFragmentArgs by navArgs()

    /**
     * The parameters lambda runs only when the view model is first created, so args.launcher is
     * read at that point and not when the fragment is constructed.
     */
    private val viewModel: EnterPasswordViewModel by viewModel { parametersOf(args.launcher) }
    private val enterPasswordNavigator: EnterPasswordNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keying on Unit starts the collection once and does not restart it on recomposition.
        // collectLatest cancels an unfinished handler, such as a snackbar still showing, when a
        // newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        EnterPasswordScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: EnterPasswordEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is EnterPasswordEffect.CloseScreen -> enterPasswordNavigator.closeScreen()
            is EnterPasswordEffect.OpenPinCodeScreen -> enterPasswordNavigator.openPinCode(effect.launcher)
            is EnterPasswordEffect.OpenOtpScreen -> enterPasswordNavigator.openOtp(effect.launcher)
            is EnterPasswordEffect.ShowSnackbar -> {
                // The snackbar type's name goes into the actionLabel parameter. This call suspends
                // until the snackbar is dismissed.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }
        }
    }
}
