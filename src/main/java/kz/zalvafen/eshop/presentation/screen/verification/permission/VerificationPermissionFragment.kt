/*
 * Hosts the verification permission Compose screen. It renders the view model's state, forwards
 * user actions to it, and turns one-off effects into navigator calls. A single effect block first
 * relays navigation results posted under the liveliness request key to the view model as actions,
 * then collects the effect stream.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.presentation.navigation.verification.VerificationPermissionNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationPermissionFragment : BaseComposeFragment() {

    internal val viewModel by viewModel<VerificationPermissionViewModel>()
    private val navigator by inject<VerificationPermissionNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key runs this block once while Content stays in composition, not again on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            // This subscription is set up before the effect collection below, because that
            // collection suspends and would keep any later code from running.
            navigationResultManager.observeResult("liveliness_request_result_key")
                .onEach { viewModel.action(VerificationPermissionAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends until the effect flow completes, so any code placed after it
            // would wait.
            viewModel.effect.collectLatest(::handleEffect)
        }
        VerificationPermissionScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: VerificationPermissionEffect) {
        when (effect) {
            is VerificationPermissionEffect.CloseCurrentScreen -> navigator.close()
            is VerificationPermissionEffect.OpenFaceVerificationScreen -> navigator.openFaceVerificationScreen(launcher = effect.launcher)
            is VerificationPermissionEffect.OpenStartPaymentScreen -> navigator.openStartPaymentScreen()
        }
    }
}
