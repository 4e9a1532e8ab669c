/*
 * Shows the personal data read from a scanned document and routes the user onward in the number
 * registration flow. It shares one registration view model with the other screens of the flow.
 * View-bound observers copy each LiveData value into its text field, while redirect events trigger
 * navigation. The view model is asked to load the scanned data only after every observer is in
 * place.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberMainInfoForm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberMainInfoBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegisterNumberMainInfoFragment : BaseFragment<FragmentRegisterNumberMainInfoBinding>(FragmentRegisterNumberMainInfoBinding::inflate) {

    /**
     * sharedViewModel scopes the view model to the host activity, so values set on earlier
     * registration screens are visible here.
     */
    private val viewModel: BaseRegistrationViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as lifecycle owner, so they are registered once
        // per fragment instance and survive view recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeViewModel()
        // Runs on every view creation, after observeViewModel has attached the view-bound
        // observers.
        viewModel.initScannedData()
    }

    private fun setListeners() {
        // leftIcon is nullable, so no back listener is set when the header has none; back and
        // scan-again both pop to the previous destination.
        viewBinding.headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.continueBv.setOnClickListener {
            findNavController().navigate(R.id.action_from_registerNumberFragment_to_registerNumberAdditionalInfoFirstFragment)
        }

        viewBinding.scanDocAgainBv.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeViewModel() {
        // EventObserver wraps a redirect event whose pair gives the navigation id first and the
        // arguments Bundle second.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })
        viewModel.nameLiveData.observe(viewLifecycleOwner) {
            viewBinding.nameTv.text = it
        }
        viewModel.surnameLiveData.observe(viewLifecycleOwner) {
            viewBinding.surnameTv.text = it
        }
        viewModel.patronymicLiveData.observe(viewLifecycleOwner) {
            // In these pairs, first is the displayed text and second is passed to setStateEnable.
            viewBinding.patronymicTv.text = it.first
            viewBinding.patronymicTv.setStateEnable(it.second)
        }
        viewModel.birthdayLiveData.observe(viewLifecycleOwner) {
            viewBinding.birthdayTv.text = it
        }
        viewModel.iinLiveData.observe(viewLifecycleOwner) {
            viewBinding.iinTv.text = it.first
            viewBinding.iinTv.setStateEnable(it.second)
        }
        viewModel.docNumberLiveData.observe(viewLifecycleOwner) {
            viewBinding.docNumberTv.text = it.first
            viewBinding.docNumberTv.setStateEnable(it.second)
        }
    }
}
