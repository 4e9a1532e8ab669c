/*
 * Holds the immutable state of the ringtone main screen. The ViewModel replaces it through copy,
 * and each default describes the screen before the first page load.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.presentation.model.ChipDvo
import kz.zalvafen.ringtone.impl.presentation.model.CollectionHeaderDvo
import kz.zalvafen.ringtone.impl.presentation.model.RingtonesState

/**
 * The defaults describe a loading screen: both lists are Loading, and there are no chips, headers
 * or page.
 */
internal data class RingtonesUiState(
    val lceState: LCEState = LCEState.Loading,
    val page: Page? = null,
    val selectedChip: ChipDvo? = null,
    val headerTitle: String = String.empty,
    val searchBarTitle: String = String.empty,
    val genreHeader: CollectionHeaderDvo? = null,
    val newItemsHeader: CollectionHeaderDvo? = null,
    val chips: ImmutableList<ChipDvo> = ImmutableList(),
    val horizontalRingtonesListState: RingtonesState = RingtonesState.Loading,
    val verticalRingtonesListState: RingtonesState = RingtonesState.Loading,
) {

    /**
     * Computed from chips on every read and keeps their order, so it always matches the chip list.
     */
    val chipNames: ImmutableList<String>
        get() = immutableListOf(chips.map { chip -> chip.title })
}
