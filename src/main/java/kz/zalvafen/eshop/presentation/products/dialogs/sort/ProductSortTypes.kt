/*
 * Defines the sort choices. Each one pairs a display string resource with an orderBy field name
 * and an orderType direction. @Parcelize makes them Parcelable, so the chosen value can travel in
 * a Bundle.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.sort

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.R

@Parcelize
enum class ProductSortTypes(
    @StringRes val nameResId: Int,
    val orderBy: String,
    val orderType: String
): Parcelable {
    RECENT_FIRST(
        R.string.product_catalogue_page_sort_type_recent_first,
        "updated_at",
        "DESC"
    ),
    /**
     * CHEAP_FIRST and EXPENSIVE_FIRST share the same orderBy value and differ only in orderType.
     */
    CHEAP_FIRST(
        R.string.product_catalogue_page_sort_type_cheap_first,
        "price",
        "ASC"
    ),
    EXPENSIVE_FIRST(
        R.string.product_catalogue_page_sort_type_expensive_first,
        "price",
        "DESC"
    );
}
