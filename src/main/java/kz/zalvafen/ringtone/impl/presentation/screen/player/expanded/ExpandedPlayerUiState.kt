/*
 * Immutable screen state for the expanded player; the page and the primary button both default to
 * null.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.presentation.model.RingtonePrimaryButtonDvo

internal data class ExpandedPlayerUiState(
    val page: Page? = null,
    val ringtonePrimaryButton: RingtonePrimaryButtonDvo? = null
)
