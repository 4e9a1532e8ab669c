/*
 * Runs a filter screen where the user picks at most one brand, one storage option and one category
 * from lists loaded through the repository. The starting selection comes from the IDs passed in by
 * the launcher. User input arrives through action, which turns selected IDs on or off in the UI
 * state, while the lists are fetched only once, when the view model is created. Applying the
 * filter reports the chosen brand and storage names to analytics and closes the screen with the
 * three selected IDs, and a load failure shows an error snackbar.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.analytics.devices.CatalogAnalytics
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigationResult

internal class ProductFilterViewModel(
    private val eshopProductRepository: EshopProductRepository,
    private val catalogAnalytics: CatalogAnalytics,
    launcher: ProductFilterLauncher,
) : DefaultViewModel<ProductFilterAction, ProductFilterUiState, ProductFilterEffect>(
    initialUiState = ProductFilterUiState(
        selectedStorage = launcher.selectedStorageId,
        selectedBrand = launcher.selectedBrandId,
        selectedCategory = launcher.selectedCategoryId,
    ),
) {

    /**
     * Loading starts at construction, so the launcher's preselected IDs are in state before the
     * lists they refer to have arrived.
     */
    init {
        getFilterList()
    }

    override fun action(action: ProductFilterAction) {
        when (action) {
            ProductFilterAction.OnClose -> onClose()
            ProductFilterAction.OnMainButtonClicked -> onMainButtonClicked()
            is ProductFilterAction.OnSelectedBrandChanged -> onSelectedBrandChanged(action.brand)
            is ProductFilterAction.OnSelectedCategoryChanged -> onSelectedCategoryChanged(action.category)
            is ProductFilterAction.OnSelectedStorageChanged -> onSelectedStorageChanged(action.storage)
        }
    }

    private fun onClose() {
        setEffectSafely(ProductFilterEffect.Close)
    }

    private fun onSelectedBrandChanged(brand: BrandData) {
        setState(
            uiState.value.copy(
                selectedBrand = if (uiState.value.selectedBrand == brand.id) {
                    null
                } else {
                    brand.id
                },
            ),
        )
    }

    private fun onSelectedCategoryChanged(category: CategoryMain) {
        setState(
            uiState.value.copy(
                selectedCategory = if (uiState.value.selectedCategory == category.id) {
                    null
                } else {
                    category.id
                },
            ),
        )
    }

    private fun onSelectedStorageChanged(storage: StorageData) {
        setState(
            uiState.value.copy(
                selectedStorage = if (uiState.value.selectedStorage == storage.id) {
                    null
                } else {
                    storage.id
                },
            )
        )
    }

    private fun onMainButtonClicked() {
        // Names are looked up in the loaded lists. If the lists are still empty or the ID is not
        // among them, find returns null and analytics gets null, but the navigation result below
        // still carries the raw IDs.
        val selectedStorage = uiState.value.storages
            .find { it.id == uiState.value.selectedStorage }
        val selectedBrand = uiState.value.brands
            .find { it.id == uiState.value.selectedBrand }
        catalogAnalytics.onApplyFilterButtonClicked(
            brand = selectedBrand?.name,
            storage = selectedStorage?.getName(),
        )
        val navigationResult = ProductFilterNavigationResult(
            selectedBrandId = uiState.value.selectedBrand,
            selectedStorageId = uiState.value.selectedStorage,
            selectedCategoryId = uiState.value.selectedCategory,
        )
        setEffectSafely(ProductFilterEffect.CloseWithResult(navigationResult))
    }

    private fun getFilterList() {
        viewModelScope.launchSafe(
            onError = ::onError,
        ) {
            // The three requests run one after another. If any of them throws, the state update
            // below is never reached, so none of the lists are stored, and the failure goes to the
            // handler passed as onError.
            val brands = eshopProductRepository.getBrandList()
            val storages = eshopProductRepository.getStorageList()
            val categories = eshopProductRepository.getCategoryList()
            setState(
                uiState.value.copy(
                    storages = immutableListOf(storages),
                    brands = immutableListOf(brands),
                    categories = immutableListOf(categories),
                    lceState = LCEState.Content,
                ),
            )
        }
    }

    private suspend fun onError(throwable: Throwable) {
        // The state is moved to Content even on failure and the lists are left as they were, so
        // the screen shows the snackbar instead of staying in its previous loading state.
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffect(
            ProductFilterEffect.ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(it) }
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error,
            ),
        )
    }
}
