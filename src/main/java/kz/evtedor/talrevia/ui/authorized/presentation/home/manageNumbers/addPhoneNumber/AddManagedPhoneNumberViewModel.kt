/*
 * Checks a phone number and requests an OTP for it, then emits a one-shot Bundle of navigation
 * arguments. Invalid input goes to showError and stops before any request. Valid input flows
 * through sendCode into the use case via launch.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberSendOtpUseCase
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect

class AddManagedPhoneNumberViewModel(
    private val sendOtpUseCase: AddAttachedPhoneNumberSendOtpUseCase,
    application: Application
) : CoreAndroidLaunchViewModel(application) {

    init {
        // Sends an analytics event each time this view model is created.
        sendAnalyticalSimpleEvent("addManagedNumber", javaClass.simpleName)
    }

    private val context: Context
        get() = getApplication()

    /**
     * Backed by SingleLiveEvent so each Bundle acts as a one-shot navigation event.
     */
    private val _phoneNumberVerified = SingleLiveEvent<Bundle>()
    val phoneNumberVerified: LiveData<Bundle>
        get() = _phoneNumberVerified


    fun makeVerifyNumberBelongsToOperator(phoneNumber: String?) {
        if (!phoneNumber.isPhoneNumberCorrect()) {
            showError(context.getString(R.string.enter_valid_phone_number))
            return
        }
        sendCode(phoneNumber = phoneNumber)
    }


    fun sendCode(phoneNumber: String?) {
        launch(request = {
            sendOtpUseCase.execute(phoneNumber ?: "")
        }, onSuccess = { dto ->
            val bundle = bundleOf("ARG_PHONE_NUMBER" to phoneNumber)

            dto?.let {
                // The block interval is added only when the use case returns a non-null result.
                // Otherwise the Bundle carries just the phone number.
                bundle.putLong("ARG_BLOCK_INTERVAL", it.blockInterval)
            }

            _phoneNumberVerified.value = bundle
        })
    }

}
