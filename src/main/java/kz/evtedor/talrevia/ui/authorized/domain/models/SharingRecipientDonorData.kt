/*
 * Pairs a nullable msisdn with a nullable title for one donor entry.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingRecipientDonorData(
    val msisdn: String?,
    val title: String?
)
