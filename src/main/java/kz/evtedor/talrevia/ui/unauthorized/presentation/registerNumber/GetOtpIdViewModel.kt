/*
 * Sends OTP resend and PIN verification requests through their use cases, each passed to the
 * inherited launch as a request lambda with an onSuccess callback. Results reach the UI through
 * one-shot events: the block interval after a resend, and a Unit signal after a successful
 * verification. Resend also writes any new non-empty otpId into the shared OtpIdDataSource, so
 * code reading that source sees the latest id.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.ui.unauthorized.domain.ResetPasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyCodeUseCase

class GetOtpIdViewModel(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val otpIdDataSource: OtpIdDataSource
) : CoreLaunchViewModel() {

    private var newOtpId: String? = null

    private val _blockInterval = SingleLiveEvent<Long>()
    fun getBlockInterval(): LiveData<Long> = _blockInterval

    private val _successAuth = SingleLiveEvent<Unit>()
    fun getSuccessAuth(): LiveData<Unit> = _successAuth

    /**
     * Null phone or email goes out as an empty string. A missing or empty otpId keeps the stored
     * one, and the block interval is posted only when present.
     */
    fun resend(phoneNumber: String?, email: String?) {
        launch(
            request = { resetPasswordUseCase.execute(Pair(phoneNumber.orEmpty(),email.orEmpty())) },
            onSuccess = {
                newOtpId = it?.otpId.orEmpty()
                it?.otpId?.takeIf { id -> id.isNotEmpty() }?.let { id -> otpIdDataSource.setOtpId(id) }
                it?.blockInterval?.let { interval -> _blockInterval.value = interval }
            }
        )
    }

    /**
     * Missing phone or email is sent as an empty string, next to the pin as given. The response
     * body is ignored, and success only posts Unit to _successAuth.
     */
    fun verifyPinCode(phoneNumber: String?, email: String?, pinCode: String) {
        launch(
            request = { verifyCodeUseCase.execute(Triple(phoneNumber.orEmpty(),email.orEmpty(), pinCode)) },
            onSuccess = {
                _successAuth.value = Unit
            }
        )
    }

}
