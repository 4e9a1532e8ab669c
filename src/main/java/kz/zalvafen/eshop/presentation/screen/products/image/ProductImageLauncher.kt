/*
 * Parcelable navigation argument holding the image strings and the index selected first.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductImageLauncher(
    val images: List<String>,
    val selectedImageIndex: Int
) : Parcelable
