/*
 * Runs the startup flow shown before a user is authorized. On view creation it stores the device
 * id, turns off phone-registration skipping and reports an analytics device id. It then either
 * resolves a short deep link or goes straight to the PIN decision. The view learns results only
 * through three shared flows: a PIN launcher bundle, a tech-window signal, and a signal after
 * logout to reinitialise the deep-link manager. These flows have no replay, so anything emitted
 * before the view collects is dropped.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.ads.tracking.api.domain.manager.GooglePlayServiceManager
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher
import kz.zalvafen.techwindow.api.presentation.controller.TechWindowController

/**
 * Passed together with PinCodeType.AUTH to the PinCodeLauncher built in showPinFragment.
 */
private const val PIN_CODE_ATTEMPT_COUNT = 4

class UnauthorizedViewModel(
    private val userSessionRepository: UserSessionRepository,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val deeplinkRepository: DeeplinkRepository,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val webViewProvider: WebViewProvider,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,

    private val techWindowControllerFactory: (CoroutineScope) -> TechWindowController,

    private val unauthorizedSetDeepLinkAction: UnauthorizedSetDeepLinkAction,
    private val analyticsManager: AnalyticsManager,
    private val googlePlayServiceManager: GooglePlayServiceManager,
) :
    ViewModel() {

    // region Fields

    private val techWindowController: TechWindowController by lazy {
        // Created on first access, which happens in init through configureTechWindow, so the
        // controller exists from construction and its work is bound to viewModelScope.
        techWindowControllerFactory.invoke(viewModelScope)
    }

    // endregion

    // region Shared flow fields

    private val _showPin = MutableSharedFlow<Bundle>()
    val showPin = _showPin.asSharedFlow()

    private val _showTechWindow = MutableSharedFlow<Unit>()
    val showTechWindow = _showTechWindow.asSharedFlow()

    private val _initDeeplinkManager = MutableSharedFlow<Unit>()
    val initDeeplinkManager = _initDeeplinkManager.asSharedFlow()

    // endregion

    init {
        configureTechWindow()
    }

    // region Public functions

    fun onViewCreated(deviceId: String, deepLink: String?) {
        viewModelScope.launchSafe {
            userCredentialsRepository.setDeviceId(deviceId)
            phoneRegistrationRepository.turnOffSkippingMode()

            if (googlePlayServiceManager.isGooglePlayServicesAvailable()) {
                // Prefer the advertising id; fall back to the device id when it is unavailable
                val gaid = googlePlayServiceManager.getGaidOrNull().orEmpty()
                analyticsManager.sendUserProperty(
                    "device_id",
                    gaid.ifEmpty { deviceId })
            }

            // A null or an empty link both skip resolution; handleOneLink starts its own
            // coroutine, so this one finishes without waiting for it.
            if (!deepLink.isNullOrEmpty()) {
                handleOneLink(deepLink)
            } else {
                showPinFragment()
            }
        }
    }

    fun handleOneLink(shortUrl: String) {
        viewModelScope.launchSafe {
            try {
                val longUrl = deeplinkRepository.getLongUrl(shortUrl)
                val parsedLongUrl = Uri.parse(longUrl)
                unauthorizedSetDeepLinkAction(parsedLongUrl, shortUrl, false)
            } finally {
                // Also reached if resolving or applying the link throws, so the PIN screen is
                // still shown in that case.
                showPinFragment()
            }
        }
    }

    // endregion

    // region Private functions

    private fun configureTechWindow() {
        techWindowController.checkTechWindowStatus(false)
        techWindowController.subscribeToTechWindowStatus()
        // Every status emission from the controller becomes one Unit on showTechWindow, collected
        // for as long as viewModelScope lives.
        techWindowController.navigateTechWindowFlow.onEach {
            _showTechWindow.emit(Unit)
        }.launchIn(viewModelScope)
    }

    private suspend fun showPinFragment() {
        when {
            // With no stored PIN the second branch logs out whether or not the session is
            // authorized; with authorized false and a stored PIN, neither branch matches and
            // nothing is emitted.
            userSessionRepository.isUserAuthorized() && isUserHasAccessPinCode() ->
                _showPin.emit(bundleOf("launcher" to PinCodeLauncher(PinCodeType.AUTH, PIN_CODE_ATTEMPT_COUNT)))

            !isUserHasAccessPinCode() -> logout()
        }
    }

    /**
     * The order matters: the logout use case runs first, then the deep-link manager signal, then
     * cookie cleanup. Device unregistration is launched in a separate coroutine, so the outer
     * block does not wait for it.
     */
    fun logout() {
        viewModelScope.launchSafe {
            compositeLogoutUseCase()
            _initDeeplinkManager.emit(Unit)
            webViewProvider.cleanCookies()
            viewModelScope.launchSafe {
                firebaseTokenHandler.unregisterDevice()
            }
        }
    }

    // endregion

    // region Helper functions

    private fun isUserHasAccessPinCode(): Boolean {
        // A blank or whitespace-only stored PIN counts as no PIN, so "   " leads showPinFragment
        // to log out.
        return userCredentialsRepository.getAccessPinCode().isNotBlank()
    }

    // endregion
}
