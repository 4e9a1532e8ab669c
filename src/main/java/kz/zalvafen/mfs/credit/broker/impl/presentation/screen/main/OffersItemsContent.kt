/*
 * Renders one offer of a collapsible section by casting the item at the index to an offer.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content

internal class OffersItemsContent(
    private val items: List<Any?>,
    private val section: BrokerMainUiState.Tab.NewCredit.Content.Offers.Section,
    private val sectionIndex: Int,
    private val onAction: (BrokerUIAction) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as Content.Offers.Item.Offer
        // A collapsed section emits nothing for this index.
        if (section.isExpanded) {
            // The section index is shifted by one, so section 0 is passed as 1 and section 2 as 3.
            OfferWidget(item, sectionIndex + 1, index, onAction)
        }
    }
}
