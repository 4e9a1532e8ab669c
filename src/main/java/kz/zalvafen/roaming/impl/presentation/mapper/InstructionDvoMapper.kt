/*
 * Builds an InstructionDvo from a domain Instruction. Each badge goes through BadgeDvoMapper, each
 * button through SmallButtonDvoModelMapper, and the optional text block through a private
 * extension.
 */
package kz.zalvafen.roaming.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper
import kz.zalvafen.roaming.api.domain.model.instructions.Instruction
import kz.zalvafen.roaming.impl.presentation.model.InstructionDvo

internal class InstructionDvoMapper(
    private val badgeDvoMapper: BadgeDvoMapper,
    private val smallButtonDvoModelMapper: SmallButtonDvoModelMapper
) : Mapper<Instruction, InstructionDvo>() {

	override fun map(from: Instruction): InstructionDvo {
		// currentBadge is not passed here, so it keeps its null default. A null text stays null
		// instead of becoming an empty Text.
		return InstructionDvo(
			text = from.text?.toDvo(),
			badges = immutableListOf(from.badges.map(badgeDvoMapper::map)),
			smallButtons = immutableListOf(from.buttons.map(smallButtonDvoModelMapper::map)),
			image = from.image
		)
	}

	private fun Instruction.Text.toDvo(): InstructionDvo.Text {
		return InstructionDvo.Text(
			title = title,
			description = description
		)
	}
}
