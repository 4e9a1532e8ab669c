/*
 * Immutable screen data: a title, an optional subtitle and icon URL, and a list of buttons.
 */
package kz.zalvafen.success.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Screen(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<Button>
)
