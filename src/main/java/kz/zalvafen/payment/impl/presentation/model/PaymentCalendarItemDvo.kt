/*
 * Holds ready-to-show strings for one payment calendar row, where the day, status text, action
 * title, icon and bottom sheet may each be null.
 */
package kz.zalvafen.payment.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.payment.impl.domain.model.PaymentStatus

internal data class PaymentCalendarItemDvo(
    val number: Int,
    val type: PaymentStatus,
    val month: String,
    val paymentDay: String?,
    val sum: String,
    val paymentStatus: String?,
    val actionTitle: String?,
    val iconUrl: String?,
    val bottomSheet: BottomSheet?,
) {

    /**
     * Unlike the enclosing item, this sheet is Parcelable, so it alone can be passed in a Bundle.
     */
    @Parcelize
    data class BottomSheet(
        val title: String,
        val statusText: String?,
        val details: List<String>,
        val buttons: List<ButtonDvo.MainButton>,
    ) : Parcelable
}
