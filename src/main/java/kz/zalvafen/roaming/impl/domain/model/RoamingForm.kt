/*
 * Holds a roaming form's immutable data: title, status, an optional country and notification, and
 * lists of resources, packs and default services. Of the two list titles, only the packs title may
 * be null.
 */
package kz.zalvafen.roaming.impl.domain.model

import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement

data class RoamingForm(
    val title: String,
    val status: String,
    val country: Country?,
    val resources: List<ResourceData>,
    val resourcesTitle: String,
    val packs: List<RoamingPack>,
    val packsTitle: String?,
    val defaultServices: List<RoamingDefaultService>,
    val notification: RoamingAnnouncement?,
) {
    /**
     * Each resource pairs a title with a value, both kept as strings.
     */
    data class ResourceData(val title: String, val value: String)
}
