/*
 * Holds a recipient's title, subtitle and resource details as immutable values.
 */
package kz.talrevia.sharing.api.resources.domain.model

data class RecipientResourcesInfo(
    val title: String,
    val subtitle: String,
    val resources: List<ResourceDetails>,
)
