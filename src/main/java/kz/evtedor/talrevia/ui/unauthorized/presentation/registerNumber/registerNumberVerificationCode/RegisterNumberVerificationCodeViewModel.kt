/*
 * Runs two use cases through CoreLaunchViewModel's launch. resend asks the reset-password use case
 * for a new code, and verifyPinCode checks the PIN. Results go out as LiveData: resend sets the
 * info text, block interval and a new OTP id, and a passed check emits a navigation bundle.
 * newOtpId links the two calls: once resend returns an id, it replaces the otpId the caller passes
 * to verification.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberVerificationCode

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

class RegisterNumberVerificationCodeViewModel(
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val recoveryPasswordUseCase: ResetPasswordUseCase,
    private val otpIdDataSource: OtpIdDataSource
) : CoreLaunchViewModel() {
    init {
        sendAnalyticalSimpleEvent("registerNumberOtp", javaClass.simpleName)
    }
    private val _verificationCodeText = MutableLiveData<String>()
    val verificationCodeText: LiveData<String>
        get() = _verificationCodeText

    private val _verifyCode = SingleLiveEvent<Bundle>()
    val verifyCode: LiveData<Bundle>
        get() = _verifyCode

    private val _blockInterval = SingleLiveEvent<Long>()
    val blockInterval: LiveData<Long> = _blockInterval

    /**
     * Empty until resend returns an id. While empty, verifyPinCode uses the otpId it is given.
     */
    private var newOtpId: String = ""


    fun resend(phoneNumber: String?, email: String?) {
        launch({
            // Null phone or email become empty strings before they reach the use case.
            recoveryPasswordUseCase.execute(Pair(phoneNumber ?: "", email ?: ""))
        }, {
            _verificationCodeText.value = it?.message.orEmpty()
            // The value is posted even when null, so observers can receive null for a response
            // without an interval.
            it?.blockInterval.also {
                _blockInterval.value = it
            }
            // A missing id resets newOtpId to empty, so the next verification falls back to the
            // caller's otpId.
            it?.otpId.also {
                newOtpId = it.orEmpty()
            }
        })
    }


    fun verifyPinCode(phoneNumber: String?, email: String?, pinCode: String, otpId: String) {
        // The chosen id is written to otpIdDataSource before the request is launched, and is not
        // passed to the use case itself.
        otpIdDataSource.setOtpId(if (newOtpId.isNotEmpty()) newOtpId else otpId)

        launch({
            verifyCodeUseCase.execute(Triple(phoneNumber ?: "", email ?: "", pinCode))
        }, {
            // The phone number may be null here. The email is added under ARG_EXTRA_EMAIL.
            val bundle = bundleOf(
                "ARG_PHONE_NUMBER" to phoneNumber
            )
            bundle.putString("ARG_EXTRA_EMAIL", email)
            _verifyCode.value = bundle
        })
    }
}
