/*
 * Second step of re-registering a device, which sends the old and new values to the re-register
 * use case. It reads the old IMEI, phone number and identifier from the arguments written by
 * ReRegisterDeviceViewModel. It then checks the new phone number and either an IIN or a document
 * number, chosen by a flag the view sets. onViewCreated must run first, or the old fields stay
 * empty strings. After the use case returns, it shows any message and navigates back to the first
 * fragment with a flag.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.ReRegisterAttachedDeviceUseCase
import kz.evtedor.talrevia.utils.UINUtils
import kz.evtedor.talrevia.utils.getPhoneNumberWithoutMask

class ReRegisterDeviceSecondViewModel(
    private val reRegisterAttachedDeviceUseCase: ReRegisterAttachedDeviceUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    /**
     * Defaults to false, so unless the view calls isIINViewVisible(true), the document-number
     * branch is the one validated.
     */
    private var isIINViewVisible = false
    private var oldImei: String = ""
    private var oldMsisdn: String = ""
    private var oldUIN: String = ""

    fun onViewCreated(arguments: Bundle?) {
        // A null bundle or a missing key leaves an empty string, never null.
        oldImei = arguments?.getString("ARG_REREGISTER_IMEI") ?: ""
        oldMsisdn = arguments?.getString("ARG_REREGISTER_MSISDN") ?: ""
        oldUIN = arguments?.getString("ARG_REREGISTER_UINOLD") ?: ""
        sendAnalyticalSimpleEvent("settingsReregisterNewData", javaClass.simpleName)
    }

    fun controlValuesForRegisterDevice(phoneNumber: String, uin: String, docNumber: String) {
        // Cleaned before the branch is known, but only the IIN branch uses it.
        val cleanUINNumber = UINUtils.getCleanUINNumber(uin)
        val returnedDocNumber: String

        // The new phone number is only checked for emptiness, and this check runs before either
        // identifier check.
        if (phoneNumber.isEmpty()) {
            showError(context.getString(R.string.settings_my_devices_re_register_empty_planes_alert))
            return
        }

        // Either a valid IIN or a non-empty document number is sent as the new UIN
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
        // Reached only when every check passed; docNumber is forwarded untrimmed.
        reRegisterDevice(phoneNumber, returnedDocNumber)
    }

    private fun reRegisterDevice(phoneNumber: String, uin: String) {
        val data = HashMap<String, String>().apply {
            // Unmasking gives an empty string for a null number. uinOld is cleaned here even
            // when the first step passed a document number.
            this["msisdn"] = getPhoneNumberWithoutMask(oldMsisdn)
            this["imei"] = oldImei
            this["uinOld"] = UINUtils.getCleanUINNumber(oldUIN)
            this["msisdnNew"] = getPhoneNumberWithoutMask(phoneNumber)
            this["uinNew"] = uin
        }
        // The second lambda handles the use case's result; a null result or message only skips the
        // success text, and the redirect still happens.
        launch({ reRegisterAttachedDeviceUseCase.execute(data) }, { deviceMessage ->
            deviceMessage?.message?.let { showSuccessMessage(it) }
            val bundle = bundleOf("ARG_EXTRA_FROM_REREGISTER_SECOND" to true)
            redirectToFragment(
                R.id.action_reRegisterDeviceFragmentSecond_to_reRegisterDeviceFragment,
                bundle
            )
        })
    }

    /**
     * Must be set before controlValuesForRegisterDevice, since that method reads it to choose the
     * branch.
     */
    fun isIINViewVisible(isIINViewVisible: Boolean) {
        this.isIINViewVisible = isIINViewVisible
    }

}
