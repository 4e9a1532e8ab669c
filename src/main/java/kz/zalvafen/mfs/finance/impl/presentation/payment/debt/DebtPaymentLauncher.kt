/*
 * Parcelable argument for the debt payment screen that carries one balance-check model, with
 * parcel code generated by @Parcelize.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.debt.DebtPaymentCheckBalanceDVO

@Parcelize
data class DebtPaymentLauncher(
  val debtPaymentCheckBalanceToDVO: DebtPaymentCheckBalanceDVO,
) : Parcelable
