/*
 * Domain model of a screen whose title and button list are non-null, while the subtitle and icon
 * link may be missing.
 */
package kz.zalvafen.result.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Screen(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<Button>
)
