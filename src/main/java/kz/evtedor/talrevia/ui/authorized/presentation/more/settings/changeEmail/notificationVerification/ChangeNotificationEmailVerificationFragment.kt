/*
 * Verification code screen for changing the notification email, built on the base code-entry
 * fragment. Entered codes and resend taps go to the view model with the OTP id, source type, phone
 * number and email from arguments. Status, success and error streams are observed for the
 * fragment's whole life, while interval, redirect, finish and back events are observed per view.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.notificationVerification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.authVerification.BaseVerificationCodeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNotificationEmailVerificationFragment : BaseVerificationCodeFragment() {

    private val viewModel: ChangeNotificationEmailVerificationViewModel by viewModel()
    private val sourceType: ParcelableString?
        get() = arguments?.getParcelable<ParcelableString>("ARG_SOURCE_TYPE_FOR_TRANSITION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // The fragment itself is the owner here, so these observers stay across view
            // recreation.
            statusLiveData.observe(this@ChangeNotificationEmailVerificationFragment, statusObserver)
            successMessageLiveData.observe(this@ChangeNotificationEmailVerificationFragment, successMessageObserver)
            errorLiveData.observe(this@ChangeNotificationEmailVerificationFragment, errorMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    override fun onPinEntered(code: String) {
        // If the source type is absent from arguments, null is sent as its data.
        viewModel.verifyPinCode(code, otpId, sourceType?.data)
    }

    override fun onResendClicked() {
        viewModel.resend(phoneNumber, email)
    }

    private fun observeViewModel() {
        // A null interval is ignored; otherwise the countdown is reset, unless one is still
        // running.
        viewModel.blockInterval.observe(viewLifecycleOwner) { it?.let { interval -> setupTimer(interval) } }
        // The pair's first and second values are passed to navigate as the destination and its
        // arguments.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver { findNavController().navigate(it.first, it.second) })
        viewModel.activityFinish.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.popBackStack.observe(viewLifecycleOwner) {
            // The event's value is unused; it always leads to the settings destination.
            findNavController().navigate(R.id.settingsFragment)
        }
    }
}
