/*
 * Holds a bottom sheet's title and rows in Parcelable form, so the whole sheet, nested fields
 * included, can go into a Bundle.
 */
package kz.zalvafen.success.api.presentation.screen.success.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetDvo(
    val title: String,
    val fields: List<Field>
) : Parcelable {

    @Parcelize
    data class Field(
        val title: String,
        val value: String,
        val iconUrl: String
    ) : Parcelable
}
