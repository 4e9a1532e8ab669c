/*
 * Bundles display data for a trust payment, including min and max amounts with matching error
 * texts and a list of pay options, as Parcelable values that can be passed in Android bundles.
 */
package kz.zalvafen.mfs.trust.payment.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrustPaymentDvo(
    val isPositiveDecision: Boolean,
    val title: String,
    val steps: List<String>,
    val editTextTitle: String,
    val question: String,
    val answer: String,
    val payOptions: List<PayOptionDvo>,
    val imageLink: String,
    val minAmount: Int,
    val maxAmount: Int,
    val errorMinAmount: String,
    val errorMaxAmount: String
) : Parcelable {

    /**
     * Must itself be Parcelable so the parent can parcel its payOptions list.
     */
    @Parcelize
    data class PayOptionDvo(
        val amount: Int,
        val commission: Int,
        val totalAmount: Int
    ) : Parcelable
}
