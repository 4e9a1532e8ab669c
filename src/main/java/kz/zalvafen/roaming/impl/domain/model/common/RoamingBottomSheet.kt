/*
 * Holds a bottom sheet's title, subtitle and a nullable list of buttons.
 */
package kz.zalvafen.roaming.impl.domain.model.common

import kz.zalvafen.roaming.api.domain.model.common.RoamingButton

data class RoamingBottomSheet(
    val title: String,
    val subtitle: String,
    val buttons: List<RoamingButton>?,
)
