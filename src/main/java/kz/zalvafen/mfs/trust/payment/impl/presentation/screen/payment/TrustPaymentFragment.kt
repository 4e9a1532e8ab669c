/*
 * Hosts the trust payment Compose screen in a fragment and builds its view model with the launcher
 * taken from the navigation arguments. Content collects the UI state, forwards results from other
 * screens to the view model as actions, and turns one-time effects into navigation or snackbar
 * calls. Screen actions also go to viewModel.action, so both user input and navigation results
 * reach the view model through that one entry point.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.trust.payment.impl.presentation.navigation.TrustPaymentGlobalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TrustPaymentFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args: TrustPaymentFragmentArgs by navArgs()

    /**
     * The launcher is passed as a Koin parameter, so the navigation arguments must be available
     * when the view model is first accessed, which first happens in Content.
     */
    private val viewModel: TrustPaymentViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: TrustPaymentNavigator by inject()

    private val globalNavigator: TrustPaymentGlobalNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit, this block runs once each time Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // Forward results returned by other screens to the view model
            navigationResultManager
                .observeResult(TrustPaymentViewModel::class.java.name)
                .onEach { result ->
                    viewModel.action(TrustPaymentAction.OnNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels an unfinished handleEffect when a newer effect arrives, for
            // example a showSnackbar that is still waiting.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        TrustPaymentScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * This is a suspend function because showSnackbar suspends until the snackbar is dismissed or
     * times out.
     */
    private suspend fun handleEffect(effect: TrustPaymentEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is TrustPaymentEffect.CloseScreen -> navigator.closeScreen()
            is TrustPaymentEffect.CloseFlow -> globalNavigator.closeFlow(args.launcher.startDestinationId)
            is TrustPaymentEffect.OpenConfirmationScreen -> navigator.openConfirmationScreen(effect.launcher)
            is TrustPaymentEffect.OpenResultScreen -> navigator.openResultScreen(effect.launcher)
            is TrustPaymentEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
        }
    }
}
