/*
 * Display model for one instruction, with its badges and small buttons kept in ImmutableList.
 */
package kz.zalvafen.roaming.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.model.SmallButtonDvoModel

data class InstructionDvo(
	val text: Text?,
	val badges: ImmutableList<BadgeDvo>,
	val smallButtons: ImmutableList<SmallButtonDvoModel>,
	val image: String?,
	val currentBadge: BadgeDvo? = null,
) {

	data class Text(
		val title: String,
		val description: String?,
	)
}
