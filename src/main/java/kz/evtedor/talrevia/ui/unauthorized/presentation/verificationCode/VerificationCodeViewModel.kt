/*
 * Drives the code step of the flow. resend asks the reset password use case to send a new code,
 * then publishes the returned message and block interval and keeps the returned otp id.
 * verifyPinCode stores an otp id in the data source and runs the verify use case, emitting a
 * bundle with the phone number and email on success. newOtpId is the state shared between the two
 * calls: a successful resend replaces it, and verification uses it in place of the otp id passed
 * in. A null phone number or email is sent to either use case as an empty string.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.unauthorized.domain.ResetPasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyCodeUseCase

class VerificationCodeViewModel(
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val recoveryPasswordUseCase: ResetPasswordUseCase,
    private val otpIdDataSource: OtpIdDataSource,
) : CoreLaunchViewModel() {

    /**
     * Sends one analytics event each time a view model is created, tagged with the class name.
     */
    init {
        sendAnalyticalSimpleEvent("registerNumberOtp", javaClass.simpleName)
    }

    /**
     * Stays empty until a resend succeeds, and is empty again if that response has no otp id, so
     * verification falls back to the caller's otp id.
     */
    private var newOtpId: String? = ""

    private val _verificationCodeText = MutableLiveData<String>()
    val verificationCodeText: LiveData<String>
        get() = _verificationCodeText

    private val _verifyCode = SingleLiveEvent<Bundle>()
    val verifyCode: LiveData<Bundle>
        get() = _verifyCode

    private val _blockInterval = SingleLiveEvent<Long>()
    val blockInterval: LiveData<Long>
        get() = _blockInterval

    fun resend(phoneNumber: String?, email: String?) {
        launch(
            request = {
                recoveryPasswordUseCase.execute(Pair(phoneNumber ?: "", email ?: ""))
            },
            onSuccess = {
                _verificationCodeText.value = it?.message ?: ""
                _blockInterval.value = it?.blockInterval
                newOtpId = it?.otpId ?: ""
            }
        )
    }

    fun verifyPinCode(phoneNumber: String?, email: String?, pinCode: String, otpId: String) {
        // The otp id from a resend takes precedence over the original one
        otpIdDataSource.setOtpId(if (newOtpId.isNullOrEmpty()) otpId else newOtpId!!)
        launch(
            request = {
                verifyCodeUseCase.execute(Triple(phoneNumber ?: "", email ?: "", pinCode))
            },
            onSuccess = {
                val bundle = bundleOf("ARG_PHONE_NUMBER" to phoneNumber)
                bundle.putString("ARG_EXTRA_EMAIL", email)
                _verifyCode.value = bundle
            }
        )
    }
}
