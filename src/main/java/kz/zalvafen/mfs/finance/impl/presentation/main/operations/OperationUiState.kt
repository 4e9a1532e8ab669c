package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Compose may skip recomposition when an equal state arrives, which holds only while every field
 * stays a value or ImmutableList. Defaults describe the first frame: loading, nothing shown, and
 * more offers assumed available.
 */
@Immutable
data class OperationUiState(
    val refreshing: Boolean = false,

    val favorites: ImmutableList<OperationOptionUiModel> = immutableListOf(),

    val options: ImmutableList<OperationOptionUiModel> = immutableListOf(),

    val offerBlockTitle: String = String.empty,
    val offers: ImmutableList<OfferUiModel> = immutableListOf(),

    val optionsCountInRow: Int = 0,
    val optionPages: ImmutableList<OptionPage> = immutableListOf(),

    val adBanners: ImmutableList<OperationOptionUiModel> = immutableListOf(),

    val positionState: Int = 0,
    val lceState: LCEState = LCEState.Loading,
    val isLoadingMore: Boolean = false,
    val hasMoreOffers: Boolean = true
) {
    @Immutable
    data class OptionPage(
        val options: ImmutableList<OperationOptionUiModel>
    )
}
