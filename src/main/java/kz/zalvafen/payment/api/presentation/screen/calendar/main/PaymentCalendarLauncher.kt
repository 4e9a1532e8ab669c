/*
 * Parcelable launch argument carrying a contract id; Parcelize generates the parcel code.
 */
package kz.zalvafen.payment.api.presentation.screen.calendar.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCalendarLauncher(
    val contractId: String,
) : Parcelable
