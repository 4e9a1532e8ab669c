/*
 * Holds one nullable name and value pair, with both kept as strings.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingRecipientResourcesData(
    val name: String?,
    val value: String?
)
