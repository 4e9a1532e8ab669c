/*
 * Collects the registration address and passes the three texts to the activity-scoped
 * BaseRegistrationViewModel, which all registration steps share. Status, error and success
 * observers are attached once in onCreate. Click listeners and the redirect observer are set up
 * with each new view, and the redirect's destination and arguments drive navigation.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberAdditionalInfoFirst

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberAdditionalInfoFirstBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Address step of registration. Validation and navigation are left to the shared
 * BaseRegistrationViewModel.
 */
class RegisterNumberAdditionalInfoFirstFragment :
    BaseFragment<FragmentRegisterNumberAdditionalInfoFirstBinding>(
        FragmentRegisterNumberAdditionalInfoFirstBinding::inflate
    ) {
    private val viewModel: BaseRegistrationViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // This is a safe call: if the header has no left icon, there is no back action here.
        headerView.leftIcon?.setOnClickListener { findNavController().popBackStack() }
        continueBv.setOnClickListener {
            // Field texts go out as typed; no trimming or empty check happens here.
            viewModel.checkAddressInfoValues(
                cityEv.text.toString(),
                streetEv.text.toString(),
                homeEv.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        // Uses the view's lifecycle, so no redirect is handled while the view is destroyed.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })
    }
}
