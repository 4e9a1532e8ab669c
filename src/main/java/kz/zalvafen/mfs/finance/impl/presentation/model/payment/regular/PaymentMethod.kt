/*
 * Immutable, parcelable payment method for Compose screens; a no-argument instance is a
 * PHONE_BALANCE method whose text fields all come from String.empty.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType

@Immutable
@Parcelize
data class PaymentMethod(
    val value: String = String.empty,
    val label: String = String.empty,
    val type: PaymentMethodType = PaymentMethodType.PHONE_BALANCE,
    val imageLink: String = String.empty,
    val cardId: String = String.empty
) : Parcelable {
    /**
     * Derived from type on each read and not written to the parcel; true only for CARD.
     */
    val isCardPayment get() = type == PaymentMethodType.CARD

    companion object {
        const val DOT_SIGNS: String = "••••"
    }
}
