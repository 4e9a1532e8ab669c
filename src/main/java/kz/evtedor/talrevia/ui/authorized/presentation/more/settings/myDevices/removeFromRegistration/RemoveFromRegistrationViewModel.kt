/*
 * Drives a screen that unregisters an attached device. The device arrives in the fragment
 * arguments and is also sent to the view for display. The user then submits either a UIN or a
 * document number, and which one is checked depends on the visibility flag the view sets. Valid
 * input is sent with the device's msisdn and imei to the removal use case. A success response
 * shows its message, if there is one, and fires the navigate-back event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.removeFromRegistration

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.RemoveAttachedDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import kz.evtedor.talrevia.utils.UINUtils

class RemoveFromRegistrationViewModel(
    private val removeAttachedDeviceUseCase: RemoveAttachedDeviceUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    /**
     * Set from the arguments in onViewCreated and read later when the removal request is built, so
     * onViewCreated must run before removal.
     */
    private var device: UIDevice? = null
    /**
     * Defaults to false, which means the document-number branch is used until the view reports
     * that the UIN field is shown.
     */
    private var isIINViewVisible = false

    private val _navigateBack = SingleLiveEvent<Unit>()
    val navigateBack: LiveData<Unit>
        get() = _navigateBack

    private val _initDevice = SingleLiveEvent<UIDevice>()
    val initDevice: LiveData<UIDevice>
        get() = _initDevice

    /**
     * Reads the device under "ARG_EXTRA_DEVICE_ITEM", stores it for the request and emits it to
     * the view. A missing bundle or key yields null for both.
     */
    fun onViewCreated(arguments: Bundle?) {
        val parcelable = arguments?.getParcelable<UIDevice>("ARG_EXTRA_DEVICE_ITEM")
        device = parcelable
        _initDevice.value = parcelable
        sendAnalyticalSimpleEvent("settingsUnregisterDevice", javaClass.simpleName)
    }

    /**
     * Validates the input for the active mode. For example, with the UIN field hidden, docNumber
     * "" shows the empty-number error, while "AB123" is sent unchanged. With the UIN field shown,
     * the cleaned UIN replaces the document value.
     */
    fun controlValuesForRegisterDevice(uin: String, docNumber: String) {
        var docValue = docNumber
        val cleanUINNumber = UINUtils.getCleanUINNumber(uin)

        val uErrorMessage = if (isIINViewVisible) {
            if (!UINUtils.isValidUIN(cleanUINNumber)) {
                context.getString(R.string.settings_my_devices_invalid_uin)
            } else {
                docValue = cleanUINNumber
                null
            }
        } else {
            if (docValue.isEmpty()) {
                context.getString(R.string.settings_my_devices_empty_doc_number)
            } else {
                null
            }
        }

        // Only one outcome happens: either an error is shown, or the removal starts.
        if (uErrorMessage != null) {
            showError(uErrorMessage)
        } else {
            removeDevice(docValue)
        }
    }

    private fun removeDevice(value: String) {
        val uin = UINUtils.getCleanUINNumber(value)

        if (isIINViewVisible && !UINUtils.isValidUIN(uin)) {
            showError(context.getString(R.string.settings_my_devices_invalid_uin))
        } else {
            // The third element of the Triple is the cleaned UIN in UIN mode and the raw document
            // number otherwise.
            launch(
                request = {
                    removeAttachedDeviceUseCase.execute(
                        Triple(
                            first = device?.msisdn ?: "",
                            second = device?.imei ?: "",
                            third = if (isIINViewVisible) uin else value
                        )
                    )
                },
                onSuccess = {
                    it?.let { dto -> dto.message?.let { msg -> showSuccessMessage(msg) } }
                    _navigateBack.value = Unit
                }
            )
        }
    }

    /**
     * The view calls this to switch validation modes, and it must be called before submit for the
     * UIN branch to apply.
     */
    fun isIINViewVisible(isIINViewVisible: Boolean) {
        this.isIINViewVisible = isIINViewVisible
    }
}
