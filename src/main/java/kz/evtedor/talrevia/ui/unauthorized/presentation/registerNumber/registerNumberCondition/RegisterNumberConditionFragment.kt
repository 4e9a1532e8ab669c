/*
 * Registration's conditions step: continue calls startRegistration on the shared
 * BaseRegistrationViewModel, and the view model answers through navigateToGetOtpIdActivity with
 * the extras for GetOtpIdActivity, which is started for a result. Only a RESULT_OK from it,
 * matched by REQUEST_CODE_OTP, makes doRegisterClient run, with the device checkbox's state at
 * that moment. Any further screen comes from the view model's redirectEventFragment pairs.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberCondition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberConditionBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.GetOtpIdActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Conditions step of registration: the public contract (opened from here with the ARG_URL that
 * this screen got), its acceptance, and whether to register this device. Continue asks for the SMS
 * code; once it is confirmed, the shared BaseRegistrationViewModel sends the registration.
 */
class RegisterNumberConditionFragment :
    BaseFragment<FragmentRegisterNumberConditionBinding>(FragmentRegisterNumberConditionBinding::inflate) {

    /**
     * Koin's sharedViewModel gives the host activity's instance, the one the document step fed
     * with the arguments and the scan, so this step registers with that data.
     */
    private val viewModel: BaseRegistrationViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not viewLifecycleOwner, as owner: no view exists yet in
        // onCreate, and these observers then outlast re-created views.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeViewModel()
    }

    private fun setListeners() = with(viewBinding) {
        headerView.leftIcon?.setOnClickListener { findNavController().popBackStack() }
        publicContractTv.setOnClickListener {
            findNavController().navigate(
                R.id.action_from_registerNumberConditionFragment_to_publicContractFragment,
                bundleOf("ARG_URL" to arguments?.getString("ARG_URL"))
            )
        }
        // The SMS code screen is not opened here but by navigateToGetOtpIdActivity below.
        continueBv.setOnClickListener { viewModel.startRegistration() }
    }

    private fun observeViewModel() {
        // Each event carries a destination id and its arguments, passed unchanged to navigate.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })
        viewModel.navigateToGetOtpIdActivity.observe(viewLifecycleOwner) {
            // Its result returns to onActivityResult under REQUEST_CODE_OTP.
            startActivityForResult(Intent(context, GetOtpIdActivity::class.java).putExtras(it), REQUEST_CODE_OTP)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // The SMS code was confirmed on GetOtpIdActivity.
        if (requestCode == REQUEST_CODE_OTP && resultCode == Activity.RESULT_OK)
            // A cancelled code step does nothing, so the user stays here and may press continue
            // again; a checked box gives doRegisterClient(true).
            viewModel.doRegisterClient(viewBinding.registerDeviceCb.isChecked)
    }

    companion object {
        private const val REQUEST_CODE_OTP = 1
    }
}
