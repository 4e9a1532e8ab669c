/*
 * Carries the msisdn, the period bounds and the type for a detailing email request.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

data class DetailingSendEmailRequestDTO(
    val msisdn: String,
    val periodEnd: String,
    val periodStart: String,
    val type: String
)
