/*
 * Holds the options the selection screen lists; the list starts empty until the view model fills
 * it.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption

internal data class SelectJustificationUiState(
    val justifications: ImmutableList<JustificationOption> = immutableListOf()
)
