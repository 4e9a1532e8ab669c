/*
 * Shows the result of registering a phone number and offers two ways on: back to login, or a
 * password reset. In onViewCreated it subscribes to the view model's alert and navigation streams,
 * wires the buttons, and then passes the fragment arguments to the view model, which may raise an
 * alert from them. Tapping the password button asks the view model for a reset. Navigation events
 * from the view model become NavController navigations here.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberResult

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberResultBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.ext.createStandardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterNumberResultFragment :
    BaseFragment<FragmentRegisterNumberResultBinding>(FragmentRegisterNumberResultBinding::inflate) {

    private val viewModel: RegisterNumberResultViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            statusLiveData.observe(this@RegisterNumberResultFragment, statusObserver)
            errorLiveData.observe(this@RegisterNumberResultFragment, errorMessageObserver)
            successMessageLiveData.observe(this@RegisterNumberResultFragment, successMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setListeners()
        // This runs after the observers are attached, so an alert it sets reaches this view's
        // observer.
        viewModel.onViewCreated(arguments)
    }

    fun observeViewModel() {
        with(viewModel) {
            // Each alert opens a dialog with one OK button that only dismisses it. Nothing is
            // shown if the fragment has no context.
            showAlert.observe(viewLifecycleOwner) { message ->
                context?.createStandardDialog(message, android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }?.show()
            }

            // Each event carries a destination id and an arguments bundle, which are passed
            // straight to the NavController.
            redirectEventFragment.observe(viewLifecycleOwner, EventObserver { (destination, args) ->
                findNavController().navigate(destination, args)
            })
        }
    }

    fun setListeners() {
        with(viewBinding) {
            with(headerView) {
                safeClickListener {
                    // This opens the login activity and clears the back stack, leaving the whole
                    // registration flow.
                    activity?.showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
                }
            }
            with(setPasswordBv) {
                setOnClickListener {
                    viewModel.resetPassword()
                }
            }
        }
    }
}
