/*
 * Drives the second step of re-registering a device, where the user gives a phone number and
 * either an IIN or a document number, and must tick an agreement before continuing. The fragment
 * sends the trimmed field values to ReRegisterDeviceSecondViewModel and tells it which identifier
 * mode is shown. It navigates when the view model emits a redirect event. Status, error and
 * success observers are attached once per fragment instance in onCreate, while navigation
 * observing is tied to the view lifecycle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentReRegisterDeviceSecondBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReRegisterDeviceSecondFragment :
    BaseFragment<FragmentReRegisterDeviceSecondBinding>(FragmentReRegisterDeviceSecondBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    private val viewModel by viewModel<ReRegisterDeviceSecondViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, so these observers outlive view
        // recreation and are not added again when the view is rebuilt.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners must be attached before setUpView, so that checking the IIN radio button there
        // runs onCheckedChanged and syncs the field visibility and view model state.
        setListeners()
        setObserves()
        setUpView()
        viewModel.onViewCreated(arguments)
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand. Setting the other button to the same
     * state again fires no callback, so the calls do not loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.iinRadioButton -> {
                getViewBinding().docNumberRadioButton.isChecked = !isChecked
                isVisibleIINView(true)
                viewModel.isIINViewVisible(true)
            }
            // Tapping docNumber gives a nested iin callback with isChecked false, which runs
            // isVisibleIINView(true) first. This outer branch then runs last, so the final state
            // is false.
            R.id.docNumberRadioButton -> {
                getViewBinding().iinRadioButton.isChecked = !isChecked
                isVisibleIINView(false)
                viewModel.isIINViewVisible(false)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding is still available.
        context?.hideKeyboard(getViewBinding().docNumberEditText)
        context?.hideKeyboard(getViewBinding().phoneNumberEditText)
        context?.hideKeyboard(getViewBinding().iinEditText)
        super.onDestroyView()
    }

    private fun setUpView() {
        getViewBinding().iinRadioButton.isChecked = true
        getViewBinding().phoneNumberEditText.requestFocus()
    }

    private fun setListeners() {
        getViewBinding().apply {
            headerView.leftIcon?.safeClickListener { findNavController().navigateUp() }
            headerView.rightIcon?.safeClickListener {
                findNavController()
                    .navigate(R.id.action_reRegisterDeviceFragmentSecond_to_deviceRegistrationMoreDetailFragment)
            }
            continueBv.setOnClickListener {
                // The IIN comes from rawText, while the other fields come from text.
                viewModel.controlValuesForRegisterDevice(
                    phoneNumberEditText.text?.trim().toString(),
                    iinEditText.rawText?.trim().toString(),
                    docNumberEditText.text.trim().toString()
                )}
            // Continue stays tied to the checkbox state; setUpView does not enable it.
            agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                continueBv.setStateEnable(isChecked)
                context.hideKeyboard(docNumberEditText)
                context.hideKeyboard(iinEditText)
            }
            iinRadioButton.setOnCheckedChangeListener(this@ReRegisterDeviceSecondFragment)
            docNumberRadioButton.setOnCheckedChangeListener(this@ReRegisterDeviceSecondFragment)
            docNumberEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    context.hideKeyboard(docNumberEditText)
                    true
                } else false
            }
            iinEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    context.hideKeyboard(iinEditText)
                    true
                } else false
            }
        }
    }

    private fun setObserves() {
        // The event carries a pair of a navigation action id and its argument bundle. Observing
        // with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            val actionId = it.first
            val bundle = it.second
            findNavController().navigate(actionId, bundle)
        })
    }

    /**
     * Shows either the IIN input or the document input and focuses it. The Boolean result from
     * requestFocus goes unused by callers here.
     */
    private fun isVisibleIINView(check: Boolean): Boolean = with(getViewBinding()) {
        iinTextInputView.isVisible = check
        docNumberEditText.isVisible = !check
        if (check) iinEditText.requestFocus() else docNumberEditText.requestFocus()
    }
}
