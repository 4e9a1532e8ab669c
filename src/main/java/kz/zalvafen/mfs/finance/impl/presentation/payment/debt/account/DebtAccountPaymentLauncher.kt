/*
 * Parcelable navigation argument that carries the service code into the debt account payment
 * screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebtAccountPaymentLauncher(
    val serviceCode: String,
) : Parcelable
