/*
 * Holds auto-refill request values as a Parcelable so they can travel in an Android Bundle; only
 * type, cardId and amount must be given.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoRefillRequestParams(
    val type: String,
    val cardId: String,
    val amount: Int,
    val msisdn: String? = null,
    val threshold: Int? = null,
    val interval: Int? = null,
    val subscriptionId: String? = null,
) : Parcelable
