/*
 * Renders the offer at each index with OfferWidget, always passing 0 where OffersItemsContent
 * passes its section index plus one.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content

internal class OffersSectionItemsContent(
    private val items: List<Any?>,
    private val onAction: (BrokerUIAction) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is null or not an offer.
        OfferWidget(items[index] as Content.Offers.Item.Offer, 0, index, onAction)
    }
}
