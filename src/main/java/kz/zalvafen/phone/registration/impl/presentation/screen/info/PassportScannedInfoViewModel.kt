/*
 * Drives the screen that shows a scanned passport's name, birth date and number, and turns user
 * actions into navigation effects. Each action enters through action and goes to one private
 * handler. Only a new scan result changes state; the other handlers emit effects. The scan is kept
 * twice, as display strings in uiState and as the full ScanDocumentResult in
 * scannedDocumentResult, and onScanDocumentResult updates both together. This keeps the age check
 * on the shown birthday and the data sent onward tied to the same scan.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.utils.getFullName
import kz.zalvafen.phone.registration.impl.presentation.utils.isAgeAvailable
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

/**
 * The initial state is filled from the launcher's scan, so the screen has data before any action
 * arrives; getFullName receives the last name first, then the first name.
 */
class PassportScannedInfoViewModel(
    private val launcher: PassportScannedInfoLauncher,
    private val operatorType: OperatorType,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : ChannelViewModel<PassportScannedInfoAction, PassportScannedInfoUiState, PassportScannedInfoEffect>(
    initialUiState = PassportScannedInfoUiState(
        fullName = getFullName(
            launcher.scannedDocumentResult.lastNameLatin,
            launcher.scannedDocumentResult.firstNameLatin,
        ),
        birthday = launcher.scannedDocumentResult.birthDate,
        documentNumber = launcher.scannedDocumentResult.id,
    ),
) {

    /**
     * Starts as the launcher's scan and is replaced by each rescan; it carries fields that uiState
     * does not hold, such as iin, nationality and both pictures.
     */
    private var scannedDocumentResult = launcher.scannedDocumentResult

    override fun action(action: PassportScannedInfoAction) {
        when (action) {
            is PassportScannedInfoAction.OnBackClicked -> onBackClicked()
            is PassportScannedInfoAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is PassportScannedInfoAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
            is PassportScannedInfoAction.OnScanDocumentResult -> onScanDocumentResult(action.result)
        }
    }

    private fun onBackClicked() {
        setEffectSafely(PassportScannedInfoEffect.CloseScreen)
    }

    private fun onPrimaryButtonClicked() {
        // Reads the birthday string from uiState, which after a rescan equals
        // scannedDocumentResult.birthDate, using the day.month.year pattern, as in 05.03.1990.
        if (uiState.value.birthday.isAgeAvailable(format = "dd.MM.yyyy")) {
            phoneRegistrationAnalytics.correctClicked()
            onScannedDocumentValid()
        } else {
            // A failed check opens the error screen and skips the correctClicked event. Only the
            // description depends on the operator: Tele2 gets its own text, and every other
            // operator gets the shared one.
            setEffectSafely(
                PassportScannedInfoEffect.OpenErrorScreen(
                    launcher = ErrorLauncher(
                        icon = R.drawable.ic_phone_register_error,
                        title = R.string.phone_register_error_title_1,
                        description = if (operatorType == OperatorType.Tele2) {
                            R.string.phone_register_error_description_tele2
                        } else {
                            R.string.phone_register_error_description_talrevia
                        },
                        buttonText = R.string.phone_register_error_button_text_1,
                        statusType = "NOT_18",
                    )
                )
            )
        }
    }

    /**
     * Logs the rescan event before requesting the scan screen; the new result comes back as
     * OnScanDocumentResult.
     */
    private fun onSecondaryButtonClicked() {
        phoneRegistrationAnalytics.rescanClicked()
        setEffectSafely(PassportScannedInfoEffect.OpenScanDocumentScreen)
    }

    private fun onScanDocumentResult(result: ScanDocumentResult) {
        scannedDocumentResult = result
        // copy leaves lceState unchanged and replaces only the three display fields.
        setState(
            uiState.value.copy(
                fullName = getFullName(result.lastNameLatin, result.firstNameLatin),
                birthday = result.birthDate,
                documentNumber = result.id,
            )
        )
    }

    private fun onScannedDocumentValid() {
        // SALE and MNP end here and hand the scan back to the caller, while AUTH continues to face
        // scanning.
        when (launcher.registrationType) {
            RegistrationType.SALE, RegistrationType.MNP -> closeWithResult()
            RegistrationType.AUTH -> openFaceScanScreen()
        }
    }

    /**
     * The result is the latest scan, not the values in uiState.
     */
    private fun closeWithResult() {
        setEffectSafely(
            PassportScannedInfoEffect.CloseScreenWithResult(
                result = scannedDocumentResult
            )
        )
    }

    /**
     * The face-scan launcher takes the code from the launcher and every document field from the
     * latest scan, including both pictures.
     */
    private fun openFaceScanScreen() {
        setEffectSafely(
            PassportScannedInfoEffect.OpenFaceScanScreen(
                launcher = FaceScanLauncher(
                    code = launcher.code,
                    id = scannedDocumentResult.id,
                    iin = scannedDocumentResult.iin,
                    birthDate = scannedDocumentResult.birthDate,
                    gender = scannedDocumentResult.gender,
                    country = scannedDocumentResult.country,
                    nationality = scannedDocumentResult.nationality,
                    firstNameLatin = scannedDocumentResult.firstNameLatin,
                    lastNameLatin = scannedDocumentResult.lastNameLatin,
                    frontPicture = scannedDocumentResult.frontPicture,
                    facePicture = scannedDocumentResult.facePicture,
                )
            )
        )
    }
}
