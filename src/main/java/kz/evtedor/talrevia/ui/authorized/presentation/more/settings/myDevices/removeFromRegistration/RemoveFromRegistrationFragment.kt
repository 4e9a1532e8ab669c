/*
 * Screen for removing a device from registration. It shows the device IMEI and lets the user enter
 * either an IIN or a document number, chosen with two radio buttons that are kept mutually
 * exclusive. When continue is pressed, both trimmed inputs go to the view model. The continue
 * button is enabled only while the agreement box is ticked. Status, error and success streams are
 * observed with the fragment as owner, while navigation and device data use viewLifecycleOwner.
 * Each radio choice is mirrored into the view model, so validation matches the visible field.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.removeFromRegistration

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.setStateEnable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRemoveFromRegistrationBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoveFromRegistrationFragment :
    BaseFragment<FragmentRemoveFromRegistrationBinding>(FragmentRemoveFromRegistrationBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    private val viewModel: RemoveFromRegistrationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These use the fragment as lifecycle owner, so they are registered once per fragment
        // instance, not once per recreated view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setObserves()
        // Runs after setObserves, so an initDevice emission triggered here reaches initView.
        viewModel.onViewCreated(arguments)
    }

    private fun setListeners() {
        val rootBinding = viewBinding

        rootBinding.headerView.leftIcon?.safeClickListener {
            findNavController().navigateUp()
        }
        rootBinding.headerView.rightIcon?.safeClickListener {
            findNavController().navigate(R.id.action_removeFromRegistrationFragment_to_deviceRegistrationMoreDetailFragment)
        }

        rootBinding.continueBv.setOnClickListener {
            // Both values are trimmed; which one counts is decided by the mode the view model last
            // received.
            viewModel.controlValuesForRegisterDevice(
                rootBinding.iinEditText.rawText.toString().trim(),
                rootBinding.docNumberEditText.text.toString().trim()
            )
        }

        // Every toggle also hides the keyboard for both fields, whichever one had focus.
        rootBinding.agreementCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            rootBinding.continueBv.setStateEnable(b)

            context.hideKeyboard(rootBinding.docNumberEditText)
            context.hideKeyboard(rootBinding.iinEditText)
        }

        rootBinding.iinRadioButton.setOnCheckedChangeListener(this)
        rootBinding.docNumberRadioButton.setOnCheckedChangeListener(this)

        // Скрыть клавиатуру при нажатии "Готово"
        rootBinding.docNumberEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Only Done is consumed; other actions return false so their default handling
                // still runs.
                EditorInfo.IME_ACTION_DONE -> {
                    context.hideKeyboard(rootBinding.docNumberEditText)
                    true
                }

                else -> false
            }
        }

        rootBinding.iinEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    context.hideKeyboard(rootBinding.iinEditText)
                    true
                }

                else -> false
            }
        }
    }

    private fun setObserves() {
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.initDevice.observe(viewLifecycleOwner) {
            initView(it)
        }
    }

    private fun initView(device: UIDevice) {
        val rootBinding = viewBinding

        rootBinding.imeiEditText.setText(device.imei)

        rootBinding.iinEditText.requestFocus()
        // Checking this button fires onCheckedChanged, which shows the IIN field and puts the view
        // model in IIN mode, so IIN is the default every time a device is shown.
        rootBinding.iinRadioButton.isChecked = true
    }

    private fun isVisibleIINView(value: Boolean) = with(viewBinding) {
        iinTextInputView.isVisible = value
        // The IIN side hides its wrapper layout, but the document side hides only the edit text
        // itself.
        docNumberEditText.isVisible = !value

        if (value) {
            iinEditText.requestFocus()
        } else {
            docNumberEditText.requestFocus()
        }
    }

    /**
     * Setting the other button re-enters this callback. For example, tapping IIN sets the document
     * button to false, and that nested call runs isVisibleIINView(false) and sends false to the
     * view model. Control then returns to the outer call, which runs last and restores true. The
     * final state is correct only because the outer branch ignores isChecked and finishes after
     * the nested one.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) = with(viewBinding) {
        when (buttonView?.id) {
            R.id.iinRadioButton -> {
                // Setting this to !isChecked stops the recursion: the nested call sets this button
                // to a value it already has, so no further callback fires.
                docNumberRadioButton.isChecked = !isChecked

                isVisibleIINView(true)
                viewModel.isIINViewVisible(true)
            }

            R.id.docNumberRadioButton -> {
                iinRadioButton.isChecked = !isChecked

                isVisibleIINView(false)
                viewModel.isIINViewVisible(false)
            }
        }
    }
}
