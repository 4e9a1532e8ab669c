/*
 * Converts a domain Badge into the BadgeDvo display model.
 */
package kz.zalvafen.roaming.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.roaming.api.domain.model.instructions.Badge
import kz.zalvafen.roaming.impl.presentation.model.BadgeDvo

internal class BadgeDvoMapper : Mapper<Badge, BadgeDvo>() {

	override fun map(from: Badge): BadgeDvo {
		// A null code or type becomes an empty string, and the type string is then resolved
		// through BadgeType.getTypeOrDefault.
		return BadgeDvo(from.code.orEmpty(), from.title, BadgeType.getTypeOrDefault(from.type.orEmpty()), from.icon)
	}
}
