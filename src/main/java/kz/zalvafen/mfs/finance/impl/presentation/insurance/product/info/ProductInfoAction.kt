/*
 * User events from the product info screen: retry and start buttons.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

sealed interface ProductInfoAction {
    data object OnRetryButtonClicked : ProductInfoAction

    data object OnStartButtonClicked : ProductInfoAction
}
