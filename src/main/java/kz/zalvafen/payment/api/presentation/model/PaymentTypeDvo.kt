/*
 * Carries a payment type to the UI and can be passed between Android components through Parcelize.
 * Its code is an enum that is mapped from a raw string.
 */
package kz.zalvafen.payment.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTypeDvo(
    val id: Int, val name: String, val description: String?, val period: Int,
    val code: Code, val image: String?
) : Parcelable {

    enum class Code(val value: String) {
        KASPI("KASPI"), CNP("CNP"), BROKER("BROKER");

        companion object {
            // Unknown codes fall back to BROKER
            fun getCodeByValue(code: String): Code {
                // The match is exact and case-sensitive, so "kaspi" maps to BROKER, just as
                // "BROKER" does.
                return when (code) {
                    KASPI.value -> KASPI
                    CNP.value -> CNP
                    else -> BROKER
                }
            }
        }
    }
}
