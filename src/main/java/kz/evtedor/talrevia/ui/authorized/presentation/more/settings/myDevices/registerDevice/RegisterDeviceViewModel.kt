/*
 * Checks the identifier the user entered and then sends a device registration for the stored phone
 * number. The view first reports the active input mode through isIINViewVisible and then calls
 * controlValuesForRegisterDevice. That method checks either the cleaned UIN or a non-empty
 * document number and shows an error if the check fails; otherwise it launches the request. On
 * success any server message is shown and navigateBack fires. onViewCreated pushes the stored
 * phone number to the view and logs an analytics event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.registerDevice

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RegisterDeviceUseCase
import kz.evtedor.talrevia.utils.UINUtils

class RegisterDeviceViewModel(
    private val registerDeviceUseCase: RegisterDeviceUseCase, private val getPhoneNumberUseCase: GetPhoneNumberUseCase, private val context: Context
) : CoreLaunchViewModel() {

    /**
     * Starts in document-number mode, so UIN validation applies only after isIINViewVisible(true)
     * has been called.
     */
    private var isIINViewVisible: Boolean = false

    private val _navigateBack = SingleLiveEvent<Unit>()
    val navigateBack: LiveData<Unit> = _navigateBack

    private val _setPhoneNumber = SingleLiveEvent<String>()
    val setPhoneNumber: LiveData<String> = _setPhoneNumber

    fun onViewCreated() {
        _setPhoneNumber.value = getPhoneNumberUseCase.execute()

        sendAnalyticalSimpleEvent("settingsRegisterDevice", javaClass.simpleName)
    }

    /**
     * Both inputs are always passed in, but only one is used: in UIN mode docNumber is ignored,
     * and in document mode uin is ignored.
     */
    fun controlValuesForRegisterDevice(uin: String, docNumber: String) {
        val docCorrectNumber: String
        val cleanedIIN = UINUtils.getCleanUINNumber(uin)

        if (isIINViewVisible) {
            if (UINUtils.isValidUIN(cleanedIIN)) {
                // The cleaned UIN, not the raw input, is what gets sent as the document number.
                docCorrectNumber = cleanedIIN
            } else {
                showError(context.getString(R.string.settings_my_devices_invalid_uin))
                return
            }
        } else {
            if (docNumber.isNotEmpty()) {
                docCorrectNumber = docNumber
            } else {
                showError(context.getString(R.string.settings_my_devices_empty_doc_number))
                return
            }
        }

        registerDevice(docCorrectNumber)
    }

    private fun registerDevice(docNumber: String) {
        launch(
            request = {
                val msisdn = getPhoneNumberUseCase.execute() ?: ""
                registerDeviceUseCase.execute(Pair(msisdn, docNumber))
            }, onSuccess = {
                it?.message?.let { showSuccessMessage(it) }

                _navigateBack.value = Unit
            })
    }

    fun isIINViewVisible(isIINViewVisible: Boolean) {
        this.isIINViewVisible = isIINViewVisible
    }
}
