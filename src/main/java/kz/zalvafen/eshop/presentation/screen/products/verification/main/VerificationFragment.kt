/*
 * Hosts the verification screen in a fragment. A Compose VerificationScreen renders the view
 * model's UI state and sends user actions back to it. One-off effects from the view model become
 * navigation calls or a snackbar. The view model is built with the launcher from the navigation
 * arguments, and results delivered under a fixed navigation key are forwarded to it as actions.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.presentation.navigation.verification.VerificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerificationFragment : BaseComposeFragment() {

    private val args: VerificationFragmentArgs by navArgs()

    /**
     * The launcher argument is passed as a Koin parameter, so the view model is created with the
     * value this fragment was opened with.
     */
    private val viewModel: VerificationViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: VerificationNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackBarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(key1 = Unit) {
            // The result observer runs on viewLifecycleOwner, independently of this effect's
            // coroutine.
            navigationResultManager
                .observeResult("VERIFICATION_NAVIGATION_KEY")
                .onEach { result ->
                    viewModel.action(VerificationAction.OnInterceptionNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends for as long as the block runs, so the result subscription
            // above must be started first. A newer effect cancels the handling of the previous
            // one, including a snackbar still waiting.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackBarHostState)
            }
        }
        VerificationScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackBarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: VerificationEffect,
        snackBarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is VerificationEffect.CloseScreen -> {
                navigator.navigateUp()
            }

            is VerificationEffect.ShowErrorSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is pressed.
                snackBarHostState.showSnackbar(effect.message, actionLabel = "Error")
            }

            is VerificationEffect.OpenOtpScreen -> {
                navigator.navigateToOtpScreen(effect.launcher)
            }

            is VerificationEffect.OpenCatalogScreen -> {
                navigator.navigateBackToCatalog()
            }

            is VerificationEffect.NavigateToVerificationPermission -> {
                navigator.navigateToVerificationPermission()
            }

            is VerificationEffect.NavigateToStartPaymentPage -> {
                navigator.navigateToStartPaymentPage()
            }
        }
    }
}
