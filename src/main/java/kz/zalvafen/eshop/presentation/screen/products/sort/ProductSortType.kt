/*
 * Lists the sort orders offered for products. Each one pairs a display string resource with a
 * field name and a direction string for ordering. The enum is Parcelable, so a value can be
 * carried in a Bundle or other parcel.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

import kz.zalvafen.eshop.R

@Parcelize
enum class ProductSortType(
    @StringRes val nameResId: Int,
    val orderBy: String,
    val orderType: String,
) : Parcelable {
    RECENT_FIRST(
        R.string.product_catalogue_page_sort_type_recent_first,
        "updated_at",
        "DESC",
    ),
    /**
     * CHEAP_FIRST and EXPENSIVE_FIRST sort on the same field and differ only in direction.
     */
    CHEAP_FIRST(
        R.string.product_catalogue_page_sort_type_cheap_first,
        "no_contract_price",
        "ASC",
    ),
    EXPENSIVE_FIRST(
        R.string.product_catalogue_page_sort_type_expensive_first,
        "no_contract_price",
        "DESC",
    ),
}
