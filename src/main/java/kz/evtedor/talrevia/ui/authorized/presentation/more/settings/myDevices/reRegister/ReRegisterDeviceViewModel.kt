/*
 * First step of re-registering a device, which passes the device's current data on to the second
 * step. onViewCreated takes a UIDevice from the arguments and publishes it through initDevice for
 * the view. controlValuesForRegisterDevice checks the current identifier, using the IIN or
 * document-number rule chosen by a view-set flag. It then navigates with IMEI, phone number and
 * identifier under keys that ReRegisterDeviceSecondViewModel reads. No network call is made here.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import kz.evtedor.talrevia.utils.UINUtils

class ReRegisterDeviceViewModel(
    private val context: Context
) : CoreLaunchViewModel() {

    private var isIINViewVisible = false
    /**
     * Kept private so only this class sets values, while observers see the read-only initDevice.
     */
    private val _initDevice = SingleLiveEvent<UIDevice>()
    val initDevice: LiveData<UIDevice>
        get() = _initDevice

    fun onViewCreated(arguments: Bundle?) {
        val device = arguments?.getParcelable<UIDevice>("ARG_EXTRA_DEVICE_ITEM")
        // If the bundle or parcelable is missing, observers receive null. Setting value directly
        // requires the main thread.
        _initDevice.value = device
        sendAnalyticalSimpleEvent("settingsReregisterCurrentData", javaClass.simpleName)
    }

    fun controlValuesForRegisterDevice(imei: String, phoneNumber: String, uin: String, docNumber: String) {
        // Computed up front although only the IIN branch uses it.
        val cleanUINNumber = UINUtils.getCleanUINNumber(uin)

        val returnedDocNumber: String

        // Either a valid IIN or a non-empty document number is passed on as the old UIN
        when {
            isIINViewVisible -> {
                if (!UINUtils.isValidUIN(cleanUINNumber)) {
                    showError(context.getString(R.string.settings_my_devices_invalid_uin))
                    return
                }
                returnedDocNumber = cleanUINNumber
            }
            else -> {
                if (docNumber.isEmpty()) {
                    showError(context.getString(R.string.settings_my_devices_empty_doc_number))
                    return
                }
                returnedDocNumber = docNumber
            }
        }

        // imei and phoneNumber are passed on without any checks here.
        navigateToReRegistrationSecondFragment(imei, phoneNumber, returnedDocNumber)
    }

    private fun navigateToReRegistrationSecondFragment(imei: String, phoneNumber: String, uin: String) {
        // The identifier goes under ARG_REREGISTER_UINOLD whichever branch produced it, and the
        // second step cleans it again.
        val bundle = bundleOf("ARG_REREGISTER_IMEI" to imei)
        bundle.putString("ARG_REREGISTER_MSISDN", phoneNumber)
        bundle.putString("ARG_REREGISTER_UINOLD", uin)
        redirectToFragment(
            R.id.action_reRegisterDeviceFragment_to_reRegisterDeviceSecondFragment,
            bundle
        )
    }

    /**
     * Must be set before validation, since it alone picks which field is checked.
     */
    fun isIINViewVisible(isIINViewVisible: Boolean) {
        this.isIINViewVisible = isIINViewVisible
    }

}
