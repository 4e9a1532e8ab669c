/*
 * Runs the PIN code screen as a Compose fragment and links its view model to navigation,
 * biometrics and result delivery. The view model is built with the launcher from the navigation
 * args. Content renders the view model's UI state and collects its one-shot effects, which
 * handleEffect sends to the navigators, the biometric manager, a snackbar or the result manager. A
 * second collector turns the answer from the biometric permission dialog into a view model action.
 * Results are sent through NavigationResultManager under the PinCodeResult class name, so the
 * receiving side must listen on that same key.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.MainExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import kz.zalvafen.pincode.api.presentation.model.PinCodeResult
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.impl.presentation.model.BiometricPermissionResult
import kz.zalvafen.pincode.impl.presentation.navigator.PinCodeNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PinCodeFragment : BaseComposeFragment() {

    private val biometricManager by inject<BiometricManager>()
    private val args by navArgs<PinCodeFragmentArgs>()
    private val navigationResultManager by inject<NavigationResultManager>()
    /**
     * The lambda runs only when the lazy delegate is first read, so findNavController() is called
     * on the first navigation call, not at construction.
     */
    private val pinCodeNavigator: PinCodeNavigator by inject { parametersOf(findNavController()) }
    private val mainNavigator: MainExternalNavigator by inject { parametersOf(findNavController()) }

    /**
     * The launcher argument is handed to the view model as a Koin parameter when the view model is
     * created.
     */
    internal val viewModel: PinCodeViewModel by viewModel { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        LaunchedEffect(Unit) {
            // With collectLatest, a new effect cancels the handling of the previous one, so a
            // snackbar still suspended in showSnackbar is dropped.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }
        // Forwards the answer of the biometric permission dialog to the view model
        LaunchedEffect(Unit) {
            // This key must match the one the permission dialog sends its answer under, and only
            // BiometricPermissionResult values pass the filter.
            navigationResultManager.observeResult("biometricPermissionResultKey")
                .filterIsInstance<BiometricPermissionResult>()
                .onEach { viewModel.action(PinCodeAction.UseBiometricAuth(it.granted)) }
                .launchWithLifecycle(viewLifecycleOwner)
        }
        PinCodeScreen(
            uiState = uiState,
            onPinAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: PinCodeEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            PinCodeEffect.OnCloseClick -> onBackPressed()
            PinCodeEffect.BiometricAuth -> showBiometricAuth()
            PinCodeEffect.OnNavigateToMainClick -> mainNavigator.openMainScreen()
            is PinCodeEffect.OnPinResult -> {
                onResult(effect)
            }
            PinCodeEffect.ShowBiometricPermissionDialog -> showBiometricPermissionDialog()
            is PinCodeEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, and the snackbar type is
                // passed in actionLabel as its enum name.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

    private fun onBackPressed() {
        // ACCESS_ACTION reports a failed result instead of closing, AUTH asks to confirm logout
        // instead of leaving, and every other type closes the screen.
        return when (viewModel.uiState.value.type) {
            PinCodeType.ACCESS_ACTION -> {
                onResult(PinCodeResult(false))
            }

            PinCodeType.CHANGE_PIN_NEW_PIN,
            PinCodeType.CHANGE_PIN_CURRENT_PIN,
            PinCodeType.CHANGE_PIN_CONFIRM_PIN -> {
                pinCodeNavigator.closeScreen()
            }

            PinCodeType.AUTH -> {
                pinCodeNavigator.showConfirmLogoutDialog()
            }

            else -> pinCodeNavigator.closeScreen()
        }
    }

    private fun showBiometricPermissionDialog() {
        pinCodeNavigator.showBiometricPermissionDialog()
    }

    private fun showBiometricAuth() {
        biometricManager.showBiometricAuth(this)
    }

    private fun onResult(pinCodeEffect: PinCodeEffect.OnPinResult) {
        // The effect is mapped to the public result model by copying its success flag and error
        // message.
        val result = PinCodeResult(
            pinCodeEffect.isSuccess,
            pinCodeEffect.displayErrorMessage
        )
        onResult(result = result)
    }

    private fun onResult(result: PinCodeResult) {
        // The key is the fully qualified class name of PinCodeResult.
        navigationResultManager.sendResult(result, PinCodeResult::class.java.name)
    }

}
