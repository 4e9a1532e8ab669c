package kz.zalvafen.eshop.presentation.screen.products.image

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * images holds the image URLs; selectedImage defaults to the first position.
 */
data class ProductImageUiState(
    val images: ImmutableList<String> = immutableListOf(),
    val selectedImage: Int = 0
)
