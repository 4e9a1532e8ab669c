/*
 * Lists the delivery options, two in all, each pairing a title string resource with a description
 * string resource. It is Parcelable, so a value can be passed in bundles or navigation arguments.
 */
package kz.zalvafen.eshop.presentation.products.details.dialogs.delivery.terms

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.R

@Parcelize
enum class DeliveryType(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
): Parcelable {
    SELF_PICKUP(
        R.string.dialog_delivery_terms_self_pickup_title,
        R.string.dialog_delivery_terms_self_pickup_description
    ),
    BY_COURIER(
        R.string.dialog_delivery_terms_by_courier_title,
        R.string.dialog_delivery_terms_by_courier_description
    )
}
