/*
 * Bottom sheet that lists the phone validation requirements together with their results. The
 * requirement data arrives through navigation arguments, the view model turns it into rows, and a
 * RecyclerView adapter shows them once the view exists.
 */
package kz.zalvafen.eshop.presentation.authorization.validation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kz.zalvafen.eshop.databinding.DialogPhoneValidationRequirementsBinding
import kz.zalvafen.eshop.presentation.theme.EshopBaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneValidationRequirementsDialog : EshopBaseBottomSheetDialog() {

    private var _binding: DialogPhoneValidationRequirementsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val args: PhoneValidationRequirementsDialogArgs by navArgs()

    private val viewModel by viewModel<PhoneValidationRequirementsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPhoneValidationRequirementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Called from onViewCreated, after the binding exists; a recreated view rebuilds the list from
     * the same arguments.
     */
    private fun initViews() {
        val phoneValidationRequirements = args.phoneValidationRequirements
        binding.dialogPhoneValidationRequirementsRecyclerView.adapter =
            PhoneValidationRequirementsRVA(
                phoneRequirements = viewModel.getPhoneRequirementsList(phoneValidationRequirements),
                context = requireContext()
            )
    }
}
