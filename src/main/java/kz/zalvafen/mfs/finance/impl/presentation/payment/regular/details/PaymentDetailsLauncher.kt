/*
 * Parcelable payload for the details screen: a title plus labelled fields, each with a value and
 * icon URL.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDetailsLauncher(
    val title: String,
    val fields: List<Field>
) : Parcelable {
    /**
     * Field must also be Parcelable so the fields list can be written into the parcel.
     */
    @Parcelize
    data class Field(
        val title: String,
        val value: String,
        val iconUrl: String
    ) : Parcelable
}
