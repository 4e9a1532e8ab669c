/*
 * Holds one roaming resource for display: its domain state and type, a remaining percentage, and
 * three preformatted text values.
 */
package kz.zalvafen.roaming.api.presentation.model

import kz.zalvafen.roaming.api.domain.model.RoamingResourceState
import kz.zalvafen.roaming.api.domain.model.RoamingResourceType

data class RoamingResourceDvo(
    val state: RoamingResourceState,
    val type: RoamingResourceType,
    val remainPercent: Int,
    val remaining: String,
    val remainResource: String,
    val value: String,
)
