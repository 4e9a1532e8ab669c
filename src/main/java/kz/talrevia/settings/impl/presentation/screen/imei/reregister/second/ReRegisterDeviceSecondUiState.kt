/*
 * Data class of three flags; the defaults are no progress, isIINViewVisible true and the agreement
 * unchecked.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

data class ReRegisterDeviceSecondUiState(
    val isProgressVisible: Boolean = false,
    val isIINViewVisible: Boolean = true,
    val isAgreementChecked: Boolean = false
)
