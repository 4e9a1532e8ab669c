/*
 * Immutable recipient description with msisdn, title, button text, action and resource list, all
 * nullable.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharedRecipientData(
    val msisdn: String?,
    val title: String?,
    val buttonTitle: String?,
    val action: String?,
    val resources: List<SharingRecipientResourcesData>?
)
