/*
 * Hosts the login Compose screen in a fragment. It collects the view model's UI state, sends user
 * actions back to the view model, and turns one-off effects into navigator calls or snackbars. On
 * first composition it passes any redirect message from the fragment arguments to the view model,
 * then starts observing effects.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.auth.impl.R
import kz.talrevia.auth.impl.presentation.navigation.LoginNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ARG_REDIRECT = "ARG_REDIRECT"

class LoginFragment : BaseComposeFragment() {

    private val navigator: LoginNavigator by inject()

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Null when there are no arguments or no such key, in which case showPinCodeErrorIfNeed
     * returns early and does nothing.
     */
    private val msgPinCoreRedirect: String?
        get() = arguments?.getString("ARG_REDIRECT")

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so that the same host keeps any snackbar shown by handleEffect across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so it runs once each time Content enters composition, and the redirect
        // message is handled before effect collection begins.
        LaunchedEffect(Unit) {
            showPinCodeErrorIfNeed()
            this@LoginFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        LoginScreen(
            uiState = state,
            onAction = remember(viewModel) { viewModel::action },
            snackbarHostState = snackbarHostState
        )
    }

    private fun showPinCodeErrorIfNeed() {
        val message = msgPinCoreRedirect ?: return

        // Removing the key ensures the message is delivered only once, since fragment arguments
        // outlive view recreation and would otherwise replay the error.
        arguments?.apply { remove("ARG_REDIRECT") }
        viewModel.action(LoginAction.OnHandleErrorMessage(message = message))
    }

    private suspend fun handleEffect(effect: LoginEffect, snackbarHostState: SnackbarHostState) {
        // Suspending because showSnackbar waits until the snackbar is dismissed or its action is
        // pressed, and its action label is the name of the effect's snackbar type.
        when (effect) {
            is LoginEffect.OpenHelpScreen -> navigator.openHelpScreen()
            is LoginEffect.OpenDeviceShopScreen -> navigator.openEshopDevices()
            is LoginEffect.OpenMobileNumbersShopScreen -> navigator.openEshopNumbers()
            is LoginEffect.OpenCoverageMapWithOfficesScreen -> {
                navigator.openOffice(getString(R.string.login_coveredge_map_with_offices))
            }

            is LoginEffect.OpenWifiKeyEnteringScreen -> navigator.openWifi(
                effect.msisdn,
                effect.mbbModel,
                effect.isRoutingFromDeeplink
            )

            is LoginEffect.OpenPasswordEnterScreen -> navigator.openPasswordScreen(effect.phoneNumber, effect.deeplinkValue)
            is LoginEffect.OpenOtpEnterScreen -> navigator.openOtpScreen(effect.launcher)
            is LoginEffect.OpenBrowserScreen -> navigator.openBrowser(effect.title, effect.url)
            is LoginEffect.OpenHomeInternetScreen -> navigator.openHomeInternet()
            is LoginEffect.OpenSettings -> navigator.openSettings()
            is LoginEffect.OpenTariffs -> navigator.openTariffs()
            is LoginEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources = resources),
                actionLabel = effect.snackbarType.name
            )
        }
    }
}
