/*
 * Holds display content for a screen: texts, an optional icon and buttons.
 */
package kz.zalvafen.esign.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Screen(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val buttons: List<Button>
)
