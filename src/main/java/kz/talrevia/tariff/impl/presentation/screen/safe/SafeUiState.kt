/*
 * Holds what the safe screen shows: a load status plus optional description, resource info and
 * history. It starts in Loading with nothing filled in.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

import kz.talrevia.tariff.impl.presentation.screen.safe.model.DescriptionInfoUiModel
import kz.talrevia.tariff.impl.presentation.screen.safe.model.HistoryUiModel
import kz.talrevia.tariff.impl.presentation.screen.safe.model.ResourceInfoUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * descriptionInfo and resourceInfo stay null until a content state is set. history starts as an
 * empty list, not null.
 */
data class SafeUiState(
    val lceState: LCEState = LCEState.Loading,
    val descriptionInfo: DescriptionInfoUiModel? = null,
    val resourceInfo: ResourceInfoUiModel? = null,
    val history: ImmutableList<HistoryUiModel> = immutableListOf()
)
