/*
 * Converts nullable leaderboard-rules API data into the domain model. The button is passed to the
 * injected ButtonApiModelMapper even when it is null. Each non-null tab gets a code, a title and
 * two prize lists through the private helpers. Null tabs and null prizes are dropped, and missing
 * text becomes an empty string.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.leaderboard.AsyqLeaderboardRulesApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqLeaderboardRules

internal class AsyqLeaderboardRulesApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AsyqLeaderboardRulesApiModel?, AsyqLeaderboardRules>() {

    override fun map(from: AsyqLeaderboardRulesApiModel?): AsyqLeaderboardRules =
        AsyqLeaderboardRules(
            title = from?.title ?: "",
            button = buttonApiModelMapper.map(from?.button),
            tabs = from?.tabs.orEmpty().mapNotNull(::mapTab),
        )

    private fun mapTab(from: AsyqLeaderboardRulesApiModel.Tab?): AsyqLeaderboardRules.Tab? = from?.let {
        AsyqLeaderboardRules.Tab(
            code = mapCode(from.code),
            title = from.title ?: "",
            topPrizes = mapPrizes(from.topPrizes),
            otherPrizes = mapPrizes(from.otherPrizes),
        )
    }

    /**
     * Only the incoming value is uppercased, so "abc" matches an entry named ABC. Kotlin's
     * uppercase() uses the root locale, so the match does not depend on the device language. A
     * null value or no match gives UNKNOWN.
     */
    private fun mapCode(value: String?): AsyqLeaderboardRules.Tab.Code = AsyqLeaderboardRules
        .Tab
        .Code
        .entries
        .firstOrNull { it.name == value?.uppercase() }
        ?: AsyqLeaderboardRules.Tab.Code.UNKNOWN

    /**
     * Each list keeps the server order minus its null entries. A null list becomes empty, and
     * place, amount and image default to empty strings.
     */
    private fun mapPrizes(
        from: List<AsyqLeaderboardRulesApiModel.Prize?>?,
    ): List<AsyqLeaderboardRules.Prize> = from.orEmpty().mapNotNull { prize ->
        prize?.let {
            AsyqLeaderboardRules.Prize(
                place = prize.place.orEmpty(),
                amount = prize.amount.orEmpty(),
                image = prize.image.orEmpty(),
            )
        }
    }
}
