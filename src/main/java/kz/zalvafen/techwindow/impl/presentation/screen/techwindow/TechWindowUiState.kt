/*
 * Immutable state read by TechWindowScreen; the defaults give an idle button and an empty title
 * and subtitle.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

internal data class TechWindowUiState(
    val isLoading: Boolean = false,
    val titleResource: ResourceText = ResourceText.String(String.empty),
    val subtitleResource: ResourceText = ResourceText.String(String.empty)
)
