/*
 * Shows the product's characteristic groups, received through navigation arguments, in a bottom
 * sheet that fills the screen height. onCreateView inflates the view binding and onDestroyView
 * clears it, so the binding is only usable between those two calls. onCreateDialog sets the sheet
 * to open expanded. onViewCreated then sets the root height, wires the close button and hands the
 * argument array to the adapter.
 */
package kz.zalvafen.eshop.presentation.products.details.dialogs.characteristics

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zalvafen.eshop.databinding.DialogProductCharacteristicsBinding
import kz.zalvafen.eshop.presentation.theme.EshopBaseBottomSheetDialog

class ProductCharacteristicsDialog : EshopBaseBottomSheetDialog() {

    private val navArgs by navArgs<ProductCharacteristicsDialogArgs>()

    private var _binding: DialogProductCharacteristicsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is created once per fragment instance and can outlive a view. initViews attaches
     * it to each newly created RecyclerView.
     */
    private val productCharacteristicsAdapter = ProductCharacteristicGroupRVA()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProductCharacteristicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding a view hierarchy that has been
        // destroyed.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // findViewById can return null, and then the sheet keeps its default state.
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    // Opening expanded shows the full-height content at once, not only its
                    // collapsed part.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullHeight()

        initViews()
    }

    private fun setFullHeight() {
        // Uses the display's full pixel height, so a 2400 px tall display gives the root a height
        // of 2400.
        val desiredHeight = resources.displayMetrics.heightPixels
        binding.root.layoutParams.height = desiredHeight
    }

    private fun initViews() {
        binding.dialogProductCharacteristicsTopAppBarCloseButton.setOnClickListener {
            dismiss()
        }

        binding.dialogProductCharacteristicsRecyclerView.adapter = productCharacteristicsAdapter

        // Converts the argument array to a List before giving it to the adapter.
        productCharacteristicsAdapter.submitList(navArgs.productCharactersiticGroups.toList())
    }

}
