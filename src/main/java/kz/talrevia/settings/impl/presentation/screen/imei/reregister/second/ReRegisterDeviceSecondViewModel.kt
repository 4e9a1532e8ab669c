/*
 * Drives the second step of re-registering a device. Screen actions become either state changes or
 * one-off effects. The entered phone number and either an IIN or a document number are checked,
 * and then a re-registration request is sent. The launcher supplies the current msisdn, IMEI and
 * uin, while the user supplies the new number and identifier. controlValuesForRegisterDevice must
 * pass before reRegisterDevice runs. The request shows progress, reports any server message and
 * closes the flow, with onError and onFinally handling failure and resetting progress.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.core.common.utils.getPhoneNumberWithoutMask
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.model.imei.ReRegisterDeviceRequest
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.talrevia.settings.impl.presentation.utils.UINUtils
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * Milliseconds the success snackbar is given before CloseFeatureFlow is emitted.
 */
private const val EFFECT_DELAY = 500L

class ReRegisterDeviceSecondViewModel(
    private val launcher: ReRegisterDeviceSecondLauncher,
    private val imeiRepository: ImeiRepository
) :
    ReplyViewModel<ReRegisterDeviceSecondAction,
            ReRegisterDeviceSecondUiState,
            ReRegisterDeviceSecondEffect>(
        ReRegisterDeviceSecondUiState()
    ) {

    /**
     * The two selection actions flip isIINViewVisible, which decides which identifier
     * controlValuesForRegisterDevice checks and which one it sends.
     */
    override fun action(action: ReRegisterDeviceSecondAction) {
        when (action) {
            is ReRegisterDeviceSecondAction.OnCloseClick -> setEffectSafely(ReRegisterDeviceSecondEffect.CloseScreen)
            is ReRegisterDeviceSecondAction.OnContinueClick -> controlValuesForRegisterDevice(
                action.phoneNumber,
                action.uin,
                action.docNumber
            )

            is ReRegisterDeviceSecondAction.OnIinSelected -> setState(uiState.value.copy(isIINViewVisible = true))
            is ReRegisterDeviceSecondAction.OnDocNumberSelected -> setState(uiState.value.copy(isIINViewVisible = false))
            is ReRegisterDeviceSecondAction.OnInfoClick -> setEffectSafely(ReRegisterDeviceSecondEffect.OpenDetail)
            is ReRegisterDeviceSecondAction.OnAgreementChecked -> setState(uiState.value.copy(isAgreementChecked = action.isChecked))
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with a warning snackbar: empty
     * phone, then an invalid IIN in IIN mode, then an empty document number in document mode. For
     * example, in IIN mode with a valid IIN and a non-empty phone, an empty docNumber passes
     * because its check is skipped. isAgreementChecked is not consulted here.
     */
    private fun controlValuesForRegisterDevice(phoneNumber: String, uin: String, docNumber: String) {
        // Cleaned once so the same value is both validated and sent as uinNew.
        val cleanUINNumber = UINUtils.getCleanUINNumber(uin)
        when {
            phoneNumber.isEmpty() -> {
                setEffectSafely(
                    ReRegisterDeviceSecondEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.settings_my_devices_re_register_empty_planes_alert),
                        snackbarType = SnackbarType.Warning
                    )
                )
            }

            uiState.value.isIINViewVisible && !UINUtils.isValidUIN(cleanUINNumber) -> {
                setEffectSafely(
                    ReRegisterDeviceSecondEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.settings_my_devices_invalid_uin),
                        snackbarType = SnackbarType.Warning
                    )
                )
            }

            else -> {
                // In document mode the number is only checked for emptiness, not for format.
                if (!uiState.value.isIINViewVisible && docNumber.isEmpty()) {
                    setEffectSafely(
                        ReRegisterDeviceSecondEffect.ShowSnackbar(
                            message = ResourceText.Res(R.string.settings_my_devices_empty_doc_number),
                            snackbarType = SnackbarType.Warning
                        )
                    )
                } else {
                    // In IIN mode the cleaned IIN is sent in place of the document number
                    reRegisterDevice(
                        phoneNumber = phoneNumber,
                        docNumber = if (uiState.value.isIINViewVisible) cleanUINNumber else docNumber
                    )
                }
            }
        }
    }

    /**
     * Both phone numbers lose their mask, and the old uin from the launcher is cleaned the same
     * way as the IIN input.
     */
    private fun reRegisterDevice(phoneNumber: String, docNumber: String) {
        viewModelScope.launchSafe(
            block = {
                setState(uiState.value.copy(isProgressVisible = true))

                val message = imeiRepository.reRegisterAttachedDevices(
                    ReRegisterDeviceRequest(
                        msisdn = getPhoneNumberWithoutMask(launcher.msisdn),
                        imei = launcher.imei,
                        uinOld = UINUtils.getCleanUINNumber(launcher.uin),
                        msisdnNew = getPhoneNumberWithoutMask(phoneNumber),
                        uinNew = docNumber
                    )
                )
                message?.let {
                    // If the repository returns null, this snackbar and the delay are skipped, but
                    // CloseFeatureFlow is still emitted.
                    setEffect(
                        ReRegisterDeviceSecondEffect.ShowSnackbar(
                            message = ResourceText.String(message),
                            snackbarType = SnackbarType.Success
                        )
                    )
                    delay(timeMillis = EFFECT_DELAY)
                }
                setEffect(ReRegisterDeviceSecondEffect.CloseFeatureFlow)
            },
            onError = ::onError,
            onFinally = ::onFinally
        )
    }

    /**
     * A throwable with no message produces a warning snackbar with empty text.
     */
    private fun onError(throwable: Throwable) {
        setEffectSafely(
            ReRegisterDeviceSecondEffect.ShowSnackbar(
                message = ResourceText.String(throwable.message ?: ""),
                snackbarType = SnackbarType.Warning
            )
        )
    }

    /**
     * Passed to launchSafe as onFinally to clear the progress flag set when the request started.
     */
    private fun onFinally() {
        setState(uiState.value.copy(isProgressVisible = false))
    }

}
