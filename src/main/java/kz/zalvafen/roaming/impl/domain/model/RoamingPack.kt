/*
 * Holds one pack's id, title, button text and its resource entries.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingPack(
    val id: String,
    val title: String,
    val buttonText: String,
    val resources: List<RoamingServiceResources>,
)
