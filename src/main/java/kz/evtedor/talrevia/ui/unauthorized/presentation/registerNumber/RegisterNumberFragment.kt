/*
 * Shows the phone-number step of registration and sends the entered raw number to
 * RegisterNumberViewModel when the keyboard's Done key or the continue button is pressed. The
 * screen content comes from the view model's streams: HTML description, MSISDN hint, button title,
 * the prefilled phone field and whether it can be edited, navigation events and alerts. Status,
 * error and success streams are observed in onCreate with the fragment as owner. View-bound
 * streams use viewLifecycleOwner, so observers are dropped when the view is destroyed.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRegisterNumberBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.utils.ext.fromHtml
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterNumberFragment : BaseFragment<FragmentRegisterNumberBinding>(
    FragmentRegisterNumberBinding::inflate
) {

    private val viewModel: RegisterNumberViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate registers these observers once per fragment instance, not again
        // each time the view is recreated.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        observeViewModel()

        // Called after observeViewModel, so the screen is already subscribed when the view model
        // reads the arguments and posts its first values.
        viewModel.onViewCreated(arguments)
    }

    private fun setListeners() = with(getViewBinding()) {
        headerView.leftIcon?.setOnClickListener { findNavController().popBackStack() }

        phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = phoneNumberEditText.rawText
                viewModel.controlNextMethod(text)
            }
            // Returning false leaves the action unconsumed, so the system's default handling for
            // Done still runs.
            false
        }

        continueBv.setOnClickListener {
            val text = phoneNumberEditText.rawText
            viewModel.controlNextMethod(text)
        }
    }

    private fun observeViewModel() {
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            // The pair gives the navigation id and an optional argument Bundle.
            findNavController().navigate(it.first, it.second)
        })

        viewModel.descriptionText.observe(viewLifecycleOwner) {
            getViewBinding().descriptionTv.text = it.fromHtml()
        }

        viewModel.msisdnText.observe(viewLifecycleOwner) {
            getViewBinding().additionalInfoTv.text = it
        }

        viewModel.buttonData.observe(viewLifecycleOwner) {
            getViewBinding().continueBv.text = it.title
        }

        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) {
            // The first value fills the field and the second decides whether the user may edit it.
            getViewBinding().phoneNumberEditText.setText(it.first)
            getViewBinding().phoneNumberEditText.isEnabled = it.second
        }

        viewModel.alert.observe(viewLifecycleOwner) {
            showAlert(it)
        }
    }

    /**
     * With a button in the alert, the dialog gets Cancel plus a positive action named after that
     * button, which calls doAction with the current phone text. Without one, only OK is shown and
     * it just closes the dialog.
     */
    private fun showAlert(data: AlertDTO) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.apply {
            setTitle(data.title.fromHtml())
            setMessage(data.description.fromHtml())

            var actionName = getString(R.string.ok)
            data.button?.let {
                setNegativeButton(R.string.cancel, null)
                actionName = it.title
            }

            setPositiveButton(actionName) { _, _ ->
                data.button?.let {
                    // Reads the field when the button is pressed, not when the dialog was built,
                    // so edits made in between are included.
                    val phoneNumber = getViewBinding().phoneNumberEditText.rawText
                    viewModel.doAction(phoneNumber)
                }
            }
        }

        dialogBuilder.create().show()
    }

}
