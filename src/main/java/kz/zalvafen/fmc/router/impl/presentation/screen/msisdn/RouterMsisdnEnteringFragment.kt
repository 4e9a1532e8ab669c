/*
 * Hosts the Compose screen for entering a number and connects its view model to rendering and
 * navigation. The view model is built with the launcher from the navigation arguments. Its UI
 * state is collected with lifecycle awareness and rendered, and user actions go back through
 * viewModel.action. One-off effects are collected in a coroutine and become navigator calls or
 * snackbars on one remembered SnackbarHostState.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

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
import kz.zalvafen.fmc.router.impl.presentation.navigation.RouterNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RouterMsisdnEnteringFragment : BaseComposeFragment() {

    private val args: RouterMsisdnEnteringFragmentArgs by navArgs()

    /**
     * The launcher argument reaches the view model's constructor through Koin parameters.
     */
    private val viewModel: RouterMsisdnEnteringViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: RouterNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key keeps this collector from restarting on recomposition. collectLatest
        // cancels an unfinished handleEffect when a newer effect arrives, so a snackbar still
        // showing is dropped in favour of the next effect.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        RouterMsisdnEnteringScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * This is suspending because showSnackbar waits until the snackbar is dismissed or its action
     * is pressed.
     */
    private suspend fun handleEffect(
        effect: RouterMsisdnEnteringEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is RouterMsisdnEnteringEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is RouterMsisdnEnteringEffect.OpenWifiKeyEnteringScreen -> navigator.openWifiKeyEnteringScreen(msisdn = effect.msisdn, mbbModel = effect.mbbModel, isRoutingFromDeeplink = effect.isRoutingFromDeeplink)
            is RouterMsisdnEnteringEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = "Error"
            )
            is RouterMsisdnEnteringEffect.OpenOtpScreen -> navigator.openOtpScreen(
                msisdn = effect.msisdn,
                message = effect.message,
                blockInterval = effect.blockInterval,
                otpBehavior = effect.otpBehavior
            )
        }
    }
}
