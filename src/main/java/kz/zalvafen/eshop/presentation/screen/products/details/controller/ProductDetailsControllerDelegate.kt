/*
 * Fixes the generic controller delegate to the product details action, UI state and effect types
 * and its own host type, so every product details delegate shares one typed contract.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegate
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsEffect
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState

interface ProductDetailsControllerDelegate :
    ControllerDelegate<ProductDetailsControllerDelegateHost, ProductDetailsAction, ProductDetailsUiState, ProductDetailsEffect>
