/*
 * Screen that passes an entered code to its view model, together with the phone number, email and
 * otp id supplied by the base class, and asks for a code resend when requested. On success it
 * navigates to the new password screen, using the bundle emitted by the view model as arguments.
 * Status, success and error observers are attached in onCreate with the fragment as owner, while
 * the info text and navigation are observed per view.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.authVerification.BaseVerificationCodeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationCodeFragment : BaseVerificationCodeFragment() {

    private val viewModel: VerificationCodeViewModel by viewModel()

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

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.verificationCodeText.observe(viewLifecycleOwner) {
            viewBinding.verificationCodeInfo.text = it
        }
        viewModel.verifyCode.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_verificationCodeFragment_to_newPasswordFragment, it)
        }
    }
}
