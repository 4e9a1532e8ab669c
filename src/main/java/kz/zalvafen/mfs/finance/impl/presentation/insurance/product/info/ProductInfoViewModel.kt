/*
 * Loads the insurance product details for the launcher's product id into ProductInfoUiState, and
 * turns user actions into reloads or navigation. Loading starts from init and runs again on each
 * retry. The start action records analytics, then emits an effect carrying an OrderFormLauncher
 * built from the incoming launcher's product id, title and balance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.ProductInfoAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormLauncher

internal class ProductInfoViewModel(
    private val launcher: ProductInfoLauncher,
    private val insuranceRepository: InsuranceRepository,
    private val analytics: ProductInfoAnalytics,
) : DefaultViewModel<ProductInfoAction, ProductInfoUiState, ProductInfoEffect>(
    initialUiState = ProductInfoUiState()
) {

    init {
        loadInsuranceInfo()
    }

    override fun action(action: ProductInfoAction) {
        when (action) {
            is ProductInfoAction.OnRetryButtonClicked -> onRetryButtonClicked()
            is ProductInfoAction.OnStartButtonClicked -> onStartButtonClicked()
        }
    }

    private fun onRetryButtonClicked() {
        loadInsuranceInfo()
    }

    private fun onStartButtonClicked() {
        analytics.onStartButtonClicked()

        // This local launcher shadows the constructor property, so the qualified
        // this@ProductInfoViewModel references are needed to read the incoming launcher's fields.
        val launcher = OrderFormLauncher(
            productId = this@ProductInfoViewModel.launcher.productId,
            productTitle = this@ProductInfoViewModel.launcher.productTitle,
            balance = this@ProductInfoViewModel.launcher.balance,
        )

        setEffectSafely(
            effect = ProductInfoEffect.OpenOrderFormScreen(
                launcher = launcher
            )
        )
    }

    private fun loadInsuranceInfo() {
        // A throw inside the block, such as from getProductInfo, reaches onError, which sets only
        // the state to Error and keeps any fields already loaded.
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(state = LCEState.Error(throwable = it)))
            },
        ) {
            // Loading is set first so a retry after an error shows progress, and each copy of
            // uiState keeps the fields not being changed.
            setState(uiState.value.copy(state = LCEState.Loading))
            val insuranceInfo = insuranceRepository.getProductInfo(launcher.productId)
            setState(
                uiState.value.copy(
                    state = LCEState.Content,
                    imageLink = insuranceInfo.imageLink,
                    title = insuranceInfo.title,
                    description = insuranceInfo.description,
                )
            )
        }
    }
}
