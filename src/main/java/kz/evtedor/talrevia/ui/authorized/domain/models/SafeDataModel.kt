/*
 * Immutable pair of a type string and an msisdn; neither may be null.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SafeDataModel(
    val type: String,
    val msisdn: String
)
