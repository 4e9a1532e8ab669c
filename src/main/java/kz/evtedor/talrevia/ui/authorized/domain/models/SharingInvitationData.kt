/*
 * Holds one invitation entry: a nullable msisdn, title, button title and action.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingInvitationData(
    val msisdn: String?,
    val title: String?,
    val buttonTitle: String?,
    val action: String?
)
