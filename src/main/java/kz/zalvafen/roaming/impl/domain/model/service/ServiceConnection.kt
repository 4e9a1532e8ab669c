/*
 * Holds a service connection's message, title, icon URL and buttons, all nullable.
 */
package kz.zalvafen.roaming.impl.domain.model.service

import kz.zalvafen.roaming.api.domain.model.common.RoamingButton

data class ServiceConnection(
    val message: String?,
    val title: String?,
    val iconUrl: String?,
    val buttons: List<RoamingButton>?,
)
