/*
 * Immutable data that the details screen renders. Every field defaults to empty, so a bare
 * SubServiceDetailsUiState() is a valid placeholder, as the previews use.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal data class SubServiceDetailsUiState(
    val title: String = String.empty,
    val description: String = String.empty,
    val imageUrl: String = String.empty,
    val buttons: ImmutableList<ButtonDvo> = immutableListOf(),
)
