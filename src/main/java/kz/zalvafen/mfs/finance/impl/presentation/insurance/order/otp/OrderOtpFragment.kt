/*
 * Shows the insurance order OTP screen in Compose. The screen renders the view model's state,
 * sends user actions back to the view model, and turns one-shot effects into snackbars or
 * navigation. The view model is built from the launcher in the navigation arguments. Effects are
 * collected for as long as the composition lasts.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OrderOtpFragment : BaseComposeFragment() {

    private val args: OrderOtpFragmentArgs by navArgs()
    /**
     * The view model is created lazily, with args.launcher as a parameter, so the navigation
     * arguments must be present on first access.
     */
    private val viewModel: OrderOtpViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: OrderOtpNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the collector starts once and is not restarted on recomposition.
        // collectLatest cancels a handler that is still running, such as a snackbar still showing,
        // when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        OrderOtpScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: OrderOtpEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is OrderOtpEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is OrderOtpEffect.CloseScreen -> navigator.closeScreen()
            is OrderOtpEffect.OpenResultScreen -> navigator.openResultScreen(effect.launcher)
        }
    }
}
