/*
 * Shows a screen for renaming a device, where the user edits a prefilled name and submits it to
 * RenameDeviceViewModel. Submission can come from the rename button or from the keyboard's done
 * action, and both pass the trimmed text. The view model supplies the initial name and signals
 * when to leave the screen, which pops the back stack.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.renameDevice

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.navigation.fragment.findNavController

import com.belrevo.core_application.utils.extensions.hideKeyboard

import kz.evtedor.talrevia.databinding.FragmentRenameDeviceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class RenameDeviceFragment :
    BaseFragment<FragmentRenameDeviceBinding>(FragmentRenameDeviceBinding::inflate) {

    private val viewModel by viewModel<RenameDeviceViewModel>()

    /**
     * Status, error and success observers are tied to the fragment lifecycle rather than the view
     * lifecycle, so they are registered once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setListeners()
        observeViewModel()
        // Observers are attached first, so they are already in place when the view model reads the
        // arguments and emits the initial name.
        viewModel.onViewCreated(arguments)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view binding still holds the edit field.
        context?.hideKeyboard(viewBinding.deviceNameEv)
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.initDeviceName.observe(viewLifecycleOwner) {
            viewBinding.deviceNameEv.setText(it)
            // Focus moves to the field after it is filled, so the user can edit straight away.
            viewBinding.deviceNameEv.requestFocus()
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun setListeners() = viewBinding.run {
        closeIv.setOnClickListener {
            findNavController().popBackStack()
        }

        renameButtonView.setOnClickListener {
            viewModel.renameDevice(deviceNameEv.text?.trim().toString())
        }

        // Returning true consumes only the done action, and any other editor action is left to
        // default handling.
        deviceNameEv.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.renameDevice(deviceNameEv.text?.trim().toString())
                true
            } else {
                false
            }
        }
    }
}
