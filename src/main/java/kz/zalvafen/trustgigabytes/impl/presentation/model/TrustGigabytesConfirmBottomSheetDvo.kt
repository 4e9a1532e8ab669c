/*
 * Parcelable display data for the confirmation bottom sheet, holding its buttons, detail rows
 * reduced to titles, and a title.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo

@Parcelize
data class TrustGigabytesConfirmBottomSheetDvo(
    val buttons: List<ButtonDvo>,
    val details: List<DetailDvo>,
    val title: String,
) : Parcelable {
    @Parcelize
    data class DetailDvo(val title: String) : Parcelable
}
