/*
 * Runs the screen for adding or changing an additional phone number. Each text edit goes to the
 * view model for validation, which toggles the confirm button, and a confirm click sends the
 * number back to the view model. Status, error and success-message observers are tied to the
 * fragment's own lifecycle in onCreate. Result and button observers are tied to the view lifecycle
 * in onViewCreated. A successful add or change closes the screen by popping the back stack.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.additionalPhoneNumber

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.doOnTextChange
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.setStateEnable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentAddAdditionalPhoneNumberBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalPhoneNumberFragment : BaseFragment<FragmentAddAdditionalPhoneNumberBinding>(
    FragmentAddAdditionalPhoneNumberBinding::inflate
) {
    private val viewModel: AdditionalPhoneNumberViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageEventLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setListeners()
        // Reads the add-or-change mode from the arguments; this must happen before any confirm
        // click, because onConfirmButtonClick branches on it.
        viewModel.init(arguments)
    }

    private fun observeViewModel() {
        with(viewModel){
            successAdded.observe(viewLifecycleOwner) {
                // After an add, only the current entry is popped.
                findNavController().popBackStack()
            }
            successChanged.observe(viewLifecycleOwner) {
                // After a change, inclusive true pops every entry down to and including the
                // change_additionalPhoneNumber destination.
                findNavController().popBackStack(R.id.change_additionalPhoneNumber,true)
            }
            confirmButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
                with(viewBinding){
                    addOrEditButton.setStateEnable(isEnabled)

                }
            }
        }
    }

    private fun setListeners() {
        with(viewBinding){
            headerView
                .leftIcon
                ?.safeClickListener { findNavController().popBackStack() }
            phoneNumberEv.doOnTextChange { text ->
                viewModel.checkPhoneNumber(text.toString())
            }
            addOrEditButton.safeClickListener {
                // Submits rawText, while validation above gets the text from the change callback.
                viewModel.onConfirmButtonClick(phoneNumberEv.rawText)
            }
        }


    }


}
