/*
 * Holds the data for a leaderboard rules screen: a title, an optional button and tabs. Each tab
 * pairs a period code with a title and two prize lists.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard

import kz.zalvafen.core.domain.model.button.Button

data class AsyqLeaderboardRules(
    val title: String,
    val button: Button?,
    val tabs: List<Tab>,
) {

    data class Tab(
        val code: Code,
        val title: String,
        val topPrizes: List<Prize>,
        val otherPrizes: List<Prize>,
    ) {
        enum class Code {
            DAILY,
            WEEKLY,
            UNKNOWN,
        }
    }

    /**
     * Place, amount and image are all plain strings, and nothing here parses or checks them.
     */
    data class Prize(
        val place: String,
        val amount: String,
        val image: String,
    )

}
