/*
 * Drives the justification screen. At construction it reads the registration justification from
 * the repository and fills the UI state, preselecting a default option. Actions arriving through
 * action() either emit one-off effects (close, open the selection dialog, open the status screen)
 * or replace the selection when a JustificationOption comes back. The continue button copies the
 * launcher's fields into a StatusLauncher along with the chosen option's code.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.justification.SelectJustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics

/**
 * personal - является значением по умолчанию
 */
private const val JUSTIFICATION_BY_DEFAULT = "PERSONAL"

internal class JustificationViewModel(
    private val launcher: JustificationLauncher,
    private val phoneRegistrationRepository: PhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<JustificationAction, JustificationUiState, JustificationEffect>(
    initialUiState = JustificationUiState()
) {

    /**
     * Runs once per instance, inside the constructor. getData calls the repository without a
     * coroutine, so the state is set before construction finishes.
     */
    init {
        getData()
    }

    override fun action(action: JustificationAction) {
        when (action) {
            is JustificationAction.OnBackPressed -> onBackPressed()
            is JustificationAction.OnSelectJustificationClicked -> onSelectJustificationClicked()
            is JustificationAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)
            is JustificationAction.OnButtonClicked -> onButtonClicked()
        }
    }

    private fun getData() {
        // This may return null. Every field read below then becomes null, which leaves title,
        // subtitle, button and selection empty while lceState stays Content.
        val justification = phoneRegistrationRepository.getRegistrationJustification()

        // The default selection is the option coded PERSONAL, else the first option, else null.
        // For codes [A, PERSONAL] it picks PERSONAL, for [A, B] it picks A, and for an empty list
        // it picks null.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                title = justification?.title,
                subtitle = justification?.subtitle,
                button = justification?.button,
                selectedJustification = justification?.justifications?.find { it.code == JUSTIFICATION_BY_DEFAULT }
                    ?: justification?.justifications?.firstOrNull()
            )
        )
    }

    private fun onBackPressed() {
        setEffectSafely(JustificationEffect.CloseCurrentScreen)
    }

    private fun onSelectJustificationClicked() {
        // The key is built on each click and handed to SelectJustificationLauncher. A picked
        // option is applied later, when it arrives through OnInterceptionNavigationResult.
        val navigationKey = "SELECT_JUSTIFICATIONS_NAVIGATION_KEY"
        setEffectSafely(JustificationEffect.OpenSelectJustificationDialog(SelectJustificationLauncher(navigationKey)))
    }

    private fun onInterceptionNavigationResult(result: Any?) {
        // Only a JustificationOption changes state. Null or any other result type is ignored and
        // keeps the current selection.
        when (result) {
            is JustificationOption -> {
                onSelectJustificationResult(result)
            }
        }
    }

    /**
     * Replaces only the selection and keeps the loaded title, subtitle and button.
     */
    private fun onSelectJustificationResult(selectedJustification: JustificationOption) {
        val uiState = uiState.value
        val newUiState = uiState.copy(selectedJustification = selectedJustification)
        setState(newUiState)
    }

    private fun onButtonClicked() {
        // The analytics event is sent on every click, before the navigation effect.
        phoneRegistrationAnalytics.justificationContinueButtonClicked()
        // The justification code falls back to PERSONAL when nothing is selected, matching the
        // preselection rule in getData.
        setEffectSafely(
            JustificationEffect.OpenStatusScreen(
                StatusLauncher(
                    code = launcher.code,
                    id = launcher.id,
                    iin = launcher.iin,
                    birthDate = launcher.birthDate,
                    gender = launcher.gender,
                    country = launcher.country,
                    nationality = launcher.nationality,
                    firstNameLatin = launcher.firstNameLatin,
                    lastNameLatin = launcher.lastNameLatin,
                    frontPicture = launcher.frontPicture,
                    facePicture = launcher.facePicture,
                    liveliness = launcher.liveliness,
                    justification = uiState.value.selectedJustification?.code ?: JUSTIFICATION_BY_DEFAULT
                )
            )
        )
    }
}
