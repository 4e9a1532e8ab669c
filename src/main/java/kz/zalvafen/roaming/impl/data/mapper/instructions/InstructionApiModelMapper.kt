/*
 * Converts one instruction entry into a domain Instruction, building its text block here and
 * passing badges to BadgeApiModelMapper and buttons to ButtonApiModelMapper. A null entry maps to
 * null. Inside an entry, badges or buttons that map to null are dropped, and an absent list
 * becomes empty.
 */
package kz.zalvafen.roaming.impl.data.mapper.instructions

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.roaming.api.domain.model.instructions.Instruction
import kz.zalvafen.roaming.impl.data.model.instructions.InstructionApiModel

internal class InstructionApiModelMapper(
    private val badgeApiModelMapper: BadgeApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<InstructionApiModel, Instruction>() {

    override fun map(from: InstructionApiModel?): Instruction? {
        return if (from != null) {
            Instruction(
                text = from.text.toInstructionText(),
                image = from.image,
                badges = from.badges?.mapNotNull { badgeApiModelMapper.map(it) }.orEmpty(),
                buttons = from.buttons?.mapNotNull<_, Button> { buttonApiModelMapper.map(it) }.orEmpty()
            )
        } else {
            null
        }
    }

    /**
     * A null text block stays null. A present one gets an empty title when its title is absent and
     * keeps its description as is, even when that description is null.
     */
    private fun InstructionApiModel.TextApiModel?.toInstructionText(): Instruction.Text? {
        return if (this != null) {
            Instruction.Text(
                title = this.title.orEmpty(),
                description = this.description
            )
        } else {
            null
        }
    }
}
