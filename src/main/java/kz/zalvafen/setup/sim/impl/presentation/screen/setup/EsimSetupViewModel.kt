/*
 * Drives the eSIM setup screen by turning its three button actions into analytics calls and
 * one-shot effects, with state and effects held by the delegated DefaultScreenController, which
 * starts from a default EsimSetupUiState. The launcher's activation code is published to the
 * shared EsimActionCodeProvider when the ViewModel is created and cleared to null in onCleared, so
 * the provider holds it only while this ViewModel lives.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.setup.sim.api.presentation.EsimActionCodeProvider
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import kz.zalvafen.setup.sim.impl.presentation.analytics.SetupSimAnalytics
import timber.log.Timber

internal class EsimSetupViewModel(
    private val launcher: EsimSetUpPageLauncher,
    private val setupSimAnalytics: SetupSimAnalytics,
    private val esimActionCodeProvider: EsimActionCodeProvider,
) : ViewModel(),
    ScreenController<EsimSetupAction, EsimSetupUiState, EsimSetupEffect> by DefaultScreenController(
        initialState = EsimSetupUiState()
    ) {

    /**
     * The code is set before the page-opened analytics event, so it is in place from the moment
     * the ViewModel exists.
     */
    init {
        esimActionCodeProvider.set(launcher.esimLpaCode)
        onEsimSetupPageOpened()
    }

    override fun onCleared() {
        // The null is set before super.onCleared so the provider does not keep this launcher's
        // code once the screen's ViewModel is gone.
        esimActionCodeProvider.set(null)
        super.onCleared()
    }

    override fun action(action: EsimSetupAction) {
        when (action) {
            EsimSetupAction.OnAutoSetupButtonClicked -> onAutoSetupButtonClicked()
            EsimSetupAction.OnBackButtonClicked -> onBackButtonClicked()
            EsimSetupAction.OnSetupByQrButtonClicked -> onSetupByQrButtonClicked()
        }
    }

    /**
     * True on API 30 and above; for example, SDK 29 returns false.
     */
    fun isActivationByLpa() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R


    private fun onEsimSetupPageOpened() {
        setupSimAnalytics.onEsimSetupPageOpened(
            phoneNumber = launcher.phoneNumber,
            orderType = launcher.orderType,
        )
    }

    private fun onAutoSetupButtonClicked() {
        setupSimAnalytics.onAutoSetupClicked(
            phoneNumber = launcher.phoneNumber,
            orderType = launcher.orderType,
        )
        // Any error from the coroutine is logged and turned into an LCEState.Error carrying the
        // same throwable, and copy keeps the rest of the state.
        viewModelScope.launchSafe(
            onError = {
                Timber.e(it)
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
            block = {
                setEffect(EsimSetupEffect.OpenSettings)
            },
        )
    }

    /**
     * Unlike the other two buttons, back sends no analytics event and starts no coroutine.
     */
    private fun onBackButtonClicked() {
        setEffectSafely(EsimSetupEffect.CloseCurrentScreen)
    }

    private fun onSetupByQrButtonClicked() {
        setupSimAnalytics.onSetupByQrClicked(
            phoneNumber = launcher.phoneNumber,
            orderType = launcher.orderType,
        )
        // The whole launcher is passed on, so the instruction screen gets the same phone number,
        // order type and code this screen was opened with.
        setEffectSafely(EsimSetupEffect.OpenSetupInstruction(launcher))
    }

}
