/*
 * Drives the face-scan step of phone registration by turning UI actions into one-shot navigation
 * effects. The back and camera buttons emit effects directly. A navigation result goes through
 * onFaceScanNavigationResult: unrecognised or failed scans go to a reshoot error screen, and
 * successful ones trigger a repository lookup. That lookup chooses between the justification
 * screen and the status screen, and both copy the launcher's applicant fields plus the scan's best
 * frame. A failed lookup is not sent as an effect; it is stored in the UI state as an LCE error.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics

/**
 * operatorType is not stored; it is read only once to pick the header icon for the initial state.
 */
internal class FaceScanViewModel(
    operatorType: OperatorType,
    private val launcher: FaceScanLauncher,
    private val phoneRegistrationRepository: PhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<FaceScanAction, FaceScanUiState, FaceScanEffect>(
    initialUiState = FaceScanUiState(
        icon = when (operatorType) {
            /**
             * Only Tele2 has its own header image. Every other operator falls back to the Talrevia
             * image.
             */
            OperatorType.Tele2 -> R.drawable.ic_selfie_t2
            else -> R.drawable.ic_selfie_talrevia
        },
    ),
) {
    // Single entry point from the screen, and each action type is routed to exactly one private
    // handler.
    override fun action(action: FaceScanAction) {
        when (action) {
            is FaceScanAction.OnBackClicked -> onBackClicked()
            is FaceScanAction.OnFaceScanNavigationResult -> onFaceScanNavigationResult(action.result)
            is FaceScanAction.OnButtonClicked -> onButtonClicked()
        }
    }

    private fun onBackClicked() {
        setEffectSafely(FaceScanEffect.CloseScreen)
    }

    private fun onButtonClicked() {
        // The click is reported to analytics before the effect asks the screen to open the
        // liveness scanner.
        phoneRegistrationAnalytics.openCameraClicked()
        setEffectSafely(FaceScanEffect.OpenLivelinessScreen)
    }

    // The result arrives untyped, so null or any object that is not a LivelinessNavigationResult
    // is handled like a failed scan.
    private fun onFaceScanNavigationResult(result: Any?) {
        // Only the best frame of the scan result is carried forward as the liveness value.
        if (result is LivelinessNavigationResult) {
            openStatusScreen(
                isSuccess = result.isSuccess,
                liveliness = result.scanResult.bestFrame,
            )
        } else {
            openErrorScreen()
        }
    }

    // A successful scan does not go straight to the status screen; it first asks the repository
    // whether a justification step is needed.
    private fun openStatusScreen(isSuccess: Boolean, liveliness: String) {
        if (isSuccess) {
            getRegistrationJustification(liveliness)
        } else {
            openErrorScreen()
        }
    }

    private fun openErrorScreen() {
        // Effects are emitted on the main dispatcher, so this can be called from coroutines
        // running elsewhere.
        viewModelScope.launchSafe(Dispatchers.Main) {
            setEffect(
                FaceScanEffect.OpenErrorScreen(
                    launcher = ErrorLauncher(
                        icon = R.drawable.ic_phone_register_warning,
                        title = R.string.phone_register_error_title_3,
                        description = R.string.phone_register_error_description_3,
                        buttonText = R.string.phone_register_error_button_text_2,
                        isToScanScreen = true,
                        statusType = "RESHOOT",
                    ),
                ),
            )
        }
    }

    // Used when no justification is required, so the justification field is sent as an empty
    // string.
    private fun openStatusScreen(liveliness: String) {
        viewModelScope.launchSafe(Dispatchers.Main) {
            setEffect(
                FaceScanEffect.OpenStatusScreen(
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
                        liveliness = liveliness,
                        justification = String.empty,
                    ),
                ),
            )
        }
    }

    private fun getRegistrationJustification(liveliness: String) {
        // Any exception from the lookup is caught and routed to handleError, so no navigation
        // effect is emitted in that case.
        viewModelScope.launchSafe(onError = ::handleError) {
            // Fall back to the IIN when no document id is present
            val id = launcher.id.takeIf { it.isNotEmpty() } ?: launcher.iin
            // For example, if launcher.id is empty and the IIN is present, the IIN is the value
            // sent to the repository.
            val justification = phoneRegistrationRepository.getJustificationAvailability(id)
            if (justification.isJustificationRequired) {
                // Both branches start their own coroutine on Main to emit the effect, rather than
                // emitting from this one.
                openJustificationScreen(liveliness)
            } else {
                openStatusScreen(liveliness)
            }
        }
    }

    // Carries the same applicant fields as the status launcher, except that it has no
    // justification field.
    private fun openJustificationScreen(liveliness: String) {
        viewModelScope.launchSafe(Dispatchers.Main) {
            setEffect(
                FaceScanEffect.OpenJustificationScreen(
                    JustificationLauncher(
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
                        liveliness = liveliness,
                    ),
                ),
            )
        }
    }

    private fun handleError(error: Throwable) {
        // Only lceState is replaced; the icon and any other state fields keep their current
        // values.
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable = error),
            ),
        )
    }
}
