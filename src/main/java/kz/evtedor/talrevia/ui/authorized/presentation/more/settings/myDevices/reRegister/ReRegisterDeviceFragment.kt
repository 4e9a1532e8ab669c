/*
 * Lets the user re-register a device. The form is prefilled with the device's IMEI and phone
 * number, and the user identifies either by IIN or by document number, chosen with two radio
 * buttons. The continue button, or Done in the IIN field, sends all four trimmed field values to
 * ReRegisterDeviceViewModel. The view model drives the screen back through LiveData: the device to
 * prefill, redirect events to navigate to, and status, error and success messages. onViewCreated
 * wires listeners and observers before handing the arguments to the view model.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentReRegisterDeviceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReRegisterDeviceFragment :
    BaseFragment<FragmentReRegisterDeviceBinding>(FragmentReRegisterDeviceBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    private val viewModel: ReRegisterDeviceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three are observed with the fragment itself as owner, so they are registered once
        // per fragment instance and not again each time the view is recreated.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        checkIfFromSecondReRegisterFragment()
        setObserves()
        viewModel.onViewCreated(arguments)
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super.onDestroyView(), while the binding's views are still
        // in use.
        context?.hideKeyboard(viewBinding.iinEditText)
        super.onDestroyView()
    }

    /**
     * Setting the other button's state fires this listener again for that button, and its branch
     * runs first. The outer branch then finishes last. For example, tapping IIN unchecks the
     * document button, which briefly shows the document field. The IIN branch then shows the IIN
     * field again. Visibility and the view model end with the choice the user made.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView?.id) {
            R.id.iinRadioButton -> {
                viewBinding.docNumberRadioButton.isChecked = !isChecked
                isVisibleIINView(true)
                viewModel.isIINViewVisible(true)
            }
            R.id.docNumberRadioButton -> {
                viewBinding.iinRadioButton.isChecked = !isChecked
                isVisibleIINView(false)
                viewModel.isIINViewVisible(false)
            }
        }
    }

    private fun setListeners() = with(viewBinding) {
        // The left header icon goes back and the right one opens the registration detail screen.
        headerView.getLeftIcon()?.safeClickListener { findNavController().navigateUp() }
        headerView.getRightIcon()?.safeClickListener {
            findNavController().navigate(R.id.action_reRegisterDeviceFragment_to_deviceRegistrationMoreDetailFragment)
        }
        // Validation of the four values is left to the view model.
        continueBv.safeClickListener {
            viewModel.controlValuesForRegisterDevice(
                imeiEditText.text?.trim().toString(),
                phoneNumberEditText.text?.trim().toString(),
                iinEditText.rawText.trim().toString(),
                docNumberEditText.text.trim().toString()
            )
        }

        iinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.controlValuesForRegisterDevice(
                    imeiEditText.text?.trim().toString(),
                    phoneNumberEditText.text?.trim().toString(),
                    iinEditText.rawText.trim().toString(),
                    docNumberEditText.text.trim().toString()
                )
            }
            false
        }

        // Both radio buttons share onCheckedChanged above, which keeps them mutually exclusive.
        iinRadioButton.setOnCheckedChangeListener(this@ReRegisterDeviceFragment)
        docNumberRadioButton.setOnCheckedChangeListener(this@ReRegisterDeviceFragment)

        docNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done in the document field only closes the keyboard, and returning true consumes
                // the action.
                context.hideKeyboard(docNumberEditText)
                true
            } else {
                false
            }
        }

        iinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done here submits the same values as the continue button and closes the
                // keyboard. Other actions return false and keep default handling.
                viewModel.controlValuesForRegisterDevice(
                    imeiEditText.text?.trim().toString(),
                    phoneNumberEditText.text?.trim().toString(),
                    iinEditText.rawText.trim().toString(),
                    docNumberEditText.text.trim().toString()
                )
                context.hideKeyboard(iinEditText)
                true
            } else {
                false
            }
        }
    }

    private fun setObserves() {
        // Observers tied to viewLifecycleOwner stop when the view is destroyed and are added again
        // with the next view.
        viewModel.initDevice.observe(viewLifecycleOwner) { initView(it!!) }
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            // The pair's first value is the navigation id and its second the argument bundle.
            findNavController().navigate(it.first, it.second)
        })
    }

    private fun checkIfFromSecondReRegisterFragment() {
        // Null arguments or a missing flag count as false. When the flag is true, this screen pops
        // itself as soon as its view is built.
        if (arguments?.getBoolean("ARG_EXTRA_FROM_REREGISTER_SECOND") == true) {
            findNavController().popBackStack()
        }
    }

    private fun initView(device: UIDevice) = with(viewBinding) {
        imeiEditText.setText(device.imei)
        phoneNumberEditText.setText(device.msisdn)
        // If the IIN button was not already checked, this fires onCheckedChanged. That shows the
        // IIN field and tells the view model.
        iinRadioButton.isChecked = true
    }

    private fun isVisibleIINView(isVisible: Boolean): Boolean = with(viewBinding) {
        // Exactly one of the IIN input and the document field is visible, and focus moves to the
        // visible one.
        iinTextInputView.visibility = if (isVisible) View.VISIBLE else View.GONE
        docNumberEditText.visibility = if (isVisible) View.GONE else View.VISIBLE
        if (isVisible) iinEditText.requestFocus() else docNumberEditText.requestFocus()
    }

}
