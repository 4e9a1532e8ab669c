/*
 * Parcelable argument for opening the sort screen, carrying the current sort (possibly null) and
 * the result key.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSortLauncher(
    val selectedSortType: ProductSortType?,
    val navigationResultKey: String,
) : Parcelable
