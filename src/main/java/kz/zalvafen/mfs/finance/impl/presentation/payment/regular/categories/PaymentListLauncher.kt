/*
 * Carries an optional service code into the payment list as a parcelable navigation argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val ALL_PAYMENTS_CODE = "allPayments"

@Parcelize
data class PaymentListLauncher(
    val serviceCode: String? = null,
) : Parcelable
