/*
 * Specialises the generic delegate host to product details actions, UI state and effects;
 * delegates such as the tariff one declare their members as extensions on this host.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegateHost
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsEffect
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState

interface ProductDetailsControllerDelegateHost :
    ControllerDelegateHost<ProductDetailsAction, ProductDetailsUiState, ProductDetailsEffect>
