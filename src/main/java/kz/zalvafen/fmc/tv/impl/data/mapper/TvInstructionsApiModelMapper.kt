/*
 * Turns the optional instructions payload into TvInstructions, putting empty text in any missing
 * field.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvInstructionsApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvInstructions

internal class TvInstructionsApiModelMapper : Mapper<TvInstructionsApiModel?, TvInstructions>() {

    /**
     * A null payload gives TvInstructions with three empty strings rather than failing.
     */
    override fun map(from: TvInstructionsApiModel?): TvInstructions =
        TvInstructions(
            title       = from?.title.orEmpty(),
            subtitle    = from?.subtitle.orEmpty(),
            description = from?.description.orEmpty()
        )
}
