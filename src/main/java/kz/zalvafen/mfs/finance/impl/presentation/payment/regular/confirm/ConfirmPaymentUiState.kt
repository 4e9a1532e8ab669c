/*
 * Screen state for confirming a payment: a heading, a pay-button label and title/subtitle rows,
 * each empty by default so a blank state needs no arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class ConfirmPaymentUiState(
    val title: String = String.empty,
    val btnText: String = String.empty,
    val items: ImmutableList<ConfirmPaymentItem> = immutableListOf()
) {
    /**
     * Parcelable, so rows can be passed in a Bundle.
     */
    @Parcelize
    data class ConfirmPaymentItem(
        val title: String,
        val subTitle: String
    ) : Parcelable
}
