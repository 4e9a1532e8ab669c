/*
 * Converts a nullable AiGamesApiModel into an AiGamesBlock, turning missing text into empty
 * strings so partial or null responses still map.
 */
package kz.zalvafen.gamecenter.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamecenter.impl.data.model.AiGamesApiModel

internal class AiGamesApiModelMapper : Mapper<AiGamesApiModel, AiGamesBlock>() {
    /**
     * A null from yields an empty title and an empty game list.
     */
    override fun map(from: AiGamesApiModel?): AiGamesBlock {
        return AiGamesBlock(
            title = from?.block?.title.orEmpty(),
            games = mapGames(from?.games),
        )
    }

    // Skips null entries and games without a non-blank path, then sorts by order
    private fun mapGames(games: List<AiGamesApiModel.Game?>?): List<AiGamesBlock.Game> {
        return games
            .orEmpty()
            .mapNotNull { game ->
                if (game == null) return@mapNotNull null
                // For a path of "  ", takeIf returns null and the game is dropped.
                val path = game.path?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // A missing order becomes 0, so those games sort before positive orders; sortedBy
                // is stable, so ties keep their input order.
                AiGamesBlock.Game(
                    name = game.name.orEmpty(),
                    path = path,
                    displayName = game.displayName.orEmpty(),
                    genre = game.genre.orEmpty(),
                    iconUrl = game.iconUrl.orEmpty(),
                    order = game.order ?: 0,
                    badge = game.badge.orEmpty(),
                )
            }
            .sortedBy { it.order }
    }
}
