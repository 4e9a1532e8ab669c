/*
 * A Parcelable holding the search inputs (an optional sort type, the query and the brand), so they
 * can travel in a Bundle.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType

@Parcelize
data class ProductSearchLauncher(
    val sortType: ProductSortType?,
    val searchQuery: String,
    val brand: String,
) : Parcelable
