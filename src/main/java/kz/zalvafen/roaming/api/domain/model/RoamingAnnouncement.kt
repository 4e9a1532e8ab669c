/*
 * Immutable holder pairing an icon, title and subtitle with a list of buttons.
 */
package kz.zalvafen.roaming.api.domain.model

import kz.zalvafen.roaming.api.domain.model.common.RoamingButton

data class RoamingAnnouncement(
    val icon: String,
    val title: String,
    val subtitle: String,
    val buttons: List<RoamingButton>
)
