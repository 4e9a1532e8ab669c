/*
 * Converts a domain Content into the matching UI content for the new credit tab, handling status,
 * onboarding and offers separately. Status copies its text and icon fields as they are, onboarding
 * flattens the nested instructions and products groups into titles and immutable lists, and offers
 * are split into one top item plus the remaining sections.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main.BrokerMainUiState

internal class BrokerMainTabContentMapper : Mapper<Content, BrokerMainUiState.Tab.NewCredit.Content>() {

    override fun map(from: Content) = when (from) {
        is Content.Status -> BrokerMainUiState.Tab.NewCredit.Content.Status(
            title = from.title,
            subtitle = from.subtitle,
            iconUrl = from.iconUrl,
        )

        is Content.Onboarding -> BrokerMainUiState.Tab.NewCredit.Content.Onboarding(
            instructionsTitle = from.instructions.title,
            instructions = ImmutableList(from.instructions.items),
            productsTitle = from.products.title,
            products = ImmutableList(from.products.items),
        )

        is Content.Offers -> {
            // The first offer is shown on top, the rest as collapsed sections
            val topSection = from.items.firstOrNull()
            // For items [A, B, C], firstItem is A and sections hold B and C, each built with false
            // as the second Section argument; an empty list gives a null firstItem and empty
            // sections.
            val otherSections = from.items.drop(1).map { item ->
                BrokerMainUiState.Tab.NewCredit.Content.Offers.Section(item, false)
            }

            BrokerMainUiState.Tab.NewCredit.Content.Offers(
                title = from.title,
                firstItem = topSection,
                sections = ImmutableList(otherSections),
            )
        }
    }
}
