/*
 * Pairs a type string with an msisdn string, both required.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.safe

data class SafeApiModelRequest(
    val type: String,
    val msisdn: String
)
