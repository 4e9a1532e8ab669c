/*
 * Draws the offer card for one lazy-list row: it takes the offer at the index, gets the card
 * widget from Koin, and passes it start, end and bottom padding plus two click handlers that
 * forward to onAction.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.widget.OfferCardWidgetProvider

import org.koin.compose.koinInject

class OfferCardContent(
    private val items: List<OfferDvo>,
    private val onAction: (TariffListAction) -> Unit,
) {
    @Composable
    @Suppress("UNUSED_PARAMETER") // scope is required by the (LazyItemScope, Int) content signature.
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val offer = items[index]
        val offerCardWidgetProvider = koinInject<OfferCardWidgetProvider>()
        // The terms handler is remembered with onAction as its only key. The button handler is
        // also keyed on offer, so a row that shows a different offer gets a new closure bound to
        // that offer.
        offerCardWidgetProvider(
            offer,
            Modifier.padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400,
            ),
            remember(onAction) { OfferTermsClick(onAction) },
            remember(onAction, offer) { OfferButtonClick(onAction, offer) },
        )
    }
}
