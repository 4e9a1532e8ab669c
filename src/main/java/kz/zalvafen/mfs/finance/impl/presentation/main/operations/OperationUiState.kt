/*
 * Holds the immutable state of the operations screen: favorites, options and their paged form,
 * offers with their title and paging flags, ad banners, and loading status. Every field has a
 * default, so an empty instance starts in LCEState.Loading with hasMoreOffers true.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.presentation.offer.OfferDvo
import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Immutable
data class OperationUiState(
    val refreshing: Boolean = false,

    val favorites: ImmutableList<Favorite> = immutableListOf(),

    val options: ImmutableList<Option> = immutableListOf(),

    val offerBlockTitle: String = String.empty,
    val offers: ImmutableList<OfferDvo> = immutableListOf(),

    val optionsCountInRow: Int = 0,
    val optionPages: ImmutableList<OptionPage> = immutableListOf(),

    val adBanners: ImmutableList<AdBanner> = immutableListOf(),

    val positionState: Int = 0,
    val lceState: LCEState = LCEState.Loading,
    val isLoadingMore: Boolean = false,
    val hasMoreOffers: Boolean = true
) {
    /**
     * Groups one page's options in its own immutable list, stored beside the flat options list
     * rather than derived from it here.
     */
    @Immutable
    data class OptionPage(
        val options: ImmutableList<Option>
    )
}
