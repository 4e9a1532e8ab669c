/*
 * Shows the stored additional phone number and lets the user change or remove it, with each action
 * behind a confirmation dialog. The number comes from the fragment arguments under
 * "ARG_PHONE_NUMBER". It is read again on each access. Confirming a change navigates to the
 * additionalPhoneNumber destination with a flag marking a change flow. Confirming removal calls
 * the view model, and its successRemoved event then pops this screen off the back stack.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.additionalPhoneNumber

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.safeClickListener
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentChangeAdditionalPhoneNumberBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import kz.evtedor.talrevia.utils.ext.createStandardDialogWithMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeAdditionalPhoneNumberFragment :
    BaseFragment<FragmentChangeAdditionalPhoneNumberBinding>(FragmentChangeAdditionalPhoneNumberBinding::inflate) {

    /**
     * Supplied through Koin and scoped to this fragment, so the same instance survives view
     * recreation.
     */
    private val viewModel by viewModel<AdditionalPhoneNumberViewModel>()
    /**
     * Computed from the arguments on every read, so it is null when there are no arguments or no
     * such key. A null value is passed on unchanged to the formatter and the text field.
     */
    private val contactNumber: String?
        get() = arguments?.getString("ARG_PHONE_NUMBER")
    /**
     * Keeps only the most recently built dialog, since each confirmation replaces this reference.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as their lifecycle owner, not the view, so they are
        // registered once per fragment instance rather than once per view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageEventLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setListeners()
        setupView(contactNumber)
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so it is registered again whenever the view is recreated
        // and stops when the view is destroyed.
        viewModel.successRemoved.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun setListeners() {
        viewBinding.apply {
            // If leftIcon is null, the header back icon gets no listener. The qualified receiver
            // is needed because inside apply `this` is the binding.
            headerView.leftIcon?.safeClickListener {
                this@ChangeAdditionalPhoneNumberFragment.findNavController().popBackStack()
            }
            changeBv.safeClickListener {
                showConfirmChangeAdditionalPhoneNumber()
            }
            removeBv.safeClickListener {
                showConfirmRemoveAdditionalPhoneNumber()
            }
        }
    }

    private fun showConfirmChangeAdditionalPhoneNumber() {
        val formattedPhoneNumber = makeInFormatPhoneNumber(contactNumber)
        // When the fragment has no context, the dialog is null and nothing is shown.
        alertDialog =
            context?.createStandardDialogWithMessage(
                titleText = resources.getString(R.string.settings_additional_phone_number_change_question, formattedPhoneNumber),
                positiveButtonText = R.string.dialog_additional_phone_number_change,
                negativeButtonText = R.string.cancel,
                positiveActionInterface = { dialog, _ ->
                    dialog.cancel()
                    findNavController().navigate(
                        R.id.additionalPhoneNumber,
                        bundleOf(
                            "ARG_IS_CHANGE_ADDITIONAL_NUMBER_VIEW" to true,
                        ),
                    )
                },
                negativeActionInterface = null,
            )
        alertDialog?.show()
    }

    /**
     * The positive action only starts the removal; leaving the screen waits for successRemoved to
     * emit.
     */
    private fun showConfirmRemoveAdditionalPhoneNumber() {
        val formattedPhoneNumber = makeInFormatPhoneNumber(contactNumber)
        alertDialog =
            context?.createStandardDialogWithMessage(
                titleText = resources.getString(R.string.settings_additional_phone_number_remove_question, formattedPhoneNumber),
                positiveButtonText = R.string.dialog_additional_phone_number_remove,
                negativeButtonText = R.string.cancel,
                positiveActionInterface = { dialog, _ ->
                    dialog.cancel()
                    viewModel.removeAdditionalPhoneNumber()
                },
                negativeActionInterface = null,
            )
        alertDialog?.show()
    }

    /**
     * A null number shows as empty text.
     */
    private fun setupView(contactPhone: String?) {
        viewBinding.phoneNumberEv.setText(contactPhone)
    }
}
