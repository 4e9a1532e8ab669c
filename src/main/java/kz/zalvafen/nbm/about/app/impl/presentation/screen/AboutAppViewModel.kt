/*
 * Builds the state and one-off effects for the about-app screen. At creation the state is filled
 * once with a version string, a device name, and the logo and app name from AboutAppConfig. Later
 * user actions only produce effects and leave the state alone. Back navigation is sent at once.
 * The privacy policy and support phone actions first record analytics, with the user's
 * authorization status, inside a coroutine, and then emit a browser or dialer effect.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import android.os.Build
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.about.app.api.AboutAppConfig
import kz.zalvafen.nbm.about.app.impl.presentation.analytics.AboutAppAnalytics

class AboutAppViewModel(
    private val appConfigProvider: AppConfigProvider,
    private val aboutAppAnalytics: AboutAppAnalytics,
    private val aboutAppConfig: AboutAppConfig,
    private val userSessionRepository: UserSessionRepository,
) : ReplyViewModel<AboutAppAction, AboutAppUiState, AboutAppEffect>(AboutAppUiState()) {

    /**
     * uiState.value here is the default AboutAppUiState() passed to the superclass, so copy keeps
     * every other field at its default.
     */
    init {
        setState(
            uiState.value.copy(
                appVersion = getVersion(),
                deviceModel = getDeviceName(),
                logoRes = aboutAppConfig.logoRes,
                appName = aboutAppConfig.appName
            )
        )
    }

    override fun action(action: AboutAppAction) {
        when (action) {
            is AboutAppAction.OnBackClick -> openPreviousScreen()
            is AboutAppAction.OnPrivacyPolicyClick -> openPrivacyPolicyPage()
            is AboutAppAction.OnSupportTelClick -> openTelephoneDialingAppWithSupportNumber()
        }
    }

    private fun openPreviousScreen() {
        // Back sends its effect directly, with no analytics and no coroutine.
        setEffectSafely(AboutAppEffect.OpenPreviousScreen)
    }

    private fun openPrivacyPolicyPage() {
        // The effect waits until isUserAuthorized returns and the analytics call finishes, so
        // navigation always follows the logged event.
        viewModelScope.launchSafe {
            aboutAppAnalytics.onPrivacyPolicyClick(isAuthorized = userSessionRepository.isUserAuthorized())
            AboutAppEffect.OpenBrowserScreen(
                title = String.empty,
                url = aboutAppConfig.privacyPoliceUrl
            ).run { setEffect(this) }
        }
    }

    private fun openTelephoneDialingAppWithSupportNumber() {
        viewModelScope.launchSafe {
            aboutAppAnalytics.onSupportTelClick(isAuthorized = userSessionRepository.isUserAuthorized())
            AboutAppEffect.OpenTelephoneDialingApp(
                phone = aboutAppConfig.supportNumber
            ).run { setEffect(this) }
        }
    }

    private fun getVersion(): String {
        // With versionName "2.10.10" and versionCode 190 this gives "2.10.10 — 190".
        return appConfigProvider.run { "$versionName — $versionCode" }
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model already starts with the manufacturer (any case), it is used alone to
        // avoid repeating it. For example, "acme" with "Acme X1" gives "Acme X1", and "acme" with
        // "X1" gives "acme X1", which becomes "Acme X1" after only its first character is
        // title-cased.
        return (if (model.startsWith(manufacturer, ignoreCase = true)) {
            model
        } else "$manufacturer $model").replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

}
