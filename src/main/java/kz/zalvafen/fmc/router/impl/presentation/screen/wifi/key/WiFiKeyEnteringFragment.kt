/*
 * Shows the Wi-Fi key entry screen in a fragment and connects it to a view model and a navigator.
 * Content collects UI state and sends user actions to the view model. A launched effect turns
 * one-off effects into navigation calls or snackbars. One remembered snackbar host state is shared
 * by the handler and the screen.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.fmc.router.impl.presentation.navigation.RouterNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WiFiKeyEnteringFragment : BaseComposeFragment() {

    private val args: WiFiKeyEnteringFragmentArgs by navArgs()

    /**
     * The navigation argument's launcher is passed as a view model parameter, so the arguments
     * must be present when the view model is first accessed.
     */
    private val viewModel: WiFiKeyEnteringViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: RouterNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit, so collection is not restarted on recomposition. collectLatest cancels a
        // handler still running, such as a visible snackbar, when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }
        WiFiKeyEnteringScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: WiFiKeyEnteringEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is WiFiKeyEnteringEffect.OpenPinCodeCreatingScreen -> navigator.navigateToPinCode()
            is WiFiKeyEnteringEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is WiFiKeyEnteringEffect.OpenHomeScreen -> navigator.openHomeScreen(message = effect.message)
            is WiFiKeyEnteringEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message.toStringValue(resources), "Error")
            is WiFiKeyEnteringEffect.OpenRecipientScreen -> navigator.openRecipientScreen(
                effect.msisdn,
                effect.name,
                effect.subscriberId,
            )
        }
    }
}
