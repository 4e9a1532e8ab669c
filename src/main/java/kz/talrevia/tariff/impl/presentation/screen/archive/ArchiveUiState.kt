/*
 * Holds the archive screen's render state: a title, a load/content/error state that starts as
 * Loading, and the archived tariffs, which stay empty until loaded.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import kz.talrevia.tariff.impl.domain.model.ArchivedTariff
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ArchiveUiState(
    val title: String = String.empty,
    val lceState: LCEState = LCEState.Loading,
    val tariffs: ImmutableList<ArchivedTariff> = immutableListOf()
)
