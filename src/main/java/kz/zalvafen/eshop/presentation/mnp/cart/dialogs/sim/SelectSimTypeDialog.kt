/*
 * Shows a bottom-sheet dialog for picking a SIM type and hands the choice back to the caller as a
 * fragment result. When the view is created, it sets the starting choice from the navigation
 * arguments and from whether the device supports eSIM. It then draws the list, title and
 * description from each UI state the view model emits. A tap in the adapter updates
 * `selectedSimType`, and the OK button publishes that value under the request key and closes the
 * dialog.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.DialogSelectSimTypeBinding
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.setup.sim.api.presentation.extensions.isEsimSupported
import kz.zalvafen.eshop.presentation.theme.EshopBindingBaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectSimTypeDialog : EshopBindingBaseBottomSheetDialog<DialogSelectSimTypeBinding>(
    DialogSelectSimTypeBinding::inflate,
    R.layout.dialog_select_sim_type,
) {
    /**
     * The caller must listen on the request key and read the chosen `SimType` from the result
     * bundle under the second key.
     */
    companion object {
        const val SELECT_SIM_TYPE_DIALOG_ON_APPLY_REQUEST_KEY = "SelectSimTypeDialogKey"
        const val SELECT_SIM_TYPE_DIALOG_ON_APPLY_SIM_TYPE = "SelectSimTypeDialogSimType"
    }

    // region variables
    private var selectedSimType: SimType? = null
    private val navArgs by navArgs<SelectSimTypeDialogArgs>()
    private val simTypeAdapter: SimTypeRVA = SimTypeRVA { simType ->
        selectedSimType = simType
    }
    private val viewModel by viewModel<SelectSimTypeViewModel>()

    // endregion

    // region override

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A bottom sheet opens collapsed by default, so the show listener moves it to the expanded
        // state as soon as it appears.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet,
                    )
                // If the standard sheet container is not found, the dialog is left in its default
                // state instead of crashing.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is pushed to the adapter before the adapter is attached and before any UI
        // state arrives, so the first `submitList` already knows which item to mark.
        setSelectedSimType()
        setFullHeight()
        initView()
        initEsimSupportStatuslayout()
        // Collection is tied to the view lifecycle, so the binding is not touched after the view
        // is destroyed.
        viewModel.uiState.onEach {
            handleUiState(it)
        }.launchWithLifecycle(viewLifecycleOwner)
    }

    // endregion

    // region private

    private fun setFullHeight() {
        // Together with the expanded state, setting the root height to the screen height in pixels
        // makes the sheet fill the whole screen.
        binding.root.layoutParams.height = resources.displayMetrics.heightPixels
    }

    private fun initView() {
        binding.dialogSelectSimTypeRecyclerView.adapter = simTypeAdapter
        binding.dialogSelectSimTypeTopAppBarClose.setOnClickListener {
            dismiss()
        }
        binding.dialogSelectSimTypeOkButton.makePrimary()
        binding.dialogSelectSimTypeOkButton.setOnClickListener {
            // Only the OK button sends a result; closing from the top bar dismisses the dialog
            // without one.
            setFragmentResult(
                SELECT_SIM_TYPE_DIALOG_ON_APPLY_REQUEST_KEY,
                bundleOf(SELECT_SIM_TYPE_DIALOG_ON_APPLY_SIM_TYPE to selectedSimType),
            )
            dismiss()
        }
    }

    /**
     * Examples: argument null on an eSIM device becomes `ESIM`; argument `USIM` on an eSIM device
     * stays `USIM`; any argument on a device without eSIM is forced to `USIM`, and the eSIM option
     * is disabled in the adapter.
     */
    private fun setSelectedSimType() {
        this.selectedSimType = navArgs.selectedSimType
        if (isEsimSupported()) {
            simTypeAdapter.setEsimEnabled(true)
            if (selectedSimType == null) {
                selectedSimType = SimType.ESIM
            }
        } else {
            simTypeAdapter.setEsimEnabled(false)
            selectedSimType = SimType.USIM
        }
        simTypeAdapter.setSelectedSimType(selectedSimType)
    }

    /**
     * Shows the support text with a validated or invalid leading icon, based on the same check
     * used for the selection.
     */
    private fun initEsimSupportStatuslayout() {
        if (isEsimSupported()) {
            binding.dialogSelectSimTypeEsimSupportText.apply {
                text = getString(R.string.device_supports_esim_text)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_validated, 0, 0, 0)
            }
        } else {
            binding.dialogSelectSimTypeEsimSupportText.apply {
                text = getString(R.string.device_does_not_support_esim_text)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invalid, 0, 0, 0)
            }
        }
    }

    private fun isEsimSupported(): Boolean {
        return requireContext().isEsimSupported()
    }

    /**
     * Each emission replaces the whole list and both texts, so the latest state fully decides what
     * is shown.
     */
    private fun handleUiState(uiState: SelectSimTypeUiState) {
        simTypeAdapter.submitList(uiState.items)
        binding.dialogSelectSimTypeTitle.text = uiState.header
        binding.dialogSelectSimTypeDescription.text = uiState.subTitle
    }

    // endregion
}
