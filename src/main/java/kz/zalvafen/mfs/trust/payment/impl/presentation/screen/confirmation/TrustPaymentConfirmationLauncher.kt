/*
 * Parcelable launch argument holding the key under which a result is returned and the commission
 * data passed to the view model.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.trust.payment.impl.presentation.model.CommissionDvo

@Parcelize
data class TrustPaymentConfirmationLauncher(
    val resultKey: String,
    val commission: CommissionDvo,
) : Parcelable
