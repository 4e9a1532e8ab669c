/*
 * Turns passport-screen user actions into one-shot effects. Back closes the screen, start opens
 * the document scanner, and a scan result opens the scanned-info screen. Camera permission arrives
 * as its own action and is stored in a flag that gates the start button, so that action must be
 * dispatched before start clicks have any effect. The scan result is passed on together with the
 * type code and registration type from the launcher given at construction. The initial UI state
 * picks the screen icon from the operator type.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

/**
 * ViewModel экрана паспорта.
 *
 * Состояния экрана:
 * - Содержит uiState типа [PassportUiState]
 * - Управляет событиями: OpenScanDocumentScreen, CloseScreen и OpenPassportScannedInfoScreen
 * - Реагирует на действия пользователя через [PassportAction]
 *
 * Основные функции:
 * - [action] — точка входа для обработки действий пользователя
 */
internal class PassportViewModel(
    operatorType: OperatorType,
    private val launcher: PassportLauncher,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : ChannelViewModel<PassportAction, PassportUiState, PassportEffect>(
    initialUiState = PassportUiState(
        icon = if (operatorType == OperatorType.Tele2) {
            /**
             * Only Tele2 gets its own image; every other operator falls back to the Talrevia one.
             */
            R.drawable.ic_scan_passport_t2
        } else {
            R.drawable.ic_scan_passport_talrevia
        }
    )
) {

    // Stays false until OnCameraPermissionChanged reports a grant; while it is false, start clicks
    // are dropped.
    private var isGranted = false

    override fun action(action: PassportAction) {
        when (action) {
            is PassportAction.OnBackClicked -> onBackClicked()
            is PassportAction.OnStartClicked -> onStartClicked()
            is PassportAction.OnScanDocumentResult -> onScanDocumentResult(
                result = action.result
            )

            is PassportAction.OnCameraPermissionChanged -> onCameraPermissionChanged(
                granted = action.granted
            )
        }
    }

    private fun onBackClicked() {
        setEffectSafely(PassportEffect.CloseScreen)
    }

    private fun onStartClicked() {
        // Without permission, neither the analytics event nor the scan effect is sent, and no
        // effect tells the screen why.
        if (isGranted) {
            phoneRegistrationAnalytics.startClicked()
            setEffectSafely(PassportEffect.OpenScanDocumentScreen)
        }
    }

    // Builds the next screen's launcher from this screen's launcher fields plus the raw scan
    // result, without inspecting the result.
    private fun onScanDocumentResult(result: ScanDocumentResult) {
        setEffectSafely(
            PassportEffect.OpenPassportScannedInfoScreen(
                launcher = PassportScannedInfoLauncher(
                    code = launcher.typeCode,
                    registrationType = launcher.registrationType,
                    scannedDocumentResult = result
                )
            )
        )
    }

    private fun onCameraPermissionChanged(granted: Boolean) {
        // The last reported value wins, so a later denial sets the flag back to false and blocks
        // start again.
        isGranted = granted
    }
}
