/*
 * Pairs a nullable msisdn with a nullable title for one invitation entry.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingRecipientInvitationData(
    val msisdn: String?,
    val title: String?
)
