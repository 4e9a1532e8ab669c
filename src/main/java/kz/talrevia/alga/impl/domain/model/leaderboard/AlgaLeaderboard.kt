/*
 * Immutable leaderboard data: optional header texts, a list of leaders and two optional info
 * sheets that share one nested type.
 */
package kz.talrevia.alga.impl.domain.model.leaderboard

import kz.zalvafen.core.domain.model.button.Button

data class AlgaLeaderboard(
    val remainingTime: String?,
    val title: String?,
    val subtitle: String?,
    val ratings: List<Leader>,
    val bottomSheet: InfoBottomSheet?,
    val shareImage: String?,
    val informationBlock: InfoBottomSheet?,
) {
    /**
     * Rank is held both as a number and as display text, and steps is text rather than a number.
     */
    data class Leader(
        val rank: Int,
        val rankTitle: String,
        val msisdn: String,
        val steps: String,
        val isCurrentUser: Boolean,
        val image: String?,
    )

    data class InfoBottomSheet(
        val title: String,
        val subtitle: String,
        val button: Button?,
    )
}
