/*
 * Bundles the selected brand, storage and category ids with a result key into one Parcelable
 * value.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductFilterLauncher(
    val selectedBrandId: Int?,
    val selectedStorageId: Int?,
    val selectedCategoryId: Int?,
    val navigationResultKey: String,
) : Parcelable
