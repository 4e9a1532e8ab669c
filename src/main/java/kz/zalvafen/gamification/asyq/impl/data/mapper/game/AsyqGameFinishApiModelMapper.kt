/*
 * Converts a nullable game-finish API model into the domain model, using empty strings and zero
 * for missing fields. Buttons go through the injected ButtonApiModelMapper, and any it maps to
 * null are left out.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.game

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameFinishApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.game.AsyqGameFinish

internal class AsyqGameFinishApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AsyqGameFinishApiModel?, AsyqGameFinish>() {

    /**
     * A null input still yields a model, with zero highest score, zero remaining attempts and no
     * buttons.
     */
    override fun map(from: AsyqGameFinishApiModel?): AsyqGameFinish = AsyqGameFinish(
        title = from?.title ?: "",
        subtitle = from?.subtitle ?: "",
        description = from?.description ?: "",
        highestScore = from?.highestScore ?: 0,
        remainingAttempts = from?.remainingAttempts ?: 0,
        buttons = from?.buttons.orEmpty().mapNotNull(buttonApiModelMapper::map),
    )
}
