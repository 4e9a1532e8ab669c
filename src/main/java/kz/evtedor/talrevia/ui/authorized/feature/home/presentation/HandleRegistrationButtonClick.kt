/*
 * Builds a suspend block for the home screen's phone-registration prompt; the block runs inside
 * the view model through with(delegate), so the analytics, repository, effect and navigation calls
 * all go to that view model.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kotlinx.coroutines.CoroutineScope
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType

internal fun registrationButtonClickBlock(
    action: String,
    delegate: HomeViewModel,
    type: PhoneRegistrationStatusType,
): suspend CoroutineScope.() -> Unit = { with(delegate) {
    // Matching ignores case, so "Skip" reaches the skip branch; any other action string makes the
    // block do nothing.
    when (action.lowercase()) {
        "register" -> {
            phoneRegistrationAnalytics.onRegisterButtonClick(type)
            setEffect(HomeEffect.OpenPhoneRegistrationScreen(RegistrationLauncher(RegistrationType.AUTH)))
        }

        "skip" -> {
            isRegistrationNeeded = false
            phoneRegistrationAnalytics.onSkipButtonClick()
            phoneRegistrationRepository.turnOnSkippingMode()
            navigateToDeeplinkOrLoadPage()
        }
    }
} }
