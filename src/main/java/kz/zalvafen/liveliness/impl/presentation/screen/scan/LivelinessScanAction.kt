/*
 * Lists every input the scan screen can send to its view model. These cover starting the scan, the
 * SDK's success or failure outcome, camera-permission handling and the back button.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import kz.galritro.verilive.sdk.data.verification.entities.LivenessResult

sealed interface LivelinessScanAction {
    data object OnScanStart : LivelinessScanAction
    /**
     * The success flag is carried next to the raw SDK result, so a result object can arrive with
     * isSuccess false.
     */
    data class OnScanResult(val isSuccess: Boolean, val result: LivenessResult) : LivelinessScanAction
    data class OnScanError(val error: Throwable): LivelinessScanAction
    data object OnCameraPermissionCheck : LivelinessScanAction
    data object OnOpenSettings : LivelinessScanAction
    data object OnShowPermissionAlert : LivelinessScanAction
    data object OnBackClicked : LivelinessScanAction
}
