package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes every constructor property, so ConfirmPaymentItem must stay Parcelable too.
 */
@Parcelize
/**
 * The launcher contains [title] and [amount]
 * which indicate what the user confirms
 * and [items] which provide payment details to review.
 */
data class ConfirmPaymentLauncher(
    val title: String,
    val amount: String,
    val items: List<ConfirmPaymentUiState.ConfirmPaymentItem>,
) : Parcelable
