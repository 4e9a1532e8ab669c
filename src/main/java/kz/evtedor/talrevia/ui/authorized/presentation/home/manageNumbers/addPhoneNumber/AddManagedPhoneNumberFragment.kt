/*
 * Lets the user enter a phone number and asks the view model to check it. On success, it moves to
 * OTP verification. The send button passes the raw edit-text value to the view model, and the
 * one-shot Bundle it emits becomes the navigation arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentAddManagedPhoneNumberBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddManagedPhoneNumberFragment :
    BaseFragment<FragmentAddManagedPhoneNumberBinding>(FragmentAddManagedPhoneNumberBinding::inflate) {

    private val viewModel: AddManagedPhoneNumberViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are tied to the fragment lifecycle, not the view lifecycle, so they are
        // registered once per fragment instance.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setObserves()
    }

    private fun setListeners() = viewBinding.run {
        sendQueryButtonView.setOnClickListener {
            viewModel.makeVerifyNumberBelongsToOperator(phoneEditTextView.rawText)
        }
        closeIv.setOnClickListener {
           // Closes the whole host activity, not just this fragment.
           activity?.finish()
        }
    }

    private fun setObserves() {
        // Uses viewLifecycleOwner so a recreated view does not stack duplicate observers.
        viewModel.phoneNumberVerified.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.action_addManagedPhoneNumberFragment_to_addPhoneNumberVerifyOtpFragment,
                it
            )
        }
    }


}
