/*
 * Holds the list screen's render state; a default instance is loading, with an empty title and no
 * banners.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class QinoListUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val items: ImmutableList<Qino.Banner> = immutableListOf()
)
