/*
 * Holds the info screen's title and FAQ text, both defaulting to String.empty.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import kz.zalvafen.core.domain.util.ext.empty

internal data class PromoCodeInfoUiState(
    val title: String = String.empty,
    val faq: String = String.empty,
)
