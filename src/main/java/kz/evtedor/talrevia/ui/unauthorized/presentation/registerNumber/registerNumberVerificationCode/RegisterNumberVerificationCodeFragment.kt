/*
 * Forwards the entered PIN and resend taps, with phoneNumber, email and otpId from
 * BaseVerificationCodeFragment, to the view model, and turns its LiveData into screen updates.
 * Status, success and error streams are observed from onCreate with the fragment as owner. The
 * info text and the verification result are observed from onViewCreated, because they touch
 * viewBinding and the nav controller. A passed check navigates to the new password screen with the
 * view model's bundle.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberVerificationCode

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.authVerification.BaseVerificationCodeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Фрагмент для проверки верефикационного кода для восстановления пароля.
 */
class RegisterNumberVerificationCodeFragment : BaseVerificationCodeFragment() {

    private val viewModel: RegisterNumberVerificationCodeViewModel by viewModel()

    /**
     * These observers live as long as the fragment, so they are registered once and not again on
     * each view re-creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onPinEntered(code: String) {
        viewModel.verifyPinCode(phoneNumber, email, code, otpId)
    }

    override fun onResendClicked() {
        viewModel.resend(phoneNumber, email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Using viewLifecycleOwner removes these observers when the view is destroyed, so a rebuilt
     * view does not stack duplicates.
     */
    private fun observeViewModel() {
        viewModel.verificationCodeText.observe(viewLifecycleOwner) { text ->
            viewBinding.verificationCodeInfo.text = text
        }

        // The bundle holds ARG_PHONE_NUMBER and ARG_EXTRA_EMAIL.
        viewModel.verifyCode.observe(viewLifecycleOwner) { data ->
            findNavController().navigate(
                R.id.action_from_registerNumberVerificationCodeFragment_to_newPasswordFragment,
                data
            )
        }
    }
}
