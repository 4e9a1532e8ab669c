/*
 * Converts the roaming instructions response into the domain RoamingInstructions and passes each
 * entry through InstructionApiModelMapper. A null response maps to null. Otherwise an absent title
 * becomes an empty string, subtitle stays nullable, and entries that map to null are removed, so
 * an absent list gives an empty one.
 */
package kz.zalvafen.roaming.impl.data.mapper.instructions

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.instructions.RoamingInstructions
import kz.zalvafen.roaming.impl.data.model.instructions.RoamingInstructionsApiModel

internal class RoamingInstructionsApiModelMapper(
    private val instructionApiModelMapper: InstructionApiModelMapper
) : Mapper<RoamingInstructionsApiModel, RoamingInstructions>() {

    override fun map(from: RoamingInstructionsApiModel?): RoamingInstructions? {
        return if (from != null) {
            RoamingInstructions(
                title = from.title.orEmpty(),
                subtitle = from.subtitle,
                instructions = from.instructions?.mapNotNull { instructionApiModelMapper.map(it) }
                    .orEmpty()
            )
        } else {
            null
        }
    }
}
