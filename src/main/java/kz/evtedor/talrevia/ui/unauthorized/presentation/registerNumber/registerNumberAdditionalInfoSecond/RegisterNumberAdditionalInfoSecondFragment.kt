/*
 * Second screen of the registration additional-info step. It collects an email and a phone number
 * and passes them to the shared registration view model to be checked. It never navigates forward
 * on its own. Instead it waits for the view model to publish a redirect event and then navigates
 * to the destination that event names.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberAdditionalInfoSecond

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberAdditionalInfoSecondBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegisterNumberAdditionalInfoSecondFragment :
    BaseFragment<FragmentRegisterNumberAdditionalInfoSecondBinding>(
        FragmentRegisterNumberAdditionalInfoSecondBinding::inflate
    ) {
    /**
     * Obtained through Koin's sharedViewModel, so this instance is scoped to the host activity
     * rather than to this fragment.
     */
    private val viewModel: BaseRegistrationViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound with the fragment as lifecycle owner, so these observers outlive view recreation
        // and are not added again when the view is rebuilt.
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
        continueBv.setOnClickListener {
            viewModel.checkContactInfoValues(
                emailEv.text.toString(),
                phoneNumberEditText.rawText.toString()
            )
        }
    }

    private fun observeViewModel() {
        // Each redirect is a pair: the first element is the navigation action id and the second is
        // the bundle passed with it.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            val action = it.first
            val bundle = it.second
            findNavController().navigate(action, bundle)
        })
    }

}
