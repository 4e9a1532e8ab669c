/*
 * Backs the register-number result screen. It reads the phone number and an optional message from
 * the fragment arguments, and requests a password reset for that number. A reply with an OTP id
 * stores the id and asks for navigation to the reset-password screen, passing the phone number,
 * message, OTP id and block interval. A reply without an id is shown as an error.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberResult

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.ui.unauthorized.domain.ResetPasswordUseCase

class RegisterNumberResultViewModel(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val otpIdDataSource: OtpIdDataSource
) : CoreLaunchViewModel() {

    var phoneNumber: String? = null

    private val _showAlert = SingleLiveEvent<String>()
    val showAlert: LiveData<String> get() = _showAlert

    fun onViewCreated(arguments: Bundle?) {
        phoneNumber = arguments?.getString("ARG_PHONE_NUMBER")
        val message = arguments?.getString("EXTRA_MESSAGE")
        // Null arguments or an absent flag count as false, so no alert is shown. If the flag is
        // true but there is no message, the alert shows empty text.
        val isFromRegisterPhone = arguments?.getBoolean("ARG__EXTRA_REGISTER_DEVICE") ?: false
        if (isFromRegisterPhone) {
            _showAlert.value = message.orEmpty()
        }
    }

    fun resetPassword() {
        // The request sends the stored phone number as the first value of the pair, or empty if
        // none was passed, with an empty second value.
        launch(
            request = {
                val email = Pair(phoneNumber.orEmpty(), "")
                resetPasswordUseCase.execute(email)
            },
            onSuccess = { dto ->
                if (dto?.otpId == null) {
                    // A null response is handled like a missing id. The error text is the response
                    // message, or empty.
                    showError(dto?.message.orEmpty())
                } else {
                    // The id is saved in the shared data source and is also passed in the
                    // navigation bundle.
                    otpIdDataSource.setOtpId(dto.otpId)
                    val bundle = bundleOf(
                        "ARG_PHONE_NUMBER" to phoneNumber,
                        "EXTRA_MESSAGE" to dto.message,
                        "ARG_OTP_ID" to dto.otpId,
                        "ARG_BLOCK_INTERVAL" to dto.blockInterval
                    )
                    redirectToFragment(
                        action = R.id.action_from_registerNumberResultFragment_to_resetPasswordFragment,
                        data = bundle
                    )
                }
            }
        )
    }
}
