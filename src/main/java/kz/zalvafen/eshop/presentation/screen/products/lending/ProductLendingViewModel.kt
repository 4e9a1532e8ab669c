/*
 * Drives a screen that shows a web page at the API host plus a fixed path, and turns user actions
 * into one-shot effects. It starts loading the shop main page template as soon as it is created.
 * Close requests become a close effect, and button clicks become a product details effect built
 * from the clicked product id.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.domain.model.ShopMainPageTemplate
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher

private const val LENDING_PAGE = "eshop/iphone-17"

internal class ProductLendingViewModel(
    private val eshopContentsRepository: EshopContentsRepository,
    private val apiHostProvider: ApiHostProvider
) : ReplyViewModel<ProductLendingAction, ProductLendingUiState, ProductLendingEffect>(
    initialUiState = ProductLendingUiState(url = apiHostProvider.url + LENDING_PAGE)
) {
    init {
        getData()
    }

    private var pageTemplate: ShopMainPageTemplate = ShopMainPageTemplate(false, true, true, null)

    override fun action(action: ProductLendingAction) {
        when (action) {
            is ProductLendingAction.OnCloseClicked -> {
                setEffectSafely(ProductLendingEffect.CloseScreen)
            }

            is ProductLendingAction.OnButtonClick -> {
                openProducts(action.productId)
            }
        }
    }

    private fun getData() {
        viewModelScope.launchSafe {
            pageTemplate = eshopContentsRepository.getShopMainPageTemplate()
        }
    }

    /**
     * Only the product id matters here; the launcher's second argument is always the shared empty
     * string.
     */
    private fun openProducts(productId: Int) {
        val launcher = ProductDetailsLauncher(productId, String.empty)
        setEffectSafely(
            effect = ProductLendingEffect.OpenProductDetails(launcher)
        )
    }
}
