/*
 * Maps a nullable game-start API model to the domain model, carrying only the session id. A null
 * model and a null id both give an empty-string id.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.game

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameStartApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.game.AsyqGameStart

internal class AsyqGameStartApiModelMapper : Mapper<AsyqGameStartApiModel?, AsyqGameStart>() {

    override fun map(from: AsyqGameStartApiModel?): AsyqGameStart = AsyqGameStart(
        gameSessionId = from?.gameSessionId.orEmpty(),
    )
}
