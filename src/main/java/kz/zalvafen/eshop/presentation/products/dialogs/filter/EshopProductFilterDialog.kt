/*
 * Shows a bottom-sheet filter dialog where the user picks a brand and a storage option, and
 * returns both ids to the caller as a fragment result. The navigation arguments supply the
 * starting selections, which are passed to the view model after the views and the observer are set
 * up. The view model then emits states that either fill both lists or tell the dialog to close.
 * Row clicks send the chosen ids to the view model, and the apply button asks it to close. When
 * the closing state arrives, the dialog publishes the ids under the companion keys and dismisses
 * itself.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.databinding.DialogEshopProductFilterBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.products.BrandRVA
import kz.zalvafen.eshop.presentation.theme.EshopBaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class EshopProductFilterDialog : EshopBaseBottomSheetDialog() {

    /**
     * Every selection change and the apply action go through this view model, and its viewState
     * decides what the dialog shows.
     */
    private val viewModel: EshopProductFilterViewModel by viewModel()
    private var _binding: DialogEshopProductFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and this accessor would throw.
     */
    private val binding get() = _binding!!
    /**
     * Holds the starting selections. EshopProductFilterDialogArgs.fromBundle throws if either id
     * is missing.
     */
    private val args: EshopProductFilterDialogArgs by navArgs()

    /**
     * Adapters belong to the fragment instance rather than to a view, so the same adapter is
     * attached again if the view is recreated. A brand click forwards only the brand's id.
     */
    private val brandListAdapter =
        BrandRVA { brand -> onBrandChanged(brand.id) }
    /**
     * The click callback's first parameter is ignored; only the storage id, which may be null, is
     * used.
     */
    private val storageListAdapter =
        StorageRVA(invertedColor = true) { _, storageId -> onStorageChanged(storageId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogEshopProductFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and adapters are set up before observing, so the first state the observer receives
        // finds both adapters attached.
        setFullHeight()
        initViews()
        startObserving()
        // The view model's answer to these starting selections arrives through the observer
        // registered just above.
        viewModel.onFilterPageLaunched(
            selectedBrandId = args.selectedBrandId,
            selectedStorageId = args.selectedStorageId
        )
    }

    private fun setFullHeight() {
        // The full display height in pixels (for example 2340 on a 1080x2340 screen) is applied to
        // the root view, so the sheet content fills the screen.
        val height = resources.displayMetrics.heightPixels

        binding.root.layoutParams.height = height
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When the dialog is shown, the sheet is forced into the expanded state so the full-height
        // content is not left at peek height. If the design_bottom_sheet view is not found, the
        // state is left unchanged.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun initViews() {
        setAdapters()
        setListeners()

        binding.dialogEshopProductFilterApplyButton.makePrimary()
    }

    private fun setAdapters() {
        binding.dialogEshopProductFilterBrandsRecyclerView.adapter = brandListAdapter
        binding.dialogEshopProductFilterStorageRecyclerView.adapter = storageListAdapter
    }

    private fun setListeners() {
        // Closing this way dismisses without setting any fragment result.
        binding.dialogEshopProductFilterAppBarCloseButton.setOnClickListener { dismiss() }
        // Apply does not dismiss here. The view model replies with ProductFilterDialogIsClosing,
        // and that state carries the ids sent back to the caller.
        binding.dialogEshopProductFilterApplyButton.setOnSafeClickListener {
            viewModel.onApplyAndCloseDialog()
        }
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> {
                    handleProductFilterDialogViewState(viewState.data)
                }
                is ViewState.Error -> {
                    onError(viewState.error)
                }
                is ViewState.Loading -> {
                }
            }
        }
    }

    private fun handleProductFilterDialogViewState(viewState: ProductFilterDialogViewState) {
        when (viewState) {
            is ProductFilterDialogViewState.BrandAndStorageListFetched -> {
                onBrandListFetched(
                    brandList = viewState.brands,
                    selectedBrandId = viewState.selectedBrandId,
                )
                onStorageListFetched(
                    storageList = viewState.storages,
                    selectedStorageId = viewState.selectedStorageId,
                )
            }
            is ProductFilterDialogViewState.ProductFilterDialogIsClosing -> {
                onApplyAndCloseDialog(
                    selectedBrandId = viewState.selectedBrandId,
                    selectedStorageId = viewState.selectedStorageId
                )
            }
        }
    }

    private fun onBrandListFetched(brandList: List<BrandData>, selectedBrandId: Int) {
        brandListAdapter.apply {
            // The selected id is set before submitList, so it is already in place when the new
            // list reaches the adapter.
            setSelectedBrandId(selectedBrandId)
            submitList(brandList)
        }
    }

    private fun onStorageListFetched(storageList: List<StorageData>, selectedStorageId: Int) {
        storageListAdapter.apply {
            setSelectedStorageId(selectedStorageId)
            submitList(storageList)
        }
    }

    private fun onBrandChanged(brandId: Int) {
        viewModel.onSelectedBrandIdChanged(brandId)
    }

    private fun onStorageChanged(storageId: Int?) {
        // A null storage id from the adapter is dropped, so the view model's current storage
        // selection stays as it is.
        storageId?.let { viewModel.onSelectedStorageIdChanged(it) }
    }

    private fun onApplyAndCloseDialog(selectedBrandId: Int, selectedStorageId: Int) {
        // A listener registered for ESHOP_FILTERS_APPLIED_REQUEST_KEY receives a bundle with two
        // ints. For example, brand 5 and storage 2 are stored under the brand key and the storage
        // key.
        setFragmentResult(
            ESHOP_FILTERS_APPLIED_REQUEST_KEY,
            bundleOf(
                ESHOP_SELECTED_BRAND_KEY to selectedBrandId,
                ESHOP_SELECTED_STORAGE_KEY to selectedStorageId
            )
        )
        // Dismissal comes after the result is set, so the result is stored before this fragment
        // goes away.
        dismiss()
    }

    private fun onError(throwable: Throwable) {
        this.showColoredSnackBar(message = throwable.message.toString())
    }

    companion object {
        /**
         * These three strings must match the keys the result listener reads.
         */
        const val ESHOP_FILTERS_APPLIED_REQUEST_KEY = "ProductFilterDialogOnFiltersSelectedCallback"
        const val ESHOP_SELECTED_BRAND_KEY = "ProductFilterDialogOnSelectedBrand"
        const val ESHOP_SELECTED_STORAGE_KEY = "ProductFilterDialogOnSelectedStorage"
    }
}
