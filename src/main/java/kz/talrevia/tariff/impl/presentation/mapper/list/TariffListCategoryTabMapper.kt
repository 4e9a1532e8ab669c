/*
 * Builds the tariff category tabs from the available tariffs. For each tab, it collects the cards
 * whose tab codes include that tab's code and maps them to card display objects. It keeps the tab
 * only if at least one card is left. The session repository is read once per call, and for a user
 * who is not authorized a card passes only if its button action is SHOW_CONDITIONS.
 */
package kz.talrevia.tariff.impl.presentation.mapper.list

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs.Card.Button.Action
import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo.TariffCategory
import kz.talrevia.tariff.impl.presentation.screen.list.mapper.AvailableTariffCardDvoMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.UserSessionRepository

internal class TariffListCategoryTabMapper(
    private val availableTariffCardDvoMapper: AvailableTariffCardDvoMapper,
    private val userSessionRepository: UserSessionRepository,
) : Mapper<AvailableTariffs?, List<TariffCategory>>() {

    override fun map(from: AvailableTariffs?): List<TariffCategory> {
        // Null input yields no tabs rather than failing.
        if (from == null) return emptyList()
        val result = mutableListOf<TariffCategory>()
        val isAuthorized = userSessionRepository.isUserAuthorized()

        // Input tab order is kept, and a card listed under several tab codes appears in each of
        // those tabs.
        from.tabs.forEach { tab ->
            val cards = from.cards.filter {
                // Unauthorized users only see cards whose button shows the conditions
                val isAvailable = if (!isAuthorized) it.button?.action == Action.SHOW_CONDITIONS else true
                tab.code in it.tabCodes && isAvailable
            }

            // Tabs with no visible cards are dropped, so the result can be shorter than the input
            // tabs.
            if (cards.isNotEmpty()) {
                result.add(
                    TariffCategory(
                        title = tab.title, code = tab.code, cards = availableTariffCardDvoMapper.map(immutableListOf(cards))
                    )
                )
            }
        }

        return result
    }

}
